/*
 * Collects birth details, asks the view model to generate a horoscope, and reacts to what the
 * model reports. onCreate fills the spinners and, when online, asks for the profile's stored data.
 * That data comes back through update as a HoroscopeGenerationModel and fills the form. generate
 * builds the parameter list, taking the date of birth from the stored data while it is kept and
 * from the spinners otherwise. The generation result comes back through update as a CommonParser
 * or an ErrorHandler, and every notification hides the progress bar.
 */
package com.brinora.view.editprofile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.databinding.DataBindingUtil
import app.databinding.HoroscopeGenerationBinding
import app.ui.dialog.DialogActionListener
import base.ActivityContextHolder
import com.banglamatrimony.R
import com.brinora.data.model.CommonParser
import com.brinora.data.model.HoroscopeGenerationModel
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ErrorHandler
import com.brinora.viewmodel.editprofile.HoroscopeGenrationViewModel
import java.util.ArrayList
import java.util.Calendar
import java.util.Locale
import java.util.Observable
import java.util.Observer

/**
 * Generates the member's horoscope from the date, time and place of birth and the chart style
 * (opened from the profile page, the dashboard and the communication history, "CallFrom"). It
 * answers RESULT_OK with "horoGeneratedFlag" once a horoscope was generated.
 */
class HoroscopeGenration : ActivityContextHolder(), View.OnClickListener, Observer {

    lateinit var binding: HoroscopeGenerationBinding
    /**
     * A plain field rather than a property, so callers outside Kotlin can reach it directly.
     */
    @JvmField val viewModel = HoroscopeGenrationViewModel()
    /** Set once the server has generated the horoscope. */
    @JvmField var HoroscopeGenerated = false
    /**
     * The profile's stored birth data. While it is non-null, its date of birth is used instead of
     * the date spinners.
     */
    private var model: HoroscopeGenerationModel? = null

