/*
 * Each call is answered only for an active member, found by LOGINMATRIID and then by MATRIID, with
 * replies built from fixed tables of plans, add-ons, branches and banks; the currency is Rs. for
 * country code +91 and USD otherwise. One instance is kept per Store in a weak map, so a new store
 * starts with no orders, no door-step requests and order numbering from ORD100001. An order is
 * priced at the package's offer rate plus the offer rate of each known add-on listed in
 * ADDONPACKS, not counting the package itself, and is kept as PENDING. A gateway call on the
 * caller's own order marks it FAILED unless markLatestOrderPaid has already set it to PAID, in
 * which case the reply is a paid answer with an add-on offer. Branches are sorted nearest first by
 * haversine distance only when both LATITUDE and LONGITUDE parse as numbers.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

import static stubserver.Accounts.reply;
import static stubserver.Store.str;

/**
 * Stand-in for the app's server: memberships and payments — the membership packages (2014) and
 * the upgrade page's plans (20124), the payment options of a package with its add-ons (2015, on
 * endpoint 2016), an order for a package and payment option (2018), the card check (20087), the
 * gateways (2020 cards, 2022 net banking), a door-step collection request (2021) and the branch
 * list (20126), and the web pages of PayPal and of the secure payment page (pageUrl). No payment can
 * be made here: every gateway answers that the payment was not completed, the order stays unpaid
 * and so does the membership, unless a test's own call marked the order paid (markLatestOrderPaid).
 */
final class Payments {

    /** One payments state per store, so a reset (a new store) starts with no orders. */
    private static final Map<Store, Payments> BY_STORE = new WeakHashMap<>();

    /** Plans: product id, name, months, days, rate, offer rate, phone numbers, messages, recommended. */
    private static final String[][] PLANS = {
            {"101", "Gold", "3", "90", "3000", "2400", "20", "20", "0"},
            {"102", "Diamond", "3", "90", "4500", "3600", "40", "40", "1"},
            {"103", "Platinum", "3", "90", "6000", "4800", "60", "60", "0"},
            {"201", "Gold", "6", "180", "5000", "4000", "40", "40", "0"},
            {"202", "Diamond", "6", "180", "7000", "5600", "80", "80", "1"},
            {"203", "Platinum", "6", "180", "9000", "7200", "120", "120", "0"},
            {"301", "Gold", "12", "365", "8000", "6400", "80", "80", "0"},
            {"302", "Diamond", "12", "365", "11000", "8800", "160", "160", "1"},
            {"303", "Platinum", "12", "365", "14000", "11200", "240", "240", "0"}};

    /** Add-ons: product id, name, kind (1 months, 2 counts), months or count, rate, offer rate, text. */
    private static final String[][] ADDONS = {
            {"48", "Profile Highlighter", "1", "1", "500", "400", "Your profile is shown first in the search results of matching members for a month."},
            {"49", "Astro Match", "2", "10", "300", "250", "Check the horoscope match with 10 members of your choice."}};

    /** Branches: name, address, city, phone, latitude, longitude. */
    private static final String[][] BRANCHES = {
            {"Central Branch", "12 Park Street, 2nd Floor", "Kolkata", "033-4000-1001", "22.5535", "88.3520"},
            {"Salt Lake Branch", "Block CK, Sector II", "Kolkata", "033-4000-1002", "22.5867", "88.4171"},
            {"Howrah Branch", "41 Grand Trunk Road", "Howrah", "033-4000-1003", "22.5958", "88.2636"},
            {"Siliguri Branch", "7 Hill Cart Road", "Siliguri", "0353-400-1004", "26.7271", "88.3953"}};

    /** Banks of the net-banking list (with the four the net-banking page offers as tiles): code, name. */
    private static final String[][] BANKS = {
            {"EXB", "First Example Bank"}, {"CSB", "City Savings Bank"}, {"HRB", "Harbour Bank"},
            {"RSB", "Riverside Bank"}, {"UCB", "Union Cooperative Bank"}, {"SBI", "State Bank of India"},
            {"ICICI", "ICICI Bank"}, {"HDFC", "HDFC Bank"}, {"AXIS", "AXIS Bank"}};

    private static final String ASSISTANCE = "payments@example.com";

