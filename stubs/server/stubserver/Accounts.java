/*
 * Answers the app's account services with Gson objects built from member records held in the
 * shared Store, and changes those records in place. Every answer starts from reply, which sets
 * RESPONSECODE and ERRORDESC. Most services resolve the caller through signedIn, which takes
 * LOGINMATRIID or else MATRIID, accepts only Active members and answers 626 otherwise. Sign-in
 * hands out one-time tokens kept in the store. When an e-mail covers several profiles, a SALT is
 * issued per profile and consumed by service 2. The OTP check also issues a MOBKEY that service
 * 20110 consumes when setting a new password. An OTP must first be requested through 20107, which
 * stores it under the lowercased ID, before 20108 can verify and remove it.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;

import static stubserver.Store.str;

/**
 * Stand-in for the app's server: sign-in, passwords and the signed-in member's own profile,
 * settings and account (services 1, 2, 20107, 20108, 7, 20110, 2051, 5, 28, 9, 2017, 38/39,
 * 20091, 552, 20111, 20113/20114, 20116, 20118, 300, 301, 2047, 26, 20022).
 */
final class Accounts {

    private final Store store;
    private final Random random = new Random();

    Accounts(Store store) {
        this.store = store;
    }

    static JsonObject reply(String code, String desc) {
        JsonObject o = new JsonObject();
        o.addProperty("RESPONSECODE", code);
        o.addProperty("ERRORDESC", desc);
        return o;
    }

    // ---- 1, 2: sign in ----

    /**
     * Service 1: ID is a member id or an e-mail (IDTYPE "MATRIID" | "EMAIL"), PASSWORD its password.
     * Codes: 601 unknown member id, 606 unknown e-mail, 603 wrong password, 611 suspended account,
     * 609 account closed as married; 200 with ACCOUNTTYPE "Single" (the session) or, when the
     * e-mail holds several profiles, "Multiple" with ACCOUNTDETAILS listing them, each with a SALT
     * that signs it in through service 2.
     */
    JsonObject login(Map<String, String> p) {
        String id = p.getOrDefault("ID", "").trim();
        String password = p.getOrDefault("PASSWORD", "");
        if ("EMAIL".equals(p.get("IDTYPE")) || id.contains("@")) {
            List<JsonObject> accounts = store.membersByEmail(id);
            if (accounts.isEmpty()) {
                return loginFailure("606", "There is no profile with this e-mail address.");
            }
            if (!str(accounts.get(0), "PASSWORD").equals(password)) {
                return loginFailure("603", "The password is not correct.");
            }
            return accounts.size() > 1 ? multiple(accounts) : session(accounts.get(0));
        }
        JsonObject member = store.member(id);
        if (member == null) {
            return loginFailure("601", "There is no profile with this member id.");
        }
        if (!str(member, "PASSWORD").equals(password)) {
            return loginFailure("603", "The password is not correct.");
        }
        return session(member);
    }

    /** Several profiles share the e-mail: the list to pick from, each with a SALT for service 2. */
    private JsonObject multiple(List<JsonObject> accounts) {
        JsonObject o = reply("200", "");
        o.addProperty("ACCOUNTTYPE", "Multiple");
        o.addProperty("MATRIID", "");
        o.addProperty("COMMUNITYID", "");
        JsonArray list = new JsonArray();
        for (JsonObject m : accounts) {
            list.add(accountDetail(m, store.newToken(store.salts, str(m, "MATRIID"))));
        }
        JsonObject details = new JsonObject();
        details.add("ACCOUNTDETAIL", list);
        o.add("ACCOUNTDETAILS", details);
        return o;
    }

    /** Service 2 (on endpoint 1): signs in the profile picked from a multi-profile login by its SALT. */
    JsonObject loginWithSalt(Map<String, String> p) {
        String matriId = store.salts.remove(p.getOrDefault("SALT", ""));
        if (matriId == null || !matriId.equalsIgnoreCase(p.getOrDefault("ID", ""))) {
            return loginFailure("608", "The sign-in has expired; please sign in again.");
        }
        return session(store.member(matriId));
    }

    private JsonObject loginFailure(String code, String desc) {
        JsonObject o = reply(code, desc);
        o.addProperty("ACCOUNTTYPE", "");
        o.addProperty("MATRIID", "");
        o.addProperty("COMMUNITYID", "");
        // The app keeps the first account entry of every login answer (Login_Details), so a failed
        // login carries one empty entry too.
        JsonArray list = new JsonArray();
        list.add(accountDetail(new JsonObject(), ""));
        JsonObject details = new JsonObject();
        details.add("ACCOUNTDETAIL", list);
        o.add("ACCOUNTDETAILS", details);
        return o;
    }

    // ---- 20107, 20108: login with an OTP ----

