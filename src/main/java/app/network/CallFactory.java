/*
 * Static helpers the screens share. Every call builder funnels into create, which turns the value
 * list and service code into request parameters through the WebServiceUrlParameters singleton and
 * passes them with the url to ApiServices.getStringData. The text helpers all funnel into setText,
 * which resolves a string resource before showing it.
 */
package app.network;

import android.content.Context;
import android.widget.TextView;

import com.brinora.data.api.ApiServices;
import com.brinora.data.model.List_Items;
import com.brinora.utils.CommonServiceCodes;
import com.brinora.utils.WebServiceUrlParameters;

import java.util.ArrayList;

import retrofit2.Call;

/**
 * Small shared steps of the screens: building a plain-text server call for a service code,
 * request titles, list-row copies and message texts.
 */
public final class CallFactory {
    private CallFactory() {
    }

    /** A form POST to url with the parameters of service code, answered as plain text. */
    public static Call<String> create(ArrayList<String> values, int code, ApiServices apiServices, String url) {
        // Only builds the Call; nothing goes out until the caller executes or enqueues it, and a
        // Retrofit Call can run only once.
        return apiServices.getStringData(url, WebServiceUrlParameters.getInstance().getRetroFitParameters(values, code));
    }

    /**
     * buildPostCall and getCallObject are exact aliases of create.
     */
    public static Call<String> buildPostCall(ArrayList<String> values, int code, ApiServices apiServices, String url) {
        return create(values, code, apiServices, url);
    }

    public static Call<String> getCallObject(ArrayList<String> values, int code, ApiServices apiServices, String url) {
        return create(values, code, apiServices, url);
    }

    /** prefix + the name of the requested item (photo, horoscope, …) + suffix. */
    public static String appendRequestName(CommonServiceCodes serviceCodes, Context context, String requestFor, StringBuilder prefix, String suffix) {
        // The prefix builder is appended to in place, so reusing one across calls accumulates
        // text: prefix "Sent " and suffix " request" give "Sent <name> request".
        return prefix.append(serviceCodes.getRequestName(context, requestFor)).append(suffix).toString();
    }

    /** Copies the key and value of from into to; to keeps its checked state. */
    public static void copyItem(List_Items from, List_Items to) {
        to.setKey(from.getKey());
        to.setValue(from.getValue());
    }

    public static void setText(Context context, int resId, TextView textView) {
        textView.setText(context.getResources().getString(resId));
    }

    public static void setNoDataText(Context context, int resId, TextView textView) {
        setText(context, resId, textView);
    }

    public static void setTextResource(Context context, int resId, TextView textView) {
        setText(context, resId, textView);
    }
}