    private final Store store;
    /** Orders by order id: {ORDERID, MATRIID, PRODUCTID, ADDONPACKS, PAYOPTION, AMOUNT, STATUS}. */
    private final Map<String, JsonObject> orders = new LinkedHashMap<>();
    /** Door-step collection requests, oldest first: {MATRIID, PRODUCTID, ADDONPACKS, DATE}. */
    private final List<JsonObject> doorstepRequests = new ArrayList<>();
    private int nextOrder = 1;

    private Payments(Store store) {
        this.store = store;
    }

    static boolean handles(int id) {
        switch (id) {
            case 2014:
            case 20124:
            case 2015:
            case 2016:
            case 2018:
            case 20087:
            case 2020:
            case 2022:
            case 2021:
            case 20126:
                return true;
            default:
                return false;
        }
    }

    static synchronized Payments of(Store store) {
        return BY_STORE.computeIfAbsent(store, Payments::new);
    }

    JsonObject answer(int id, Map<String, String> p) {
        JsonObject m = signedIn(p);
        if (m == null) {
            return reply("626", "Please sign in again.");
        }
        switch (id) {
            case 2014:
                return packages(m);
            case 20124:
                return upgradePlans(m);
            case 2015:
            case 2016:
                return options(m, p);
            case 2018:
                return order(m, p);
            case 20087:
                return cardCheck();
            case 2020:
            case 2022:
                return gateway(m, p);
            case 2021:
                return doorstep(m, p);
            default:
                return branches(p);
        }
    }

    private JsonObject signedIn(Map<String, String> p) {
        JsonObject m = store.member(p.get("LOGINMATRIID"));
        if (m == null) {
            m = store.member(p.get("MATRIID"));
        }
        return m != null && "Active".equals(str(m, "STATUS")) ? m : null;
    }

    private static String currency(JsonObject m) {
        return "+91".equals(str(m, "COUNTRYCODE")) ? "Rs." : "USD";
    }

    private static String[] plan(String productId) {
        for (String[] plan : PLANS) {
            if (plan[0].equals(productId)) {
                return plan;
            }
        }
        return null;
    }

    private static String[] addon(String productId) {
        for (String[] addon : ADDONS) {
            if (addon[0].equals(productId)) {
                return addon;
            }
        }
        return null;
    }

    /** Service 2014: the packages of the offers page, one tab per validity. */
    private JsonObject packages(JsonObject m) {
        JsonObject o = reply("200", "Success");
        o.addProperty("CURRENCY", currency(m));
        o.addProperty("PAYMENTASSISTANCE", ASSISTANCE);
        JsonObject tabs = new JsonObject();
        tabs.addProperty("1", "3 Months");
        tabs.addProperty("2", "6 Months");
        tabs.addProperty("3", "12 Months");
        o.add("WINDOWTABS", tabs);
        JsonObject type = new JsonObject();
        type.addProperty("CURRENCY", currency(m));
        type.addProperty("TWINBMDOMAIN", "");
        type.addProperty("TWINCBSDOMAIN", "");
        type.addProperty("COMBOCBSDOMAIN", "");
        type.add("COMBOCBSCOPIEDDOMAIN", new JsonObject());
        o.add("PACKAGETYPE", type);
        JsonArray plans = new JsonArray();
        for (String[] plan : PLANS) {
            JsonObject item = new JsonObject();
            item.addProperty("NAME", plan[1]);
            item.addProperty("VALIDMONTHS", plan[2]);
            item.addProperty("VALIDDAYS", plan[3]);
            item.addProperty("PHONECOUNT", plan[6]);
            item.addProperty("SMSCOUNT", plan[7]);
            item.addProperty("OFFERAVAILABLE", "1");
            item.addProperty("RATE", plan[4]);
            item.addProperty("OFFERRATE", plan[5]);
            item.addProperty("PRODUCT_ID", plan[0]);
            item.addProperty("NEWTAG", "0");
            item.addProperty("RECOMMENDTAG", plan[8]);
            item.addProperty("RENEWALAMOUNT", plan[5]);
            item.addProperty("RENEWALCONTENT", "");
            item.addProperty("RENEWALTILLUCONTENT", "");
            item.addProperty("RATEPERMONTH", String.valueOf(Integer.parseInt(plan[5]) / Integer.parseInt(plan[2])));
            item.addProperty("PACKAGEBENEFITS", "View " + plan[6] + " phone numbers~Send " + plan[7] + " personalised messages~Your profile is highlighted in searches");
            item.addProperty("TABINDEX", plan[2].equals("3") ? "1" : plan[2].equals("6") ? "2" : "3");
            item.addProperty("TEMPLATE", "0");
            item.addProperty("NOTE", "");
            plans.add(item);
        }
        o.add("MEMBERSHIPPLANS", plans);
        return o;
    }

