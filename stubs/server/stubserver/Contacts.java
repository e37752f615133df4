package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: contact between members — interests (MSG_TYPE "2"), messages
 * ("1"), requests to add a photo/phone/horoscope ("R"), reminders, accepting and declining,
 * shortlists, ignoring and blocking, and the mailbox lists (services 302 / 13, 303 / 11, 2025, 305,
 * 306, 307, 308, 20, 20105, 34-36, 17/18 with layouts 19 and 2026, 20025, 20071, 20072, 20088,
 * 2035, 20096, 20098, 20030/20031).
 * A communication's STATUS is "0" pending, "1" accepted, "3" declined.
 */
final class Contacts {

    private static final int DAILY_INTEREST_LIMIT = 10;
    private static final int SMS_PER_MEMBERSHIP = 20;

    private final Store store;
    private final Accounts accounts;

    Contacts(Store store, Accounts accounts) {
        this.store = store;
        this.accounts = accounts;
    }

    /**
     * The other member, when both are active, the other's profile is shown and neither blocked
     * the other.
     */
    private JsonObject reachable(JsonObject me, Map<String, String> p) {
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (me == null || other == null || other == me || !Store.isActive(other)) {
            return null;
        }
        boolean blocked = store.blocked.getOrDefault(str(me, "MATRIID"), java.util.Collections.emptySet()).contains(str(other, "MATRIID"))
                || store.blocked.getOrDefault(str(other, "MATRIID"), java.util.Collections.emptySet()).contains(str(me, "MATRIID"));
        return blocked ? null : other;
    }

    private static JsonObject operation(String code, String desc, String msgIds) {
        JsonObject o = reply(code, desc);
        JsonObject stats = new JsonObject();
        stats.addProperty("MSGIDS", msgIds);
        o.add("INTERESTSTATS", stats);
        JsonObject promo = new JsonObject();
        promo.addProperty("SHOWPROMO", "0");
        promo.addProperty("IMAGEURL", "");
        promo.addProperty("BUTTONNAME", "");
        promo.addProperty("PAYMENTREDIRECTION", "");
        promo.addProperty("TITLE", "");
        promo.addProperty("GALABEL", "");
        o.add("EIPROMO", promo);
        return o;
    }

    /**
     * Service 302 (endpoint 13): send an interest. 637 one is already pending or accepted, 628 the
     * daily limit is reached, 616 the member cannot be contacted, 923 the other member had already
     * sent one (now both are interested), else 200; INTERESTSTATS.MSGIDS is the new id.
     */
    JsonObject sendInterest(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = reachable(me, p);
        if (other == null) {
            return operation("616", "This member cannot be contacted.", "");
        }
        String myId = str(me, "MATRIID");
        String otherId = str(other, "MATRIID");
        int today = 0;
        boolean theirs = false;
        for (JsonObject c : store.communications) {
            if (!"2".equals(str(c, "MSG_TYPE"))) {
                continue;
            }
            if (str(c, "SENDER").equals(myId) && str(c, "RECEIVER").equals(otherId) && !"3".equals(str(c, "STATUS"))) {
                return operation("637", "You have already sent an interest to this member.", str(c, "MSGID"));
            }
            if (str(c, "SENDER").equals(myId) && System.currentTimeMillis() - c.get("DATESENT").getAsLong() < Store.DAY) {
                today++;
            }
            if (str(c, "SENDER").equals(otherId) && str(c, "RECEIVER").equals(myId) && "0".equals(str(c, "STATUS"))) {
                theirs = true;
            }
        }
        if (today >= DAILY_INTEREST_LIMIT) {
            return operation("628", "You have reached today's limit of interests.", "");
        }
        JsonObject c = store.addCommunication(myId, otherId, "2", "");
        return operation(theirs ? "923" : "200", "", str(c, "MSGID"));
    }

