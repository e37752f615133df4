/*
 * Lets the user add a profile photo from the camera or the gallery, upload it through
 * PaymentViewModel, and then leave the screen by the route the calling flow expects. onCreate
 * registers the activity as an observer of the view model, so button clicks, upload responses and
 * progress changes all arrive in update(). The camera and gallery buttons go through
 * requestMediaPermissions. When permission is granted, the picker is launched with request code 1
 * or 2, and onActivityResult turns the returned image into a one-item upload list. callFrom, read
 * from the intent in initViews, chooses between the registration exit in onBackPressed and
 * returning result 144 to the caller.
 */
package com.brinora.view.nophoto

import android.annotation.SuppressLint
import android.annotation.TargetApi
import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.Toolbar
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil

import app.databinding.AppBarButtonsBindingBase
import listener.ImagePathHelper
import app.listener.UriPathResolver

import com.banglamatrimony.BuildConfig
import com.banglamatrimony.R
import com.brinora.data.database.SharedPreferenceData
import com.brinora.data.model.CommonParser
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.ui.activities.HomeScreenActivity
import com.brinora.ui.activities.RegisterPPActivity
import com.brinora.ui.activities.RegistrationPayment
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.utils.FirebaseAnalyticsOperation
import com.brinora.utils.PermissionsHelper
import com.brinora.utils.ProgressHandler
import com.brinora.utils.TimeElapseUtils

import app.viewmodel.PaymentViewModel

import java.io.File
import java.util.ArrayList
import java.util.Observable
import java.util.Observer
import java.util.Timer
import java.util.concurrent.TimeUnit

class NoPhotoActivity : BaseScreenActivity(), Observer {
    lateinit var binding: AppBarButtonsBindingBase
    var progressDialog: ProgressDialog? = null

    /**
     * Set from the "CallFrom" extra in initViews. 1 means the registration or login-intermediate
     * flow; 0, the default, sets profile_photo and returns result 144 after a successful upload.
     */
    var callFrom: Int = CALL_FROM_NONE
    var selectedImagePath: String? = null
    /**
     * File the camera writes to. It is chosen before the capture is launched and saved across
     * recreation, so onActivityResult can still find it.
     */
    var cameraImagePath: String? = null
    var backPressed = false
    /**
     * Bound to the layout as its view model. After onCreate adds this activity as its observer, it
     * reports clicks, upload responses and progress to update().
     */
    var uploadObservable = PaymentViewModel()
    var timer: Timer? = Timer()

    companion object {
        // Value callFrom keeps when the intent carries no "CallFrom" extra.
        const val CALL_FROM_NONE = 0
    }

