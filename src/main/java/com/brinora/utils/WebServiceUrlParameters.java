/*
 * Keeps one lazily built table that maps a service id to the ordered names of its request inputs,
 * filled once by the constructor through put and only read afterwards. getRetroFitParameters looks
 * up that table for each call and turns a caller's positional list into named string values. It
 * also reads the static Constants.MATRIID on every call, so the signed-in member it sends is the
 * one current at request time, not at construction. Callers must add their values in exactly the
 * order of the names registered for their service id.
 */
package com.brinora.utils;

import java.util.HashMap;
import java.util.List;

import app.util.ParameterMap;

/**
 * Names the positional request inputs of each service. Callers add the values of service N in a
 * fixed order; getRetroFitParameters(inputs, N) pairs them with N's parameter names from one table
 * and adds SERVICEID (N, which tells apart layouts that share one endpoint) and LOGINMATRIID (the
 * signed-in member, "" before login). A list shorter than the names fills only the first names; a
 * null list sends only the two common parameters. A value past the last name, or any value of an
 * id the table lacks, is named PARAMn by its position n (from 1).
 */
public final class WebServiceUrlParameters {

    /**
     * Created on the first getInstance call and reused for the life of the process.
     */
    private static WebServiceUrlParameters instance;

    /**
     * Several ids registered in one put call hold the same array object, so an id's names must
     * never be edited in place. A later put for an id replaces its earlier names.
     */
    private final HashMap<Integer, String[]> names = new HashMap<>();

    /**
     * Synchronized so that two threads asking at the same moment cannot both build the table.
     * Every later call returns the same object.
     */
    public static synchronized WebServiceUrlParameters getInstance() {
        if (instance == null) {
            instance = new WebServiceUrlParameters();
        }
        return instance;
    }