    /**
     * Service 20107: texts a six-digit OTP to MOBILE when it is the registered mobile number of
     * the profile (or profiles) of ID, a member id or an e-mail. 601 / 606 unknown id, 616 the
     * number is not that profile's.
     */
    JsonObject sendLoginOtp(Map<String, String> p) {
        String id = p.getOrDefault("ID", "").trim();
        boolean email = id.contains("@");
        List<JsonObject> accounts = email ? store.membersByEmail(id) : new ArrayList<>();
        if (!email && store.member(id) != null) {
            accounts.add(store.member(id));
        }
        if (accounts.isEmpty()) {
            return email ? reply("606", "There is no profile with this e-mail address.")
                    : reply("601", "There is no profile with this member id.");
        }
        String mobile = p.getOrDefault("MOBILE", "").trim();
        JsonArray ids = new JsonArray();
        for (JsonObject m : accounts) {
            if (!mobile.isEmpty() && mobile.equals(str(m, "PHONE"))) {
                ids.add(str(m, "MATRIID"));
            }
        }
        if (ids.size() == 0) {
            return reply("616", "This mobile number is not registered with the profile.");
        }
        String otp = String.format(Locale.ROOT, "%06d", random.nextInt(1_000_000));
        JsonObject pending = new JsonObject();
        pending.addProperty("OTP", otp);
        pending.add("MATRIIDS", ids);
        store.loginOtps.put(id.toLowerCase(Locale.ROOT), pending);
        store.sendText(mobile, "Your login OTP is " + otp + ".");
        JsonObject o = reply("200", "");
        o.addProperty("MESSAGE", "An OTP has been sent to your mobile number ending in " + mobile.substring(Math.max(0, mobile.length() - 4)) + ".");
        return o;
    }

    /**
     * Service 20108: checks the OTP sent for ID (used once). 745 none waiting, 744 wrong. A right
     * OTP answers as service 1 does (the session, or the profiles to pick from) with MOBKEY, the
     * key service 20110 takes to set the new password.
     */
    JsonObject verifyLoginOtp(Map<String, String> p) {
        String key = p.getOrDefault("ID", "").trim().toLowerCase(Locale.ROOT);
        JsonObject pending = store.loginOtps.get(key);
        if (pending == null) {
            return loginFailure("745", "The OTP has expired. Please ask for a new one.");
        }
        if (!str(pending, "OTP").equals(p.getOrDefault("OTP", "").trim())) {
            return loginFailure("744", "The OTP is not correct.");
        }
        store.loginOtps.remove(key);
        List<JsonObject> accounts = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        for (JsonElement e : pending.getAsJsonArray("MATRIIDS")) {
            accounts.add(store.member(e.getAsString()));
            ids.add(e.getAsString());
        }
        JsonObject o = accounts.size() > 1 ? multiple(accounts) : session(accounts.get(0));
        o.addProperty("MOBKEY", store.newToken(store.mobileKeys, String.join(",", ids)));
        return o;
    }

    /**
     * A signed-in member: the session fields (MATRIID, COMMUNITYID, NAME, GENDER, PAIDSTATUS,
     * PUBLISH, PHONEVERIFIED, PROFILESTATUS) and the same COOKIEINFO as service 5; 200, or 614 when
     * the mobile number is not verified yet (signed in all the same). Suspended, married and deleted
     * accounts answer 611 / 609 / 601 with PROFILESTATUS "Suspended" / "Married" / "Deleted" and no
     * COOKIEINFO.
     */
    private JsonObject session(JsonObject m) {
        String status = str(m, "STATUS");
        JsonObject o;
        if ("Suspended".equals(status)) {
            o = reply("611", "This profile has been suspended.");
        } else if ("Married".equals(status)) {
            o = reply("609", "This profile was closed after the member got married.");
        } else if ("Deleted".equals(status)) {
            o = reply("601", "This profile has been deleted.");
        } else if (!"1".equals(str(m, "PHONEVERIFIED"))) {
            o = reply("614", "Your mobile number is not verified yet.");
        } else {
            o = reply("200", "");
        }
        o.addProperty("ACCOUNTTYPE", "Single");
        o.addProperty("MATRIID", str(m, "MATRIID"));
        o.addProperty("COMMUNITYID", str(m, "COMMUNITYID"));
        o.addProperty("NAME", str(m, "NAME"));
        o.addProperty("GENDER", str(m, "GENDER"));
        o.addProperty("PAIDSTATUS", str(m, "PAIDSTATUS"));
        o.addProperty("PUBLISH", str(m, "PUBLISH"));
        o.addProperty("PHONEVERIFIED", str(m, "PHONEVERIFIED"));
        o.addProperty("PROFILESTATUS", status);
        JsonArray list = new JsonArray();
        list.add(accountDetail(m, ""));
        JsonObject details = new JsonObject();
        details.add("ACCOUNTDETAIL", list);
        o.add("ACCOUNTDETAILS", details);
        o.addProperty("DVMAPPUPDATE", "0");
        o.addProperty("APPFORCEUPGRADE", "0~");
        o.addProperty("PAYMENTDASHBANNER", "");
        o.addProperty("SOCKETTIMEOUT", "30");
        if ("Active".equals(status)) {
            o.add("COOKIEINFO", cookieInfo(m));
            o.add("SUCCESSSTORYCONTENT", store.successStories);
        }
        return o;
    }

