package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: finding other members — the dashboard (204 full load, 205 one
 * section), matches by partner preferences, who viewed or shortlisted one, viewing a profile (6),
 * daily matches (16), online members (2034), phone-view lists (20023).
 */
final class Matches {

    static final String[] SECTIONS = {"MATCHES", "PREFERRED_MATCHES", "MUTUAL_MATCHES", "SIMILAR_PROFILES",
            "VIEWED_PROFILES", "SHORTLISTED_PROFILES", "RECENT_PROFILES", "COMMUNICATION", "PENDING_REQUESTS",
            "COMMUNICATION_BANNER"};

    private final Store store;
    private final Accounts accounts;
    private final Contacts contacts;

    Matches(Store store, Accounts accounts, Contacts contacts) {
        this.store = store;
        this.accounts = accounts;
        this.contacts = contacts;
    }

    /**
     * PHOTOREQUEST as the profile reads it: "3" the member has no photo and one may ask for one (a
     * tap on the photo sends the request), "1" one's photo request to them is still open, "0" the
     * member has photos.
     */
    static String photoRequest(Store store, JsonObject me, JsonObject other) {
        if (other.getAsJsonArray("PHOTOS").size() > 0) {
            return "0";
        }
        for (JsonObject c : store.communications) {
            String kind = str(c, "REQUESTFOR");
            if ("R".equals(str(c, "MSG_TYPE")) && me != null && str(c, "SENDER").equals(str(me, "MATRIID"))
                    && str(c, "RECEIVER").equals(str(other, "MATRIID")) && (kind.equals("1") || kind.equals("2")) && "0".equals(str(c, "STATUS"))) {
                return "1";
            }
        }
        return "3";
    }

    /**
     * The card of another member as one sees it: the fields of SearchResultsModel.PROFILE and
     * CommunicationModel.PROFILEDETAIL, with the last communication between the two.
     */
    static JsonObject card(Store store, JsonObject me, JsonObject other) {
        String id = str(other, "MATRIID");
        JsonObject d = new JsonObject();
        d.addProperty("MATRIID", id);
        d.addProperty("MASKEDMATRIID", id);
        d.addProperty("OPPOSITEMATRIID", id);
        d.addProperty("ISMASK", "0");
        d.addProperty("NAME", str(other, "NAME"));
        d.addProperty("GENDER", str(other, "GENDER"));
        d.addProperty("AGE", String.valueOf(Store.age(other)));
        d.addProperty("HEIGHT", Store.heightText(other));
        d.addProperty("RELIGION", str(other, "RELIGION"));
        d.addProperty("CASTE", str(other, "CASTE"));
        d.addProperty("MOTHERTONGUE", str(other, "MOTHERTONGUE"));
        d.addProperty("EDUCATION", str(other, "EDUCATION"));
        d.addProperty("OCCUPATION", str(other, "OCCUPATION"));
        d.addProperty("CITY", str(other, "CITY"));
        d.addProperty("STATE", str(other, "STATE"));
        d.addProperty("COUNTRY", str(other, "COUNTRY"));
        d.addProperty("MARITALSTATUS", str(other, "MARITALSTATUS"));
        d.addProperty("NOOFCHILDREN", "0");
        d.addProperty("CHILDRENLIVINGSSTATUS", "");
        JsonArray photos = other.getAsJsonArray("PHOTOS");
        String thumb = photos.size() > 0 ? StandInServer.photoUrl(photos.get(0).getAsString()) : "";
        d.addProperty("THUMBNAME", thumb);
        d.addProperty("THUMBMEDIUM", thumb);
        d.addProperty("PHOTOAVAILABLE", photos.size() > 0 ? "1" : "0");
        d.addProperty("PHOTOSTATUS", photos.size() > 0 ? "1" : "0");
        d.addProperty("PHOTOPROTECTED", "0");
        d.addProperty("PHOTOREQUEST", photoRequest(store, me, other));
        boolean online = "1".equals(str(other, "ONLINE"));
        d.addProperty("ONLINEFLAG", online ? "1" : "0");
        d.addProperty("ONLINESTATUS", online ? "NOW" : "Offline");
        d.addProperty("PAIDSTATUS", str(other, "PAIDSTATUS"));
        d.addProperty("PRIVILAGE", "0");
        d.addProperty("PROFILEHIGHLIGHTER", "0");
        d.addProperty("PUBLISH", str(other, "PUBLISH"));
        d.addProperty("PROFILESTATUS", Store.isActive(other) ? "1" : "0");
        d.addProperty("PROFILESHORTLISTED", me != null && store.shortlist(str(me, "MATRIID")).contains(id) ? "Y" : "N");
        JsonArray met = new JsonArray();
        if (me != null && me.has("PARTNER")) {
            for (String item : Store.matchedPreferences(me, other)) {
                met.add(item);
            }
        }
        d.add("PPMATCHES", met);
        JsonObject last = me == null ? null : store.lastCommunication(str(me, "MATRIID"), id);
        boolean interestSent = false;
        if (me != null) {
            for (JsonObject c : store.communications) {
                if ("2".equals(str(c, "MSG_TYPE")) && str(c, "SENDER").equals(str(me, "MATRIID")) && str(c, "RECEIVER").equals(id)) {
                    interestSent = true;
                }
            }
        }
        d.addProperty("MSGINT", interestSent ? "1" : "0");
        d.addProperty("MSGID", last == null ? "" : str(last, "MSGID"));
        d.addProperty("MSG_TYPE", last == null ? "" : str(last, "MSG_TYPE"));
        d.addProperty("STATUS", last == null ? "" : str(last, "STATUS"));
        d.addProperty("MSGSENTREC", last == null ? "" : str(last, "SENDER").equals(str(me, "MATRIID")) ? "S" : "MsgRec");
        d.addProperty("INT_READ_STATUS", last == null ? "" : "1".equals(str(last, "READ")) ? "1" : "0");
        d.addProperty("MARKASVIEWED", me != null && viewed(store, str(me, "MATRIID"), id) ? "1" : "0");
        return d;
    }