    /** Service 20124: the plans of the upgrade page (the app splits them by VALIDDAYS 90, 180, 365). */
    private JsonObject upgradePlans(JsonObject m) {
        JsonObject o = reply("200", "Success");
        JsonArray plans = new JsonArray();
        for (String[] plan : PLANS) {
            int rate = Integer.parseInt(plan[4]);
            int offer = Integer.parseInt(plan[5]);
            JsonObject item = new JsonObject();
            item.addProperty("DESCRIPTION", plan[1] + " membership for " + plan[2] + " months");
            item.addProperty("DISCOUNTPERCENT", String.valueOf((rate - offer) * 100 / rate));
            item.addProperty("DISCOUNTRATE", String.valueOf(rate - offer));
            item.addProperty("FREEASTROCOUNT", "0");
            item.addProperty("ISPRIMEPLUS", "0");
            item.addProperty("CURRENCY", currency(m));
            item.addProperty("COUNTRYCODE", str(m, "COUNTRYCODE"));
            item.addProperty("LIMITEDBENEFITS", "0");
            item.addProperty("LIMITEDPACKAGEBENEFITS", "");
            item.addProperty("LIMITEDPACKAGEBENEFITSICON", "");
            item.addProperty("MESSAGECOUNT", plan[7]);
            item.addProperty("NAME", plan[1]);
            item.addProperty("NEWNAME", plan[1]);
            item.addProperty("NOTE", "");
            item.addProperty("OFFERAVAILABLE", "1");
            item.addProperty("OFFERRATE", plan[5]);
            item.addProperty("PACKAGEBENEFITS", "View " + plan[6] + " phone numbers~Send " + plan[7] + " personalised messages~Your profile is highlighted in searches");
            item.addProperty("PACKAGEBENEFITSICON", "NUMBER~MESSAGE~TAG");
            item.addProperty("PHONECOUNT", plan[6]);
            item.addProperty("PRODUCT_ID", plan[0]);
            item.addProperty("PROFILEHIGHLIGHTERDAYS", "0");
            item.addProperty("RATE", plan[4]);
            item.addProperty("RATEPERDAY", String.valueOf(offer / Integer.parseInt(plan[3])));
            item.addProperty("RATEPERMONTH", String.valueOf(offer / Integer.parseInt(plan[2])));
            item.addProperty("RECOMMENDTAG", plan[8]);
            item.addProperty("SHOWDISCOUNT", "1");
            item.addProperty("SMSCOUNT", plan[7]);
            item.addProperty("TABINDEX", plan[2].equals("3") ? "1" : plan[2].equals("6") ? "2" : "3");
            item.addProperty("TEMPLATE", "0");
            item.addProperty("TOTALRATE", plan[4]);
            item.addProperty("VALIDDAYS", plan[3]);
            item.addProperty("VALIDMONTHS", plan[2]);
            item.addProperty("VALIDPRDTIME", plan[2] + " Months");
            item.addProperty("YOUPAYRATE", plan[5]);
            plans.add(item);
        }
        o.add("MEMBERSHIPDETAILS", plans);
        o.addProperty("PAYMENTSECPAGE", StandInServer.pageUrl("secure"));
        return o;
    }

    /** The web payment pages (PayPal's, the secure payment page): no payment can be made on them. */
    static String page() {
        return "<html><body><p>Online payment is not available here. Nothing was charged and your membership is unchanged.</p>"
                + "<button onclick=\"if (window.onWebPaymentClick) onWebPaymentClick.onResponse('Close'); else history.back();\">Close</button>"
                + "</body></html>";
    }

    private static JsonObject addonDesc(String[] addon, String currency) {
        JsonObject item = new JsonObject();
        item.addProperty("NAME", addon[1]);
        item.addProperty("ADDONREFID", addon[2]);
        item.addProperty("VALIDMONTHS", addon[2].equals("1") ? addon[3] : "0");
        item.addProperty("COUNT", addon[2].equals("2") ? addon[3] : "0");
        item.addProperty("CURRENCY", currency);
        item.addProperty("RATE", addon[4]);
        item.addProperty("OFFERAVAILABLE", "1");
        item.addProperty("OFFERRATE", addon[5]);
        JsonArray desc = new JsonArray();
        desc.add(addon[6]);
        item.add("ADDONDESC", desc);
        return item;
    }

