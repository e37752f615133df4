/*
 * Drives the OTP sign-in that starts from the login screen. One test checks the first state of the
 * OTP screen. The other asks for an OTP for a member id and mobile number, reads the code from the
 * text the test server recorded, and is refused a wrong code before typing the right one. It then
 * sets a new password and lands on the home screen signed in as that member.
 */
package com.brinora.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.banglamatrimony.R;
import com.brinora.AppTestCase;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.Constants;
import com.brinora.view.login.LoginViaOTP;
import com.brinora.view.login.SetPassword;

import org.junit.Test;

/** Login with an OTP: the screen the login screen opens, the OTP check and the new password. */
public class OtpLoginTest extends AppTestCase {

    /**
     * One box per digit, in order; typeOtp fills all six, so the code typed must be six characters
     * long.
     */
    private static final int[] BOXES = {R.id.otp_first, R.id.otp_second, R.id.otp_third, R.id.otp_fourth, R.id.otp_fifth, R.id.otp_sixth};

    private static Activity openOtpScreen() {
        Activity login = launchApp();
        click(login, R.id.tv_otp);
        return startNext();
    }

    private static void typeOtp(Activity screen, String otp) {
        for (int i = 0; i < BOXES.length; i++) {
            // substring(i, i + 1) takes the i-th character, so a code shorter than BOXES.length
            // throws StringIndexOutOfBoundsException.
            type(screen, BOXES[i], otp.substring(i, i + 1));
        }
    }

    @Test
    public void otpScreenOpensFromLogin() {
        Activity screen = openOtpScreen();

        assertTrue(screen instanceof LoginViaOTP);
        assertEquals(string(R.string.otp_title), ((TextView) view(screen, R.id.tv_otp_action)).getText().toString());
        assertTrue(view(screen, R.id.otp_email).isShown());
        assertTrue(view(screen, R.id.otp_password).isShown());
    }

    @Test
    public void rightOtpLeadsToNewPasswordAndHome() {
        Activity screen = openOtpScreen();
        type(screen, R.id.otp_email, "BRN100001");
        type(screen, R.id.otp_password, "9830000001");
        click(screen, R.id.tv_otp_resend);
        idleUntil("the OTP panel", () -> string(R.string.otp_title1).contentEquals(((TextView) screen.findViewById(R.id.tv_otp_action)).getText()));
        // Strips every non-digit from the recorded text, leaving only the code, e.g. "Your login
        // OTP is 042517." gives "042517".
        String otp = server.lastTextTo("9830000001").replaceAll("\\D", "");
        // Changes only the last digit (0 becomes 1, anything else becomes 0), so the guess keeps
        // six digits but never matches, e.g. 042517 gives 042510.
        String wrong = otp.substring(0, 5) + (otp.charAt(5) == '0' ? "1" : "0");

        assertEquals(string(R.string.error_744), toastAfter(() -> typeOtp(screen, wrong)));
        typeOtp(screen, otp);

        Activity setPassword = start(awaitStartedScreen());
        assertTrue(setPassword instanceof SetPassword);
        type(setPassword, R.id.txt_new_pwd, "fresh123");
        type(setPassword, R.id.txt_confirm_pwd, "fresh123");
        assertEquals(string(R.string.password_changed_sucessfully), toastAfter(() -> click(setPassword, R.id.submitBtn)));
        assertEquals(HomeScreenActivity.class.getName(), awaitStartedScreen().getComponent().getClassName());
        assertEquals("BRN100001", Constants.MATRIID);
    }
}
