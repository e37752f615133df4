/*
 * Drives the password login screen: it inflates the layout, binds it to a LoginApiRequester, and
 * registers itself as that requester's java.util.Observer, so every click, error and login
 * response comes back through update. A login button click runs attemptLogin, which validates the
 * two inputs and calls viewModel.login. The resulting LoginModel is written to the local
 * Login_Details table and then routed by a validity code: to a popup, a toast, a finished activity
 * for single accounts, or a MultiLoginFragment for multiple accounts. The fields fragmentManager
 * and fragmentTransaction are shared by showFragment, releaseMemory and the back-stack cleanup
 * after a successful login.
 */
package app.login2

import android.annotation.SuppressLint
import android.content.ComponentCallbacks2
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.method.HideReturnsTransformationMethod
import android.text.method.LinkMovementMethod
import android.text.method.PasswordTransformationMethod
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction

import app.databinding.EditProfileBinding
import app.listener.ErrorMessages
import app.login.LoginApiRequester
import com.banglamatrimony.R
import com.brinora.data.database.DatabaseConnectionHelper
import com.brinora.data.model.LoginModel
import com.brinora.ui.activities.Splash
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.GAAnalyticsOperations
import com.brinora.utils.TimeElapseUtils
import com.brinora.view.login.LoginMainActivity
import com.brinora.view.login.LoginViaOTP

import java.util.Observable
import java.util.Observer
import java.util.concurrent.TimeUnit

/**
 * Screen fragment that acts as both the login form and the Observer of its own requester, so all
 * UI events and network results reach it through a single update callback.
 */
@Suppress("DEPRECATION")
class LoginFragment : Fragment(), Observer {

    /**
     * Set by showFragment and nulled by releaseMemory on every onStop, so code that needs the
     * manager after a stop must fetch it again, as update does before popping the back stack.
     */
    internal var fragmentTransaction: FragmentTransaction? = null
    internal var fragmentManager: FragmentManager? = null

    /**
     * Created in onCreateView with the fragment's context, bound to the layout as its data, and
     * observed by this fragment; attemptLogin relies on it being initialised.
     */
    lateinit var viewModel: LoginApiRequester

    /**
     * Assigned only in onCreateView; releaseMemory, attemptLogin and update all touch it, so
     * calling them before the view exists throws UninitializedPropertyAccessException, which their
     * catch blocks log.
     */
    lateinit var databinding: EditProfileBinding
    /**
     * Opened in onCreateView and closed in onDestroy; update opens its own separate helper for the
     * insert rather than using this one.
     */
    private var dbHelper: DatabaseConnectionHelper? = null

    /**
     * Starts false to match the masked password field; update flips it each time the eye view is
     * clicked.
     */
    private var passwordVisible = false

