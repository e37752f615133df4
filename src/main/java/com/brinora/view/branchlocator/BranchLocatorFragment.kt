/*
 * Shows the branch list and reloads it with the member's coordinates once a location is known. The
 * view is built first, and then location permission is requested. The list is loaded unsorted
 * straight away. When a location arrives, through locationCallback or the last known location, the
 * list is loaded again with coordinates. Each answer replaces the adapter, so whichever response
 * arrives last is what the member sees. The binding lives from onCreateView to onDestroyView, and
 * retryHandler reports taps on the timeout view through Observer.update.
 */
package com.brinora.view.branchlocator

import android.Manifest
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.SimpleAdapter
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import app.databinding.BranchListBinding
import app.network.ResponseListener
import app.ui.callbacks.ActionCallbackHandler
import app.ui.callbacks.LocationResultHandler
import app.ui.callbacks.PermissionResultHandler
import app.viewmodel.ActionHandler
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.PermissionsHelper
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import org.json.JSONObject
import retrofit2.Response
import java.util.Observable
import java.util.Observer

/**
 * The branches (service 20126): listed at once, then again nearest first once the member's
 * location is known. With location permission the location settings are checked
 * (LocationResultHandler on success, ActionCallbackHandler on failure) and one location update is
 * asked for; without it the list stays unsorted. The timeout view retries.
 */
class BranchLocatorFragment : Fragment(), ResponseListener, Observer {

    /**
     * Set in onCreateView and cleared in onDestroyView. loadBranches and onReceiveResult return
     * early while it is null, so answers that arrive after the view is gone are dropped.
     */
    var binding: BranchListBinding? = null
    val locationRequestCode = 1001
    /**
     * Stays null until onLocationPermissionGranted runs, and update uses that to decide whether to
     * retry with location.
     */
    var locationClient: FusedLocationProviderClient? = null
    /**
     * Balanced-power accuracy, one update and a 10 000 ms interval. The same request is also used
     * for the settings check.
     */
    val locationRequest: LocationRequest = LocationRequest.create()
        .setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY)
        .setNumUpdates(1)
        .setInterval(10000)
    /**
     * Takes the first result that has a last location, unregisters itself so no further updates
     * arrive, and reloads the list with that location. A result without a location is ignored, and
     * the callback stays registered.
     */
    val locationCallback = object : LocationCallback() {
        override fun onLocationResult(result: LocationResult?) {
            val location = result?.lastLocation ?: return
            locationClient?.removeLocationUpdates(this)
            loadBranches(location)
        }
    }
    private val retryHandler = ActionHandler()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_branch_locator, container, false)
        binding!!.setListener(retryHandler)
        retryHandler.addObserver(this)
        return binding!!.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both coarse and fine location are asked for, and the answer goes to
        // PermissionResultHandler together with this fragment.
        PermissionsHelper.getInstance().requestPermissions(
            activity,
            arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION),
            PermissionResultHandler(0, this)
        )
    }

    /** The timeout view was tapped: the list is asked for again. */
    override fun update(o: Observable?, arg: Any?) {
        if (locationClient != null) onLocationPermissionGranted() else loadWithoutLocation()
    }

    /** With location allowed: the list loads, and the location settings are checked for a location. */
    fun onLocationPermissionGranted() {
        val activity = activity ?: return
        // The list is loaded before the settings check, so it shows even if no location ever
        // arrives.
        loadWithoutLocation()
        locationClient = LocationServices.getFusedLocationProviderClient(activity)
        val settingsRequest = LocationSettingsRequest.Builder().addLocationRequest(locationRequest).build()
        LocationServices.getSettingsClient(activity).checkLocationSettings(settingsRequest)
            .addOnSuccessListener(LocationResultHandler(this))
            .addOnFailureListener(ActionCallbackHandler(this))
    }

    /** The location settings could not be met: the last known location, if any, sorts the list. */
    fun continueAfterLocationCheck() {
        // lastLocation can throw SecurityException when permission is not held. That exception is
        // logged and the unsorted list stays, and a null location also leaves the list unsorted.
        try {
            locationClient?.lastLocation?.addOnSuccessListener { location: Location? ->
                if (location != null) loadBranches(location)
            }
        } catch (e: SecurityException) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    fun loadWithoutLocation() {
        loadBranches(null)
    }

    fun loadBranches(location: Location?) {
        val binding = binding ?: return
        // With no network nothing is sent, and the timeout view shows so the member can retry.
        if (!CommonUtilities.getInstance().isNetAvailable(activity)) {
            binding.timeoutView.visibility = View.VISIBLE
            binding.progressBar.visibility = View.INVISIBLE
            return
        }
        binding.timeoutView.visibility = View.GONE
        binding.progressBar.visibility = View.VISIBLE
        // The service expects this order: member id, latitude, longitude. Without a location both
        // coordinates are empty strings, while a fix at 22.57, 88.36 sends "22.57" and "88.36".
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(location?.latitude?.toString() ?: "")
        params.add(location?.longitude?.toString() ?: "")
        val call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
            .getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20126), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20126))
        // 20126 is both the service number and the request code handed back to onReceiveResult.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20126)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        val binding = binding ?: return
        val activity = activity ?: return
        binding.progressBar.visibility = View.INVISIBLE
        try {
            // A null response or a body that is not a string throws here and ends in the catch
            // below, which shows the timeout view.
            val answer = JSONObject(response!!.body() as String)
            // optString gives an empty string when RESPONSECODE is missing, so a missing code
            // counts as a failure.
            if (answer.optString("RESPONSECODE") != "200") {
                binding.timeoutView.visibility = View.VISIBLE
                return
            }
            val branches = answer.getJSONArray("BRANCHES")
            val rows = ArrayList<Map<String, String>>()
            for (i in 0 until branches.length()) {
                val branch = branches.getJSONObject(i)
                // An empty or missing DISTANCE leaves the title as the bare name. NAME "Park
                // Street" with DISTANCE "3 km" gives "Park Street (3 km)".
                val distance = branch.optString("DISTANCE")
                // The title and detail keys map to text1 and text2 of the two-line row. A branch
                // missing NAME, ADDRESS, CITY or PHONE makes getString throw, so the whole list
                // fails rather than just that row.
                rows.add(mapOf(
                    "title" to branch.getString("NAME") + if (distance.isEmpty()) "" else " ($distance)",
                    "detail" to branch.getString("ADDRESS") + ", " + branch.getString("CITY") + " - " + branch.getString("PHONE")
                ))
            }
            binding.headerText.text = getString(R.string.branches_found, branches.length())
            binding.branchListView.adapter = SimpleAdapter(activity, rows, android.R.layout.simple_list_item_2,
                arrayOf("title", "detail"), intArrayOf(android.R.id.text1, android.R.id.text2))
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
            binding.timeoutView.visibility = View.VISIBLE
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        binding?.progressBar?.visibility = View.INVISIBLE
        binding?.timeoutView?.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps retry taps and location results from reaching this fragment after its view is
        // gone. Clearing binding then turns any late network answer into a no-op.
        retryHandler.deleteObserver(this)
        locationClient?.removeLocationUpdates(locationCallback)
        binding = null
    }
}