    /**
     * Type 1 asks for the camera plus the photo-read permission, and below API 33 the write
     * permission as well. Type 2 asks only for the storage permissions. The helper's callback
     * passes the same type to the success or failure handler.
     */
    fun requestMediaPermissions(type: Int) {
        try {
            // Android 13 (API 33) replaced READ_EXTERNAL_STORAGE with the narrower
            // READ_MEDIA_IMAGES for reading photos, and no longer grants WRITE_EXTERNAL_STORAGE.
            val permission = if (Build.VERSION.SDK_INT >= 33) android.Manifest.permission.READ_MEDIA_IMAGES else android.Manifest.permission.READ_EXTERNAL_STORAGE
            val writePermission = if (Build.VERSION.SDK_INT >= 33) null else android.Manifest.permission.WRITE_EXTERNAL_STORAGE
            // Worked case: on API 33, type 1 gives [CAMERA, READ_MEDIA_IMAGES]. On API 32 it gives
            // [CAMERA, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE]. listOfNotNull drops the
            // write entry only where it is null, that is, from 33 up.
            val permissions = when(type) {
                1 -> {  //Camera
                    listOfNotNull(
                        android.Manifest.permission.CAMERA,
                        permission,
                        writePermission
                    ).toTypedArray()
                }
                2 -> {  //Gallery
                    listOfNotNull(
                        permission,
                        writePermission
                    ).toTypedArray()
                }
                else -> null
            }
            PermissionsHelper.getInstance().requestPermissions(this, permissions) {
                if (it) onRequestPermissionsSuccess(type) else onRequestPermissionsFail(type)
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
    /**
     * Launches the picker for the granted type, using request codes 1 and 2, which are the codes
     * onActivityResult matches on.
     */
    private fun onRequestPermissionsSuccess(type: Int) {
        try {
            when (type) {
                1 -> {
                    val fileName = "Profilepic"
                    val extension = ".png"
                    val photopath = CommonUtilities.getInstance().getGalleryDirectoryPath(this)
                    // A name such as <gallery dir>Profilepic<millis>.png keeps each capture in its
                    // own file. It goes into the field before launch because onActivityResult
                    // reads the path from here, not from the result intent.
                    cameraImagePath = photopath + fileName + System.currentTimeMillis() + extension
                    val ii = Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE)
                    // The camera app receives a content URI from the FileProvider whose authority
                    // is the application id plus ".provider". getUriForFile throws if the file
                    // lies outside that provider's configured paths; the catch then logs the error
                    // and nothing is launched.
                    val contentUri = FileProvider.getUriForFile(this, BuildConfig.APPLICATION_ID + ".provider", File(cameraImagePath))
                    ii.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, contentUri)
                    startActivityForResult(ii, 1)
                }
                2 -> {
                    val galleryIntent = Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI)
                    startActivityForResult(galleryIntent, 2)
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
    /**
     * Explains why the permission is needed. OK hands off to requestPermissionSetting, and Cancel
     * just closes the dialog. Types other than 1 and 2 show nothing.
     */
    private fun onRequestPermissionsFail(type: Int) {
        try {
            when(type) {
                1 -> {
                    AlertDialog.Builder(this).setMessage(getString(R.string.storage_camera_permission))
                        .setPositiveButton(getString(R.string.ok)) { _, which ->
                            CommonUtilities.getInstance().requestPermissionSetting(this)
                        }
                        .setNegativeButton(getString(R.string.Cancel)) { _, which ->

                        }.show()
                }
                2 -> {
                    AlertDialog.Builder(this).setMessage(getString(R.string.storage_permission))
                        .setPositiveButton(getString(R.string.ok)) { _, which ->
                            CommonUtilities.getInstance().requestPermissionSetting(this)
                        }
                        .setNegativeButton(getString(R.string.Cancel)) { _, which ->

                        }.show()
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
    /**
     * First handles the camera (1) and gallery (2) results. Then, in a separate check, it handles
     * request 300 with result 201.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        try {
            when {
                // 0 is Activity.RESULT_CANCELED, so a cancelled capture or pick does nothing, and
                // super is not called for it.
                resultCode == 0 -> {
                }
                requestCode == 2 && resultCode == Activity.RESULT_OK -> {
                    // Starts the elapsed-time track for the mobile-upload label. Only the gallery
                    // branch starts it.
                    TimeElapseUtils.getInstance(this).trackStart(getString(R.string.label_Upload_From_Mobile), TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Manage_Photo), getString(R.string.label_Upload_From_Mobile), getString(R.string.label_Upload_From_Mobile)))
                    // A gallery pick resolves the path and uploads it as the camera branch does.
                    // data!! throws when no intent is returned, and the catch below absorbs that.
                    selectedImagePath = UriPathResolver.resolvePath(this, data!!.data)
                    val fileList = ArrayList<String>()
                    // prepareUploadPath turns the resolved path into the single entry of the
                    // upload list. The server's answer comes back through update() as a
                    // CommonParser.
                    fileList.add(ImagePathHelper.getInstance().prepareUploadPath(this, selectedImagePath))
                    uploadObservable.uploadImages(fileList)
                }
                requestCode == 1 && resultCode == Activity.RESULT_OK ->{
                    // Copies the path chosen before launching the camera, kept in the saved state
                    // if the activity was recreated in between.
                    selectedImagePath = cameraImagePath?.let { cameraImagePath }
                    val fileList = ArrayList<String>()
                    fileList.add(ImagePathHelper.getInstance().prepareUploadPath(this, selectedImagePath))
                    uploadObservable.uploadImages(fileList)
                }
                else -> super.onActivityResult(requestCode, resultCode, data)
            }
            val ccallfrom = callFrom
            when {
                // Request 300 returning 201 is handled like a 200 upload response in update().
                // callFrom 1 leaves through onBackPressed; callFrom 0 sets profile_photo and
                // result 144. Any other callFrom value only finishes.
                requestCode == 300 && resultCode == 201 -> {
                    when (ccallfrom) {
                        1 -> //From Registration and login intermediate
                            onBackPressed()
                        0 -> {
                            Constants.profile_photo = 1
                            setResult(144)
                        }
                    }
                    finish()
                    Constants.ADDON_SEPERATE=false
                }
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }
    /**
     * In the registration flow (callFrom 1), opens the next screen: RegisterPPActivity when
     * HIDESETPPFLAG is 0, otherwise RegistrationPayment if the payment page is enabled, else
     * HomeScreenActivity. Every path then finishes with transition 1, the counterpart of
     * setTransition(this, 0) in onCreate.
     */
    @SuppressLint("OverrideAbstract")
    override fun onBackPressed() {
        try {
            if (callFrom == 1) {
                if (Constants.HIDESETPPFLAG == 0) {
                    startActivity(Intent(applicationContext, RegisterPPActivity::class.java));
                } else {
                    val entryIntent = if (CommonUtilities.getInstance().isPaymentPageEnable())
                        Intent(applicationContext, RegistrationPayment::class.java)
                    else
                        Intent(applicationContext, HomeScreenActivity::class.java)
                    startActivity(entryIntent)
                }
            }
            finish()
            CommonUtilities.getInstance().setTransition(this, 1)
            backPressed = true
            Constants.ADDON_SEPERATE=false

        } catch (e: Exception) {
            e.message
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // Restores the capture path saved in onSaveInstanceState, so a camera result that
            // arrives after the activity was recreated still uploads the right file.
            cameraImagePath = savedInstanceState?.getString("cameraImagePath")
            binding = DataBindingUtil.setContentView(this, R.layout.mvvm_activity_nophoto)
            binding.setViewModel(uploadObservable)
            // From here on, clicks, upload responses and progress events from the view model are
            // delivered to update().
            uploadObservable.addObserver(this)
            CommonUtilities.getInstance().overrideFonts(this, window.decorView.rootView)
            CommonUtilities.getInstance().setTransition(this, 0)
            setSupportActionBar(binding.appbarParent.findViewById<Toolbar>(R.id.toolbar))
            supportActionBar?.let {
                it.setDisplayHomeAsUpEnabled(true)
                it.setHomeButtonEnabled(true)
                it.setDisplayShowTitleEnabled(false)
                binding.appbarParent.findViewById<TextView>(R.id.toolbar_title).text = getString(R.string.add_photo_caps)
            }
            // initViews is what sets callFrom, so anything before this line still sees
            // CALL_FROM_NONE.
            initViews()
            // Created after initViews. update() shows and hides this same dialog when a
            // ProgressHandler arrives.
            progressDialog = ProgressDialog(this)
            progressDialog!!.setCancelable(false)
            progressDialog!!.isIndeterminate = true
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * In the registration flow, the back key is consumed with a toast, so this step cannot be left
     * by back. In other flows it runs onBackPressed and then still passes the event on to super.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        when (keyCode) {
            KeyEvent.KEYCODE_BACK -> {
                if (callFrom == 1) {
                    CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.reg_goback), this@NoPhotoActivity)
                    return true
                }
                onBackPressed()
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Written on every save, null included, and read back in onCreate.
        outState.putString("cameraImagePath", cameraImagePath)
    }

    override fun onStop() {
        super.onStop()
        // To stop the timmer atlast
        if (timer != null) {
            timer!!.cancel()
            timer!!.purge()
            // Clearing the field makes a later onStop skip the cancel.
            timer = null
        }
    }
    // To initialize the variable
    fun initViews() {
        try {
            CommonUtilities.getInstance().setTextViewDrawableColor(this, binding.cancelButton, R.color.colorAccent)
            // Chooses the placeholder image from the stored "Gender" value. "1" and "2" each set
            // an image, and "2" also shows the text view; any other value keeps the layout's
            // defaults.
            if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").equals("1", ignoreCase = true)) {
                binding.imageView.setImageResource(2131231337)
            } else if (SharedPreferenceData.getInstance().getDataInSharedPreferences(this, "Gender").equals("2", ignoreCase = true))
            {   binding.imageView.setImageResource(2131231003)
                binding.text.visibility = View.VISIBLE}

            // Read here rather than in onCreate; every later check on callFrom depends on this
            // value.
            callFrom = intent.getIntExtra("CallFrom", CALL_FROM_NONE)

            val intermediate = intent.getBooleanExtra("LoginIntermediate", false)
            if (callFrom == 1) {
                // The screen-view event is sent only in the registration flow.
                FirebaseAnalyticsOperation.getFireBaseInstance().sendScreenData(this, resources.getString(R.string.screen_regphoto))
            }
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }
    }

    /**
     * Dispatches on the type of the notification: a clicked View, a CommonParser upload response,
     * a ProgressHandler show/hide flag, or an ErrorHandler, which gets no action.
     */
    @SuppressLint("SetTextI18n")
    @TargetApi(Build.VERSION_CODES.KITKAT)
    override fun update(o: Observable?, arg: Any?) {
        if (arg is android.view.View) {
            // While offline, all three buttons, do-it-later included, are blocked with a toast.
            if (!CommonUtilities.getInstance().isNetAvailable(this)) {
                CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), this)
                return
            }
            val btn = arg
            when (btn.id) {
                R.id.doitlater -> {
                    if (callFrom == 1) {
                        CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_regphoto, R.string.action_regphskip, R.string.screen_regphoto)
                    }
                    onBackPressed()
                }
                R.id.btnUploadCamera -> {
                    // The analytics event is sent right after the permission request starts,
                    // whatever the user then grants.
                    requestMediaPermissions(1)
                    if (callFrom == 1) {
                        CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_regphoto, R.string.action_regphotocamera, R.string.screen_regphoto)
                    }
                }
                R.id.btnUploadGallery -> {
                    requestMediaPermissions(2)
                    if (callFrom == 1) {
                        CommonServiceCodes.getInstance().sendFATrack(this, R.string.screen_regphoto, R.string.action_regphotomobile, R.string.screen_regphoto)
                    }
                }
            }
        }else  if (arg is CommonParser) {
            // RESPONSECODE is compared as text. "200" ends the screen like the 300/201 result in
            // onActivityResult and adds a success toast. Any other code shows ERRORDESC and keeps
            // the screen open.
            val uploadImageParser = arg as CommonParser?

            if (uploadImageParser!!.RESPONSECODE.equals("200", ignoreCase = true)) {
                when (callFrom) {
                    1 //From Registration and login intermediate
                    -> onBackPressed()
                    0 -> {
                        Constants.profile_photo = 1
                        setResult(144)
                    }
                }
                CommonUtilities.getInstance().displayToastMessage("Photo Uploaded successfully", this)
                finish()
                Constants.ADDON_SEPERATE=false
            } else
                CommonUtilities.getInstance().displayToastMessage(uploadImageParser.ERRORDESC, this)
        }else if (arg is ProgressHandler) {
            // showHide true shows the non-cancelable dialog with an uploading message; false
            // dismisses it.
            if ((arg as ProgressHandler).showHide) {
                progressDialog!!.setMessage("Uploading Image...")
                progressDialog!!.show()
            } else {
                progressDialog?.dismiss()
                progressDialog?.cancel()
            }
        } else if (arg is ErrorHandler) {
        }
    }
}
