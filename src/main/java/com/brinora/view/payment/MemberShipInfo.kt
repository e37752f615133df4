/*
 * Shows the member's membership status from one request and offers the way to upgrade. onCreate
 * binds the layout, hides the optional sections and calls loadMembership, which posts the member
 * id as request 20022. The answer comes back through onReceiveResult, or through onReceiveError on
 * failure, and fills the fields or shows the error text. The paid flag in the answer decides which
 * sections and texts appear, and an ADDONOFFER object adds the highlighter section with its buy
 * dialog. The model reports upgrade clicks through update, so the activity registers with it in
 * onCreate and unregisters in onDestroy.
 */
package com.brinora.view.payment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.clicks.NavigationClickListener
import app.databinding.MembershipInfoBinding
import app.network.ResponseListener
import app.ui.dialog.DialogActionListener
import base.ActivityContextHolder
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.ui.activities.PaymentOffersActivityNew
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import com.brinora.viewmodel.payment.MemberShipInfoModel
import org.json.JSONObject
import retrofit2.Response
import java.util.Observable
import java.util.Observer

/**
 * The member's membership: its name and state (service 20022), for a paid member with the plan's
 * dates, the phone numbers left and the add-on on offer, with an upgrade button that opens the
 * membership offers. Tapping the photo opens the photo manager. Add-ons are bought through
 * getPayBundle, which builds the payment bundle of one add-on.
 */
class MemberShipInfo : ActivityContextHolder(), Observer, ResponseListener {