    /**
     * Service 303 (endpoint 11): the shortlist toggle — the app sends the same request to shortlist
     * a member and to take a shortlisted one off. 616 not available.
     */
    JsonObject shortlist(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = reachable(me, p);
        if (other == null) {
            return reply("616", "This member cannot be contacted.");
        }
        Set<String> shortlist = store.shortlist(str(me, "MATRIID"));
        if (!shortlist.add(str(other, "MATRIID"))) {
            shortlist.remove(str(other, "MATRIID"));
            return reply("200", "Removed from your shortlist.");
        }
        return reply("200", "");
    }

    /**
     * Service 2025: ask the member to add a photo / phone number / horoscope (REQUESTTYPE "2" /
     * "4" / "6"). 755 the same request is already pending, 616 not available.
     */
    JsonObject request(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = reachable(me, p);
        if (other == null) {
            return reply("616", "This member cannot be contacted.");
        }
        String type = p.getOrDefault("REQUESTTYPE", "");
        for (JsonObject c : store.communications) {
            if ("R".equals(str(c, "MSG_TYPE")) && str(c, "SENDER").equals(str(me, "MATRIID"))
                    && str(c, "RECEIVER").equals(str(other, "MATRIID")) && type.equals(str(c, "REQUESTFOR"))
                    && "0".equals(str(c, "STATUS"))) {
                return reply("755", "You have already sent this request.");
            }
        }
        JsonObject c = store.addCommunication(str(me, "MATRIID"), str(other, "MATRIID"), "R", "");
        c.addProperty("REQUESTFOR", type);
        return reply("200", "");
    }

    /**
     * Service 305: remind the member of a pending interest (MSGID) one sent. 679 when it was sent
     * or last reminded less than 24 hours ago, 616 when there is no such pending interest.
     */
    JsonObject remind(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject c = store.communication(p.get("MSGID"));
        if (me == null || c == null || !str(c, "SENDER").equals(str(me, "MATRIID")) || !"0".equals(str(c, "STATUS"))
                || !Store.isActive(store.member(str(c, "RECEIVER")))) {
            return operation("616", "This interest cannot be reminded.", "");
        }
        long last = c.has("REMINDERDATE") ? c.get("REMINDERDATE").getAsLong() : c.get("DATESENT").getAsLong();
        if (System.currentTimeMillis() - last < Store.DAY) {
            return operation("679", "You can send a reminder once a day.", str(c, "MSGID"));
        }
        c.addProperty("REMINDERDATE", System.currentTimeMillis());
        c.addProperty("READ", "0");
        return operation("200", "", str(c, "MSGID"));
    }

    /**
     * Service 20105: a personal message to the member (MSG_TYPE "1"). When MSGIDS names an
     * interest or message the member sent one, the message is its reply.
     */
    JsonObject sendMessage(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = reachable(me, p);
        String text = p.getOrDefault("MESSAGE", "").trim();
        if (other == null) {
            return operation("616", "This member cannot be contacted.", "");
        }
        if (text.isEmpty()) {
            return operation("600", "Please write a message.", "");
        }
        JsonObject replied = store.communication(p.get("MSGIDS"));
        if (replied != null && str(replied, "RECEIVER").equals(str(me, "MATRIID"))) {
            replied.addProperty("REPLY", text);
            replied.addProperty("DATEREPLIED", System.currentTimeMillis());
        }
        JsonObject c = store.addCommunication(str(me, "MATRIID"), str(other, "MATRIID"), "1", text);
        return operation("200", "", str(c, "MSGID"));
    }

    /**
     * Services 34 (ignore), 35 (block), 36 (mark as viewed) the member OPPMATRIID. Ignore and block
     * toggle, as the shortlist does: the app sends the same request to take a member back (the
     * profile's Continue on a blocked or ignored member).
     */
    JsonObject ignoreBlockView(int id, Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (me == null || other == null || other == me) {
            return reply("616", "This member is not available.");
        }
        String myId = str(me, "MATRIID");
        if (id == 36) {
            store.recordView(myId, str(other, "MATRIID"));
        } else {
            Set<String> list = (id == 34 ? store.ignored : store.blocked).computeIfAbsent(myId, k -> new java.util.LinkedHashSet<>());
            if (!list.add(str(other, "MATRIID"))) {
                list.remove(str(other, "MATRIID"));
            }
        }
        return reply("200", "");
    }

