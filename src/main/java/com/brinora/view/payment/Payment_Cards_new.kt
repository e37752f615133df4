/*
 * Runs the payment page for one package in two server steps. onCreate reads the package map and
 * currency from payBundle and calls loadOptions, whose 2015 answer goes to showPackage. That draws
 * the price, the tickable add-ons with their total, and one expandable row per payment option.
 * Opening a row, or choosing option 18, calls orderPackage, whose 2018 answer goes to
 * showOptionPage. That builds the order map and either puts the option's fragment into the open
 * row's frame or starts another activity. openFrame and openArrow track the single open row, and
 * selectedAddons carries the ticked add-ons into the order.
 */
package com.brinora.view.payment

import android.content.Intent
import android.graphics.Paint
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.view.GravityCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.fragment.app.Fragment
import app.network.ResponseListener
import app.payment.listeners.AddonCheckChangeListener
import app.payment.listeners.AddonTooltipClickListener
import app.payment.listeners.GatewayCheckTask
import app.payment.listeners.PaymentOptionClickListener
import app.viewprofile.BankDetailsFragment
import app.viewprofile.BankListFragment
import app.viewprofile.CardPaymentFragment
import app.viewprofile.NetBankingFragment
import app.viewprofile.PaymentBranchFragment
import app.viewprofile.RupayPaymentFragment
import base.ActivityContextHolder
import com.banglamatrimony.R
import com.brinora.data.api.RetrofitConnect
import com.brinora.data.database.SharedPreferenceData
import com.brinora.helpers.CustomCheckBox
import com.brinora.ui.activities.Gateway
import com.brinora.ui.activities.JuspayGateway
import com.brinora.ui.activities.PaymentWebActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.UrlGenerator
import com.brinora.utils.WebServiceUrlParameters
import org.json.JSONObject
import retrofit2.Response
import java.text.DecimalFormat
import java.util.Timer

/**
 * The payment page of one package or add-on ("payBundle": HashMap with PRODUCTID, currency): the
 * package, its add-ons to tick (service 2015 on endpoint 2016) with the running total, and the
 * payment options, each opening in place under its row with the page of the option after the
 * package is ordered (service 2018). Web payment options open the payment web page.
 */
