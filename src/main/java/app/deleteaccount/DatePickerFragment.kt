/*
 * Shows a date picker dialog that opens on the year, month and day given in its arguments and only
 * allows dates from one year before today to one year after. setArguments must be called with a
 * Bundle holding those keys, and setDateSetListener must be called before the dialog is built,
 * because onCreateDialog reads both fields. The chosen date goes to the listener.
 */
package app.deleteaccount

import android.app.DatePickerDialog
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.widget.DatePicker
import androidx.fragment.app.DialogFragment
import java.util.Calendar

class DatePickerFragment : DialogFragment() {

    /**
     * This field shadows the fragment's own context and is filled in onAttach, which runs before
     * onCreateDialog.
     */
    private var context: Context? = null
    private var dateSetListener: DatePickerDialog.OnDateSetListener? = null
    private var year: Int = 0
    private var month: Int = 0
    private var day: Int = 0
    private var minCalendar: Calendar? = null
    private var maxCalendar: Calendar? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        this.context = context
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = DatePickerDialog(context!!, dateSetListener, year, month, day)

        // Blocks focus for the picker's child views, so its fields cannot be typed into.
        dialog.datePicker.descendantFocusability = DatePicker.FOCUS_BLOCK_DESCENDANTS

        /*------- To set maximum date to 1 year from current date --------*/
        maxCalendar = Calendar.getInstance()
        // Keeps today's month, day and time of day and adds one to the year. Under the default
        // lenient Calendar, a leap-day today rolls forward to the first of March.
        maxCalendar!!.set(maxCalendar!!.get(Calendar.YEAR) + 1, maxCalendar!!.get(Calendar.MONTH), maxCalendar!!.get(Calendar.DAY_OF_MONTH))
        val maxDateTime = maxCalendar!!.timeInMillis

        /*------- To set minimum date to 1 year before current date --------*/
        minCalendar = Calendar.getInstance()
        minCalendar!!.set(minCalendar!!.get(Calendar.YEAR) - 1, minCalendar!!.get(Calendar.MONTH), minCalendar!!.get(Calendar.DAY_OF_MONTH))
        val minDateTime = minCalendar!!.timeInMillis

        dialog.datePicker.minDate = minDateTime
        dialog.datePicker.maxDate = maxDateTime

        return dialog
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    fun setDateSetListener(listener: DatePickerDialog.OnDateSetListener) {
        dateSetListener = listener
    }

    override fun setArguments(args: Bundle?) {
        super.setArguments(args)
        // The Bundle must not be null. Keys that are missing read as 0, and month is zero-based,
        // as DatePickerDialog expects.
        this.year = args!!.getInt("year")
        this.month = args.getInt("month")
        this.day = args.getInt("day")
    }
}
