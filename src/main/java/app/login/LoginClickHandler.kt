package app.login

import android.view.View
import com.banglamatrimony.R

/**
 * @LoginClickHandler handles click in Login Flow.
 */
class LoginClickHandler {

    /**
     * Must be set before any click is handled, or handleClick throws a NullPointerException.
     */
    var listener: ClickActions? = null


    interface ClickActions {
         fun onSignUpClicked()
         fun onLogInClicked()
         fun onSkipClicked()

    }

    /**
     * Dispatches the click to the listener according to the view's id.
     * @param view the clicked view
     */
    fun handleClick(view: View){

        // Clicks from views with other ids are ignored.
        when(view.id){
            R.id.tv_skip ->{
                listener!!.onSkipClicked()
            }
            R.id.tv_signUp ->{
                listener!!.onSignUpClicked()

            }
            R.id.txt_logIn ->{
                listener!!.onLogInClicked()

            }
        }
    }


}
