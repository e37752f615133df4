/*
 * Declares the calls as a Retrofit interface, with no implementation here. Retrofit builds one
 * from RetrofitConnect.retrofit, and nothing is sent until a returned Call is enqueued, for
 * example by RetrofitConnect.AddToEnqueue. Each @Url value may be absolute, which replaces the
 * base URL, or relative to that base. Every entry of the params map becomes one form field;
 * Retrofit rejects a null key or value with an exception before any request is sent.
 */
package com.brinora.data.api;

import com.brinora.data.model.CallPreferencesModel;
import com.brinora.data.model.CommonParser;
import com.brinora.data.model.CommunicationHistoryModel;
import com.brinora.data.model.CommunicationModel;
import com.brinora.data.model.CommunicationSettingsModel;
import com.brinora.data.model.Daily7Model;
import com.brinora.data.model.EI_PM_OperationModel;
import com.brinora.data.model.EditprofileModel;
import com.brinora.data.model.EditprofileSaveModel;
import com.brinora.data.model.HoroscopeModel;
import com.brinora.data.model.LoginModel;
import com.brinora.data.model.MyChatModel;
import com.brinora.data.model.PaymentDoorstepModel;
import com.brinora.data.model.PhoneDetailModel;
import com.brinora.data.model.ProfileActionModel;
import com.brinora.data.model.ProfileInfoModel;
import com.brinora.data.model.ReportAbuseModel;
import com.brinora.data.model.ViewProfileModelNew;
import com.brinora.data.model.WCSMDataModel;
import com.brinora.data.model.WCSM_SUBMIT_MODEL;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * The app's server services. Every service is a form POST of the request parameters to the URL
 * of its service code; the answer is read as the model named in the return type, or as plain text
 * for getStringData.
 */
public interface ApiServices {

    /**
     * ScalarsConverterFactory is registered first, so a Call<String> gets the raw body text;
     * callers parse it themselves, for instance with dataConvertor.
     */
    @FormUrlEncoded
    @POST
    Call<String> getStringData(@Url String url, @FieldMap Map<String, String> params);

    /**
     * Retrofit picks the converter from the return type, so model answers go through Gson. A body
     * that is not JSON of that shape makes the call fail and reaches onReceiveError, not
     * onReceiveResult.
     */
    @FormUrlEncoded
    @POST
    Call<CommonParser> getCommonAPI(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<LoginModel> getLogin(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ProfileInfoModel> getProfileInfo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ViewProfileModelNew> getViewProfileNew(@Url String url, @FieldMap Map<String, String> params);

    /**
     * A Call can be enqueued only once; a retry needs call.clone() or a fresh call from this
     * method.
     */
    @FormUrlEncoded
    @POST
    Call<EI_PM_OperationModel> doSendInterest(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ProfileActionModel> doShortlist(@Url String url, @FieldMap Map<String, String> params);

    /**
     * This answer and the next one share PhoneDetailModel, so one parser reads both.
     */
    @FormUrlEncoded
    @POST
    Call<PhoneDetailModel> getPhoneno(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<PhoneDetailModel> getOtpResendSavePhoneNo(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<HoroscopeModel> getHoroscopeData(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<EditprofileModel> getEditProfileData(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<EditprofileSaveModel> doSaveEditProfile(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<CommunicationModel> getCommunicationProfiles(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<CommunicationHistoryModel> getCommunicationHistory(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<CommunicationSettingsModel> getCommunicationSettings(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<CallPreferencesModel> getCallPreferences(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The submit answer is a CommonParser, while the fetch above it reads a CallPreferencesModel.
     */
    @FormUrlEncoded
    @POST
    Call<CommonParser> getCallPreferencesSubmit(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<Daily7Model> getDailyMatches(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<MyChatModel> getMyChats(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<PaymentDoorstepModel> doDoorStepPayment(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<ReportAbuseModel> getReportAbuse(@Url String url, @FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST
    Call<WCSMDataModel> getWCSM(@Url String url, @FieldMap Map<String, String> params);

    /**
     * The answer model differs from getWCSM above, so the two calls are parsed differently even
     * when both hit the same base URL.
     */
    @FormUrlEncoded
    @POST
    Call<WCSM_SUBMIT_MODEL> submitWCSM(@Url String url, @FieldMap Map<String, String> params);

    /** A page of a profile list (search results, a listing, matches): a SearchResultsModel as text. */
    @FormUrlEncoded
    @POST
    Call<String> getMatches(@Url String url, @FieldMap Map<String, String> params);
}
