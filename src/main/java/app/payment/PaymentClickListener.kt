/*
 * Handles taps on buttons from two different adapters. The type decides both how url is cast and
 * which adapter class the stored adapter is cast to, so callers must pass a matching pair.
 */
package app.payment

import android.content.Intent
import android.view.View
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import app.settings.adapters.PrivacySettingsAdapter
import com.brinora.ui.activities.PaymentWebActivity

// type 0 opens the payment page, any other type opens the privacy list
class PaymentClickListener(var activity: RecyclerView.Adapter<*>, var url : Any, var type: Int) : View.OnClickListener {

    override fun onClick(view: View) {


        when (type) {

            0 -> {


                // A type-0 listener needs a PaymentAdapter and a String; any other pair makes the
                // casts throw ClassCastException.
                var secPageUrl = url as String
                (activity as PaymentAdapter).activity.startActivity(Intent((activity as PaymentAdapter).activity, PaymentWebActivity::class.java)
                    .putExtra("pageURL",secPageUrl))
            }
            else ->{

                var button = url as Button
                (activity as PrivacySettingsAdapter).openPrivacyList(button)
            }
        }
    }
}
