/*
 * Editor-action listener that calls attemptLogin on the given LoginFragment when the keyboard's
 * Done action fires, returning false so the event still propagates.
 */
package app.login2

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView

class ForgotPasswordEditorListener(val fragment: LoginFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(textView: TextView, id: Int, keyEvent: KeyEvent?): Boolean {
        if (id == EditorInfo.IME_ACTION_DONE) {
            fragment.attemptLogin()
        }
        return false
    }
}