    private static JsonObject packageDesc(String productId, String currency) {
        JsonObject desc = new JsonObject();
        String[] plan = plan(productId);
        String[] addon = addon(productId);
        desc.addProperty("PRODUCT_ID", productId);
        desc.addProperty("CURRENCY", currency);
        desc.addProperty("OFFERAVAILABLE", "1");
        if (plan != null) {
            desc.addProperty("NAME", plan[1]);
            desc.addProperty("VALIDMONTHS", plan[2]);
            desc.addProperty("VALIDDAYS", plan[3]);
            desc.addProperty("PHONECOUNT", plan[6]);
            desc.addProperty("SMSCOUNT", plan[7]);
            desc.addProperty("RATE", plan[4]);
            desc.addProperty("OFFERRATE", plan[5]);
        } else {
            desc.addProperty("NAME", addon[1]);
            desc.addProperty("VALIDMONTHS", addon[2].equals("1") ? addon[3] : "0");
            desc.addProperty("VALIDDAYS", addon[2].equals("1") ? String.valueOf(Integer.parseInt(addon[3]) * 30) : "0");
            desc.addProperty("PHONECOUNT", "0");
            desc.addProperty("SMSCOUNT", "0");
            desc.addProperty("RATE", addon[4]);
            desc.addProperty("OFFERRATE", addon[5]);
        }
        desc.addProperty("PROFILEHIGHLIGHTERDAYS", "48".equals(productId) ? "30" : "0");
        return desc;
    }

    private static JsonObject option(String code, String label, String description, String logo) {
        JsonObject o = new JsonObject();
        o.addProperty("LABEL", label);
        o.addProperty("DESCRIPTION", description);
        o.addProperty("PAYMENTOPTION", code);
        o.addProperty("CARDLOGO", logo);
        return o;
    }

    /**
     * Services 2015/2016: the payment options of package PRODUCTID, with the package and its
     * add-ons (ADDONSELECTPACKAGE; for an add-on bought alone it holds that add-on).
     */
    private JsonObject options(JsonObject m, Map<String, String> p) {
        String productId = p.getOrDefault("PRODUCTID", "");
        if (plan(productId) == null && addon(productId) == null) {
            return reply("600", "No such package.");
        }
        String currency = currency(m);
        JsonObject o = reply("200", "Success");
        o.addProperty("CURRENCY", currency);
        o.addProperty("PAYMENTASSISTANCE", ASSISTANCE);
        o.addProperty("ADDONSTATUS", plan(productId) != null ? "1" : "0");
        o.addProperty("ACTIVATIONDISCOUNTENABLE", "0");
        JsonObject list = new JsonObject();
        if ("+91".equals(str(m, "COUNTRYCODE"))) {
            list.add("1", option("1", "Credit Card", "", "card"));
            list.add("2", option("2", "Debit Card", "", "card"));
            list.add("11", option("11", "RuPay Card", "", "rupay"));
            list.add("3", option("3", "Net Banking", "", "netbanking"));
            list.add("4", option("4", "Free Doorstep Collection", "", "doorstep"));
            list.add("6", option("6", "Bank Transfer (RTGS / NEFT)", "", "banktransfer"));
            list.add("7", option("7", "Pay at a Bank Branch", "", "bankbranch"));
            list.add("10", option("10", "PayPal", "", "paypal"));
        } else {
            list.add("1", option("1", "Credit Card", "", "card"));
            list.add("2", option("2", "Debit Card", "", "card"));
            list.add("12", option("12", "International Bank Transfer", "", "banktransfer"));
            list.add("14", option("14", "Foreign Currency Account Transfer", "", "banktransfer"));
            list.add("10", option("10", "PayPal", "", "paypal"));
        }
        JsonObject selected = new JsonObject();
        selected.add("SELECTEDPACKAGEDESC", packageDesc(productId, currency));
        JsonObject addons = new JsonObject();
        for (String[] addon : ADDONS) {
            if (plan(productId) != null || addon[0].equals(productId)) {
                addons.add(addon[0], addonDesc(addon, currency));
            }
        }
        selected.add("ADDONSELECTPACKAGE", addons);
        JsonObject options = new JsonObject();
        options.add("PAYMENTOPTIONS", list);
        options.add("SELECTEDPACKAGE", selected);
        options.addProperty("PAYPAL_WEBURL", paypalUrl(m, productId));
        o.add("PAYMENTOPTIONS", options);
        return o;
    }

