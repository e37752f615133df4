/*
 * Runs a two-step account deletion form. The user picks a reason and then a source, and each
 * choice sets the codes and texts that are later passed to DeleteAccountDialog. Both radio groups
 * report to onCheckedChanged, which records reasonCode, sourceCode and reasonSelected. It then
 * calls hideOptionFields, setPromptTexts, showFieldsForOption and clearInputs to reshape the form.
 * Clicks on the date field and on the cancel and delete buttons reach update through the
 * ActionHandler observable bound to the layout, and the date picker writes its result back through
 * dateSetListener. Each source code is chosen from reasonSelected at the moment the source is
 * picked.
 */
package com.brinora.view.deleteaccount

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import android.widget.RadioGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.ProfileFormBinding
import android.app.DatePickerDialog
import android.widget.DatePicker
import app.deleteaccount.DatePickerFragment
import app.deleteaccount.DateSetListener
import app.deleteaccount.DeleteAccountDialog
import app.viewmodel.ActionHandler
import com.banglamatrimony.R
import com.brinora.ui.activities.BaseScreenActivity
import com.brinora.utils.CommonServiceCodes
import com.brinora.utils.CommonUtilities
import com.brinora.utils.Constants
import com.brinora.utils.ExceptionTrack
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Observable
import java.util.Observer

/**
 * Listens to both radio groups, the delete dialog and the click observable, so every form event
 * lands in this one instance.
 */
class DeleteAccount : BaseScreenActivity(), RadioGroup.OnCheckedChangeListener, DeleteAccountDialog.DeleteAccountListener, Observer {

    /**
     * Set in onCreate. Every other method dereferences it with !!, so none of them may run before
     * setContentView has succeeded.
     */
    var binding: ProfileFormBinding? = null
    /**
     * Marriage date parts from the picker, with month stored one-based. Zero in any part means no
     * date has been chosen, which update checks before seeding the picker.
     */
    var year: Int = 0
    var month: Int = 0
    var day: Int = 0
    /**
     * Holds 1 while the other reasons option is chosen and NO_SELECTION (0) otherwise. It picks
     * the source codes in onCheckedChanged and the visible fields in showFieldsForOption.
     */
    private var reasonSelected = NO_SELECTION
    /**
     * Bound as the layout's handler. This activity observes it, so view clicks arrive in update
     * with the clicked View as data.
     */
    private val viewClickObservable = ActionHandler()

    /**
     * Gathered from the radio choices. The codes go to DeleteAccountDialog, while reasonText and
     * sourceText only build the analytics label.
     */
    private var reasonCode = ""
    private var sourceCode = ""
    /**
     * Set by dateSetListener as year-month-day without zero padding, for example 2020-3-7. It is
     * empty until a date is picked and again after clearInputs.
     */
    var marriageDate = ""
    private var reasonComment = ""
    private var otherComment = ""
    private var reasonText = ""
    private var sourceText = ""
    /**
     * This method sets the texts display on the UI
     *
     * @param textType
     */
    private fun setPromptTexts(textType: Int) {
        // A value of 1 relabels all four source views for the other reasons path. Any other value
        // relabels three of them and leaves yourSiteRadio to the caller, which sets it before this
        // call.
        if (textType==1) {
            binding!!.sourceTitle.text = resources.getString(R.string.specifythereason)
            binding!!.yourSiteRadio.text = resources.getString(R.string.prefertosearchlater)
            binding!!.otherSiteRadio.text = resources.getString(R.string.notgettingresponseasexpected)
            binding!!.otherSourceRadio.text = resources.getString(R.string.dontwishtospecify)
        } else {
            binding!!.sourceTitle.text = resources.getString(R.string.selectsource)
            binding!!.otherSiteRadio.text = resources.getString(R.string.throughothersites)
            binding!!.otherSourceRadio.text = resources.getString(R.string.throughothersourse)
        }
    }

