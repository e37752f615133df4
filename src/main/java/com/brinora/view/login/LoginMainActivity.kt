/*
 * Sets up the login screen's toolbar and title and puts LoginFragment in its frame once. Screens
 * pushed on the back stack are popped by back, and the title returns to the login text when the
 * stack empties. With nothing left to pop, back opens a yes/no dialog instead of closing the
 * activity.
 */
package com.brinora.view.login

import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import app.login2.LoginFragment
import app.login2.RestartAppOnClickListener
import com.banglamatrimony.R

/**
 * The login screen: hosts LoginFragment in R.id.loginfragment, and the forgot-password and
 * multi-profile screens it opens over it (they set the action bar title; back restores the login
 * title). Back on the login screen itself asks before leaving the app.
 */
class LoginMainActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.main_login)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))
        supportActionBar?.setTitle(R.string.login)
        // Fires after every push or pop. Only an empty stack restores the login title, because
        // pushed screens set their own.
        supportFragmentManager.addOnBackStackChangedListener {
            if (supportFragmentManager.backStackEntryCount == 0) {
                supportActionBar?.setTitle(R.string.login)
            }
        }
        // After a recreation the fragment manager restores the fragments it had. Replacing then
        // would throw away the restored LoginFragment and its state.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction().replace(R.id.loginfragment, LoginFragment()).commit()
        }
    }

    override fun onBackPressed() {
        // Pushed screens are popped one at a time before the exit dialog is ever shown.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
            return
        }
        // "Yes" is handled by RestartAppOnClickListener. "No" has no listener, so it only
        // dismisses the dialog.
        AlertDialog.Builder(this)
            .setMessage(R.string.exit_app_message)
            .setPositiveButton(R.string.yes, RestartAppOnClickListener(this))
            .setNegativeButton(R.string.no, null)
            .show()
    }
}
