/*
 * Shows a user's photos in a RecyclerView, where an item string containing "android.resource" is
 * an "add photo" slot and every other item is loaded with Glide. The adapter is also the network
 * ResponseListener. For request 24, it either commits the current list or rolls it back, using
 * previousList as the last accepted copy. For request 26, it removes the photo at selectedPosition
 * from list and from its index-aligned lists, then updates the stored photo count. dragListner is
 * cast to ManagePhotosActivity for dragging and for the hint and add-photo views, so it must be
 * that activity.
 */
package app.photos

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.banglamatrimony.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.brinora.data.api.ApiServices
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.ui.activities.ManagePhotosActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.UrlGenerator
import app.databinding.BasePhotoBinding
import app.clicks.CommunicationActionListener
import app.clicks.SettingsClickListener
import app.network.ResponseListener
import retrofit2.Call
import retrofit2.Response

/**
 * The lists are held as given, not copied, so removals change the caller's objects; list is
 * replaced by a fresh copy on rollback and is then no longer the caller's.
 */
class PhotoAdapter(
    var activity: Activity,
    var list: ArrayList<String>,
    var undervalidationlist: ArrayList<String>,
    var listOfImages_name: ArrayList<String>,
    var dragListner: PhotoDragListener
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), ResponseListener {

    /**
     * 0-based index that a delete applies to: DeletePhotoClickListener sends it plus one, and the
     * request 26 handler removes this index.
     */
    var selectedPosition = 0
    /**
     * Created from the first parent in onCreateViewHolder and reused for later rows.
     */
    lateinit var layoutInflater: LayoutInflater
    val apiServices: ApiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20051))
    val pendingCalls: ArrayList<Call<*>> = ArrayList()

    /**
     * Last accepted state of list, initially a copy of it. Copies are taken with ArrayList(...),
     * so later edits to list leave this unchanged.
     */
    var previousList: ArrayList<String> = ArrayList(list)
    /**
     * These three stay index-aligned with listOfImages_name, because the delete handler removes
     * the same index from all four.
     */
    var photoIdList: ArrayList<String> = ArrayList()
    var photoTypeList: ArrayList<String> = ArrayList()
    var photoUrlList: ArrayList<String> = ArrayList()

    override fun getItemCount(): Int = list.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as PhotoViewHolder
        // Any exception while binding is printed, and the row keeps whatever was set before it.
        try {
            if (list[position].contains("android.resource")) {
                // Returning false leaves touches unconsumed, so clicks still reach addPhotoLayout.
                viewHolder.view.closeImage.setOnTouchListener { _, _ -> false }
                viewHolder.view.addPhotoLayout.setOnClickListener(SettingsClickListener(2, this))
            } else {
                // The gender value only picks which fixed drawable id serves as the placeholder
                // and error image; the load is otherwise identical.
                if (Constants.USER_GENDER.equals("1", ignoreCase = true)) {
                    val request = Glide.with(activity)
                        .load(CommonUtilities.getInstance().getimageUrl(list[position]))
                    request.listener(ImageLoadListener(this, position))
                    request.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(25)).placeholder(2131230831).error(2131230831))
                        .into(viewHolder.view.closeImage)
                } else {
                    val request = Glide.with(activity)
                        .load(CommonUtilities.getInstance().getimageUrl(list[position]))
                    request.listener(ImageLoadListener(this, position))
                    request.apply(RequestOptions().transform(CenterCrop(), RoundedCorners(25)).placeholder(2131230830).error(2131230830))
                        .into(viewHolder.view.closeImage)
                }

                // Only photos that are not under validation can be dragged to reorder
                if (!undervalidationlist.contains(list[position])) {
                    // A long press starts a drag through the activity's ItemTouchHelper; returning
                    // true consumes the press.
                    viewHolder.view.closeImage.setOnLongClickListener {
                        dragListner.let {
                            (it as ManagePhotosActivity).itemTouchHelper.startDrag(
                                viewHolder
                            )
                        }
                        true
                    }
                } else {
                    // Set explicitly so a recycled holder does not keep a drag-starting listener
                    // from an earlier binding.
                    viewHolder.view.closeImage.setOnLongClickListener(NoOpLongClickListener())
                }
            }

            // The first slot is marked as profile only when there are two or more items. For
            // example, a list of 3 marks position 0, while a list of 1 marks nothing. Both
            // branches set both properties, so recycled views never keep stale state.
            if (position == 0 && list.size != 1) {
                viewHolder.view.profileText.visibility = View.VISIBLE
                viewHolder.view.underValidationLayout.background = activity.getDrawable(R.drawable.add_photo_corner)
            } else {
                viewHolder.view.profileText.visibility = View.GONE
                viewHolder.view.underValidationLayout.background = null
            }

            // Matched by exact string against undervalidationlist.
            if (undervalidationlist.contains(list[position])) {
                viewHolder.view.photoLayout.visibility = View.VISIBLE
            } else {
                viewHolder.view.photoLayout.visibility = View.GONE
            }

            if (list[position].contains("android.resource")) {
                viewHolder.view.addPhotoLayout.visibility = View.VISIBLE
                viewHolder.view.photoRelative.visibility = View.GONE
            } else {
                viewHolder.view.addPhotoLayout.visibility = View.GONE
                viewHolder.view.photoRelative.visibility = View.VISIBLE
            }

            // Every item, placeholder included, gets this listener with its own position.
            viewHolder.view.photoImage.setOnClickListener(CommunicationActionListener(this, position, 3))
        } catch (e: Exception) { e.printStackTrace() }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        if (!::layoutInflater.isInitialized) {
            layoutInflater = LayoutInflater.from(parent.context)
        }
        val photoBinding: BasePhotoBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.photo_item_layout, parent, false)
        return PhotoViewHolder(photoBinding)
    }

    /**
     * Every error closes the progress dialog, but only request 24 restores list from previousList;
     * a failed delete leaves the lists unchanged.
     */
    override fun onReceiveError(requestCode: Int, message: String) {
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        if (requestCode == 24) {
            list = ArrayList(previousList)
            notifyDataSetChanged()
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        CommonUtilities.getInstance().cancelProgressDialog(activity)
        try {
            // RESPONSECODE "200" (compared ignoring case) means success for both requests.
            CommonUtilities.getInstance().cancelProgressDialog(activity)
            when (requestCode) {
                24 -> {
                    if (response != null) {
                        val commonModel = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java) as CommonParser
                        if (commonModel.RESPONSECODE.equals("200", ignoreCase = true)) {
                            // Success makes the current list the new rollback point; failure
                            // restores the old one and shows ERRORDESC if it is not empty.
                            previousList = ArrayList(list)
                            notifyDataSetChanged()
                        } else {
                            list = ArrayList(previousList)
                            notifyDataSetChanged()
                            if (commonModel.ERRORDESC.isNotEmpty()) {
                                CommonUtilities.getInstance().displayToastMessage(commonModel.ERRORDESC, activity)
                            }
                        }
                    }
                }
                26 -> {
                    if (response != null) {
                        val apiResponse = RetrofitConnect.getInstance().dataConvertor(response, CommonParser::class.java) as CommonParser
                        if (apiResponse.RESPONSECODE.equals("200", ignoreCase = true)) {
                            // list always shrinks, but the parallel lists shrink only when they
                            // reach the index, because list may also hold the placeholder. For
                            // example, list [a, b, add] with names [a, b] and selectedPosition 1
                            // gives list [a, add] and names [a].
                            list.removeAt(selectedPosition)
                            if (listOfImages_name.size > selectedPosition) {
                                listOfImages_name.removeAt(selectedPosition)
                                photoTypeList.removeAt(selectedPosition)
                                photoUrlList.removeAt(selectedPosition)
                                photoIdList.removeAt(selectedPosition)
                            }
                            // The hint is hidden when one item remains, or when every named photo
                            // is under validation; for example, names [a] with undervalidationlist
                            // [a].
                            if (list.size == 1 || undervalidationlist.size == listOfImages_name.size) {
                                (dragListner as ManagePhotosActivity).dragHintView.visibility = View.INVISIBLE
                                ( dragListner as ManagePhotosActivity).dragHintLayout.visibility = View.INVISIBLE
                            }
                            previousList = ArrayList(list)
                            notifyDataSetChanged()
                            // The count excludes the placeholder slot when there is one (a full
                            // list of photos has none).
                            val photoCount = if (list.isEmpty() || !list[list.size - 1].contains("android.resource")) (list.size) else (list.size - 1)
                            // Stored as a string under "PhotoCount"; for example, [a, add] stores
                            // "1" and [a, b, c] stores "3".
                            SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "PhotoCount", "" + photoCount)
                            CommonUtilities.getInstance().displayToastMessage("Image  deleted successfully", activity)
                            // Re-add the "add photo" placeholder when the last item is a real photo
                            if (list[list.size - 1].contains("android.resource")){
                            } else {
                                // The string contains "android.resource", so binding and the count
                                // above treat it as the placeholder.
                                list.add("android.resource://" + activity.packageName + "/2131230824")
                                // Refreshed again so that a later rollback keeps the placeholder.
                                previousList = ArrayList(list)
                                (dragListner as ManagePhotosActivity).addPhotoView.visibility = View.VISIBLE
                                notifyDataSetChanged()
                            }
                        } else {
                            // A rejected delete leaves all lists as they were.
                            CommonUtilities.getInstance().displayToastMessage("Image not deleted successfully", activity)
                        }
                    }
                }
            }
        } catch (e: Exception) { e.printStackTrace() }
    }

    /**
     * Gives onBindViewHolder access to the row's views through view; every holder is cast to this
     * type there.
     */
    class PhotoViewHolder(val view: BasePhotoBinding) : RecyclerView.ViewHolder(view.root)

    /**
     * Has no members; the adapter casts the implementation to ManagePhotosActivity.
     */
    interface PhotoDragListener
}
