// Stand-in for the shop's server (not to be had here): its in-memory state, seeded from seed.json, and the answer it computes for every API path the app calls.
package stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.stream.JsonReader;

import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.TimeZone;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.regex.Pattern;

/**
 * All data lives here and every answer is computed from it and from the request. Requests are
 * answered one at a time (the entry points are synchronized). A request's caller is the account
 * of its retailer_id; a digest_string that does not match the account's API key is refused.
 */
public class ShopState {

    static final long MIN = 60_000L, DAY = 24 * 60 * MIN;
    static final String SMS_SENDER = "VM-JSTBUY";
    static final Pattern MOBILE = Pattern.compile("[6-9][0-9]{9}"), EMAIL = Pattern.compile("[^@\\s]+@[^@\\s]+\\.[A-Za-z]{2,}"),
            GSTIN = Pattern.compile("[0-9]{2}[A-Z]{5}[0-9]{4}[A-Z][1-9A-Z]Z[0-9A-Z]"), IFSC = Pattern.compile("[A-Z]{4}0[A-Z0-9]{6}");

    /** One SMS as the retailer's phone receives it (sender and body pass SMSReceiver's rules). */
    public static class Sms {
        public final String sender, body, otp;

        Sms(String sender, String body, String otp) {
            this.sender = sender;
            this.body = body;
            this.otp = otp;
        }
    }

    /** One request: query, form and top-level JSON body values as strings, plus the parsed body. */
    static class Req {
        final Map<String, String> params = new HashMap<>();
        JsonElement body;

        String get(String k) {
            return params.get(k);
        }
    }

    /** Thrown by a handler to answer with a failure body. */
    static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final Map<String, Object> body;

