package app.viewprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.banglamatrimony.R;
import com.brinora.data.api.ApiServices;
import com.brinora.data.api.RetrofitConnect;
import com.brinora.ui.activities.HomeScreenActivity;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import app.core.ListItemHelper;
import app.network.CallFactory;
import app.network.ResponseListener;
import app.util.ParameterMap;

import java.util.ArrayList;

import retrofit2.Call;

public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {
    // Selects which refine option is loaded by loadFilterOptions()
    public int filterType;

    /**
     * Item list for the "from" age spinner, filled by populateAges().
     */
    public ArrayList<String> ageOptions;
    /**
     * Item list for the "to" age spinner, filled by buildAgeList().
     */
    public ArrayList<String> ageList;
    public ArrayList<String> requestParams;
    /**
     * Previously chosen range bounds, used to restore the spinner selections when the age panel
     * loads.
     */
    public String selectedFromValue, selectedToValue;

    /**
     * One Retrofit service built when the fragment is created and shared by every filter request
     * in this fragment.
     */
    public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
    /**
     * The fragment is its own response callback, so every response goes through this instance's
     * ResponseListener methods.
     */
    public RefineSearchFragment responseCallback = this;
    /**
     * Raw list of calls enqueued by loadFilterOptions. Calls are only added here, never removed.
     */
    public ArrayList pendingCalls = new ArrayList<>();
    public ProgressBar progressBar;
    public Context context;
    public EditText searchEditText;
    public LinearLayout labelLayout;
    public Spinner fromSpinner, toSpinner;
    public StringSpinnerAdapter spinnerAdapter;
    public Button applyButton;
    public ListView optionsList;
    public TextView titleText;

    public RelativeLayout contentLayout;
    public TextView spinnerLabel;
    public TextView fromSpinnerLabel;

    /**
     * State flags kept in public fields.
     */
    public boolean isLoaded = false;
    public boolean isUpdated = false;
    public boolean isSearching = false;

    /**
     * Spinner adapter that draws both the selected item and each dropdown row with the
     * spinner_dropdown_row layout. It is an inner, non-static class because it inflates through
     * the enclosing fragment's getActivity().
     */
    public final class StringSpinnerAdapter extends ArrayAdapter<String> {
        public ArrayList<String> items;

        /**
         * Keeps its own reference to the list. Later changes to that list show up in
         * getCustomView, but notifyDataSetChanged is not called here.
         */
        public StringSpinnerAdapter(FragmentActivity activity, ArrayList<String> items) {
            super(activity, R.layout.spinner_dropdown_row, items);
            this.items = items;
        }

        @Override
        public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, parent);
        }

        @NonNull
        @Override
        public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
            return getCustomView(position, parent);
        }

        /**
         * Inflates a fresh row on every call and never reuses convertView. The dropdown and the
         * closed spinner therefore get identical rows.
         */
        public final View getCustomView(int position, ViewGroup parent) {
            // Returns null when the fragment is detached from its activity, for example when a
            // spinner lays out after the fragment leaves. Callers receive no view in that case.
            if (getActivity() != null) {
                LayoutInflater inflater = getActivity().getLayoutInflater();
                View view = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
                TextView tv = view.findViewById(R.id.spinner_text);
                // Reads from the list passed to the constructor. Position must be within
                // items.size(), or get() throws IndexOutOfBoundsException.
                tv.setText(items.get(position));
                return view;
            }
            return null;
        }

    }

    /**
     * Callback for the host. onFilterChanged reports a switch of refine type; onValuePicked
     * reports the chosen value together with its display text for that type.
     */
    public interface FilterListener {
        void onFilterChanged(int type);

        void onValuePicked(int type, String value, String display);
    }

    /**
     * Sets up the panel for the current filterType and, for every type except age, starts a
     * request whose response comes back to this fragment as a ResponseListener. Types that match
     * no branch leave the views untouched and send nothing. Branches that fetch data only do so
     * when the network is available; otherwise they show a toast and start no call. Even then, the
     * visibility changes made before the network check still apply.
     */
    public final void loadFilterOptions() {
        // Age is the only type built entirely on the device. It makes no network call and hides
        // the progress bar right away.
        if (filterType == 1 || filterType == 1001) {
            searchEditText.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            progressBar.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.AGE));
            // Fills ageOptions before the "from" adapter is created. The adapter keeps the list it
            // is given, so the list must be ready at this point.
            populateAges();

            // Both age spinners share the single spinnerAdapter field. It is reassigned below, so
            // after this branch the field holds the "to" adapter, not this one.
            StringSpinnerAdapter fromAdapter = spinnerAdapter = new StringSpinnerAdapter(getActivity(), ageOptions);
            fromSpinner.setAdapter(fromAdapter);
            // Looks up the index of the stored lower bound in the adapter just attached, so
            // setAdapter must run first or the lookup searches the old item set.
            int fromIndex = CommonUtilities.getInstance().getSeletctedValues(fromSpinner, selectedFromValue);
            fromSpinner.setSelection(fromIndex);
            // Builds ageList only after the "from" selection is applied, so the "to" list is
            // filled after the lower bound is set.
            buildAgeList();
            StringSpinnerAdapter toAdapter = spinnerAdapter = new StringSpinnerAdapter(getActivity(), ageList);
            toSpinner.setAdapter(toAdapter);
            // Same order as the "from" spinner: attach the adapter, then resolve and apply the
            // stored upper bound.
            int toIndex = CommonUtilities.getInstance().getSeletctedValues(toSpinner, selectedToValue);
            toSpinner.setSelection(toIndex);
        } else if (filterType == 2 || filterType == 1002) {
            searchEditText.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.HEIGHT));
            // The network check comes before contentLayout is hidden. Offline, the current content
            // stays visible behind the toast.
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                // A new requestParams list is created for each request, so values from a previous
                // filter type are never sent again. ListItemHelper.populateList adds shared
                // entries after the leading type value.
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(9));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 546));
                // Every enqueued call is recorded in pendingCalls, so whatever owns the list can
                // reach calls still in flight.
                pendingCalls.add(call);
                // The last argument is the request tag that the response callback receives, so it
                // must match the tag the response handler checks.
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 546);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 3 || filterType == 1003) {
            // Marital status shows the options list, unlike age and height, which hide it.
            labelLayout.setVisibility(View.GONE);
            searchEditText.setVisibility(View.GONE);
            titleText.setVisibility(View.VISIBLE);
            titleText.setText(getString(R.string.MARITAL_STATUS));
            optionsList.setVisibility(View.VISIBLE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(12));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 4) {
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(19));
                ListItemHelper.populateList(requestParams);
                // The religion value is appended only when it is set and not empty. Otherwise the
                // request carries only the type and the shared entries.
                if (Constants.serverReligion != null && !Constants.serverReligion.isEmpty())
                    requestParams.add(Constants.serverReligion);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 5) {
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            // The apply button is hidden when the religion label is exactly "Religion:" (case
            // ignored) and shown for any other label.
            if (Constants.religionLabel.equalsIgnoreCase("Religion:")) {
                applyButton.setVisibility(View.GONE);
            } else {
                applyButton.setVisibility(View.VISIBLE);
            }
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(14));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 6) {
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(20));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 7) {
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEditText);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(18));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 501);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 8) {
            titleText.setVisibility(View.GONE);
            labelLayout.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                contentLayout.setVisibility(View.GONE);
                addSearchWatcher(searchEditText);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(15));
                ListItemHelper.populateList(requestParams);
                // The caste id is appended after the shared entries, so its position in the list
                // depends on what populateList adds.
                requestParams.add(Constants.castID);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 510));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 510);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 9) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(13));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 10) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // Clears the saved "refineState" value before this list is requested. The removal
            // happens even when the device is offline and no request is sent.
            context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME,
                    Context.MODE_PRIVATE).edit().remove("refineState").apply();

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(2));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 11) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            // Clears the saved "refineCity" value. As with state, this happens whether or not a
            // request follows.
            context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME,
                    Context.MODE_PRIVATE).edit().remove("refineCity").apply();
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(36));
                ListItemHelper.populateList(requestParams);
                // City and the branch below take the living country from Constants, converted with
                // String.valueOf. A null value is sent as the text "null".
                requestParams.add(String.valueOf(Constants.serverCountryLiving));
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 511));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 511);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 118) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                // CallFactory builds the call from the tag and base URL. A null first argument
                // means no extra request values are passed from here.
                Call call = CallFactory.create(
                        null,
                        549,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 12) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(42));
                ListItemHelper.populateList(requestParams);
                requestParams.add(String.valueOf(Constants.serverCountryLiving));
                requestParams.add(String.valueOf(Constants.serverState));
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 512));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2079);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 13) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(40));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 14) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                requestParams = new ArrayList<String>();
                requestParams.add(String.valueOf(66));
                ListItemHelper.populateList(requestParams);
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 549));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 549);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 101) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                // Branches from here on show a blocking progress dialog before enqueueing. It is
                // expected to be dismissed when the response arrives.
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2105,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2105);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 102) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2106,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2106);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 103) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2107,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2107);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 104) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2108,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2108);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 105 || filterType == 106) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2109,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2109);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 107) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2111,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2111);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 108) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2112,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2112);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 109) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2113,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2113);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 110) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2114,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2114);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 111) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2115,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 112) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2116,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2116);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 113) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2122,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2122);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 114 || filterType == 115) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));
                // Starts empty so the call below always receives a map. Only 114 and 115 can reach
                // this branch, and each replaces the map.
                ParameterMap<String, String> parameters = new ParameterMap<>();
                Call<String> call;
                if (filterType == 114) {
                    parameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
                } else if (filterType == 115) {
                    parameters = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
                }
                call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        parameters);
                this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2118);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 116) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2119,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2119);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 117) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);

            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2121,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2121);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 119 || filterType == 146) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2123,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2123);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 120) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2126,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2126);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 121) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2127,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2127);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 122) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));
                requestParams = new ArrayList<String>();
                // Sends the member's mother tongue from the cached profile. If the profile, its
                // cookie info or the field is null, an empty string is sent, so the request always
                // has exactly one value.
                if (HomeScreenActivity.profileInfo != null && HomeScreenActivity.profileInfo.COOKIEINFO != null
                        && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE != null)
                    requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
                else
                    requestParams.add("");
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2128));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2128);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 149) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));
                // An empty list is passed on purpose, so this request carries no leading type
                // value.
                requestParams = new ArrayList<String>();
                Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500),
                        WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 20117));
                pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 20117);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 123) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2131,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2131);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 124) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2133,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2133);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 125) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2130,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2130);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 126) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2135,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2135);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 127) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2134,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2134);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 128) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2098,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2098);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 129) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2132,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2132);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 130) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2138,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2138);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 131) {
            searchEditText.setVisibility(View.GONE);
            optionsList.setVisibility(View.GONE);
            // Annual income reuses the two-spinner header from age, relabelled as from and to
            // income. spinnerLabel is hidden right after its text is set.
            fromSpinnerLabel.setText(getString(R.string.from_income));
            spinnerLabel.setText(getString(R.string.to_income));
            titleText.setVisibility(View.VISIBLE);
            labelLayout.setVisibility(View.VISIBLE);
            spinnerLabel.setVisibility(View.GONE);
            titleText.setText(getString(R.string.ANNUAL_INCOME));
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                // Attaches the search watcher even though searchEditText was hidden above.
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2103,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2103);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 132) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2115,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 145) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2115,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2115);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 134 || filterType == 147) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2121,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2121);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 135) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2107,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(2076));

                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2107);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }

        } else if (filterType == 136) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2106,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2106);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 137) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2092,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2092);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 139) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2072,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2072);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 140) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2071,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2071);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 141) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2083,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2083);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 142) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2082,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2082);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 143) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2084,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2084);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 144) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                contentLayout.setVisibility(View.GONE);
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        2087,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 2087);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        } else if (filterType == 148) {
            labelLayout.setVisibility(View.GONE);
            titleText.setVisibility(View.GONE);
            if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
                addSearchWatcher(searchEditText);
                // Unlike the other list types, this branch keeps contentLayout visible while the
                // request runs.
                CommonUtilities.getInstance().showProgressDialog(getActivity(), getString(R.string.progressmsg));

                Call call = CallFactory.create(
                        null,
                        20104,
                        apiService,
                        UrlGenerator.getRetrofitRequestUrlForPost(500));
                RefineSearchFragment.this.pendingCalls.add(call);
                RetrofitConnect.getInstance().AddToEnqueue(call, responseCallback, 20104);
            } else {
                CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
            }
        }

    }
}
