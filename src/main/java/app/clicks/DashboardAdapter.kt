/*
 * Feeds the home dashboard's RecyclerView: each DashboardModel in arrayList becomes one row, typed
 * by getItemViewType, inflated in onCreateViewHolder and filled in onBindViewHolder. Profile
 * sections build a nested list with a fresh child adapter, while the single-card rows (day zero,
 * renewal push, hotline, assisted) read the shared static HomeScreenActivity.profileInfo. A
 * section's model is fetched by its view type minus one, never by the bound position, so the list
 * must hold the model of view type k at index k - 1, and clearItem keeps that pairing. updateItem,
 * removeItem and clearItem edit arrayList in place and notify the RecyclerView, and the getters
 * expose the latest child adapters.
 */
package app.clicks

import android.app.Activity
import android.content.Context
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationSet
import android.view.animation.AnimationUtils
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.AnimatedDotsBinding
import app.databinding.DashboardBinding
import app.databinding.ImageBaseBinding
import app.databinding.MatchesCountBinding
import app.databinding.NewRegTextBinding
import app.databinding.ProfileInfoBaseBinding
import app.databinding.SimpleFrameBinding
import app.listener.ResultCallback
import app.listener.ResultListener
import app.listener.Marker as AdapterClickListener
import app.payment.DashboardAdapter as CommunicationBannerAdapter
import app.ui.adapters.MultiActionClickListener
import com.banglamatrimony.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.brinora.data.model.CommunicationModel
import com.brinora.data.model.DashboardModel
import com.brinora.data.model.SearchResultsModel
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.GravitySnapHelper
import com.brinora.viewmodel.dashboard.DashboardViewmodel

/**
 * Also serves as the snap listener for every nested list and as the click target passed to the
 * nested adapters and click listeners; listner is only handed on to DashboardAdapter2, while
 * dashListener goes to the bindings and every nested adapter.
 */
class DashboardAdapter(private var arrayList: ArrayList<DashboardModel>, val context: Context?, private var listner: ResultCallback, private val dashListener: ResultListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), GravitySnapHelper.SnapListener, AdapterClickListener {

    /**
     * Created from the first parent passed to onCreateViewHolder and reused for every later
     * inflation.
     */
    lateinit var layoutInflater: LayoutInflater

    /**
     * Each of these four holds only the child adapter made by the most recent bind of its kind;
     * every bind creates a new one, and the getters below return null until the first such bind
     * has run.
     */
    private lateinit var dashBoardListingAdapter: DashboardProfileAdapter
    private lateinit var dashBoardCommunicationAdapter: CommunicationAdapter
    private lateinit var dashItemAdapter: DashboardAdapter2
    private lateinit var communicationBannerAdapter: CommunicationBannerAdapter

    /**
     * DashboardItemViewHolder and GenericItemViewHolder wrap the same layout; onCreateViewHolder
     * picks the class by view type so that the matching onBindViewHolder branch accepts the
     * holder.
     */
    class DashboardItemViewHolder(val binding: DashboardBinding) : RecyclerView.ViewHolder(binding.root)

    class GenericItemViewHolder(val binding: DashboardBinding) : RecyclerView.ViewHolder(binding.root)

    class LoadingViewHolder(val binding: AnimatedDotsBinding) : RecyclerView.ViewHolder(binding.root)

