/*
 * Holds a login reply in public fields, with nested classes for account details and success
 * stories. Parcelling turns the whole object into one Gson JSON string, and reading parses it
 * back. Every field, nested ones included, therefore travels without a hand-written field order.
 */
package com.brinora.data.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;

import java.util.ArrayList;

/**
 * Reply of the login services (1, 2): the outcome, the account(s) of the member (ACCOUNTTYPE
 * "Single" or "Multiple"), the session cookie, app update flags and dashboard content.
 * Parcelable so the multi-account picker gets it in its arguments.
 */
public class LoginModel implements Parcelable {
    public String RESPONSECODE;
    public String ERRORDESC;
    public String MATRIID;
    public String COMMUNITYID;
    public String ACCOUNTTYPE;
    public ACCOUNTDETAILS ACCOUNTDETAILS;
    public ProfileInfoModel.COOKIEINFO COOKIEINFO;
    public String DVMAPPUPDATE;
    /** "1~…" forces an app update. */
    public String APPFORCEUPGRADE;
    public String SOCKETTIMEOUT;
    public String PAYMENTDASHBANNER;
    public ArrayList<SUCCESSSTORYCONTENT> SUCCESSSTORYCONTENT;

    public static class ACCOUNTDETAILS {
        public ArrayList<ACCOUNTDETAIL> ACCOUNTDETAIL;
    }

    public static class ACCOUNTDETAIL {
        public String MATRIID;
        public String PASSWORD;
        public String SALT;
        public String COMMUNITYID;
        public String DOMAINNAME;
    }

    public static class SUCCESSSTORYCONTENT {
        public String SUCTITLE;
        public String SUCCONTENT;
        public String SUCIMAGE;
    }

    /**
     * createFromParcel must read the single string that writeToParcel wrote. Gson skips static
     * fields, so CREATOR is not part of the JSON.
     */
    public static final Creator<LoginModel> CREATOR = new Creator<LoginModel>() {
        @Override
        public LoginModel createFromParcel(Parcel in) {
            return new Gson().fromJson(in.readString(), LoginModel.class);
        }

        @Override
        public LoginModel[] newArray(int size) {
            return new LoginModel[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // By Gson's default, null fields are left out of the JSON and come back as null after
        // parsing.
        dest.writeString(new Gson().toJson(this));
    }
}
