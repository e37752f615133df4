package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;
import androidx.fragment.app.Fragment;

import app.network.ResponseListener;
import app.photos.MenuFragment;
import app.network.DatePickerPopup;
import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.view.trustbagde.TrustBadgeActivity;
import java.util.Calendar;
import retrofit2.Response;

/**
 * Fragment behind the profile edit screens. It handles the save responses for each edit section,
 * the date-of-birth picker, the trust badge prompt and the expandable "more/less" text.
 */
public final class EditProfileFragment extends Fragment implements ResponseListener, View.OnClickListener {

    public EditprofileSaveModel editSaveModel;
    public Activity activity;
    public String fabAction = "", pageFrom="" ;
    public ProgressDialog progressDialog = null ;
    public LinearLayout buttonLayout, casteLayout2;
    public EditText inputField, secondInput;
    public TextView headerText, titleText;
    public EditText mainEdit;

    public static boolean dateSetEnabled = false;

    public static int dialogGravity = 0;
    public static int dialogYOffset = 0;
    public static int dialogXOffset = 0;
    public TextView drinkHabitsView;
    public EditText dobEdit;
    public DatePickerPopup datePicker;
    public Calendar calendar,calendarTo;
    public int selectedYear = 0, selectedMonth = 0, selectedDay = 0;
    public TextView languagesView;
    public TextView bodyTypeView;


    @Override
    public final void onReceiveResult(int requestCode, Response response) {
        try {
            editSaveModel = RetrofitConnect.getInstance().dataConvertor(response, EditprofileSaveModel.class);
            // A response with no MEMBERPARTNERINFO goes on to the section handling. Only an
            // explicit non-200 code shows the server's error text and stops here.
            if (editSaveModel.MEMBERPARTNERINFO != null && !editSaveModel.MEMBERPARTNERINFO.RESPONSECODE.equalsIgnoreCase("200")) {
                Toast.makeText(activity, editSaveModel.MEMBERPARTNERINFO.ERRORDESC, Toast.LENGTH_LONG).show();
                return;
            }
            if (activity != null) {
                // String concatenation turns a missing extra into the text "null", never into a
                // null reference. That is why each branch below checks for "null" as well as for
                // empty.
                fabAction = "" + activity.getIntent().getStringExtra("fabAction");
            }
            // A real fabAction means the edit was opened from a shortcut rather than the regular flow
            switch (requestCode) {
                case 2053:
                    // The fab path applies only when fabAction holds a value other than "null" or
                    // "partner_pref". Every other case goes to finishWithResult(1).
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The about me information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The about me information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2054:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The basic information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The basic information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        // The trust badge prompt appears only when the server sends TRUSTBADGES as
                        // "1". Sections 2054, 2056 and 2057 do this. Otherwise the screen closes
                        // with result 1, the same as the other sections.
                        if (editSaveModel.MEMBERINFO != null && editSaveModel.MEMBERINFO.TRUSTBADGES != null && editSaveModel.MEMBERINFO.TRUSTBADGES.equalsIgnoreCase("1"))
                            showTrustBadgePopup(editSaveModel);
                        else
                            finishWithResult(1);
                    }
                    break;
                case 2055:
                    // This reads getActivity() rather than the cached activity field, so it needs
                    // the fragment to still be attached.
                    if (getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("from_inter")) {
                        MenuFragment.needsReload = true;
                    }
                    // This marks the partner section complete in the shared profile state so other
                    // screens see it without a reload. The flag is written only when profileInfo
                    // has been loaded.
                    if(HomeScreenActivity.profileInfo!=null)
                    HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTPARTNER="1";
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The religious information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The religious information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2056:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The professional information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The professional information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        if (editSaveModel.MEMBERINFO != null && editSaveModel.MEMBERINFO.TRUSTBADGES != null && editSaveModel.MEMBERINFO.TRUSTBADGES.equalsIgnoreCase("1"))
                            showTrustBadgePopup(editSaveModel);
                        else
                            finishWithResult(1);
                    }
                    break;
                case 2057:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The location information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The location information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        if (editSaveModel.MEMBERINFO != null && editSaveModel.MEMBERINFO.TRUSTBADGES != null && editSaveModel.MEMBERINFO.TRUSTBADGES.equalsIgnoreCase("1"))
                            showTrustBadgePopup(editSaveModel);
                        else
                            finishWithResult(1);
                    }
                    break;
                case 2058:
                    if(HomeScreenActivity.profileInfo!=null)
                    HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTFAMILY="1";
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2059:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        // The profileUpdated flag is set only on the fab path, and only when the
                        // screen was opened with "from_inter".
                        if (getActivity().getIntent()!=null && getActivity().getIntent().hasExtra("from_inter")) {
                            MenuFragment.profileUpdated = true;
                        }
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The family information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2060:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The habits information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The habits information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                case 2061:
                    if (!fabAction.isEmpty() && !fabAction.equalsIgnoreCase("null") && !fabAction.equalsIgnoreCase("partner_pref")) {
                        Toast.makeText(activity, "The lifestyle information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishFromFab();
                    } else {
                        Toast.makeText(activity, "The lifestyle information that you have modified will be validated before getting updated on your profile.", Toast.LENGTH_LONG).show();
                        finishWithResult(1);
                    }
                    break;
                // All partner preference sections share one handler. They store PatnerStatus as
                // "1" and close with result 2 instead of 1, so the caller can tell these saves
                // apart from profile saves. Only 2062 also marks ABOUTPARTNER complete.
                case 2062:
                case 2063:
                case 2064:
                case 2065:
                case 2066:
                case 2067:
                    if(2062==requestCode)
                    {
                        if(HomeScreenActivity.profileInfo!=null)
                        HomeScreenActivity.profileInfo.PROFILECOMPLETENESS.ABOUTPARTNER="1";
                    }
                    SharedPreferenceData.getInstance().updateDataInSharedPreferences(activity, "PatnerStatus", "1");
                    Toast.makeText(activity, getString(R.string.pp_submit), Toast.LENGTH_LONG).show();
                    finishWithResult(2);
                    break;
                default:
                    break;
            }
            if (activity != null) {
                // pageFrom falls back to "" when the extra is missing, so the comparison below
                // never sees null.
                pageFrom = activity.getIntent().getStringExtra("pageFrom") != null ? activity.getIntent().getStringExtra("pageFrom") : "";
            }

