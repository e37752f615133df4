/*
 * Handles a tap on a registration option button. Depending on the adapter's context type, and on
 * the third screen a marker entry in items, it stores the tapped key and label in shared Constants
 * fields. The key comes from the view's tag and the label from items at the view's id. It also
 * reports the step through trackNavigationDrawer, except in the family-values branch, and on the
 * first screen adjusts the host fragment's form. It then notifies the selection listener, marks
 * the tapped view as selected and redraws the list. The adapter's bind pass then highlights the
 * option matching the new key.
 */
package app.payment;

import android.os.Build;
import android.view.View;

import com.banglamatrimony.R;
import com.brinora.ui.fragments.RegistrationFirstPageFragment;
import com.brinora.ui.fragments.Registration_FirstPage_Home_FragmentActivity;
import com.brinora.ui.fragments.Registration_SecondPage_Home_FragmentActivity;
import com.brinora.ui.fragments.Registration_ThirdPage_Home_FragmentActivity;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;

import java.util.Arrays;

public final class RegistrationOptionClickListener implements View.OnClickListener {

        public final RegistrationOptionAdapter adapter;

        public RegistrationOptionClickListener(final RegistrationOptionAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onClick(View view) {
            if (adapter.context instanceof Registration_FirstPage_Home_FragmentActivity) {
                CommonServiceCodes.getInstance().trackNavigationDrawer(adapter.context, 1, 201);
                // The button's id was set to its row index during bind, which is why items at
                // view.getId() is the tapped entry.
                Constants.regProfileCreatedByKey = "" + view.getTag();
                Constants.regProfileCreatedBy = adapter.items[view.getId()].split(",")[1];
                // A null host still casts, but the first field access below then throws
                // NullPointerException. The first-screen adapter must therefore be built with its
                // fragment as host.
                RegistrationFirstPageFragment fragment = (RegistrationFirstPageFragment) adapter.host;
                // Key "1" on API levels below 33 sets both hint flags and calls
                // requestCredentialHint. Any other key, or API 33 and up, clears the flags and
                // empties the name, email and mobile fields. The keyboard then opens on the name
                // field only when Constants.regGender is not empty.
                if (Constants.regProfileCreatedByKey.equalsIgnoreCase("1") && Build.VERSION.SDK_INT < 33) {
                    fragment.emailHintShown = true;
                    fragment.phoneHintShown = true;
                    fragment.requestCredentialHint(1, 1000);
                } else {
                    fragment.emailHintShown = false;
                    fragment.phoneHintShown = false;
                    fragment.nameEditText.setText("");
                    fragment.emailEditText.setText("");
                    fragment.mobileEditText.setText("");
                    if (!Constants.regGender.isEmpty())
                        CommonUtilities.getInstance().showSoftKeyboard(fragment.getActivity(), fragment.nameEditText);
                }
                if (Constants.APP_TYPE.equals("103"))
                    fragment.setTermsText(fragment.termsTextView);
                if (!fragment.isMobileValid)
                    CommonUtilities.getInstance().setError(fragment.mobileLayout, fragment.mobileEditText, fragment.getString(R.string.phone_number_valid), fragment.context);
            } else if (adapter.context instanceof Registration_SecondPage_Home_FragmentActivity) {
                CommonServiceCodes.getInstance().trackNavigationDrawer(adapter.context, 2, 204);
                Constants.regMaritalStatusKey = "" + view.getTag();
                Constants.regMaritalStatus = adapter.items[view.getId()].split(",")[1];
                // A new marital status clears the stored children count and children living status
                // along with their keys, so earlier answers don't carry over.
                Constants.regNoofChildrens = "";
                Constants.regNoofChildrensKey = "";
                Constants.regChildrenLivingStatus = "";
                Constants.regChildrenLivingStatusKey = "";
            } else if (adapter.context instanceof Registration_ThirdPage_Home_FragmentActivity) {
                // These are the same marker entries, in the same order, as the adapter's bind
                // pass, so the stored key and the highlighted button stay in the same group. An
                // items array with none of the markers stores nothing but still reaches the steps
                // below.
                if (Arrays.asList(adapter.items).contains("0,Normal")) {
                    CommonServiceCodes.getInstance().trackNavigationDrawer(adapter.context, 3, 205);
                    Constants.regPhysicalStatusKey = "" + view.getTag();
                    Constants.regPhysicalStatus = adapter.items[view.getId()].split(",")[1];
                } else if (Arrays.asList(adapter.items).contains("1,Middle Class")) {
                    CommonServiceCodes.getInstance().trackNavigationDrawer(adapter.context, 3, 212);
                    Constants.regFamilyStatusKey = "" + view.getTag();
                    Constants.regFamilyStatus = adapter.items[view.getId()].split(",")[1];
                } else if (Arrays.asList(adapter.items).contains("1,Joint family")) {
                    CommonServiceCodes.getInstance().trackNavigationDrawer(adapter.context, 3, 206);
                    Constants.regFamilyTypeKey = "" + view.getTag();
                    Constants.regFamilyType = adapter.items[view.getId()].split(",")[1];
                } else if (Arrays.asList(adapter.items).contains("1,Orthodox")) {
                    Constants.regFamilyValuesKey = "" + view.getTag();
                    Constants.regFamilyValues = adapter.items[view.getId()].split(",")[1];
                }
            }
            // The selected background set on the tapped view lasts only until notifyDataSetChanged
            // rebinds the rows. That rebind resets every button to gray and highlights the one
            // whose tag matches the stored key.
            adapter.selectionListener.onSelectionChanged();
            view.setBackgroundResource(R.drawable.rounded_selected_button);
            adapter.notifyDataSetChanged();
        }
    }
