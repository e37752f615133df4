package com.brinora.ui.fragments;

import app.core.ListItemHelper;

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
import app.network.ResponseListener;
import com.brinora.utils.CommonUtilities;
import com.brinora.utils.Constants;
import com.brinora.utils.UrlGenerator;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import app.util.ParameterMap;

import retrofit2.Call;

/**
 * Filter screen that shows the option list or age range for one filter type, sends that type's
 * option request, and receives the reply through this class as the request callback.
 */
public final class RefineSearchFragment extends Fragment implements View.OnClickListener, ResponseListener {

   /**
    * Selects the branch in loadOptions; it must be set before loadOptions runs. A value with no
    * branch changes no views and sends no request.
    */
   public int filterType;

   // ---- Layout references ----
   public TextView titleView;
   public ListView listView;
   public EditText searchEditText;
   public LinearLayout containerLayout;
   public ArrayList<String> ageList;
   public ArrayList<String> ageOptions;
   public ArrayList<String> requestParams;
   public ProgressBar progressBar;
   public Context context;
   public Button applyButton;
   public Spinner fromSpinner;
   public Spinner toSpinner;
   public OptionSpinnerAdapter optionAdapter;
   public RelativeLayout containerLayout2;

   // ---- State flags ----
   public boolean artsBachelorsChecked = false;
   public boolean incomeFilterApplied = false;
   public boolean higherSecondaryChecked = false;

   /**
    * Built when the fragment is constructed, with base URL index 0, so every branch in loadOptions
    * uses the same service instance.
    */
   public ApiServices apiService = RetrofitConnect.getInstance().retrofit(UrlGenerator.getRetrofitBaseUrl(0));
   /**
    * Passed to every enqueue call so replies come back to this fragment, keyed by the request id
    * given with each call.
    */
   public RefineSearchFragment callbackHandler = this;
   /**
    * Raw list holding every call this fragment enqueues. Nothing in this code ever removes
    * entries, so it grows by one on each networked loadOptions run.
    */
   public ArrayList pendingItems = new ArrayList<>();

