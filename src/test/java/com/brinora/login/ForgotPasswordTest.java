/*
 * Drives the forgot-password form, which opens inside the login activity itself (its action bar
 * title changes, and Back restores it), through an empty submit, a registered address and an
 * unknown one.
 */
package com.brinora.login;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import androidx.appcompat.app.AppCompatActivity;

import com.banglamatrimony.R;
import com.brinora.AppTestCase;
import com.google.android.material.textfield.TextInputLayout;

import org.junit.Test;

/** Forgot password, opened from the login screen: the server's answer is shown. */
public class ForgotPasswordTest extends AppTestCase {

    @Test
    public void forgotPasswordShowsTheServersAnswer() {
        Activity login = launchApp();
        click(login, R.id.tv_forgot);
        assertEquals(string(R.string.forgot_password_title), ((AppCompatActivity) login).getSupportActionBar().getTitle());

        click(login, R.id.btn_forgotpwd_submit);
        // An empty submit sets an error on the text input layout rather than showing a toast.
        assertEquals(string(R.string.emptyemailid), ((TextInputLayout) view(login, R.id.txt_forgotpwd_layout)).getError());

        type(login, R.id.txt_forgotpwd, "arun.das@example.com");
        // The registered and the unknown address each get their own toast.
        assertEquals(string(R.string.error_resetpwd), toastAfter(() -> click(login, R.id.btn_forgotpwd_submit)));

        type(login, R.id.txt_forgotpwd, "nobody@example.com");
        assertEquals(string(R.string.error_invalidemail), toastAfter(() -> click(login, R.id.btn_forgotpwd_submit)));

        // Back leaves the form without leaving the activity, so the same activity's title returns
        // to the login string.
        login.onBackPressed();
        idle();
        assertEquals(string(R.string.login), ((AppCompatActivity) login).getSupportActionBar().getTitle());
    }
}
