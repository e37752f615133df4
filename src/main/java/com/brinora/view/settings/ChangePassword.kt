/*
 * Hosts the change-password form; its view model does the work and reports back through the
 * Observer callback. update first dismisses any progress dialog, then shows errors as toasts,
 * closes the screen on a valid response, or shows or hides the progress dialog on request.
 */
package com.brinora.view.settings

import android.os.Bundle
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.banglamatrimony.R
import com.brinora.data.model.CommonParser
import com.brinora.utils.BaseActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.DialogHandler
import com.brinora.utils.ErrorHandler
import com.brinora.utils.ExceptionTrack
import com.brinora.viewmodel.settings.ChangePasswordViewModel
import app.databinding.ChangePasswordLayoutBinding
import java.util.Observable
import java.util.Observer

/**
 * The type Change password.
 */
class ChangePassword : BaseActivity(), Observer {

    /**
     * Created with the activity; onCreate binds it to the layout and makes the activity its
     * observer.
     */
    val viewModel = ChangePasswordViewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            val binding = DataBindingUtil.setContentView(this, R.layout.change_password_layout) as ChangePasswordLayoutBinding
            binding.viewModel = viewModel
            viewModel.addObserver(this)
            setToolbarTitle(getString(R.string.title_activity_changepassword))
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }
    }

    override fun update(o: Observable?, arg: Any?) {
        try {
            CommonUtilities.getInstance().cancelProgressDialog(this)
            if(arg is ErrorHandler) {
                // The error is either text or a string resource id.
                if(arg.error is String)
                    CommonUtilities.getInstance().displayToastMessage(arg.error.toString(), this)
                else
                    CommonUtilities.getInstance().displayToastMessage(getString(arg.error as Int), this)
            }else if (arg is CommonParser) {
                // CommonUtilities decides validity from the response code and error description.
                // On success the activity finishes; otherwise it stays open and shows
                // Constants.errorMessage.
                if (CommonUtilities.getInstance().isServiceResponseValidOrNot(arg.RESPONSECODE, arg.ERRORDESC)) {
                    Toast.makeText(applicationContext, getString(R.string.password_changed_sucessfully), Toast.LENGTH_LONG).show()
                    finish()
                } else {
                    Toast.makeText(applicationContext, Constants.errorMessage, Toast.LENGTH_LONG).show()
                }
            }else if(arg is DialogHandler) {
                if(arg.show)
                    CommonUtilities.getInstance().showProgressDialog(this, arg.message)
                else
                    CommonUtilities.getInstance().cancelProgressDialog(this)
            }
        } catch (ex: Exception) {
            ExceptionTrack.getInstance().TrackLog(ex)
        }

    }
}