   /** <p>Shows the controls for the current filter type and requests its options.</p> */
   public final void loadOptions() {
      // AGE filter
      if(filterType == 1){
         containerLayout2.setVisibility(View.GONE);
         searchEditText.setVisibility(View.GONE);
         listView.setVisibility(View.GONE);
         progressBar.setVisibility(View.GONE);
         titleView.setVisibility(View.VISIBLE);
         containerLayout.setVisibility(View.VISIBLE);
         titleView.setText(getResources().getString(R.string.AGE));
         // Must run before the adapter is built because it fills ageList. The upper spinner uses a
         // separate list from populateAgeOptions.
         buildAgeList();
         optionAdapter = new OptionSpinnerAdapter(getActivity(), ageList);
         fromSpinner.setAdapter(optionAdapter);
         // The selection is set after setAdapter because the index is looked up against the
         // spinner's current items, and those come from the adapter.
         fromSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(fromSpinner, Constants.fromAge));
         // Refreshes ageOptions for the upper bound before the second adapter is created.
         // optionAdapter is reassigned, so afterwards it refers only to the upper spinner's
         // adapter.
         populateAgeOptions();
         optionAdapter = new OptionSpinnerAdapter(getActivity(), ageOptions);
         toSpinner.setAdapter(optionAdapter);
         toSpinner.setSelection(CommonUtilities.getInstance().getSeletctedValues(toSpinner, Constants.toAge));

      }
      // HEIGHT filter
      else if(filterType == 2){
         searchEditText.setVisibility(View.GONE);
         listView.setVisibility(View.GONE);
         titleView.setVisibility(View.VISIBLE);
         containerLayout.setVisibility(View.VISIBLE);
         titleView.setText(getResources().getString(R.string.HEIGHT));
         // containerLayout2 is hidden only when online. When offline it keeps its current
         // visibility, and a toast is the only feedback.
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            requestParams = new ArrayList<>();
            // The first list element picks the option set for this filter. ListItemHelper then
            // appends the shared parameters after it, so this order must stay.
            requestParams.add(String.valueOf(9));
            ListItemHelper.appendCommonParams(requestParams);
            // Request id 546 is used for both building the parameters and routing the callback.
            // The two must match for the reply to be handled as height data.
            Call<String> _callHE=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,546));
            pendingItems.add(_callHE);
            RetrofitConnect.getInstance().AddToEnqueue(_callHE,callbackHandler, 546);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }

      }
      // MARITAL_STATUS filter
      else if(filterType == 3){
         containerLayout.setVisibility(View.GONE);
         searchEditText.setVisibility(View.GONE);
         titleView.setVisibility(View.VISIBLE);
         titleView.setText(getResources().getString(R.string.MARITAL_STATUS));
         listView.setVisibility(View.VISIBLE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(12));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callMS=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callMS);
            RetrofitConnect.getInstance().AddToEnqueue(_callMS,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }
      else if(filterType == 4){
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            // These communities load their options from the community request
            if(Constants.COMMUNITYID.equals("2000")
                    ||Constants.COMMUNITYID.equals("2001")
                    ||Constants.COMMUNITYID.equals("2003")
                    ||Constants.COMMUNITYID.equals("2004")
                    ||Constants.COMMUNITYID.equals("2006")){
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(30));
               requestParams.add(Constants.COMMUNITYID);
               requestParams.add(String.valueOf(2));
               // Depends on the religion already chosen on the server side, so this filter's
               // options follow that choice.
               requestParams.add(String.valueOf(Constants.serverReligion));
               Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2028), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2028));
               pendingItems.add(call);
               RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2028);
            }else {
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(19));
               ListItemHelper.appendCommonParams(requestParams);
               Call<String> _callRE = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
               pendingItems.add(_callRE);
               RetrofitConnect.getInstance().AddToEnqueue(_callRE, callbackHandler, 501);
            }
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 5){

         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         // The label is compared without regard to case. Only the exact text "Religion:" hides the
         // apply button; any other label shows it.
         if(Constants.religionLabel.equalsIgnoreCase("Religion:")){
            applyButton.setVisibility(View.GONE);
         }else {
            applyButton.setVisibility(View.VISIBLE);
         }
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(14));
            ListItemHelper.appendCommonParams(requestParams);
            // Shares request id 549 with several other filter types, so the callback cannot tell
            // those replies apart by id alone.
            Call<String> _callCA=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callCA);
            RetrofitConnect.getInstance().AddToEnqueue(_callCA,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 6){
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            // These communities load their options from the community request
            if(Constants.COMMUNITYID.equals("2000")
                    ||Constants.COMMUNITYID.equals("2001")
                    ||Constants.COMMUNITYID.equals("2003")
                    ||Constants.COMMUNITYID.equals("2004")
                    ||Constants.COMMUNITYID.equals("2006")){
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(96));
               requestParams.add(Constants.COMMUNITYID);
               requestParams.add(String.valueOf(2));
               requestParams.add(String.valueOf(Constants.serverReligion));
               // Sends both religion and caste, so the options are narrowed by both earlier
               // selections. Unlike 4, this branch posts to URL id 500 while routing with 2029.
               requestParams.add(String.valueOf(Constants.serverCast));
               Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2029));
               pendingItems.add(call);
               RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2029);
            }else {
               requestParams = new ArrayList<>();
               requestParams.add(String.valueOf(20));
               ListItemHelper.appendCommonParams(requestParams);
               Call<String> _callSC = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 501));
               pendingItems.add(_callSC);
               RetrofitConnect.getInstance().AddToEnqueue(_callSC, callbackHandler, 501);
            }
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 7){
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(18));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callMT=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,501));
            pendingItems.add(_callMT);
            RetrofitConnect.getInstance().AddToEnqueue(_callMT,callbackHandler, 501);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 8){
         titleView.setVisibility(View.GONE);
         containerLayout.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(15));
            ListItemHelper.appendCommonParams(requestParams);
            // The caste id is appended after the common parameters, which places it at the end of
            // the list the server reads.
            requestParams.add(Constants.castID);
            Call<String> _callSMT=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,510));
            pendingItems.add(_callSMT);
            RetrofitConnect.getInstance().AddToEnqueue(_callSMT,callbackHandler, 510);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 9){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(13));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callCL=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callCL);
            RetrofitConnect.getInstance().AddToEnqueue(_callCL,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 10){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         // Checks getActivity but then reads context, so the stored refineState is cleared only
         // while the fragment is attached, before any new state request is sent.
         if (getActivity() != null) {
            context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).edit().remove("refineState").apply();
         }
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(2));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callSL=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callSL);
            RetrofitConnect.getInstance().AddToEnqueue(_callSL,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 11){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         // Clears the stored city choice unconditionally, even when offline, so a stale city
         // cannot stay after a new state list loads.
         context.getSharedPreferences(Constants.SHARED_PREFE_FILE_NAME, 0).edit().remove("refineCity").apply();
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(36));
            ListItemHelper.appendCommonParams(requestParams);
            // The state list depends on the living country already chosen. Both values are read
            // from Constants at request time.
            requestParams.add(String.valueOf(Constants.serverCountryLiving));
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,511));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 511);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 12){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(42));
            ListItemHelper.appendCommonParams(requestParams);
            requestParams.add(String.valueOf(Constants.serverCountryLiving));
            // City options depend on both country and state, appended in that order after the
            // common parameters.
            requestParams.add(String.valueOf(Constants.serverState));
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,512));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 512);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 13){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(40));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 14){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            requestParams = new ArrayList<>();
            requestParams.add(String.valueOf(66));
            ListItemHelper.appendCommonParams(requestParams);
            Call<String> _callKN=apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams,549));
            pendingItems.add(_callKN);
            RetrofitConnect.getInstance().AddToEnqueue(_callKN,callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 118){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            // Passes null parameters, so the parameter builder relies only on request id 549 to
            // form the body.
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(500), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 549));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 549);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 101){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            // From here on the branches post to URL id 2076 and show a blocking progress dialog.
            // The callback is expected to dismiss it, because nothing here does.
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2105));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2105);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 102){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2106));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2106);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 103){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2107));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2107);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 104){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2108));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2108);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 107){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2111));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2111);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 108){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2112));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2112);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 109){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2113));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2113);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 110){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2114));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2114);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 111){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2115));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2115);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 112){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2116));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2116);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 113){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2122));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2122);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 116){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2119));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2119);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 117){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2121));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2121);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 119){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2123));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2123);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 120){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2126));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2126);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 121){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2127));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2127);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 122){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            requestParams = new ArrayList<>();
            // The initial null is always replaced, since the call is assigned below on every path
            // through this block.
            Call<String> call = null;
            // Each link is checked for null so a missing profile or cookie sends an empty
            // mother-tongue value rather than failing.
            if(HomeScreenActivity.profileInfo!=null && HomeScreenActivity.profileInfo.COOKIEINFO!=null && HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE!=null )
               requestParams.add(HomeScreenActivity.profileInfo.COOKIEINFO.MOTHERTONGUE);
            else
               requestParams.add("");
            call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(requestParams, 2128));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2128);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 123){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2131));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2131);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 124){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2133));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2133);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 125){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2130));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2130);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 126){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2135));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2135);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 127){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2134));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2134);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 128){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2098));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2098);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 129){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2132));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2132);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 130){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2138));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2138);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 114 || filterType == 115){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(getActivity())) {
            containerLayout2.setVisibility(View.GONE);
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));

            Call<String> call;
            // The empty map is a default that is always replaced, because only 114 and 115 reach
            // this block.
            ParameterMap<String, String> retroparams = new ParameterMap<String, String>();
            if (filterType == 114) {
               retroparams = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2118);
            } else if (filterType == 115) {
               retroparams = WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2120);
            }

            call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), retroparams);
            pendingItems.add(call);
            // Both 114 and 115 are routed with id 2118, even though 115 builds its parameters with
            // 2120. The callback therefore treats both replies the same way.
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2118);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }else if(filterType == 105 || filterType == 106){
         containerLayout.setVisibility(View.GONE);
         titleView.setVisibility(View.GONE);
         if (CommonUtilities.getInstance().isNetAvailable(context)) {
            attachSearchWatcher(searchEditText);
            CommonUtilities.getInstance().showProgressDialog(getActivity(), context.getResources().getString(R.string.progressmsg));
            Call<String> call = apiService.getStringData(UrlGenerator.getRetrofitRequestUrlForPost(2076), WebServiceUrlParameters.getInstance().getRetroFitParameters(null, 2109));
            pendingItems.add(call);
            RetrofitConnect.getInstance().AddToEnqueue(call, callbackHandler, 2109);
         } else {
            CommonUtilities.getInstance().displayToastMessage(Constants.NETWORK_ERROR, getActivity());
         }
      }
   }

   /**
    * <p>Custom spinner adapter that ensures dropdown items match the main spinner styling.</p>
    */
   public final class OptionSpinnerAdapter extends ArrayAdapter<String> {
      /**
       * The list passed in is kept without copying. Changes the fragment makes to ageList or
       * ageOptions show up here after notifyDataSetChanged.
       */
      public ArrayList<String> options;

      public OptionSpinnerAdapter(FragmentActivity activity, ArrayList<String> options) {
         super(activity, R.layout.spinner_dropdown_row, options);
         this.options = options;
      }

      @NonNull
      @Override
      public final View getView(int position, View convertView, @NonNull ViewGroup parent) {
         // convertView is ignored, so a new row is inflated on every call and no rows are
         // recycled.
         return createRowView(position, parent);
      }

      @Override
      public final View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
         return createRowView(position, parent);
      }

      /** <p>Inflates a row showing the option at the given position; null when detached.</p> */
      public final View createRowView(int position, ViewGroup parent) {
         View rowView = null;
         if (getActivity() != null) {
            final LayoutInflater inflater = getActivity().getLayoutInflater();
            rowView = inflater.inflate(R.layout.spinner_dropdown_row, parent, false);
            TextView text = rowView.findViewById(R.id.spinner_text);
            // Position must be within options; an index outside the list throws
            // IndexOutOfBoundsException.
            text.setText(options.get(position));
         }
         return rowView;
      }
   }

   /**
    * Callback contract for a host that reacts when the filter type changes or an option is picked.
    * Each option is identified by its id and its display text.
    */
   public interface RefineSearchListener {
      void onFilterChanged(int filterType);
      void onValuePicked(int filterType, String optionId, String displayText);
   }
}