    /**
     * Service 20071: requests (to see a photo "2", phone "4" or horoscope "6", REQUESTTYPE) the
     * member received and has not answered, or with FLAG "1" (the privacy listing) those granted:
     * the members who have access; a CommunicationModel page.
     */
    JsonObject receivedRequests(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        String type = p.getOrDefault("REQUESTTYPE", "");
        String status = "1".equals(p.get("FLAG")) ? "1" : "0";
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.communications) {
            if ("R".equals(str(c, "MSG_TYPE")) && str(c, "RECEIVER").equals(str(me, "MATRIID")) && status.equals(str(c, "STATUS"))
                    && (type.isEmpty() || type.equals(str(c, "REQUESTFOR")))) {
                found.add(c);
            }
        }
        java.util.Collections.reverse(found);
        return page(me, found, true, p);
    }

    /**
     * Service 20072: answer the requests OPPMATRIID sent one (of REQUESTTYPE when given): ACTION
     * "Grant" or "Add" accepts them, "Decline" declines. FLAG "1" (the privacy listing's Revoke)
     * takes a granted access back: the request is unanswered again. 616 when there is none.
     */
    JsonObject answerRequest(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        String type = p.getOrDefault("REQUESTTYPE", "");
        boolean revoke = "1".equals(p.get("FLAG"));
        String status = revoke ? "0" : "Decline".equalsIgnoreCase(p.get("ACTION")) ? "3" : "1";
        int answered = 0;
        for (JsonObject c : store.communications) {
            if ("R".equals(str(c, "MSG_TYPE")) && str(c, "RECEIVER").equals(str(me, "MATRIID")) && str(c, "SENDER").equals(p.get("OPPMATRIID"))
                    && (revoke ? "1" : "0").equals(str(c, "STATUS")) && (type.isEmpty() || type.equals(str(c, "REQUESTFOR")))) {
                c.addProperty("STATUS", status);
                c.addProperty("READ", "1");
                answered++;
            }
        }
        return answered > 0 ? reply("200", "") : reply("616", "There is no such request.");
    }

    /** Services 306 (accept) and 307 (decline) of a received interest or message MSGID. */
    JsonObject respond(Map<String, String> p, boolean accept) {
        JsonObject me = accounts.signedIn(p);
        JsonObject c = store.communication(p.get("MSGID"));
        if (me == null || c == null || !str(c, "RECEIVER").equals(str(me, "MATRIID"))) {
            return operation("616", "There is no such interest.", "");
        }
        c.addProperty("STATUS", accept ? "1" : "3");
        c.addProperty("READ", "1");
        c.addProperty(accept ? "DATEACCEPTED" : "DATEDECLINED", System.currentTimeMillis());
        return operation("200", "", str(c, "MSGID"));
    }

    /** Service 308: mark a received communication read. */
    JsonObject markRead(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject c = store.communication(p.get("MSGID"));
        if (me == null || c == null || !str(c, "RECEIVER").equals(str(me, "MATRIID"))) {
            return operation("616", "There is no such communication.", "");
        }
        if (!"1".equals(str(c, "READ"))) {
            c.addProperty("READ", "1");
            c.addProperty("DATEREAD", System.currentTimeMillis());
        }
        return operation("200", "", str(c, "MSGID"));
    }

    /**
     * Service 20: delete communications from one's received ("R") or sent ("S") box. MSGIDS holds
     * entries "OPPOSITE_MATRIID~MSGID~STATUS~MSG_TYPE," .
     */
    JsonObject delete(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        boolean received = "R".equals(p.get("FOLDER"));
        int deleted = 0;
        for (String entry : p.getOrDefault("MSGIDS", "").split(",")) {
            String[] parts = entry.split("~");
            JsonObject c = parts.length > 1 ? store.communication(parts[1]) : null;
            if (c != null && str(c, received ? "RECEIVER" : "SENDER").equals(str(me, "MATRIID"))) {
                c.addProperty(received ? "DELETEDBYRECEIVER" : "DELETEDBYSENDER", "1");
                deleted++;
            }
        }
        return deleted > 0 ? reply("200", "") : reply("616", "Nothing was deleted.");
    }

    // ---- lists ----

    /**
     * Endpoints 17 (received) and 18 (sent), layouts 19 (interests and messages, MESSAGEACTION
     * RM…/SM… PENDING|ACCEPTED|DECLINED|REPLIED|UNREAD, MSGTYPE "1,2" etc.) and 2026 (requests,
     * RRALL/SRALL, REQSTATUS "0" pending or "1,2,3" answered); 20 a page.
     */
    JsonObject mailbox(Map<String, String> p, boolean received) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        String action = p.getOrDefault("MESSAGEACTION", "");
        boolean requests = "2026".equals(p.get("SERVICEID"));
        List<String> types = Arrays.asList(p.getOrDefault("MSGTYPE", "1,2").split(","));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.communications) {
            String myEnd = received ? "RECEIVER" : "SENDER";
            if (!str(c, myEnd).equals(str(me, "MATRIID")) || "1".equals(str(c, received ? "DELETEDBYRECEIVER" : "DELETEDBYSENDER"))) {
                continue;
            }
            if (requests) {
                if (!"R".equals(str(c, "MSG_TYPE"))) {
                    continue;
                }
                boolean pending = "0".equals(str(c, "STATUS"));
                if ("0".equals(p.get("REQSTATUS")) != pending) {
                    continue;
                }
            } else {
                if (!types.contains(str(c, "MSG_TYPE")) || !inFolder(c, action)) {
                    continue;
                }
            }
            found.add(c);
        }
        java.util.Collections.reverse(found);
        return page(me, found, received, p);
    }

    private static boolean inFolder(JsonObject c, String action) {
        String status = str(c, "STATUS");
        if (action.endsWith("PENDING")) {
            return "0".equals(status);
        }
        if (action.endsWith("UNREAD")) {
            return "0".equals(status) && !"1".equals(str(c, "READ"));
        }
        if (action.endsWith("ACCEPTED")) {
            return "1".equals(status);
        }
        if (action.endsWith("DECLINED")) {
            return "3".equals(status);
        }
        if (action.endsWith("REPLIED")) {
            return !str(c, "REPLY").isEmpty();
        }
        return true;
    }

    /** Service 20025: pending received interests and messages for the quick-response cards. */
    JsonObject quickResponses(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : store.communications) {
            if (str(c, "RECEIVER").equals(str(me, "MATRIID")) && "0".equals(str(c, "STATUS"))
                    && !"R".equals(str(c, "MSG_TYPE")) && !"1".equals(str(c, "DELETEDBYRECEIVER"))) {
                found.add(c);
            }
        }
        java.util.Collections.reverse(found);
        return page(me, found, true, p);
    }

    /** A CommunicationModel page of the given communications (PAGENO from 1, LIMIT or 20). */
    JsonObject page(JsonObject me, List<JsonObject> list, boolean received, Map<String, String> p) {
        int pageNo = parse(p.get("PAGENO"), 1);
        int limit = parse(p.get("LIMIT"), 20);
        JsonArray details = new JsonArray();
        for (int i = (pageNo - 1) * limit; i >= 0 && i < list.size() && i < pageNo * limit; i++) {
            JsonObject c = list.get(i);
            JsonObject other = store.member(str(c, received ? "SENDER" : "RECEIVER"));
            details.add(profileDetail(me, other, c));
        }
        JsonObject o = reply("200", "");
        o.addProperty("TOTALRESULTS", String.valueOf(list.size()));
        o.addProperty("MUTUALEI", "0");
        o.add("PROFILEDETAILS", details);
        return o;
    }

    static int parse(String s, int otherwise) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    /** One CommunicationModel.PROFILEDETAIL: the other member seen by me, with the communication. */
    JsonObject profileDetail(JsonObject me, JsonObject other, JsonObject c) {
        JsonObject d = Matches.card(store, me, other);
        JsonObject comm = new JsonObject();
        if (c != null) {
            boolean sentByMe = str(c, "SENDER").equals(str(me, "MATRIID"));
            comm.addProperty("OPPOSITE_MATRIID", str(other, "MATRIID"));
            comm.addProperty("MSGID", str(c, "MSGID"));
            comm.addProperty("MSG_TYPE", "R".equals(str(c, "MSG_TYPE")) ? str(c, "REQUESTFOR") : str(c, "MSG_TYPE"));
            comm.addProperty("STATUS", str(c, "STATUS"));
            // MSG_DET: what a request asks for (its REQUESTFOR), a message's text, "0" for interests.
            comm.addProperty("MSG_DET", "R".equals(str(c, "MSG_TYPE")) ? str(c, "REQUESTFOR") : "1".equals(str(c, "MSG_TYPE")) ? str(c, "MESSAGE") : "0");
            comm.addProperty("INT_DET", str(c, "MESSAGE"));
            comm.addProperty("INT_READ_STATUS", "1".equals(str(c, "READ")) ? "1" : "0");
            comm.addProperty("DATE", Store.date(c.get("DATESENT").getAsLong()));
            comm.addProperty("DATE_SENT", Store.date(c.get("DATESENT").getAsLong()));
            comm.addProperty("DATE_REC", Store.date(c.get("DATESENT").getAsLong()));
            comm.addProperty("DATE_READ", c.has("DATEREAD") ? Store.date(c.get("DATEREAD").getAsLong()) : "");
            comm.addProperty("DATE_DEC", c.has("DATEDECLINED") ? Store.date(c.get("DATEDECLINED").getAsLong()) : "");
            comm.addProperty("REP_DATE", c.has("DATEREPLIED") ? Store.date(c.get("DATEREPLIED").getAsLong()) : "");
            comm.addProperty("REP_MSG", str(c, "REPLY"));
            comm.addProperty("REC_PENDING", "0".equals(str(c, "STATUS")) && !sentByMe ? "1" : "0");
            comm.addProperty("SMS_CONTENT", "");
        }
        d.add("COMMUNICATION", comm);
        return d;
    }

    /**
     * Service 20088: everything between the member and OPPMATRIID, newest first
     * (CommunicationHistoryModel DATAS). MESSAGEPRIORITY "1" received / "3" sent for interests
     * (MSG_TYPE "2") and messages ("1"); requests are MSG_TYPE "3" with MESSAGEPRIORITY "2"
     * received / "4" sent, REQUESTFOR their kind and REQUESTMET "0" open, "1" met, "2" declined.
     * STATUS "2" marks a replied message, REPLIED_MESSAGE the reply ending in a line break ("<br>").
     * 617 when there is nothing yet.
     */
    JsonObject history(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (me == null || other == null) {
            return reply("626", "Please sign in again.");
        }
        String myId = str(me, "MATRIID");
        String otherId = str(other, "MATRIID");
        JsonArray datas = new JsonArray();
        for (int i = store.communications.size() - 1; i >= 0; i--) {
            JsonObject c = store.communications.get(i);
            boolean sent = str(c, "SENDER").equals(myId) && str(c, "RECEIVER").equals(otherId);
            boolean received = str(c, "SENDER").equals(otherId) && str(c, "RECEIVER").equals(myId);
            if (!sent && !received) {
                continue;
            }
            boolean request = "R".equals(str(c, "MSG_TYPE"));
            String status = str(c, "STATUS");
            JsonObject d = new JsonObject();
            d.addProperty("MSGID", str(c, "MSGID"));
            d.addProperty("MSG_TYPE", request ? "3" : str(c, "MSG_TYPE"));
            d.addProperty("MESSAGEPRIORITY", request ? (sent ? "4" : "2") : (sent ? "3" : "1"));
            d.addProperty("STATUS", !str(c, "REPLY").isEmpty() ? "2" : status);
            d.addProperty("MAIL_MESSAGE", str(c, "MESSAGE"));
            // The history shows a reply up to its first line break.
            d.addProperty("REPLIED_MESSAGE", str(c, "REPLY").isEmpty() ? "" : str(c, "REPLY") + "<br>");
            d.addProperty("MESSAGEDATE", Store.date(c.get("DATESENT").getAsLong()));
            d.addProperty("REQUESTFOR", request ? str(c, "REQUESTFOR") : "");
            d.addProperty("REQUESTMET", "1".equals(status) ? "1" : "3".equals(status) ? "2" : "0");
            d.addProperty("DECLINED_OPTION", "");
            datas.add(d);
        }
        JsonObject o = reply(datas.size() == 0 ? "617" : "200", datas.size() == 0 ? "There is no communication yet." : "");
        o.add("DATAS", datas);
        return o;
    }

    /**
     * Service 2035: recent conversations (personal messages), one entry per member, newest first
     * (MyChatModel MESSAGES: MEMBERINFO, MESSAGE, DATESENT, UNREADMSGCOUNT, ISMASK). 621 when
     * there are none.
     */
    JsonObject chats(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        String myId = str(me, "MATRIID");
        Map<String, JsonObject> latest = new java.util.LinkedHashMap<>();
        Map<String, Integer> unread = new java.util.HashMap<>();
        for (int i = store.communications.size() - 1; i >= 0; i--) {
            JsonObject c = store.communications.get(i);
            if (!"1".equals(str(c, "MSG_TYPE")) || !str(c, "SENDER").equals(myId) && !str(c, "RECEIVER").equals(myId)) {
                continue;
            }
            String otherId = str(c, "SENDER").equals(myId) ? str(c, "RECEIVER") : str(c, "SENDER");
            latest.putIfAbsent(otherId, c);
            if (str(c, "RECEIVER").equals(myId) && !"1".equals(str(c, "READ"))) {
                unread.merge(otherId, 1, Integer::sum);
            }
        }
        JsonArray messages = new JsonArray();
        for (Map.Entry<String, JsonObject> e : latest.entrySet()) {
            JsonObject other = store.member(e.getKey());
            JsonArray photos = other.getAsJsonArray("PHOTOS");
            JsonObject info = new JsonObject();
            info.addProperty("MATRIID", str(other, "MATRIID"));
            info.addProperty("MASKEDMATRIID", str(other, "MATRIID"));
            info.addProperty("NAME", str(other, "NAME"));
            info.addProperty("GENDER", str(other, "GENDER"));
            info.addProperty("PAID_STATUS", str(other, "PAIDSTATUS"));
            info.addProperty("THUMBIMGS", photos.size() > 0 ? StandInServer.photoUrl(photos.get(0).getAsString()) : "");
            JsonObject m = new JsonObject();
            m.add("MEMBERINFO", info);
            m.addProperty("MESSAGE", str(e.getValue(), "MESSAGE"));
            m.addProperty("DATESENT", Store.date(e.getValue().get("DATESENT").getAsLong()));
            m.addProperty("UNREADMSGCOUNT", String.valueOf(unread.getOrDefault(e.getKey(), 0)));
            m.addProperty("ISMASK", "0");
            messages.add(m);
        }
        JsonObject o = reply(messages.size() == 0 ? "621" : "200", messages.size() == 0 ? "There are no conversations yet." : "");
        o.add("MESSAGES", messages);
        return o;
    }

    /** The SMS a paid member may still send (SMS_PER_MEMBERSHIP less those sent); none unpaid. */
    static int smsLeft(Store store, JsonObject me) {
        if (!"1".equals(str(me, "PAIDSTATUS"))) {
            return 0;
        }
        int sent = 0;
        for (JsonObject sms : store.smsMessages) {
            if (str(sms, "SENDER").equals(str(me, "MATRIID"))) {
                sent++;
            }
        }
        return Math.max(0, SMS_PER_MEMBERSHIP - sent);
    }

    /**
     * Service 20096: a text message to the member, kept as sent; SUCCESSMSG confirms it. 663 for
     * an unpaid member, 912 when a paid member has none left.
     */
    JsonObject sendSms(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = reachable(me, p);
        if (other == null) {
            return reply("616", "This member cannot be contacted.");
        }
        if (!"1".equals(str(me, "PAIDSTATUS"))) {
            return reply("663", "Upgrade your membership to send SMS.");
        }
        if (smsLeft(store, me) == 0) {
            return reply("912", "You have no SMS left.");
        }
        JsonObject sms = new JsonObject();
        sms.addProperty("SENDER", str(me, "MATRIID"));
        sms.addProperty("RECEIVER", str(other, "MATRIID"));
        String message = p.getOrDefault("MESSAGE", "");
        sms.addProperty("MESSAGE", message.isEmpty() ? p.getOrDefault("DEFAULTMESSAGE", "") : message);
        sms.addProperty("DATE", System.currentTimeMillis());
        store.smsMessages.add(sms);
        JsonObject o = reply("200", "");
        o.addProperty("SUCCESSMSG", "Your SMS has been sent to " + str(other, "NAME") + ".");
        return o;
    }

    /** Service 20098: text messages received ("Received") or sent ("Send"), 20 a page. */
    JsonObject smsHistory(Map<String, String> p) {
        JsonObject me = accounts.signedIn(p);
        if (me == null) {
            return reply("626", "Please sign in again.");
        }
        boolean received = "Received".equalsIgnoreCase(p.get("FOLDER"));
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject sms : store.smsMessages) {
            if (str(sms, received ? "RECEIVER" : "SENDER").equals(str(me, "MATRIID"))) {
                found.add(sms);
            }
        }
        java.util.Collections.reverse(found);
        int pageNo = parse(p.get("PAGENO"), 1);
        JsonArray details = new JsonArray();
        for (int i = (pageNo - 1) * 20; i >= 0 && i < found.size() && i < pageNo * 20; i++) {
            JsonObject sms = found.get(i);
            JsonObject d = Matches.card(store, me, store.member(str(sms, received ? "SENDER" : "RECEIVER")));
            JsonObject comm = new JsonObject();
            comm.addProperty("DATE", Store.date(sms.get("DATE").getAsLong()));
            comm.addProperty("SMS_CONTENT", str(sms, "MESSAGE"));
            comm.addProperty("STATUS", "1");
            comm.addProperty("MSGID", "");
            d.add("COMMUNICATION", comm);
            details.add(d);
        }
        JsonObject o = reply("200", "");
        o.addProperty("TOTALRESULTS", String.valueOf(found.size()));
        o.add("PROFILEDETAILS", details);
        return o;
    }

    /** Services 20030 (prefill) and 20031 (report): abuse reports against OPPMATRIID. */
    JsonObject reportAbuse(Map<String, String> p, boolean submit) {
        JsonObject me = accounts.signedIn(p);
        JsonObject other = store.member(p.get("OPPMATRIID"));
        if (me == null || other == null) {
            return reply("616", "This member cannot be reported.");
        }
        JsonObject o = reply("200", submit ? "Thank you. Your report has been sent." : "");
        if (submit) {
            JsonObject report = new JsonObject();
            report.addProperty("REPORTER", str(me, "MATRIID"));
            report.addProperty("REPORTED", str(other, "MATRIID"));
            report.addProperty("ABUSETYPE", p.getOrDefault("ABUSETYPE", ""));
            report.addProperty("COMMENT", p.getOrDefault("COMMENT", ""));
            store.abuseReports.add(report);
        }
        o.addProperty("NAME", str(me, "NAME"));
        o.addProperty("EMAIL", str(me, "EMAIL"));
        o.addProperty("OPPMATRIID", str(other, "MATRIID"));
        return o;
    }
}