        Fail(String message) {
            super(message, null, false, false);
            body = fail(message);
        }
    }

    // ---------------------------------------------------------------- model (keys of seed.json)

    static class Seed { Settings settings; List<Pincode> pincodes; JsonObject masters; List<JsonObject> retailer_docs, banners, tiles, category_banners;
        List<Category> categories; List<Brand> brands; List<Product> products; List<Note> public_notifications; List<Account> accounts; }
    static class Settings { List<String> ticker_texts, popup_sequence; double minimum_order_value; long expiry_duration; int force_update, suvidha_enabled;
        boolean promo_enabled; String profile_bucket, docs_bucket, invoice_bucket, justpay_bucket, call_centre, toll_free_number, retail_email, yojana_image;
        JsonArray invoice_types, order_history_status, faq; JsonObject promo, religare_rtgs, religare_cash_cheque, gst_popup, aadhaar_popup, renewal_popup, enhance_popup; }
    static class Pincode { String pincode, city = "", state = "", state_tin = ""; long pincode_id, city_id, state_id; boolean warehouse; }
    static class Category { long id, parent; String name, image; }
    static class Brand { long id; String name, image; }
    static class Product { long id, brand_id, category_id, created, created_days_ago; String code, name, header, details, unavailable_reason; int pack, stock, jblive;
        double dealer_price, mrp; List<String> images = new ArrayList<>(); List<JsonObject> offers = new ArrayList<>(); }
    static class Addr { long id; String title, line1, line2, line3, pincode; int edit_allowed = 1; }
    static class Note { long id, minutes_ago, time; String type = "text", content, image, destination_type, product_id, category_id, brand_id, url; boolean read; }
    static class Religare { int status, udhaar_plus, renewal_popup, enhance_flag; String application_id; double approved, pre_approved; boolean otp_verified;
        List<String> requests = new ArrayList<>(); Map<String, Long> agreement_times = new HashMap<>(); }
    static class Bank { String bank_name, beneficiary_name, ifsc_code, account_number, branch_name = ""; }
    static class Swipe { long days_ago, minutes, time; double amount; String card_type = "CARD", card_number = "", urc, mpos_id, customer_mobile = ""; int void_status; boolean credit; } // card_type: the reader's brand name; credit: a credit (not debit) card
    static class Suvidha { int status; String suvidha_id, username, pin, pin_md5; Bank bank; List<Swipe> swipes = new ArrayList<>(); }
    static class Line { long product_id; int qty; double price; }
    static class SeedOrder { long days_ago; List<Line> lines = new ArrayList<>(); Map<String, Double> paid = new LinkedHashMap<>(); int product_status = 1; boolean udhaar_repaid; }
    static class Loan { String order_no, account_no; long time, due; double amount, outstanding; }
    static class Order { long id, member_id, time; String number, status, address, reference; List<Line> lines = new ArrayList<>();
        double cart_amount, overdue, total; Map<String, Double> paid = new LinkedHashMap<>(); int product_status = 1; }
    static class Account { long member_id, profile_updated, selected_address; int retailer_type, firm_type, business_age, events; double jbcn_balance;
        String api_key, mobile, password, password_md5, first_name, middle_name = "", last_name, email, company, gender, dob, pan, aadhaar = "", gstin = "",
                rat_status, user_type = "RET", father_first_name, father_last_name, referral_used, device_token, opt_in, cart_pincode;
        boolean warehouse_available = true, blocked, shop_image; Addr business, personal; List<Addr> delivery_addresses = new ArrayList<>();
        Religare religare = new Religare(); Suvidha suvidha = new Suvidha(); List<SeedOrder> orders = new ArrayList<>(); List<Note> notifications = new ArrayList<>();
        List<Addr> addresses = new ArrayList<>(); Map<Long, Integer> cart = new LinkedHashMap<>(); List<Long> recent = new ArrayList<>();
        Set<Integer> docs = new LinkedHashSet<>(); List<Loan> loans = new ArrayList<>(); }

    // ---------------------------------------------------------------- state

    final String baseUrl, seedText;
    final S3Store s3;
    final Gson gson = new Gson();
    final Random random = new Random();
    Settings settings;
    List<Pincode> pincodes;
    JsonObject masters;
    List<JsonObject> retailerDocs, banners, tiles, categoryBanners;
    List<Note> publicNotes;
    final Map<Long, Category> categories = new LinkedHashMap<>();
    final Map<Long, Brand> brands = new LinkedHashMap<>();
    final Map<Long, Product> products = new LinkedHashMap<>();
    final List<Account> accounts = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, String> otps = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final List<String> installReferrers = new ArrayList<>();
    long nextMember, nextAddress, nextNote, nextOrder, nextSwipe;
    Account cur; // the caller of the request being answered
    boolean denied, anonymous;

    ShopState(String baseUrl, String seedText, S3Store s3) {
        this.baseUrl = baseUrl;
        this.seedText = seedText;
        this.s3 = s3;
        reset();
    }

    /** Throws the whole state away and loads the seed again (S3 objects and SMS included). */
    public synchronized void reset() {
        JsonReader reader = new JsonReader(new StringReader(seedText));
        reader.setLenient(true);
        Seed seed = gson.fromJson(reader, Seed.class);
        long now = System.currentTimeMillis();
        settings = seed.settings;
        pincodes = seed.pincodes;
        masters = seed.masters;
        retailerDocs = seed.retailer_docs;
        banners = seed.banners;
        tiles = seed.tiles;
        categoryBanners = seed.category_banners;
        publicNotes = seed.public_notifications;
        for (Note n : publicNotes) n.time = now - n.minutes_ago * MIN;
        categories.clear();
        brands.clear();
        products.clear();
        accounts.clear();
        orders.clear();
        otps.clear();
        sms.clear();
        installReferrers.clear();
        s3.clear();
        nextMember = 1001;
        nextAddress = 9001;
        nextNote = 100;
        nextOrder = 70001;
        nextSwipe = 1;
        for (Category c : seed.categories) categories.put(c.id, c);
        for (Brand b : seed.brands) brands.put(b.id, b);
        for (Product p : seed.products) {
            p.created = now - p.created_days_ago * DAY;
            products.put(p.id, p);
        }
        for (Account a : seed.accounts) {
            nextMember = Math.max(nextMember, a.member_id + 1);
            a.password_md5 = md5(a.password);
            a.profile_updated = now - 7 * DAY;
            a.business.title = "Business Address";
            a.business.edit_allowed = 0;
            a.addresses.add(a.business);
            a.addresses.addAll(a.delivery_addresses);
            for (Addr d : a.addresses) d.id = nextAddress++;
            a.selected_address = a.business.id;
            if (a.suvidha.pin != null) a.suvidha.pin_md5 = md5(a.suvidha.pin);
            for (Swipe s : a.suvidha.swipes) {
                s.time = s.days_ago > 0 ? startOfDay(now - s.days_ago * DAY) + s.minutes * MIN : Math.max(now - s.minutes * MIN, (startOfDay(now) + now) / 2);
                s.urc = "URC" + (100000 + nextSwipe);
                s.mpos_id = "MP" + (500000 + nextSwipe++);
            }
            for (Note n : a.notifications) {
                n.id = nextNote++;
                n.time = now - n.minutes_ago * MIN;
            }
            for (SeedOrder so : a.orders) {
                Order o = newOrder(a, now - so.days_ago * DAY, so.lines);
                o.status = "placed";
                o.product_status = so.product_status;
                o.paid.putAll(so.paid);
                placed(a, o, false);
                if (so.udhaar_repaid) a.loans.get(a.loans.size() - 1).outstanding = 0;
            }
            accounts.add(a);
        }
    }

    // ---------------------------------------------------------------- dispatch

    /** Answers one API path (e.g. "cart/addcartitem", lower case) with the body to send as JSON, or null for an unknown path. */
    synchronized Object handle(String route, Req q) {
        String rid = q.get("retailer_id"), digest = q.get("digest_string");
        anonymous = !valid(rid) || "0".equals(rid);
        cur = anonymous ? null : byId(rid);
        denied = cur != null && valid(digest) && !trimZeros(digest).equalsIgnoreCase(trimZeros(md5(rid + "|" + cur.api_key + "|" + q.get("timestamp"))));
        try {
            return route(route, q);
        } catch (Fail f) {
            return f.body;
        }
    }

    Object route(String route, Req q) {
        switch (route) {
            // start-up
            case "config/getconfig": return config(q);
            case "config/getappdata": return launchData();
            case "allmaster/index": return merge(masters, "status", 1, "message", "Masters");
            case "retailertype/retailertype": return ok("Retailer types", "retailer_type", masters.get("retailer_type"));
            case "firmtype/firmtype": return ok("Firm types", "firm_type", masters.get("firm_type"));
            case "client/business_age": return ok("Business age", "BusinessAge", masters.get("BusinessAge"));
            case "upperbaramounts/index": return upperBar();
            case "landing/index": return landing();
            case "typelist/index": return typeList(q);
            case "notification/gcm": return gcm(q);
            case "clientprofile/clientprofile": return profile();
            case "clientprofile/changeretailertype": return changeRetailerType(q);
            case "client/logout": return logout();
            case "retaileractivitytrack/dynamicactivitytrack":
            case "retaileractivitytrack/index": return track(q);
            case "forceupdate/index": return forceUpdate(q);
            // shopping
            case "product/getofferproducts": return offerBrands();
            case "listing/index": return listing(q);
            case "product/index": return productIndex(q);
            case "retaileractivity/index": return viewed(q);
            case "cart/addcartitem": return addToCart(q);
            case "cart/listcartitems": return cartList();
            case "cart/deletecartitem": return deleteCartItem(q);
            case "cart/overduedetails": return overdueDetails();
            case "order/generateorder": return generateOrder(q);
            case "payment/getoptions": return paymentOptions();
            case "order/updateorder": return updateOrder(q);
            case "profile/getorderhistory": return orderHistory(q);
            case "profile/getorderproductshistory": return orderDetail(q);
            case "order/getorderhistory": return orderGroups(q);
            case "order/getorderdetailsproduct": return orderDetailOld(q);
            case "order/getfleetlatlong": return fleet(q);
            case "profile/getlistofinvoices": return invoices(q);
            case "address/checkpincode": return checkPincode(q);
            case "address/getaddresslist": return addressList();
            case "address/addnew": return saveAddress(q, null);
            case "address/updateexisting": return saveAddress(q, address(me(), q.get("address_id")));
            case "address/deleteexisting": return deleteAddress(q);
            case "address/changeaddress": return changeAddress(q, false);
            case "address/confirmchangeaddress": return changeAddress(q, true);
            case "client/getaddress": return businessAddress();
            // account
            case "clientlogin/clientlogin": return login(q);
            case "clientlogin/forgotpassword": return forgotPassword(q);
            case "clientlogin/changepassword": return changePassword(q);
            case "location/city": return city(q);
            case "client/verifyemail": return verifyEmail(q);
            case "client/clientsignupstep1": return signUp(q);
            case "client/clientpersonaldetails": return personalDetails(q);
            case "client/clientsignupstep2": return addressDocument(q);
            case "enduserlicense/index": return ok("End user licence", "Enduserlicense_url", baseUrl + "docs/eula.html");
            case "privacypolicy/privacypolicy": return ok("Privacy policy", "Privacypolicy_url", baseUrl + "docs/privacy.html");
            case "contactus/contactus": return ok("Contact us", "Contactus", settings.call_centre, "email", settings.retail_email);
            case "client/clientsignupstep4": return sendSignUpOtp(q);
            case "client/clientsignupstep5": return verifySignUpOtp(q);
            case "client/getretailerdoctype": return documentTypes();
            case "client/clientsignupstep3": return uploadDocument(q);
            case "client/saveretailershopimage": return shopImage(q);
            case "client/updategstin": return updateGstin(q);
            case "client/fospincodechange": return fosPincode(q);
            case "notification/list_notifications": return notifications();
            case "notification/delete_notification": return deleteNotification(q);
            case "referral/fetchreferraldetails": return referral();
            case "referral/insertreferraldetails": me(); return ok("Thank you for sharing your referral code");
            case "fosuserform/index": return fosForm();
            // credit
            case "creditnote/checkreligarestatus": return religareStatus(q);
            case "creditnote/updatedigitalagreementtime": return agreementTime(q);
            case "creditnote/generateotp": return religareOtp();
            case "creditnote/verifyotp": return verifyReligareOtp(q);
            case "creditnote/religareservicerequest": return serviceRequest(q);
            case "creditnote/applyudhaarplus": return udhaarPlus();
            case "creditnote/enhancementagreement": return enhancement();
            case "creditnote/getjblwallet": return ok("Wallet", "transactions", mapOf("jbcn_amount", verified().jbcn_balance, "udhaar_amount", creditAvailable(cur)));
            case "udhaar/getudhaarstatement": return statement();
            case "udhaar/updateudhaarextension": return extension();
            case "udhaar/getudhaarrepaymentsdetails": return repayments();
            // suvidha
            case "suvidha/fetchsuvidha": return suvidhaStatus();
            case "suvidha/getjustpaytransactiondetails": return swipeHistory(q);
            case "suvidha/displayswipedetails": return todaySwipes(q);
            case "suvidha/updateswipedetails": return voidSwipe(q);
            case "suvidha/insertswipedetails": return insertSwipe(q);
            case "suvidha/fetchbankdetails": return bankDetails();
            case "suvidha/insertbankdetails": return saveBank(q, verified());
            case "suvidha/fetchagreement": return ok("Agreement", "enduserlicense", "<html><body><h3>Suvidha merchant agreement</h3><p>Between the shop and "
                    + verified().company + ". Card payments are settled to your bank account the next working day, less 1% charges and GST.</p></body></html>");
            case "suvidha/acceptagreement": return acceptSuvidhaAgreement();
            case "suvidha/sendotp": return sendOtp(verified(), "suvidha", "to confirm your Suvidha bank details");
            case "suvidha/validateotp": return validateSuvidhaOtp(q);
            case "suvidha/generate_transactionid": return transactionId(q);
            case "suvidha/sendmpinotp": return sendOtp(verified(), "mpin", "to set your Suvidha MPIN");
            case "suvidha/validatempinotp": return validateMpinOtp(q);
            case "suvidha/sendmpinno": return forgotPin();
            case "suvidha/fetchfaq": return ok("FAQ", "faq", settings.faq);
            default: return null;
        }
    }

    // ---------------------------------------------------------------- test hooks

    /** The last SMS "sent" to this mobile, or null. */
    public synchronized Sms lastSmsTo(String mobile) {
        return sms.get(mobile);
    }

    /** Launch popup types in order (1 Udhaar renewal, 2 enhancement, 3 pre-approved, 4 dues, 5 GSTIN, 6 Aadhaar); none by default. */
    public synchronized void setLaunchPopups(String... types) {
        settings.popup_sequence = new ArrayList<>(Arrays.asList(types));
    }

    /** Sends the seed's launch promotion (product 5001) in the launch data. */
    public synchronized void setPromo(boolean on) {
        settings.promo_enabled = on;
    }

    /** Config force_update: 0 none, 1 forced, other values a recommended update. */
    public synchronized void setForceUpdate(int type) {
        settings.force_update = type;
    }

    /** Udhaar status: -1 pre-approved, 0 may apply, 1 applied, 2 active. */
    public synchronized void setReligareStatus(String mobile, int status) {
        account(mobile).religare.status = status;
    }

    /** RTA status LO, UV, P1, P2 or VC (e.g. VC once the back office has checked a new retailer's documents). */
    public synchronized void setRetailerStatus(String mobile, String ratStatus) {
        account(mobile).rat_status = ratStatus;
    }

    /** User type RET (retailer, the seed's) or FOS (field sales), sent at login as user_type. */
    public synchronized void setUserType(String mobile, String type) {
        account(mobile).user_type = type;
    }

    public synchronized void setStock(long productId, int cartons) {
        products.get(productId).stock = cartons;
    }

    /** Adds an Udhaar loan that fell due ten days ago, so the retailer has this much overdue. */
    public synchronized void setOverdue(String mobile, double amount) {
        Account a = account(mobile);
        Loan l = new Loan();
        l.order_no = "DUES" + a.loans.size();
        l.account_no = "LN" + a.member_id + a.loans.size();
        l.time = System.currentTimeMillis() - 40 * DAY;
        l.due = l.time + 30 * DAY;
        l.amount = l.outstanding = amount;
        a.loans.add(l);
    }

    /** Suvidha status; only 4 (active) opens the card-swipe screens. */
    public synchronized void setSuvidhaStatus(String mobile, int status) {
        account(mobile).suvidha.status = status;
    }

    public synchronized void setBlocked(String mobile, boolean blocked) {
        account(mobile).blocked = blocked;
    }

    public synchronized void addNotification(String mobile, String text) {
        note(account(mobile), text, "0");
    }

    /** The back office moves an order's products on: 1 processing, 2 shipped, 3 delivered, 4 returned, -1 cancelled. */
    public synchronized void setOrderStatus(String orderNumber, int productStatus) {
        for (Order o : orders) if (o.number.equals(orderNumber)) o.product_status = productStatus;
    }

    /** The retailer's cart as the server keeps it: product id to cartons. */
    public synchronized Map<Long, Integer> cart(String mobile) {
        return new LinkedHashMap<>(account(mobile).cart);
    }

    /** The retailer's last generated order: number, status (pending until paid), address and paid (way of paying to amount); null if none. */
    public synchronized Map<String, Object> lastOrder(String mobile) {
        Account a = account(mobile);
        Order last = null;
        for (Order o : orders) if (o.member_id == a.member_id && (last == null || o.time >= last.time)) last = o;
        return last == null ? null : mapOf("number", last.number, "status", last.status, "address", last.address, "paid", new LinkedHashMap<>(last.paid));
    }

    /** The referrers of the app installs the analytics uploads have reported, oldest first. */
    public synchronized List<String> installReferrers() {
        return new ArrayList<>(installReferrers);
    }

    /** The push token the server holds for the retailer's device (sent with the login or to notification/gcm), or null. */
    public synchronized String deviceToken(String mobile) {
        return account(mobile).device_token;
    }

    /** The retailer as the server keeps it: rtaStatus, dob, personal_pincode, gstin and docs (the document type ids accepted). */
    public synchronized Map<String, Object> retailer(String mobile) {
        Account a = account(mobile);
        return mapOf("rtaStatus", a.rat_status, "dob", a.dob, "personal_pincode", a.personal == null ? null : a.personal.pincode, "gstin", a.gstin,
                "docs", new ArrayList<>(a.docs));
    }

    /** The retailer's Udhaar as the server keeps it: status, application_id, udhaar_plus (1 while it may be applied for), requests (pickup request types, "1" documents, "2" cheque), renewal_popup and enhance_flag (1 while the renewal / limit enhancement waits for the retailer's agreement). */
    public synchronized Map<String, Object> religare(String mobile) {
        Religare g = account(mobile).religare;
        return mapOf("status", g.status, "application_id", g.application_id, "udhaar_plus", g.udhaar_plus, "requests", new ArrayList<>(g.requests),
                "renewal_popup", g.renewal_popup, "enhance_flag", g.enhance_flag);
    }

    Account account(String mobile) {
        Account found = null;
        for (Account a : accounts) if (a.mobile.equals(mobile) && (found == null || "LO".equals(found.rat_status))) found = a;
        if (found == null) throw new IllegalArgumentException("No account with mobile " + mobile);
        return found;
    }

    // ---------------------------------------------------------------- start-up

    Map<String, Object> config(Req q) {
        Account a = caller();
        if (a == null) return ok("Config", "force_update", settings.force_update, "rtaStatus", "LO", "force_logout", anonymous ? 0 : 1, "notification_count", 0);
        a.opt_in = q.get("opt_in");
        return ok("Config", "force_update", settings.force_update, "force_logout", 0, "retailer_id", String.valueOf(a.member_id), "rtaStatus", a.rat_status,
                "notification_count", unread(a), "firm_type", master("firm_type", a.firm_type), "last_updated_detail", a.profile_updated,
                "gst_updated", valid(a.gstin) ? 1 : 0, "retailer_religare_amount", creditShown(a));
    }

    Object launchData() {
        Account a = caller();
        Map<String, Object> r = ok("Launch data", "ticker_texts", settings.ticker_texts, "yojana_image_url", img(settings.yojana_image),
                "retailer_religare_status", String.valueOf(a == null ? 0 : a.religare.status), "payment_status", a != null && overdue(a) > 0 ? 5 : 0,
                "warehouse_available", a == null || a.warehouse_available, "minimum_order_value", settings.minimum_order_value,
                "invoice_types", settings.invoice_types, "order_history_status", settings.order_history_status, "bucket_name", settings.profile_bucket,
                "suvidha_enabled", settings.suvidha_enabled, "religare_emi_pay_url", baseUrl + "docs/udhaar-pay.html",
                "religare_success_payment_url", baseUrl + "docs/udhaar-pay-success.html", "religare_failure_payment_url", baseUrl + "docs/udhaar-pay-failure.html",
                "religare_cancellation_payment_url", baseUrl + "docs/udhaar-pay-cancel.html", "expiry_duration", settings.expiry_duration,
                "popup_sequence", settings.popup_sequence);
        if (settings.promo_enabled) r.put("promo", merge(settings.promo));
        if (a == null) return r;
        Religare g = a.religare;
        if (g.status == 2) {
            r.put("1", merge(settings.renewal_popup, "udhaar_renewal_popup_display", g.renewal_popup));
            r.put("2", merge(settings.enhance_popup, "udhaar_enhance_agreement_flag", g.enhance_flag));
        }
        if (g.status == -1) r.put("3", mapOf("pre_approved_amount", g.pre_approved, "pre_approved_text", "You are pre-approved for Udhaar of " + rupees(g.pre_approved)));
        if (overdue(a) > 0) r.put("4", mapOf("payment_text", "You have <b>" + rupees(overdue(a)) + "</b> of Udhaar overdue. Please pay it with your next order."));
        if ("VC".equals(a.rat_status) && !valid(a.gstin)) r.put("5", merge(settings.gst_popup, "state_tin", pin(a.business.pincode).state_tin));
        if (!valid(a.aadhaar)) r.put("6", merge(settings.aadhaar_popup));
        return r;
    }

    Object upperBar() {
        Account a = me();
        return ok("Amounts", "cart_count", a.cart.size(), "cart_amount", cartAmount(a), "credit_amount", creditShown(a), "overdue_amount", overdue(a),
                "notification_count", unread(a));
    }

    Object landing() {
        Account a = caller();
        List<Object> recent = new ArrayList<>();
        if (a != null && "VC".equals(a.rat_status)) {
            for (Long id : a.recent) recent.add(mapOf("id", String.valueOf(id), "thumbingUrl", img(products.get(id).images.get(0) + "_thumb")));
        }
        return ok("Landing", "Banner", merged(banners), "Tiles", merged(tiles), "RecentProducts", recent, "religarecredit", a == null ? 0 : (int) creditShown(a));
    }

    Object typeList(Req q) {
        long parent = lng(q.get("typeId"), 0);
        List<Object> list = new ArrayList<>();
        for (Category c : categories.values()) {
            if (c.parent != parent || ("1".equals(q.get("live_categories")) && !hasStock(c.id))) continue;
            boolean hasChild = false;
            for (Category d : categories.values()) hasChild |= d.parent == c.id;
            list.add(mapOf("typeName", c.name, "typeid", String.valueOf(c.id), "typeimgurl", img(c.image), "hasChild", hasChild));
        }
        List<JsonObject> cb = new ArrayList<>();
        for (JsonObject b : categoryBanners) if (lng(q.get("page"), 1) <= 1 && b.get("parent").getAsLong() == parent) cb.add(b);
        return ok("Categories", "parent_category_id", String.valueOf(parent), "TypeLists", page(list, q, 30), "catBanners", merged(cb));
    }

    Object gcm(Req q) {
        Account a = caller();
        if (a != null) a.device_token = q.get("device_token");
        return ok("Device registered", "notification_count", unread(a));
    }

    Object profile() {
        Account a = me();
        Addr pa = a.personal == null ? a.business : a.personal;
        Pincode b = pin(a.business.pincode), p = pin(pa.pincode);
        return ok("Profile", "FirstName", a.first_name, "MiddleName", a.middle_name, "LastName", a.last_name, "Gender", a.gender, "CompanyName", a.company,
                "DOB", a.dob, "MobileNo", a.mobile, "PanNumber", a.pan, "gstIn", a.gstin, "AadharNumber", a.aadhaar, "Email", a.email,
                "PersonalAddress", lines(pa), "PersonalCity", p.city, "PersonalCityId", p.city_id, "PersonalState", p.state, "PersonalStateId", p.state_id,
                "PersonalPincode", lng(pa.pincode, 0), "BusinessAddress", lines(a.business), "BusinessCity", b.city, "BusinessCityId", b.city_id,
                "BusinessState", b.state, "BusinessStateId", b.state_id, "BusinessPinCode", lng(a.business.pincode, 0), "RetailerType", a.retailer_type,
                "CompanyFirmType", a.firm_type, "Username", a.first_name);
    }

    Object changeRetailerType(Req q) {
        Account a = me();
        int type = (int) lng(q.get("retailer_type"), -1);
        if (master("retailer_type", type) == null) return fail("Please choose a valid retailer category");
        a.retailer_type = type;
        a.profile_updated = System.currentTimeMillis();
        return ok("Retailer category changed to " + master("retailer_type", type));
    }

    Object logout() {
        Account a = caller();
        if (a != null) a.device_token = null;
        return ok("Logged out", "notification_count", 0);
    }

    Object track(Req q) {
        int n = q.body != null && q.body.isJsonArray() ? q.body.getAsJsonArray().size() : 1;
        if (caller() != null) cur.events += n;
        if (q.body != null && q.body.isJsonArray()) {
            for (JsonElement e : q.body.getAsJsonArray()) {
                JsonObject event = e.getAsJsonObject();
                if ("Install".equals(event.get("EventName").getAsString())) {
                    installReferrers.add(event.getAsJsonObject("EventData").get("Referrer").getAsString());
                }
            }
        }
        return ok(n + " event(s) recorded");
    }

    Object forceUpdate(Req q) {
        Map<String, Object> r = config(q);
        r.putAll(mapOf("ticker_texts", settings.ticker_texts, "suvidha_enabled", settings.suvidha_enabled, "bucket_name", settings.profile_bucket,
                "minimum_order_value", settings.minimum_order_value, "warehouse_available", caller() == null || cur.warehouse_available));
        return r;
    }

    // ---------------------------------------------------------------- catalogue

    Object offerBrands() {
        List<Object> list = new ArrayList<>();
        for (Brand b : brands.values()) {
            List<Long> ids = new ArrayList<>();
            for (Product p : products.values()) if (p.brand_id == b.id && !p.offers.isEmpty()) ids.add(p.id);
            if (!ids.isEmpty()) list.add(mapOf("brand_name", b.name, "brand_id", String.valueOf(b.id), "image_url", img(b.image),
                    "offer_product_id", ids.size() == 1 ? String.valueOf(ids.get(0)) : ""));
        }
        return ok("Live offers", "OfferProductResult", list);
    }

    /** Listing/index; action is the app's QueryMode ordinal (0 product ids ... 10 latest). */
    Object listing(Req q) {
        int action = (int) lng(q.get("action"), 3);
        String sv = nonNull(q.get("search_values")).trim();
        if (action == 6) return suggestions(sv, q);
        List<Product> list = new ArrayList<>();
        for (Product p : products.values()) {
            boolean in;
            switch (action) {
                case 0: in = Arrays.asList(sv.split("\\s*,\\s*")).contains(String.valueOf(p.id)); break;
                case 1: in = String.valueOf(p.brand_id).equals(sv); break;
                case 2: case 4: in = inCategory(p, lng(sv, -1)); break;
                case 5: in = String.valueOf(p.brand_id).equals(sv) && !p.offers.isEmpty(); break;
                case 7: in = matches(p, sv) && inFacet(p, q.get("facet")); break;
                case 8: in = false; break;
                case 9: in = String.valueOf(p.id).equals(sv); break;
                default: in = true;
            }
            if (in) list.add(p);
        }
        if (action == 8) {
            if (caller() == null) return fail("Please login to see recently viewed products");
            for (Long id : cur.recent) list.add(products.get(id));
        }
        sort(list, action == 10 ? "seller_product.created_date_time,desc" : q.get("sorting_order"));
        List<Object> out = new ArrayList<>();
        for (Product p : list) out.add(productJson(p));
        if (action != 9) out = page(out, q, 10);
        if (out.isEmpty()) return fail(action == 9 ? "Product not found" : "No products found");
        return ok("Products", "ProductList", out);
    }

    Object suggestions(String phrase, Req q) {
        List<Object> out = new ArrayList<>(), names = new ArrayList<>();
        Set<String> facets = new LinkedHashSet<>();
        for (Product p : products.values()) {
            if (!matches(p, phrase)) continue;
            facets.add(top(p).name);
            names.add(mapOf("display", p.name, "search", p.name, "facet", "", "renderType", 0, "productMasterID", p.id, "offers", new ArrayList<>()));
        }
        for (String f : facets) out.add(mapOf("display", phrase, "search", phrase, "facet", f, "renderType", 0, "offers", new ArrayList<>()));
        out.addAll(names);
        out = page(out, q, 20);
        return out.isEmpty() ? fail("No suggestions for " + phrase) : ok("Suggestions", "ProductList", out);
    }

    Object productIndex(Req q) {
        List<Object> out = new ArrayList<>();
        for (Product p : products.values()) {
            if (matches(p, nonNull(q.get("Search"))) && (!valid(q.get("brand_id")) || String.valueOf(p.brand_id).equals(q.get("brand_id")))
                    && (!valid(q.get("catId")) || inCategory(p, lng(q.get("catId"), -1)))) out.add(productJson(p));
        }
        return ok("Search result", "SearchResult", page(out, q, 10));
    }

    Object viewed(Req q) {
        Account a = me();
        Product p = product(q.get("product_id"));
        a.recent.remove(p.id);
        a.recent.add(0, p.id);
        if (a.recent.size() > 10) a.recent.remove(10);
        return ok("Recorded");
    }

    Map<String, Object> productJson(Product p) {
        List<Object> images = new ArrayList<>();
        for (String name : p.images) images.add(mapOf("image_url", img(name), "thumbnail_url", img(name + "_thumb")));
        boolean away = caller() != null && !cur.warehouse_available;
        return mapOf("productMasterID", p.id, "productName", p.name, "brandName", brands.get(p.brand_id).name, "superCategory", top(p).name,
                "headerProductDetail", p.header, "productDetails", p.details, "dealerPrice", p.dealer_price, "mrpPrice", p.mrp,
                "master_carton_quantity", p.pack, "total_inventory_quantity", String.valueOf(p.stock), "expected", expected(p),
                "unavailable_reason", away ? "This product is not yet available in your city" : p.unavailable_reason, "offers", p.offers,
                "images", images, "isJBLive", p.jblive);
    }

    // ---------------------------------------------------------------- cart

    Object addToCart(Req q) {
        Account a = verified();
        if (a.blocked) return blocked();
        Product p = product(q.get("product_id"));
        int count = (int) lng(q.get("carton_count"), 0), have = a.cart.containsKey(p.id) ? a.cart.get(p.id) : 0;
        if (count < 1) return fail("Please enter a quantity of at least 1");
        boolean update = "0".equals(q.get("flag"));
        if ((update ? count : have + count) > p.stock) {
            int left = Math.max(0, p.stock - (update ? 0 : have));
            return mapOf("status", 2, "message", p.stock == 0 ? "Product Currently Out of Stock" : "Only " + p.stock + " carton(s) in stock",
                    "product_total_quantity", left, "total_quantity_message", p.stock == 0 ? "This product is out of stock"
                            : "You can add up to " + left + " more carton(s) of this product");
        }
        if (a.cart.isEmpty()) a.cart_pincode = address(a, String.valueOf(a.selected_address)).pincode; // the cart is reserved for this city
        a.cart.put(p.id, update ? count : have + count);
        return ok(update ? "Cart updated" : "Added to cart", "cart_count", a.cart.size(), "cart_amount", cartAmount(a), "overdue_amount", overdue(a),
                "product_total_quantity", p.stock);
    }

    Object cartList() {
        Account a = verified();
        if (a.blocked) return blocked();
        List<Object> items = new ArrayList<>();
        boolean short_ = false;
        for (Map.Entry<Long, Integer> e : a.cart.entrySet()) {
            Product p = products.get(e.getKey());
            int availability = p.stock == 0 ? 2 : e.getValue() > p.stock ? 3 : 1;
            short_ |= availability != 1;
            items.add(mapOf("product_id", p.id, "product_model", p.code, "product_name", p.name, "product_description", p.header,
                    "master_carton_quantity", String.valueOf(p.pack), "quantity", e.getValue(), "product_price", p.dealer_price,
                    "product_image", img(p.images.get(0) + "_thumb"), "offered_item", 0, "availability_status", availability,
                    "availability_message", availability == 2 ? "Out of stock, please remove it" : availability == 3 ? "Only " + p.stock + " carton(s) in stock" : "",
                    "has_offer", p.offers.isEmpty() ? 0 : 1, "isJBLive", p.jblive, "parent_product_id", p.id, "expected", expected(p), "estimate_group", expected(p)));
        }
        double due = overdue(a), amount = cartAmount(a);
        return mapOf("status", short_ ? 2 : 1, "message", short_ ? "Some products in your cart are not available in the quantity you chose. Please update your cart."
                        : "Cart", "cartItems", items, "cart_amount", amount, "cart_discount", totals(cartLines(a))[1], "religare_amount", creditAvailable(a),
                "grand_total", amount + due, "minimum_order_value", settings.minimum_order_value, "overdue_amount", due, "overdue_updated", 0,
                "overdue_message", due > 0 ? "Overdue amount of " + rupees(due) + " will be added to this order" : "", "overdue_sub_text", due > 0 ? "Udhaar overdue" : "");
    }

    Object deleteCartItem(Req q) {
        Account a = me();
        if (a.cart.remove(product(q.get("product_id")).id) == null) return fail("This product is not in your cart");
        return ok("Removed from cart", "cart_count", a.cart.size());
    }

    Object overdueDetails() {
        Account a = me();
        List<Object> rows = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Loan l : a.loans) {
            if (l.outstanding > 0 && l.due < now) rows.add(mapOf("text", "Udhaar for order " + l.order_no, "date", "Due on " + date(l.due, "dd MMM yyyy"),
                    "value", l.outstanding, "payment_type", "Udhaar", "info_text", days(now - l.due) + " day(s) overdue"));
        }
        if (rows.isEmpty()) return fail("You have no overdue amount");
        return ok("Overdue details", "overdue_details", rows, "total_payment", mapOf("text", "Total overdue", "value", overdue(a)));
    }

    Map<String, Object> blocked() {
        return mapOf("status", 3, "message", "Account blocked", "main_message", "Your account has been blocked", "sub_message",
                "Please call our customer care to unblock it", "cc_care", settings.call_centre);
    }

    // ---------------------------------------------------------------- orders and payment

    Object generateOrder(Req q) {
        Account a = verified();
        if (a.blocked) return fail("Your account has been blocked. Please call " + settings.call_centre);
        if (a.cart.isEmpty()) return fail("Your cart is empty");
        Map<Long, Integer> sent = new LinkedHashMap<>();
        if (q.body != null && q.body.isJsonObject() && q.body.getAsJsonObject().has("productList")) {
            for (JsonElement e : q.body.getAsJsonObject().getAsJsonArray("productList")) {
                sent.put(e.getAsJsonObject().get("productId").getAsLong(), e.getAsJsonObject().get("quantity").getAsInt());
            }
        }
        if (!sent.equals(a.cart)) return fail("Your cart has changed. Please review your cart and try again.");
        for (Map.Entry<Long, Integer> e : a.cart.entrySet()) {
            Product p = products.get(e.getKey());
            if (p.stock < e.getValue()) return fail(p.name + " has only " + p.stock + " carton(s) in stock");
        }
        if (cartAmount(a) < settings.minimum_order_value) return fail("Minimum order value is " + rupees(settings.minimum_order_value));
        Order o = newOrder(a, System.currentTimeMillis(), cartLines(a));
        o.overdue = overdue(a);
        o.total = o.cart_amount + o.overdue;
        if (Math.abs(o.total - dbl(q.get("totalAmount"), 0)) >= 1) return fail("Order amount does not match your cart. Please refresh your cart.");
        o.status = "pending";
        o.address = lines(address(a, String.valueOf(a.selected_address)));
        orders.add(o);
        List<Object> details = new ArrayList<>();
        for (Line l : o.lines) {
            Product p = products.get(l.product_id);
            details.add(mapOf("productMasterID", p.id, "productCode", p.code, "productName", p.name, "master_carton_quantity", p.pack, "headerProductDetail", p.header,
                    "productDetails", p.details, "dealerPrice", l.price, "mrpPrice", p.mrp, "attributes", new ArrayList<>(), "discount", 0, "popularity", 0,
                    "quantity", l.qty, "brand_name", brands.get(p.brand_id).name, "parent_category", top(p).name,
                    "images", mapOf("thumbnail_url", img(p.images.get(0) + "_thumb"), "image_url", img(p.images.get(0)))));
        }
        List<String> allowed = new ArrayList<>(Arrays.asList("netbanking", "cod"));
        if (a.jbcn_balance > 0) allowed.add("jbcn");
        if (creditAvailable(a) > 0) allowed.add("religare");
        return ok("Order created", "order_number", o.number, "order_id", String.valueOf(o.id), "hdfc_ref_no", "REF" + o.id, "total_amount", o.total,
                "payment_gateway", "ccavenue", "paymentTransactionId", "PT" + o.id, "charge_transaction_ids", "", "order_date", date(o.time, "dd MMM yyyy hh:mm a"),
                "product_details", details, "allowed_payment_types", allowed, "payment_text", mapOf("netbanking", "Pay online with net banking or card",
                        "religare", "Pay later with Udhaar", "cod", "Pay cash on delivery", "jbcn", "Use your JBCN wallet balance"));
    }

    Object paymentOptions() {
        Account a = verified();
        double credit = creditAvailable(a);
        List<Object> opts = Arrays.<Object>asList(option("Net Banking / Card", "netbanking", true, "ccavenue", 1, 1e7, "", "Pay online"),
                option("Cash on Delivery", "cod", true, "", 0, 50000, "", "Cash on delivery up to " + rupees(50000)),
                option("JBCN Wallet", "jbcn", a.jbcn_balance > 0, "", 1, a.jbcn_balance, "Your JBCN wallet is empty", "Wallet balance " + rupees(a.jbcn_balance)),
                option("Udhaar", "religare", credit > 0, "", 1, credit, a.religare.status == 2 ? "No Udhaar limit left" : "Apply for Udhaar to pay later",
                        "Available limit " + rupees(credit)));
        List<String> info = new ArrayList<>();
        if (overdue(a) > 0) info.add("Your Udhaar overdue of " + rupees(overdue(a)) + " is added to the amount to pay");
        return ok("Payment options", "overdue_info", info, "payment_options", Collections.singletonList(mapOf("group_name", "jbl", "options", opts)));
    }

    Map<String, Object> option(String name, String type, boolean available, String thirdParty, double min, double max, String unavailable, String limit) {
        return mapOf("payment_mode", name, "type", type, "is_available", available ? 1 : 0, "unavailable_message", unavailable, "third_party", thirdParty,
                "min_cap", min, "max_cap", max, "is_mandatory", 0, "default_message", "Enter amount", "min_message", "Minimum " + rupees(min),
                "max_message", "Maximum " + rupees(max), "limit_text", limit, "confirm_message", "### will be paid with " + name + ". Do you agree?",
                "success_message", "Paid with " + name, "popup_message", name + ": " + limit, "popup_image", img("pay_" + type), "is_blur", available ? 0 : 1);
    }

    /** Records the payment split of a generated order: it must add up to the order total within the limits of each way to pay. */
    Object updateOrder(Req q) {
        Account a = verified();
        Order o = null;
        for (Order x : orders) if (x.member_id == a.member_id && String.valueOf(x.id).equals(q.get("order_id"))) o = x;
        if (o == null) return fail("Order not found");
        if (!"pending".equals(o.status)) return fail("Order " + o.number + " is already paid");
        double sum = 0;
        for (String k : Arrays.asList("netbanking", "cod", "jbcn", "religare")) {
            if (dbl(q.get(k), 0) < 0) return fail("Invalid " + k + " amount");
            sum += dbl(q.get(k), 0);
        }
        if (sum > o.total || o.total - sum >= 1) return fail("Paid amount " + rupees(sum) + " does not match the order total " + rupees(o.total));
        if (dbl(q.get("cod"), 0) > 50000) return fail("Cash on delivery is limited to " + rupees(50000));
        if (dbl(q.get("jbcn"), 0) > a.jbcn_balance) return fail("Not enough balance in your JBCN wallet");
        if (dbl(q.get("religare"), 0) > creditAvailable(a)) return fail("Not enough Udhaar limit");
        for (Line l : o.lines) if (products.get(l.product_id).stock < l.qty) return fail(products.get(l.product_id).name + " went out of stock");
        for (String k : Arrays.asList("netbanking", "cod", "jbcn", "religare")) if (dbl(q.get(k), 0) > 0) o.paid.put(k, dbl(q.get(k), 0));
        o.reference = q.get("reference_id");
        o.status = "placed";
        o.time = System.currentTimeMillis();
        a.jbcn_balance -= dbl(q.get("jbcn"), 0);
        if (o.overdue > 0) for (Loan l : a.loans) if (l.due < o.time) l.outstanding = 0;
        a.cart.clear();
        placed(a, o, true);
        return ok("Payment received for order " + o.number);
    }

    /** Books a paid order: stock, a notification and, for the Udhaar part, a 30-day loan. */
    void placed(Account a, Order o, boolean fresh) {
        if (fresh) {
            for (Line l : o.lines) products.get(l.product_id).stock -= l.qty;
            note(a, "Your order " + o.number + " of " + rupees(o.total) + " has been placed.", "7");
        } else {
            orders.add(o);
        }
        if (nonNull(o.paid.get("religare")) > 0) {
            Loan l = new Loan();
            l.order_no = o.number;
            l.account_no = "LN" + o.id;
            l.time = o.time;
            l.due = o.time + 30 * DAY;
            l.amount = l.outstanding = o.paid.get("religare");
            a.loans.add(l);
        }
    }

    Object orderHistory(Req q) {
        TreeMap<String, List<Order>> months = byMonth(verified());
        String active = months.containsKey(nonNull(q.get("activeMonthCode"))) ? q.get("activeMonthCode") : months.isEmpty() ? null : months.lastKey();
        List<Object> monthList = new ArrayList<>(), list = new ArrayList<>();
        for (String k : months.keySet()) monthList.add(mapOf("monthCode", k, "monthText", reformat(k, "yyyy-MM", "MMM yyyy")));
        if (active != null) {
            for (Order o : months.get(active)) list.add(0, mapOf("orderId", o.number, "totalAmount", rupees(o.total), "orderDay", date(o.time, "dd MMM, EEE"),
                    "orderTime", date(o.time, "hh:mm a"), "invoiceAvailable", true));
        }
        return ok("Order history", "activeMonthCode", active, "invoiceType", 1, "months", monthList, "orders", list);
    }

    Object orderDetail(Req q) {
        Order o = order(verified(), q.get("orderId"));
        List<Object> items = new ArrayList<>(), paid = new ArrayList<>();
        for (Line l : o.lines) {
            Product p = products.get(l.product_id);
            items.add(mapOf("productId", String.valueOf(p.id), "productName", p.name, "thumbnailUrl", img(p.images.get(0) + "_thumb"), "packOf", String.valueOf(p.pack),
                    "totalPiecesText", l.qty * p.pack + " pcs (" + l.qty + " carton(s))", "totalPriceText", rupees(l.price * l.qty), "reconciledText", "",
                    "reconciledCalculation", "", "trackOrder", o.product_status == 2 ? 1 : 0, "productStatus", o.product_status, "invoiceId", "INV" + o.id));
        }
        for (Map.Entry<String, Double> e : o.paid.entrySet()) paid.add(mapOf("label", payLabel(e.getKey()), "value", rupees(e.getValue())));
        return ok("Order details", "orderId", o.number, "orderDate", date(o.time, "dd MMM yyyy, hh:mm a"), "contactUsEmail", settings.retail_email,
                "contactUsText", "For help with this order call <b>" + settings.call_centre + "</b>", "shippingDetails", o.address, "paymentSummaryText", paid,
                "totalAndShippingText", Arrays.asList(mapOf("label", "Order total", "value", rupees(o.cart_amount)), mapOf("label", "Overdue paid", "value", rupees(o.overdue)),
                        mapOf("label", "Shipping", "value", "Free"), mapOf("label", "Total paid", "value", rupees(o.total))), "orderedProducts", items);
    }

    Object orderGroups(Req q) {
        TreeMap<String, List<Order>> months = byMonth(verified());
        String active = months.containsKey(nonNull(q.get("group_no"))) ? q.get("group_no") : months.isEmpty() ? "" : months.lastKey();
        List<Object> groups = new ArrayList<>(), list = new ArrayList<>();
        for (Map.Entry<String, List<Order>> e : months.entrySet()) groups.add(mapOf("group_number", e.getKey(), "total_orders", e.getValue().size()));
        for (Order o : months.containsKey(active) ? months.get(active) : new ArrayList<Order>()) {
            list.add(mapOf("Order_id", String.valueOf(o.id), "Order_no", o.number, "total_amt", o.total, "OrderDate", o.time, "No_Product", o.lines.size(),
                    "invoices", Collections.singletonList(mapOf("invoice_number", "INV" + o.id, "download_link", baseUrl + settings.invoice_bucket + "/INV_" + o.number + ".pdf"))));
        }
        return ok("Orders", "bucket_name", settings.invoice_bucket, "active_group", active, "Groups", groups, "MyOrders", list);
    }

    Object orderDetailOld(Req q) {
        Order o = order(verified(), valid(q.get("order_id")) ? q.get("order_id") : q.get("orderId"));
        List<Object> items = new ArrayList<>(), used = new ArrayList<>();
        for (Line l : o.lines) {
            Product p = products.get(l.product_id);
            items.add(mapOf("dealer_price", l.price, "product_id", p.id, "product_name", p.name, "mrp", p.mrp, "product_desc", p.code, "thumbnail_url",
                    img(p.images.get(0) + "_thumb"), "status", o.product_status, "track_order", o.product_status == 2 ? "1" : "0", "quantity", l.qty,
                    "dealer_price_pcs", l.price / p.pack, "total_pcs", l.qty * p.pack, "total_price", l.price * l.qty, "total_processed", l.qty, "packof", p.pack,
                    "expected", expected(p), "is_rts", 0, "invoice_id", "INV" + o.id, "isJBLive", p.jblive, "estimate_group", expected(p)));
        }
        for (Map.Entry<String, Double> e : o.paid.entrySet()) used.add(mapOf("key", e.getKey(), "value", e.getValue(), "label", payLabel(e.getKey())));
        return ok("Order details", "order_id", o.id, "order_no", o.number, "order_date", o.time, "total_amt", o.total, "prepaid_amt", nonNull(o.paid.get("netbanking")),
                "cod_amt", nonNull(o.paid.get("cod")), "pod_amt", 0, "shipping_charges", 0, "religarecredit", nonNull(o.paid.get("religare")), "is_cancelled",
                o.product_status == -1 ? 1 : 0, "shipping_details", o.address, "MyOrderedProducts", items, "ContactUs", settings.call_centre,
                "contactEmail", settings.retail_email, "overdue_label", "Overdue paid", "overdue_amount", o.overdue, "dynamic_payment_text", used);
    }

    Object fleet(Req q) {
        Order o = order(verified(), valid(q.get("invoice_id")) ? q.get("invoice_id").replaceFirst("^INV", "") : q.get("order_id"));
        if (o.product_status != 2) return fail("Order " + o.number + " is not on its way");
        List<Object> points = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (int i = 0; i < 4; i++) points.add(mapOf("fleet_lat", 19.0 + 0.02 * i, "fleet_long", 72.84 + 0.01 * i, "fleet_timestamp", now - (3 - i) * 20 * MIN));
        return ok("Fleet location", "fleet_details", mapOf("fe_name", "Delivery executive", "fe_mobile", "9000000001", "vehicle_no", "MH02AB" + o.id % 10000),
                "fleet_locations", points);
    }

    Object invoices(Req q) {
        Account a = verified();
        String from = nonNull(q.get("fromMonth")), to = nonNull(q.get("toMonth")), kind = "2".equals(q.get("invoiceType")) ? "RCPT_" : "INV_";
        if (!from.matches("\\d{4}-\\d{2}") || !to.matches("\\d{4}-\\d{2}")) return fail("Please choose the From and To months");
        if (from.compareTo(to) > 0) return fail("From month must not be after To month");
        List<Object> list = new ArrayList<>();
        for (Order o : myOrders(a)) {
            String k = date(o.time, "yyyy-MM");
            if (k.compareTo(from) >= 0 && k.compareTo(to) <= 0) list.add(mapOf("orderText", "Order " + o.number, "fileName", kind + o.number + ".pdf",
                    "invoiceText", (kind.equals("INV_") ? "Invoice INV" : "Receipt INV") + o.id, "invoiceDate", date(o.time, "dd MMM yyyy")));
        }
        if (list.isEmpty()) return fail("No invoices between " + reformat(from, "yyyy-MM", "MMM yyyy") + " and " + reformat(to, "yyyy-MM", "MMM yyyy"));
        return ok("Invoices", "bucketName", settings.invoice_bucket, "invoices", list);
    }

    /** The PDF for a key of the invoice bucket not uploaded there (INV_ or RCPT_ + order number + .pdf), or null. */
    synchronized byte[] invoicePdf(String bucket, String key) {
        if (!settings.invoice_bucket.equals(bucket) || !key.matches("(INV|RCPT)_.+\\.pdf")) return null;
        for (Order o : orders) {
            if (!key.equals(key.substring(0, key.indexOf('_') + 1) + o.number + ".pdf") || "pending".equals(o.status)) continue;
            List<String> text = new ArrayList<>();
            text.add((key.startsWith("RCPT") ? "Payment receipt INV" : "Tax invoice INV") + o.id);
            text.add("Order No: " + o.number + "    Date: " + date(o.time, "dd MMM yyyy"));
            text.add("Billed to: " + byId(String.valueOf(o.member_id)).company + ", " + o.address.replace('\n', ' '));
            for (Line l : o.lines) text.add(l.qty + " x " + products.get(l.product_id).name + " @ " + rupees(l.price) + " = " + rupees(l.qty * l.price));
            if (o.overdue > 0) text.add("Udhaar overdue paid: " + rupees(o.overdue));
            text.add("Amount: " + rupees(o.total));
            for (Map.Entry<String, Double> e : o.paid.entrySet()) text.add("  " + payLabel(e.getKey()) + ": " + rupees(e.getValue()));
            return Blobs.pdf(text);
        }
        return null;
    }

    // ---------------------------------------------------------------- addresses

    Object checkPincode(Req q) {
        Pincode p = findPin(q.get("pincode"));
        if (p == null) return fail("Sorry, we do not deliver to pincode " + nonNull(q.get("pincode")) + " yet");
        return ok("Pincode found", "pincode_id", p.pincode_id, "state_name", p.state, "state_id", p.state_id, "city_id", p.city_id, "city_name", p.city,
                "country_id", 1, "country_name", "India");
    }

    Object addressList() {
        Account a = me();
        List<Object> list = new ArrayList<>();
        for (Addr d : a.addresses) {
            Pincode p = pin(d.pincode);
            list.add(mapOf("title", d.title, "address_id", d.id, "is_selected", d.id == a.selected_address ? 1 : 0, "for_delivery", 1, "edit_allowed", d.edit_allowed,
                    "display_address", lines(d), "add_line1", d.line1, "add_line2", d.line2, "add_line3", d.line3, "state_id", String.valueOf(p.state_id),
                    "state_name", p.state, "city_id", String.valueOf(p.city_id), "city_name", p.city, "pincode_id", String.valueOf(p.pincode_id),
                    "pincode", d.pincode, "country_id", "1", "country_name", "India"));
        }
        return ok("Addresses", "AddressList", list);
    }

    Object saveAddress(Req q, Addr d) {
        Account a = me();
        if (d != null && d.edit_allowed == 0) return fail("The business address can only be changed by our support team");
        if (!valid(q.get("add_line1")) || !valid(q.get("add_line2"))) return fail("Please enter the first two address lines");
        Pincode p = findPin(q.get("pincode"));
        if (p == null) return fail("Sorry, we do not deliver to pincode " + nonNull(q.get("pincode")) + " yet");
        if (valid(q.get("city_id")) && lng(q.get("city_id"), 0) != p.city_id) return fail("City does not match the pincode");
        if (d == null) {
            d = addr("Delivery Address " + a.addresses.size(), "", "", "", "");
            a.addresses.add(d);
        }
        d.line1 = q.get("add_line1");
        d.line2 = q.get("add_line2");
        d.line3 = nonNull(q.get("add_line3"));
        d.pincode = p.pincode;
        return ok("Address saved", "address_id", d.id);
    }

    Object deleteAddress(Req q) {
        Account a = me();
        Addr d = address(a, q.get("address_id"));
        if (d.edit_allowed == 0) return fail("The business address cannot be deleted");
        if (d.id == a.selected_address) return fail("This is your delivery address. Choose another one before deleting it.");
        a.addresses.remove(d);
        return ok("Address deleted");
    }

    /** Status 2 asks to confirm a change to another city while the cart holds products (the confirmation empties the cart). */
    Object changeAddress(Req q, boolean confirmed) {
        Account a = me();
        Addr d = address(a, q.get("address_id"));
        Pincode now = pin(a.cart.isEmpty() ? address(a, String.valueOf(a.selected_address)).pincode : a.cart_pincode), next = pin(d.pincode);
        if (now.city_id != next.city_id && !a.cart.isEmpty()) {
            if (!confirmed) return mapOf("status", 2, "message", "Products in your cart are reserved for " + now.city + ". Delivering to " + next.city
                    + " will empty your cart. Do you want to continue?");
            a.cart.clear();
        }
        a.selected_address = d.id;
        return ok("Delivery address changed");
    }

    Object businessAddress() {
        Account a = me();
        Pincode p = pin(a.business.pincode);
        return ok("Address", "name", name(a), "email", a.email, "mobileno", lng(a.mobile, 0), "address", lines(a.business), "country_id", 1, "state", p.state,
                "state_id", p.state_id, "city_id", p.city_id, "city", p.city, "pincode", lng(p.pincode, 0), "pincode_id", p.pincode_id, "country_name", "India");
    }

    // ---------------------------------------------------------------- login and sign-up

    Object login(Req q) {
        String mobile = nonNull(q.get("mobileno")).trim();
        if (!MOBILE.matcher(mobile).matches()) return fail("Please enter a valid 10 digit mobile number");
        Account a;
        try {
            a = account(mobile);
        } catch (IllegalArgumentException e) {
            return fail("This mobile number is not registered with us");
        }
        if (!a.password_md5.equalsIgnoreCase(nonNull(q.get("pwd")))) return fail("Invalid mobile number or password");
        if ("LO".equals(a.rat_status)) return fail("Your mobile number is not verified yet. Please sign up again.");
        if (valid(q.get("device_token"))) a.device_token = q.get("device_token");
        Pincode p = pin(a.business.pincode);
        Religare g = a.religare;
        return ok("Login successful", "MemberId", String.valueOf(a.member_id), "ApiKey", a.api_key, "RetailerTypeID", String.valueOf(a.retailer_type),
                "retailer_type", master("retailer_type", a.retailer_type), "notification_count", unread(a), "city_name", p.city, "state_name", p.state,
                "MemberName", name(a), "Email", a.email, "rtaStatus", a.rat_status, "user_type", a.user_type, "warehouse_available", a.warehouse_available,
                "retailer_religare_status", g.status, "pre_approved_amount", g.pre_approved,
                "pre_approved_text", g.status == -1 ? "You are pre-approved for Udhaar of " + rupees(g.pre_approved) : "",
                "retailer_religare_amount", creditAvailable(a), "payment_status", overdue(a) > 0 ? 5 : 0,
                "payment_text", overdue(a) > 0 ? "Udhaar overdue " + rupees(overdue(a)) : "", "overdue_amount", overdue(a), "warning_amount", 0);
    }

    Object forgotPassword(Req q) {
        Account a;
        try {
            a = account(nonNull(q.get("mobileno")).trim());
        } catch (IllegalArgumentException e) {
            return fail("This mobile number is not registered with us");
        }
        if ("LO".equals(a.rat_status)) return fail("This mobile number is not registered with us");
        String temp = "Shop" + (1000 + random.nextInt(9000));
        a.password_md5 = md5(temp);
        text(a.mobile, "Your new password is " + temp + ". Please change it after you log in.", null);
        return ok("A new password has been sent to your registered mobile number", "mobileno", lng(a.mobile, 0));
    }

    Object changePassword(Req q) {
        Account a = me();
        String next = nonNull(q.get("new_password")).toLowerCase(Locale.US);
        if (!a.password_md5.equalsIgnoreCase(nonNull(q.get("old_password")))) return fail("Your old password is incorrect");
        if (!next.matches("[0-9a-f]{32}")) return fail("Please enter a new password");
        if (next.equals(a.password_md5)) return fail("The new password must differ from the old one");
        a.password_md5 = next;
        return ok("Your password has been changed");
    }

    Object city(Req q) {
        Pincode p = findPin(q.get("pincode"));
        if (p == null) return fail("We do not serve pincode " + nonNull(q.get("pincode")) + " yet");
        return ok("City found", "CityName", p.city, "CityId", p.city_id, "StateName", p.state, "StateId", p.state_id);
    }

    Map<String, Object> verifyEmail(Req q) {
        String email = nonNull(q.get("email")).trim();
        if (!EMAIL.matcher(email).matches()) return fail("Please enter a valid email address");
        for (Account x : accounts) {
            if (x.email.equalsIgnoreCase(email) && !"LO".equals(x.rat_status) && x != cur) return fail("This email address is already registered");
        }
        return ok("Email address is valid");
    }

    /** Step 1 creates the account (RTA status LO until the mobile is verified in step 5); an unfinished sign-up of the same mobile is replaced. */
    Object signUp(Req q) {
        String mobile = nonNull(q.get("mobileno")).trim();
        if (!MOBILE.matcher(mobile).matches()) return fail("Please enter a valid 10 digit mobile number");
        for (String k : Arrays.asList("first_name", "last_name", "companyname", "password", "email", "retailer_type", "company_firm_type")) {
            if (!valid(q.get(k))) return fail("Please fill in " + k.replace('_', ' '));
        }
        Account old = null;
        for (Account x : accounts) {
            if (x.mobile.equals(mobile) && !"LO".equals(x.rat_status)) return fail("This mobile number is already registered. Please login.");
            if (x.mobile.equals(mobile)) old = x;
        }
        Map<String, Object> emailCheck = verifyEmail(q);
        if (!Integer.valueOf(1).equals(emailCheck.get("status"))) return emailCheck;
        Pincode bp = findPin(q.get("businesspincode")), pp = findPin(q.get("personalpincode"));
        if (bp == null) return fail("We do not serve business pincode " + nonNull(q.get("businesspincode")) + " yet");
        if (pp == null) return fail("Invalid personal address pincode " + nonNull(q.get("personalpincode")));
        if (master("retailer_type", (int) lng(q.get("retailer_type"), -1)) == null || master("firm_type", (int) lng(q.get("company_firm_type"), -1)) == null) {
            return fail("Please choose your retailer category and firm type");
        }
        accounts.remove(old);
        Account a = new Account();
        a.member_id = nextMember++;
        a.api_key = Long.toHexString(random.nextLong() | 1L << 62);
        a.mobile = mobile;
        a.password_md5 = q.get("password").toLowerCase(Locale.US);
        a.first_name = q.get("first_name");
        a.middle_name = nonNull(q.get("middle_name"));
        a.last_name = q.get("last_name");
        a.company = q.get("companyname");
        a.gender = q.get("gender");
        a.dob = q.get("dob");
        a.email = q.get("email").trim();
        a.pan = nonNull(q.get("panno")).toUpperCase(Locale.US);
        a.aadhaar = nonNull(q.get("aadharno"));
        a.retailer_type = (int) lng(q.get("retailer_type"), 0);
        a.firm_type = (int) lng(q.get("company_firm_type"), 0);
        a.rat_status = "LO";
        a.referral_used = q.get("referral_code");
        a.warehouse_available = bp.warehouse;
        a.business = addr("Business Address", q.get("business_address_line1"), q.get("business_address_line2"), q.get("business_address_line3"), bp.pincode);
        a.business.edit_allowed = 0;
        a.personal = addr("Residence", q.get("personal_address_line1"), q.get("personal_address_line2"), q.get("personal_address_line3"), pp.pincode);
        a.addresses.add(a.business);
        a.selected_address = a.business.id;
        a.profile_updated = System.currentTimeMillis();
        note(a, "Welcome " + a.first_name + "! Upload your documents to go live.", "5");
        accounts.add(a);
        return ok("Sign-up step 1 saved", "MemberId", a.member_id, "first_step", 1, "ApiKey", a.api_key);
    }

    Object personalDetails(Req q) {
        Account a = me();
        Pincode p = findPin(q.get("pincode"));
        if (!valid(q.get("father_first_name"))) return fail("Please enter your father's name");
        if (!valid(q.get("residential_address_line1"))) return fail("Please enter your residential address");
        if (p == null) return fail("Invalid pincode " + nonNull(q.get("pincode")));
        a.father_first_name = q.get("father_first_name");
        a.father_last_name = q.get("father_last_name");
        a.personal = addr("Residence", q.get("residential_address_line1"), q.get("residential_address_line2"), q.get("residential_address_line3"), p.pincode);
        a.profile_updated = System.currentTimeMillis();
        return ok("Residential address saved");
    }

    Object addressDocument(Req q) {
        Account a = me();
        String t1 = q.get("addressdoc_image_token1"), t2 = q.get("addressdoc_image_token2");
        if (!valid(q.get("addressdoc_type_name")) || !s3.exists(null, t1)) return fail("Please upload the address document");
        return ok("Address document saved", "AddresDocumentResult", mapOf("status", 1, "message", "Address document saved", "AddresDocument",
                mapOf("MemberId", a.member_id, "MobileNo", lng(a.mobile, 0), "addressdoc_type_name", q.get("addressdoc_type_name"), "addressdoc_type_value",
                        q.get("addressdoc_type_value"), "addressdoc_imageurl1", baseUrl + settings.docs_bucket + "/" + t1,
                        "addressdoc_imageurl2", valid(t2) ? baseUrl + settings.docs_bucket + "/" + t2 : "", "second_step", 1)));
    }

    /** The account a sign-up OTP is for: the caller's, else the unfinished sign-up with that mobile. */
    Account signingUp(Req q) {
        String mobile = nonNull(q.get("mobileno")).trim();
        Account a = caller();
        if (a == null) for (Account x : accounts) if (x.mobile.equals(mobile) && "LO".equals(x.rat_status)) a = x;
        if (a == null) throw new Fail("Please complete the sign-up form first");
        if (!a.mobile.equals(mobile)) throw new Fail("This mobile number does not match your sign-up");
        if (!"LO".equals(a.rat_status)) throw new Fail("Your mobile number is already verified");
        return a;
    }

    Object sendSignUpOtp(Req q) {
        return sendOtp(signingUp(q), "signup", "to verify your mobile number");
    }

    Object verifySignUpOtp(Req q) {
        Account a = signingUp(q);
        checkOtp(a, "signup", q.get("otpno"));
        a.rat_status = "UV";
        return ok("Mobile number verified", "MemberId", String.valueOf(a.member_id), "MemberName", name(a), "Email", a.email, "rtaStatus", a.rat_status,
                "warehouse_available", a.warehouse_available, "notification_count", unread(a));
    }

    Object documentTypes() {
        Account a = me();
        List<Object> docs = new ArrayList<>();
        for (JsonObject d : retailerDocs) docs.add(merge(d, "has_uploaded", a.docs.contains(d.get("doc_type_id").getAsInt()) ? 1 : 0));
        return ok("Documents", "retailer_docs", docs, "bucket_name", settings.docs_bucket, "shopimage_array", mapOf("bucket_name", settings.docs_bucket,
                "display_shop_image", a.shop_image ? 0 : 1), "registration_message_text", "Upload any one document and a photo of your shop to go live");
    }

    /** Sign-up step 3: one business document, its images already uploaded to the documents bucket. */
    Object uploadDocument(Req q) {
        Account a = me();
        JsonObject doc = null;
        for (JsonObject d : retailerDocs) if (String.valueOf(d.get("doc_type_id").getAsInt()).equals(q.get("document_type_id"))) doc = d;
        if (doc == null) return fail("Unknown document type");
        if (a.docs.contains(doc.get("doc_type_id").getAsInt())) return fail(doc.get("error_message").getAsString());
        if (!valid(q.get("document_type_value"))) return fail("Please enter the " + doc.get("placeholder_text").getAsString());
        if (!valid(q.get("document_image_token1"))) return fail("Please upload the document image");
        for (String k : Arrays.asList("document_image_token1", "document_image_token2")) {
            if (valid(q.get(k)) && !s3.exists(settings.docs_bucket, q.get(k))) return fail("The document image did not reach us. Please upload it again.");
        }
        if (doc.get("has_expiry").getAsInt() == 1) {
            try {
                if (new SimpleDateFormat("dd-MM-yyyy", Locale.US).parse(nonNull(q.get("doc_expiry_date"))).getTime() < System.currentTimeMillis()) {
                    return fail("This document has expired");
                }
            } catch (ParseException e) {
                return fail("Please enter the expiry date of the document");
            }
        }
        a.docs.add(doc.get("doc_type_id").getAsInt());
        if (valid(q.get("business_age"))) a.business_age = (int) lng(q.get("business_age"), 0);
        if ("UV".equals(a.rat_status)) a.rat_status = "P1";
        return ok(doc.get("doc_name").getAsString() + " uploaded. We will verify it shortly.", "token_name", q.get("document_image_token1"),
                "rtaStatus", a.rat_status, "warehouse_available", a.warehouse_available);
    }

    Object shopImage(Req q) {
        Account a = me();
        if (!s3.exists(settings.docs_bucket, q.get("shop_image_token1"))) return fail("The shop photo did not reach us. Please upload it again.");
        a.shop_image = true;
        if ("UV".equals(a.rat_status) && !a.docs.isEmpty()) a.rat_status = "P1";
        return ok("Shop photo uploaded", "rat_status", a.rat_status);
    }

    Object updateGstin(Req q) {
        Account a = me();
        String g = nonNull(q.get("gstin")).trim().toUpperCase(Locale.US);
        Pincode p = pin(a.business.pincode);
        if (!GSTIN.matcher(g).matches()) return fail("Please enter a valid 15 character GSTIN");
        if (!g.startsWith(p.state_tin)) return fail("GSTIN must start with " + p.state_tin + ", the code of " + p.state);
        if (valid(a.pan) && !g.substring(2, 12).equals(a.pan)) return fail("GSTIN does not match your PAN " + a.pan);
        a.gstin = g;
        a.profile_updated = System.currentTimeMillis();
        return ok("Your GSTIN has been updated");
    }

    Object fosPincode(Req q) {
        Account a = me();
        Pincode p = findPin(q.get("businesspincode"));
        if (!"fos".equalsIgnoreCase(a.user_type)) return fail("Only field sales users can change their pincode");
        if (p == null) return fail("We do not serve pincode " + nonNull(q.get("businesspincode")) + " yet");
        a.business.pincode = p.pincode;
        a.profile_updated = System.currentTimeMillis();
        return ok("Pincode changed to " + p.pincode + " (" + p.city + ")");
    }

    Object fosForm() {
        boolean fos = "fos".equalsIgnoreCase(me().user_type);
        return ok("FOS form", "fosResult", mapOf("status", fos ? 1 : 0, "message", fos ? "Visit recorded" : "Only field sales users can submit visits"));
    }

    Object referral() {
        String code = "REF" + me().member_id;
        List<Object> list = new ArrayList<>();
        int live = 0;
        for (Account x : accounts) {
            if (!code.equalsIgnoreCase(nonNull(x.referral_used))) continue;
            boolean vc = "VC".equals(x.rat_status);
            if (vc) live++;
            list.add(mapOf("referral_name", name(x), "credit_recieved", vc ? "100" : "0", "referral_comments", vc ? "Went live" : "Signed up"));
        }
        return ok("Referrals", "referral_code", code, "referral_count", String.valueOf(list.size()), "total_amount", String.valueOf(live * 100),
                "desc_message1", "Earn Rs. 100 for every retailer who goes live with your code", "desc_message2", "Credited to your JBCN wallet",
                "share_message", "Join me on the shop app and use my code " + code + " when you sign up.", "referral_Data", list);
    }

    // ---------------------------------------------------------------- notifications

    Object notifications() {
        Account a = caller();
        List<Note> sorted = new ArrayList<>(a == null ? publicNotes : a.notifications);
        sorted.sort((x, y) -> Long.compare(y.time, x.time));
        List<Object> out = new ArrayList<>();
        for (Note n : sorted) {
            out.add(mapOf("id", n.id, "type", n.type, "content", n.content, "image_url", n.image == null ? null : img(n.image), "created_date",
                    date(n.time, "yyyy-MM-dd HH:mm"), "destination_type", n.destination_type, "product_id", n.product_id, "category_id", n.category_id,
                    "brand_id", n.brand_id, "destination_type_url", n.url));
            if (a != null) n.read = true;
        }
        // an empty inbox is answered with status 0, on which the app clears the list it shows
        if (out.isEmpty()) return mapOf("status", 0, "message", "No notifications", "notification_list", out);
        return ok("Notifications", "notification_list", out);
    }

    Object deleteNotification(Req q) {
        Account a = me();
        String id = nonNull(q.get("notificationId"));
        if ("0".equals(id) && !a.notifications.isEmpty()) {
            a.notifications.clear();
            return ok("All notifications cleared");
        }
        for (Note n : a.notifications) {
            if (String.valueOf(n.id).equals(id)) {
                a.notifications.remove(n);
                return ok("Notification deleted");
            }
        }
        return fail("Notification not found");
    }

    void note(Account a, String text, String destinationType) {
        Note n = new Note();
        n.id = nextNote++;
        n.content = text;
        n.destination_type = destinationType;
        n.time = System.currentTimeMillis();
        a.notifications.add(n);
    }

    // ---------------------------------------------------------------- Udhaar credit

    /** apply=1 submits the application once the agreement OTP has been verified. */
    Object religareStatus(Req q) {
        Account a = verified();
        Religare g = a.religare;
        // A pre-approved retailer (-1) takes up the offer with one click; others apply after the OTP.
        if (g.status == -1 || "1".equals(q.get("apply")) && g.status == 0) {
            if (g.status == 0 && !g.otp_verified) return fail("Please verify the OTP sent to your mobile first");
            g.status = 1;
            g.application_id = "UDH-" + a.member_id + "-" + (1000 + random.nextInt(9000));
            note(a, "Your Udhaar application " + g.application_id + " has been received.", "2");
        }
        List<Object> loans = new ArrayList<>();
        long now = System.currentTimeMillis();
        for (Loan l : a.loans) {
            boolean late = l.outstanding > 0 && l.due < now;
            loans.add(mapOf("transaction_date", date(l.time, "dd MMM yyyy"), "order_date", date(l.time, "dd MMM yyyy"), "order_id", l.order_no,
                    "debit_amount", l.amount, "total_amt", l.amount, "overdue_text", late ? days(now - l.due) + " day(s) overdue" : "",
                    "repayment_date", date(l.due, "dd MMM yyyy"), "is_overdue", late ? 1 : 0, "no_of_overdue_day", late ? days(now - l.due) : 0,
                    "loan_status", l.outstanding > 0 ? "Open" : "Closed", "loan_account_number", l.account_no, "outstanding_amount", l.outstanding,
                    "overdue_charges", 0, "rto_amount", 0, "amount_replenished", l.amount - l.outstanding, "order_details", Collections.singletonList(
                            mapOf("order_id", l.order_no, "outstanding_amount", l.outstanding, "order_time", date(l.time, "dd MMM yyyy hh:mm a"),
                                    "order_close_time", l.outstanding > 0 ? "" : date(l.due, "dd MMM yyyy")))));
        }
        String[] messages = {"You are pre-approved for Udhaar", "Apply for Udhaar: buy now, pay in 30 days", "Your Udhaar application is being processed",
                "Your Udhaar account is active"};
        return ok(messages[Math.max(0, Math.min(3, g.status + 1))], "religare_status", g.status, "link", baseUrl + "docs/udhaar-agreement.html",
                "toll_free_number", settings.toll_free_number, "ReligareAccountDetails", mapOf("religare_application_id", g.application_id,
                        "approved_credit_amount", g.status == 2 ? g.approved : 0, "credit_amount", creditAvailable(a), "transaction", loans),
                "udhaar_application_status", g.status == 2 ? g.udhaar_plus : 0, "udhaar_plus_image_url", img("udhaar_plus"),
                "udhaar_plus_application_message_1", "Need a higher limit?", "udhaar_plus_application_message_2", "Apply for Udhaar Plus",
                "udhaar_transactions_message", "You have no Udhaar transactions yet", "rtgs_neft", settings.religare_rtgs,
                "cash_cheque", settings.religare_cash_cheque, "address_name", a.company, "address_location", lines(a.business));
    }

    Object agreementTime(Req q) {
        Account a = verified();
        if (!"1".equals(q.get("page_name")) && !"2".equals(q.get("page_name"))) return fail("Unknown page");
        a.religare.agreement_times.put(q.get("page_name"), System.currentTimeMillis());
        return ok("Recorded");
    }

    Object religareOtp() {
        Account a = verified();
        if (a.religare.status > 0) return fail("You have already applied for Udhaar");
        return sendOtp(a, "religare", "to accept the Udhaar agreement");
    }

    Object verifyReligareOtp(Req q) {
        Account a = verified();
        if (valid(q.get("mobileno")) && !a.mobile.equals(q.get("mobileno"))) return fail("Mobile number does not match");
        checkOtp(a, "religare", q.get("otpno"));
        a.religare.otp_verified = true;
        return ok("OTP verified");
    }

    /** request_type 1: document pickup for a submitted application; 2: cheque pickup for an active account. */
    Object serviceRequest(Req q) {
        Account a = verified();
        String type = nonNull(q.get("request_type"));
        if (!type.equals("1") && !type.equals("2")) return fail("Unknown request type");
        if (a.religare.status != Integer.parseInt(type)) return fail(type.equals("1") ? "Document pickup is only for submitted applications"
                : "Cheque pickup needs an active Udhaar account");
        a.religare.requests.add(type);
        return ok("Thank you! Our executive will visit " + a.company + ", " + lines(a.business).replace('\n', ' ') + " within 48 hours to collect the "
                + (type.equals("1") ? "documents" : "cheque") + ".");
    }

    Object udhaarPlus() {
        Account a = verified();
        if (a.religare.status != 2 || a.religare.udhaar_plus != 1) return fail("You cannot apply for Udhaar Plus now");
        a.religare.udhaar_plus = 0;
        return ok("Thank you! We have received your request for a higher Udhaar limit.");
    }

    Object enhancement() {
        Account a = verified();
        if (a.religare.status != 2 || a.religare.enhance_flag == 0) return fail("No limit enhancement is pending");
        a.religare.enhance_flag = 0;
        a.religare.approved = Math.round(a.religare.approved * 1.2);
        return ok("Your Udhaar limit is now " + rupees(a.religare.approved));
    }

    Object extension() {
        Account a = verified();
        if (a.religare.status != 2 || a.religare.renewal_popup == 0) return fail("No Udhaar renewal is due");
        a.religare.renewal_popup = 0;
        return ok("Your Udhaar limit has been extended by 12 months");
    }

    /** Udhaar loans by month and day, oldest month first. */
    Object statement() {
        Account a = verified();
        if (a.religare.status != 2) return fail("Your Udhaar account is not active");
        TreeMap<String, TreeMap<String, List<Object>>> months = new TreeMap<>();
        double open = 0;
        long next = Long.MAX_VALUE;
        for (Loan l : a.loans) {
            boolean done = l.outstanding == 0;
            open += l.outstanding;
            if (!done) next = Math.min(next, l.due);
            if (!months.containsKey(date(l.time, "yyyy-MM"))) months.put(date(l.time, "yyyy-MM"), new TreeMap<>());
            TreeMap<String, List<Object>> days = months.get(date(l.time, "yyyy-MM"));
            if (!days.containsKey(date(l.time, "dd MMM yyyy"))) days.put(date(l.time, "dd MMM yyyy"), new ArrayList<>());
            days.get(date(l.time, "dd MMM yyyy")).add(mapOf("order_id", l.order_no, "transaction_amount", money(l.amount), "religare_amt", money(l.amount),
                    "total_amt", money(l.amount), "transaction_time", date(l.time, "hh:mm a"), "is_completed", done ? "1" : "0",
                    "completed_time", done ? date(l.due, "dd MMM yyyy") : "", "order_time", date(l.time, "dd MMM yyyy hh:mm a"), "invoice_value", money(l.amount),
                    "view_status", done ? "2" : "1", "status_message", done ? "Repaid" : "Due on " + date(l.due, "dd MMM yyyy"),
                    "status_header_message", done ? "Paid" : "To pay", "transaction_status", done ? "2" : "1"));
        }
        List<Object> out = new ArrayList<>();
        for (Map.Entry<String, TreeMap<String, List<Object>>> e : months.entrySet()) {
            List<Object> days = new ArrayList<>();
            for (Map.Entry<String, List<Object>> d : e.getValue().entrySet()) days.add(mapOf("date", d.getKey(), "udhaar_orders", d.getValue()));
            out.add(mapOf("month_number", e.getKey().substring(5), "year_number", e.getKey().substring(0, 4), "month", reformat(e.getKey(), "yyyy-MM", "MMMM yyyy"),
                    "days", days));
        }
        return ok("Udhaar statement", "udhaar_due_amount", rupees(open), "udhaar_due_message", next == Long.MAX_VALUE ? "Nothing due" : "Due by "
                        + date(next, "dd MMM yyyy"), "udhaar_account_balance", rupees(creditAvailable(a)), "order_processed_message", "Order processed",
                "order_placed_message", "Order placed", "udhaar_statement_reverse", out);
    }

    Object repayments() {
        List<Object> rows = new ArrayList<>();
        double total = 0;
        long next = Long.MAX_VALUE;
        for (Loan l : verified().loans) {
            if (l.outstanding <= 0) continue;
            rows.add(mapOf("amount", money(l.outstanding), "order_id", l.order_no));
            total += l.outstanding;
            next = Math.min(next, l.due);
        }
        return ok("Repayments", "header_message", rows.isEmpty() ? "Nothing to repay" : "Amount to repay", "amount", money(total),
                "date", next == Long.MAX_VALUE ? "" : date(next, "dd MMM yyyy"), "view_flag", rows.isEmpty() ? 0 : 1, "udhaar_order_repayment_details", rows);
    }

    // ---------------------------------------------------------------- Suvidha card swipes

    Suvidha activeSuvidha() {
        Suvidha s = verified().suvidha;
        if (s.status != 4) throw new Fail("Suvidha is not active on your account");
        return s;
    }

    Object suvidhaStatus() {
        Account a = verified();
        Suvidha s = a.suvidha;
        return ok("Suvidha", "suvidha_status", s.status, "retailer_id", String.valueOf(a.member_id), "suvidha_id", s.suvidha_id, "justpay_bucket_name",
                settings.justpay_bucket, "justpay_rent_html", baseUrl + "docs/suvidha-rent.html", "intro_message", "Accept card payments at your shop",
                "image1_path", img("suvidha_1"), "image2_path", img("suvidha_2"), "image3_path", img("suvidha_3"), "popup_message",
                "Call us to get your card reader", "thankyou_message", "Thank you for applying for Suvidha", "username", s.username,
                "pin_no", s.pin_md5 == null ? "" : "****", "user_set_pin", s.pin_md5,
                "jpay_tiles_images", Arrays.asList(img("jpay_history"), img("jpay_bank"), img("jpay_contact")));
    }

    /** group_no "0": the months; a month (yyyy-MM) and day "0": its days ("today" last); a month and a day: that day's swipes. */
    Object swipeHistory(Req q) {
        Suvidha s = activeSuvidha();
        String group = nonNull(q.get("group_no")), day = nonNull(q.get("day")), today = date(System.currentTimeMillis(), "yyyy-MM-dd");
        if (group.equals("0") || group.isEmpty()) {
            TreeMap<String, Integer> months = new TreeMap<>();
            for (Swipe w : s.swipes) months.merge(date(w.time, "yyyy-MM"), 1, Integer::sum);
            List<Object> groups = new ArrayList<>();
            for (Map.Entry<String, Integer> e : months.entrySet()) groups.add(mapOf("group_number", e.getKey(), "total_transactions", e.getValue()));
            return months.isEmpty() ? fail("You have no card transactions yet") : ok("Months", "Groups", groups, "active_group", months.lastKey());
        }
        if (day.equals("0") || day.isEmpty()) {
            Set<Integer> numbers = new TreeSet<>();
            for (Swipe w : s.swipes) if (date(w.time, "yyyy-MM").equals(group) && !date(w.time, "yyyy-MM-dd").equals(today)) numbers.add(Integer.parseInt(date(w.time, "d")));
            List<String> days = new ArrayList<>();
            for (Integer n : numbers) days.add(String.valueOf(n));
            if (today.startsWith(group)) days.add("today");
            return ok("Days", "Days", days, "active_group", group);
        }
        List<Object> list = new ArrayList<>();
        double swiped = 0, receivable = 0;
        for (Swipe w : s.swipes) {
            if (day.equalsIgnoreCase("today") ? !date(w.time, "yyyy-MM-dd").equals(today) : !date(w.time, "yyyy-MM-d").equals(group + "-" + day)) continue;
            double fee = Math.round(w.amount) / 100.0, tax = Math.round(fee * 18) / 100.0, earned = w.void_status == 1 ? 0 : w.amount - fee - tax;
            list.add(mapOf("machine_code", "MPOS-" + s.suvidha_id, "card_type", w.credit ? "1" : "2", "card_number", w.card_number, "charged_percentage", "1.00%",
                    "transaction_amount", w.amount, "commission_amount", fee, "tax_amount", tax, "earned_amount", earned, "transaction_time", w.time,
                    "transaction_status", w.void_status == 1 ? 2 : 1, "transaction_type", w.void_status == 1 ? "Void" : "Sale"));
            swiped += w.void_status == 1 ? 0 : w.amount;
            receivable += earned;
        }
        return ok(list.isEmpty() ? "No transactions on this day" : "Transactions", "Transactions", list, "Swiped_amount", swiped,
                "Recieveable_amount", Math.round(receivable * 100) / 100.0, "active_group", group, "active_day", (int) lng(day, 0));
    }

    Object todaySwipes(Req q) {
        Suvidha s = activeSuvidha();
        if (valid(q.get("mobileno")) && !cur.mobile.equals(q.get("mobileno"))) return fail("Mobile number does not match");
        List<Object> list = new ArrayList<>();
        for (Swipe w : s.swipes) {
            if (!date(w.time, "yyyy-MM-dd").equals(date(System.currentTimeMillis(), "yyyy-MM-dd"))) continue;
            list.add(mapOf("retailer_id", cur.member_id, "retailer_mobileno", w.customer_mobile, "transaction_id", w.mpos_id, "transaction_time",
                    date(w.time, "hh:mm a"), "transaction_amount", (int) w.amount, "card_type", w.card_type, "card_number", w.card_number,
                    "void_status", w.void_status, "unique_reference_code", w.urc, "mpos_trans_id", w.mpos_id, "transaction_status", 2012)); // the reader's code for an approved sale; a void shows in void_status
        }
        return list.isEmpty() ? fail("No card transactions today") : ok("Today's transactions", "Swipe_data", list);
    }

    Object voidSwipe(Req q) {
        for (Swipe w : activeSuvidha().swipes) {
            if (!w.urc.equals(q.get("unique_reference_code")) && !w.mpos_id.equals(q.get("mpos_trans_id"))) continue;
            if (w.void_status == 1) return fail("This transaction is already void");
            if (!date(w.time, "yyyy-MM-dd").equals(date(System.currentTimeMillis(), "yyyy-MM-dd"))) return fail("Only today's transactions can be voided");
            w.void_status = 1;
            return ok("Transaction of " + rupees(w.amount) + " voided");
        }
        return fail("Transaction not found");
    }

    /** A card sale (action 0 records a failed one as void); transaction_data is the reader's JSON (amount, card_type, card_number). */
    Object insertSwipe(Req q) {
        Suvidha s = activeSuvidha();
        if (!valid(q.get("unique_reference_code")) || !valid(q.get("mpos_trans_id"))) return fail("Missing transaction reference");
        Swipe w = new Swipe();
        w.urc = q.get("unique_reference_code");
        w.mpos_id = q.get("mpos_trans_id");
        w.customer_mobile = nonNull(q.get("user_mobile"));
        w.time = System.currentTimeMillis();
        w.void_status = "0".equals(q.get("action")) ? 1 : 0;
        try {
            JsonObject data = gson.fromJson(nonNull(q.get("transaction_data")), JsonObject.class);
            if (data != null && data.has("amount")) w.amount = data.get("amount").getAsDouble();
            if (data != null && data.has("card_type")) w.card_type = data.get("card_type").getAsString();
            if (data != null && data.has("card_number")) w.card_number = data.get("card_number").getAsString();
        } catch (RuntimeException e) {
            return fail("Unreadable transaction data");
        }
        s.swipes.add(w);
        return ok("Transaction recorded");
    }

    Object bankDetails() {
        Account a = verified();
        Bank b = a.suvidha.bank;
        if (b == null) return fail("You have not added bank details yet");
        return ok("Bank details", "suvidha_status", a.suvidha.status, "retailer_id", a.member_id, "suvidha_id", lng(nonNull(a.suvidha.suvidha_id).replaceAll("\\D", ""), 0),
                "ifsc_code", b.ifsc_code, "bank_name", b.bank_name, "account_number", b.account_number, "branch_name", b.branch_name,
                "beneficiary_name", b.beneficiary_name);
    }

    Map<String, Object> saveBank(Req q, Account a) {
        Bank b = new Bank();
        b.ifsc_code = nonNull(q.get("IFSC_number")).trim().toUpperCase(Locale.US);
        b.account_number = nonNull(q.get("account_number")).trim();
        b.bank_name = q.get("bank_name");
        b.beneficiary_name = q.get("beneficiary_name");
        if (!IFSC.matcher(b.ifsc_code).matches()) return fail("Please enter a valid IFSC code");
        if (!b.account_number.matches("\\d{9,18}")) return fail("Please enter a valid account number");
        if (!valid(b.bank_name) || !valid(b.beneficiary_name)) return fail("Please enter the bank and beneficiary names");
        a.suvidha.bank = b;
        return ok("Bank details saved");
    }

    Object acceptSuvidhaAgreement() {
        Account a = verified();
        a.suvidha.status = Math.max(a.suvidha.status, 2);
        return ok("Agreement accepted", "prefill_flag", a.suvidha.bank == null ? 0 : 1);
    }

    Object validateSuvidhaOtp(Req q) {
        Account a = verified();
        checkOtp(a, "suvidha", q.get("otpno"));
        Map<String, Object> saved = saveBank(q, a);
        if (Integer.valueOf(1).equals(saved.get("status"))) a.suvidha.status = Math.max(a.suvidha.status, 3);
        return saved;
    }

    Object transactionId(Req q) {
        Suvidha s = activeSuvidha();
        if (s.pin_md5 == null || !s.pin_md5.equalsIgnoreCase(nonNull(q.get("user_pin")))) return fail("Incorrect MPIN");
        if (dbl(q.get("amount"), 0) <= 0) return fail("Please enter an amount");
        long n = nextSwipe++;
        return ok("Transaction id created", "unique_reference_code", "URC" + (100000 + n), "mpos_trans_id", "MP" + (500000 + n),
                "transaction_success_message", "Payment of " + rupees(dbl(q.get("amount"), 0)) + " received");
    }

    Object validateMpinOtp(Req q) {
        Account a = verified();
        try {
            checkOtp(a, "mpin", q.get("otpno"));
        } catch (Fail f) {
            f.body.put("otp_attempts", "1");
            throw f;
        }
        if (!nonNull(q.get("user_mpin_no")).matches("[0-9a-fA-F]{32}")) return fail("Please enter a 4 digit MPIN");
        a.suvidha.pin_md5 = q.get("user_mpin_no").toLowerCase(Locale.US);
        return ok("Your MPIN has been set", "otp_attempts", "0");
    }

    Object forgotPin() {
        Account a = verified();
        String pin = String.format(Locale.US, "%04d", random.nextInt(10000));
        a.suvidha.pin_md5 = md5(pin);
        text(a.mobile, "Your new Suvidha MPIN is " + pin + ". Do not share it with anyone.", null);
        return ok("A new MPIN has been sent to your registered mobile number");
    }

    // ---------------------------------------------------------------- OTP and SMS

    Map<String, Object> sendOtp(Account a, String purpose, String why) {
        String otp = String.format(Locale.US, "%04d", random.nextInt(10000));
        otps.put(purpose + ":" + a.mobile, otp);
        text(a.mobile, otp + " is your OTP " + why + ". It is valid for 10 minutes. Do not share it.", otp);
        return ok("OTP sent to " + a.mobile.substring(0, 2) + "XXXXXX" + a.mobile.substring(8));
    }

    void checkOtp(Account a, String purpose, String otp) {
        String expected = otps.get(purpose + ":" + a.mobile);
        if (expected == null) throw new Fail("Please request an OTP first");
        if (!expected.equals(nonNull(otp).trim())) throw new Fail("The OTP you entered is incorrect");
        otps.remove(purpose + ":" + a.mobile);
    }

    void text(String mobile, String body, String otp) {
        // Nothing is sent: only the newest message per mobile is kept, for lastSmsTo, where the
        // shop's server texts the phone.
        sms.put(mobile, new Sms(SMS_SENDER, body, otp));
    }

    // ---------------------------------------------------------------- helpers

    /** The caller's account, or null when anonymous or refused. */
    Account caller() {
        return denied ? null : cur;
    }

    Account me() {
        if (denied || (cur == null && !anonymous)) throw new Fail("Access Denied");
        if (cur == null) throw new Fail("Please login to continue");
        return cur;
    }

    Account verified() {
        if (!"VC".equals(me().rat_status)) throw new Fail("Your account is not verified yet");
        return cur;
    }

    Account byId(String id) {
        for (Account a : accounts) if (String.valueOf(a.member_id).equals(id)) return a;
        return null;
    }

    Addr address(Account a, String id) {
        for (Addr d : a.addresses) if (String.valueOf(d.id).equals(id)) return d;
        throw new Fail("Address not found");
    }

    Addr addr(String title, String line1, String line2, String line3, String pincode) {
        Addr d = new Addr();
        d.id = nextAddress++;
        d.title = title;
        d.line1 = nonNull(line1);
        d.line2 = nonNull(line2);
        d.line3 = nonNull(line3);
        d.pincode = pincode;
        return d;
    }

    Product product(String id) {
        Product p = products.get(lng(id, -1));
        if (p == null) throw new Fail("Product not found");
        return p;
    }

    Order order(Account a, String id) {
        for (Order o : myOrders(a)) if (o.number.equalsIgnoreCase(nonNull(id)) || String.valueOf(o.id).equals(id)) return o;
        throw new Fail("Order not found");
    }

    /** The account's paid orders, oldest first. */
    List<Order> myOrders(Account a) {
        List<Order> l = new ArrayList<>();
        for (Order o : orders) if (o.member_id == a.member_id && !"pending".equals(o.status)) l.add(o);
        l.sort(Comparator.comparingLong(o -> o.time));
        return l;
    }

    TreeMap<String, List<Order>> byMonth(Account a) {
        TreeMap<String, List<Order>> months = new TreeMap<>();
        for (Order o : myOrders(a)) months.computeIfAbsent(date(o.time, "yyyy-MM"), k -> new ArrayList<>()).add(o);
        return months;
    }

    Order newOrder(Account a, long time, List<Line> lines) {
        Order o = new Order();
        o.id = nextOrder++;
        o.number = "JB" + o.id;
        o.member_id = a.member_id;
        o.time = time;
        o.address = lines(a.business);
        for (Line l : lines) if (l.price == 0) l.price = products.get(l.product_id).dealer_price;
        o.lines.addAll(lines);
        double[] t = totals(lines);
        o.cart_amount = o.total = t[0] - t[1];
        return o;
    }

    List<Line> cartLines(Account a) {
        List<Line> lines = new ArrayList<>();
        for (Map.Entry<Long, Integer> e : a.cart.entrySet()) {
            Line l = new Line();
            l.product_id = e.getKey();
            l.qty = e.getValue();
            l.price = products.get(l.product_id).dealer_price;
            lines.add(l);
        }
        return lines;
    }

    /** {gross, volume-offer discount}: a "Volume Based" offer takes its percentage (or amount per carton) off once the quantity reaches its product_mass. */
    double[] totals(List<Line> lines) {
        double gross = 0, discount = 0;
        for (Line l : lines) {
            gross += l.price * l.qty;
            double best = 0;
            for (JsonObject o : products.get(l.product_id).offers) {
                JsonObject d = o.getAsJsonObject("offer_type_details");
                if (!"Volume Based".equals(o.get("offer_type").getAsString()) || l.qty < d.get("product_mass").getAsInt()) continue;
                double v = d.get("discount_value").getAsDouble();
                best = Math.max(best, "percentage".equals(d.get("discount_type").getAsString()) ? Math.round(l.price * l.qty * v / 100) : v * l.qty);
            }
            discount += best;
        }
        return new double[]{gross, discount};
    }

    double cartAmount(Account a) {
        double[] t = totals(cartLines(a));
        return t[0] - t[1];
    }

    double overdue(Account a) {
        double t = 0;
        for (Loan l : a.loans) if (l.due < System.currentTimeMillis()) t += l.outstanding;
        return t;
    }

    double creditAvailable(Account a) {
        double used = 0;
        for (Loan l : a.loans) used += l.outstanding;
        return a.religare.status != 2 ? 0 : Math.max(0, a.religare.approved - used);
    }

    double creditShown(Account a) {
        return a.religare.status == -1 ? a.religare.pre_approved : creditAvailable(a);
    }

    int unread(Account a) {
        int n = 0;
        if (a != null) for (Note x : a.notifications) if (!x.read) n++;
        return n;
    }

    Category top(Product p) {
        Category c = categories.get(p.category_id);
        while (c.parent != 0) c = categories.get(c.parent);
        return c;
    }

    boolean inCategory(Product p, long id) {
        for (Category c = categories.get(p.category_id); c != null; c = categories.get(c.parent)) if (c.id == id) return true;
        return false;
    }

    boolean hasStock(long categoryId) {
        for (Product p : products.values()) if (p.stock > 0 && inCategory(p, categoryId)) return true;
        return false;
    }

    /** Every word of the phrase occurs in the product's name, brand, categories or code. */
    boolean matches(Product p, String phrase) {
        String hay = (p.name + " " + brands.get(p.brand_id).name + " " + categories.get(p.category_id).name + " " + top(p).name + " " + p.code).toLowerCase(Locale.US);
        for (String w : phrase.toLowerCase(Locale.US).split("\\s+")) if (!hay.contains(w)) return false;
        return !phrase.trim().isEmpty();
    }

    boolean inFacet(Product p, String facet) {
        if (!valid(facet) || facet.equalsIgnoreCase("All Categories")) return true;
        for (Category c = categories.get(p.category_id); c != null; c = categories.get(c.parent)) if (c.name.equalsIgnoreCase(facet)) return true;
        return brands.get(p.brand_id).name.equalsIgnoreCase(facet);
    }

    /** sorting_order as the app sends it, e.g. "product_price.dealer_price,desc", "seller_product.created_date_time,desc", "product_price.dealer_margin,desc". */
    void sort(List<Product> list, String order) {
        if (!valid(order)) return;
        String field = order.replaceAll("^[^.]*\\.", "").replaceAll(",.*$", "");
        Comparator<Product> c = Comparator.comparingDouble(p -> field.equals("dealer_margin") ? (p.mrp - p.dealer_price) / p.mrp
                : field.equals("created_date_time") ? p.created : p.dealer_price);
        list.sort(order.toLowerCase(Locale.US).endsWith("desc") ? c.reversed() : c);
    }

    String expected(Product p) {
        return p.jblive == 1 ? "Delivery within 2-3 business days" : "Delivery within 7-10 business days";
    }

    List<Object> page(List<Object> all, Req q, int defaultSize) {
        int size = (int) Math.max(1, lng(q.get("records_to_show"), defaultSize)), from = (int) Math.max(0, (lng(q.get("page"), 1) - 1) * size);
        return from >= all.size() ? new ArrayList<>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    Object master(String list, int id) {
        for (JsonElement e : masters.getAsJsonArray(list)) if (e.getAsJsonObject().get("id").getAsInt() == id) return e.getAsJsonObject().get("name").getAsString();
        return null;
    }

    Pincode findPin(String code) {
        for (Pincode p : pincodes) if (p.pincode.equals(nonNull(code).trim())) return p;
        return null;
    }

    Pincode pin(String code) {
        Pincode p = findPin(code);
        if (p == null) {
            p = new Pincode();
            p.pincode = nonNull(code);
        }
        return p;
    }

    String lines(Addr d) {
        Pincode p = pin(d.pincode);
        StringBuilder b = new StringBuilder();
        for (String s : Arrays.asList(d.line1, d.line2, d.line3)) if (valid(s)) b.append(s).append(",\n");
        return b.append(p.city).append(" - ").append(d.pincode).append(",\n").append(p.state).toString();
    }

    String name(Account a) {
        return (a.first_name + " " + nonNull(a.last_name)).trim();
    }

    String payLabel(String key) {
        switch (key) {
            case "netbanking": return "Net banking";
            case "cod": return "Cash on delivery";
            case "jbcn": return "JBCN wallet";
            default: return "Udhaar";
        }
    }

    String img(String name) {
        return baseUrl + "img/" + name + ".png";
    }

    static Map<String, Object> mapOf(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    static Map<String, Object> ok(String message, Object... kv) {
        Map<String, Object> map = mapOf("status", 1, "message", message);
        map.putAll(mapOf(kv));
        return map;
    }

    static Map<String, Object> fail(String message) {
        return mapOf("status", 0, "message", message);
    }

    /** The seed object with the extra pairs; an image name under a key containing "image" becomes its /img/ URL. */
    Map<String, Object> merge(JsonObject base, Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (Map.Entry<String, JsonElement> e : base.entrySet()) {
            boolean image = e.getKey().contains("image") && e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()
                    && !e.getValue().getAsString().contains("://");
            map.put(e.getKey(), image ? img(e.getValue().getAsString()) : e.getValue());
        }
        map.putAll(mapOf(kv));
        return map;
    }

    List<Object> merged(List<JsonObject> list) {
        List<Object> out = new ArrayList<>();
        for (JsonObject o : list) out.add(merge(o));
        return out;
    }

    static boolean valid(String s) {
        return s != null && !s.trim().isEmpty() && !s.equalsIgnoreCase("null");
    }

    static String nonNull(String s) {
        return s == null ? "" : s;
    }

    static double nonNull(Double d) {
        return d == null ? 0 : d;
    }

    static double dbl(String s, double def) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return def;
        }
    }

    static long lng(String s, long def) {
        return (long) dbl(s, def);
    }

    static String rupees(double v) {
        return "Rs. " + String.format(Locale.US, "%,.2f", v);
    }

    static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    static String date(long t, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(t);
    }

    static String reformat(String s, String from, String to) {
        try {
            return new SimpleDateFormat(to, Locale.US).format(new SimpleDateFormat(from, Locale.US).parse(s));
        } catch (ParseException e) {
            return s;
        }
    }

    static long startOfDay(long t) {
        return t - (t + TimeZone.getDefault().getOffset(t)) % DAY;
    }

    static int days(long ms) {
        return (int) (ms / DAY);
    }

    static String trimZeros(String hex) {
        return hex.replaceFirst("^0+", "");
    }

    static String md5(String s) {
        return S3Store.md5Hex(s.getBytes(StandardCharsets.UTF_8));
    }
}