    private static JsonObject accountDetail(JsonObject m, String salt) {
        JsonObject d = new JsonObject();
        d.addProperty("MATRIID", str(m, "MATRIID"));
        d.addProperty("PASSWORD", str(m, "PASSWORD"));
        d.addProperty("DOMAINNAME", str(m, "DOMAINNAME"));
        d.addProperty("COMMUNITYID", str(m, "COMMUNITYID"));
        d.addProperty("SALT", salt);
        d.addProperty("NAME", str(m, "NAME"));
        return d;
    }

    // ---- 517: registration ----

    /**
     * Service 517: registration. MEMBERINFO is a JSON object: page one (Name, Gender, DOBDay/
     * DOBMonth/DOBYear, Email, Password, Country_Code, Contact_Mobile, Profile_Created_By,
     * Religion, CasteId, Mother_TongueId, CommunityId) creates a member; page two carries MemberId
     * and the residence and marital details of that member. Answers MEMBERPARTLYCASEONEINFO with
     * the member id (MATRIID) and FRAUDALERT; 620 when the e-mail address is already registered,
     * 600 when a required field is missing.
     */
    JsonObject register(Map<String, String> p) {
        String json = p.getOrDefault("MEMBERINFO", "").trim();
        JsonObject in = json.startsWith("{") ? new JsonParser().parse(json).getAsJsonObject() : new JsonObject();
        JsonObject partly = new JsonObject();
        partly.addProperty("FRAUDALERT", "");
        JsonObject member = store.member(str(in, "MemberId"));
        if (member == null) {
            if (str(in, "Name").isEmpty() || str(in, "Email").isEmpty() || str(in, "Password").isEmpty() || str(in, "DOBYear").isEmpty()) {
                JsonObject o = reply("600", "Please fill in all the details.");
                o.add("MEMBERPARTLYCASEONEINFO", partly);
                return o;
            }
            if (!store.membersByEmail(str(in, "Email")).isEmpty()) {
                JsonObject o = reply("620", "This e-mail address is already registered.");
                o.add("MEMBERPARTLYCASEONEINFO", partly);
                return o;
            }
            member = store.newMember(in);
        } else {
            store.updateMember(member, in);
        }
        partly.addProperty("MATRIID", str(member, "MATRIID"));
        partly.addProperty("PROOFENABLE", store.asksForProof(member) ? "1" : "0");
        JsonObject o = reply("200", "");
        o.addProperty("MATRIID", str(member, "MATRIID"));
        o.add("MEMBERPARTLYCASEONEINFO", partly);
        return o;
    }

    // ---- 7, 20110, 2051: passwords ----

    /**
     * Service 7: ID is an e-mail or member id. 200 when a profile has it (a link to set a new
     * password goes to its e-mail address); 606 unknown e-mail, 601 unknown member id.
     */
    JsonObject forgotPassword(Map<String, String> p) {
        String id = p.getOrDefault("ID", "").trim();
        JsonObject member;
        if (id.contains("@")) {
            List<JsonObject> accounts = store.membersByEmail(id);
            if (accounts.isEmpty()) {
                return reply("606", "There is no profile with this e-mail address.");
            }
            member = accounts.get(0);
        } else {
            member = store.member(id);
            if (member == null) {
                return reply("601", "There is no profile with this member id.");
            }
        }
        JsonObject o = reply("200", "");
        o.addProperty("MESSAGE", "A link to set a new password has been sent to " + str(member, "EMAIL") + ".");
        return o;
    }

    /**
     * Service 20110: sets NEWPASSWORD for the member signed in through the OTP login (the app sets
     * the member id before opening the set-password screen); MOBKEY, the key the OTP check gave,
     * must cover that member and is used once. 607 when the two entries differ or are shorter
     * than 4, 626 without a valid key.
     */
    JsonObject setPassword(Map<String, String> p) {
        String newPassword = p.getOrDefault("NEWPASSWORD", "");
        if (!newPassword.equals(p.get("CONFIRMPASSWORD")) || newPassword.length() < 4) {
            return reply("607", "The passwords do not match or are too short.");
        }
        JsonObject member = signedIn(p);
        String keyIds = store.mobileKeys.get(p.getOrDefault("MOBKEY", ""));
        if (member == null || keyIds == null || !Arrays.asList(keyIds.split(",")).contains(str(member, "MATRIID"))) {
            return reply("626", "Please sign in again.");
        }
        store.mobileKeys.remove(p.get("MOBKEY"));
        member.addProperty("PASSWORD", newPassword);
        JsonObject o = reply("200", "");
        o.addProperty("SUCCESSMSG", "Your password has been changed.");
        return o;
    }

    /** Service 2051: change the signed-in member's password. 603 wrong old password, 607 mismatch. */
    JsonObject changePassword(Map<String, String> p) {
        JsonObject member = store.member(p.get("LOGINMATRIID"));
        if (member == null) {
            return reply("626", "Please sign in again.");
        }
        if (!str(member, "PASSWORD").equals(p.get("OLDPASSWORD"))) {
            return reply("603", "The current password is not correct.");
        }
        String newPassword = p.getOrDefault("NEWPASSWORD", "");
        if (!newPassword.equals(p.get("CONFIRMPASSWORD")) || newPassword.length() < 4) {
            return reply("607", "The passwords do not match or are too short.");
        }
        member.addProperty("PASSWORD", newPassword);
        JsonObject o = reply("200", "");
        o.addProperty("SUCCESSMSG", "Your password has been changed.");
        return o;
    }

