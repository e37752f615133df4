/*
 * Copies the picked date onto the DeleteAccount screen and writes it as text into inputField1.
 */
package app.deleteaccount

import android.app.DatePickerDialog
import android.widget.DatePicker
import com.brinora.view.deleteaccount.DeleteAccount

class DateSetListener(private val deleteAccount: DeleteAccount) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
        deleteAccount.run {
            this@run.year = year
            this@run.month = month
            this@run.day = day

            // Formatted as yyyy-MM-dd with zero-padded month and day
            marriageDate = year.toString() + "-" + ((month + 1).takeUnless { it < 10 }?.toString() ?: "0${month + 1}") + "-" + if (day < 10) "0$day" else day.toString()
            binding!!.inputField1.setText(marriageDate)
        }
    }
}
