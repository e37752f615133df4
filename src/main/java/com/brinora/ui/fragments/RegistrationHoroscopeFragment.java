/*
 * Runs one registration screen that collects horoscope and birth-place details, keeping every
 * answer in static fields of Constants and in a few static fields of this class, so the answers
 * outlive the view when it is rebuilt. onCreateView binds the views and sends their clicks to
 * onClick, then populateFields restores texts and button states from those statics and calls
 * validateAndNavigate, which asks the host activity, through HoroscopeNavigationListener, to open
 * the picker for the first value still missing. The time of birth is entered in place through a
 * TimePickerPopup that slides up from the bottom of the screen. The continue button sends
 * analytics, builds two JSON payloads and posts them with Retrofit, and onReceiveResult opens the
 * next activity and clears the horoscope statics when the reply's response code is "200". onAttach
 * has to run before onCreateView, because the context and listener it stores are used by almost
 * every method.
 */
package com.brinora.ui.fragments;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.appsflyer.AppsFlyerLib;
import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.ui.activities.IdVerification;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;
import com.brinora.utils.TimeElapseUtils;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;
import com.google.android.material.textfield.TextInputLayout;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import app.network.TimePickerPopup;
import app.network.ResponseListener;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;

public final class RegistrationHoroscopeFragment extends Fragment implements ResponseListener, View.OnClickListener {
    /**
     * Static answer to the suddha question: it starts at "0", the suddha yes button sets "1" and
     * the no button sets "2", and it is sent as "Suthajatakam". After clearHoroscopeConstants it
     * holds "", which matches none of the "0", "1" or "2" checks in populateFields, so the suddha
     * section then falls into the hidden branch.
     */
    public static String suthajatakamValue = "0";
    public TextView suddhaLabel;
    public TextView doshamLabel;
    public ScrollView scrollView;
    public EditText starEdit;
    public EditText raasiEdit;
    public EditText timeOfBirthEdit;
    public EditText gothraSelectEdit;
    public EditText gothraEdit;
    public EditText doshamEdit;
    public EditText countryEdit;
    public EditText stateEdit;
    public EditText chartStyleEdit;
    public EditText cityEdit;
    public LinearLayout suddhaLayout;
    public LinearLayout doshamLayout;
    /**
     * Set in onAttach and null before it, so views and helpers that read it must only be touched
     * after attach.
     */
    public Context context = null;
    public Button suddhaYesButton;
    public Button suddhaNoButton;
    public Button doshamYesButton;
    public Button doshamNoButton;
    public Button doshamDontButton;
    public Button continueButton;
    public TextInputLayout gothraInputLayout;
    public TextInputLayout starInputLayout;
    public TextInputLayout doshamInputLayout;
    public TextInputLayout raasiInputLayout;
    public TextInputLayout gothraSelectLayout;
    public TextInputLayout chartStyleInputLayout;
    public TextInputLayout countryInputLayout;
    public TextInputLayout stateInputLayout;
    public TextInputLayout cityInputLayout;
    public TextInputLayout timeInputLayout;
    public TextView headingView;
    /**
     * Null until showTimePicker first runs. Each later call replaces it with a newly built popup,
     * so it always refers to the most recent popup.
     */
    public TimePickerPopup timePickerPopup;
    /**
     * Static wheel positions last reported by onTimeChanged. A new popup built by showTimePicker
     * starts from them once hasSavedTime is true, so the wheels reopen where the user left them.
     */
    public static int initialHour;
    public static int initialMinute;
    public static int initialSecond;
    public static boolean hasSavedTime;
    /**
     * Static dosham answer: the yes, no and don't-know buttons set "1", "2" and "3". "0" is the
     * untouched value, and validateAndNavigate and the continue handler both read "0" as not yet
     * answered.
     */
    public static String doshamChoice = "0";
    public ApiServices apiServices = null;
    public String serviceErrorMessage;
    /**
     * Handed to RetrofitConnect as the ResponseListener, so replies to postHoroscopeDetails come
     * back to onReceiveResult or onReceiveError on this fragment.
     */
    public RegistrationHoroscopeFragment responseReceiver = this;
    /**
     * Rebuilt on every continue click. Its entries are passed by position to the parameter
     * builder, so their order is part of the request.
     */
    public ArrayList<String> requestParams;
    /**
     * Each Call enqueued by postHoroscopeDetails is appended here.
     */
    public ArrayList pendingCalls = new ArrayList<>();
    public HoroscopeNavigationListener navigationListener;
    /**
     * Set true by the continue handler when any value is filled. Nothing in this class sets it
     * back to false, so once true the no-form event is no longer sent for this fragment instance.
     */
    public boolean hasFilledFields = false;
    /**
     * Set by populateFields. True means the typed gothra field is in use and false means the
     * gothra picker is in use, and it decides which gothra check validateAndNavigate applies.
     */
    public boolean gothraEditable = false;
    /**
     * Copies typed gothra text into Constants.gothramVal after every edit, so validateAndNavigate
     * and the continue payload see the typed text without a separate save step.
     */
    public final TextWatcher gothraWatcher = new TextWatcher() {


        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }



        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Reads the field itself rather than the Editable argument; both hold the same content
            // once the edit is applied.
            Constants.gothramVal = gothraEdit.getText().toString();
        }
    };

    /**
     * Clears all horoscope related static values
     */
    public static void clearHoroscopeConstants() {
        // Called after a successful submit. It resets star, raasi, dosham server key, typed
        // gothram, time of birth, chart style and this class's two answer strings, but leaves
        // regGothram, the birth country, state and city, specifiedDoshamVal and the saved picker
        // wheel positions unchanged.
        try {
            Constants.starVal = "";
            Constants.starKey = "";
            Constants.raasiVal = "";
            Constants.raasiKey = "";
            suthajatakamValue = "";
            doshamChoice = "";
            Constants.specifiedDoshamServerKeyVal = "";
            Constants.gothramVal = "";
            Constants.timeOfBirth = "";
            Constants.horoChartStyleKey = "";
            Constants.horoChartStyleValue = "";
        } catch (Exception ex) {
            // Any exception is only logged, so a failure part-way leaves the fields before it
            // cleared and those after it unchanged.
            ExceptionTrack.getInstance().TrackLog(ex);
        }
    }

    /**
     * The host activity must implement this, and onAttach enforces it. Each int is a step code
     * that the host maps to a picker screen.
     */
    public interface HoroscopeNavigationListener {
        /**
         * The codes passed here in this class are 1, 2, 3, 4, 41, 42, 43 and 128. Each is tied to
         * one field click in onClick, so the automatic prompts and the manual clicks open the same
         * screens.
         */
        void navigateToStep(int stepCode);
    }

    /**
     * Walks the form in order (star, raasi, gothra, time, country, state, city, chart style) and
     * acts on the first empty value whose predecessor is filled. Because the checks form a single
     * else-if chain, a call triggers at most one prompt. Example: star filled and raasi empty
     * gives step 42. When every value is filled, nothing happens.
     */
    public final void validateAndNavigate() {
        // The star prompt needs a dosham answer, so a fresh screen with doshamChoice "0" and no
        // star does not open the star picker on its own.
        if (!doshamChoice.equalsIgnoreCase("0") && Constants.starVal.isEmpty()) {
            navigationListener.navigateToStep(41);
        } else if (!Constants.starVal.isEmpty() && Constants.raasiVal.isEmpty()){
            navigationListener.navigateToStep(42);
        } else if (!gothraEditable && !Constants.raasiVal.isEmpty() && Constants.regGothram.isEmpty()) {
            // In picker mode the check reads regGothram, the value the picker fills. In typed mode
            // it reads gothramVal, the value the text watcher fills, and it focuses the keyboard
            // instead of navigating.
            navigationListener.navigateToStep(43);
        } else if (gothraEditable && !Constants.raasiVal.isEmpty() &&Constants.gothramVal.isEmpty()) {
            CommonUtilities.getInstance().showSoftKeyboard((getActivity()),gothraEdit);
            // focusing
        } else if (!Constants.gothramVal.isEmpty() && Constants.timeOfBirth.isEmpty() && timePickerPopup != null && !timePickerPopup.isShowing()) {
            showTimePicker();
        } else if (!Constants.gothramVal.isEmpty() && Constants.timeOfBirth.isEmpty() && timePickerPopup == null) {
            showTimePicker();
        } else if (!Constants.timeOfBirth.isEmpty() && Constants.regCountry.isEmpty()) {
            // Codes 1 to 4 are the same ones the country, state, city and chart-style clicks use
            // in onClick.
            navigationListener.navigateToStep(1);
        } else if (!Constants.regCountry.isEmpty() && Constants.regState.isEmpty()) {
            navigationListener.navigateToStep(2);
        } else if (!Constants.regState.isEmpty() && Constants.regCity.isEmpty()) {
            navigationListener.navigateToStep(3);
        } else if (!Constants.regCity.isEmpty() && Constants.horoChartStyleValue.isEmpty()) {
            navigationListener.navigateToStep(4);
        }
    }


    /**
     * Restores the screen from the statics and must run after onCreateView has bound every view,
     * since it dereferences them all. Its order is hint texts, field texts, gothra mode, dosham
     * buttons, then the suddha rules, which can override the dosham visibility set before them; it
     * ends with validateAndNavigate.
     */
    public final void populateFields() {
        //Updating star, rasi, gothram etc., Fuelds in Screen
        doshamInputLayout.setVisibility(View.GONE);
        // Indexes 0 to 3 are read, so the list must have more than three entries; a null or
        // shorter list falls back to the bundled resource array in the same order: star, raasi,
        // gothra, dosham.
        String[] vernacularlist = CommonServiceCodes.getInstance().getVernacularValue(context, 0, 0);
        if (vernacularlist != null && vernacularlist.length > 3) {
            starInputLayout.setHint(vernacularlist[0]);
            raasiInputLayout.setHint(vernacularlist[1]);
            gothraSelectEdit.setHint(vernacularlist[2]);
            doshamLabel.setText(vernacularlist[3]);
            doshamInputLayout.setHint(vernacularlist[3]);
            gothraInputLayout.setHint(vernacularlist[2]);

        } else {
            String[] defaulttext = context.getResources().getStringArray(R.array.South_Vernacular_value);
            starInputLayout.setHint(defaulttext[0]);
            raasiInputLayout.setHint(defaulttext[1]);
            gothraSelectEdit.setHint(defaulttext[2]);
            doshamLabel.setText(defaulttext[3]);
            doshamInputLayout.setHint(defaulttext[3]);
            gothraInputLayout.setHint(defaulttext[2]);
        }
        // These format strings insert the hint set just above, so they must stay after the hint
        // assignments.
        raasiInputLayout.setHelperText(String.format(getString(R.string.Raasi), raasiInputLayout.getHint()));
        gothraInputLayout.setHelperText(String.format(getString(R.string.enter_gothra), gothraInputLayout.getHint()));
        gothraSelectLayout.setHint(String.format(getString(R.string.select_gothra), gothraSelectEdit.getHint()));
        gothraSelectLayout.setHelperText(String.format(getString(R.string.Gothra), gothraSelectEdit.getHint()));


        // A typed gothram also becomes regGothram, so the select field below shows the same text
        // when it is restored.
        if (!Constants.gothramVal.isEmpty()) {
            Constants.regGothram = Constants.gothramVal;
        }

        if (!Constants.raasiVal.isEmpty()) {
            raasiEdit.setText(Constants.raasiVal);
        }
        if (!Constants.starVal.isEmpty()) {
            starEdit.setText(Constants.starVal);
        }
        if (!Constants.regGothram.isEmpty()) {
            gothraSelectEdit.setText(Constants.regGothram);
        }
        if (!Constants.regCountry.isEmpty()) {
            countryEdit.setText(Constants.regCountry);
        }
        if (!Constants.regState.isEmpty()) {
            stateEdit.setText(Constants.regState);
        }
        if (!Constants.regCity.isEmpty()) {
            cityEdit.setText(Constants.regCity);
        }
        // A restored specified dosham shows the dosham input and marks the suddha yes button as
        // selected.
        if (!Constants.specifiedDoshamVal.isEmpty()) {
            doshamEdit.setText(Constants.specifiedDoshamVal);
            suddhaYesButton.setTextColor(context.getColor(R.color.white));
            suddhaYesButton.setBackgroundResource(R.drawable.rounded_selected_button);
            suddhaNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            suddhaNoButton.setTextColor(context.getColor(R.color.button_text_color));
            doshamInputLayout.setVisibility(View.VISIBLE);
        }
        if (!Constants.timeOfBirth.isEmpty()) {
            timeOfBirthEdit.setText(Constants.timeOfBirth);
        }
        // Copies the registration mother tongue key only when motherToungeKey is still empty, so
        // an existing value is never overwritten.
        if (!Constants.regMotherTongueKey.equalsIgnoreCase("") && Constants.motherToungeKey.isEmpty()) {
            Constants.motherToungeKey = Constants.regMotherTongueKey;
        }

        if (!Constants.horoChartStyleValue.isEmpty()) {
            chartStyleEdit.setText(Constants.horoChartStyleValue);
        }

        // Community keys "137" and "123" each swap in their own hint for the typed gothra field;
        // other keys keep the hint set above.
        if (Constants.regCommunityKey.equals("137")) {
            gothraInputLayout.setHint(context.getResources().getString(R.string.gothra_nadar));
        } else if (Constants.regCommunityKey.equals("123")) {
            gothraInputLayout.setHint(context.getResources().getString(R.string.gothra_maratha));
        }

        // Picks the gothra mode: visibility 1 with caste mandatory "1" shows only the picker,
        // visibility 3 shows only the typed field, and every other case also shows the typed field
        // and refills it from gothramVal. In the visibility 3 case regGothram goes into the hidden
        // select field, not the typed one.
        if (Constants.gothramVisiblility == 1 && Constants.regCasteMandatory.equals("1")) {
            gothraEdit.setVisibility(View.GONE);
            gothraSelectLayout.setVisibility(View.VISIBLE);
            gothraInputLayout.setVisibility(View.GONE);
            if (!Constants.regGothram.isEmpty()) {
                gothraSelectEdit.setText(Constants.regGothram);
            }
            gothraEditable = false;
        } else if (Constants.gothramVisiblility == 3) {
            gothraEdit.setVisibility(View.VISIBLE);
            gothraInputLayout.setVisibility(View.VISIBLE);
            gothraSelectLayout.setVisibility(View.GONE);
            if (!Constants.regGothram.isEmpty()) {
                gothraSelectEdit.setText(Constants.regGothram);
            }
            gothraEditable = true;
        } else {
            gothraEdit.setVisibility(View.VISIBLE);
            gothraInputLayout.setVisibility(View.VISIBLE);
            // The text watcher is already attached at this point, so this setText writes the same
            // value back into Constants.gothramVal.
            gothraEdit.setText(Constants.gothramVal);
            gothraSelectLayout.setVisibility(View.GONE);
            gothraEditable = true;
        }

        // Highlights the button matching doshamChoice and shows the dosham input only for "1". For
        // "0" or any other value no button is highlighted, but the dosham row stays visible.
        if (doshamChoice.equalsIgnoreCase("1")) {
            doshamYesButton.setTextColor(context.getColor(R.color.white));
            doshamYesButton.setBackgroundResource(R.drawable.rounded_selected_button);
            doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
            doshamInputLayout.setVisibility(View.VISIBLE);
            doshamLabel.setVisibility(View.VISIBLE);
            doshamLayout.setVisibility(View.VISIBLE);

        } else if(doshamChoice.equalsIgnoreCase("2")) {
            doshamNoButton.setTextColor(context.getColor(R.color.white));
            doshamNoButton.setBackgroundResource(R.drawable.rounded_selected_button);
            doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
            doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
            doshamInputLayout.setVisibility(View.GONE);
            doshamLabel.setVisibility(View.VISIBLE);
            doshamLayout.setVisibility(View.VISIBLE);
        }else if(doshamChoice.equalsIgnoreCase("3")) {
            doshamDontButton.setTextColor(context.getColor(R.color.white));
            doshamDontButton.setBackgroundResource(R.drawable.rounded_selected_button);
            doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
            doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
            doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
            doshamInputLayout.setVisibility(View.GONE);
            doshamLabel.setVisibility(View.VISIBLE);
            doshamLayout.setVisibility(View.VISIBLE);
        } else {
            doshamLabel.setVisibility(View.VISIBLE);
            doshamLayout.setVisibility(View.VISIBLE);
        }
        // Religion "1" with mother tongue "31" and an unanswered suddha question shows only the
        // suddha question and hides the dosham row until it is answered. Answers "2" and "1"
        // restyle the suddha buttons and redo the dosham styling, and any other value hides the
        // suddha section.
        if (Constants.regReligionKey.equalsIgnoreCase("1") && Constants.regMotherTongueKey.equalsIgnoreCase("31") && suthajatakamValue.equalsIgnoreCase("0")) {
            doshamLabel.setVisibility(View.GONE);
            doshamLayout.setVisibility(View.GONE);
            suddhaLabel.setVisibility(View.VISIBLE);
            suddhaLayout.setVisibility(View.VISIBLE);
        } else if (suthajatakamValue.equalsIgnoreCase("2")) {
            suddhaYesButton.setBackground(context.getDrawable(R.drawable.reg_btn_bg_gray));
            suddhaYesButton.setTextColor(context.getColor(R.color.button_text_color));
            suddhaNoButton.setBackground(context.getDrawable(R.drawable.rounded_selected_button));
            suddhaNoButton.setTextColor(context.getColor(R.color.white));
            suddhaLayout.setVisibility(View.VISIBLE);
            suddhaLabel.setVisibility(View.VISIBLE);
            // With suddha "2", the dosham row is shown, and every choice other than "1" also
            // clears the dosham text field.
            doshamLayout.setVisibility(View.VISIBLE);
            doshamLabel.setVisibility(View.VISIBLE);
            if (doshamChoice.equalsIgnoreCase("1")) {
                doshamInputLayout.setVisibility(View.VISIBLE);
                doshamYesButton.setTextColor(context.getColor(R.color.white));
                doshamYesButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
            }  else if (doshamChoice.equalsIgnoreCase("2")) {
                doshamInputLayout.setVisibility(View.GONE);
                doshamEdit.setText("");
                doshamNoButton.setTextColor(context.getColor(R.color.white));
                doshamNoButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
            }else if (doshamChoice.equalsIgnoreCase("3")) {
                doshamInputLayout.setVisibility(View.GONE);
                doshamEdit.setText("");
                doshamDontButton.setTextColor(context.getColor(R.color.white));
                doshamDontButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
            }else {
                doshamInputLayout.setVisibility(View.GONE);
                doshamEdit.setText("");
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
            }
        } else if (suthajatakamValue.equalsIgnoreCase("1")) {
            suddhaYesButton.setBackground(context.getDrawable(R.drawable.rounded_selected_button));
            suddhaYesButton.setTextColor(context.getColor(R.color.white));
            suddhaNoButton.setBackground(context.getDrawable(R.drawable.reg_btn_bg_gray));
            suddhaNoButton.setTextColor(context.getColor(R.color.button_text_color));
            suddhaLayout.setVisibility(View.VISIBLE);
            suddhaLabel.setVisibility(View.VISIBLE);
            // The row is hidden here, but every branch below makes it visible again, so with
            // suddha "1" the dosham row ends up shown. The branches differ only in which button is
            // highlighted and whether the input and text stay.
            doshamLayout.setVisibility(View.GONE);
            doshamLabel.setVisibility(View.GONE);
            if (doshamChoice.equalsIgnoreCase("1")) {
                doshamInputLayout.setVisibility(View.VISIBLE);
                doshamLabel.setVisibility(View.VISIBLE);
                doshamLayout.setVisibility(View.VISIBLE);
                doshamYesButton.setTextColor(context.getColor(R.color.white));
                doshamYesButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
            } else if (doshamChoice.equalsIgnoreCase("2")) {
                doshamEdit.setText("");
                doshamInputLayout.setVisibility(View.GONE);
                doshamLabel.setVisibility(View.VISIBLE);
                doshamLayout.setVisibility(View.VISIBLE);
                doshamNoButton.setTextColor(context.getColor(R.color.white));
                doshamNoButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
            }  else if (doshamChoice.equalsIgnoreCase("3")) {
                doshamEdit.setText("");
                doshamInputLayout.setVisibility(View.GONE);
                doshamLabel.setVisibility(View.VISIBLE);
                doshamLayout.setVisibility(View.VISIBLE);
                doshamDontButton.setTextColor(context.getColor(R.color.white));
                doshamDontButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
            } else {
                doshamEdit.setText("");
                doshamLabel.setVisibility(View.VISIBLE);
                doshamLayout.setVisibility(View.VISIBLE);
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
            }
        } else {
            suddhaLabel.setVisibility(View.GONE);
            suddhaLayout.setVisibility(View.GONE);
        }

        // Run last so that the restored values decide the prompt, which means opening the screen
        // can at once push the user to the next missing picker.
        validateAndNavigate();
    }

    /**
     * Builds a new popup on every call rather than reusing the old one. Selecting a time stores it
     * in Constants.timeOfBirth and the field, then reruns validateAndNavigate, which with a time
     * now present moves on to the country step if the country is empty.
     */
    public final void showTimePicker() {
        try {
            TimePickerPopup.Builder builder = new TimePickerPopup.Builder(context, new TimePickerPopup.TimeSelectListener() {
                @Override
                public void onTimeSelected(String time) {
                    Constants.timeOfBirth = time;
                    timeOfBirthEdit.setText(time);
                    validateAndNavigate();
                }

                @Override
                public void onTimeChanged(int hours, int minutes, int meridian) {
                    initialHour = hours;
                    initialMinute = minutes;
                    initialSecond = meridian;
                    hasSavedTime = true;
                }
            });
            builder.confirmText = "SET";
            builder.cancelText = "CANCEL";
            builder.buttonTextSize = 16;
            builder.cancelTextColor = context.getColor(R.color.colorAccentNew);
            builder.confirmTextColor = context.getColor(R.color.colorAccentNew);
            timePickerPopup = new TimePickerPopup(builder);
            // Use static values to preserve state
            if (hasSavedTime) {
                // The index fields, the initialized flag, each wheel's start position and the
                // displayed text are all set, so the wheels and the shown time agree before the
                // popup appears.
                timePickerPopup.selectedHourIndex = initialHour;
                timePickerPopup.selectedMinuteIndex = initialMinute;
                timePickerPopup.selectedMeridianIndex = initialSecond;
                timePickerPopup.initialized = hasSavedTime;  // Mark as already initialized
                // Force picker to update its position
                timePickerPopup.hourPicker.setInitPosition(initialHour);
                timePickerPopup.minutePicker.setInitPosition(timePickerPopup.selectedMinuteIndex);
                timePickerPopup.meridianPicker.setInitPosition(timePickerPopup.selectedMeridianIndex);
                // Update displayed time
                timePickerPopup.updateTimeText();
            }
            TimePickerPopup popup = timePickerPopup;
            // A context that is not an Activity makes this cast throw ClassCastException, which
            // the catch below logs, and the popup is then not shown.
            Activity activity = (Activity) context;
            if (activity != null) {
                // Slide the picker up from the bottom of the screen
                Animation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
                        Animation.RELATIVE_TO_SELF, 0.0f);
                // Anchored to the bottom of the activity's decor view; the slide set up above
                // moves the container from one full height of itself below its final place up to
                // its final place over 400 ms.
                popup.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
                animation.setDuration(400L);
                animation.setInterpolator(new AccelerateDecelerateInterpolator());
                popup.pickerContainer.startAnimation(animation);
            }
        } catch (Exception ex) {
            ExceptionTrack.getInstance().TrackLog(ex);
        }
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        this.context = context;
        if (context instanceof HoroscopeNavigationListener)
            navigationListener = (HoroscopeNavigationListener) context;
        else
            throw new ClassCastException(context.toString()
                    + " must implemenet ThirdPage_Registration_Fragment");
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.reg_suddhayes_button:
                // Suddha yes hides the dosham row and goes straight to step 41, the same step as a
                // click on the star field.
                suthajatakamValue = "1";
                suddhaYesButton.setBackground(context.getDrawable(R.drawable.rounded_selected_button));
                suddhaYesButton.setTextColor(context.getColor(R.color.white));
                suddhaNoButton.setBackground(context.getDrawable(R.drawable.reg_btn_bg_gray));
                suddhaNoButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamLayout.setVisibility(View.GONE);
                doshamLabel.setVisibility(View.GONE);
                navigationListener.navigateToStep(41);
                break;

            case R.id.reg_suddhano_button:
                // Suddha no only reveals the dosham row; it asks for no navigation.
                suthajatakamValue = "2";
                suddhaYesButton.setBackground(context.getDrawable(R.drawable.reg_btn_bg_gray));
                suddhaYesButton.setTextColor(context.getColor(R.color.button_text_color));
                suddhaNoButton.setBackground(context.getDrawable(R.drawable.rounded_selected_button));
                suddhaNoButton.setTextColor(context.getColor(R.color.white));
                doshamLayout.setVisibility(View.VISIBLE);
                doshamLabel.setVisibility(View.VISIBLE);
                break;

            case R.id.reg_doshamyes_button:
                // Dosham yes shows the input and opens step 128, the same step as a click on the
                // dosham field, where the specific dosham is chosen.
                doshamChoice = "1";
                doshamInputLayout.setVisibility(View.VISIBLE);
                doshamYesButton.setTextColor(context.getColor(R.color.white));
                doshamYesButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
                navigationListener.navigateToStep(128);
                break;

            case R.id.reg_doshamno_button:
                // No and don't-know clear any chosen dosham value and key, then run
                // validateAndNavigate. Example: with doshamChoice now "2" and star empty, the
                // first check passes and step 41 opens.
                doshamChoice = "2";
                doshamInputLayout.setVisibility(View.GONE);
                Constants.specifiedDoshamVal="";
                Constants.specifiedDoshamKeyVal="";
                doshamEdit.setText("");
                doshamNoButton.setTextColor(context.getColor(R.color.white));
                doshamNoButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamDontButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamDontButton.setTextColor(context.getColor(R.color.button_text_color));
                validateAndNavigate();
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 4, 128);
                break;
            case R.id.reg_doshamdont_button:
                doshamChoice = "3";
                doshamInputLayout.setVisibility(View.GONE);
                Constants.specifiedDoshamVal="";
                Constants.specifiedDoshamKeyVal="";
                doshamEdit.setText("");
                doshamDontButton.setTextColor(context.getColor(R.color.white));
                doshamDontButton.setBackgroundResource(R.drawable.rounded_selected_button);
                doshamYesButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamYesButton.setTextColor(context.getColor(R.color.button_text_color));
                doshamNoButton.setBackgroundResource(R.drawable.reg_btn_bg_gray);
                doshamNoButton.setTextColor(context.getColor(R.color.button_text_color));
                validateAndNavigate();
                CommonServiceCodes.getInstance().trackNavigationDrawer(context, 4, 128);
                break;

            case R.id.reg_star_textView:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.star)));
                    navigationListener.navigateToStep(41);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;

            case R.id.reg_rassi_textView:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.rassi)));
                    navigationListener.navigateToStep(42);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;
            case R.id.reg_gothra_textView:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.gothram)));
                    navigationListener.navigateToStep(43);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;
            case R.id.reg_dosham_textView:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), getString(R.string.specifieddosham)));
                    navigationListener.navigateToStep(128);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;
            case R.id.reg_timeofbirth_textView:
                // Both branches call showTimePicker, so a click always builds and shows a new
                // popup whether or not one exists.
                if (timePickerPopup != null && !timePickerPopup.isShowing()) {
                    showTimePicker();
                } else {
                    showTimePicker();
                }
                break;
            case R.id.reg_countryofbirth_textView:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    // A new country makes the old state, state key, city and chart style stale, so
                    // they are cleared first and validateAndNavigate later prompts for them again
                    // after the country is picked.
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), "CountryofBirth"));
                    /***** CLEAR STATE AND CITY IF COUNTRY IS CHANGED ******/
                    Constants.regState = "";
                    Constants.regStateKey = "";
                    Constants.regCity = "";
                    Constants.horoChartStyleValue = "";
                    Constants.horoChartStyleKey = "";
                    navigationListener.navigateToStep(1);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;
            case R.id.reg_stateofbirth_textView:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    // State needs a chosen country first. Here the timing start is logged only in
                    // the branch that shows the toast, not before navigating.
                    if (Constants.regCountry.isEmpty()) {
                        TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), "StateofBirth"));
                        CommonUtilities.getInstance().displayToastMessage("Please Select Country of birth", context);
                    } else {
                        navigationListener.navigateToStep(2);
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;
            case R.id.reg_cityofbirth_editText:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), "CityofBirth"));
                    // City needs country and then state; the first missing one is named in a toast
                    // and no step is opened.
                    if (Constants.regCountry.isEmpty()) {
                        CommonUtilities.getInstance().displayToastMessage("Please Select Country of birth", context);
                    } else if (Constants.regState.isEmpty()) {
                        CommonUtilities.getInstance().displayToastMessage("Please Select State of birth", context);
                    } else {
                        navigationListener.navigateToStep(3);
                    }
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;

            case R.id.tvChartStyle:
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_event_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_event_load), "CountryofBirth"));
                    navigationListener.navigateToStep(4);
                } else {
                    CommonUtilities.getInstance().showNetworkErrorDialog(getActivity());
                }
                break;
            // Sends one analytics event for each filled value and a no-form event when none is
            // filled, then starts the page-load timing. Submission itself needs the network;
            // offline it only shows a toast.
            case R.id.reg_pagefourthcontinue_button:
                if (!Constants.starVal.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Star_Filled), 1);
                }
                if (!Constants.raasiVal.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Rasi_Filled), 1);
                }

                if (!Constants.gothramVal.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Gothra_Filled), 1);
                }

                if (!Constants.specifiedDoshamVal.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Doshamsele_Filled), 1);
                }

                if (!Constants.regCountry.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Countryofbirth_Filled), 1);
                }

                if (!Constants.regState.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Stateofbirth_Filled), 1);
                }

                if (!Constants.regCity.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Cityofbirth_Filled), 1);
                }

                if (!Constants.timeOfBirth.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Timeofbirth_Filled), 1);
                }

                if (!Constants.horoChartStyleValue.isEmpty()) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.characterstyped), 1);
                }

                if (!doshamChoice.equalsIgnoreCase("0")) {
                    hasFilledFields = true;
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Dosham_Filled), 1);
                }
                if (!hasFilledFields) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(context, context.getResources().getString(R.string.registration), context.getResources().getString(R.string.Registration_Complete_Screen_Horoscope), context.getResources().getString(R.string.Noform_Filled), 1);
                }
                TimeElapseUtils.getInstance(context).trackStart(getString(R.string.name_page_load), new TimeElapseUtils.TimeTrack(TimeUnit.MILLISECONDS, getString(R.string.category_Register), getString(R.string.name_page_load), getString(R.string.completeregistration)));
                if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(getActivity(), context.getResources().getString(R.string.category_Register), context.getResources().getString(R.string.action_click), context.getResources().getString(R.string.label_Register_page_4_Complete_Registration), 1);
                    try {
                        // The progress dialog opened here is closed in onReceiveResult's finally
                        // block or in onReceiveError.
                        CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
                        JSONObject horoscopeJs = new JSONObject();
                        horoscopeJs.put("Star", Constants.starKey);
                        horoscopeJs.put("Raasi", Constants.raasiKey);
                        horoscopeJs.put("Suthajatakam", suthajatakamValue);
                        // With dosham yes, the chosen dosham's server key is sent. Otherwise the
                        // answer code itself is sent, for example "2" for no or "0" when
                        // unanswered.
                        if (doshamChoice.equalsIgnoreCase("1")){
                            horoscopeJs.put("Chevvai_Dosham",Constants.specifiedDoshamServerKeyVal);
                        }else {
                            horoscopeJs.put("Chevvai_Dosham", doshamChoice);
                        }
                        horoscopeJs.put("Publish", "0");
                        horoscopeJs.put("GothramId", Constants.regGothramKey);
                        // Typed gothram wins over the picked one: with gothramVal "X" and
                        // regGothram "Y", GothramText is "X".
                        if (!Constants.gothramVal.isEmpty()) {
                            horoscopeJs.put("GothramText", Constants.gothramVal);
                        } else {
                            horoscopeJs.put("GothramText", Constants.regGothram);
                        }

                        JSONObject timeOfBirthJs = new JSONObject();
                        timeOfBirthJs.put("TimeofBirth", Constants.timeOfBirth);
                        timeOfBirthJs.put("CountrySel", Constants.regCountryKey);
                        timeOfBirthJs.put("StateSel", Constants.regStateKey);
                        timeOfBirthJs.put("CitySel", Constants.regCity);
                        timeOfBirthJs.put("chartSel", Constants.horoChartStyleKey);
                        requestParams = new ArrayList<>();
                        // The order is member id, horoscope JSON, birth JSON, community key, this
                        // page's name, the next page's name and two empty strings; the parameter
                        // builder reads them by position.
                        requestParams.add(Constants.memberID);
                        requestParams.add(horoscopeJs.toString());
                        requestParams.add(timeOfBirthJs.toString());
                        requestParams.add(Constants.regCommunityKey);
                        requestParams.add(context.getResources().getString(R.string.APPRegistrationPage4));
                        // The next page name depends on proofEnable being "1", which matches the
                        // ID verification branch taken in onReceiveResult.
                        if (Constants.proofEnable != null && Constants.proofEnable.equalsIgnoreCase("1")) {
                            requestParams.add(context.getResources().getString(R.string.IdVerficationPage));
                        } else {
                            requestParams.add(context.getResources().getString(R.string.APPCongrats));
                        }
                        requestParams.add("");
                        requestParams.add("");
                        // Code 2068 selects the base URL and path, and 20053 is given both to the
                        // parameter builder and to AddToEnqueue.
                        postHoroscopeDetails(requestParams, 2068, 20053);
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackLog(ex);
                    }
                } else {
                    CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
                }
                // Sent after every continue click, online or not.
                CommonServiceCodes.getInstance().sendFATrack(context, R.string.screen_reghoro, R.string.action_regcontinue, R.string.screen_regmob);
                break;
        }
    }



    @Override
    public final View onCreateView(@NonNull LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        //Creating of Views;

        View view = layoutInflater.inflate(R.layout.fragment_registration_fourthpage, viewGroup, false);
        CommonUtilities.getInstance().overrideFonts(context, view);
        scrollView = view.findViewById(R.id.scrollView);
        starEdit = (EditText) view.findViewById(R.id.reg_star_textView);
        raasiEdit = (EditText) view.findViewById(R.id.reg_rassi_textView);
        gothraSelectEdit = (EditText) view.findViewById(R.id.reg_gothra_textView);
        doshamEdit = (EditText) view.findViewById(R.id.reg_dosham_textView);
        timeOfBirthEdit = (EditText) view.findViewById(R.id.reg_timeofbirth_textView);
        countryEdit = (EditText) view.findViewById(R.id.reg_countryofbirth_textView);
        stateEdit = (EditText) view.findViewById(R.id.reg_stateofbirth_textView);
        cityEdit = (EditText) view.findViewById(R.id.reg_cityofbirth_editText);
        suddhaLayout = view.findViewById(R.id.suddha_jadhagam_linearLayout);
        doshamLayout = view.findViewById(R.id.dosham_linearLayout);
        suddhaYesButton = view.findViewById(R.id.reg_suddhayes_button);
        suddhaNoButton = view.findViewById(R.id.reg_suddhano_button);
        continueButton = view.findViewById(R.id.reg_pagefourthcontinue_button);
        gothraEdit = view.findViewById(R.id.reg_gothra_edittext);
        suddhaLabel = view.findViewById(R.id.reg_suddha_label);
        doshamLabel = view.findViewById(R.id.reg_dosham_label);
        chartStyleEdit = view.findViewById(R.id.tvChartStyle);
        doshamYesButton = view.findViewById(R.id.reg_doshamyes_button);
        doshamNoButton = view.findViewById(R.id.reg_doshamno_button);
        doshamDontButton = view.findViewById(R.id.reg_doshamdont_button);
        gothraInputLayout = view.findViewById(R.id.input_reg_gothra_edittext);
        starInputLayout = view.findViewById(R.id.til_star);
        doshamInputLayout = view.findViewById(R.id.til_select_dasam);
        gothraSelectLayout = view.findViewById(R.id.til_gothra);
        raasiInputLayout = view.findViewById(R.id.til_raasi);
        headingView = view.findViewById(R.id.textView);
        chartStyleInputLayout = view.findViewById(R.id.tilChartStyle);
        timeInputLayout = view.findViewById(R.id.tilTOB);
        countryInputLayout = view.findViewById(R.id.tilCOB);
        stateInputLayout = view.findViewById(R.id.tilSOB);
        cityInputLayout = view.findViewById(R.id.tilCityOfBirth);

        //All Views Initialization with On click
        starEdit.setOnClickListener(this);
        // Every picker field and every button shares onClick; only the typed gothra field is
        // handled by a text watcher and an editor action instead.
        raasiEdit.setOnClickListener(this);
        gothraSelectEdit.setOnClickListener(this);
        doshamEdit.setOnClickListener(this);
        timeOfBirthEdit.setOnClickListener(this);
        countryEdit.setOnClickListener(this);
        stateEdit.setOnClickListener(this);
        cityEdit.setOnClickListener(this);
        suddhaYesButton.setOnClickListener(this);
        suddhaNoButton.setOnClickListener(this);
        chartStyleEdit.setOnClickListener(this);
        continueButton.setOnClickListener(this);
        // The watcher is added before populateFields, so restoring the typed gothra text there
        // also passes through it.
        gothraEdit.addTextChangedListener(gothraWatcher);
        doshamYesButton.setOnClickListener(this);
        doshamNoButton.setOnClickListener(this);
        doshamDontButton.setOnClickListener(this);
        //Customize the font
        CommonUtilities.getInstance().overrideFonts(context, continueButton, context.getString(R.string.font_regular));
        CommonUtilities.getInstance().overrideFonts(context, headingView, context.getString(R.string.font_regular));
        // Pressing the keyboard action on the typed gothra field checks for the next missing
        // value. Returning false leaves the event unconsumed, so the default editor handling still
        // runs.
        gothraEdit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                validateAndNavigate();
                return false;
            }
        });
        // May ask the host to navigate at once, before the validation setup below has run.
        populateFields();
        // Each call pairs an input layout with its field, a label and the tick drawable. Helper
        // text is then switched off for dosham, time, country, state and city.
        CommonUtilities.getInstance().clearValidation(doshamInputLayout,doshamEdit,getString(R.string.Dosham), getResources().getDrawable(R.drawable.tick_icon_new));
        doshamInputLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(starInputLayout,starEdit,getString(R.string.Star), getResources().getDrawable(R.drawable.tick_icon_new));
        CommonUtilities.getInstance().clearValidation(raasiInputLayout,raasiEdit, String.format(getString(R.string.Raasi),raasiInputLayout.getHint()), getResources().getDrawable(R.drawable.tick_icon_new));
        CommonUtilities.getInstance().clearValidation(gothraInputLayout,gothraEdit, String.format(getString(R.string.enter_gothra),gothraInputLayout.getHint()), getResources().getDrawable(R.drawable.tick_icon_new));
        CommonUtilities.getInstance().clearValidation(chartStyleInputLayout,chartStyleEdit, getString(R.string.Chart_Style), getResources().getDrawable(R.drawable.tick_icon_new));
        CommonUtilities.getInstance().clearValidation(timeInputLayout,timeOfBirthEdit, "Time of birth for horoscope", getResources().getDrawable(R.drawable.tick_icon_new));
        timeInputLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(countryInputLayout,countryEdit, "Country of Birth", getResources().getDrawable(R.drawable.tick_icon_new));
        countryInputLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(stateInputLayout,stateEdit, "State of Birth", getResources().getDrawable(R.drawable.tick_icon_new));
        stateInputLayout.setHelperTextEnabled(false);
        CommonUtilities.getInstance().clearValidation(cityInputLayout,cityEdit, "City of Birth", getResources().getDrawable(R.drawable.tick_icon_new));
        cityInputLayout.setHelperTextEnabled(false);

        return view;
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Saved in a static so onResume can scroll back, even when the fragment is a new instance.
        Constants.scrollPosition = scrollView.getScrollY();
    }

    @Override
    public final void onReceiveError(int requestCode, String result) {
        // Acts only when result is "1"; other values are ignored. The isAdded guard keeps it from
        // using the context for dialogs once the fragment is detached.
        if (result.equalsIgnoreCase("1")) {
            if (isAdded()) {
                CommonUtilities.getInstance().cancelProgressDialog(context);
                CommonUtilities.getInstance().showErrorDialog(context, "Alert", context.getResources().getString(R.string.common_error_msg));
            }
        }
    }

    @Override
    public final void onReceiveResult(int requestCode, Response response) {
        try {
            // The body is cast to String and converted before the null check, so a null body goes
            // into convertToJsonObject first; any exception from the work that follows lands in
            // the outer catch.
            String jsonStr = (String) response.body();
            JSONObject jsonObject = CommonUtilities.getInstance().convertToJsonObject(jsonStr);
            if (jsonStr != null && !jsonStr.isEmpty()) {
                if (jsonStr.contains("ExceptionBlock")) {
                    try {
                        // The server message is the text after the first "~": "ExceptionBlock~Try
                        // later" yields "Try later". A body with no "~" throws here, and the inner
                        // catch logs it.
                        serviceErrorMessage = jsonStr.split("~")[1];
                        if (!serviceErrorMessage.isEmpty()) {
                            CommonUtilities.getInstance().serviceException(context, serviceErrorMessage);
                        }
                    } catch (Exception ex) {
                        ExceptionTrack.getInstance().TrackResponseCatch(ex, requestCode + "", response);
                    }
                } else {
                    if (jsonObject.has("UPDATEHORODETAILS")) {
                        try {
                            // UPDATEHORODETAILS holds a JSON string that is parsed again.
                            // RESPONSECODE must be the string "200", since equals against an
                            // Integer 200 would not match.
                            JSONObject updatehorodetailsObj = new JSONObject(jsonObject.getString("UPDATEHORODETAILS"));
                            if (updatehorodetailsObj.get("RESPONSECODE").equals("200")) {
                                // With proof enabled the next screen is IdVerification, which
                                // receives the proof list from MEMBERINFO.PROOFLIST; otherwise
                                // mobile verification opens.
                                if (Constants.proofEnable != null && !Constants.proofEnable.isEmpty() && Constants.proofEnable.equalsIgnoreCase("1")) {
                                    Constants.trkReferrer = getString(R.string.APPRegistrationPage4);
                                    Intent intentIdVerification = new Intent(getActivity(), IdVerification.class);
                                    intentIdVerification.putExtra("proofEnable", Constants.proofEnable);
                                    intentIdVerification.putExtra("proofList", jsonObject.getJSONObject("MEMBERINFO").getJSONObject("PROOFLIST").toString());
                                    startActivity(intentIdVerification);
                                } else {
                                    Constants.trkReferrer = getString(R.string.APPRegistrationPage4);
                                    startActivity(new Intent(getActivity(), VerifyMobile_FragmentActivity.class));
                                }
                                // The statics are cleared only after the next activity has been
                                // started, and the host activity is then finished so this screen
                                // cannot be returned to.
                                RegistrationHoroscopeFragment.clearHoroscopeConstants();
                                AppsFlyerLib.getInstance().logEvent(context, "Registration Fourth Screen", null);
                                getActivity().finish();
                            }
                        } catch (Exception ex) {
                            ExceptionTrack.getInstance().TrackResponseCatch(ex, requestCode + "", response);
                        }
                    }
                }
            } else {
                CommonUtilities.getInstance().showErrorDialog(getActivity(), "Alert", context.getResources().getString(R.string.common_error_msg));
            }
        } catch (Exception ex) {
            ExceptionTrack.getInstance().TrackResponseCatch(ex, requestCode + "", response);
        } finally {
            // Runs on every path, including the error paths, so the dialog opened by the continue
            // click is always closed once a result arrives.
            CommonUtilities.getInstance().cancelProgressDialog(getActivity());
        }
    }

    /**
     * Builds a Retrofit service for the base URL that the url code selects, creates the POST call
     * with parameters built from the list and the response code, records the call and enqueues it.
     * The reply arrives asynchronously through responseReceiver.
     */
    public final void postHoroscopeDetails(ArrayList<String> register_Array, int url, int responseCode) {
        try {
            apiServices = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(url));
            Call<String> call = apiServices.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(url), WebServiceUrlParameters.getInstance().getRetroFitParameters(register_Array, responseCode));
            pendingCalls.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, responseReceiver, responseCode);
        } catch (Exception ex) {
            // An exception here is only logged.
            ExceptionTrack.getInstance().TrackLog(ex);
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The scroll is posted rather than applied at once, so it runs after the work already
        // queued on the UI thread, such as laying out the restored content, and the offset is not
        // limited by an unfinished layout.
        scrollView.post(new Runnable() {
            @Override
            public void run() {
                scrollView.scrollTo(0, Constants.scrollPosition);
            }
        });
    }
}