    class HotlineViewHolder(val binding: ProfileInfoBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class AssistedViewHolder(val binding: ImageBaseBinding) : RecyclerView.ViewHolder(binding.root)

    class RenewalPushViewHolder(val binding: MatchesCountBinding) : RecyclerView.ViewHolder(binding.root)

    class DayZeroViewHolder(val binding: NewRegTextBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Holds the placeholder layout for view type 101; onBindViewHolder leaves it untouched.
     */
    class DummyViewHolder(binding: SimpleFrameBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * Branches on holder.itemViewType, not on position, then re-checks the holder class before
     * touching its binding, so a holder of another class is left unbound; 100 is the loading type
     * and 101 the placeholder type chosen in getItemViewType.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder.itemViewType == 100) {
            if (holder is LoadingViewHolder) {
                // A loading row carries no data and only starts its dots animation.
                holder.binding.dotsView.start()
            }
        } else if (holder.itemViewType == DashboardViewmodel.DAY_ZERO) {
            if (holder is DayZeroViewHolder) {
                holder.binding.viewModel = dashListener
                if (context != null) {
                    // The inserted words depend on COOKIEINFO.PPSTATUS: "1" gives "profile
                    // information", while any other value or a null COOKIEINFO gives
                    // "preferences".
                    holder.binding.descriptionText.text = String.format(context.getString(R.string.new_member_des), if (HomeScreenActivity.profileInfo.COOKIEINFO?.PPSTATUS == "1") "profile information" else "preferences")
                }

            }
        } else if (holder.itemViewType == DashboardViewmodel.RENEWAL_PUSH) {
            if (holder is RenewalPushViewHolder) {
                holder.binding.profileInfo = HomeScreenActivity.profileInfo
                holder.binding.handler = dashListener
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null) {
                    // The upgrade prompt shows only when VALIDDAYSLEFT parses to 15 or less, so
                    // "15" shows it and "16" hides it; parseInt throws on a non-numeric value, and
                    // this branch has no catch.
                    if (HomeScreenActivity.profileInfo.COOKIEINFO.VALIDDAYSLEFT != null && HomeScreenActivity.profileInfo.COOKIEINFO.VALIDDAYSLEFT.length > 0 && Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.VALIDDAYSLEFT) <= 15) {
                        holder.binding.upgradeText.visibility = View.VISIBLE
                    } else {
                        holder.binding.upgradeText.visibility = View.GONE
                    }

                    if (HomeScreenActivity.profileInfo.COOKIEINFO.TOTALPHONENOS != null && HomeScreenActivity.profileInfo.COOKIEINFO.NUMBERSLEFT != null && HomeScreenActivity.profileInfo.COOKIEINFO.TOTALPHONENOS.length > 0 && HomeScreenActivity.profileInfo.COOKIEINFO.NUMBERSLEFT.length > 0) {
                        holder.binding.unusedCountText.visibility = View.VISIBLE
                        holder.binding.unusedLabel.visibility = View.VISIBLE
                        // Shows TOTALPHONENOS minus NUMBERSLEFT over TOTALPHONENOS, e.g. "20" and
                        // "5" give "15 / 20".
                        holder.binding.unusedCountText.text = ((Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.TOTALPHONENOS) - Integer.parseInt(HomeScreenActivity.profileInfo.COOKIEINFO.NUMBERSLEFT)).toString() + " / " + HomeScreenActivity.profileInfo.COOKIEINFO.TOTALPHONENOS)

                    } else {
                        holder.binding.unusedCountText.visibility = View.GONE
                        holder.binding.unusedLabel.visibility = View.GONE
                    }
                    // The matches count is hidden only when DASHBOARDMACTHESCOUNT trims to "0";
                    // any other value leaves those views as the layout or an earlier bind set
                    // them.
                    if (HomeScreenActivity.profileInfo.DASHBOARDMACTHESCOUNT != null && HomeScreenActivity.profileInfo.DASHBOARDMACTHESCOUNT.trim().toString() == "0") {
                        holder.binding.matchesCountText.visibility = View.GONE
                        holder.binding.matchesLabel.visibility = View.GONE
                    }
                } else {
                    // Without COOKIEINFO every count, label and the upgrade prompt are hidden.
                    holder.binding.unusedCountText.visibility = View.GONE
                    holder.binding.unusedLabel.visibility = View.GONE
                    holder.binding.matchesCountText.visibility = View.GONE
                    holder.binding.matchesLabel.visibility = View.GONE
                    holder.binding.upgradeText.visibility = View.GONE
                }
            }

        } else if (holder.itemViewType == DashboardViewmodel.HOTLINE) {
            if (holder is HotlineViewHolder) {
                if (HomeScreenActivity.profileInfo.COOKIEINFO != null) {
                    holder.binding.profileInfo = HomeScreenActivity.profileInfo
                // The image follows MEMBERSHIPNAME compared ignoring case, so "gold" and "Gold"
                // both give the gold image, and any name other than the four listed falls back to
                // the regular image.
                holder.binding.profileImage.setImageResource(if (HomeScreenActivity.profileInfo.COOKIEINFO.MEMBERSHIPNAME.equals("Gold", true))
                    R.drawable.all_in_one_hotline_gold else if (HomeScreenActivity.profileInfo.COOKIEINFO.MEMBERSHIPNAME.equals("Platinum", true))
                    R.drawable.all_in_one_hotline_plt else if (HomeScreenActivity.profileInfo.COOKIEINFO.MEMBERSHIPNAME.equals("Diamond", true))
                    R.drawable.all_in_one_hotline_dm else if (HomeScreenActivity.profileInfo.COOKIEINFO.MEMBERSHIPNAME.equals("ASSISTED", true))
                    R.drawable.all_in_one_hotline_assisted else R.drawable.all_in_one_hotline_reg)
                }
                // The click listener is set whether or not COOKIEINFO is present.
                holder.binding.nameText.setOnClickListener(NavigationClickListener(1, this))
            }
        } else if (holder.itemViewType == DashboardViewmodel.ASSISTED) {
            if (holder is AssistedViewHolder) {
                // With no context or no ASSISTEDBANNER, no image is requested and the row keeps
                // whatever visibility it already had.
                if (context != null && HomeScreenActivity.profileInfo.ASSISTEDBANNER != null) {
                    Glide.with(context).load(HomeScreenActivity.profileInfo.ASSISTEDBANNER).listener(object : RequestListener<Drawable> {
                        // A failed load hides the whole row and reports the failure with the
                        // banner value; returning false from either callback leaves Glide to
                        // update the ImageView itself.
                        override fun onLoadFailed(e: GlideException?, model: Any, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
                            try {
                                holder.itemView.visibility = View.GONE
                                ExceptionTrack.getInstance().TrackImageFailure(e, "Assisted", HomeScreenActivity.profileInfo.ASSISTEDBANNER)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                            return false
                        }

                        override fun onResourceReady(resource: Drawable, model: Any, target: Target<Drawable>, dataSource: DataSource, isFirstResource: Boolean): Boolean {
                            // A successful load shows the row again, undoing a hide left on this
                            // holder by an earlier failed load.
                            holder.itemView.visibility = View.VISIBLE
                            return false
                        }
                    }).into(holder.binding.imageView)
                }

                holder.binding.root.setOnClickListener(MultiActionClickListener(1, this))
            }
        } else if (holder.itemViewType == DashboardViewmodel.MATCHES || holder.itemViewType == DashboardViewmodel.PREFERRED_MATCHES || holder.itemViewType == DashboardViewmodel.COMMUNICATION || holder.itemViewType == DashboardViewmodel.VIEWED_PROFILES || holder.itemViewType == DashboardViewmodel.SHORTLISTED_PROFILES || holder.itemViewType == DashboardViewmodel.SIMILAR_PROFILES || holder.itemViewType == DashboardViewmodel.MUTUAL_MATCHES || holder.itemViewType == DashboardViewmodel.PENDING_REQUESTS || holder.itemViewType == DashboardViewmodel.COMMUNICATION_BANNER || holder.itemViewType == DashboardViewmodel.RECENT_PROFILES) {//remainingItems
            try {
                if (holder is DashboardItemViewHolder) {
                    // The view type doubles as a one-based index: a row of view type 3 reads
                    // arrayList[2].
                    holder.binding.dashboard = arrayList.get(holder.getItemViewType() - 1)


                    // A section whose list is empty is hidden instead of getting a nested list.
                    if (holder.binding.dashboard!!.list.size > 0) {
                        if (context != null && arrayList.get(holder.getItemViewType() - 1).profileCount.length > 0) {

                            // Format arguments depend on the parsed count and the section: "1" on
                            // MATCHES gives ("1", "", "es"), "3" on PENDING_REQUESTS gives ("3",
                            // "s", "are"), MUTUAL_MATCHES above one passes only two arguments, and
                            // "0" falls to the last branch with ("0", "s", "").
                            if (Integer.parseInt(arrayList.get(holder.getItemViewType() - 1).profileCount) == 1 && (holder.getItemViewType() == DashboardViewmodel.PREFERRED_MATCHES || holder.getItemViewType() == DashboardViewmodel.MATCHES)) {
                                holder.binding.titleView.text = String.format(context.getString(arrayList.get(holder.getItemViewType() - 1).title), arrayList.get(holder.getItemViewType() - 1).profileCount, "", "es")
                            } else if (Integer.parseInt(arrayList.get(holder.getItemViewType() - 1).profileCount) == 1 && (holder.getItemViewType() == DashboardViewmodel.COMMUNICATION_BANNER || holder.getItemViewType() == DashboardViewmodel.PENDING_REQUESTS)) {
                                holder.binding.titleView.text = String.format(context.getString(arrayList.get(holder.getItemViewType() - 1).title), arrayList.get(holder.getItemViewType() - 1).profileCount, "", "is")
                            } else if (Integer.parseInt(arrayList.get(holder.getItemViewType() - 1).profileCount) == 1) {
                                holder.binding.titleView.text = String.format(context.getString(arrayList.get(holder.getItemViewType() - 1).title), arrayList.get(holder.getItemViewType() - 1).profileCount, "", "")
                            } else if (Integer.parseInt(arrayList.get(holder.getItemViewType() - 1).profileCount) > 1 && (holder.getItemViewType() == DashboardViewmodel.MUTUAL_MATCHES)) {
                                holder.binding.titleView.text = String.format(context.getString(arrayList.get(holder.getItemViewType() - 1).title), arrayList.get(holder.getItemViewType() - 1).profileCount, "es")
                            } else if (Integer.parseInt(arrayList.get(holder.getItemViewType() - 1).profileCount) > 1 && (holder.getItemViewType() == DashboardViewmodel.COMMUNICATION_BANNER || holder.getItemViewType() == DashboardViewmodel.PENDING_REQUESTS)) {
                                holder.binding.titleView.text = String.format(context.getString(arrayList.get(holder.getItemViewType() - 1).title), arrayList.get(holder.getItemViewType() - 1).profileCount, "s", "are")
                            } else {
                                holder.binding.titleView.text = String.format(context.getString(arrayList.get(holder.getItemViewType() - 1).title), arrayList.get(holder.getItemViewType() - 1).profileCount, "s", "")
                            }

                        } else {
                            if (context != null) {
                                // An empty profileCount shows the title string as it is, without
                                // formatting.
                                holder.binding.titleView.text = context.getString(arrayList.get(holder.getItemViewType() - 1).title)
                            }
                        }
                        holder.binding.root.visibility = View.VISIBLE
                        // A new GravitySnapHelper is attached on every bind, reporting to this
                        // adapter's onSnap.
                        val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, this)
                        gravitySnapHelper.attachToRecyclerView(holder.binding.recyclerView)
                        // orientation true lays the section out horizontally, false vertically.
                        holder.binding.recyclerView.layoutManager = LinearLayoutManager(context, if (arrayList.get(holder.getItemViewType() - 1).orientation) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)
                        if (holder.getItemViewType() == DashboardViewmodel.COMMUNICATION || holder.getItemViewType() == DashboardViewmodel.PENDING_REQUESTS) {
                            // COMMUNICATION and PENDING_REQUESTS rows share CommunicationAdapter,
                            // and the cast requires their list to hold
                            // CommunicationModel.PROFILEDETAIL items.
                            dashBoardCommunicationAdapter = CommunicationAdapter(arrayList.get(holder.getItemViewType() - 1).list as ArrayList<CommunicationModel.PROFILEDETAIL>, holder.getItemViewType(), arrayList.get(holder.getItemViewType() - 1).orientation, context, this, dashListener)
                            holder.binding.recyclerView.adapter = dashBoardCommunicationAdapter
                        } else {
                            if (holder.getItemViewType() == DashboardViewmodel.COMMUNICATION_BANNER) {
                                // The banner adapter takes the activity and its fragment manager,
                                // so the context must be a HomeScreenActivity; otherwise the cast
                                // throws and the catch below logs it.
                                val activityD = context as HomeScreenActivity
                                communicationBannerAdapter = CommunicationBannerAdapter(dashListener, activityD, context.getString(R.string.category_dashboard))
                                if (Constants.communicationList != null && Constants.communicationList!!.size > 0) {
                                    // Emptying the previous shared list first means anything still
                                    // holding that old list object sees it empty; the new value is
                                    // a fresh copy, so later edits to this row's list do not reach
                                    // Constants.communicationList.
                                    Constants.communicationList!!.clear()
                                }
                                Constants.communicationList =
                                        ArrayList(arrayList.get(holder.getItemViewType() - 1).list as ArrayList<CommunicationModel.PROFILEDETAIL>)
                                communicationBannerAdapter.enableRevampLayout()
                                communicationBannerAdapter.setCommunicationList(Constants.communicationList)
                                communicationBannerAdapter.setFragmentManager(activityD.supportFragmentManager)
                                holder.binding.recyclerView.adapter = communicationBannerAdapter
                            } else {
                                // Every other profile section uses DashboardProfileAdapter, whose
                                // cast requires SearchResultsModel.PROFILE items.
                                dashBoardListingAdapter = DashboardProfileAdapter(arrayList.get(holder.getItemViewType() - 1).list as ArrayList<SearchResultsModel.PROFILE>, holder.getItemViewType(), arrayList.get(holder.getItemViewType() - 1).orientation, context, this, dashListener)
                                holder.binding.recyclerView.adapter = dashBoardListingAdapter
                            }

                        }
                    } else {
                        holder.binding.root.visibility = View.GONE
                    }
                }
            } catch (e: Exception) {
                ExceptionTrack.getInstance().TrackLog(e)
            }

        } else if (holder.itemViewType != 101) {
            // Every remaining type except the placeholder 101 is bound here, with a
            // DashboardAdapter2 built from the whole DashboardModel; this path requires a non-null
            // context.
            if (holder is GenericItemViewHolder) {
                holder.binding.dashboard = arrayList.get(holder.getItemViewType() - 1)
                if (holder.binding.dashboard!!.list.size > 0) {
                    if (context != null) {
                        holder.binding.titleView.text = context.getString(arrayList.get(holder.getItemViewType() - 1).title)
                    }
                    holder.itemView.visibility = View.VISIBLE

                    val gravitySnapHelper = GravitySnapHelper(Gravity.START, false, this)
                    gravitySnapHelper.attachToRecyclerView(holder.binding.recyclerView)
                    holder.binding.recyclerView.layoutManager = LinearLayoutManager(context, if (arrayList.get(holder.getItemViewType() - 1).orientation) LinearLayoutManager.HORIZONTAL else LinearLayoutManager.VERTICAL, false)

                    if (holder.getItemViewType() == DashboardViewmodel.DASH_ITEMS) {
                        dashItemAdapter = DashboardAdapter2(arrayList.get(holder.getItemViewType() - 1), context!!, listner, dashListener)
                        holder.binding.recyclerView.adapter = dashItemAdapter
                        // The 500 ms delay gives the nested list time to lay out its children,
                        // because setAnimation stops at the first position that has no view yet.
                        Handler().postDelayed({ setAnimation(holder) }, 500L)
                        holder.binding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
                            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                                super.onScrolled(recyclerView, dx, dy)
                                // Any scroll of the DASH_ITEMS list hides the soft keyboard, which
                                // requires the context to be an Activity.
                                CommonUtilities.getInstance().hideSoftKeyboard(context as Activity)
                            }
                        })

                    } else {
                        holder.binding.recyclerView.adapter = DashboardAdapter2(
                                arrayList.get(holder.getItemViewType() - 1),
                                context!!, listner, dashListener
                        )
                    }
                } else {
                    holder.itemView.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Snap events from every nested list arrive here and are ignored.
     */
    override fun onSnap(position: Int) {

    }

    /** The rows; the DashboardModel of row n is at n - 1. */
    val items: ArrayList<DashboardModel>
        get() = arrayList

    fun getListingAdapter(): DashboardProfileAdapter? = if (this::dashBoardListingAdapter.isInitialized) dashBoardListingAdapter else null

    fun getCommunicationAdapter(): CommunicationAdapter? = if (this::dashBoardCommunicationAdapter.isInitialized) dashBoardCommunicationAdapter else null

    fun getCommunicationBannerAdapter(): CommunicationBannerAdapter? = if (this::communicationBannerAdapter.isInitialized) communicationBannerAdapter else null

    fun getDashItemAdapter(): DashboardAdapter2? = if (this::dashItemAdapter.isInitialized) dashItemAdapter else null

    /** Empties row index + 1 (see clearItem), so the rows after it keep their places. */
    fun removeItem(index: Int) {
        // Indexes outside the list, negative ones included, are ignored.
        if (index >= 0 && index < arrayList.size) {
            clearItem(index)
        }
    }

    fun updateItem(index: Int, model: DashboardModel) {
        // An index inside the list replaces that row and refreshes only it; any index at or past
        // the end appends instead, so with 5 rows both 5 and 9 add a sixth row and refresh the
        // whole list.
        if (index < arrayList.size) {
            arrayList.set(index, model)
            notifyItemChanged(index)
        } else {
            arrayList.add(model)
            notifyDataSetChanged()
        }

    }

    fun clearItem(index: Int) {
        // The empty list makes getItemViewType report placeholder 101 for this row unless its
        // viewType is 100, RENEWAL_PUSH, HOTLINE or ASSISTED; index + 1 goes in as the first
        // constructor argument, matching the view-type-minus-one lookup in onBindViewHolder, and
        // the index is not range-checked here.
        arrayList.set(index, DashboardModel(index + 1, ArrayList(), true, R.string.empty))
        notifyItemChanged(index)
    }

    override fun getItemCount(): Int {
        return arrayList.size
    }

    // Sections without profiles use the placeholder layout (101)
    override fun getItemViewType(position: Int): Int {
        // For example, a MATCHES row with an empty list returns 101, while an empty RENEWAL_PUSH
        // row and a loading row of type 100 keep their own types.
        return if (arrayList.get(position).viewType != 100 && (arrayList.get(position).viewType != DashboardViewmodel.RENEWAL_PUSH && arrayList.get(position).viewType != DashboardViewmodel.HOTLINE && arrayList.get(position).viewType != DashboardViewmodel.ASSISTED && arrayList.get(position).list.size == 0))
            101
        else arrayList.get(position).viewType
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!this::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val holder: RecyclerView.ViewHolder

        // The branches mirror onBindViewHolder: the ten profile-section types get
        // DashboardItemViewHolder, 101 the placeholder, and any type not named here
        // GenericItemViewHolder on the same layout as the sections.
        if (viewType == 100) {
            holder = LoadingViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.dash_adapter_loading, parent, false))
        } else if (viewType == DashboardViewmodel.DAY_ZERO) {
            holder = DayZeroViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_day_zero, parent, false))
        } else if (viewType == DashboardViewmodel.RENEWAL_PUSH) {
            holder = RenewalPushViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_renewal_push, parent, false))
        } else if (viewType == DashboardViewmodel.HOTLINE) {
            holder = HotlineViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_hotline, parent, false))
        } else if (viewType == DashboardViewmodel.ASSISTED) {
            holder = AssistedViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.list_item_assited, parent, false))
        } else if (viewType == DashboardViewmodel.MATCHES || viewType == DashboardViewmodel.PREFERRED_MATCHES || viewType == DashboardViewmodel.COMMUNICATION || viewType == DashboardViewmodel.VIEWED_PROFILES || viewType == DashboardViewmodel.SHORTLISTED_PROFILES ||
                viewType == DashboardViewmodel.SIMILAR_PROFILES || viewType == DashboardViewmodel.MUTUAL_MATCHES || viewType == DashboardViewmodel.PENDING_REQUESTS || viewType == DashboardViewmodel.COMMUNICATION_BANNER || viewType == DashboardViewmodel.RECENT_PROFILES) {
            holder = DashboardItemViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.dashboard_list_item, parent, false))
        } else if (viewType == 101) {
            holder = DummyViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.dummuy_layout, parent, false))
        } else {
            holder = GenericItemViewHolder(DataBindingUtil.inflate(layoutInflater, R.layout.dashboard_list_item, parent, false))
        }

        return holder
    }
}