    /** The details the app shows for paying by transfer or at a branch (options 6, 7, 12, 14). */
    private static JsonObject transferDetails(String option) {
        JsonObject details = new JsonObject();
        String logo = StandInServer.photoUrl("bank.png");
        switch (option) {
            case "6":
            case "7":
                for (int i = 0; i < 2; i++) {
                    JsonObject bank = new JsonObject();
                    bank.addProperty("LOGO", logo);
                    bank.addProperty("ACCOUNTNUMBER", "00012345678" + (i + 1));
                    bank.addProperty("ACCOUNTNAME", "Brinora Matrimony Services");
                    if (option.equals("6")) {
                        bank.addProperty("IFSCCODE", BANKS[i][0] + "0001234");
                        bank.addProperty("MESSAGE", "Mention your member id in the transfer remarks.");
                    } else {
                        bank.addProperty("MESSAGE", "Pay at any " + BANKS[i][1] + " branch and mention your member id.");
                        bank.addProperty("LINK", StandInServer.photoUrl("branches.png"));
                    }
                    details.add(BANKS[i][0], bank);
                }
                break;
            case "12":
                details.addProperty("HEADER", "Transfer the amount from your bank abroad.");
                details.addProperty("FOOTER", "Your membership starts once the amount reaches us.");
                JsonObject bank = new JsonObject();
                bank.addProperty("LOGO", logo);
                bank.addProperty("ACCOUNTNUMBER", "000123456789");
                bank.addProperty("ACCOUNTNAME", "Brinora Matrimony Services");
                bank.addProperty("IBAN", "XX00EXB0000000123456789");
                bank.addProperty("SWIFTCODE", "EXBKXX00");
                bank.addProperty("SWIFTCODELINK", StandInServer.photoUrl("swift.png"));
                bank.addProperty("BRANCH", "Central Branch, Kolkata");
                details.add(BANKS[0][0], bank);
                break;
            default:
                details.addProperty("ACCOUNTNAME", "Brinora Matrimony Services");
                details.addProperty("ACCOUNTNUMBER", "000123456789");
                details.addProperty("TYPE", "Current account");
                details.addProperty("CURRENCY", "USD");
                details.addProperty("BANKNAME", BANKS[0][1]);
                details.addProperty("BRANCHNAME", "Central Branch, Kolkata");
                details.addProperty("IFSCCODE", "EXB0001234");
                details.addProperty("SWIFTCODE", "EXBKXX00");
                details.addProperty("CORRESPONDENTBANK", BANKS[1][1]);
                details.addProperty("CORRESPONDENTACCOUNTNUMBER", "000987654321");
                details.addProperty("ADDITIONALACCOUNTDETAILS", "Mention your member id in the transfer remarks.");
                details.addProperty("CORRESPONDENTBANKSSWIFTCODE", "CSBKXX00");
                break;
        }
        return details;
    }