            // Analytics are tracked only for the "MBRPEN" entry point. Because this runs after the
            // switch, the event is sent after the finish call has been made.
            if (pageFrom != null && pageFrom.equalsIgnoreCase("MBRPEN")) {
                CommonServiceCodes.getInstance().commonFATrack(activity, fabAction, pageFrom, "");
            }
        } catch (Exception ee) {
            ExceptionTrack.getInstance().TrackResponseCatch(ee, requestCode + "", response);

        } finally {
            if (progressDialog != null && progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
        }
    }

    @SuppressLint("ValidFragment")
    public final void showDatePicker() {
        calendar = Calendar.getInstance();
        Calendar toDate = Calendar.getInstance();
        calendarTo = Calendar.getInstance();
        long maxDate, minDate;
        if (Constants.USER_GENDER.equals("1")) {
            maxDate = calendar.get(Calendar.YEAR) - Integer.parseInt("21");
        } else {
            maxDate = calendar.get(Calendar.YEAR) - Integer.parseInt("18");
        }
        // A date already stored in Constants is reused only when both day and year are non-zero.
        // Otherwise the picker starts on today's day and month in the youngest allowed year.
        if (Constants.day!=0 && Constants.year!=0) {
            selectedYear = Constants.year;
            selectedMonth = Constants.month;
            selectedDay = Constants.day;
        } else {
            selectedYear = (int) maxDate;
            // Calendar.MONTH is zero-based, so one is added here to get 1..12. Line 230 subtracts
            // it again for getMonthForInt.
            selectedMonth = calendar.get(Calendar.MONTH) + 1;
            selectedDay = calendar.get(Calendar.DAY_OF_MONTH);
        }
        minDate = toDate.get(Calendar.YEAR) - Integer.parseInt("70");
        String month = CommonUtilities.getInstance().getMonthForInt(selectedMonth - 1);
        // The initial date is built as year-month-day, with the day padded to two digits. For
        // example, selectedDay 5 gives "05".
        String date  = "" + selectedYear + "-" + month + "-" + padTwoDigits(selectedDay);
        DatePickerPopup.Builder builder = new DatePickerPopup.Builder(activity, new DateSetListener(this));
        builder.confirmText = "SET";
        builder.cancelText = "CANCEL";
        builder.buttonTextSize = 16;
        builder.cancelTextColor = activity.getColor(R.color.colorAccentNew );
        builder.confirmTextColor = activity.getColor(R.color.colorAccentNew);
        builder.minYear = (int) minDate;
        builder.maxYear = (int) maxDate;
        builder.initialDate = date;
        // The builder must not get an inverted year range, so this stops before the popup is
        // created.
        if (builder.minYear > builder.maxYear)
            throw new IllegalArgumentException();
        datePicker = new DatePickerPopup(builder);
        // The back key is routed through BackKeyListener so it is handled by the popup's content
        // view.
        datePicker.getContentView().setOnKeyListener(new BackKeyListener());
        datePicker.setSelection(dialogGravity, dialogYOffset, dialogXOffset, dateSetEnabled);
        datePicker.showFromBottom(activity);
    }

    /**
     * Offers the trust badge flow after a save. The texts come from MEMBERINFO in the response.
     * Any failure while building the dialog is caught and printed, so the save itself is not
     * disturbed. In that case the screen stays open.
     */
    public final void showTrustBadgePopup(EditprofileSaveModel editSaveModel) {
        try {
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // The dialog cannot be dismissed with back or an outside tap. The user must choose one
            // of the two buttons, and each of them closes the screen.
            dialog.setCancelable(false);
            dialog.setContentView(R.layout.edit_trust_badge_popup);
            Window window = dialog.getWindow();
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            TextView text1 = (TextView) dialog.findViewById(R.id.txtTrustContent);
            text1.setText(editSaveModel.MEMBERINFO.MESSAGE_CONTENT);
            Button btnTrust = (Button) dialog.findViewById(R.id.btnTrust);
            Button btnTrustCancel = (Button) dialog.findViewById(R.id.btnTrustCancel);
            btnTrust.setText(editSaveModel.MEMBERINFO.MESSAGE_BUTTON_CONTENT);
            btnTrust.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                    // The edit activity is finished before the trust badge activity is started
                    // from it. isSelfProfile is set last, after the transition call.
                    getActivity().finish();
                    getActivity().startActivity(new Intent(getActivity(), TrustBadgeActivity.class).putExtra("from","EditProf"));
                    CommonUtilities.getInstance().setTransition(activity,0);
                    Constants.isSelfProfile = true;
                }
            });
            btnTrustCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Declining closes the edit screen with result 1, the same result as a save
                    // without the prompt.
                    finishWithResult(1);
                    dialog.cancel();
                }
            });
            dialog.show();
            // The cached trust badge level is lowered by one once the prompt is shown. For
            // example, "3" becomes "2", while "1" or an empty value stays as it is. A non-numeric
            // value throws in this inner try. It is only printed, and the dialog stays shown.
            try {
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null
                        && !HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL.isEmpty() &&
                        Integer.valueOf(HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL) > 1)
                    HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL = String.valueOf(Integer.valueOf(HomeScreenActivity.profileInfo.COOKIEINFO.TRUSTBADGELEVEL) - 1);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Collapses textView to three lines and shows a "more" toggle when the text is longer than
     * that. Shorter text hides the toggle.
     */
    public final void setupExpandableText(final TextView textView, TextView toggleView) {
        // The check is posted because getLineCount is only meaningful after the view has been laid
        // out.
        textView.post(new Runnable() {
            @Override
            public void run() {
                if (textView.getLineCount() > 3) {
                    textView.setMaxLines(3);
                    toggleView.setText(getString(R.string.more));
                    toggleView.setVisibility(View.VISIBLE);
                } else {
                    toggleView.setVisibility(View.GONE);
                }
            }
        });

        toggleView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The toggle's current label decides the direction. The expanded state is capped
                // at 50 lines, not unlimited. Both states use the same text color.
                if (toggleView.getText().toString().equalsIgnoreCase(getString(R.string.more))) {
                    textView.setMaxLines(50);
                    toggleView.setText(getString(R.string.less));
                    toggleView.setTextColor(getActivity().getColor(R.color.vp_upgrade));
                } else {
                    textView.setMaxLines(3);
                    toggleView.setText(getString(R.string.more));
                    toggleView.setTextColor(getActivity().getColor(R.color.vp_upgrade));
                }
            }
        });
    }

    public interface EditFormListener {
        void onResult(int value);
    }

    @Override
    public final void setInitialSavedState(Fragment.SavedState state) {
        super.setInitialSavedState(state);
    }
}