class Payment_Cards_new : ActivityContextHolder(), ResponseListener, NetBankingFragment.BankSelectionListener,
    BankListFragment.BankSelectionListener {

    /**
     * Filled from payBundle. Its PRODUCTID is the product sent in both requests, and the map stays
     * empty when the extra is missing.
     */
    var packageData: HashMap<String, String> = HashMap()
    /**
     * When the bundle gives no currency, showPackage replaces this with the answer's CURRENCY.
     */
    var currency = ""
    /**
     * The ids of the ticked add-ons. showPackage refills it with every listed add-on, and
     * orderPackage and showOptionPage join it with commas.
     */
    var selectedAddons: ArrayList<String> = arrayListOf()
    /**
     * The package's rate (the offer rate when there is an offer) plus the offer rate of each
     * listed add-on. showPackage recomputes it on every answer.
     */
    var totalRate: Double = 0.0
    /**
     * totalRate written without grouping.
     */
    var addonTotalAmount = ""
    /**
     * This and paymentUrl come from the 2015 answer; this class only stores them.
     */
    var savedPaymentUrl = ""
    var paymentUrl = ""
    /**
     * The option code showOptionPage uses while a row is open.
     */
    var selectedOption = ""
    var selectedOptionPosition = -1
    /**
     * The frame of the one expanded option row, or null when none is open. showOptionPage treats
     * null as option 18.
     */
    var openFrame: FrameLayout? = null
    var openArrow: ImageView? = null
    /**
     * Filled from the NETBANKS object of the latest 2018 answer. The net-banking page gets the
     * whole map, and the bank list gets its values.
     */
    var netBankMap: HashMap<String, String> = HashMap()
    var gatewayTimer: Timer? = null
    /**
     * Keyed by view id, and holds only views of this activity's content.
     */
    private val viewCache = HashMap<Int, View?>()
    /**
     * Built once when the activity is constructed, from base URL key 20049, and used for both
     * requests.
     */
    private val apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(20049))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_payment_cards_new)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        setToolbarTitle(getString(R.string.PaymentOptions))
        (findCachedViewById(R.id.payment_drawer) as DrawerLayout).setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_CLOSED)
        // Without the extra, packageData and currency stay empty and the options load with an
        // empty product id.
        val payBundle = intent.getBundleExtra("payBundle")
        if (payBundle != null) {
            @Suppress("UNCHECKED_CAST")
            packageData = (payBundle.getSerializable("HashMap") as? HashMap<String, String>) ?: HashMap()
            currency = payBundle.getString("currency") ?: ""
        }
        loadOptions()
    }

    /** The view with the id, looked up once. */
    fun findCachedViewById(id: Int): View? {
        // Checks containsKey rather than null, so a failed lookup is stored too and an id missing
        // from the layout is searched only once.
        if (!viewCache.containsKey(id)) {
            viewCache[id] = findViewById(id)
        }
        return viewCache[id]
    }

    fun loadOptions() {
        // With no network only a dialog shows and no request is made.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().showNetworkErrorDialog(this)
            return
        }
        findCachedViewById(R.id.payment_progress)!!.visibility = View.VISIBLE
        // Eleven values in the order the parameter builder expects for 2015: member id, country
        // code, true, product id, Addon or Membership from the global flag, the fixed 4, 0, 0 and
        // an empty value, then two screen names.
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"))
        params.add("true")
        params.add(packageData["PRODUCTID"] ?: "")
        params.add(if (Constants.ADDON_SEPERATE) "Addon" else "Membership")
        params.add("4")
        params.add("0")
        params.add("0")
        params.add("")
        params.add(getString(R.string.MembershipPackages))
        params.add(getString(R.string.PaymentOptions))
        // The path is built from 2016 while the parameters and request code use 2015, so the
        // answer comes back as 2015.
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2016), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2015))
        // The lead report, with 2 as its first argument, goes out on every load before the options
        // request.
        CommonServiceCodes.getInstance().callPaymentLeadAPI("2", packageData["PRODUCTID"], "", "0")
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2015)
    }

    override fun onReceiveResult(requestCode: Int, response: Response<*>?) {
        // Hidden first, so every outcome below leaves the spinner off.
        findCachedViewById(R.id.payment_progress)!!.visibility = View.GONE
        try {
            val answer = JSONObject(response!!.body() as String)
            // Any code other than 200 gives a toast with ERRORDESC, or the generic message, and
            // draws nothing.
            if (answer.optString("RESPONSECODE") != "200") {
                CommonUtilities.getInstance().displayToastMessage(answer.optString("ERRORDESC", getString(R.string.vp_commom_error_600)), this)
                return
            }
            // Code 2015 is the options answer; any other code is taken as the 2018 order answer.
            if (requestCode == 2015) showPackage(answer) else showOptionPage(answer)
        } catch (e: Exception) {
            // A missing key read with getJSONObject or getString, or a rate that is not a number,
            // lands here. Whatever was drawn before the failure stays on screen.
            ExceptionTrack.getInstance().TrackLog(e)
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), this)
        }
    }

    override fun onReceiveError(requestCode: Int, message: String?) {
        // Any failed request, whether options or order, ends with the same toast.
        findCachedViewById(R.id.payment_progress)!!.visibility = View.GONE
        CommonUtilities.getInstance().displayToastMessage(getString(R.string.vp_commom_error_600), this)
    }

    /** The package, its add-ons (all ticked to start with) with the total, and the payment options. */
    fun showPackage(answer: JSONObject) {
        // Saved into the global Constants field, not into this activity.
        Constants.payment_assistance_no = answer.optString("PAYMENTASSISTANCE")
        paymentUrl = answer.optString("PAYMENTURL")
        savedPaymentUrl = answer.optString("SAVEDPAYMENTURL")
        // A currency from the bundle takes priority; the answer's value is used only when none
        // came in.
        if (currency.isEmpty()) currency = answer.optString("CURRENCY")
        // Each of these three getJSONObject calls throws when its object is missing.
        val options = answer.getJSONObject("PAYMENTOPTIONS")
        val selectedPackage = options.getJSONObject("SELECTEDPACKAGE")
        val packageDesc = selectedPackage.getJSONObject("SELECTEDPACKAGEDESC")
        (findCachedViewById(R.id.plan_name) as TextView).text = packageDesc.getString("NAME")
        (findCachedViewById(R.id.plan_validity) as TextView).text = getString(R.string.plan_validity_months, packageDesc.getString("VALIDMONTHS"))
        val rateText = findCachedViewById(R.id.plan_rate) as TextView
        // The text is parsed as HTML, so markup inside the currency value is rendered.
        rateText.text = CommonUtilities.getInstance().setFromHtml(packageDesc.getString("CURRENCY") + " " + packageDesc.getString("RATE"))
        val offerText = findCachedViewById(R.id.plan_offer_rate) as TextView
        // Only OFFERAVAILABLE 1 counts as an offer. The offer rate is shown, the normal rate is
        // struck through, and the offer rate becomes the base of the total.
        if (packageDesc.optString("OFFERAVAILABLE") == "1") {
            offerText.visibility = View.VISIBLE
            offerText.text = CommonUtilities.getInstance().setFromHtml(packageDesc.getString("CURRENCY") + " " + packageDesc.getString("OFFERRATE"))
            rateText.paintFlags = rateText.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            totalRate = packageDesc.getString("OFFERRATE").toDouble()
        } else {
            offerText.visibility = View.GONE
            totalRate = packageDesc.getString("RATE").toDouble()
        }
        val addonsLayout = findCachedViewById(R.id.layAddons) as LinearLayout
        // Both the rows and the ticked list are cleared, so a repeated answer does not double the
        // add-ons.
        addonsLayout.removeAllViews()
        selectedAddons.clear()
        val addons = selectedPackage.optJSONObject("ADDONSELECTPACKAGE")
        // Add-ons are listed only when ADDONSTATUS is 1, the package has an ADDONSELECTPACKAGE
        // object, and the page is not buying an add-on on its own.
        if (answer.optString("ADDONSTATUS") == "1" && addons != null && !Constants.ADDON_SEPERATE) {
            val keys = addons.keys()
            while (keys.hasNext()) {
                // The object key is the add-on's id. It becomes the checkbox tag and the value
                // kept in selectedAddons.
                val addonId = keys.next()
                val addon = addons.getJSONObject(addonId)
                val row = LinearLayout(this)
                row.orientation = LinearLayout.HORIZONTAL
                row.gravity = Gravity.CENTER_VERTICAL
                val checkBox = CustomCheckBox(this)
                checkBox.tag = addonId
                checkBox.text = CommonUtilities.getInstance().setFromHtml(getString(R.string.addon_activate, addon.getString("NAME"), addon.getString("CURRENCY"), addon.getString("OFFERRATE")))
                // Every add-on starts ticked and counted. A package offer of 1000 with add-ons at
                // 200 and 300 gives a totalRate of 1500 before any change.
                checkBox.isChecked = true
                selectedAddons.add(addonId)
                totalRate += addon.getString("OFFERRATE").toDouble()
                // AddonCheckChangeListener handles later ticks, and receives this checkbox, every
                // add-on and the whole answer.
                checkBox.setOnCheckedChangeListener(AddonCheckChangeListener(this, checkBox, addons, answer))
                val info = ImageView(this)
                info.setImageResource(R.drawable.ic_info_icon)
                // The info icon next to each add-on opens its tooltip through
                // AddonTooltipClickListener.
                info.setOnClickListener(AddonTooltipClickListener(addons, checkBox, this))
                row.addView(checkBox)
                row.addView(info)
                addonsLayout.addView(row)
            }
            addonsLayout.visibility = View.VISIBLE
        } else {
            addonsLayout.visibility = View.GONE
        }
        // The 0.# pattern keeps at most one decimal: 1500.0 gives 1500 here. The on-screen total
        // groups digits, so it reads 1,500, and it uses the answer's CURRENCY rather than the
        // currency field.
        addonTotalAmount = DecimalFormat("0.#").format(totalRate)
        (findCachedViewById(R.id.tvAddonTotalRate) as TextView).text =
            CommonUtilities.getInstance().setFromHtml(answer.optString("CURRENCY") + " " + DecimalFormat("#,###,##0.#").format(totalRate))
        val optionsLayout = findCachedViewById(R.id.layPaymentOptions) as LinearLayout
        // Cleared, so redrawing the page replaces the rows.
        optionsLayout.removeAllViews()
        // The option list is a PAYMENTOPTIONS object nested inside the outer PAYMENTOPTIONS
        // object.
        val list = options.getJSONObject("PAYMENTOPTIONS")
        val codes = list.keys()
        var index = 0
        while (codes.hasNext()) {
            val option = list.getJSONObject(codes.next())
            // The parent is passed only to build layout params; the row is attached by addView
            // below.
            val row = LayoutInflater.from(this).inflate(R.layout.payment_option_row, optionsLayout, false)
            val header = row.findViewById<View>(R.id.option_header)
            // The header's tag holds the option code, and the header is handed to its click
            // listener.
            header.tag = option.getString("PAYMENTOPTION")
            row.findViewById<TextView>(R.id.option_label).text = option.getString("LABEL")
            val arrow = row.findViewById<ImageView>(R.id.option_arrow)
            val frame = row.findViewById<FrameLayout>(R.id.option_frame)
            // Frame ids count from 1, so a frame's position in the list is its id minus one.
            frame.id = ++index
            // The listener gets the header, the arrow, this option, the whole options object, the
            // package description and the frame.
            header.setOnClickListener(PaymentOptionClickListener(header, this, arrow, option, options, packageDesc, frame))
            optionsLayout.addView(row)
        }
    }

    /** Opens option under its row: the package is ordered for it first (2018). */
    fun expandOption(selectedPackageDesc: JSONObject, option: String, frameId: Int, arrow: ImageView) {
        // Only one option is open at a time: the previous frame loses its fragment and is hidden,
        // and its arrow turns back.
        openFrame?.let { collapseFrame(it) }
        openArrow?.rotation = 0f
        // Uses findViewById rather than the cache, because frame ids are assigned at run time and
        // reused on every redraw.
        openFrame = findViewById(frameId)
        openArrow = arrow
        arrow.rotation = 180f
        // Uses the package's PRODUCT_ID, falling back to the bundle's PRODUCTID. The frame fills
        // only when the 2018 answer arrives.
        orderPackage(selectedPackageDesc.optString("PRODUCT_ID", packageData["PRODUCTID"] ?: ""), option)
    }

    /** Closes the open option. */
    fun collapseOption(arrow: ImageView) {
        arrow.rotation = 0f
        openFrame?.let { collapseFrame(it) }
        // showOptionPage checks openFrame to tell an open row apart from the direct option 18
        // path.
        openFrame = null
        openArrow = null
    }

    private fun collapseFrame(frame: FrameLayout) {
        // Removes the frame's fragment before hiding it. commitAllowingStateLoss lets this run
        // after the state has been saved, and the change can then be lost on restore.
        supportFragmentManager.findFragmentById(frame.id)?.let {
            supportFragmentManager.beginTransaction().remove(it).commitAllowingStateLoss()
        }
        frame.visibility = View.GONE
    }

    /** Option 18 has no form: the package is ordered and paid through the gateway at once. */
    fun onOption18Selected() {
        openFrame?.let { collapseFrame(it) }
        // Cleared so that showOptionPage picks option 18 for the answer.
        openFrame = null
        // Uses the bundle's product id, not the package description's PRODUCT_ID.
        orderPackage(packageData["PRODUCTID"] ?: "", "18")
    }

    fun orderPackage(productId: String, option: String) {
        // With no network only a dialog shows, and neither the lead report nor the order is sent.
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().showNetworkErrorDialog(this)
            return
        }
        findCachedViewById(R.id.payment_progress)!!.visibility = View.VISIBLE
        // The lead report, with 3 as its first argument, goes out before the order, even when the
        // order later fails.
        CommonServiceCodes.getInstance().callPaymentLeadAPI("3", productId, option, "0")
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"))
        params.add(productId)
        params.add("true")
        params.add(option)
        params.add("501")
        params.add("app")
        // The ticked ids joined with commas, such as a,b, or an empty value when none are ticked.
        params.add(selectedAddons.joinToString(","))
        params.add("")
        params.add(getString(R.string.PaymentOptions))
        params.add(getString(R.string.Gateway))
        val call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2018), WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2018))
        RetrofitConnect.getInstance().AddToEnqueue(call, this, 2018)
    }

    /** The ordered package: the option's page opens in its frame, or the gateway for option 18. */
    fun showOptionPage(answer: JSONObject) {
        // All three objects are required; a missing one throws into the catch of onReceiveResult.
        val redirect = answer.getJSONObject("PAYMENTREDIRECT")
        val rate = redirect.getJSONObject("PACKAGERATEDESC")
        val selected = redirect.getJSONObject("SELECTEDPACKAGE").getJSONObject("SELECTEDPACKAGEDESC")
        val order = HashMap<String, String>()
        // The order map is what is handed on: option pages get it whole, while the door-step page
        // and the gateway take single values from it.
        order["ORDERID"] = rate.getString("ORDERID")
        order["ACTUALAMOUNT"] = rate.getString("ACTUALAMOUNT")
        order["package_CURRENCY"] = rate.getString("CURRENCY")
        order["TOTAL_AMOUNT"] = rate.getString("DISPLAYTOTAMOUNTPAID")
        order["PRODUCT_ID"] = selected.getString("PRODUCT_ID")
        order["NAME"] = selected.getString("NAME")
        order["VALIDMONTHS"] = selected.getString("VALIDMONTHS")
        // RATE repeats ACTUALAMOUNT rather than the package's listed rate.
        order["RATE"] = rate.getString("ACTUALAMOUNT")
        order["selected_CURRENCY"] = selected.getString("CURRENCY")
        order["AddonPacks"] = selectedAddons.joinToString(",")
        // Rebuilt from each answer, and left empty when NETBANKS is absent.
        netBankMap.clear()
        answer.optJSONObject("NETBANKS")?.let { banks ->
            val codes = banks.keys()
            while (codes.hasNext()) {
                val code = codes.next()
                netBankMap[code] = banks.getString(code)
            }
        }
        // Stored in the global field and read below: 1 starts JuspayGateway, any other value
        // starts Gateway.
        Constants.GatewayMode = answer.optString("ENABLEJUSTPAYBROWSER")
        // With no open frame the option is 18; otherwise it is the code in selectedOption.
        val option = if (openFrame == null) "18" else selectedOption
        val args = Bundle()
        args.putString("pay_option", option)
        args.putSerializable("payment_option_map", order)
        args.putString("HIGHERPACKENABLE", "0")
        args.putString("CallFrom", "FromPayment")
        // Card, net-banking, RuPay, branch and bank-details options become fragments in the open
        // frame. Option 4 and every other code, 18 included, start an activity and return before
        // the fragment step.
        val page: Fragment = when (option) {
            "1", "2", "8", "9" -> CardPaymentFragment()
            "3" -> {
                args.putSerializable("net_bank_map", netBankMap)
                args.putInt("flagFromRightMenu", 0)
                NetBankingFragment()
            }
            "11" -> RupayPaymentFragment()
            "6", "7", "12" -> {
                // PAYMENTDETAILS is passed as JSON text, or {} when it is absent.
                args.putString("PaymentDetails", answer.optJSONObject("PAYMENTDETAILS")?.toString() ?: "{}")
                PaymentBranchFragment()
            }
            "14" -> {
                args.putString("PaymentDetails", answer.optJSONObject("PAYMENTDETAILS")?.toString() ?: "{}")
                BankDetailsFragment()
            }
            "4" -> {
                // The door-step page gets the order values as separate extras rather than the map.
                startActivity(Intent(this, DoorStepPayment::class.java)
                    .putExtra("name", order["NAME"]).putExtra("months", order["VALIDMONTHS"])
                    .putExtra("rate", order["ACTUALAMOUNT"]).putExtra("symbol_currency", order["package_CURRENCY"])
                    .putExtra("product_id", order["PRODUCT_ID"]).putExtra("pay_option", option)
                    .putExtra("AddonPacks", order["AddonPacks"]).putExtra("TOTAL_AMOUNT", order["TOTAL_AMOUNT"]))
                return
            }
            else -> {
                // Twelve values in the builder's order for 2020: member id, order id, country
                // code, option, actual amount, product id, user name and the add-on list, with
                // empty slots between some of them.
                val params = ArrayList<String>()
                params.add(Constants.MATRIID)
                // Every key read with !! here was set above from getString values, so none of
                // these reads throws.
                params.add(order["ORDERID"]!!)
                params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Country_Code"))
                params.add(option)
                params.add(order["ACTUALAMOUNT"]!!)
                params.add("")
                params.add(order["PRODUCT_ID"]!!)
                params.add(SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "User_Name"))
                params.add("")
                params.add("")
                params.add("")
                params.add(order["AddonPacks"]!!)
                val request = WebServiceUrlParameters.getInstance().getRetroFitParameters(params, 2020)
                val gateway = Intent(this, if (Constants.GatewayMode == "1") JuspayGateway::class.java else Gateway::class.java)
                // The built parameters are turned into one string and passed to the gateway
                // activity as its params extra.
                gateway.putExtra("params", Constants.convertMaptoString(request))
                gateway.putExtra("product_id", order["PRODUCT_ID"])
                gateway.putExtra("option_selected", option)
                startActivity(gateway)
                return
            }
        }
        page.arguments = args
        // If the row was closed before the answer arrived, the page is built but never shown.
        val frame = openFrame ?: return
        frame.visibility = View.VISIBLE
        // Replaces whatever fragment the open frame held with the option's page.
        supportFragmentManager.beginTransaction().replace(frame.id, page).commitAllowingStateLoss()
    }

    fun openPaymentUrl(url: String) {
        // This and openSavedPaymentUrl both open PaymentWebActivity with the given address as
        // pageURL.
        startActivity(Intent(this, PaymentWebActivity::class.java).putExtra("pageURL", url))
    }

    fun openSavedPaymentUrl(url: String) {
        startActivity(Intent(this, PaymentWebActivity::class.java).putExtra("pageURL", url))
    }

    /** From the net-banking page (0) the bank list opens in the side drawer; after a pick (1) it closes. */
    override fun onBankSelected(rightmenuflag: Int) {
        val drawer = findCachedViewById(R.id.payment_drawer) as DrawerLayout
        if (rightmenuflag == 1) {
            // After a pick the drawer closes, and the bank list fragment stays in place.
            drawer.closeDrawer(GravityCompat.END)
            return
        }
        val bankList = BankListFragment()
        val args = Bundle()
        // The bank list gets only the map's values, in HashMap iteration order, which is not
        // fixed.
        args.putStringArrayList("netbank", ArrayList(netBankMap.values))
        bankList.arguments = args
        // The tag bank_list lets a later call replace the same slot.
        supportFragmentManager.beginTransaction().replace(R.id.bank_list_frame, bankList, "bank_list").commitAllowingStateLoss()
        drawer.openDrawer(GravityCompat.END)
    }

    /** Back from a payment page: once no gateway or payment page is open, the visit is reported. */
    override fun onRestart() {
        super.onRestart()
        // A check still pending from an earlier return is cancelled, so only one check runs, one
        // second after coming back.
        gatewayTimer?.cancel()
        // A cancelled Timer cannot schedule again, so a new one is made each time.
        gatewayTimer = Timer()
        gatewayTimer!!.schedule(GatewayCheckTask(this), 1000)
    }

    override fun onBackPressed() {
        val drawer = findCachedViewById(R.id.payment_drawer) as DrawerLayout
        // An open bank drawer takes the back press first, and the page stays.
        if (drawer.isDrawerOpen(GravityCompat.END)) {
            drawer.closeDrawer(GravityCompat.END)
            return
        }
        super.onBackPressed()
        // The transition is applied after the activity starts finishing.
        CommonUtilities.getInstance().setTransition(this, 1)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels a pending gateway check so it cannot run against a destroyed activity.
        gatewayTimer?.cancel()
    }
}
