/*
 * Shows another member's photos one per swipe page and lets the viewer shortlist them or send an
 * interest. onCreate fills the header from the intent extras and then calls loadPhotos. The photo
 * reply rebuilds the shared photos list, which PhotoPagerAdapter and the footer both read. Clicks
 * come from the view model through update, which sends the shortlist or interest request. Every
 * reply comes back to onReceiveResult, which tells the requests apart by the request code given to
 * AddToEnqueue.
 */
package com.brinora.view.photogallery

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import app.databinding.PhotoGalleryBaseBinding
import app.network.ResponseListener
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.model.EI_PM_OperationModel
import com.brinora.data.model.ProfileActionModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.photogallery.PhotoGalleryViewModel
import org.json.JSONObject
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import retrofit2.Response

/**
 * Another member's photos, opened from the profile page ("oppMatriId", "oppPersonName",
 * "shortliststatus", "interest_mail_status", ...). The photos come from the server (service
 * 20147); the member can be shortlisted or sent an interest from here.
 */
class PhotoGallery : AppCompatActivity(), Observer, ResponseListener {

    /**
     * Set in onCreate before any request is sent, so the callbacks below can use it.
     */
    lateinit var binding: PhotoGalleryBaseBinding
    /**
     * The activity observes this view model and gets the action clicks from it through update.
     */
    private val viewModel = PhotoGalleryViewModel()
    /**
     * Full photo URLs in pager order. The list is cleared and rebuilt on each photo reply and read
     * live by the adapter and the page footer.
     */
    private val photos = ArrayList<String>()
    /**
     * Becomes "" when the "oppMatriId" extra is missing, and is then still sent as the member id
     * in every request.
     */
    private var oppMatriId = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_photo_gallery)
        binding.setViewModel(viewModel)
        viewModel.addObserver(this)
        oppMatriId = intent.getStringExtra("oppMatriId") ?: ""
        viewModel.profileMatriId = oppMatriId
        binding.nameText.text = intent.getStringExtra("oppPersonName") ?: ""
        // Uses the "MaskMatriId" extra for the title and falls back to the raw id only when that
        // extra is absent.
        binding.titleText.text = intent.getStringExtra("MaskMatriId") ?: oppMatriId
        // Only the exact string "1" marks the member as shortlisted. A missing extra compares as
        // unequal and leaves the label's default text.
        if ("1" == intent.getStringExtra("shortliststatus")) {
            binding.shortlistLabel.text = getString(R.string.Shortlisted)
        }
        if ("1" == intent.getStringExtra("interest_mail_status")) {
            binding.sendInterestLabel.text = getString(R.string.interest_sent)
        }
        // The adapter starts with an empty list, so the pager shows no pages until the photo reply
        // arrives.
        binding.pager.adapter = PhotoPagerAdapter()
        binding.pager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // position is zero-based. On the second page of five, the arguments are 2 and 5.
                binding.galleryFooterText.text = getString(R.string.photo_of, position + 1, photos.size)
            }
        })
        // Called last so that binding, the adapter and the footer listener all exist before a
        // reply can arrive.
        loadPhotos()
    }

    private fun loadPhotos() {
        // When offline, only a toast is shown. No request is made, the progress bar stays hidden,
        // and nothing in this class tries again.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        binding.galleryProgress.visibility = View.VISIBLE
        // The parameter list holds the logged-in member's id and then the viewed member's id. The
        // same id 20147 picks the URL and the parameter layout.
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(oppMatriId)
        val call = viewModel.apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20147),
            WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20147))
        // Passing 20147 as the request code sends the reply to the matching branch of
        // onReceiveResult.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20147)
    }

    /** Clicks on the gallery's actions, passed on by the view model. */
    override fun update(o: Observable?, arg: Any?) {
        // Ignores any argument that is not a View, and ignores clicks made while offline without
        // any message.
        if (arg !is View || !CommonUtilities.getInstance().isNetAvailable(this)) {
            return
        }
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(oppMatriId)
        try {
            when (arg) {
                binding.shortlistLayout -> {
                    params.add("favourite")
                    // The URL and the request code use 11, but the parameters are built under 303.
                    // onReceiveResult matches the reply on 11.
                    val call = viewModel.apiService.doShortlist(UrlGenerator.getRetrofitRequestUrlForPost(11), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 303))
                    RetrofitConnect.getInstance().AddToEnqueue(call, this, 11)
                }
                binding.sendInterestLayout -> {
                    // These three literal values are passed through as they are after the two ids,
                    // and the parameters are built under 302.
                    params.add("single")
                    params.add("2")
                    params.add("1")
                    val call = viewModel.apiService.doSendInterest(UrlGenerator.getRetrofitRequestUrlForPost(13), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 302))
                    RetrofitConnect.getInstance().AddToEnqueue(call, this, 13)
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>) {
        // The progress bar is hidden for every request code, although only the photo request shows
        // it.
        binding.galleryProgress.visibility = View.GONE
        try {
            when (requestCode) {
                20147 -> {
                    // When the body converts to null, "{}" is parsed instead. PHOTONAMES then
                    // reads as "", which splits to one blank name and is skipped, so photos ends
                    // up empty.
                    val json = JSONObject(RetrofitConnect.getInstance().dataConvertor(response, String::class.java) ?: "{}")
                    photos.clear()
                    // Worked example: PHOTOPATH "p" and PHOTONAMES "a.jpg, b.jpg" give "p/a.jpg"
                    // and "p/b.jpg". Blank entries, such as the one after a trailing comma, are
                    // dropped.
                    for (name in json.optString("PHOTONAMES").split(",")) {
                        if (name.isNotBlank()) photos.add(json.optString("PHOTOPATH") + "/" + name.trim())
                    }
                    // Because getItemPosition returns POSITION_NONE, this rebuilds every page and
                    // does not only add new ones.
                    binding.pager.adapter?.notifyDataSetChanged()
                    // Shows "0 of 0" when there are no photos. Otherwise it shows 1 of the total,
                    // since onPageSelected does not fire for the page already showing.
                    binding.galleryFooterText.text = getString(R.string.photo_of, if (photos.isEmpty()) 0 else 1, photos.size)
                }
                11 -> {
                    val answer = RetrofitConnect.getInstance().dataConvertor(response, ProfileActionModel::class.java)
                    // Success is the string "200". Any other code shows the server's ERRORDESC and
                    // leaves the label as it was.
                    if ("200" == answer.RESPONSECODE) {
                        binding.shortlistLabel.text = getString(R.string.Shortlisted)
                        // This shared flag is set only after a successful shortlist and is never
                        // cleared here.
                        Constants.isShortlistHapp = true
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(answer.ERRORDESC, this)
                    }
                }
                13 -> {
                    val answer = RetrofitConnect.getInstance().dataConvertor(response, EI_PM_OperationModel::class.java)
                    if ("200" == answer.RESPONSECODE) {
                        binding.sendInterestLabel.text = getString(R.string.interest_sent)
                        // As with the shortlist, the shared flag is set only after a successful
                        // interest.
                        Constants.isSendintHapp = true
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(answer.ERRORDESC, this)
                    }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * The same network toast is shown for every request, whatever the request code or message.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {
        binding.galleryProgress.visibility = View.GONE
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
    }

    /** One full-size photo per page. */
    inner class PhotoPagerAdapter : PagerAdapter() {
        /**
         * Reads the shared list live, so a page count change shows once notifyDataSetChanged is
         * called.
         */
        override fun getCount() = photos.size

        override fun isViewFromObject(view: View, item: Any) = view === item

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val image = ImageView(this@PhotoGallery)
            image.contentDescription = getString(R.string.vp_photo)
            // no_image is passed for both image slots. The remaining arguments are passed through
            // to loadGlideImage as they are.
            CommonUtilities.getInstance().loadGlideImage(this@PhotoGallery, photos[position], image, R.drawable.no_image, R.drawable.no_image, 1, false, true)
            container.addView(image)
            return image
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        /**
         * Marks every page as changed, so the pager destroys and recreates them all after each
         * reload.
         */
        override fun getItemPosition(item: Any) = POSITION_NONE
    }
}