    /**
     * Closes the screen and calls the same transition helper that onCreate uses, here with 1
     * instead of 0.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        finish()
        CommonUtilities.getInstance().setTransition(this, 1)
    }

    /**
     * Serves both radio groups and tells them apart by checked id. Ids that match no branch, such
     * as the -1 that RadioGroup reports after clearCheck, do nothing.
     */
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (checkedId) {
            R.id.marriagefixed_radio -> { //Marriage fixed selection
                // The first reason picked reveals the source prompt and its group if both are
                // still gone.
                if(binding!!.sourceTitle.visibility == View.GONE)
                {
                    if(binding!!.sourceRadioGroup.visibility == View.GONE)
                    {
                        binding!!.sourceTitle.visibility = View.VISIBLE
                        binding!!.sourceRadioGroup.visibility = View.VISIBLE
                    }
                }
                if (reasonSelected == 1)// Coming from other reasons: reset the source options
                {
                    reasonSelected = NO_SELECTION
                    // hideOptionFields clears the source group, which forces a fresh source pick
                    // whose code is then chosen with reasonSelected at 0.
                    hideOptionFields()
                }
                // Relabelled here because setPromptTexts with NO_SELECTION leaves yourSiteRadio
                // untouched. The format inserts Constants.LOGIN_DOMAIN_NAME.
                binding!!.yourSiteRadio.text = String.format(getString(R.string.delete_through), Constants.LOGIN_DOMAIN_NAME)
                setPromptTexts(NO_SELECTION)
                // Reason code 6 is sent for marriage fixed and 1 for married. reasonText feeds the
                // analytics label that is built once a source is picked.
                reasonCode = "6"
                reasonText = binding!!.marriageFixedRadio.text.toString()

            }

            // Same steps as the marriage fixed branch, differing only in the reason code and text.
            R.id.married_radio -> { //Married selection
                if(binding!!.sourceTitle.visibility == View.GONE)
                {
                    if(binding!!.sourceRadioGroup.visibility == View.GONE)
                    {
                        binding!!.sourceTitle.visibility = View.VISIBLE
                        binding!!.sourceRadioGroup.visibility = View.VISIBLE
                    }
                }
                if (reasonSelected == 1)// Coming from other reasons: reset the source options
                {
                    reasonSelected = NO_SELECTION
                    hideOptionFields()
                }
                binding!!.yourSiteRadio.text = String.format(getString(R.string.delete_through), Constants.LOGIN_DOMAIN_NAME)
                setPromptTexts(NO_SELECTION)
                reasonCode = "1"
                reasonText = binding!!.marriedRadio.text.toString()
            }

            R.id.otherreasons_radio -> { //Other reasons selection
                if(binding!!.sourceTitle.visibility == View.GONE)
                {
                    if(binding!!.sourceRadioGroup.visibility == View.GONE)
                    {
                        binding!!.sourceTitle.visibility = View.VISIBLE
                        binding!!.sourceRadioGroup.visibility = View.VISIBLE
                    }
                }
                // Set before setPromptTexts runs and before any source code is chosen. clearInputs
                // also discards any date and comments entered under the earlier reason.
                reasonSelected = 1
                setPromptTexts(1)
                hideOptionFields()
                clearInputs()
                if (binding!!.otherReasonsRadio.isChecked) {
                    binding!!.otherReasonsRadio.isChecked = true
                } else {
                    binding!!.otherReasonsRadio.isChecked = false
                }

                reasonCode = "2"
                reasonText = binding!!.otherReasonsRadio.text.toString()
            }

            R.id.yoursite_radio -> { //Selection of through own site option
                showFieldsForOption(1)
                clearInputs()
                // Source codes depend on the reason path. Own site is 3 under other reasons and 1
                // otherwise, other sites is 4 or 6, and other sources is 5 or 2.
                sourceCode = if (reasonSelected == 1) {
                    "3"
                } else {
                    "1"
                }
                sourceText = binding!!.yourSiteRadio.text.toString()
                // The analytics label joins reasonText and sourceText with spaces removed. For
                // example, a reason "Got married" with a source "Other sites" yields
                // "Gotmarried_Othersites".
                CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_delete), reasonText.replace(" ","")+"_"+sourceText.replace(" ",""), resources.getString(R.string.action_enable))
            }

            R.id.othersite_radio -> { //Selection of through other sites option
                showFieldsForOption(2)
                clearInputs()
                sourceCode = if (reasonSelected == 1) {
                    "4"
                } else {
                    "6"
                }

                sourceText = binding!!.otherSiteRadio.text.toString()
                CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_delete), reasonText.replace(" ","")+"_"+sourceText.replace(" ",""), resources.getString(R.string.action_enable))
            }

            R.id.othersource_radio -> { //Selection of through other sources option
                showFieldsForOption(3)
                clearInputs()
                sourceCode = if (reasonSelected == 1) {
                    "5"
                } else {
                    "2"
                }
                sourceText = binding!!.otherSourceRadio.text.toString()
                // Unlike the other two branches, this label also strips apostrophes from the
                // source text.
                CommonServiceCodes.getInstance().sendFATrack(this, resources.getString(R.string.action_delete), reasonText.replace(" ","")+"_"+sourceText.replace(" ","").replace("'",""), resources.getString(R.string.action_enable))
            }
        }
    }

    /**
     * All setup runs in one try block, so an exception skips the remaining steps and is only
     * logged through ExceptionTrack.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        try {
            super.onCreate(savedInstanceState)
            // A date picker restored after recreation, such as rotation, has lost its listener.
            (supportFragmentManager.findFragmentByTag("Date Picker") as? DatePickerFragment)?.setDateSetListener(dateSetListener)
            binding = DataBindingUtil.setContentView(this, R.layout.delete_account)
            binding!!.handler = viewClickObservable
            // Registering as observer is what routes the layout's click events into update.
            viewClickObservable.addObserver(this)
            CommonUtilities.getInstance().setTransition(this, 0)
            val toolbarDataprofile = findViewById<Toolbar>(R.id.toolbar)
            setSupportActionBar(toolbarDataprofile)
            val aBar = supportActionBar
            if (aBar != null) {
                title = Constants.LOGIN_DOMAIN_NAME
                aBar.setDisplayShowTitleEnabled(true)
                aBar.setDisplayHomeAsUpEnabled(true)
                aBar.setHomeButtonEnabled(true)
            }

            binding!!.dateOfMarriageEditText.isFocusable = false//To prevent FORCE KEYBOARD INVOKE
            // Kept clickable so that a tap can still be handled as a click, which opens the picker
            // in update.
            binding!!.dateOfMarriageEditText.isClickable = true
            // Both groups share this activity as their listener; onCheckedChanged tells them
            // apart.
            binding!!.reasonRadioGroup.setOnCheckedChangeListener(this)
            binding!!.sourceRadioGroup.setOnCheckedChangeListener(this)
        } catch (e: Exception) {
            ExceptionTrack.getInstance().TrackLog(e)
        }

    }

    /**
     * Every menu item, including the toolbar's up button, closes the screen through onBackPressed
     * before the default handling runs.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    /**
     * Reset variables and views data
     *
     * Used during the transition on any radio button option selected
     */
    private fun clearInputs() {
        // Zeroing all three date parts makes update treat the date as unset and open the picker on
        // today.
        year = 0
        month = 0
        day = 0
        marriageDate = ""
        reasonComment = ""
        otherComment = ""

        binding!!.dateOfMarriageEditText.setText(marriageDate)
        binding!!.commentEditText.setText("")
        binding!!.otherCommentEditText.setText("")
    }

    /**
     * This method is used to hide the visibility of views used for "Deleted though own site" option
     * and "Deleted though any other site" option
     */
    private fun hideOptionFields() {
        // The source group is cleared only when one of its options is checked. clearCheck then
        // reports to onCheckedChanged with an id that no branch handles.
        if (binding!!.yourSiteRadio.isChecked) {
            binding!!.sourceRadioGroup.clearCheck()
        }

        if (binding!!.otherSiteRadio.isChecked) {
            binding!!.sourceRadioGroup.clearCheck()
        }

        if (binding!!.otherSourceRadio.isChecked) {
            binding!!.sourceRadioGroup.clearCheck()
        }

        // Hides every field that showFieldsForOption can reveal, including the buttons, so no
        // delete action is available until a new source is picked.
        binding!!.dateOfMarriageLabel.visibility = View.GONE
        binding!!.dateOfMarriageEditText.visibility = View.GONE
        binding!!.otherCommentLabel.visibility = View.GONE
        binding!!.otherCommentEditText.visibility = View.GONE
        binding!!.commentLabel.visibility = View.GONE
        binding!!.commentEditText.visibility = View.GONE
        binding!!.actionsLayout.visibility = View.GONE
        binding!!.cancelButton.visibility = View.GONE
        binding!!.deleteButton.visibility = View.GONE
    }

    /**
     * This method is used to display the views based on Radio button selection
     * Inputs for other sections are done here
     *
     * @param option - The Radio button selected option
     */
    private fun showFieldsForOption(option: Int) {
        // The comment field and the buttons appear for every option. The branches below then hide
        // or relabel fields according to the option and the reason path.
        binding!!.commentLabel.visibility = View.VISIBLE
        binding!!.commentEditText.visibility = View.VISIBLE
        binding!!.actionsLayout.visibility = View.VISIBLE
        binding!!.cancelButton.visibility = View.VISIBLE
        binding!!.deleteButton.visibility = View.VISIBLE
        when (option) {
            1 -> {//Deleted from own site option selection
                // reasonSelected 0 means married or marriage fixed, and only this combination asks
                // for a marriage date.
                if (reasonSelected == 0) { // Marriage fixed or Married option selection
                    //Hide the comments option
                    binding!!.otherCommentLabel.visibility = View.GONE
                    binding!!.otherCommentEditText.visibility = View.GONE
                    binding!!.commentLabel.text = resources.getString(R.string.shareyourexperience)
                    //show date picker views
                    binding!!.dateOfMarriageLabel.visibility = View.VISIBLE
                    binding!!.dateOfMarriageEditText.visibility = View.VISIBLE
                } else { // Other reasons option selection
                    //Hide date picker views
                    binding!!.dateOfMarriageLabel.visibility = View.GONE
                    binding!!.dateOfMarriageEditText.visibility = View.GONE
                    binding!!.commentLabel.text = resources.getString(R.string.addcomment)

                }
            }

            // The other comment field appears only for married or marriage fixed. Under other
            // reasons it keeps the gone state that hideOptionFields set when that reason was
            // picked.
            2 -> { // Deleted though other sites option selection

                //Hide date picker views
                binding!!.dateOfMarriageLabel.visibility = View.GONE
                binding!!.dateOfMarriageEditText.visibility = View.GONE
                //Check for Radio button selection
                if (reasonSelected == 0) { // Marriage fixed or Married option selection
                    binding!!.otherCommentLabel.visibility = View.VISIBLE
                    binding!!.otherCommentEditText.visibility = View.VISIBLE
                    binding!!.commentLabel.text = resources.getString(R.string.shareyourexperience)
                } else { // Other reasons option selection
                    binding!!.commentLabel.text = resources.getString(R.string.addcomment)
                }
            }
            3 -> { // Deleted though other sources option selection
                //Hide date picker and other comment views
                binding!!.dateOfMarriageLabel.visibility = View.GONE
                binding!!.dateOfMarriageEditText.visibility = View.GONE
                binding!!.otherCommentLabel.visibility = View.GONE
                binding!!.otherCommentEditText.visibility = View.GONE
                //Check for Radio button selection
                if (reasonSelected == 1) { // Other reasons option selection
                    binding!!.commentLabel.visibility = View.GONE
                    binding!!.commentEditText.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Runs as the DeleteAccountListener callback. This activity hands itself to
     * DeleteAccountDialog as that listener in update.
     */
    override fun onAccountDeleted() {
        CommonUtilities.getInstance().hideSoftKeyboard(this)
        CommonServiceCodes.getInstance().onAccountDelete(this, 2)
        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.yourprofilehasbeendeleted), this)
    }

/**
 * Handles clicks on the marriage date field and the cancel and delete buttons
 *
 */
    override fun update(observable: Observable?, data: Any?) {
        // Only View payloads are handled; anything else the observable sends is ignored.
        if (data is View) {
            when (data.id) {

                R.id.date_of_marriage_editText -> {
                    val datepickerFragment = DatePickerFragment()
                    val calendar = Calendar.getInstance()
                    val bundle = Bundle()
                    // A zero in any part counts as "no date yet", and the picker then opens on
                    // today. clearInputs sets all three to zero. The stored month is one-based and
                    // the picker's zero-based.
                    if (year != 0 && month != 0 && day != 0) {
                        bundle.putInt("year", year)
                        bundle.putInt("month", month - 1)
                        bundle.putInt("day", day)
                    } else {
                        bundle.putInt("year", calendar.get(Calendar.YEAR))
                        bundle.putInt("month", calendar.get(Calendar.MONTH))
                        bundle.putInt("day", calendar.get(Calendar.DAY_OF_MONTH))
                    }
                    datepickerFragment.arguments = bundle
                    datepickerFragment.setDateSetListener(dateSetListener)
                    // This tag must match the one onCreate looks up, so that a picker restored
                    // after recreation gets its listener back.
                    datepickerFragment.show(supportFragmentManager, "Date Picker")
                }

                R.id.cancel_button -> {
                    // Cancel closes the screen without the transition call that onBackPressed
                    // makes.
                    finish()
                }

                R.id.delete_button ->
                {
                    //collect the delete reasons
                    if(binding!!.commentLabel.visibility == View.VISIBLE)
                    {
                        if(binding!!.commentEditText.visibility == View.VISIBLE)
                        {
                            // Comments are read only when both label and field are visible;
                            // otherwise they keep the empty value clearInputs set at the last
                            // source pick. Trimming drops leading and trailing characters up to
                            // space, so all-blank input becomes empty.
                            reasonComment = binding!!.commentEditText.getText()!!.toString().trim { it <= ' ' }
                        }
                    }

                    if(binding!!.otherCommentLabel.visibility == View.VISIBLE)
                    {
                        if(binding!!.otherCommentEditText.visibility == View.VISIBLE)
                        {
                            otherComment = binding!!.otherCommentEditText.getText()!!.toString().trim { it <= ' ' }
                        }
                    }



                    // Without a network connection nothing is sent and only a toast appears.
                    // Otherwise the dialog receives this activity as listener, along with the
                    // collected codes, comments and date.
                    if (CommonUtilities.getInstance().isNetAvailable(this)  )
                    {
                        val instance = DeleteAccountDialog(this, reasonCode, sourceCode, reasonComment, otherComment, marriageDate)
                        instance.show(supportFragmentManager, "Delete Account Dailog")

                    }else
                    {
                        CommonUtilities.getInstance().displayToastMessage(resources.getString(R.string.network_msg), this)
                    }

                }

            }
        }

    }
    companion object {

        /**
         * No radio group selected
         */
        @JvmField
        val NO_SELECTION = 0//No radio group selection
    }

    /**
     * DateSetListener Object to invoke user selected date
     */
    private var dateSetListener = object : DatePickerDialog.OnDateSetListener {
        // The picker month is zero-based and stored plus one. Picking 7 March 2020 arrives as
        // (2020, 2, 7), stores month 3, sets marriageDate to 2020-3-7 and shows 7/3/2020 in the
        // field.
        override fun onDateSet(view: DatePicker, year: Int, month: Int, day: Int) {
            this@DeleteAccount.year = year
            this@DeleteAccount.month = month + 1
            this@DeleteAccount.day = day
            // Parsing the unpadded string with yyyy-MM-dd and formatting it with yyyy-M-d yields
            // the same unpadded year-month-day form, because the parser accepts single-digit
            // months and days.
            val sdf = SimpleDateFormat("yyyy-MM-dd")
            val date = sdf.parse(this@DeleteAccount.year.toString() + "-" + this@DeleteAccount.month + "-" + this@DeleteAccount.day)
            marriageDate = SimpleDateFormat("yyyy-M-d").format(date).toString()
            binding!!.dateOfMarriageEditText.setText(this@DeleteAccount.day.toString() + "/" +this@DeleteAccount. month + "/" + this@DeleteAccount.year);
        }
    }
}