    /**
     * Service 2018: an order for package PRODUCTID (with the add-ons ADDONPACKS) paid by PAYOPTION:
     * its id and amount, the package, the net-banking banks and, for a transfer or branch option
     * (6, 7, 12, 14), where to pay. The order is kept, unpaid.
     */
    private JsonObject order(JsonObject m, Map<String, String> p) {
        String productId = p.getOrDefault("PRODUCTID", "");
        if (plan(productId) == null && addon(productId) == null) {
            return reply("600", "No such package.");
        }
        String currency = currency(m);
        JsonObject desc = packageDesc(productId, currency);
        int amount = Integer.parseInt(str(desc, "OFFERRATE"));
        String addonPacks = p.getOrDefault("ADDONPACKS", "");
        for (String id : addonPacks.split(",")) {
            String[] addon = addon(id.trim());
            if (addon != null && !id.trim().equals(productId)) {
                amount += Integer.parseInt(addon[5]);
            }
        }
        JsonObject order = new JsonObject();
        String orderId = "ORD" + (100000 + nextOrder++);
        order.addProperty("ORDERID", orderId);
        order.addProperty("MATRIID", str(m, "MATRIID"));
        order.addProperty("PRODUCTID", productId);
        order.addProperty("ADDONPACKS", addonPacks);
        order.addProperty("PAYOPTION", p.getOrDefault("PAYOPTION", ""));
        order.addProperty("AMOUNT", String.valueOf(amount));
        order.addProperty("STATUS", "PENDING");
        orders.put(orderId, order);

        JsonObject o = reply("200", "Success");
        // RuPay cards (option 11) are paid on the browser gateway; the other options in the app.
        o.addProperty("ENABLEJUSTPAYBROWSER", "11".equals(p.get("PAYOPTION")) ? "1" : "0");
        JsonObject rate = new JsonObject();
        rate.addProperty("ORDERID", orderId);
        rate.addProperty("CURRENCY", currency);
        rate.addProperty("ACTUALAMOUNT", String.valueOf(amount));
        rate.addProperty("DISPLAYTOTAMOUNTPAID", currency + " " + amount);
        JsonObject selected = new JsonObject();
        selected.add("SELECTEDPACKAGEDESC", desc);
        JsonObject redirect = new JsonObject();
        redirect.add("PACKAGERATEDESC", rate);
        redirect.add("SELECTEDPACKAGE", selected);
        o.add("PAYMENTREDIRECT", redirect);
        JsonObject banks = new JsonObject();
        for (String[] bank : BANKS) {
            banks.addProperty(bank[0], bank[1]);
        }
        o.add("NETBANKS", banks);
        String option = p.getOrDefault("PAYOPTION", "");
        if (option.equals("6") || option.equals("7") || option.equals("12") || option.equals("14")) {
            o.add("PAYMENTDETAILS", transferDetails(option));
        } else if (option.equals("10")) {
            o.addProperty("PAYPAL_WEBURL", paypalUrl(m, productId));
        }
        return o;
    }

    /** PayPal's page for the package (option 10): a page of this server that takes no payment either. */
    private static String paypalUrl(JsonObject m, String productId) {
        return StandInServer.pageUrl("paypal") + "?MatriId=" + str(m, "MATRIID") + "&ProductId=" + productId;
    }

    /** Service 20087: what the card number allows; no card can be set up for automatic renewal here. */
    private static JsonObject cardCheck() {
        JsonObject o = reply("200", "Success");
        o.addProperty("RIRECURRINGCARDTYPE", "0");
        return o;
    }

    /**
     * Services 2020 (cards) and 2022 (net banking), the gateways: no payment can be made here, so
     * the order ORDERID is marked failed and the membership stays unpaid. Only an order a test's
     * own call marked paid (markLatestOrderPaid) is answered as paid, with the add-on offered next.
     */
    private JsonObject gateway(JsonObject m, Map<String, String> p) {
        JsonObject order = orders.get(p.getOrDefault("ORDERID", ""));
        boolean own = order != null && str(order, "MATRIID").equals(str(m, "MATRIID"));
        if (own && "PAID".equals(str(order, "STATUS"))) {
            JsonObject o = reply("200", "Your payment was received.");
            o.addProperty("ORDERID", str(order, "ORDERID"));
            o.addProperty("PAIDSTATUS", "1");
            o.add("UPSELLING", addonOffer(m));
            return o;
        }
        if (own) {
            order.addProperty("STATUS", "FAILED");
        }
        JsonObject o = reply("650", "Payment could not be completed. Your membership is unchanged.");
        o.addProperty("ORDERID", p.getOrDefault("ORDERID", ""));
        o.addProperty("PAIDSTATUS", "0");
        return o;
    }

    /**
     * The member's latest pending order, marked paid; null when there is none. Only a test's own
     * call does this (StandInServer.markOrderPaid): no gateway here takes a payment.
     */
    JsonObject markLatestOrderPaid(String matriId) {
        JsonObject latest = null;
        for (JsonObject order : orders.values()) {
            if (str(order, "MATRIID").equals(matriId) && "PENDING".equals(str(order, "STATUS"))) {
                latest = order;
            }
        }
        if (latest != null) {
            latest.addProperty("STATUS", "PAID");
        }
        return latest;
    }

    /** The member's latest order, whatever its state; null when there is none. */
    JsonObject latestOrder(String matriId) {
        JsonObject latest = null;
        for (JsonObject order : orders.values()) {
            if (str(order, "MATRIID").equals(matriId)) {
                latest = order;
            }
        }
        return latest;
    }