    /**
     * Runs on every onStop and again from onDestroy, so it must tolerate running twice; activity!!
     * throws once the fragment is detached, and the catch logs that instead of crashing.
     */
    private fun releaseMemory() {
        try {
            CommonUtilities.getInstance().releaseBgMemory(activity!!)
            CommonUtilities.getInstance().releaseImgViewMemory(databinding.profileImage)
            CommonUtilities.getInstance().releaseViewMemory(databinding.emailLayout)
            CommonUtilities.getInstance().releaseViewMemory(databinding.phoneLayout)
            CommonUtilities.getInstance().releaseViewMemory(databinding.nameText)
            CommonUtilities.getInstance().releaseViewMemory(databinding.headerText)
            fragmentManager = null
            fragmentTransaction = null
        } catch (e: Exception) {
            com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /*  To hide the keyboard */
    fun hideKeyboard() {
        // The focused view is needed for its window token; without a focused view there is no
        // keyboard to hide, so nothing is done.
        if (activity?.getCurrentFocus() != null) {
            val ime = getActivity()?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            ime.hideSoftInputFromWindow(getActivity()?.getCurrentFocus()!!.windowToken, 0)
        }
    }

    /*This is use to call allow login api calling*/
    fun attemptLogin() {
        // Called from update when the login button is clicked. It works in this order: analytics
        // event, network check, local delete, keyboard hide, email check, password check, a second
        // network check, progress dialog, then viewModel.login. The outcome arrives later through
        // update, which cancels the dialog.
        try {

            FirebaseAnalyticsOperation.getFireBaseInstance()
                    .sendAnalyticsEvent(resources.getString(R.string.category_login), resources.getString(R.string.action_login), resources.getString(R.string.action_login))
            // An early return here means nothing is deleted or validated while offline.
            if (!CommonUtilities.getInstance().isNetAvailable(activity)) {
                CommonUtilities.getInstance().displayToastMessage(this.getContext()!!.getResources().getString(R.string.network_msg), getContext())
                return
            }
            // Runs before validation, so the delete(true) call happens even when the fields turn
            // out to be empty.
            dbHelper?.delete(true)
            hideKeyboard()
            // Email is validated first; when it is empty, the password field is not checked and
            // its error is left as it was.
            if (databinding.emailInput.getText().toString().isEmpty()) {
                CommonUtilities.getInstance().setError(databinding.emailLayout, databinding.emailInput, this.getContext()!!.getResources().getString(R.string.emptyemailid), getContext())
                databinding.emailInput.requestFocus()
                // The tracking call reports the same message string that is shown as the field
                // error.
                CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(R.string.APPRegistrationPage1), resources.getString(R.string.LoginPage), resources.getString(R.string.Home), "", "", "", "", this.getContext()!!.getResources().getString(R.string.emptyemailid), "")
            } else if (databinding.phoneInput.getText().toString().isEmpty()) {
                // The error text comes from the emptypassword string because the code reads
                // phoneInput as the password.
                CommonUtilities.getInstance().setError(databinding.phoneLayout, databinding.phoneInput, this.getContext()!!.getResources().getString(R.string.emptypassword), getContext())
                // The email check passed, so any earlier email error is cleared here.
                CommonUtilities.getInstance().removeError(databinding.emailLayout, databinding.emailInput, getContext())
                databinding.phoneInput.requestFocus()
                CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(R.string.APPRegistrationPage1), resources.getString(R.string.LoginPage), resources.getString(R.string.Home), "", "", "", "", this.getContext()!!.getResources().getString(R.string.emptypassword), "")
            } else if(CommonUtilities.getInstance().isNetAvailable(activity)){

                // Both errors are cleared before the request so stale messages do not stay under
                // valid input.
                CommonUtilities.getInstance().removeError(databinding.emailLayout, databinding.emailInput, getContext())
                CommonUtilities.getInstance().removeError(databinding.phoneLayout, databinding.phoneInput, getContext())
                CommonUtilities.getInstance().showProgressDialog(activity, this.getContext()!!.getResources().getString(R.string.access_profile))

                // emailInput supplies the username and phoneInput the password.
                val username = databinding.emailInput.text.toString()
                val password = databinding.phoneInput.text.toString()

                viewModel.login(username, password)
            }else{
                CommonUtilities.getInstance().displayToastMessage(this.getContext()!!.getResources().getString(R.string.network_msg), getContext())
            }


        } catch (e: Exception) {
            com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /* To Show the Particular Fragment*/
    fun showFragment(fragment: Fragment) {
        // A detached fragment has no activity, so the request is ignored instead of throwing.
        if (getActivity() != null) {
            fragmentManager = getActivity()!!.getSupportFragmentManager()
            fragmentTransaction = fragmentManager?.beginTransaction()
            // Added to the back stack so Back returns to this login fragment, not out of the
            // activity.
            fragmentTransaction?.addToBackStack(null)
            // Replaces whatever sits in the loginfragment container, including this fragment's
            // view.
            fragmentTransaction?.replace(R.id.loginfragment, fragment, null)
            fragmentTransaction?.commit()
        }
    }

    @SuppressLint("ResourceType")
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {




        try {
            // Inflates the login layout into the EditProfileBinding type and does not attach it;
            // the framework attaches the returned root.
            databinding = DataBindingUtil.inflate(inflater, R.layout.login, container, false)
            // Stores the device OS version and model in global Constants so other code can read
            // them.
            Constants.osVersion = "" + Build.VERSION.RELEASE
            Constants.deviceModel = Build.MODEL

            viewModel = LoginApiRequester(this.getContext()!!)

            // The layout gets the requester as its data, and the observer registration lets update
            // receive whatever the requester notifies.
            databinding.setData(viewModel)
            viewModel.addObserver(this)

            // Shows the keyboard on entry and resizes the window so the form stays above it.
            activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE or WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            dbHelper = DatabaseConnectionHelper(context)
            dbHelper!!.openDB()
            if (CommonUtilities.getInstance().isGlobalApp()) {
                val name = resources.getString(R.string.app_name)
                // The name is split on Constants.PrefixAppName, and the first piece gets one color
                // while everything from its end onward gets another. For a name "FooXBar" split on
                // "X", chars 0 to 3 ("Foo") get the first color and 3 to 7 ("XBar") get the
                // second. If the prefix is absent, the first span covers the whole name and the
                // second span is empty.
                val split = name.split(Constants.PrefixAppName)
                val spannableString = SpannableString(name)
                // below line is use to set color
                // to different span according to string.
                spannableString.setSpan(ForegroundColorSpan(context!!.getColor(R.color.forgot_yellow_color)), 0, split[0].length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                var endPos = split[0].length
                spannableString.setSpan(ForegroundColorSpan(context!!.getColor(R.color.forgot_red_color)), endPos, resources.getString(R.string.app_name).length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
                databinding.cityText.setText(spannableString)
            } else {
                databinding.cityText.setText(resources.getString(R.string.app_name))
                // Type "101" colors the whole name with a single color; the listed types get a
                // two-color split; any other type keeps the layout's default color.
                when (Constants.APP_TYPE) {
                    "101" -> {
                        databinding.cityText.setTextColor(Color.parseColor("#25844F"))

                    }
                    "102", "103", "2054" -> {
                        val name = context!!.getString(R.string.app_name)
                        val spannableString = SpannableString(name)
                        // Splits on the letter M and drops trailing empty pieces. For "AbcMatri",
                        // split[0] is "Abc", so endPos is 3: chars 0 to 3 get colorPrimary and
                        // chars 3 to 8, including the M, get colorAccentNew.
                        val split = spannableString.toString().split("M".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
                        val endPos = split[0].length
                        spannableString.setSpan(ForegroundColorSpan(context!!.getColor(R.color.colorPrimary)), 0, endPos, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        spannableString.setSpan(ForegroundColorSpan(context!!.getColor(R.color.colorAccentNew)), endPos, name.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                        // LinkMovementMethod with a transparent highlight keeps the text from
                        // showing a colored highlight when touched.
                        databinding.cityText.movementMethod = LinkMovementMethod.getInstance();
                        databinding.cityText.highlightColor = Color.TRANSPARENT
                        databinding.cityText.setText(spannableString);
                    }
                }
            }


            // The same asset font is applied to both the layout and the input, so the hint and the
            // typed text match.
            databinding.phoneLayout.setTypeface(Typeface.createFromAsset(activity!!.assets, "fonts/Montserrat-Light.otf"))
            databinding.phoneInput.setTypeface(Typeface.createFromAsset(activity!!.assets, "fonts/Montserrat-Light.otf"))

            /* Handles the keyboard action on the password field */
            databinding.phoneInput.setOnEditorActionListener(ForgotPasswordEditorListener(this))

            FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(activity!!, resources.getString(R.string.screen_login))
        } catch (e: Exception) {
            com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)
        }

        // Sits outside the try, so it returns the root even when a later setup step threw and was
        // logged.
        return databinding.getRoot()
    }

    /*This Method is used to execute code while destroy fragment*/
    override fun onDestroy() {
        // The order is: trim memory on the activity, close the field's database helper, release
        // view memory, then request a garbage collection. The activity is null-checked because the
        // fragment may already be detached.
        super.onDestroy()

        activity?.onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_UI_HIDDEN)
        dbHelper?.closeDB()
        releaseMemory()
        System.gc()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStop() {
        super.onStop()
        // releaseMemory runs on every stop, not only on destroy, so it also nulls fragmentManager
        // each time the screen leaves view.
        releaseMemory()
    }

    /**
     * Function to perform the validations on the received ViewModel response
     *
     * @param observable Object that notifies any update is happened on the respective programming context
     * @param data       Recieved response in Object type that need to type cast to the respective Data Model
     */
    override fun update(observable: Observable?, data: Any?) {
        try {
            // The dialog is cancelled for every notification, including plain clicks, so one
            // opened by attemptLogin never outlives its response.
            CommonUtilities.getInstance().cancelProgressDialog(activity)

            if (data is ErrorHandler) {
                // A String error is shown as is; any other error is cast to Int and used as a
                // string resource id, so a non-Int value throws and is logged by the outer catch.
                if (data.getError() is String) {
                    CommonUtilities.getInstance().displayToastMessage(data.getError().toString(), getContext())
                    return
                } else {
                    CommonUtilities.getInstance().displayToastMessage(getContext()?.resources?.getString(data.getError() as Int), getContext())
                    return
                }
            }

            // Every View branch ends at the return below, so a View is never treated as a login
            // response.
            if (data is View) {
                when (data.getId()) {
                    R.id.login_btn_from_login_layout -> {
                        attemptLogin()
                    }
                    R.id.password_view_hide -> {
                        // Switching the transformation method reveals or masks the password, and
                        // the flag records which state is showing. The image on profileImage is
                        // set to one of two drawables by raw id, matching the state.
                        if (!passwordVisible) {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getContext()!!.getResources().getString(R.string.category_Login), getContext()!!.getResources().getString(R.string.action_click), getContext()!!.getResources().getString(R.string.label_Password_eye), 1)
                            databinding.phoneInput.setTransformationMethod(HideReturnsTransformationMethod.getInstance())
                            passwordVisible = true
                            databinding.profileImage.setImageResource(2131230997)
                        } else {
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getContext()!!.getResources().getString(R.string.category_Login), getContext()!!.getResources().getString(R.string.action_click), getContext()!!.getResources().getString(R.string.label_Password_eye), 1)
                            databinding.phoneInput.setTransformationMethod(PasswordTransformationMethod.getInstance())
                            passwordVisible = false
                            databinding.profileImage.setImageResource(2131230996)
                        }
                    }
                    /* Opens the registration screen */
                    R.id.tv_new_registration -> {
                        // Opening registration needs a network; it also resets the scroll position
                        // and referrer globals, starts a page-load timer, and finishes this
                        // activity so Back does not return to login.
                        if (CommonUtilities.getInstance().isNetAvailable(activity)) {

                            Constants.trkReferrer = resources.getString(R.string.LoginPage)
                            Constants.referrerpage = "LoginPage"
                            TimeElapseUtils.getInstance(getContext()).trackStart(getString(R.string.name_page_load), TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_page_load), getString(R.string.label_Register_page_1)))
                            GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getContext()!!.getResources().getString(R.string.login), getContext()!!.getResources().getString(R.string.action_click), getContext()!!.getResources().getString(R.string.label_Register_Free), 1)
                            Constants.scrollPosition = 0
                            val registrationIntent = Intent(activity, Registration_FirstPage_Home_FragmentActivity::class.java)
                            startActivity(registrationIntent)

                            FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(R.string.category_login), resources.getString(R.string.action_regfree), resources.getString(R.string.action_regfree))
                            activity?.finish()
                        } else {
                            CommonUtilities.getInstance().displayToastMessage(this.getContext()!!.getResources().getString(R.string.network_msg), getContext())
                        }
                    }

                    // Unlike registration and forgot password, the OTP screen opens without a
                    // network check and leaves this activity running.
                    R.id.tv_otp -> {
                        Constants.trkReferrer = resources.getString(R.string.LoginPage)
                        val otpLoginIntent = Intent(activity, LoginViaOTP::class.java)
                        startActivity(otpLoginIntent)

                        FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(R.string.category_login), resources.getString(R.string.action_viaotp), resources.getString(R.string.action_viaotp))
                    }

                    // delete(false) runs before the forgot-password fragment replaces this one.
                    // The cast to LoginMainActivity throws if another activity hosts the fragment,
                    // and the inner catch logs that.
                    R.id.tv_forgot -> {
                        try {
                            if (CommonUtilities.getInstance().isNetAvailable(activity)) {
                                dbHelper?.delete(false)
                                CommonServiceCodes.getInstance().callLoginTrackAPI(resources.getString(R.string.APPRegistrationPage1), resources.getString(R.string.LoginPage), resources.getString(R.string.ForgotPassword), "", "", "", "", "", "")
                                GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, getString(R.string.LoginPage), getString(R.string.ForgotPassword), getString(R.string.action_click), 1)
                                showFragment(ForgotPasswordFragment())
                                FirebaseAnalyticsOperation.getFireBaseInstance().sendAnalyticsEvent(resources.getString(R.string.category_login), resources.getString(R.string.action_forgotpassword), resources.getString(R.string.action_forgotpassword))
                                val actionBar = (activity as LoginMainActivity).supportActionBar
                                actionBar?.setTitle(getString(R.string.forgot_password_title))
                            } else {
                                CommonUtilities.getInstance().displayToastMessage(this.getContext()!!.getResources().getString(R.string.network_msg), getContext())
                            }
                        } catch (e: Exception) {
                            // The logging call has its own try, so a failure while logging cannot
                            // escape into the outer handler.
                            try {
                                com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)

                            } catch (e: Exception) {
                                com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)
                            }
                        }

                    }
                }
                return
            }

            if (data is LoginModel) {

                // A local helper shadows the field; it is opened and closed here just for the
                // insert.
                val dbHelper = DatabaseConnectionHelper(activity)
                val db = dbHelper.writableDatabase
                /* To Open the Database and Insert the User Login Details*/

                val removeCursor = db.rawQuery("SELECT COUNT(*) FROM Login_Details", null)
                // The row is inserted only when Login_Details is empty. With a count of 1 the
                // existing row is kept and nothing is written. The password comes from the first
                // ACCOUNTDETAIL entry.
                if (removeCursor.moveToFirst() && removeCursor.getInt(0) == 0) {
                    db.execSQL("insert into Login_Details(Matriid,Password,Community_Id)values(?,?,?)", arrayOf<Any?>(data.MATRIID, data.ACCOUNTDETAILS.ACCOUNTDETAIL[0].PASSWORD, data.COMMUNITYID))
                }
                removeCursor.close()
                dbHelper.close()
                val responseCode: String = data.RESPONSECODE
                // Maps the server response code to message text, which checkNormalLoginValidity
                // then uses to decide how the login proceeds.
                val responseCodeValue = ErrorMessages.getErrorMessage(activity!!, responseCode)

                val checkNormalLoginValidity = CommonServiceCodes.getInstance().checkNormalLoginValidity(activity, responseCodeValue, 0, data)
                // married profile: show the message and go back to the login screen
                if (checkNormalLoginValidity == 8) {
                    CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.got_married), activity)
                    CommonUtilities.getInstance().launchLoginScreen(activity)

                    return
                } else if (data.DVMAPPUPDATE != null && data.DVMAPPUPDATE.equals("1", ignoreCase = true)) {
                    CommonUtilities.getInstance().showDvmUpgradePopup(activity)
                    return
                } else if (data.APPFORCEUPGRADE != null && data.APPFORCEUPGRADE.isNotEmpty() && data.APPFORCEUPGRADE.split("~")[0].equals("1", ignoreCase = true)) {
                    CommonUtilities.getInstance().showForceUpdatePopup(activity, data.APPFORCEUPGRADE)
                    return
                } else if (checkNormalLoginValidity == 1) {
                    CommonUtilities.getInstance().displayToastMessage(responseCodeValue, getContext())
                    return
                } else if (activity != null && data.ACCOUNTTYPE.equals("Single", ignoreCase = true)) {
                    // The back-stack size is read before the activity is finished so the loop
                    // below knows how many entries to pop.
                    val n = activity!!.getSupportFragmentManager().backStackEntryCount
                    if (checkNormalLoginValidity == 2 || checkNormalLoginValidity == 3 || checkNormalLoginValidity == 4) {
                        databinding.emailInput.setText(Editable.Factory.getInstance().newEditable(""))
                        databinding.phoneInput.setText(Editable.Factory.getInstance().newEditable(""))
                        // onStop may have nulled the field, so it is fetched again, but only while
                        // the fragment is still added.
                        if (fragmentManager == null && isAdded()) {
                            fragmentManager = activity!!.getSupportFragmentManager()
                        }
                        // Code 4 still logs the user in; it only adds a notice when the app is not
                        // global.
                        if (!CommonUtilities.isGlobalMatrimony() && checkNormalLoginValidity == 4) {
                            CommonUtilities.getInstance().displayToastMessage(getContext()?.resources?.getString(R.string.mobile_number_not_verified), getContext())
                        }
                        if (data.PAYMENTDASHBANNER != null) {
                            Constants.PAYMENTDASHBANNER = data.PAYMENTDASHBANNER
                        }
                        // The per-user counter key is MATRIID plus "LoginCount". A stored value of
                        // 3 becomes 4, and a missing key starts at 1. commit writes synchronously.
                        if (Constants.MATRIID != null && Constants.MATRIID.isNotEmpty()) {
                            try {
                                Constants.LOGIN_COUNT = Constants.MATRIID + "LoginCount"
                                if (Splash.sharedPreferences.contains(Constants.LOGIN_COUNT))
                                    Splash.sharedPreferencesEditor.putInt(Constants.LOGIN_COUNT, Splash.sharedPreferences.getInt(Constants.LOGIN_COUNT, 0) + 1)
                                else
                                    Splash.sharedPreferencesEditor.putInt(Constants.LOGIN_COUNT, 1)
                                Splash.sharedPreferencesEditor.commit()

                            } catch (e: Exception) {
                                e.printStackTrace()
                            }

                        }
                        // The login model is handed to callHomeMobileVerify before this activity
                        // finishes.
                        CommonServiceCodes.getInstance().callHomeMobileVerify(context, data)
                        if (activity != null)
                            activity!!.finish()
                        // Pops each of the n entries by its id, inclusive. Entries are read
                        // through the activity's manager, but the pop uses the field.
                        for (i in 0 until n) {
                            val fragmentManagers = activity!!.getSupportFragmentManager()
                            val idCount = fragmentManagers.getBackStackEntryAt(i).getId()
                            fragmentManager?.popBackStack(idCount, FragmentManager.POP_BACK_STACK_INCLUSIVE)
                        }

                    } else if (checkNormalLoginValidity == 5) {
                        CommonUtilities.getInstance().displayToastMessage(getContext()?.resources?.getString(R.string.login_suspended), getContext())
                        return
                    } else if (checkNormalLoginValidity == 6) {
                        CommonUtilities.getInstance().displayToastMessage(getContext()?.resources?.getString(R.string.got_married), getContext())
                        return
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getContext()?.resources?.getString(R.string.login_failure), getContext())
                        return
                    }
                } else if (data.ACCOUNTTYPE.equals("Multiple", ignoreCase = true)) {
                    try {
                        val multiUserLogindata = Bundle()
                        // The whole model is passed as a Parcelable under "multiuserlogindetails"
                        // so MultiLoginFragment can list the accounts. Nothing happens when
                        // ACCOUNTDETAILS is null.
                        if (data.ACCOUNTDETAILS != null) {

                            multiUserLogindata.putParcelable("multiuserlogindetails", data as Parcelable)
                            val multiLoginFragment = MultiLoginFragment()
                            multiLoginFragment.setArguments(multiUserLogindata)
                            showFragment(multiLoginFragment)
                            val actionBar = (activity as LoginMainActivity).supportActionBar
                            actionBar?.setTitle(getString(R.string.multiple_title))
                        }
                    } catch (e: Exception) {
                        com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)
                    }

                }
            }
        } catch (e: Exception) {
            // Any exception from the dispatch above is logged here, so a failed response leaves
            // the screen as it was, with the dialog already cancelled.
            com.brinora.utils.ExceptionTrack.getInstance().TrackLog(e)
        }

    }
}
