/*
 * Handles a dialog button click by dispatching on action, and the casts require target and payload
 * to match it. Action 0 needs a HoroscopeGenration target and a Dialog payload; any other action
 * needs a MemberShipInfo target and a String key, and a mismatch throws ClassCastException when
 * the button is clicked.
 */
package app.ui.dialog

import android.app.Dialog
import android.content.Intent
import android.view.View

import base.ActivityContextHolder

import com.banglamatrimony.R
import com.brinora.ui.activities.ContactActivity
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.view.editprofile.HoroscopeGenration
import com.brinora.view.payment.MemberShipInfo
import com.brinora.view.payment.Payment_Cards_new

class DialogActionListener(val target: ActivityContextHolder, val payload:Any, val action: Int):View.OnClickListener  {
    override fun onClick(v: View?) {
        when(action){
            // 0: open the contact screen from the horoscope dialog; any other action: add-on payment
            0 -> (target as HoroscopeGenration).let{
                    val dialog=payload as Dialog
                    it.startActivity(Intent(it, ContactActivity::class.java))
                    // The contact screen is started before the dialog is dismissed.
                    dialog.dismiss()

                }

            else -> (target as MemberShipInfo).let{

                    val key = payload as String
                    if (CommonUtilities.getInstance().isNetAvailable(it)) {
                        // This global flag is set before getPayBundle reads it, and it stays true
                        // after this click.
                        Constants.ADDON_SEPERATE = true
                        val intent= Intent(it.applicationContext, Payment_Cards_new::class.java)
                        intent.putExtra("payBundle", it.getPayBundle(key, Constants.ADDON_SEPERATE))
                        it.startActivity(intent)
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(it.resources.getString(R.string.network_msg), it)
                    }

                }
        }
    }

}
