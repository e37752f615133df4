package app.viewprofile;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import app.network.ResponseListener;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;

import java.text.SimpleDateFormat;
import java.util.Calendar;

/**
 * Edit-profile form fragment whose host activity must implement EditFormListener. On start it can
 * jump straight to one field, named by the intent's "fabAction" extra.
 */
public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {
    public EditFormListener formListener;
    public Activity activity;
    public TextView starView, raasiText, gothramInputText, sudhajathagamView, hobbiesView, brothersText,
            sistersText, familyView, smokingHabitsView, drinkHabitsView, eatingHabitsView, bodyTypeView,
            complexionView, languagesView, educationCategoryValue, occupationText;
    public LinearLayout casteLayout2;
    public String gothramStatus = null, fabAction = "";
    public EditText dobEdit, motherOccupation, fatherOccupationEdit;

    public Calendar calendar;
    public String currentDate;
    public SimpleDateFormat dateFormat;
    public LinearLayout buttonLayout;

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        this.activity = activity;
        // The host is checked as soon as the fragment is attached, so a host that lacks
        // EditFormListener fails at once instead of at the first callback.
        if (activity instanceof EditFormListener) {
            formListener = (EditFormListener) activity;
        } else {
            throw new ClassCastException(activity.toString()
                    + " must implemenet EditProfileFragment");
        }
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Dates are formatted as four-digit year, two-digit month and two-digit day, separated by
        // hyphens.
        dateFormat = new SimpleDateFormat("yyyy-MM-dd");
        calendar = Calendar.getInstance();
        currentDate = CommonUtilities.getInstance().getCurrentDate();
        // The request-for section is shown before any field is opened from fabAction.
        showSection(Constants.EDITPROFILE_SECTION_REQUESTFOR);
        try {
            // If onAttach never ran, the field-opening step is skipped entirely.
            if (activity != null) {
                Bundle bundle = getArguments();
                boolean reload = false;
                if (bundle != null) {
                    // A missing "reload" key counts as false, so the fab action is handled.
                    reload = bundle.getBoolean("reload", false);
                }
                // Arguments without "reload" open the section named by the intent's fab action
                if (bundle != null && !reload) {
                    // Concatenating with "" turns a missing extra into the text "null", which the
                    // next check rejects along with an empty value.
                    fabAction = "" + activity.getIntent().getStringExtra("fabAction");
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null")) {
                        // Matching ignores case, but spelling and spacing must match exactly. An
                        // action that matches no branch does nothing.
                        if (fabAction.equalsIgnoreCase("star")) {
                            starView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Rassi")) {
                            raasiText.performClick();
                        } else if (fabAction.equalsIgnoreCase("Gothram")) {
                            // Only a status that parses to 1 opens the gothram picker. A null
                            // status, or any other number, only moves focus there. A non-numeric
                            // status throws, and the catch below handles it.
                            if (gothramStatus != null && Integer.parseInt(gothramStatus) == 1) {
                                gothramInputText.performClick();
                            } else {
                                gothramInputText.requestFocus();
                            }
                        } else if (fabAction.equalsIgnoreCase("Sudhajathagam")) {
                            sudhajathagamView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Language known")) {
                            languagesView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Complexion")) {
                            complexionView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Body type")) {
                            bodyTypeView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Eating_habits")) {
                            eatingHabitsView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Drink_habits")) {
                            drinkHabitsView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Smoking_habits")) {
                            smokingHabitsView.performClick();
                        } else if (fabAction.equalsIgnoreCase("About_family")) {
                            familyView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Hobbies")) {
                            // "Hobbies" and "Interests" open the same view.
                            hobbiesView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Professionl preference")) {
                            // "Professionl preference" and "Education details" both open the
                            // education category.
                            educationCategoryValue.performClick();
                        } else if (fabAction.equalsIgnoreCase("Interests")) {
                            hobbiesView.performClick();
                        } else if (fabAction.equalsIgnoreCase("Education details")) {
                            educationCategoryValue.performClick();
                        } else if (fabAction.equalsIgnoreCase("Occupation")) {
                            occupationText.performClick();
                        } else if (fabAction.equalsIgnoreCase("Father Occupation")) {
                            // The occupation fields are text inputs, so they get the soft keyboard
                            // instead of a click.
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), fatherOccupationEdit);
                        } else if (fabAction.equalsIgnoreCase("Mother Occupation")) {
                            CommonUtilities.getInstance().showSoftKeyboard(getActivity(), motherOccupation);
                        } else if (fabAction.equalsIgnoreCase("No of brothers")) {
                            brothersText.performClick();
                        } else if (fabAction.equalsIgnoreCase("No of sisters")) {
                            sistersText.performClick();
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any failure here is logged and swallowed, including a view that is still null. The
            // fragment then stays on the default section.
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    /* Implemented by the host activity */
    public interface EditFormListener {
        /**
         * Called by the fragment to report a result of the given request type to the host.
         */
        void onResult(int requstType);
    }
}
