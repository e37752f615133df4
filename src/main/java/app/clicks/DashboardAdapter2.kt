/*
 * Fills a RecyclerView with one dashboard section, where every row shares the single view type
 * held in dashModel, so the whole list renders as one kind of card. onCreateViewHolder inflates
 * the data-bound layout for that type, and onBindViewHolder casts the list entry at each position
 * to the model class that type expects and fills that holder's binding. Quick, discover and
 * success-story cards get dashListener as their handler, and PCS cards get listener.
 * Wedding-service cards load their image through Glide, with ImageLoadListener hiding the card on
 * failure and showing it again on success.
 */
package app.clicks

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimatedDotsBinding
import app.databinding.BaseQuickItemBinding
import app.databinding.BaseWeddingBinding
import app.databinding.DiscoverItemBindingBase
import app.databinding.PcsCardBinding
import app.databinding.SuccessStoryCardBinding
import app.listener.ResultCallback
import app.listener.ResultListener
import com.banglamatrimony.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brinora.data.model.DashboardModel
import com.brinora.data.model.DiscoverModel
import com.brinora.data.model.LoginModel
import com.brinora.data.model.PCSModel
import com.brinora.data.model.QuickModel
import com.brinora.data.model.WeddingServiceModel
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.TabClickListener
import com.brinora.viewmodel.dashboard.DashboardViewmodel.Companion.DISCOVERY_CARD
import com.brinora.viewmodel.dashboard.DashboardViewmodel.Companion.PCS_CARD
import com.brinora.viewmodel.dashboard.DashboardViewmodel.Companion.QUICK_CARD
import com.brinora.viewmodel.dashboard.DashboardViewmodel.Companion.SUCCESS_STORY
import com.brinora.viewmodel.dashboard.DashboardViewmodel.Companion.WEDDING_SERVICE_CARD

/**
 * dashModel.list must hold instances of the model class that matches dashModel.viewType, because
 * each bind branch casts the entry unchecked. A mismatch throws ClassCastException, which only the
 * SUCCESS_STORY branch catches and logs.
 */