    // ---- 5: own profile info ----

    /** Service 5 (and the profile part of the dashboard, 204). 626 when nobody is signed in. */
    JsonObject profileInfo(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject o = reply("200", "");
        o.add("COOKIEINFO", cookieInfo(m));
        o.addProperty("ANDROIDBUILDVERSION", "0");
        o.addProperty("PROFILE_PHOTO_MAX", String.valueOf(Photos.MAX_PHOTO_BYTES));
        o.addProperty("ASSISTEDBANNER", "");
        o.addProperty("DASHBOARDMACTHESCOUNT", String.valueOf(store.matches(m).size()));
        o.addProperty("HOTLINE", str(store.options, "HOTLINE"));
        JsonObject banner = new JsonObject();
        JsonObject offer = new JsonObject();
        offer.addProperty("OFFERDESCRIPTION", "");
        banner.add("PAYMENTBANNER", offer);
        banner.addProperty("SHOWUPGRADENOW", "1");
        banner.addProperty("UPGRADECONTENT", "Upgrade to contact members directly.");
        o.add("PAYMENTBANNERRESULT", banner);
        JsonObject completeness = completeness(m);
        int filled = 0;
        for (Map.Entry<String, JsonElement> e : completeness.entrySet()) {
            filled += "1".equals(e.getValue().getAsString()) ? 1 : 0;
        }
        o.addProperty("PCSVALUE", 40 + filled * 60 / completeness.size());
        o.add("PROFILECOMPLETENESS", completeness);
        return o;
    }

    JsonObject signedIn(Map<String, String> p) {
        JsonObject m = store.member(p.get("LOGINMATRIID"));
        if (m == null) {
            m = store.member(p.get("MATRIID"));
        }
        return m != null && "Active".equals(str(m, "STATUS")) ? m : null;
    }

    /** Profile-completion items: "1" filled, "0" still to fill. */
    static JsonObject completeness(JsonObject m) {
        JsonObject c = new JsonObject();
        c.addProperty("PHOTO", m.getAsJsonArray("PHOTOS").size() > 0 ? "1" : "0");
        c.addProperty("ABOUTFAMILY", str(m, "ABOUTFAMILY").isEmpty() ? "0" : "1");
        c.addProperty("ABOUTPARTNER", str(m, "ABOUTPARTNER").isEmpty() ? "0" : "1");
        c.addProperty("EDUCATIONDETAIL", str(m, "EDUCATIONDETAIL").isEmpty() ? "0" : "1");
        c.addProperty("OCCUPATIONDETAIL", str(m, "OCCUPATIONDETAIL").isEmpty() ? "0" : "1");
        c.addProperty("FATHEROCCUPATION", str(m, "FATHEROCCUPATION").isEmpty() ? "0" : "1");
        c.addProperty("MOTHEROCCUPATION", str(m, "MOTHEROCCUPATION").isEmpty() ? "0" : "1");
        c.addProperty("HOROSCOPE", "1".equals(str(m, "HOROSCOPE")) ? "1" : "0");
        c.addProperty("STAR", str(m, "STAR").isEmpty() ? "0" : "1");
        c.addProperty("TRUSTBADGE", "1".equals(str(m, "PHONEVERIFIED")) ? "1" : "0");
        return c;
    }