    /**
     * Null until setContentView in onCreate assigns it. Every later use forces it with !!, so none
     * of the methods below may run before onCreate.
     */
    var binding: MembershipInfoBinding? = null
    /**
     * Bound to the layout as its variable and observed by this activity; update expects it to pass
     * the clicked View.
     */
    val model = MemberShipInfoModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.mvvm_membership_info)
        // The cast throws if the layout's toolbar view is not an appcompat Toolbar.
        setSupportActionBar(binding!!.toolbar as Toolbar)
        setToolbarTitle(getString(R.string.membership_details))
        binding!!.setMemberShipInfoModel(model)
        // Registers before any click can reach the model. onDestroy removes the link so the
        // model's observer list does not keep the finished activity.
        model.addObserver(this)
        // The name comes from the shared preference User_Name, and the id from Constants.MATRIID.
        binding!!.memberName.text = SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "User_Name")
        binding!!.matriIdText.text = Constants.MATRIID
        binding!!.memberImage.setOnClickListener(NavigationClickListener(2, this))
        // All three optional sections start hidden. onReceiveResult shows the add-on section only
        // for a paid member, and showAddonOffer shows the highlighter only when an offer is sent.
        // No code in this class ever shows the astro section.
        binding!!.addonLayout.visibility = View.GONE
        binding!!.astroLayout.visibility = View.GONE
        binding!!.highlighterLayout.visibility = View.GONE
        // Returns at once; the result arrives later through the listener callbacks.
        loadMembership()
    }

    fun loadMembership() {
        // With no network only the error text changes, and no request is sent.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            binding!!.errorText.text = getString(R.string.network_msg)
            binding!!.errorText.visibility = View.VISIBLE
            return
        }
        binding!!.progressBar.visibility = View.VISIBLE
        // A retry clears the error left by an earlier attempt.
        binding!!.errorText.visibility = View.GONE
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        // The base URL is built from key 1000, and the path and parameter set from 20022.
        val call = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(1000))
            .getStringData(UrlGenerator.getRetrofitRequestUrlForPost(20022), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 20022))
        // Passing this as the listener routes the answer to onReceiveResult or onReceiveError with
        // request code 20022.
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 20022)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        // Hidden first, so every outcome below, including the catch, leaves the spinner off.
        binding!!.progressBar.visibility = View.GONE
        try {
            // The body must be a JSON string. A null response, a body of another type or malformed
            // JSON throws into the catch.
            val answer = JSONObject(response!!.body() as String)
            // Any RESPONSECODE other than the string 200, including a missing one, stops here.
            // ERRORDESC is shown when present, and the generic message otherwise.
            if (answer.optString("RESPONSECODE") != "200") {
                binding!!.errorText.text = answer.optString("ERRORDESC", getString(R.string.vp_commom_error_600))
                binding!!.errorText.visibility = View.VISIBLE
                return
            }
            // Only PAIDSTATUS 1 counts as paid; any other value or a missing one is treated as
            // free.
            val paid = answer.optString("PAIDSTATUS") == "1"
            binding!!.membershipType.text = answer.optString("MEMBERSHIPNAME")
            binding!!.lastRenewed.text = answer.optString("LASTRENEWED")
            binding!!.expireDate.text = answer.optString("EXPIRYDATE")
            // For a paid member with VALIDDAYSLEFT 30, remaining_days is formatted with 30. A free
            // member gets empty text.
            binding!!.remainingPeriod.text = if (paid) getString(R.string.remaining_days, answer.optString("VALIDDAYSLEFT")) else ""
            if (paid) {
                binding!!.addonLayout.visibility = View.VISIBLE
                binding!!.mobileTotalCount.text = answer.optString("TOTALPHONENOS")
                binding!!.mobileCountLeft.text = getString(R.string.count_left, answer.optString("PHONENUMBERSLEFT"))
                // The SMS count row is found by id on the root view rather than through a binding
                // field, and is hidden for every paid member.
                binding!!.root.findViewById<View>(R.id.smscountLayout).visibility = View.GONE
            }
            // Runs whenever the answer carries an ADDONOFFER object, whatever the paid flag. A
            // missing value, or one that is not an object, skips it.
            answer.optJSONObject("ADDONOFFER")?.let { showAddonOffer(it) }
            binding!!.memberDesc.text = getString(if (paid) R.string.membership_paid_desc else R.string.membership_free_desc)
            binding!!.membershipNote.text = getString(if (paid) R.string.membership_paid_note else R.string.membership_free_note)
            binding!!.upgradePlan.text = getString(if (paid) R.string.membership_renew else R.string.upgrade_now)
        } catch (e: Exception) {
            // Logged and shown as the generic error, so a partly filled screen can remain
            // underneath.
            ExceptionTrack.getInstance().TrackLog(e)
            binding!!.errorText.text = getString(R.string.vp_commom_error_600)
            binding!!.errorText.visibility = View.VISIBLE
        }
    }

    /**
     * Every failed request ends here. The message is not used, and the generic error is shown.
     */
    override fun onReceiveError(requestCode: Int, message: String?) {
        binding!!.progressBar.visibility = View.GONE
        binding!!.errorText.text = getString(R.string.vp_commom_error_600)
        binding!!.errorText.visibility = View.VISIBLE
    }

    /**
     * The add-on offered to a paid member (the profile highlighter): its text in the highlighter
     * section, which opens a dialog whose Buy now button pays for the add-on alone.
     */
    fun showAddonOffer(addon: JSONObject) {
        // Made visible only here, so the section appears only when an offer arrives.
        binding!!.highlighterLayout.visibility = View.VISIBLE
        binding!!.highlightContent.text = addon.optString("DESCRIPTION")
        // The start and end dates and their labels are hidden, so the section shows only the
        // offer's description.
        for (row in arrayOf(binding!!.highlightStartDate, binding!!.highlightStartLabel, binding!!.highlightEndDate, binding!!.highlightExpireLabel)) {
            row.visibility = View.GONE
        }
        // Each call replaces the previous click listener, so the dialog always uses the latest
        // offer object.
        binding!!.highlighterLayout.setOnClickListener {
            // show() returns the dialog already displayed, and getButton only returns the button
            // once that has happened.
            val dialog = AlertDialog.Builder(this).setTitle(addon.optString("NAME"))
                .setMessage(getString(R.string.addon_activate, addon.optString("NAME"), addon.optString("CURRENCY"), addon.optString("OFFERRATE")))
                .setPositiveButton(R.string.buy_now, null)
                .setNegativeButton(R.string.cancel, null).show()
            // Giving the button its own click listener replaces the dialog's default handling, so
            // Buy now no longer dismisses the dialog by itself. DialogActionListener receives the
            // offer's PRODUCT_ID and 1.
            dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(DialogActionListener(this, addon.optString("PRODUCT_ID"), 1))
        }
    }

    /** The upgrade button: the membership offers open. */
    override fun update(o: Observable?, arg: Any?) {
        // Acts only on a View whose id is upgradePlan; any other argument, including null, is
        // ignored.
        if (arg is View && arg.id == R.id.upgradePlan) {
            // Payment_Cards_new reads this flag to choose between Addon and Membership and to
            // decide whether to list add-ons, so it is reset before the membership offers open.
            Constants.ADDON_SEPERATE = false
            startActivity(Intent(this, PaymentOffersActivityNew::class.java).putExtra("paymentPack", 1).putExtra("activity", "MembershipInfo"))
        }
    }

    /**
     * The payment bundle of add-on key for the payment page: the add-on as the package
     * (PRODUCTID), and whether it is bought on its own (separate).
     */
    fun getPayBundle(key: String, separate: Boolean): Bundle {
        // Uses the same HashMap key and currency extra that Payment_Cards_new reads from
        // payBundle. Only PRODUCTID is filled.
        val packageData = HashMap<String, String>()
        packageData["PRODUCTID"] = key
        val bundle = Bundle()
        bundle.putSerializable("HashMap", packageData)
        // Payment_Cards_new falls back to the CURRENCY in its own answer when this value is empty.
        bundle.putString("currency", "")
        // For example, getPayBundle("X", true) gives payment_source Addon, and false gives
        // Membership.
        bundle.putString("payment_source", if (separate) "Addon" else "Membership")
        return bundle
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removes the observer link that onCreate added.
        model.deleteObserver(this)
    }
}
