/*
 * Feeds a RecyclerView of partner-preference rows taken from the first RegisterPPmodel's
 * MemberPartnerInfoModel list. Each row's db field decides which widgets show: a value field, a
 * combined age or height line, a free-text description, or a flow of status check boxes. Check box
 * changes rebuild a display string and a server string in shared Constants fields and report them
 * to the host through PartnerPrefListener, which the constructor gets by casting the context. Taps
 * on a value either open a drawer fragment or start a network request on the hosting
 * RegisterPPActivity, chosen by the row's flag in its dbFieldFlags map. The first Education and
 * Occupation binds also save their ~-separated keys to shared preferences.
 */
package app.payment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.banglamatrimony.R;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.data.database.SharedPreferenceData;
import com.brinora.data.model.List_Items;
import com.brinora.data.model.MemberPartnerInfoModel;
import com.brinora.data.model.RefineSearchCheckBox_ModelClass;
import com.brinora.data.model.RegisterPPmodel;
import com.brinora.data.model.StatusModel;
import com.brinora.helpers.FlowLayout;
import com.brinora.ui.activities.RegisterPPActivity;
import com.brinora.ui.fragments.RefineSearchFragment;
import com.brinora.ui.fragments.SearchFilterFragment;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.ExceptionTrack;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import app.core.SearchPreferenceHelper;

import java.util.ArrayList;

import retrofit2.Call;

/*** This class adapts and displays the partner preferences details */
public final class PartnerPrefAdapter extends RecyclerView.Adapter {

    /**
     * Only index 0 is read, and its partner info list supplies every row; while this is null or
     * empty, getItemCount reports 0.
     */
    public ArrayList<RegisterPPmodel> models;
    /**
     * Set only by the constructor's cast of the context, and used by the status, income and
     * description callbacks.
     */
    public PartnerPrefListener listener;
    public Context context;
    /**
     * Cleared on the first bind of an Occupation row, so its keys go to shared preferences once
     * per adapter rather than on every rebind.
     */
    public Boolean firstOccupationLoad = true;
    /**
     * Cleared on the first bind of an Education row that has a non-empty value, so the education
     * keys are saved once per adapter.
     */
    public Boolean firstEducationLoad = true;

    /**
     * The context must implement PartnerPrefListener, or the cast throws ClassCastException while
     * the adapter is being built.
     */
    public PartnerPrefAdapter(Context context) {
        this.context = context;
        listener = (PartnerPrefListener) this.context;
    }

    /**
     * Rebuilds the selection from the check boxes' states. Child i is cast to CheckBox and paired
     * with statusList item i, so the flow must hold one CheckBox per item, in the same order.
     */
    public static void notifyPartnerSelection(FlowLayout layout, PartnerPrefAdapter adapter,
                                              ArrayList statusList) {
        try {
            ArrayList<RefineSearchCheckBox_ModelClass> selectedValues =
                    new ArrayList<RefineSearchCheckBox_ModelClass>();
            StringBuffer statusSelected = new StringBuffer();
            StringBuffer statusServerSelected = new StringBuffer();
            // Example: with boxes A (key 1) and B (key 3) both checked, the display buffer becomes
            // "A, B, " and the server buffer becomes "~1~3". Each model's selected flag is set to
            // match its box.
            for (int i = 0; i < layout.getChildCount(); i++) {
                CheckBox cb = (CheckBox) layout.getChildAt(i);
                if (cb.isChecked()) {
                    statusSelected.append(cb.getText().toString());
                    statusSelected.append(", ");

                    statusServerSelected.append("~");
                    statusServerSelected.append(((StatusModel) statusList.get(i)).getKey());
                    RefineSearchCheckBox_ModelClass selectedValue =
                            new RefineSearchCheckBox_ModelClass();
                    selectedValue.position =
                            ((StatusModel) statusList.get(i)).getKey();
                    selectedValue.value =
                            ((StatusModel) statusList.get(i)).getVal();
                    selectedValue.selected = true;
                    selectedValues.add(selectedValue.addAllValues(selectedValue));
                    ((StatusModel) statusList.get(i)).setSelected(true);
                } else {
                    ((StatusModel) statusList.get(i)).setSelected(false);
                }
            }

            // Each checked box adds two characters, so a length over 1 means at least one box is
            // checked. With none checked, the display is ",Any" and the server value is "0".
            if (statusSelected.toString().length() > 1) {
                Constants.partnerLookingStatus = statusSelected.toString();
                // Index length minus 2 is the comma of the trailing ", ", so "A, B, " is cut to
                // "A, B".
                if (Constants.partnerLookingStatus.length() > 0 && Constants.partnerLookingStatus.charAt(statusSelected.toString().length() - 2) == ',') {
                    Constants.partnerLookingStatus = statusSelected.toString().substring(0, statusSelected.toString().length() - 2);
                }
                // Drops the leading separator, so "~1~3" is sent as "1~3".
                if (statusServerSelected.toString().startsWith("~")) {
                    Constants.partnerServerLookingStatus =
                            statusServerSelected.toString().trim().substring(1);
                }
            } else {
                Constants.partnerLookingStatus = ",Any";
                Constants.partnerServerLookingStatus = "0";
            }
        } catch (Exception e) {
            // A failure part way through is only logged. The finally block still reports whatever
            // values Constants holds at that point.
            ExceptionTrack.getInstance().TrackLog(e);
        } finally {
            // The flow's tag is the row position set during binding. String.valueOf turns the
            // Integer tag 5 into "5" and then back into 5; a non-numeric tag would make parseInt
            // throw here.
            if (null != adapter.listener) {
                adapter.listener.onLookingStatusChanged(Integer.parseInt(String.valueOf(layout.getTag())),
                        Constants.partnerServerLookingStatus,
                        Constants.partnerLookingStatus, statusList);
            }
        }

    }

