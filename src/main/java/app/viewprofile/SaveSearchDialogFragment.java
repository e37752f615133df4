/*
 * Dialog that asks for a name and saves the SearchFilterFragment's current filter and refine
 * selections under it. The constructor keeps the fragment as callback, along with a searchSource
 * string that only selects analytics labels. onAttach keeps the context that onCreateDialog uses
 * to build a full-screen dialog and wire its save and close buttons. Saving persists filterItems
 * and refineItems through SharedPreferenceData, fills Constants.filterRefineMap and shows a
 * progress dialog. It then hands MATRIID, the name and the encoded map to the fragment's
 * fetchStringData.
 */
package app.viewprofile;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.banglamatrimony.R;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.helpers.CustomTextView;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.GAAnalyticsOperations;

import java.util.ArrayList;
import java.util.HashMap;

@SuppressLint("ValidFragment")
public final class SaveSearchDialogFragment extends DialogFragment {
    public CustomTextView saveRefineSearchButton, popupCloseButton;
    public Context context;
    public EditText searchNameEditText;
    public Dialog dialog;
    public TextView errorTextView;
    /**
     * Set only by the two-argument constructor. The assignment there shows that
     * SearchFilterFragment implements SaveSearchCallback, and the save handler casts it back to
     * read the fragment's item lists.
     */
    public SaveSearchCallback callback;
    /**
     * Compared without regard to case against "profile_search" in both click handlers; a null
     * value would throw there.
     */
    public String searchSource;

    @SuppressLint("ValidFragment")
    public SaveSearchDialogFragment(SearchFilterFragment searchFilterFragment, String msearchSource) {
        callback = searchFilterFragment;
        searchSource = msearchSource;
    }

    /** Used when the system recreates the dialog: it has no search to save, so it closes. */
    public SaveSearchDialogFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // An instance recreated through the no-arg constructor has no fragment to save from, so it
        // closes at once.
        if (callback == null) {
            dismiss();
        }
    }

    @Override
    public final void onAttach(Context contextMobj) {
        super.onAttach(contextMobj);
        // onAttach runs before onCreateDialog, so the Dialog below is built with this context.
        context = contextMobj;
    }

    @Override
    public final Dialog onCreateDialog(Bundle savedInstanceState) {
        dialog = new Dialog(context);
        dialog = new Dialog(context, R.style.Custom_Dialog);
        // requestFeature has to come before setContentView, or Android throws.
        if (dialog.getWindow() != null) {
            dialog.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            dialog.setContentView(R.layout.save_refine_search_dialog);
            dialog.show();
        }
        errorTextView = dialog.findViewById(R.id.error_textView);
        // The error text stays hidden until an empty name is submitted.
        errorTextView.setVisibility(View.GONE);
        saveRefineSearchButton = dialog.findViewById(R.id.save_refine_search_button);
        popupCloseButton = dialog.findViewById(R.id.popup_close_btn);
        searchNameEditText = dialog.findViewById(R.id.search_name_editText);
        saveRefineSearchButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (searchSource.equalsIgnoreCase("profile_search")) {
                    CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.screen_searchresults, R.string.action_savesearchcta, R.string.screen_searchresults);
                } else {
                    CommonServiceCodes.getInstance().sendFATrack(getActivity(), R.string.action_savesearch, R.string.action_savesearchcta, R.string.screen_search);
                }
                // A name of only spaces counts as empty: "   " trims to length 0, so the error
                // shows and the dialog stays open.
                if (searchNameEditText.getText().toString().trim().length() == 0 && searchNameEditText.getText().toString().trim().isEmpty()) {
                    errorTextView.setVisibility(View.VISIBLE);
                    errorTextView.setText(getResources().getText(R.string.pleaseentersearchname));
                } else {
                    // The save goes ahead only while HomeScreenActivity.homeScreenInstance is set;
                    // otherwise a toast is shown and the dialog stays open.
                    if (HomeScreenActivity.homeScreenInstance != null) {
                        if (dialog.getWindow() != null) {
                            // Hides the soft keyboard before the dialog closes.
                            dialog.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                        }
                        SearchFilterFragment searchFilterFragment = (SearchFilterFragment) callback;
                        String searchName = searchNameEditText.getText().toString();
                        // Store the current filters and submit them under the entered name
                        try {
                            HashMap<String, String> filterRefineMap = new HashMap<>();
                            SharedPreferenceData.getInstance().saveFilterArray(searchFilterFragment.getActivity(), searchFilterFragment.filterItems);
                            SharedPreferenceData.getInstance().saveRefineArray(searchFilterFragment.getActivity(), searchFilterFragment.refineItems);
                            for (int i = 0; i < searchFilterFragment.filterItems.size(); i++) {
                                // The map is keyed by mainKey, and the refine loop runs second, so
                                // a refine item overrides a filter item with the same mainKey. For
                                // example, filter ("age", "21-30") followed by refine ("age",
                                // "25-30") leaves "age" mapped to "25-30".
                                filterRefineMap.put(searchFilterFragment.filterItems.get(i).mainKey, searchFilterFragment.filterItems.get(i).key);
                            }
                            for (int i = 0; i < searchFilterFragment.refineItems.size(); i++) {
                                filterRefineMap.put(searchFilterFragment.refineItems.get(i).mainKey, searchFilterFragment.refineItems.get(i).key);
                            }
                            // This replaces the shared map as a whole, and the next line encodes
                            // it from there.
                            Constants.filterRefineMap = filterRefineMap;
                            // Order of params: MATRIID, the untrimmed name as typed, then the
                            // encoded filter map.
                            ArrayList<String> params = new ArrayList<>();
                            params.add(Constants.MATRIID);
                            params.add(searchName);
                            params.add(CommonServiceCodes.getInstance().frameEncodePP(Constants.filterRefineMap));
                            // The progress dialog opens before the request is handed off; it is
                            // not closed anywhere in this class.
                            CommonUtilities.getInstance().showProgressDialog(searchFilterFragment.getActivity(), searchFilterFragment.context.getResources().getString(R.string.loading_msg));
                            if (searchName.trim().length() != 0) {
                                // Hands the params to fetchStringData along with two fixed codes.
                                searchFilterFragment.fetchStringData(params, 513, 2032);
                            }
                        } catch (Exception e) {
                            // Any exception in the save steps is only logged, and dismiss still
                            // runs, so the dialog closes even when saving failed.
                            ExceptionTrack.getInstance().TrackLog(e);
                        }
                        dismiss();
                    } else {
                        CommonUtilities.getInstance().displayToastMessage(getResources().getString(R.string.service_fail), getActivity());
                    }
                }
            }
        });
        popupCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The cancel event is sent with a value of 1L, and its category depends on
                // searchSource.
                if (searchSource.equalsIgnoreCase("profile_search")) {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(getActivity(), getResources().getString(R.string.category_search_result), getResources().getString(R.string.action_save_search), getResources().getString(R.string.lable_cancel_search), 1L);
                } else {
                    GAAnalyticsOperations.getInstance().sendAnalyticsEvent(getActivity(), getResources().getString(R.string.Search_ScreenData), getResources().getString(R.string.action_save_search), getResources().getString(R.string.lable_cancel_search), 1L);
                }
                // Closes the dialog without saving anything.
                dialog.dismiss();
            }
        });
        return dialog;
    }

    /**
     * Has no methods; it only serves as the type of callback.
     */
    public interface SaveSearchCallback {
    }
}