    /**
     * Only the order of names inside one put matters to callers. The order of the put calls
     * matters only if an id is registered twice, in which case the last put wins.
     */
    private WebServiceUrlParameters() {
        // Login and password
        put(new int[]{1}, "ID", "PASSWORD", "REFERRER", "PAGE", "FROM", "IDTYPE", "RESERVED1", "RESERVED2", "RESERVED3", "LOGINFLAG");
        // Service 2 differs from service 1 by SALT and COMMUNITYID at positions 2 and 3. A caller
        // of service 2 passing the values meant for service 1 would shift every later value by two
        // names.
        put(new int[]{2}, "ID", "SALT", "COMMUNITYID", "REFERRER", "PAGE", "FROM", "IDTYPE", "RESERVED1", "RESERVED2", "RESERVED3", "LOGINFLAG");
        put(new int[]{7}, "ID");
        put(new int[]{20107}, "ID", "MOBILE");
        put(new int[]{20108}, "ID", "OTP");
        put(new int[]{20110}, "NEWPASSWORD", "CONFIRMPASSWORD", "MOBKEY");
        put(new int[]{2051}, "OLDPASSWORD", "NEWPASSWORD", "CONFIRMPASSWORD");

        // Own profile, settings and account
        put(new int[]{5}, "MATRIID", "COUNTRYCODE");
        put(new int[]{9}, "MATRIID", "FEEDBACK");
        put(new int[]{2017}, "MATRIID", "RATING", "RATED");
        put(new int[]{28}, "MATRIID", "COMMUNITYID", "DEVICE");
        // 38 and 39 share one layout: the member and the notification setting.
        put(new int[]{38, 39}, "MATRIID", "NOTIFICATIONS");
        put(new int[]{20091}, "MATRIID", "ACTION", "STATUS", "COMMUNITYID", "GENDER");
        put(new int[]{20111}, "MATRIID", "CALLTYPE", "PREFERENCE");
        put(new int[]{20113}, "MATRIID", "PAIDSTATUS", "FROM", "STAR", "RELIGION");
        put(new int[]{20114}, "MATRIID", "PAIDSTATUS", "FROM", "SETTINGS", "STAR", "RELIGION");
        put(new int[]{20116}, "MATRIID");
        put(new int[]{20118}, "MATRIID", "PREFERENCES", "COMMUNITYID");
        put(new int[]{552}, "COMMUNITYID", "MATRIID", "DELETEINFO");
        put(new int[]{26}, "MATRIID", "PHOTONO", "ACTION", "FLAG");
        put(new int[]{25}, "MATRIID");
        put(new int[]{27}, "MATRIID", "PHOTO");
        put(new int[]{24}, "MATRIID", "PHOTOS");
        put(new int[]{20140}, "MATRIID");
        put(new int[]{20141}, "MATRIID", "BADGETYPE", "TYPE", "SIDE", "PHOTO", "LATITUDE", "LONGITUDE");
        put(new int[]{2047}, "MATRIID", "GENDER", "COMMUNITYID", "PHONEINFO");
        put(new int[]{300}, "MATRIID", "OPPMATRIID", "GENDER", "PUBLISHSTATUS");
        put(new int[]{301}, "MATRIID", "OPPMATRIID");
        put(new int[]{20022}, "MATRIID");
        put(new int[]{20021}, "MATRIID", "OPPMATRIID", "NOTE", "ACTION");

        // Dashboard (full load, lazy sections, profile-completion text updates)
        put(new int[]{204}, "MATRIID", "COMMUNITYID", "GENDER");
        put(new int[]{205}, "MATRIID", "COMMUNITYID", "GENDER", "SECTION");
        // Each of the four ids names only two inputs, so a third value would go out as PARAM3.
        put(new int[]{200, 201, 202, 203}, "MATRIID", "VALUE");

        // Other members: view, actions, communication
        put(new int[]{6}, "MATRIID", "OPPMATRIID", "GENDER", "PAIDSTATUS", "VIEWTYPE", "COMMUNITYID", "MOTHERTONGUE");
        put(new int[]{16}, "MATRIID", "OPPMATRIID", "STATUS", "DEVICE", "APPTYPE", "ERRORCODE", "ERRORDESC");
        put(new int[]{15}, "MATRIID", "SEARCH");
        // Search: saving (2032) and deleting (551) a search at endpoint 513; a page of search
        // results (2031), of the blocked or ignored members (2033) and of matches (20075 all,
        // 20082 latest, 20083 nearby). FILTERS is a JSON object of search field → "~"-joined keys.
        put(new int[]{2032}, "MATRIID", "SEARCHNAME", "SEARCH");
        put(new int[]{551}, "MATRIID", "SEARCHID", "ACTION");
        put(new int[]{2031}, "MATRIID", "COMMUNITYID", "GENDER", "PAGENO", "LIMIT", "SEARCHID", "KEYWORD", "FILTERS", "PREFERENCE");
        put(new int[]{2033}, "MATRIID", "COMMUNITYID", "GENDER", "PAGENO", "LIMIT", "LISTTYPE");
        put(new int[]{20075, 20082, 20083}, "MATRIID", "COMMUNITYID", "GENDER", "PAGENO", "LIMIT", "FILTERS");
        put(new int[]{20}, "MATRIID", "COMMUNITYID", "FOLDER", "MSGIDS");
        put(new int[]{302}, "MATRIID", "OPPMATRIID", "INTERESTTYPE", "DEVICE", "INTERESTID", "PROMO", "APPTYPE");
        put(new int[]{303}, "MATRIID", "OPPMATRIID", "LISTTYPE");
        put(new int[]{2025}, "MATRIID", "OPPMATRIID", "COMMUNITYID", "OPPCOMMUNITYID", "ACTION", "FLAG", "REQUESTTYPE");
        put(new int[]{305}, "MATRIID", "OPPMATRIID", "MSGID", "DEVICE", "PUBLISH", "OPPPUBLISH", "FROM");
        put(new int[]{306}, "MATRIID", "OPPMATRIID", "DEVICE", "MSGID", "PUBLISHSTATUS");
        put(new int[]{307}, "MATRIID", "OPPMATRIID", "MSGID", "DEVICE", "REASON");
        put(new int[]{20105}, "MATRIID", "OPPMATRIID", "MSGIDS", "MESSAGE", "FROM");
        put(new int[]{34, 35, 36}, "MATRIID", "OPPMATRIID", "ACTION");
        put(new int[]{20104}, "MATRIID", "NOTIFICATIONID", "MODE");
        put(new int[]{20106}, "MATRIID", "TYPE", "BRANDSERVICEID");
        put(new int[]{308}, "MATRIID", "OPPMATRIID", "MSGID", "DEVICE", "READFLAG");
        put(new int[]{19}, "MATRIID", "GENDER", "PAGENO", "MESSAGEACTION", "MSGTYPE", "ORDERBY", "ONKEYPRESS", "FILTER", "WCSM");
        put(new int[]{2026}, "MATRIID", "GENDER", "PAGENO", "MESSAGEACTION", "FOLDER", "MSGTYPE", "REQSTATUS", "ORDERBY", "FILTER", "WCSM");
        put(new int[]{20025}, "MATRIID", "GENDER", "PAGENO", "LIMIT", "MESSAGEACTION", "MSGTYPE", "ORDERBY", "ONKEYPRESS");
        put(new int[]{20023}, "MATRIID", "COMMUNITYID", "GENDER", "PAGENO", "LIMIT", "LISTTYPE");
        put(new int[]{20071}, "MATRIID", "GENDER", "PAGENO", "MESSAGEACTION", "FOLDER", "REQUESTTYPE", "ORDERBY", "FLAG");
        put(new int[]{20072}, "MATRIID", "OPPMATRIID", "COMMUNITYID", "REQUESTTYPE", "DEVICE", "ACTION", "FLAG", "NOTIFICATIONID");
        put(new int[]{20088}, "MATRIID", "OPPMATRIID");
        put(new int[]{20069}, "MATRIID");
        put(new int[]{20070}, "MATRIID", "FROMCHECKBOX", "SETTINGID", "PRIVACYOPTION", "PRIVACY");
        put(new int[]{20096}, "OPPMATRIID", "DEFAULTMESSAGE", "MESSAGE");
        put(new int[]{20098}, "PAGENO", "MATRIID", "COMMUNITYID", "GENDER", "FOLDER");
        put(new int[]{2034, 2035}, "MATRIID", "COMMUNITYID");
        put(new int[]{20030, 20031}, "MATRIID", "OPPMATRIID", "ABUSETYPE", "COMMENT");

        // Edit profile: read a section (2053-2067, endpoint 2052) and save a section (endpoint 2068)
        for (int id = 2053; id <= 2067; id++) {
            // Runs for the 15 ids 2053 to 2067, each with the one name MOTHERTONGUE. A second
            // value for any of them would be sent as PARAM2.
            put(new int[]{id}, "MOTHERTONGUE");
        }
        put(new int[]{2069, 20006, 20007}, "KEY", "VALUE");
        // Old and new values travel side by side, so a caller that omits OLDVALUES must still pass
        // a value (null becomes "") to keep EXTRAVALUES third.
        put(new int[]{2081, 20004, 20005, 20010, 20015}, "NEWVALUES", "OLDVALUES", "EXTRAVALUES", "EXTRAOLDVALUES");
        put(new int[]{20003, 20009, 20011, 20012, 20013, 20014, 20016}, "NEWVALUES");

        // Option lists (endpoints 500, 2028, 2076): the first value names the list
        // The refine pickers add the community after the list number (ListItemHelper.populateList).
        put(new int[]{501, 546, 20117}, "TYPE", "COMMUNITYID", "RELIGIONID");
        // In these option lists the second value is always the community, and the third narrows
        // the list, here to one caste.
        put(new int[]{510}, "TYPE", "COMMUNITYID", "CASTEID");
        put(new int[]{511}, "TYPE", "COMMUNITYID", "COUNTRYID");
        put(new int[]{512}, "TYPE", "COMMUNITYID", "COUNTRYID", "STATEID");
        put(new int[]{514}, "TYPE", "COMMUNITYID", "COUNTRYCODE");
        // Sixteen list ids need only the list type, the community and the member.
        put(new int[]{518, 2070, 2071, 2072, 2073, 2074, 2075, 2085, 2086, 2089, 2090, 2091, 2092, 2139, 20001, 20002},
                "TYPE", "COMMUNITYID", "MEMBERID");
        put(new int[]{521}, "TYPE", "COMMUNITYID", "COUNTRYID", "STATEID", "FLAG");
        put(new int[]{529}, "TYPE", "RELIGIONID", "COMMUNITYID");
        put(new int[]{533}, "TYPE", "CASTEID", "COMMUNITYID");
        put(new int[]{535}, "TYPE", "DENOMINATIONID", "COMMUNITYID");
        put(new int[]{536}, "TYPE", "COMMUNITYID", "MEMBERID", "CASTEID");
        put(new int[]{542}, "TYPE", "COMMUNITYID", "MEMBERID", "EMPLOYEDIN");
        // The only list whose keys are not named after what they hold.
        put(new int[]{549}, "TYPE", "KEY", "KEY2", "KEY3");
        put(new int[]{2028}, "TYPE", "COMMUNITYID", "DEVICE", "RELIGIONID");
        put(new int[]{2029}, "TYPE", "COMMUNITYID", "DEVICE", "RELIGIONID", "CASTEID");
        put(new int[]{2087, 2124, 2125, 2129, 2137, 20059, 20060}, "TYPE", "COMMUNITYID");
        put(new int[]{2093}, "EMPLOYEDIN");
        put(new int[]{2094, 2096, 2097, 2098, 2099, 2100, 2101, 2102, 2128}, "MOTHERTONGUE", "RESERVED1");
        put(new int[]{2140}, "TYPE", "COMMUNITYID", "MEMBERID", "RELIGIONID", "DENOMINATIONID", "CASTEID");

        // Registration
        put(new int[]{517}, "MEMBERINFO", "COMMUNITYID", "DEVICE", "DEVICEINFO", "UTMSOURCE", "INSTALLSOURCE", "REFERRER", "PAGE", "RESERVED1", "RESERVED2");
        // Ids and their display texts alternate, so a caller sending only ids must fill each text
        // slot to keep the next id in place.
        put(new int[]{20041}, "TYPE", "COMMUNITYID", "RELIGIONID", "RELIGIONTEXT", "CASTEID", "CASTETEXT", "SUBCASTEID", "SUBCASTETEXT", "DENOMINATIONID", "DENOMINATIONTEXT");

        // Profile page: strict filters, horoscope form, e-mail change, phone report, photos
        put(new int[]{20142}, "MATRIID", "STRICTFLAGS");
        put(new int[]{20143}, "MATRIID", "DOB", "TIME", "COUNTRY", "STATE", "CITY", "CHART");
        put(new int[]{20144}, "MATRIID");
        put(new int[]{20145}, "MATRIID", "EMAIL", "PASSWORD");
        put(new int[]{20146}, "MATRIID", "OPPMATRIID", "PHONE", "COMMENT");
        put(new int[]{20147}, "MATRIID", "OPPMATRIID");

        // Registration: horoscope page (saved through endpoint 2068), mobile verification code
        // (send, check) and the member's photo
        put(new int[]{20053}, "MATRIID", "HOROSCOPEINFO", "BIRTHINFO", "COMMUNITYID", "PAGE", "NEXTPAGE", "RESERVED1", "RESERVED2");
        // Sending the verification code (20121) needs only the member. Checking it (20122) adds
        // the code typed.
        put(new int[]{20121}, "MATRIID");
        put(new int[]{20122}, "MATRIID", "CODE");
        put(new int[]{20123}, "MATRIID", "PHOTO");

        // Payment (the stand-in answers unpaid)
        put(new int[]{2015}, "MATRIID", "COUNTRYCODE", "ENABLED", "PRODUCTID", "PAYMENTSOURCE", "PAYMENTTYPE", "UPSELL", "FROMUPSELL", "ADDONPACKS", "RESERVED1", "RESERVED2",
                "REFERRER", "PAGE", "FROM", "RESERVED3", "OFFERCODE", "RESERVED4", "CURRENCY", "OFFERRATE", "RESERVED5", "RESERVED6", "COMBOID");
        put(new int[]{2018}, "MATRIID", "COUNTRYCODE", "PRODUCTID", "DEFAULTFLAG", "PAYOPTION", "GATEWAYCODE", "SOURCE", "ADDONPACKS", "RESERVED2", "REFERRER", "PAGE");
        // 2020 carries 24 names, and AUTORENEW is the 24th. A caller must supply all 23 earlier
        // positions, null where it has nothing, or AUTORENEW goes unsent.
        put(new int[]{2020}, "MATRIID", "ORDERID", "COUNTRYCODE", "PAYOPTION", "AMOUNT", "CARDNUMBER", "PRODUCTID", "NAME", "EXPIRYMONTH", "EXPIRYYEAR", "CVV", "ADDONPACKS",
                "HIGHERPACK", "REFERRER", "PAGE", "FROM", "RESERVED1", "RESERVED2", "RESERVED3", "CURRENCY", "TOTALAMOUNT", "RESERVED4", "RESERVED5", "AUTORENEW");
        put(new int[]{2021}, "MATRIID", "PRODUCTID", "COUNTRYCODE", "ADDONPACKS", "REFERRER", "PAGE", "FROM", "MODULE", "RESERVED1", "RESERVED2", "CURRENCY", "RATE");
        put(new int[]{2022}, "MATRIID", "ORDERID", "COUNTRYCODE", "PAYOPTION", "AMOUNT", "BANKCODE", "PRODUCTID", "ADDONPACKS", "HIGHERPACK", "REFERRER", "PAGE", "FROM",
                "RESERVED1", "RESERVED2", "RESERVED3", "CURRENCY", "TOTALAMOUNT");
        put(new int[]{20087}, "MATRIID", "CARDNUMBER", "COUNTRYCODE", "PRODUCTID");
        put(new int[]{2014}, "MATRIID", "COUNTRYCODE", "SOURCE", "REFERRER");
        put(new int[]{20124}, "MATRIID", "COUNTRYCODE");
        put(new int[]{20126}, "MATRIID", "LATITUDE", "LONGITUDE");
    }