class DashboardAdapter2(val dashModel: DashboardModel, val context: Context, private var listener: ResultCallback, private val dashListener: ResultListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Created from the first parent's context on the first onCreateViewHolder call and reused for
     * every later inflation.
     */
    lateinit var layoutInflater: LayoutInflater

    /**
     * Example: a PCS list of 8 entries gives 5 rows, and a PCS list of 3 gives 3 rows; a list of 8
     * entries of any other type gives all 8.
     */
    override fun getItemCount(): Int {

        // PCS cards are limited to five items
        return if (dashModel.viewType == PCS_CARD && dashModel.list.size > 5)
            5
        else
            dashModel.list.size
    }


    /**
     * Position is ignored, so onCreateViewHolder and onBindViewHolder branch on the same value for
     * every row.
     */
    override fun getItemViewType(position: Int): Int {
        return dashModel.viewType
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Each branch also checks the holder class, so a holder of another kind is skipped without
        // binding, but the list entry is still cast without a check.
        when (holder.itemViewType) {
            QUICK_CARD ->
                if (holder is QuickDataViewHolder) {
                    holder.binding.model = dashModel.list[position] as QuickModel
                    holder.binding.handler = dashListener
                    // quickTxt is a string resource with one format slot for a plural suffix: a
                    // count of exactly "1" inserts "", and any other value inserts "s".
                    holder.binding.desc.text =
                        String.format(
                            context.getString((dashModel.list[position] as QuickModel).quickTxt),
                            if ((dashModel.list[position] as QuickModel).count == "1") "" else "s"
                        )
                    holder.binding.img.setImageResource((dashModel.list[position] as QuickModel).icon)
                }
            DISCOVERY_CARD ->
                if (holder is DiscoverViewHolder) {
                    holder.binding.user = dashModel.list[position] as DiscoverModel?
                    holder.binding.viewModel = dashListener
                    // The icon resource id is applied directly to the image view after the binding
                    // variables are set.
                    holder.binding.photoView.setImageResource((dashModel.list[position] as DiscoverModel).icon)
                }
            PCS_CARD ->
                if (holder is PcsViewHolder) {
                    holder.binding.pcsModel=(dashModel.list[position] as PCSModel)
                    holder.binding.pcsHandler=listener
                    holder.binding.iconImage.setImageResource((dashModel.list[position] as PCSModel).icon)
                    // The desc resource's format slot gets "her" when Constants.USER_GENDER equals
                    // "1" ignoring case, and "him" for any other value.
                    holder.binding.labelText.text = String.format(context.getString((dashModel.list[position] as PCSModel).desc),
                            (if (Constants.USER_GENDER.equals("1", true)) "her" else "him"))
                    // Only a section with exactly one entry gets match-parent width with _5sdp
                    // left and right margins, so that the lone card fills the row.
                    if(dashModel.list.size == 1) {
                        val lparams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                        lparams.setMargins(context.resources.getDimensionPixelSize(R.dimen._5sdp),
                                0,
                                context.resources.getDimensionPixelSize(R.dimen._5sdp),
                                0)
                        holder.binding.cardView.layoutParams=lparams
                    }
                }
            SUCCESS_STORY ->
                try {
                    // This cast runs inside the try and before the holder check, so a context that
                    // is not a FragmentActivity is logged through ExceptionTrack and the card
                    // stays unbound.
                    val fragmentManager = (context as FragmentActivity).supportFragmentManager
                    if (holder is SuccessStoryViewHolder) {
                        holder.binding.apply {
                            story = (dashModel.list[position] as LoginModel.SUCCESSSTORYCONTENT?)
                            handler = dashListener
                        }
                        // The placeholder drawable shows until SUCIMAGE loads and stays if the
                        // load fails.
                        Glide.with(context as FragmentActivity).load((dashModel.list[position] as LoginModel.SUCCESSSTORYCONTENT).SUCIMAGE)
                                .placeholder(R.drawable.assisted_slide_img3)
                                .into(holder.binding.image)
                        holder.binding.title.text=(dashModel.list[position] as LoginModel.SUCCESSSTORYCONTENT).SUCTITLE.toString()
                        // SUCCONTENT is parsed as HTML markup, so its tags become styled spans
                        // instead of literal text.
                        val styledText = Html.fromHtml((dashModel.list[position] as LoginModel.SUCCESSSTORYCONTENT).SUCCONTENT.toString())
                        holder.binding.content.text = styledText
                        // TabClickListener receives the bound position, the constant 2, the
                        // activity's fragment manager and this adapter.
                        holder.binding.readMore.setOnClickListener(TabClickListener(position, 2, fragmentManager,this))
                    }


                 }  catch (e: Exception) {
                    ExceptionTrack.getInstance().TrackLog(e)
                }
            WEDDING_SERVICE_CARD ->
                if (holder is WeddingServiceViewHolder){
                    holder.binding.apply {
                        service = dashModel.list[position] as WeddingServiceModel.Services
                    }

                    // The listener is attached before into(), so Glide reports this load's result
                    // to ImageLoadListener, which toggles the visibility of the whole card.
                    val requestBuilder =
                            Glide.with(context).load((dashModel.list[position] as WeddingServiceModel.Services).IMAGE672X240)
                    requestBuilder.
                    listener(ImageLoadListener(holder= holder,adapter = this,position = position))
                             .into(holder.binding.image)

                    // ActionClickListener3 receives the position and type 0 for taps on the whole
                    // card.
                    holder.binding.root.setOnClickListener(ActionClickListener3(position, 0, this))

                }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {

        // The isInitialized check keeps the inflater from being recreated on every call.
        if (!::layoutInflater.isInitialized)
            layoutInflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            QUICK_CARD -> {
                val binding: BaseQuickItemBinding = DataBindingUtil.inflate(
                        layoutInflater, R.layout.list_item_quick_data, parent, false
                )
                QuickDataViewHolder(binding)
            }
            DISCOVERY_CARD ->{
                val binding: DiscoverItemBindingBase =
                        DataBindingUtil.inflate(
                                layoutInflater, R.layout.list_item_discover, parent, false
                        )
                DiscoverViewHolder(binding)
            }
            SUCCESS_STORY -> {
                val binding: SuccessStoryCardBinding =
                        DataBindingUtil.inflate(
                                layoutInflater, R.layout.dashboard_succ_story, parent, false
                        )
                SuccessStoryViewHolder(binding)
            }
            PCS_CARD -> {
                val binding: PcsCardBinding =
                        DataBindingUtil.inflate(
                                layoutInflater, R.layout.list_item_pcs, parent, false
                        )
                PcsViewHolder(binding)
            }
            WEDDING_SERVICE_CARD -> {
                val binding: BaseWeddingBinding =
                        DataBindingUtil.inflate(
                                layoutInflater, R.layout.list_item_wedding_service, parent, false
                        )
                WeddingServiceViewHolder(binding)
            }


            else -> {
                val binding: AnimatedDotsBinding =
                        DataBindingUtil.inflate(
                                layoutInflater, R.layout.dash_adapter_loading, parent, false
                        )
                LoadingViewHolder(binding)
            }
        }
    }

    class QuickDataViewHolder(val binding: BaseQuickItemBinding) : RecyclerView.ViewHolder(binding.root)

    class SuccessStoryViewHolder(val binding: SuccessStoryCardBinding) : RecyclerView.ViewHolder(binding.root)

    class DiscoverViewHolder(val binding: DiscoverItemBindingBase) : RecyclerView.ViewHolder(binding.root)

    /**
     * No binding reference is kept because no bind branch uses this holder.
     */
    class LoadingViewHolder(binding: AnimatedDotsBinding) : RecyclerView.ViewHolder(binding.root)

    class PcsViewHolder(val binding: PcsCardBinding) : RecyclerView.ViewHolder(binding.root)

    class WeddingServiceViewHolder(val binding: BaseWeddingBinding) : RecyclerView.ViewHolder(binding.root)

    // Hides the wedding service card when its image fails to load and shows it once loaded
    class ImageLoadListener(private val holder: RecyclerView.ViewHolder, private val adapter: DashboardAdapter2, private val position: Int): RequestListener<Drawable> {
        /**
         * The position is the one captured at bind time, so the logged url is the entry that
         * failed. Any exception from the holder cast or the list lookup is caught and printed.
         * Returning false leaves the failure unconsumed, so Glide still passes it to the target.
         */
        override fun onLoadFailed(
                e: GlideException?,
                model: Any,
                target: Target<Drawable>,
                isFirstResource: Boolean): Boolean {

            try {
                (holder as DashboardAdapter2.WeddingServiceViewHolder).binding.root.visibility = View.GONE
                ExceptionTrack.getInstance().TrackImageFailure(e, "Assisted", (adapter.dashModel.list[position] as WeddingServiceModel.Services).IMAGE672X240)
            } catch (e: Exception) {
                e.printStackTrace()
            }

            return false
        }

        /**
         * A recycled holder may have been set to GONE by an earlier failed load, so a successful
         * load sets it back to VISIBLE. Returning false lets Glide set the drawable into the
         * target image view.
         */
        override fun onResourceReady(
                resource: Drawable,
                model: Any,
                target: Target<Drawable>,
                dataSource: DataSource,
                isFirstResource: Boolean): Boolean {
            (holder as DashboardAdapter2.WeddingServiceViewHolder).binding.root.visibility = View.VISIBLE
            return false
        }

    }
}
