/*
 * Counts down 30 seconds in one-second ticks and shows the whole seconds left, so 29,500 ms shows
 * 29. It then calls the view model's finish hook and notifies "resend_otp".
 */
package app.login

import android.os.CountDownTimer
import com.brinora.viewmodel.login.LoginOTPViewModel
import java.util.concurrent.TimeUnit

class OtpResendTimer(val viewModel: LoginOTPViewModel) : CountDownTimer(30000, 1000) {
    override fun onFinish() {
        LoginOTPViewModel.onResendTimerFinished(viewModel)
        viewModel.notifyObservers("resend_otp")

    }

    override fun onTick(millisUntilFinished: Long) {
        viewModel.resendTimerText.set("Didn't get the OTP? Resend OTP in " + TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished) + " seconds")
    }
}
