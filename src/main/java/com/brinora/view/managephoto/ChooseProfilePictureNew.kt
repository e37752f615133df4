/*
 * One activity, in two modes chosen by the "FromGallery" extra. Album mode groups every device
 * image by its bucket into a list of covers and counts. Photo mode shows one bucket's images in a
 * grid with a Done button. Both modes read MediaStore through query(), newest first, after the
 * read permission is granted. The grid reports its selection count through updateSelectedCount. An
 * album instance's result is passed straight through by onActivityResult, so the caller receives
 * the "paths" extra from the inner screen.
 */
package com.brinora.view.managephoto

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.widget.Button
import android.widget.GridView
import android.widget.ListView
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import app.payment.GalleryAlbumAdapter
import app.payment.GalleryPhotoAdapter
import com.banglamatrimony.R
import com.brinora.data.model.CustomGallery
import com.brinora.data.model.GalleryPhotoAlbum
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper

/**
 * Picks photos from the device to add to the member's own (layout activity_choose_picture). It
 * first lists the albums (GalleryAlbumAdapter); an album opens in a second instance (extras
 * FromGallery, AlbumName) with its photos in a grid (GalleryPhotoAdapter), where up to 10 minus
 * the photos already added are chosen. The chosen photos' paths come back as the string list
 * extra "paths".
 */
class ChooseProfilePictureNew : BaseScreenActivity() {

    /**
     * Null in album mode, so Done there would return an empty "paths" list.
     */
    private var photoAdapter: GalleryPhotoAdapter? = null
    private lateinit var doneButton: Button
    private lateinit var toolbar: Toolbar

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_choose_picture)
        toolbar = findViewById(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        toolbar.setNavigationOnClickListener { finish() }
        doneButton = findViewById(R.id.btnDone)
        doneButton.setOnClickListener {
            // The selected paths come back under the extra key "paths". With no adapter the list
            // is empty.
            setResult(RESULT_OK, Intent().putStringArrayListExtra("paths", photoAdapter?.selectedPaths ?: ArrayList()))
            finish()
        }
        // API 33 and above ask for READ_MEDIA_IMAGES, older versions for READ_EXTERNAL_STORAGE.
        val permission = if (Build.VERSION.SDK_INT >= 33) Manifest.permission.READ_MEDIA_IMAGES else Manifest.permission.READ_EXTERNAL_STORAGE
        // If access is denied, no query runs and only the no-photos text is shown.
        PermissionsHelper.getInstance().requestPermissions(this, arrayOf(permission)) { granted ->
            if (granted) showGallery()
            else findViewById<TextView>(R.id.tvNoPhotos).visibility = View.VISIBLE
            Unit
        }
    }

    private fun showGallery() {
        // A missing "AlbumName" becomes "", which filters on an empty bucket name.
        if (intent.getBooleanExtra("FromGallery", false)) {
            val album = intent.getStringExtra("AlbumName") ?: ""
            supportActionBar?.title = album
            val photos = ArrayList<CustomGallery>()
            query(album) { path, _ -> photos.add(CustomGallery().apply { sdcardPath = path }) }
            photoAdapter = GalleryPhotoAdapter(this, photos)
            val grid = findViewById<GridView>(R.id.gvPhotos)
            grid.visibility = View.VISIBLE
            findViewById<View>(R.id.lvAlbums).visibility = View.GONE
            grid.adapter = photoAdapter
            doneButton.visibility = View.VISIBLE
            showEmpty(photos.isEmpty())
        } else {
            supportActionBar?.title = getString(R.string.choose_album)
            // LinkedHashMap keeps albums in first-seen order. Rows arrive newest first, so each
            // album's cover is its newest photo. For example, rows a(Camera), b(Shots), c(Camera)
            // give Camera=(a,2) and Shots=(b,1).
            val albums = LinkedHashMap<String, Pair<String, Int>>()
            query(null) { path, bucket ->
                val seen = albums[bucket]
                albums[bucket] = Pair(seen?.first ?: path, (seen?.second ?: 0) + 1)
            }
            val list = ArrayList<GalleryPhotoAlbum>()
            albums.forEach { (bucket, cover) -> list.add(GalleryPhotoAlbum(bucket, cover.first, cover.second)) }
            findViewById<ListView>(R.id.lvAlbums).adapter = GalleryAlbumAdapter(this, list)
            showEmpty(list.isEmpty())
        }
    }

    private fun showEmpty(empty: Boolean) {
        // Shown only when the current mode found nothing.
        findViewById<TextView>(R.id.tvNoPhotos).visibility = if (empty) View.VISIBLE else View.GONE
    }

    /** Each photo of the device (of album, when given), newest first: its path and its album. */
    private fun query(album: String?, each: (String, String) -> Unit) {
        try {
            val bucket = MediaStore.Images.Media.BUCKET_DISPLAY_NAME
            // The bucket filter is a bound argument, used only when an album is given. Otherwise
            // every external image is read.
            contentResolver.query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, arrayOf(MediaStore.Images.Media.DATA, bucket),
                if (album == null) null else "$bucket = ?", if (album == null) null else arrayOf(album),
                MediaStore.Images.Media.DATE_ADDED + " DESC")?.use { cursor ->
                while (cursor.moveToNext()) {
                    // Rows without a path are skipped. A null bucket becomes "", so such photos
                    // group under an empty album name.
                    val path = cursor.getString(0) ?: continue
                    each(path, cursor.getString(1) ?: "")
                }
            }
        } catch (e: Exception) {
            // Any query failure is only logged. The callback then sees no further rows, so the
            // lists stay short or empty.
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /** The grid's choice changed: count photos chosen. */
    fun updateSelectedCount(count: Int) {
        // With nothing selected, the title falls back to the album name.
        supportActionBar?.title = if (count > 0) getString(R.string.photos_selected, count) else intent.getStringExtra("AlbumName")
        // Done can be pressed only while at least one photo is chosen.
        doneButton.isEnabled = count > 0
    }

    /** An album's choice (request 300) is this screen's answer too. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Cancelled or other requests leave this screen open on its album list.
        if (requestCode == 300 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data)
            finish()
        }
    }
}