    /***
     * This method renders the checkbox dynamically
     */
    public synchronized void renderCheckBoxes(FlowLayout checkBoxFlow,
                                              ArrayList<StatusModel> statusList) {
        // Runs with the adapter's monitor held. onBindViewHolder holds the same monitor when it
        // calls this, and Java monitors are reentrant, so the call does not block.
        try {
            // Clears the boxes from an earlier bind, so rebinding a recycled row does not
            // duplicate them.
            checkBoxFlow.removeAllViews();
            FlowLayout.LayoutParams params =
                    new FlowLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT);
            // A single params object is shared by every box in this flow.
            params.horizontalSpacing = 30;
            params.verticalSpacing = 20;
            for (int i = 0; i < statusList.size(); i++) {
                View child = LayoutInflater.from(context).inflate(R.layout.flow_textview, null);
                CheckBox cb = (CheckBox) child.findViewById(R.id.cbFlowText);
                // Tag and id are both the item's index in statusList.
                cb.setTag(i);
                cb.setId(i);
                cb.setText(statusList.get(i).getVal());
                cb.setLayoutParams(params);
                checkBoxFlow.addView(child);
                // The restored checked state is applied before the listener is attached, so
                // showing a saved selection fires no callback and no notification.
                if (statusList.get(i).isSelected()) {
                    cb.setChecked(true);
                    cb.setTextColor(context.getColor(R.color.white));
                } else {
                    cb.setChecked(false);
                    cb.setTextColor(context.getColor(R.color.flow_button));
                }
                // The callback keeps "Any" exclusive, then resyncs the whole selection through
                // notifyPartnerSelection.
                cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        if (isChecked) {
                            // "Any" clears every other option; any other option clears the last one ("Any")
                            if (buttonView.getText().toString().equalsIgnoreCase("Any")) {
                                // This loop also unchecks the tapped "Any" box and clears its
                                // model flag; the setChecked below turns it back on. Unchecking
                                // the other boxes fires their own listeners, which call
                                // notifyPartnerSelection again.
                                for (int i = 0; i < statusList.size(); i++) {
                                    View view = checkBoxFlow.getChildAt(i);
                                    if (view instanceof CheckBox) {
                                        ((CheckBox) view).setChecked(false);
                                        statusList.get(i).setSelected(false);
                                    }
                                }
                            } else {
                                // The last box is treated as the "Any" option, so choosing
                                // anything else unchecks it and clears its model flag.
                                View view = checkBoxFlow.getChildAt(statusList.size() - 1);
                                if (view instanceof CheckBox) {
                                    ((CheckBox) view).setChecked(false);
                                    statusList.get(statusList.size() - 1).setSelected(false);
                                }

                            }
                        }
                        // CompoundButton does not re-enter a button's own listener from inside
                        // that listener, so this re-check does not recurse.
                        buttonView.setChecked(isChecked);
                        if (isChecked) {
                            // Both branches send the same notification and differ only in the text
                            // colour: white when checked, flow_button when unchecked.
                            notifyPartnerSelection(checkBoxFlow, PartnerPrefAdapter.this, statusList);
                            buttonView.setTextColor(context.getColor(R.color.white));
                        } else {
                            notifyPartnerSelection(checkBoxFlow, PartnerPrefAdapter.this, statusList);
                            buttonView.setTextColor(context.getColor(R.color.flow_button));
                        }

                    }
                });
            }

        } catch (Exception e) {
            ExceptionTrack.getInstance().TrackLog(e);
        }
    }

    @Override
    public int getItemCount() {
        // Counts the partner info rows of models[0], or 0 when models is null or empty.
        return models != null && models.size() > 0 ?
                models.get(0).getmMemberPartnerInfoModel().size() : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder item, final int position) {
        PartnerPrefViewHolder holder = (PartnerPrefViewHolder) item;
        // Takes the same monitor as renderCheckBoxes.
        synchronized (this) {
            final MemberPartnerInfoModel partnerInfoModel =
                    (MemberPartnerInfoModel) models.get(0).getmMemberPartnerInfoModel().get(position);

            if (models != null && models.size() > 0) {
                // Only rows whose feature is "1" are shown. Other rows are collapsed with 0x0
                // layout params instead of being set to GONE.
                if (partnerInfoModel.getFeature().equalsIgnoreCase("1")) {
                    if (partnerInfoModel.getDbField().equalsIgnoreCase("Resident_India_State") ||
                            partnerInfoModel.getDbField().equalsIgnoreCase("Resident_USA_State")) {

                        // The two state rows show only when partnerCountryKey contains "98" or
                        // "222" respectively. The check is a substring test, so any key that
                        // contains those digits also matches.
                        if ((partnerInfoModel.getDbField().equalsIgnoreCase("Resident_India_State")) &&
                                Constants.partnerCountryKey.contains("98") ||
                                (partnerInfoModel.getDbField().equalsIgnoreCase("Resident_USA_State"))
                                        && Constants.partnerCountryKey.contains("222")) {
                            holder.editRow.setVisibility(View.VISIBLE);
                        } else {
                            holder.editRow.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                        }
                    } else {
                        holder.editRow.setVisibility(View.VISIBLE);
                    }
                } else {
                    holder.editRow.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                }

            }

            // An empty value shows "Any". Education shows its raw value, and every other field is
            // passed through addCommaSeparate.
            if (partnerInfoModel.getValue().equalsIgnoreCase("")) {
                holder.itemValue.setText("Any");
            } else if (partnerInfoModel.getDbField().equals("Education")) {
                holder.itemValue.setText(partnerInfoModel.getValue());

                try {
                    if (firstEducationLoad) {
                        firstEducationLoad = false;

                        ArrayList<List_Items> educationList = new ArrayList<>();
                        List_Items itm_values = new List_Items();
                        if (partnerInfoModel.getKey() != null && !partnerInfoModel.getKey().isEmpty()) {
                            // Example: a key of "3~7" yields two entries with keys "3" and "7",
                            // empty values and checked set, which are then saved as the education
                            // list.
                            String str[] = partnerInfoModel.getKey().split("~");
                            for (int i = 0; i < str.length; i++) {
                                itm_values.setKey(str[i]);
                                itm_values.setValue("");
                                itm_values.setChecked(true);
                                educationList.add(itm_values.addAllItemsForEducation(itm_values));
                            }

                            SharedPreferenceData.getInstance().saveREducation(context, educationList);
                        }
                    }
                } catch (Exception e) {
                    // The load flag is already cleared, so a failed save is only printed and is
                    // not retried on later binds.
                    e.printStackTrace();
                }

            } else {
                holder.itemValue.setText(CommonUtilities.getInstance().addCommaSeparate(
                        partnerInfoModel.getValue()));
            }
            holder.label.setText(partnerInfoModel.getLabel());
            // The description comes from the static RegisterPPActivity.partnerDescription. Setting
            // the text here also runs the description watcher, which writes the same static value
            // back.
            holder.partnerDesc.setText(RegisterPPActivity.partnerDescription);
            // The row position is stored as a tag so later handlers can find the row.
            // notifyPartnerSelection parses it back from the flow's tag.
            holder.itemValue.setTag(position);
            holder.ageHeight.setTag(position);
            holder.checkBoxFlow.setTag(position);

            if (partnerInfoModel.getDbField().equalsIgnoreCase("Occupation")) {
                try {
                    // Mirrors the education save. Occupation keys split on "~" are stored through
                    // saveROccupation.
                    if (firstOccupationLoad) {
                        firstOccupationLoad = false;

                        ArrayList<List_Items> occupationList = new ArrayList<>();
                        List_Items itm_values = new List_Items();
                        if (partnerInfoModel.getKey()!=null && !partnerInfoModel.getKey().isEmpty()) {
                            String keyOccupation[] = partnerInfoModel.getKey().split("~");
                            for (int i1 = 0; i1 < keyOccupation.length; i1++) {
                                itm_values.setKey(keyOccupation[i1]);
                                itm_values.setValue("");
                                itm_values.setChecked(true);
                                occupationList.add(itm_values.addAllItemsForEducation(itm_values));
                            }

                            SharedPreferenceData.getInstance().saveROccupation(context, occupationList);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            if (partnerInfoModel.getDbField().equalsIgnoreCase("Looking_Status") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Physical_Status") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Drinking_Habits") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Smoking_Habits")) {
                // The four status fields draw their choices from the model's own statusList. That
                // list is the one notifyPartnerSelection updates and passes to the listener.
                final ArrayList<StatusModel> statusList =
                        partnerInfoModel.getStatusList();
                renderCheckBoxes(holder.checkBoxFlow, statusList);
            }

            // Each age or height pair shows as a single row. The From row shows the combined range
            // from models[0] under a fixed label, and the To row is collapsed.
            if (partnerInfoModel.getDbField().equalsIgnoreCase("Age_From") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Age_To") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Height_From") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Height_To")) {
                holder.ageHeight.setVisibility(View.VISIBLE);
                if (partnerInfoModel.getDbField().equalsIgnoreCase("Age_From")) {
                    holder.ageHeight.setText(models.get(0).getAgeFrmTo());
                    holder.label.setText("Age");
                    holder.itemValue.setVisibility(View.GONE);
                    holder.ageHeight.setVisibility(View.VISIBLE);
                }
                if (partnerInfoModel.getDbField().equalsIgnoreCase("Height_From")) {
                    holder.ageHeight.setText(models.get(0).getHghtFrmTo());
                    holder.label.setText("Height");
                    holder.itemValue.setVisibility(View.GONE);
                    holder.ageHeight.setVisibility(View.VISIBLE);

                }
                // Both equalsIgnoreCase calls run because of the non-short-circuit operator. The
                // result is the same as with ||.
                if (partnerInfoModel.getDbField().equalsIgnoreCase("Age_To") |
                        partnerInfoModel.getDbField().equalsIgnoreCase("Height_To")) {
                    holder.editRow.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                }
                holder.editFields.setBackground(null);
            } else {
                holder.ageHeight.setVisibility(View.GONE);
                holder.editFields.setVisibility(View.VISIBLE);
            }

            if (partnerInfoModel.getDbField().equalsIgnoreCase("Looking_Status") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Physical_Status") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Drinking_Habits") ||
                    partnerInfoModel.getDbField().equalsIgnoreCase("Smoking_Habits")) {
                // Status rows swap the edit fields for the check box flow and show the label as a
                // sub-header.
                holder.editFields.setVisibility(View.GONE);
                holder.checkBoxFlow.setVisibility(View.VISIBLE);
                holder.subHeader.setVisibility(View.VISIBLE);
                holder.subHeader.setText(partnerInfoModel.getLabel());
            } else if (partnerInfoModel.getDbField().equalsIgnoreCase("EndIncome") &&
                    (Constants.partnerAnnualIncomeFromKey.equalsIgnoreCase("1") ||
                            Constants.partnerAnnualIncomeFromKey.equalsIgnoreCase("29") ||
                            Constants.partnerAnnualIncomeFromKey.equalsIgnoreCase("0"))) {
                holder.editFields.setVisibility(View.GONE);
                Constants.partnerAnnualIncomeToKey = "0";
                Constants.partnerAnnualIncomeToVal = "Any";
                holder.itemValue.setText("Any");
                if (null != listener) {
                    listener.onIncomeToChanged(position, Constants.partnerAnnualIncomeToKey, Constants.partnerAnnualIncomeToVal);
                }
            } else {
                holder.editFields.setVisibility(View.VISIBLE);
                holder.checkBoxFlow.setVisibility(View.GONE);
                holder.subHeader.setVisibility(View.GONE);
            }
            // The holder hides the header by default, and it is shown only for rows that carry a
            // section name.
            if (!partnerInfoModel.getSecName().equalsIgnoreCase("")) {
                holder.header.setVisibility(View.VISIBLE);
                holder.header.setText(partnerInfoModel.getSecName());
            }
            //for populating preference paragraph in editText for type=3
            if (partnerInfoModel.getDispType().equalsIgnoreCase("3")) {
                if (partnerInfoModel.getDbField().equalsIgnoreCase("Partner_Description")) {
                    holder.partnerDesc.setVisibility(View.VISIBLE);
                    holder.itemValue.setVisibility(View.GONE);
                    holder.checkBoxFlow.setVisibility(View.GONE);
                    holder.itemValue.setClickable(false);
                    holder.itemValue.setFocusable(false);
                } else {
                    holder.itemValue.setVisibility(View.VISIBLE);
                    holder.partnerDesc.setVisibility(View.GONE);
                    holder.itemValue.setClickable(true);
                    holder.itemValue.setFocusable(true);
                }
            } else {
                if (!partnerInfoModel.getDbField().equalsIgnoreCase("Looking_Status") ||
                        !partnerInfoModel.getDbField().equalsIgnoreCase("Physical_Status") ||
                        !partnerInfoModel.getDbField().equalsIgnoreCase("Drinking_Habits") ||
                        !partnerInfoModel.getDbField().equalsIgnoreCase("Smoking_Habits")) {

                    // Age and height rows keep itemValue hidden because their text is in
                    // ageHeight.
                    if (partnerInfoModel.getDbField().equalsIgnoreCase("Age_From") ||
                            partnerInfoModel.getDbField().equalsIgnoreCase("Age_To") ||
                            partnerInfoModel.getDbField().equalsIgnoreCase("Height_From") ||
                            partnerInfoModel.getDbField().equalsIgnoreCase("Height_To")) {

                        holder.itemValue.setVisibility(View.GONE);
                    } else {
                        holder.itemValue.setVisibility(View.VISIBLE);
                    }
                }
                // Rows that are not type "3" hide the description, and their value can be neither
                // clicked nor focused.
                holder.partnerDesc.setVisibility(View.GONE);
                holder.itemValue.setClickable(false);
                holder.itemValue.setFocusable(false);
            }
            // Have_Children collapses when the row before it has the value "Unmarried", and is
            // restored to full width otherwise. At position 0 the lookup of index -1 throws, and
            // the exception is only logged, so the layout stays as it was.
            if (partnerInfoModel.getDbField().equalsIgnoreCase("Have_Children")) {
                try {
                    if (((MemberPartnerInfoModel) models.get(0).getmMemberPartnerInfoModel()
                            .get(position - 1)).getValue().
                            equalsIgnoreCase("Unmarried")) {
                        holder.editRow.setLayoutParams(new ViewGroup.LayoutParams(0, 0));
                    } else {
                        holder.editRow.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    }
                } catch (Exception e) {
                    ExceptionTrack.getInstance().TrackLog(e);
                }

            }

        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates against the parent for its layout params without attaching, because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.register_pp_item, parent,
                false);
        return new PartnerPrefViewHolder(view);
    }

    @Override
    public int getItemViewType(int position) {
        // Each position is its own view type, so a holder is only ever rebound to the same row.
        // Per-row changes such as the 0x0 collapse therefore stay with that row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Callbacks the host context must implement. They report status selections, a forced
     * to-income, and non-blank description edits.
     */
    public interface PartnerPrefListener {
        void onLookingStatusChanged(int position, String lookingStatusValue, String lookingStatus,
                                    ArrayList statusModelArrayList);

        void onIncomeToChanged(int position, String partnerAnnualIncomeToKey, String partnerAnnualIncomeToVal);

        void onDescriptionChanged();
    }

    /**
     * An inner class, so it reaches the adapter's context and listener directly.
     */
    public final class PartnerPrefViewHolder extends RecyclerView.ViewHolder
            implements View.OnClickListener {
        public LinearLayout editFields, editRow;
        public EditText itemValue, partnerDesc;
        public TextView label, header;
        public TextView subHeader, ageHeight;
        public FlowLayout checkBoxFlow;

        public PartnerPrefViewHolder(View view) {
            super(view);
            editRow = (LinearLayout) view.findViewById(R.id.mEditRow);
            editFields = (LinearLayout) view.findViewById(R.id.layEditFields);
            itemValue = (EditText) view.findViewById(R.id.etItemValue);
            partnerDesc = (EditText) view.findViewById(R.id.editPartnerDesc);
            header = (TextView) view.findViewById(R.id.tvHeader);
            label = (TextView) view.findViewById(R.id.tvLabel);
            checkBoxFlow = (FlowLayout) view.findViewById(R.id.flowCheckBox);
            ageHeight = (TextView) view.findViewById(R.id.tvAgeHeight);
            subHeader = (TextView) view.findViewById(R.id.tvSubHeader);
            // Default visibility before the first bind; onBindViewHolder adjusts it for each row.
            header.setVisibility(View.GONE);
            checkBoxFlow.setVisibility(View.VISIBLE);
            editFields.setVisibility(View.VISIBLE);
            itemValue.setOnClickListener(this);
            ageHeight.setOnClickListener(this);
            // Every edit is copied into the static partnerDescription. The host is notified only
            // when the trimmed text is non-empty, so clearing the field sends no callback.
            partnerDesc.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {
                    RegisterPPActivity.partnerDescription = s.toString();
                    if (s.toString().trim().length() > 0) {
                        listener.onDescriptionChanged();
                    }
                }
            });
        }

        @Override
        public void onClick(View v) {
            // Only the value field and the age/height text are registered for clicks.
            int id = v.getId();
            if (id == R.id.etItemValue || id == R.id.tvAgeHeight) {
                // Does nothing unless the context is a RegisterPPActivity.
                if (null != context && context instanceof RegisterPPActivity) {
                    RegisterPPActivity mainActivity = ((RegisterPPActivity) context);
                    // Resets the activity's selectedIndex and records which row was tapped before
                    // any drawer or request starts.
                    int itemPosition = SearchPreferenceHelper.getViewPosition(v);
                    mainActivity.selectedIndex = 0;
                    mainActivity.selectedPosition = itemPosition;
                    // The row's db field is looked up in dbFieldFlags. Partner_Description is
                    // skipped, and any other flag is parsed with Integer.parseInt, so the map
                    // values must be numeric strings.
                    if (!(mainActivity.dbFieldFlags.get(((MemberPartnerInfoModel) mainActivity.registerPPModels.get(0).getmMemberPartnerInfoModel().get(itemPosition)).getDbField()).equalsIgnoreCase("Partner_Description"))) {
                        int flag = Integer.parseInt(mainActivity.dbFieldFlags.get(((MemberPartnerInfoModel) mainActivity.registerPPModels.get(0).getmMemberPartnerInfoModel().get(itemPosition)).getDbField()));
                        // Flags 49 and 50 with the network up go to the request in the outer else.
                        // Otherwise 51 or 52 starts the other request, 0 only closes the drawer,
                        // and every other flag opens a fragment. For example, flag 49 offline
                        // falls through to the drawer with SearchFilterFragment, since 49 is below
                        // 101.
                        if (!(((flag == 49) || (flag == 50)) && (CommonUtilities.getInstance().isNetAvailable(mainActivity)))) {
                            if ((flag == 51) || (flag == 52)) {
                                if (CommonUtilities.getInstance().isNetAvailable(mainActivity)) {
                                    // Here ProgressDialog activity loads
                                    mainActivity.progressDialog = new ProgressDialog(mainActivity.context);
                                    mainActivity.progressDialog.setCancelable(false);
                                    mainActivity.progressDialog.setIndeterminate(true);
                                    mainActivity.progressDialog.setMessage("Processing...");
                                    mainActivity.progressDialog.show();
                                    // Posts to URL id 2076 with an empty parameter list built for
                                    // request 2102. The call goes into pendingCalls before it is
                                    // enqueued, and 2102 is handed to retrofitListener with it.
                                    Call<String> partner_Career_Call = mainActivity.apiService.getStringData(
                                            UrlGenerator.getRetrofitRequestUrlForPost(2076),
                                            WebServiceUrlParameters.getInstance().getRetroFitParameters(new ArrayList<>(), 2102));
                                    mainActivity.pendingCalls.add(partner_Career_Call);
                                    RetrofitConnect.getInstance().AddToEnqueue(partner_Career_Call, mainActivity.retrofitListener, 2102);
                                } else {
                                    CommonUtilities.getInstance().displayToastMessage(mainActivity.getResources().getString(R.string.network_msg), mainActivity);
                                }
                            } else if (flag == 0) {
                                if (mainActivity.drawerLayout.isDrawerOpen(mainActivity.drawerFrame)) {
                                    mainActivity.drawerLayout.closeDrawer(mainActivity.drawerFrame);
                                }
                            } else {
                                // The flag travels to the fragment in its arguments, under the key
                                // from R.string.flag.
                                Bundle args = new Bundle();
                                Fragment mFragment = null;
                                args.putInt(mainActivity.getString(R.string.flag), flag);
                                mainActivity.drawerLayout.openDrawer(mainActivity.drawerFrame);
                                // Runs any queued transactions first, so this replace starts from
                                // the current fragment state.
                                mainActivity.getSupportFragmentManager().executePendingTransactions();
                                if (null == mainActivity.fragmentManager) {
                                    mainActivity.fragmentManager = mainActivity.getSupportFragmentManager();
                                }
                                androidx.fragment.app.FragmentTransaction transactions = mainActivity.fragmentManager.beginTransaction();
                                // Flags of 101 and above open RefineSearchFragment; lower flags
                                // open SearchFilterFragment.
                                if (flag >= 101) {
                                    mFragment = new RefineSearchFragment();
                                } else {
                                    mFragment = new SearchFilterFragment();
                                }
                                mFragment.setArguments(args);
                                transactions.replace(R.id.reg_right_sliding_frameLayout, mFragment, null);
                                // Added to the back stack so that Back pops the drawer fragment.
                                transactions.addToBackStack(null);
                                transactions.commit();
                            }
                        } else {
                            // Here ProgressDialog activity loads
                            if (CommonUtilities.getInstance().isNetAvailable(mainActivity)) {
                                // Same dialog setup as the request above. Here the request is
                                // built and tagged with id 2101 instead of 2102.
                                mainActivity.progressDialog = new ProgressDialog(mainActivity.context);
                                mainActivity.progressDialog.setCancelable(false);
                                mainActivity.progressDialog.setIndeterminate(true);
                                mainActivity.progressDialog.setMessage("Processing...");
                                mainActivity.progressDialog.show();
                                Call<String> partner_Religion_Call = mainActivity.apiService.getStringData(
                                        UrlGenerator.getRetrofitRequestUrlForPost(2076),
                                        WebServiceUrlParameters.getInstance().getRetroFitParameters(new ArrayList<>(), 2101));
                                mainActivity.pendingCalls.add(partner_Religion_Call);
                                RetrofitConnect.getInstance().AddToEnqueue(partner_Religion_Call, mainActivity.retrofitListener, 2101);
                            } else {
                                // With no network, only a toast is shown and no request is made.
                                CommonUtilities.getInstance().displayToastMessage(mainActivity.getResources().getString(R.string.network_msg), mainActivity);
                            }
                        }
                    }
                }
            }
        }

    }
}