    JsonObject cookieInfo(JsonObject m) {
        String id = str(m, "MATRIID");
        int readReceived = 0;
        int unreadReceived = 0;
        for (JsonObject c : store.communications) {
            if (str(c, "RECEIVER").equals(id) && !"R".equals(str(c, "MSG_TYPE")) && !"1".equals(str(c, "DELETEDBYRECEIVER"))) {
                if ("1".equals(str(c, "READ"))) {
                    readReceived++;
                } else {
                    unreadReceived++;
                }
            }
        }
        JsonObject settings = m.getAsJsonObject("SETTINGS");
        boolean paid = "1".equals(str(m, "PAIDSTATUS"));
        JsonObject ci = new JsonObject();
        ci.addProperty("MATRIID", id);
        ci.addProperty("NAME", str(m, "NAME"));
        ci.addProperty("GENDER", str(m, "GENDER"));
        ci.addProperty("AGE", String.valueOf(Store.age(m)));
        ci.addProperty("COMMUNITYID", str(m, "COMMUNITYID"));
        ci.addProperty("COUNTRYCODE", str(m, "COUNTRYCODE"));
        ci.addProperty("MOTHERTONGUE", str(m, "MOTHERTONGUEID"));
        ci.addProperty("RELIGION", str(m, "RELIGIONID"));
        ci.addProperty("FEATURESTAR", str(m, "STARID"));
        ci.addProperty("RESIDING_STATE", str(m, "STATEID"));
        ci.addProperty("PAIDSTATUS", str(m, "PAIDSTATUS"));
        ci.addProperty("PUBLISH", str(m, "PUBLISH"));
        ci.addProperty("MEMBERSHIPNAME", paid ? str(m, "MEMBERSHIPNAME") : "Free");
        ci.addProperty("VALIDDAYSLEFT", paid ? str(m, "VALIDDAYSLEFT") : "");
        ci.addProperty("FREEDAYSLEFT", "");
        ci.addProperty("PAYMENTREDIRECTION", paid ? "0" : "1");
        ci.addProperty("TOTALPHONENOS", paid ? str(m, "TOTALPHONENOS") : "0");
        ci.addProperty("NUMBERSLEFT", paid ? str(m, "PHONENUMBERSLEFT") : "0");
        ci.addProperty("ISDVM", "0");
        ci.addProperty("WSMP_MASK", paid ? "0" : "1");
        ci.addProperty("WVMP_MASK", paid ? "0" : "1");
        ci.addProperty("PPSTATUS", "1");
        ci.addProperty("MESSAGEREADREC", String.valueOf(readReceived));
        ci.addProperty("MESSAGEUNREADREC", String.valueOf(unreadReceived));
        ci.addProperty("EICONTFILTERREC", "0");
        ci.addProperty("PMCONTFILTERREC", "0");
        JsonArray photos = m.getAsJsonArray("PHOTOS");
        ci.addProperty("PHOTOCOUNT", String.valueOf(photos.size()));
        ci.addProperty("PHOTOSTATUS", photos.size() > 0 ? "1" : "0");
        ci.addProperty("PHOTOPENDINGVAL", "0");
        ci.addProperty("PHOTOTHUMBURL", photos.size() > 0 ? StandInServer.photoUrl(photos.get(0).getAsString()) : "");
        ci.addProperty("SAVEDSEARCHINFO", str(m, "SAVEDSEARCHES"));
        ci.addProperty("TRUSTBADGELEVEL", "1".equals(str(m, "PHONEVERIFIED")) ? "2" : "1");
        ci.addProperty("PROFILEBADGESTATUS", "0");
        ci.addProperty("NOTIFICATIONALL", str(settings, "NOTIFICATIONALL"));
        ci.addProperty("DAILY7NOTIFICATION", str(settings, "Daily_Recommendation"));
        ci.addProperty("NEWMATCHESNOTIFICATION", str(settings, "New_Matches"));
        ci.addProperty("SHORTLISTEDNOTIFICATION", str(settings, "Shortlisted_Me"));
        ci.addProperty("VIEWEDNOTIFICATION", str(settings, "Viewed_My_Profile"));
        ci.addProperty("WCSM", str(settings, "WCSM"));
        return ci;
    }

    // ---- settings and account ----

    /** Services 9 (feedback), 2017 (app rating) and 20106 (interest in a partner service): kept as sent. */
    JsonObject feedback(Map<String, String> p) {
        JsonObject f = new JsonObject();
        for (Map.Entry<String, String> e : p.entrySet()) {
            f.addProperty(e.getKey(), e.getValue());
        }
        store.feedback.add(f);
        JsonObject o = reply("200", "");
        o.addProperty("SUCCESSMSG", "Thank you for your feedback.");
        return o;
    }