    /**
     * Only used as spinner labels. dateOfBirth uses the selected position, so these texts never
     * reach the server.
     */
    private val months = arrayOf("Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug", "Sep", "Oct", "Nov", "Dec")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.horoscope_generationnew)
        binding.setViewModel(viewModel)
        binding.setClickHandler(this)
        viewModel.addObserver(this)
        viewModel.progress.set("0")
        val year = Calendar.getInstance().get(Calendar.YEAR)
        fill(binding.spinner1, (1..31).map { it.toString() })
        fill(binding.spinner5, months.toList())
        // Years from 18 to 80 years back, newest first. For current year Y that is Y-18 down to
        // Y-80, 63 entries.
        fill(binding.spinner6, (year - 18 downTo year - 80).map { it.toString() })
        // Zero-padded so the hour and minute always have two digits.
        fill(binding.spinner2, (1..12).map { String.format(Locale.ROOT, "%02d", it) })
        fill(binding.spinner4, (0..59).map { String.format(Locale.ROOT, "%02d", it) })
        fill(binding.spinner3, listOf("AM", "PM"))
        binding.resultText6.text = getString(R.string.horoscope_chart_south)
        if (CommonUtilities.getInstance().isNetAvailable(this)) {
            binding.progressBar.visibility = View.VISIBLE
            // The progress bar stays until update receives this answer.
            viewModel.showDefaultHoroscopeData()
        } else {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
        }
    }

    private fun fill(spinner: Spinner, values: List<String>) {
        spinner.adapter = ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, values)
    }

    override fun onClick(v: View) {
        when (v) {
            binding.saveButton -> generate()
            binding.cancelButton -> onBackPressed()
            // The date of birth shown from the profile can be changed with the date spinners.
            binding.iconImage2 -> {
                // Dropping the stored data makes dateOfBirth read the spinners instead.
                model = null
                binding.setModel(null)
            }
            // resultText3 is the country and resultText5 the city, and generate requires both;
            // resultText4 may stay empty.
            binding.resultText3, binding.resultText4, binding.resultText5 -> askPlace(v as TextView)
            binding.resultText6 -> {
                val styles = arrayOf(getString(R.string.horoscope_chart_south), getString(R.string.horoscope_chart_north))
                AlertDialog.Builder(this).setTitle(R.string.chart_style)
                    .setItems(styles) { _, which -> binding.resultText6.text = styles[which] }.show()
            }
        }
    }

    /**
     * Opens a text box pre-filled with the current value. OK writes the trimmed text back, and
     * cancel leaves it as it was.
     */
    private fun askPlace(target: TextView) {
        val input = EditText(this)
        input.setText(target.text)
        AlertDialog.Builder(this).setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ -> target.text = input.text.toString().trim() }
            .setNegativeButton(android.R.string.cancel, null).show()
    }

    /**
     * Stored data gives YEARS-MONTHS-DAYS exactly as received. The spinners give a padded form:
     * year item Y with month position 2 and day position 4 gives "Y-03-05".
     */
    private fun dateOfBirth(): String {
        val selected = model?.VALUE?.DOB?.USER_SELECTED
        return if (selected != null) {
            selected.YEARS + "-" + selected.MONTHS + "-" + selected.DAYS
        } else {
            String.format(Locale.ROOT, "%s-%02d-%02d", binding.spinner6.selectedItem,
                binding.spinner5.selectedItemPosition + 1, binding.spinner1.selectedItemPosition + 1)
        }
    }

    private fun generate() {
        val country = binding.resultText3.text.toString().trim()
        val city = binding.resultText5.text.toString().trim()
        if (country.isEmpty() || city.isEmpty()) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.horoscope_place_missing), this)
            return
        }
        if (!CommonUtilities.getInstance().isNetAvailable(this)) {
            CommonUtilities.getInstance().displayToastMessage(getString(R.string.network_msg), this)
            return
        }
        // The service expects this order: member id, date of birth, time, country, resultText4,
        // city, and the chart style as shown on screen.
        val params = ArrayList<String>()
        params.add(Constants.MATRIID)
        params.add(dateOfBirth())
        // Spinner values 07, 05 and PM give "07:05 PM".
        params.add(binding.spinner2.selectedItem.toString() + ":" + binding.spinner4.selectedItem + " " + binding.spinner3.selectedItem)
        params.add(country)
        params.add(binding.resultText4.text.toString().trim())
        params.add(city)
        params.add(binding.resultText6.text.toString())
        viewModel.generateHoroscope(params)
    }

    override fun update(o: Observable?, arg: Any?) {
        binding.progressBar.visibility = View.GONE
        when (arg) {
            is HoroscopeGenerationModel -> {
                model = arg
                binding.setModel(arg)
            }
            is CommonParser -> {
                if ("200" == arg.RESPONSECODE) {
                    // The flag is set before the dialog so that onBackPressed also reports the
                    // success. The dialog cannot be cancelled, so it ends only through OK, which
                    // returns the result and closes the screen.
                    HoroscopeGenerated = true
                    AlertDialog.Builder(this).setMessage(arg.ERRORDESC).setCancelable(false)
                        .setPositiveButton(android.R.string.ok) { _, _ ->
                            setResult(Activity.RESULT_OK, Intent().putExtra("horoGeneratedFlag", HoroscopeGenerated))
                            finish()
                        }.show()
                } else {
                    // The place could not be used: the member may ask the service for help.
                    val dialog = AlertDialog.Builder(this).setMessage(arg.ERRORDESC)
                        .setPositiveButton(android.R.string.ok, null)
                        .setNeutralButton(R.string.contact_us, null).show()
                    // AlertDialog creates its buttons only when shown, so the neutral listener is
                    // attached after show(). It replaces the default listener and is given the
                    // dialog.
                    dialog.getButton(AlertDialog.BUTTON_NEUTRAL).setOnClickListener(DialogActionListener(this, dialog, 0))
                }
            }
            is ErrorHandler -> CommonUtilities.getInstance().displayToastMessage(getString(arg.error as Int), this)
        }
    }

    override fun onBackPressed() {
        // Leaving with back still reports a generated horoscope to the caller.
        if (HoroscopeGenerated) {
            setResult(Activity.RESULT_OK, Intent().putExtra("horoGeneratedFlag", true))
        }
        super.onBackPressed()
    }
}
