/*
 * Shows the member's trust badges and starts the adding of an identity proof. onCreate labels the
 * five proof buttons and starts the first load. The view model's answer arrives through update,
 * which either binds the badge taps or shows a single error dialog. A proof goes through addProof
 * (network check, then location permission), requestLocation (location settings),
 * continueAfterLocationCheck (last known location) and openCamera. The permission and settings
 * handlers are separate classes that call back into these public methods. proofType carries the
 * chosen kind across these steps, and proofOpened makes onResume reload the badges once the camera
 * flow returns.
 */
package com.brinora.view.trustbagde

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.clicks.SettingsClickListener
import app.databinding.TrustBadgeActivityBinding
import app.ui.callbacks.LocationResultHandler
import app.ui.callbacks.PermissionResultHandler
import camera.BadgeClickListener
import camera.DeletePhotoClickListener
import camera.TrustBadgeClickListener
import com.banglamatrimony.R
import com.brinora.data.model.TrustDataModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper
import com.brinora.viewmodel.trustbadge.TrustBadgeViewModel
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import java.util.Observable
import java.util.Observer

/**
 * The member's trust badges (layout trust_badge_activity): three sections of badges, each
 * explained in a dialog when tapped, and a card to add a proof of identity. Adding a proof asks
 * for the location (it is sent with the proof), then opens CameraActivity to take or pick the
 * proof's photo. Opened from the dashboard, the menu and edit profile (extra "from").
 */
class TrustBadgeActivity : AppCompatActivity(), Observer {