    /**
     * Services 38 / 39: notification switches. NOTIFICATIONS is either a JSON object of switches
     * (e.g. {"New_Matches":"1"}) or "yes"/"no" for all of them.
     */
    JsonObject notifications(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject settings = m.getAsJsonObject("SETTINGS");
        String value = p.getOrDefault("NOTIFICATIONS", "");
        if (value.trim().startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : new JsonParser().parse(value).getAsJsonObject().entrySet()) {
                settings.addProperty(e.getKey(), e.getValue().getAsString());
            }
        } else {
            String on = "yes".equalsIgnoreCase(value) ? "1" : "0";
            for (String key : new String[]{"NOTIFICATIONALL", "Daily_Recommendation", "New_Matches", "Shortlisted_Me", "Viewed_My_Profile"}) {
                settings.addProperty(key, on);
            }
        }
        return reply("200", "");
    }

    /** Service 28: sign out (the session lives in the app; the server only confirms). */
    JsonObject logout(Map<String, String> p) {
        JsonObject o = reply("200", "");
        o.addProperty("SUCCESSMSG", "You have been signed out.");
        return o;
    }

    /** Service 20091: ACTION "deactivate" (STATUS "2") hides the profile, "activate" ("1") shows it. */
    JsonObject publishStatus(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        m.addProperty("PUBLISH", "deactivate".equalsIgnoreCase(p.get("ACTION")) ? "2" : "1");
        JsonObject o = reply("200", "");
        o.addProperty("PUBLISH", str(m, "PUBLISH"));
        return o;
    }

    /**
     * Service 552: DELETEINFO is a JSON object with the Password (or OTP) and reasons; a right
     * password closes the profile (its STATUS becomes "Deleted"). 751 wrong password.
     */
    JsonObject deleteAccount(Map<String, String> p) {
        JsonObject m = store.member(p.get("MATRIID"));
        if (m == null || !"Active".equals(str(m, "STATUS"))) {
            return reply("626", "Please sign in again.");
        }
        JsonObject info = new JsonParser().parse(p.getOrDefault("DELETEINFO", "{}")).getAsJsonObject();
        if (!str(m, "PASSWORD").equals(str(info, "Password"))) {
            return reply("751", "The password is not correct.");
        }
        m.addProperty("STATUS", "Deleted");
        m.addProperty("DELETEREASON", str(info, "Deleted_Reason"));
        return reply("200", "");
    }

    /**
     * Service 20111: who may call the member (CallPreferencesModel). PREFERENCE "0" reads it; 1-4
     * stores that choice (4 = nobody). dontcall maps each choice to its text, optionselected is the
     * current one.
     */
    JsonObject callPreference(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject settings = m.getAsJsonObject("SETTINGS");
        String preference = p.getOrDefault("PREFERENCE", "0");
        if (!"0".equals(preference)) {
            settings.addProperty("CALLPREFERENCE", preference);
        }
        JsonObject o = reply("200", "");
        // A stored choice is confirmed by MESSAGE (the app's CommonParser).
        o.addProperty("MESSAGE", "0".equals(preference) ? "" : "Your call preference has been saved.");
        o.addProperty("title", "Who can call you?");
        JsonObject choices = new JsonObject();
        choices.addProperty("1", "Anyone who has my number");
        choices.addProperty("2", "Only members I have accepted");
        choices.addProperty("3", "Only paid members I have accepted");
        choices.addProperty("4", "Nobody");
        o.add("dontcall", choices);
        o.addProperty("optionselected", Integer.parseInt(str(settings, "CALLPREFERENCE")));
        o.addProperty("CONFIRMTITLE", "");
        o.addProperty("CONFIRMCONTENT", "");
        return o;
    }

    /**
     * Services 20113 (read) / 20114 (store): e-mail and alert switches (CommunicationSettingsModel).
     * RESULTS has four groups of {LABEL, TXT, LABEL1, LABEL2, FLAG}; SETTINGS of 20114 is a JSON
     * object of label-without-spaces → flag. The code is sent both as RESPONSECODE and as
     * responsecode, which the update reads.
     */
    JsonObject communicationSettings(Map<String, String> p, boolean update) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        // FROM "notification" (app notifications) and "email" (e-mail alerts) keep switches of their own.
        String set = "notification".equals(p.get("FROM")) ? "NOTIFICATIONALERTS" : "ALERTS";
        if (!m.getAsJsonObject("SETTINGS").has(set)) {
            m.getAsJsonObject("SETTINGS").add(set, new JsonObject());
        }
        JsonObject alerts = m.getAsJsonObject("SETTINGS").getAsJsonObject(set);
        if (update) {
            String json = p.getOrDefault("SETTINGS", "").trim();
            if (json.startsWith("{")) {
                for (Map.Entry<String, JsonElement> e : new JsonParser().parse(json).getAsJsonObject().entrySet()) {
                    alerts.addProperty(e.getKey(), e.getValue().getAsString());
                }
            }
        }
        JsonObject results = new JsonObject();
        String[][] groups = {
                {"ACTIVITY", "Interests Received", "When someone sends you an interest", "Interests Accepted", "When someone accepts your interest",
                        "Profile Viewed", "When someone views your profile"},
                {"MATCH_RECOMMENDATIONS", "Daily Matches", "Matches picked for you every day", "New Matches", "Members who joined and match your preferences"},
                {"MORE_ALERT", "Newsletter", "News and tips"},
                {"OTHER_SETTINGS", "Offers", "Offers on memberships"}};
        for (String[] group : groups) {
            JsonArray items = new JsonArray();
            for (int i = 1; i + 1 < group.length; i += 2) {
                String key = group[i].replace(" ", "");
                JsonObject item = new JsonObject();
                item.addProperty("LABEL", group[i]);
                item.addProperty("TXT", group[i + 1]);
                item.addProperty("LABEL1", "On");
                item.addProperty("LABEL2", "Off");
                item.addProperty("FLAG", alerts.has(key) ? alerts.get(key).getAsString() : "1");
                items.add(item);
            }
            results.add(group[0], items);
        }
        JsonObject o = reply("200", "");
        o.addProperty("responsecode", "200");
        o.add("RESULTS", results);
        return o;
    }

    /**
     * Service 20116: the "who can contact me" filter (WCSMDataModel): QUANOLIA.WCSMSTATUS (the two
     * choices' texts and VALUE, "1" anyone, "2" only members meeting the fields) and the filter
     * fields, each {UNIQUEID, LABEL, AVAIL, VALUE: {code: text}} with the values chosen; by default
     * the member's partner preferences.
     */
    JsonObject contactFilter(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject filter = filterOf(m);
        JsonObject status = new JsonObject();
        status.addProperty("TITLE", "Who can contact me");
        status.addProperty("LABEL1", "Anyone can send me interests and messages.");
        status.addProperty("LABEL2", "Only members who meet my preferences below can send me interests and messages.");
        status.addProperty("VALUE", str(filter, "WCSMSTATUS"));
        JsonObject quanolia = new JsonObject();
        quanolia.add("WCSMSTATUS", status);
        JsonObject fields = new JsonObject();
        fields.add("AGEFROM", filterField("AGEFROM", "Age from", str(filter, "AGEFROM")));
        fields.add("AGETO", filterField("AGETO", "Age to", str(filter, "AGETO")));
        fields.add("MARITALSTATUS", filterField("MARITALSTATUS", "Marital Status", str(filter, "MARITALSTATUS")));
        fields.add("RELIGION", filterField("RELIGION", "Religion", str(filter, "RELIGION")));
        fields.add("MOTHERTONGUE", filterField("MOTHERTONGUE", "Mother Tongue", str(filter, "MOTHERTONGUE")));
        quanolia.add("FIELDS", fields);
        JsonObject basic = new JsonObject();
        basic.add("HEIGHTFROM", filterField("HEIGHTFROM", "Height from", str(filter, "HEIGHTFROM")));
        basic.add("HEIGHTTO", filterField("HEIGHTTO", "Height to", str(filter, "HEIGHTTO")));
        quanolia.add("BASICPREFERENCE", basic);
        quanolia.add("RELIGIOUSPREFERENCE", new JsonObject());
        quanolia.add("PROFESSIONALPREFERENCE", new JsonObject());
        quanolia.add("LOCATIONPREFERENCE", new JsonObject());
        quanolia.add("HABITSPREFERENCE", new JsonObject());
        JsonObject o = reply("200", "");
        o.add("QUANOLIA", quanolia);
        return o;
    }

    /** The stored filter, or one made from the partner preferences open to anyone. */
    private static JsonObject filterOf(JsonObject m) {
        JsonObject settings = m.getAsJsonObject("SETTINGS");
        if (settings.has("WCSMFILTER")) {
            return settings.getAsJsonObject("WCSMFILTER");
        }
        JsonObject pp = m.getAsJsonObject("PARTNER");
        JsonObject f = new JsonObject();
        f.addProperty("WCSMSTATUS", "1");
        f.addProperty("AGEFROM", pp.get("AGEFROM").getAsString());
        f.addProperty("AGETO", pp.get("AGETO").getAsString());
        f.addProperty("HEIGHTFROM", pp.get("HEIGHTFROM").getAsString());
        f.addProperty("HEIGHTTO", pp.get("HEIGHTTO").getAsString());
        f.addProperty("MARITALSTATUS", joinTilde(pp.getAsJsonArray("MARITALSTATUS")));
        f.addProperty("RELIGION", joinTilde(pp.getAsJsonArray("RELIGION")));
        f.addProperty("MOTHERTONGUE", joinTilde(pp.getAsJsonArray("MOTHERTONGUE")));
        return f;
    }

    private static String joinTilde(JsonArray values) {
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : values) {
            sb.append(sb.length() == 0 ? "" : "~").append(e.getAsString());
        }
        return sb.toString();
    }

    /** One filter field; the chosen values ("a~b") are both the codes and the texts. */
    private static JsonObject filterField(String id, String label, String chosen) {
        JsonObject f = new JsonObject();
        f.addProperty("UNIQUEID", id);
        f.addProperty("LABEL", label);
        f.addProperty("AVAIL", "1");
        JsonObject values = new JsonObject();
        for (String v : chosen.split("~")) {
            if (!v.trim().isEmpty()) {
                values.addProperty(v.trim(), v.trim());
            }
        }
        f.add("VALUE", values);
        return f;
    }

    /**
     * Service 20118: store the filter; PREFERENCES is the JSON the screen builds (WCSMSTATUS and
     * the fields, values joined with "~"). Answers WCSM_SUBMIT_MODEL.
     */
    JsonObject saveContactFilter(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        String json = p.getOrDefault("PREFERENCES", "").trim();
        if (!json.startsWith("{")) {
            return reply("600", "The preferences could not be read.");
        }
        m.getAsJsonObject("SETTINGS").add("WCSMFILTER", new JsonParser().parse(json).getAsJsonObject());
        JsonObject o = reply("200", "");
        JsonObject popup = new JsonObject();
        popup.addProperty("TITLE", "Preferences saved");
        popup.addProperty("CONTENT", "2".equals(str(m.getAsJsonObject("SETTINGS").getAsJsonObject("WCSMFILTER"), "WCSMSTATUS"))
                ? "Only members who meet these preferences can contact you." : "Anyone can contact you.");
        o.add("showpopup", popup);
        return o;
    }

    /**
     * Service 300: phone number of OPPMATRIID (or one's own) as PhoneDetailModel:
     * PHONEDETAIL {CONTACTNUM "code-number" (e.g. "91-9830000001"), COUNTRYCODE}. Unpaid members may not view other members' numbers:
     * 663.
     */
    JsonObject phone(Map<String, String> p) {
        JsonObject me = signedIn(p);
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (me == null || other == null) {
            return reply("626", "Please sign in again.");
        }
        if (me != other && !"1".equals(str(me, "PAIDSTATUS"))) {
            return reply("663", "Upgrade your membership to view phone numbers.");
        }
        if (me != other && store.recordContactView(str(me, "MATRIID"), str(other, "MATRIID"))) {
            // A number viewed for the first time counts against the viewer's allowance.
            me.addProperty("PHONENUMBERSLEFT", String.valueOf(Math.max(0, Integer.parseInt(str(me, "PHONENUMBERSLEFT")) - 1)));
        }
        return phoneDetail(other, me);
    }

    /** The number of m as viewer sees it, with the numbers viewer has viewed and has left. */
    private JsonObject phoneDetail(JsonObject m, JsonObject viewer) {
        JsonObject o = reply("200", "");
        JsonObject detail = new JsonObject();
        detail.addProperty("CONTACTNUM", str(m, "COUNTRYCODE").replace("+", "") + "-" + str(m, "PHONE"));
        detail.addProperty("COUNTRYCODE", str(m, "COUNTRYCODE"));
        detail.addProperty("PHONEVERIFIED", str(m, "PHONEVERIFIED"));
        detail.addProperty("PHNUMBERSVIEWED", String.valueOf(store.contactsViewedBy(str(viewer, "MATRIID"))));
        detail.addProperty("PHNUMBERSLEFT", "1".equals(str(viewer, "PAIDSTATUS")) ? str(viewer, "PHONENUMBERSLEFT") : "0");
        o.add("PHONEDETAIL", detail);
        o.addProperty("FRAUDALERT", "0");
        o.addProperty("OPPMEMERNAME", str(m, "NAME"));
        JsonObject family = new JsonObject();
        family.addProperty("RESPONSECODE", "200");
        o.add("MEMBERFAMILYINFO", family);
        return o;
    }

    /**
     * Service 2047: save a new mobile number from PHONEINFO ({"PriMobileCountryCode": "+91",
     * "PriMobileNo": ...}); PhoneDetailModel.
     */
    JsonObject savePhone(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject info = new JsonParser().parse(p.getOrDefault("PHONEINFO", "{}")).getAsJsonObject();
        if (!str(info, "PriMobileNo").isEmpty()) {
            m.addProperty("PHONE", str(info, "PriMobileNo"));
            m.addProperty("COUNTRYCODE", str(info, "PriMobileCountryCode").isEmpty() ? str(m, "COUNTRYCODE") : str(info, "PriMobileCountryCode"));
            m.addProperty("PHONEVERIFIED", "0");
        }
        return phoneDetail(m, m);
    }

    /** Service 301: horoscope of OPPMATRIID (one's own when absent). 615 when none is added. */
    JsonObject horoscope(Map<String, String> p) {
        JsonObject m = store.member(p.containsKey("OPPMATRIID") ? p.get("OPPMATRIID") : p.get("MATRIID"));
        if (m == null || !"1".equals(str(m, "HOROSCOPE"))) {
            return reply("615", "No horoscope has been added.");
        }
        JsonObject o = reply("200", "");
        o.addProperty("HOROSCOPEURL", StandInServer.photoUrl("horoscope_" + str(m, "MATRIID") + ".png"));
        o.addProperty("ASTROPACK", "0");
        return o;
    }

    /** Service 26: delete photo number PHOTONO (1-based) of the signed-in member. */
    JsonObject deletePhoto(Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonArray photos = m.getAsJsonArray("PHOTOS");
        int number;
        try {
            number = Integer.parseInt(p.getOrDefault("PHOTONO", ""));
        } catch (NumberFormatException e) {
            number = 0;
        }
        if (number < 1 || number > photos.size()) {
            return reply("617", "There is no such photo.");
        }
        photos.remove(number - 1);
        JsonObject o = reply("200", "");
        o.addProperty("PHOTOCOUNT", String.valueOf(photos.size()));
        return o;
    }

    /**
     * Service 20022: membership state of the member (unpaid until a payment completes); for a paid
     * member also the plan's dates, the days and phone numbers left, and the add-on the
     * membership page offers (ADDONOFFER).
     */
    JsonObject membership(Map<String, String> p) {
        JsonObject m = store.member(p.get("MATRIID"));
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject o = reply("200", "");
        boolean paid = "1".equals(str(m, "PAIDSTATUS"));
        o.addProperty("PAIDSTATUS", str(m, "PAIDSTATUS"));
        o.addProperty("MEMBERSHIPNAME", paid ? str(m, "MEMBERSHIPNAME") : "Free");
        if (paid && !str(m, "PAIDUNTIL").isEmpty()) {
            DateTimeFormatter shown = DateTimeFormatter.ofPattern("d MMM yyyy", Locale.ENGLISH);
            o.addProperty("LASTRENEWED", LocalDate.parse(str(m, "PAIDFROM")).format(shown));
            o.addProperty("EXPIRYDATE", LocalDate.parse(str(m, "PAIDUNTIL")).format(shown));
            o.addProperty("VALIDDAYSLEFT", String.valueOf(ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(str(m, "PAIDUNTIL")))));
            o.addProperty("TOTALPHONENOS", str(m, "TOTALPHONENOS"));
            o.addProperty("PHONENUMBERSLEFT", str(m, "PHONENUMBERSLEFT"));
            o.add("ADDONOFFER", Payments.addonOffer(m));
        }
        return o;
    }
}
