/*
 * Lets the member take or pick a proof photo. onCreate wires the toolbar, the bottom sheet and the
 * buttons, then asks for the camera and media-read permissions, handing the chosen media
 * permission to the result callback. initCamera adds the camera fragment unless the device has no
 * usable camera. showGallery reads the device's photos into images and binds that same list to
 * both the strip and the grid. A tap in either adapter comes back through onItemClicked to
 * openPreview, which forwards the proof details and closes this screen.
 */
package com.brinora.view.trustbagde

import android.Manifest
import android.content.Context
import android.content.Intent
import android.hardware.camera2.CameraManager
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.clicks.ActionClickListener
import app.sms.ActionRunnable
import camera.CameraFragment
import camera.CameraUiUpdater
import camera.GalleryAdapter
import camera.ItemClickListener
import camera.PermissionResultCallback
import com.banglamatrimony.R
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * Takes or picks the photo of a trust-badge proof (layout camera_activity): the camera preview
 * (CameraFragment) fills the screen and the device's photos sit in a bottom sheet, a strip when
 * collapsed and a grid when pulled up. The chosen or taken photo goes to TrustImagePreviewActivity
 * with the proof's details (extras badgeType, type, side, lat, longitude). A device without a
 * camera (or extra galleryOnly) shows only the gallery.
 */
class CameraActivity : AppCompatActivity(), ItemClickListener {

    var cameraPermissionGranted = false
    /**
     * Starts from the galleryOnly extra and is also set by initCamera when no camera is available;
     * while it is set, collapsing the sheet does not bring the preview strip back.
     */
    var isGalleryOnly = false
    lateinit var bottomSheetBehavior: BottomSheetBehavior<View>
    lateinit var binding: ViewDataBinding
    var cameraFragment: CameraFragment? = null
    /** Paths of the device's photos, newest first. */
    val images = ArrayList<String>()
    /**
     * Holds looked-up views by id. A null result is not kept, since getOrPut treats a stored null
     * as absent and looks the id up again.
     */
    private val viewCache = HashMap<Int, View?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.camera_activity)
        val toolbar = findCachedViewById(R.id.toolbar) as Toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.take_photo)
        toolbar.setNavigationOnClickListener { finish() }
        isGalleryOnly = intent.getBooleanExtra("galleryOnly", false)
        // The layout must contain bottomLayout; the !! throws otherwise.
        bottomSheetBehavior = BottomSheetBehavior.from(findCachedViewById(R.id.bottomLayout)!!)
        bottomSheetBehavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                // Pulled up the gallery is a grid; let down it is a strip under the preview again.
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                    bottomSheet.post(CameraUiUpdater(this@CameraActivity, 1))
                } else if (newState == BottomSheetBehavior.STATE_COLLAPSED && !isGalleryOnly) {
                    bottomSheet.post(ActionRunnable(1, this@CameraActivity))
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {}
        })
        findCachedViewById(R.id.ibUpBottom)!!.setOnClickListener(ActionClickListener(5, this))
        findCachedViewById(R.id.capture)!!.setOnClickListener { cameraFragment?.takePicture() }
        // From API 33 on, reading photos needs READ_MEDIA_IMAGES; older versions use
        // READ_EXTERNAL_STORAGE instead.
        val mediaPermission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // Camera and media permissions are asked for together. The result goes to
        // PermissionResultCallback, which is also given the media permission chosen above.
        PermissionsHelper.getInstance().requestPermissions(this, arrayOf(Manifest.permission.CAMERA, mediaPermission), PermissionResultCallback(this, mediaPermission))
    }

    /** The view of that id, looked up once. */
    fun findCachedViewById(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) }
    }

    /** Puts the camera preview in place; without a camera the screen shows only the gallery. */
    fun initCamera() {
        try {
            val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
            // No camera ids, or any failure while reading them, leaves the screen in gallery-only
            // mode.
            if (manager.cameraIdList.isEmpty()) {
                isGalleryOnly = true
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            isGalleryOnly = true
        }
        if (isGalleryOnly) {
            (findCachedViewById(R.id.capture) as ImageView).visibility = View.GONE
        } else if (cameraFragment == null) {
            cameraFragment = CameraFragment()
            // commitAllowingStateLoss lets the fragment be added even after the activity's state
            // was saved, for instance when a result arrives late.
            supportFragmentManager.beginTransaction().replace(R.id.flCameraContainer, cameraFragment!!).commitAllowingStateLoss()
        }
    }

    /** Fills the strip and the grid with the device's photos. */
    fun showGallery() {
        // Cleared first so that calling this again does not list the photos twice.
        images.clear()
        try {
            // Only the file path column is read, newest first. A null cursor skips the loop, and
            // use closes the cursor.
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA),
                null, null, MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows with no path are left out, so positions in images match the adapters'
                    // positions.
                    cursor.getString(0)?.let { images.add(it) }
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
        val strip = findCachedViewById(R.id.rvHorizontalGallery) as RecyclerView
        strip.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
        strip.adapter = GalleryAdapter(this, images, this, true, 0, true)
        val grid = findCachedViewById(R.id.rvGridGallery) as RecyclerView
        grid.layoutManager = GridLayoutManager(this, 3)
        // Both adapters share the same images list. Grid cells are a third of the screen width,
        // for example 360 px on a 1080 px wide screen.
        grid.adapter = GalleryAdapter(this, images, this, false, resources.displayMetrics.widthPixels / 3, false)
        if (isGalleryOnly) {
            // In gallery-only mode the grid is brought up at once, since there is no preview to
            // show.
            findCachedViewById(R.id.bottomLayout)!!.post(CameraUiUpdater(this, 1))
        }
    }

    /** Shows the camera's preview, with the gallery as a strip under it. */
    fun startCameraPreview() {
        findCachedViewById(R.id.bottomLayout)!!.post(ActionRunnable(1, this))
    }

    /** A photo of the gallery was chosen. */
    override fun onItemClicked(position: Int) {
        // A position outside images is ignored.
        if (position in images.indices) {
            openPreview(images[position])
        }
    }

    /** Shows the photo at path for upload, with this proof's details. */
    fun openPreview(path: String) {
        // The proof details are passed on unchanged from this activity's intent; any that are
        // absent arrive as null.
        startActivity(Intent(this, TrustImagePreviewActivity::class.java)
            .putExtra("imagePath", path)
            .putExtra("badgeType", intent.getStringExtra("badgeType"))
            .putExtra("type", intent.getStringExtra("type"))
            .putExtra("side", intent.getStringExtra("side"))
            .putExtra("lat", intent.getStringExtra("lat"))
            .putExtra("longitude", intent.getStringExtra("longitude")))
        // Finishing here means that going back from the preview skips this screen.
        finish()
    }
}