/**
 * Attaches a slide_left animation to each laid-out child of the nested list, walking positions
 * from 0 up to the model list size and stopping at the first position that has no view, since
 * findViewByPosition returns null for positions that are not laid out.
 */
private fun setAnimation(holder: DashboardAdapter.GenericItemViewHolder) {
    if (holder != null) {
        val listViewPortion = intArrayOf(0, 0)
        holder.binding.recyclerView.getLocationInWindow(listViewPortion)
        for (i in 0 until holder.binding.dashboard!!.list.size) {
            val item = holder.binding.recyclerView.layoutManager!!.findViewByPosition(i)
            if (item != null) {
                // Passing true makes the set share its interpolator with the slide animation it
                // holds.
                val animations = AnimationSet(true)
                val imageLocation = intArrayOf(0, 0)
                item.getLocationInWindow(imageLocation)
                imageLocation[0] -= 400
                val myAnim = AnimationUtils.loadAnimation(holder.itemView.context, R.anim.slide_left)
                // Children further right animate longer: 1000 ms plus twice the child's x, so a
                // child at x = 150 gets 1300 ms.
                myAnim.duration = 1000 + (item!!.x.toLong() * 2)
                animations.addAnimation(myAnim)
                item!!.animation = animations
            } else {
                break
            }
        }
    }
}