    private static boolean viewed(Store store, String viewer, String viewed) {
        for (JsonObject v : store.views) {
            if (str(v, "VIEWER").equals(viewer) && str(v, "VIEWED").equals(viewed)) {
                return true;
            }
        }
        return false;
    }

    // ---- dashboard ----

    /**
     * Service 204: the full dashboard load — the profile info of service 5 (COOKIEINFO,
     * PROFILECOMPLETENESS, PCSVALUE, DASHBOARDMACTHESCOUNT, ...), the success stories
     * (SUCCESSSTORYCONTENT) and SECTIONCOUNTS, the size of each section of service 205.
     */
    JsonObject dashboard(Map<String, String> p) {
        JsonObject o = accounts.profileInfo(p);
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return o;
        }
        o.add("SUCCESSSTORYCONTENT", store.successStories);
        JsonObject counts = new JsonObject();
        for (String section : SECTIONS) {
            counts.addProperty(section, String.valueOf(sectionMembers(me, section).size()));
        }
        o.add("SECTIONCOUNTS", counts);
        return o;
    }

    /**
     * Service 205: one dashboard section, SECTION one of SECTIONS. Member sections answer
     * {RESPONSECODE, TOTALRESULTS, PROFILE: [SearchResultsModel.PROFILE]}; COMMUNICATION (interests
     * one sent, still unanswered), PENDING_REQUESTS (interests received, unanswered, which their
     * cards accept or decline) and COMMUNICATION_BANNER (requests received, unanswered) answer a
     * CommunicationModel {RESPONSECODE, TOTALRESULTS, PROFILEDETAILS}.
     */
    JsonObject section(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        String section = p.getOrDefault("SECTION", "");
        switch (section) {
            case "COMMUNICATION":
                return contacts.page(me, pending(me, true, false), false, p);
            case "PENDING_REQUESTS":
                return contacts.page(me, pending(me, false, false), true, p);
            case "COMMUNICATION_BANNER":
                return contacts.page(me, pending(me, false, true), true, p);
            default:
                break;
        }
        List<JsonObject> list = sectionMembers(me, section);
        if (list == null) {
            return reply("600", "There is no such section.");
        }
        return profiles(me, list);
    }

    JsonObject profiles(JsonObject me, List<JsonObject> list) {
        JsonArray cards = new JsonArray();
        for (JsonObject m : list) {
            cards.add(card(store, me, m));
        }
        JsonObject o = reply("200", "");
        o.addProperty("TOTALRESULTS", String.valueOf(list.size()));
        o.add("PROFILES", cards);
        return o;
    }

    /** Unanswered interests one sent (sent) or received, or unanswered requests one received. */
    private List<JsonObject> pending(JsonObject me, boolean sent, boolean requests) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : store.communications) {
            boolean mine = str(c, sent ? "SENDER" : "RECEIVER").equals(str(me, "MATRIID"));
            boolean isRequest = "R".equals(str(c, "MSG_TYPE"));
            boolean interest = "2".equals(str(c, "MSG_TYPE"));
            if (mine && "0".equals(str(c, "STATUS")) && isRequest == requests && (requests || interest)
                    && Store.isActive(store.member(str(c, sent ? "RECEIVER" : "SENDER")))) {
                list.add(c);
            }
        }
        Collections.reverse(list);
        return list;
    }

    /** The members of a member section, or null for a name that is none. */
    List<JsonObject> sectionMembers(JsonObject me, String section) {
        String myId = str(me, "MATRIID");
        List<JsonObject> list = new ArrayList<>();
        switch (section) {
            case "MATCHES":
                list.addAll(store.candidates(me));
                list.sort((a, b) -> str(b, "MEMBERSINCE").compareTo(str(a, "MEMBERSINCE")));
                return list;
            case "PREFERRED_MATCHES":
                return store.matches(me);
            case "MUTUAL_MATCHES":
                for (JsonObject m : store.matches(me)) {
                    if (Store.matchedPreferences(m, me).size() == 5) {
                        list.add(m);
                    }
                }
                return list;
            case "SIMILAR_PROFILES":
                for (JsonObject m : store.candidates(me)) {
                    int met = Store.matchedPreferences(me, m).size();
                    if (met >= 3 && met < 5) {
                        list.add(m);
                    }
                }
                return list;
            case "VIEWED_PROFILES":
            case "RECENT_PROFILES": {
                boolean whoViewedMe = section.equals("VIEWED_PROFILES");
                Set<String> ids = new LinkedHashSet<>();
                for (int i = store.views.size() - 1; i >= 0; i--) {
                    JsonObject v = store.views.get(i);
                    if (str(v, whoViewedMe ? "VIEWED" : "VIEWER").equals(myId)) {
                        ids.add(str(v, whoViewedMe ? "VIEWER" : "VIEWED"));
                    }
                }
                return activeMembers(ids);
            }
            case "SHORTLISTED_PROFILES": {
                Set<String> ids = new LinkedHashSet<>();
                for (Map.Entry<String, Set<String>> e : store.shortlists.entrySet()) {
                    if (e.getValue().contains(myId)) {
                        ids.add(e.getKey());
                    }
                }
                return activeMembers(ids);
            }
            case "COMMUNICATION":
            case "PENDING_REQUESTS":
            case "COMMUNICATION_BANNER":
                List<JsonObject> members = new ArrayList<>();
                boolean sent = section.equals("COMMUNICATION");
                for (JsonObject c : pending(me, sent, section.equals("COMMUNICATION_BANNER"))) {
                    members.add(store.member(str(c, sent ? "RECEIVER" : "SENDER")));
                }
                return members;
            default:
                return null;
        }
    }

    private List<JsonObject> activeMembers(Set<String> ids) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : ids) {
            JsonObject m = store.member(id);
            if (m != null && Store.isActive(m)) {
                list.add(m);
            }
        }
        return list;
    }

    // ---- other lists ----

    /**
     * Service 2034: online members in three groups, each an object keyed "0".."n-1" with its count:
     * preferred matches, one's shortlist and members one has contacted.
     */
    JsonObject onlineMembers(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        List<JsonObject> preferred = new ArrayList<>();
        for (JsonObject m : store.matches(me)) {
            if ("1".equals(str(m, "ONLINE"))) {
                preferred.add(m);
            }
        }
        List<JsonObject> shortlisted = new ArrayList<>();
        for (String id : store.shortlist(str(me, "MATRIID"))) {
            JsonObject m = store.member(id);
            if (m != null && Store.isActive(m) && "1".equals(str(m, "ONLINE"))) {
                shortlisted.add(m);
            }
        }
        Set<String> contactedIds = new LinkedHashSet<>();
        for (JsonObject c : store.communications) {
            if (str(c, "SENDER").equals(str(me, "MATRIID"))) {
                contactedIds.add(str(c, "RECEIVER"));
            }
        }
        List<JsonObject> contacted = new ArrayList<>();
        for (JsonObject m : activeMembers(contactedIds)) {
            if ("1".equals(str(m, "ONLINE"))) {
                contacted.add(m);
            }
        }
        JsonObject users = new JsonObject();
        users.add("PREFERREDMATCHES", onlineGroup(preferred, "1"));
        users.add("SHORTLISTEDMEMBERS", onlineGroup(shortlisted, "2"));
        users.add("CONTACTEDMEMBERS", onlineGroup(contacted, "3"));
        JsonObject info = new JsonObject();
        info.add("ONLINEUSERS", users);
        info.addProperty("PREFERREDMATCHESCOUNT", String.valueOf(preferred.size()));
        info.addProperty("SHORTLISTEDMEMBERSCOUNT", String.valueOf(shortlisted.size()));
        info.addProperty("CONTACTEDMEMBERSCOUNT", String.valueOf(contacted.size()));
        JsonObject o = reply("200", "");
        o.add("ONLINEUSERSINFO", info);
        return o;
    }

    private JsonObject onlineGroup(List<JsonObject> members, String groupId) {
        JsonObject group = new JsonObject();
        for (int i = 0; i < members.size(); i++) {
            JsonObject m = members.get(i);
            JsonArray photos = m.getAsJsonArray("PHOTOS");
            String thumb = photos.size() > 0 ? StandInServer.photoUrl(photos.get(0).getAsString()) : "";
            JsonObject e = new JsonObject();
            e.addProperty("MATRIID", str(m, "MATRIID"));
            e.addProperty("AGE", String.valueOf(Store.age(m)));
            e.addProperty("NAME", str(m, "NAME"));
            e.addProperty("ONLINESTATUS", "1");
            e.addProperty("M", str(m, "MATRIID"));
            e.addProperty("PHOTOTHUMBSMALL", thumb);
            e.addProperty("PHOTOTHUMBNORMAL", thumb);
            e.addProperty("HEIGHTINFTCM", Store.heightText(m) + " / " + m.get("HEIGHT").getAsInt() + " Cms");
            e.addProperty("HEIGHTINFT", Store.heightText(m));
            e.addProperty("HEIGHTINCM", m.get("HEIGHT").getAsInt() + " Cms");
            e.addProperty("RELIGION", str(m, "RELIGION"));
            e.addProperty("DENOMINATION", "");
            e.addProperty("CASTE", str(m, "CASTE"));
            e.addProperty("MOTHERTONGUE", str(m, "MOTHERTONGUE"));
            e.addProperty("COUNTRY", str(m, "COUNTRY"));
            e.addProperty("RESIDINGSTATE", str(m, "STATE"));
            e.addProperty("EDUCATIONCATEGORY", str(m, "EDUCATION"));
            e.addProperty("OCCUPATION", str(m, "OCCUPATION"));
            e.addProperty("PAIDSTATUS", str(m, "PAIDSTATUS"));
            e.addProperty("GROUPID", groupId);
            group.add(String.valueOf(i), e);
        }
        return group;
    }

    /**
     * Service 20023: members who viewed one's phone number ("WhoViewedMyPhone") or whose number one
     * viewed ("PhoneViewedByMe"), latest first, page PAGENO of LIMIT; only a paid member views
     * numbers (service 300 records each view). The lists read ERRORDESC "Success".
     */
    JsonObject phoneViews(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        boolean whoViewedMine = "WhoViewedMyPhone".equals(p.get("LISTTYPE"));
        Set<String> ids = new LinkedHashSet<>();
        for (int i = store.contactViews.size() - 1; i >= 0; i--) {
            JsonObject v = store.contactViews.get(i);
            if (str(v, whoViewedMine ? "VIEWED" : "VIEWER").equals(str(me, "MATRIID"))) {
                ids.add(str(v, whoViewedMine ? "VIEWER" : "VIEWED"));
            }
        }
        List<JsonObject> list = activeMembers(ids);
        int size = Math.max(1, Integer.parseInt(p.getOrDefault("LIMIT", "20")));
        int from = Math.min(list.size(), (Math.max(1, Integer.parseInt(p.getOrDefault("PAGENO", "1"))) - 1) * size);
        JsonObject o = profiles(me, list.subList(from, Math.min(list.size(), from + size)));
        o.addProperty("ERRORDESC", "Success");
        o.addProperty("TOTALRESULTS", String.valueOf(list.size()));
        o.addProperty("SRCHTIME", Store.date(System.currentTimeMillis()));
        return o;
    }

    // ---- one profile ----

    /**
     * Service 6: the profile of OPPMATRIID as the signed-in member sees it (the view is recorded).
     * 616 when the profile is not shown (suspended, married, hidden or deleted).
     */
    JsonObject viewProfile(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        if (other == null || other != me && !Store.isActive(other)) {
            return reply("616", "This profile is not available.");
        }
        String myId = str(me, "MATRIID");
        String id = str(other, "MATRIID");
        if (other != me) {
            store.recordView(myId, id);
        }
        JsonObject card = card(store, me, other);
        JsonObject o = reply("200", "");

        JsonObject info = new JsonObject();
        JsonObject opposite = new JsonObject();
        opposite.add("MATRIID", field("Matri Id", id));
        opposite.addProperty("MASKEDMATRIID", id);
        opposite.addProperty("ISMASK", "0");
        info.add("OPPOSITEMATRIID", opposite);
        JsonObject status = new JsonObject();
        status.addProperty("PUBLISH", str(other, "PUBLISH"));
        status.addProperty("PAID_STATUS", str(other, "PAIDSTATUS"));
        status.addProperty("ONLINEFLAG", str(card, "ONLINEFLAG"));
        status.addProperty("SHORTLISTED_STATUS", "Y".equals(str(card, "PROFILESHORTLISTED")) ? "1" : "0");
        status.addProperty("INTERESTFLAGS", str(card, "MSGINT"));
        // "1" one blocked the member, "2" one ignored them.
        status.addProperty("BLOCKIGNORE", store.blocked.getOrDefault(myId, Set.of()).contains(id) ? "1"
                : store.ignored.getOrDefault(myId, Set.of()).contains(id) ? "2" : "0");
        status.addProperty("HOROSCOPE_AVAILABLE", str(other, "HOROSCOPE"));
        status.addProperty("HOROSCOPE_PROTECTED", "0");
        status.addProperty("HOROSCOPEGRANTREQSENT", "0");
        status.addProperty("PRIVACY_HOROSCOPE_STATUS", "0");
        status.addProperty("PHONE_PROTECTED", "0");
        status.addProperty("PHONE_VERIFIED", str(other, "PHONEVERIFIED"));
        status.addProperty("PHONEGRANTREQSENT", "0");
        status.addProperty("PRIVACY_PHONE_STATUS", "0");
        status.addProperty("SPECIAL_PRIV", "0");
        status.addProperty("RMNAME", "");
        status.addProperty("RMDIDNUMBER", "");
        status.addProperty("RMCODECOUNTRY", "");
        info.add("STATUS", status);
        info.add("BASICDETAILS", fields(other, "Name", "NAME", "Gender", "GENDERTEXT", "Age", null, "Height", null,
                "Marital Status", "MARITALSTATUS", "Mother Tongue", "MOTHERTONGUE", "Profile Created By", "CREATEDBY", "About Me", "ABOUTME",
                "Weight", "WEIGHT", "Body Type", "BODYTYPE", "Complexion", "COMPLEXION", "Physical Status", "PHYSICALSTATUS", "Languages Known", "LANGUAGES"));
        info.get("BASICDETAILS").getAsJsonObject().add("AGE", field("Age", Store.age(other) + " Yrs"));
        info.get("BASICDETAILS").getAsJsonObject().add("HEIGHT", field("Height", Store.heightText(other)));
        info.add("RELIGIOUSINFO", fields(other, "Religion", "RELIGION", "Caste", "CASTE", "Sub Caste", "SUBCASTE", "Star", "STAR", "Raasi", "RAASI", "Gothram", "GOTHRA"));
        info.add("RESIDENCE", fields(other, "City", "CITY", "State", "STATE", "Country", "COUNTRY", "Citizenship", "CITIZENSHIP", "Resident Status", "RESIDENTSTATUS"));
        info.add("PROFESSIONALINFO", fields(other, "Education", "EDUCATION", "Occupation", "OCCUPATION", "Employed In", "EMPLOYEDIN", "Annual Income", "INCOME"));
        info.add("PROFESSIONALDETAIL", fields(other, "Education in Detail", "EDUCATIONDETAIL", "College", "COLLEGE", "Occupation in Detail", "OCCUPATIONDETAIL"));
        info.add("CONTACTDETAILS", fields(other, "Father's Occupation", "FATHEROCCUPATION", "Mother's Occupation", "MOTHEROCCUPATION", "About Family", "ABOUTFAMILY",
                "Family Values", "FAMILYVALUE", "Family Type", "FAMILYTYPE", "Family Status", "FAMILYSTATUS", "Brothers", "BROTHERS", "Sisters", "SISTERS"));
        o.add("MEMBERINFO", info);

        JsonObject pp = other.getAsJsonObject("PARTNER");
        JsonObject partner = new JsonObject();
        JsonObject basic = new JsonObject();
        basic.add("AGE", field("Age", pp.get("AGEFROM").getAsString() + " - " + pp.get("AGETO").getAsString() + " Yrs"));
        basic.add("HEIGHT", field("Height", pp.get("HEIGHTFROM").getAsString() + " - " + pp.get("HEIGHTTO").getAsString() + " Cms"));
        basic.add("MARITALSTATUS", field("Marital Status", join(pp.getAsJsonArray("MARITALSTATUS"))));
        basic.add("MOTHERTONGUE", field("Mother Tongue", join(pp.getAsJsonArray("MOTHERTONGUE"))));
        basic.add("ABOUTPARTNER", field("About Partner", str(other, "ABOUTPARTNER")));
        partner.add("BASICDETAILS", chosen(basic, pp, "Physical Status", "PHYSICALSTATUS"));
        JsonObject religious = new JsonObject();
        religious.add("RELIGION", field("Religion", join(pp.getAsJsonArray("RELIGION"))));
        partner.add("RELIGIOUSINFO", chosen(religious, pp, "Caste", "CASTE", "Star", "STAR"));
        partner.add("PROFESSIONALINFO", chosen(new JsonObject(), pp, "Education", "EDUCATION", "Occupation", "OCCUPATION"));
        partner.add("RESIDENCE", chosen(new JsonObject(), pp, "Country", "COUNTRY", "State", "STATE", "City", "CITY", "Citizenship", "CITIZENSHIP"));
        partner.add("HABITS", chosen(new JsonObject(), pp, "Eating Habits", "EATING", "Drinking Habits", "DRINKING", "Smoking Habits", "SMOKING"));
        o.add("MEMBERPARTNERINFO", partner);
        o.add("MEMBERLIFESTYLEINFO", fields(other, "Eating Habits", "EATING", "Drinking Habits", "DRINKING", "Smoking Habits", "SMOKING",
                "Hobbies", "HOBBIES", "Music", "MUSIC", "Sports", "SPORTS", "Food", "FOOD", "Other Hobbies", "OTHERHOBBIES"));

        JsonObject photoInfo = new JsonObject();
        StringBuilder names = new StringBuilder();
        for (JsonElement e : other.getAsJsonArray("PHOTOS")) {
            names.append(names.length() == 0 ? "" : ",").append(e.getAsString());
        }
        // PHOTOPATH is the folder; PHOTONAMES the comma-separated file names in it.
        photoInfo.addProperty("PHOTOPATH", StandInServer.photoUrl("").replaceAll("/$", ""));
        photoInfo.addProperty("PHOTONAMES", names.toString());
        photoInfo.addProperty("TOTALCOUNT", String.valueOf(other.getAsJsonArray("PHOTOS").size()));
        photoInfo.addProperty("PHOTOREQUEST", photoRequest(store, me, other));
        o.add("MEMBERPHOTOINFO", photoInfo);

        JsonObject conversation = new JsonObject();
        int count = 0;
        JsonObject last = null;
        for (JsonObject c : store.communications) {
            if (str(c, "SENDER").equals(myId) && str(c, "RECEIVER").equals(id) || str(c, "SENDER").equals(id) && str(c, "RECEIVER").equals(myId)) {
                count++;
                last = c;
            }
        }
        conversation.addProperty("RESPONSECODE", last == null ? "617" : "200");
        conversation.addProperty("COMMUNICATIONCOUNT", String.valueOf(count));
        if (last != null) {
            boolean sentByMe = str(last, "SENDER").equals(myId);
            JsonObject lc = new JsonObject();
            lc.addProperty("MSGID", str(last, "MSGID"));
            lc.addProperty("MSG_TYPE", "R".equals(str(last, "MSG_TYPE")) ? str(last, "REQUESTFOR") : str(last, "MSG_TYPE"));
            lc.addProperty("MSG_DET", "R".equals(str(last, "MSG_TYPE")) ? str(last, "REQUESTFOR") : "0");
            lc.addProperty("STATUS", str(last, "STATUS"));
            lc.addProperty("MSGSENTREC", sentByMe ? "S" : "MsgRec");
            lc.addProperty("REQSENTREC", sentByMe ? "S" : "R");
            lc.addProperty("INT_READ_STATUS", "1".equals(str(last, "READ")) ? "1" : "0");
            lc.addProperty("MAIL_MESSAGE", str(last, "MESSAGE"));
            lc.addProperty("REPLIED_MESSAGE", str(last, "REPLY"));
            lc.addProperty("DATE_RECEIVED", Store.date(last.get("DATESENT").getAsLong()));
            lc.addProperty("DATE_REPLIED", last.has("DATEREPLIED") ? Store.date(last.get("DATEREPLIED").getAsLong()) : "");
            lc.addProperty("DATE_DECLINED", last.has("DATEDECLINED") ? Store.date(last.get("DATEDECLINED").getAsLong()) : "");
            lc.addProperty("NOCOMMNHISTORY", count > 1 ? "0" : "1");
            conversation.add("LASTCOMMUNICATION", lc);
        }
        o.add("LASTCONVERSATION", conversation);
        o.addProperty("REQUESTFLAG", "0");
        // No contact filter of the other member stops this member; one's own profile lists its
        // strict filters.
        o.add("STRICTFLAG", other == me ? Profiles.strictFlags(me) : new JsonObject());
        // SMS: STATUS "1" when the member may send them (paid), SMSLEFT how many are left.
        JsonObject sms = new JsonObject();
        sms.addProperty("STATUS", "1".equals(str(me, "PAIDSTATUS")) ? "1" : "0");
        sms.addProperty("SMSLEFT", String.valueOf(Contacts.smsLeft(store, me)));
        o.add("SMSFLAG", sms);
        return o;
    }

    /**
     * A profile section: the member's fields by key, each a field of ViewProfileModelNew — "1" its
     * label, "2" its value.
     */
    private static JsonObject fields(JsonObject m, String... labelsAndKeys) {
        JsonObject section = new JsonObject();
        for (int i = 0; i + 1 < labelsAndKeys.length; i += 2) {
            if (labelsAndKeys[i + 1] != null) {
                section.add(labelsAndKeys[i + 1], field(labelsAndKeys[i], str(m, labelsAndKeys[i + 1])));
            }
        }
        return section;
    }

    private static JsonObject field(String label, String value) {
        JsonObject f = new JsonObject();
        f.addProperty("1", label);
        f.addProperty("2", value);
        return f;
    }

    /** Adds to section the partner preferences of pp chosen so far (labels and keys), as their texts. */
    private static JsonObject chosen(JsonObject section, JsonObject pp, String... labelsAndKeys) {
        for (int i = 0; i + 1 < labelsAndKeys.length; i += 2) {
            if (pp.has(labelsAndKeys[i + 1]) && pp.getAsJsonArray(labelsAndKeys[i + 1]).size() > 0) {
                section.add(labelsAndKeys[i + 1], field(labelsAndKeys[i], join(pp.getAsJsonArray(labelsAndKeys[i + 1]))));
            }
        }
        return section;
    }

    private static String join(JsonArray values) {
        if (values == null || values.size() == 0) {
            return "Any";
        }
        StringBuilder sb = new StringBuilder();
        for (JsonElement e : values) {
            sb.append(sb.length() == 0 ? "" : ", ").append(e.getAsString());
        }
        return sb.toString();
    }

    /**
     * Service 16: daily matches — up to 7 preferred matches one has not yet answered.
     * STATUS "1" / "0" with OPPMATRIID records liking / skipping the current one (liking sends an
     * interest). D7DATAVALUE.CURRENT_PROFILE is the next one to show, "End" once all are answered
     * (TIMERVALUE is the time left in the day); 613 when one has no matches at all.
     */
    JsonObject dailyMatches(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        JsonObject seen = me.getAsJsonObject("SETTINGS");
        String answered = str(seen, "DAILYANSWERED");
        String opp = p.getOrDefault("OPPMATRIID", "");
        if (!opp.isEmpty() && store.member(opp) != null && !("," + answered + ",").contains("," + opp + ",")) {
            answered = answered.isEmpty() ? opp : answered + "," + opp;
            seen.addProperty("DAILYANSWERED", answered);
            if ("1".equals(p.get("STATUS"))) {
                store.addCommunication(str(me, "MATRIID"), opp, "2", "");
            }
        }
        List<JsonObject> daily = new ArrayList<>();
        for (JsonObject m : store.matches(me)) {
            if (daily.size() < 7 && !("," + answered + ",").contains("," + str(m, "MATRIID") + ",")) {
                daily.add(m);
            }
        }
        if (daily.isEmpty() && answered.isEmpty()) {
            return reply("613", "There are no more daily matches today.");
        }
        JsonObject o = reply("200", "");
        JsonArray all = new JsonArray();
        JsonArray ids = new JsonArray();
        for (JsonObject m : daily) {
            JsonArray photos = m.getAsJsonArray("PHOTOS");
            StringBuilder names = new StringBuilder();
            for (JsonElement e : photos) {
                names.append(names.length() == 0 ? "" : ",").append(e.getAsString());
            }
            JsonObject d = new JsonObject();
            d.addProperty("MATRIID", str(m, "MATRIID"));
            d.addProperty("MASKEDMATRIID", str(m, "MATRIID"));
            d.addProperty("DISPLAYNAME", str(m, "NAME"));
            d.addProperty("AGE", String.valueOf(Store.age(m)));
            d.addProperty("HEIGHT", Store.heightText(m));
            d.addProperty("EDUCATIONLONG", str(m, "EDUCATION"));
            d.addProperty("OCCUPATION", str(m, "OCCUPATION"));
            d.addProperty("RESIDINGCITY", str(m, "CITY"));
            d.addProperty("RESIDINGSTATE", str(m, "STATE"));
            d.addProperty("COUNTRYNAME", str(m, "COUNTRY"));
            // The folder and the names in it, as the profile's photo information gives them.
            d.addProperty("PHOTOPATH", StandInServer.photoUrl("").replaceAll("/$", ""));
            d.addProperty("PHOTOBIG", names.toString());
            d.addProperty("PHOTOCOUNT", String.valueOf(photos.size()));
            all.add(d);
            ids.add(str(m, "MATRIID"));
        }
        o.add("D7ALLPROFILEDETAILS", all);
        JsonObject value = new JsonObject();
        // "End": the day's matches are all answered; the app then counts down to the next set.
        value.addProperty("CURRENT_PROFILE", daily.isEmpty() ? "End" : str(daily.get(0), "MATRIID"));
        value.add("MATRIID", ids);
        o.add("D7DATAVALUE", value);
        JsonObject actions = new JsonObject();
        actions.addProperty("CURRENT_PROFILE_INDEX", "0");
        o.add("D7ACTIONS", actions);
        // The time left until the day's end, when the next set comes.
        long left = java.time.Duration.between(java.time.LocalDateTime.now(),
                java.time.LocalDate.now().plusDays(1).atStartOfDay()).getSeconds();
        JsonObject timer = new JsonObject();
        timer.addProperty("HRS", String.format("%02d", left / 3600));
        timer.addProperty("MINS", String.format("%02d", left / 60 % 60));
        timer.addProperty("SECS", String.format("%02d", left % 60));
        o.add("TIMERVALUE", timer);
        JsonObject promo = new JsonObject();
        promo.addProperty("SHOWPROMO", "0");
        promo.addProperty("VARIATION", "0");
        promo.addProperty("TITLE", "");
        promo.addProperty("BUTTONNAME", "");
        promo.addProperty("IMAGEURL", "");
        promo.addProperty("PAYMENTREDIRECTION", "");
        promo.addProperty("FREEDAYSLEFT", "");
        o.add("D7PAYMENTPROMO", promo);
        JsonObject eiPromo = new JsonObject();
        eiPromo.addProperty("SHOWPROMO", "0");
        eiPromo.addProperty("TITLE", "");
        eiPromo.addProperty("BUTTONNAME", "");
        eiPromo.addProperty("IMAGEURL", "");
        eiPromo.addProperty("PAYMENTREDIRECTION", "");
        eiPromo.addProperty("GALABEL", "");
        o.add("EIPROMO", eiPromo);
        return o;
    }
}