    /**
     * Stores the same parameterNames array under every id in ids. An empty ids array registers
     * nothing.
     */
    private void put(int[] ids, String... parameterNames) {
        for (int id : ids) {
            names.put(id, parameterNames);
        }
    }

    /**
     * For example, service 20108 with inputs ["M1", 4321, "x"] gives SERVICEID "20108",
     * LOGINMATRIID, ID "M1", OTP "4321" and PARAM3 "x". No name in the table is SERVICEID or
     * LOGINMATRIID, so the two common entries never clash with a positional one.
     */
    public ParameterMap<String, String> getRetroFitParameters(List<?> inputs, int serviceId) {
        ParameterMap<String, String> parameters = new ParameterMap<>();
        // Put before the null check so that even a call without inputs tells the server which
        // layout it is.
        parameters.put("SERVICEID", String.valueOf(serviceId));
        // A null member id, as before any sign-in value is stored, is sent as an empty string
        // rather than as the text "null".
        parameters.put("LOGINMATRIID", Constants.MATRIID == null ? "" : Constants.MATRIID);
        // An empty list reaches the same result through the loop running zero times.
        if (inputs == null) {
            return parameters;
        }
        // This is null for an id with no registered names. Every value then falls to its PARAMn
        // name.
        String[] serviceNames = names.get(serviceId);
        for (int i = 0; i < inputs.size(); i++) {
            Object value = inputs.get(i);
            // i counts from 0, so the name used is the table name at that index, or PARAM plus i +
            // 1. A list longer than its names keeps the names for the first values and numbers
            // only the rest.
            String name = serviceNames != null && i < serviceNames.length ? serviceNames[i] : "PARAM" + (i + 1);
            // A null element becomes "" rather than being skipped, so it still takes its name and
            // every later value keeps its position. Other values go through String.valueOf, so
            // 4321 becomes "4321".
            parameters.put(name, value == null ? "" : String.valueOf(value));
        }
        return parameters;
    }
}