    /**
     * The add-on offered to a paid member: on the membership page (service 20022) and after a paid
     * order (UPSELLING of the gateway's answer): the profile highlighter.
     */
    static JsonObject addonOffer(JsonObject m) {
        String[] addon = ADDONS[0];
        JsonObject o = new JsonObject();
        o.addProperty("PRODUCT_ID", addon[0]);
        o.addProperty("NAME", addon[1]);
        o.addProperty("DESCRIPTION", addon[6]);
        o.addProperty("CURRENCY", currency(m));
        o.addProperty("OFFERRATE", addon[5]);
        return o;
    }

    /** The phone numbers of the plan of that name whose validity is nearest to days; "0" for no such plan. */
    static String phoneNumbers(String name, long days) {
        String[] best = null;
        for (String[] plan : PLANS) {
            if (plan[1].equalsIgnoreCase(name) && (best == null
                    || Math.abs(Long.parseLong(plan[3]) - days) < Math.abs(Long.parseLong(best[3]) - days))) {
                best = plan;
            }
        }
        return best == null ? "0" : best[6];
    }

    /** The name and validity in days of a plan, or null for an add-on. */
    static String[] planNameAndDays(String productId) {
        String[] plan = plan(productId);
        return plan == null ? null : new String[]{plan[1], plan[3]};
    }

    /** Service 2021: a request to collect the payment at the member's door; it is noted, nothing is paid. */
    private JsonObject doorstep(JsonObject m, Map<String, String> p) {
        String productId = p.getOrDefault("PRODUCTID", "");
        if (plan(productId) == null && addon(productId) == null) {
            return reply("600", "No such package.");
        }
        JsonObject request = new JsonObject();
        request.addProperty("MATRIID", str(m, "MATRIID"));
        request.addProperty("PRODUCTID", productId);
        request.addProperty("ADDONPACKS", p.getOrDefault("ADDONPACKS", ""));
        request.addProperty("DATE", System.currentTimeMillis());
        doorstepRequests.add(request);
        JsonObject o = reply("200", "Success");
        o.addProperty("DISPLAYEPRMESSAGE", "Your request is noted. Our representative will call you at "
                + str(m, "PHONE") + " to arrange the collection.");
        return o;
    }

    /** Service 20126: the branches, nearest first when LATITUDE and LONGITUDE are given. */
    private static JsonObject branches(Map<String, String> p) {
        List<String[]> list = new ArrayList<>();
        for (String[] branch : BRANCHES) {
            list.add(branch);
        }
        double[] point = coordinates(p);
        double lat = point[0];
        double lon = point[1];
        if (!Double.isNaN(lat)) {
            list.sort((a, b) -> Double.compare(distance(a, lat, lon), distance(b, lat, lon)));
        }
        JsonObject o = reply("200", "Success");
        JsonArray items = new JsonArray();
        for (String[] branch : list) {
            JsonObject item = new JsonObject();
            item.addProperty("NAME", branch[0]);
            item.addProperty("ADDRESS", branch[1]);
            item.addProperty("CITY", branch[2]);
            item.addProperty("PHONE", branch[3]);
            item.addProperty("DISTANCE", Double.isNaN(lat) ? "" : String.format(java.util.Locale.ROOT, "%.1f km", distance(branch, lat, lon)));
            items.add(item);
        }
        o.add("BRANCHES", items);
        return o;
    }

    /** LATITUDE and LONGITUDE, or NaN for both when either is missing or not a number. */
    private static double[] coordinates(Map<String, String> p) {
        try {
            return new double[]{Double.parseDouble(p.getOrDefault("LATITUDE", "")), Double.parseDouble(p.getOrDefault("LONGITUDE", ""))};
        } catch (NumberFormatException e) {
            return new double[]{Double.NaN, Double.NaN};
        }
    }

    /** Distance in kilometres between a branch and a point (haversine). */
    private static double distance(String[] branch, double lat, double lon) {
        double lat1 = Math.toRadians(Double.parseDouble(branch[4]));
        double lat2 = Math.toRadians(lat);
        double dLat = lat2 - lat1;
        double dLon = Math.toRadians(lon - Double.parseDouble(branch[5]));
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLon / 2) * Math.sin(dLon / 2);
        return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }
}