    lateinit var binding: TrustBadgeActivityBinding
    /**
     * One view model per screen; it reports to this activity through the Observer interface.
     */
    val viewModel = TrustBadgeViewModel()
    /** Set once a failure was shown, so a failed load reports once. */
    var isErrorShown = false
    val locationRequestCode = 1001
    /**
     * A high-accuracy request, passed to requestLocation so that the settings check asks for
     * precise location.
     */
    val locationRequest: LocationRequest = LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
    /** The kind of document whose proof is being added. */
    private var proofType = ""
    /** Set while the camera is open for a proof: back here the badges are loaded again. */
    private var proofOpened = false
    /**
     * Kept so that the next result can dismiss a dialog still on screen.
     */
    private var errorDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.trust_badge_activity)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.title = getString(R.string.trust_title)
        binding.toolbar.setNavigationOnClickListener { finish() }
        binding.proofCard.planDescription.text = getString(R.string.trust_add_proof)
        binding.proofCard.planTitle.text = getString(R.string.trust_add_proof_desc)
        // The button's label is also the proof type sent on, so the passport button sends the
        // localized passport text.
        bindProofButton(binding.proofCard.planButtonThree, R.string.trust_proof_id_card)
        bindProofButton(binding.proofCard.planButtonFive, R.string.trust_proof_passport)
        bindProofButton(binding.proofCard.planButtonFour, R.string.trust_proof_driving_licence)
        bindProofButton(binding.proofCard.planButtonTwo, R.string.trust_proof_voter_card)
        bindProofButton(binding.proofCard.planButtonOne, R.string.trust_proof_tax_card)
        // Observing starts before the fetch so that the first answer is not missed.
        viewModel.addObserver(this)
        binding.loadingView.visibility = View.VISIBLE
        viewModel.fetchData()
    }

    private fun bindProofButton(button: android.widget.Button, label: Int) {
        button.text = getString(label)
        button.setOnClickListener { addProof(getString(label)) }
    }

    override fun onDestroy() {
        // Removing the observer stops the view model from calling into a finished activity.
        viewModel.deleteObserver(this)
        super.onDestroy()
    }

    override fun update(o: Observable?, data: Any?) {
        // runOnUiThread is used because the view model may notify from a background thread.
        runOnUiThread {
            binding.loadingView.visibility = View.GONE
            // Every answer clears the previous error state, so each load shows at most one error
            // dialog.
            errorDialog?.dismiss()
            errorDialog = null
            isErrorShown = false
            when (data) {
                is TrustDataModel -> {
                    // The literal is compared first, so a null RESPONSECODE simply counts as not
                    // 200.
                    if ("200" == data.RESPONSECODE) {
                        bindBadges(data)
                    } else {
                        showError(data.ERRORDESC)
                    }
                }
                is ErrorHandler -> showError(data.error?.toString())
            }
        }
    }

    /** Each badge opens the dialog that tells what it vouches for. */
    private fun bindBadges(badges: TrustDataModel) {
        // The index given to each listener follows the section: 0 for profileBadgeLayout, 1 for
        // identityLayout, 2 for profBadgeLayout.
        binding.profileBadgeLayout.tvSecondBadge.setOnClickListener(DeletePhotoClickListener(0, this, badges))
        binding.profileBadgeLayout.tvFourthBadge.setOnClickListener(TrustBadgeClickListener(this, badges, 0))
        binding.identityLayout.tvFirstBadge.setOnClickListener(TrustBadgeClickListener(this, badges, 1))
        binding.identityLayout.tvSecondBadge.setOnClickListener(BadgeClickListener(0, this, badges))
        binding.identityLayout.tvThirdBadge.setOnClickListener(DeletePhotoClickListener(1, this, badges))
        binding.identityLayout.tvFourthBadge.setOnClickListener(BadgeClickListener(1, this, badges))
        binding.profBadgeLayout.tvFirstBadge.setOnClickListener(TrustBadgeClickListener(this, badges, 2))
        binding.profBadgeLayout.tvThirdBadge.setOnClickListener(DeletePhotoClickListener(2, this, badges))
        binding.profBadgeLayout.tvFourthBadge.setOnClickListener(BadgeClickListener(2, this, badges))
    }

    /** A failed load is told once, with a way to try again (SettingsClickListener). */
    private fun showError(message: String?) {
        // A second failure before the next answer is dropped.
        if (isErrorShown) return
        isErrorShown = true
        errorDialog = AlertDialog.Builder(this)
            .setMessage(if (message.isNullOrEmpty()) getString(R.string.network_msg) else message)
            .setPositiveButton(R.string.retry, null)
            .show()
        // Setting the listener on the shown button replaces the dialog's default handling, so the
        // dialog stays open when retry is tapped.
        errorDialog!!.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(SettingsClickListener(8, this))
    }

    /**
     * Tells what a badge vouches for: title, the badge's text and, once a proof of identity is
     * verified, its kind (category).
     */
    fun openBadgeDialog(title: String, text: CharSequence, category: String?) {
        // With a category, the message is the trust_verified_with text with the badge text and the
        // category filled in. With a null or empty category, only the badge text is shown.
        val message = if (category.isNullOrEmpty()) text else getString(R.string.trust_verified_with, text, category)
        AlertDialog.Builder(this)
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(android.R.string.ok, null)
            .show()
    }

    /** Adding a proof of that kind starts with the location permission (PermissionResultHandler). */
    fun addProof(type: String) {
        // When offline, only a toast is shown and proofType keeps its old value.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        // Stored here because openCamera runs several callbacks later.
        proofType = type
        PermissionsHelper.getInstance().requestPermissions(this,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionResultHandler(1, this))
    }

    /** Checks that location is on (a failure offers to turn it on: LocationResultHandler). */
    fun requestLocation(request: LocationRequest) {
        // If the settings are satisfied, the flow continues at once; if not, LocationResultHandler
        // takes over. If the check cannot even start, the proof goes on without it.
        try {
            LocationServices.getSettingsClient(this)
                .checkLocationSettings(LocationSettingsRequest.Builder().addLocationRequest(request).build())
                .addOnSuccessListener { continueAfterLocationCheck() }
                .addOnFailureListener(LocationResultHandler(this))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            continueAfterLocationCheck()
        }
    }

    /** Takes the last known location (when there is one) and opens the camera for the proof. */
    @Suppress("MissingPermission")
    fun continueAfterLocationCheck() {
        try {
            // lastLocation may be null and is then sent as empty coordinates. A failed or throwing
            // lookup also opens the camera with empty coordinates, so every path here ends in the
            // camera.
            LocationServices.getFusedLocationProviderClient(this).lastLocation
                .addOnSuccessListener { location ->
                    openCamera(location?.latitude?.toString() ?: "", location?.longitude?.toString() ?: "")
                }
                .addOnFailureListener { openCamera("", "") }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            openCamera("", "")
        }
    }

    private fun openCamera(lat: String, longitude: String) {
        // Set before starting so that onResume reloads the badges when this screen comes back.
        proofOpened = true
        startActivity(Intent(this, CameraActivity::class.java)
            .putExtra("badgeType", "IDENTITY")
            .putExtra("type", proofType)
            .putExtra("side", "front")
            .putExtra("lat", lat)
            .putExtra("longitude", longitude))
    }

    override fun onResume() {
        super.onResume()
        // Back from adding a proof, the badges are loaded again.
        if (proofOpened) {
            // onResume also runs right after onCreate, but proofOpened is false then, so the first
            // load is not repeated.
            proofOpened = false
            binding.loadingView.visibility = View.VISIBLE
            viewModel.fetchData()
        }
    }
}
