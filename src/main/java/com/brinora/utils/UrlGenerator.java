package com.brinora.utils;

import com.banglamatrimony.R;
import com.brinora.CommunityApplication;

/**
 * Addresses of the app's server. Every base URL id the callers use (0, 1, 1000, 20049, ...) points
 * at the one server named by the string resource server_url; the Java system property server.url,
 * when set, takes its place (tests and the start runner point it at the stand-in server). The
 * value ends with "/".
 */
public final class UrlGenerator {

    private UrlGenerator() {
    }

    public static String getRetrofitBaseUrl(int id) {
        String url = System.getProperty("server.url");
        if (url == null || url.isEmpty()) {
            url = CommunityApplication.getInstance().getContext().getString(R.string.server_url);
        }
        return url;
    }

    /**
     * Relative path of service id's endpoint, one endpoint per id: "service/" + id.
     */
    public static String getRetrofitRequestUrlForPost(int id) {
        return "service/" + id;
    }
}
