/*
 * Holds data-bound text fields for the screen and forwards every click as the clicked View. Each
 * OTP digit sits in its own field, so observers read all six to put the code together.
 */
package com.brinora.viewmodel.login

import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import java.util.Observable

/**
 * State of the log-in-by-OTP screen: the six OTP digits, the e-mail and password fields and the
 * texts around them. Clicks are passed on to the observers.
 */
class LoginOTPViewModel : Observable() {
    @JvmField val otpFirst = ObservableField<String>()
    @JvmField val otpSecond = ObservableField<String>()
    @JvmField val otpThird = ObservableField<String>()
    @JvmField val otpFourth = ObservableField<String>()
    @JvmField val otpFifth = ObservableField<String>()
    @JvmField val otpSixth = ObservableField<String>()
    @JvmField val emailText = ObservableField<String>()
    @JvmField val passwordText = ObservableField<String>()
    @JvmField val hintText = ObservableField<String>()
    @JvmField val footerText = ObservableField<String>()
    @JvmField val actionText = ObservableField<String>()
    @JvmField val captionEnabled = ObservableBoolean()
    /** The resend prompt under the OTP boxes, counting down until a new OTP may be asked for. */
    @JvmField val resendTimerText = ObservableField<String>()

    /**
     * One handler serves all the screen's buttons; observers tell them apart by the View they
     * receive.
     */
    fun onClick(view: View) {
        setChanged()
        notifyObservers(view)
    }

    companion object {
        /** Marks the model changed, so the notice that the resend wait is over reaches the observers. */
        @JvmStatic
        fun onResendTimerFinished(viewModel: LoginOTPViewModel) {
            // This only flags the change. Nothing is sent until a later notifyObservers call on
            // this model.
            viewModel.setChanged()
        }
    }
}
