/*
 * Previews the chosen proof photo and sends it. onCreate copies the proof details from the intent
 * into fields, shows the image from its file path and hands the upload button to
 * ActionClickListener2. The answer comes back through update. On success it closes the screen with
 * RESULT_OK; otherwise it shows a toast and stays, so the upload can be tried again.
 */
package com.brinora.view.trustbagde

import android.app.ProgressDialog
import android.os.Bundle
import android.widget.Button
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.clicks.ActionClickListener2
import app.databinding.LinearBinding
import com.banglamatrimony.R
import com.brinora.data.model.CommonParser
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.viewmodel.trustbadge.TrustBadgeViewModel
import com.bumptech.glide.Glide
import java.io.File
import java.util.Observable
import java.util.Observer

/**
 * Shows the photo of a trust-badge proof before it is sent (layout trust_imgpreview_activity):
 * upload (ActionClickListener2) sends it with the proof's details (extras imagePath, badgeType,
 * type, side, lat, longitude); once the server has it the screen closes.
 */
class TrustImagePreviewActivity : AppCompatActivity(), Observer {

    lateinit var binding: LinearBinding
    val trustViewModel = TrustBadgeViewModel()
    /**
     * Built in onCreate; onDestroy checks that it was built before dismissing it.
     */
    lateinit var progress: ProgressDialog
    /**
     * These proof fields are filled once from the intent in onCreate.
     */
    var imagePath: String? = null
    var badgeType: String? = null
    var type: String? = null
    var side: String? = null
    var lat: String? = null
    var longitude: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.trust_imgpreview_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.trust_add_proof)
        toolbar.setNavigationOnClickListener { finish() }
        imagePath = intent.getStringExtra("imagePath")
        badgeType = intent.getStringExtra("badgeType")
        type = intent.getStringExtra("type")
        side = intent.getStringExtra("side")
        lat = intent.getStringExtra("lat")
        longitude = intent.getStringExtra("longitude")
        // It cannot be dismissed by back or an outside touch; update dismisses it on any answer.
        progress = ProgressDialog(this).apply {
            setMessage(getString(R.string.loading_msg))
            setCancelable(false)
        }
        // A null path becomes File(""); the no_image drawable is the placeholder while Glide
        // loads.
        Glide.with(this).load(File(imagePath ?: "")).placeholder(R.drawable.no_image).into(findViewById<ImageView>(R.id.ivPreview))
        // Observing starts before the button is wired, so no answer can arrive unheard.
        trustViewModel.addObserver(this)
        binding.linearRoot.findViewById<Button>(R.id.btn_upload_preview).setOnClickListener(ActionClickListener2(5, this))
    }

    override fun onDestroy() {
        trustViewModel.deleteObserver(this)
        if (::progress.isInitialized) progress.dismiss()
        super.onDestroy()
    }

    override fun update(o: Observable?, data: Any?) {
        runOnUiThread {
            // Every answer, success or failure, ends the progress dialog.
            progress.dismiss()
            when (data) {
                is CommonParser -> {
                    if ("200" == data.RESPONSECODE) {
                        CommonUtilities.getInstance().displayToastMessage(getString(R.string.trust_proof_sent), this)
                        // RESULT_OK tells a caller that started this for a result that the proof
                        // was sent.
                        setResult(RESULT_OK)
                        finish()
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(data.ERRORDESC, this)
                    }
                }
                is ErrorHandler -> CommonUtilities.getInstance().displayToastMessage(
                    if (data.error?.toString().isNullOrEmpty()) getString(R.string.network_msg) else data.error.toString(), this)
            }
        }
    }
}
