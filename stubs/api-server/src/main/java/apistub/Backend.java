// Part of the API stand-in (stubs/api-server) for the app's backend, used by local runs and tests.
package apistub;

import static apistub.Json.arr;
import static apistub.Json.arrOf;
import static apistub.Json.asObj;
import static apistub.Json.bad;
import static apistub.Json.bool;
import static apistub.Json.has;
import static apistub.Json.integer;
import static apistub.Json.num;
import static apistub.Json.obj;
import static apistub.Json.str;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * State and rules of the API stand-in: every call of the app's Services interface, answered from
 * the seed data and what earlier calls stored. All calls run under one lock.
 */
final class Backend {

    // ---------------------------------------------------------------- request / response types

    static final class Req {
        String method;
        String path;
        List<String> params = new ArrayList<>();
        Map<String, String> query = new HashMap<>();
        JsonObject body = new JsonObject();
        String bearer = "";
        String userAgent = "";
        User user;

        String q(String key, String def) {
            String v = query.get(key);
            return v == null ? def : v;
        }

        int qInt(String key, Integer def) {
            String v = query.get(key);
            if (v == null || v.isBlank()) {
                if (def == null) throw bad("Missing parameter " + key);
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw bad("Parameter " + key + " must be a number");
            }
        }

        double qNum(String key) {
            String v = query.get(key);
            if (v == null || v.isBlank()) throw bad("Missing parameter " + key);
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw bad("Parameter " + key + " must be a number");
            }
        }

        int pInt(int i) {
            try {
                return Integer.parseInt(params.get(i));
            } catch (NumberFormatException e) {
                throw bad("Invalid id " + params.get(i));
            }
        }
    }

    /** A JSON reply with an explicit body code and meta. */
    static final class Reply {
        final int code;
        final String message;
        final Object data;
        final JsonElement meta;

        Reply(int code, String message, Object data, JsonElement meta) {
            this.code = code;
            this.message = message;
            this.data = data;
            this.meta = meta;
        }
    }

    /** A non-JSON reply (payment page, tracking page, email link). */
    static final class Page {
        final int status;
        final String html;
        final String location;

        Page(int status, String html, String location) {
            this.status = status;
            this.html = html;
            this.location = location;
        }
    }

    /** What goes back over HTTP. */
    static final class Response {
        final int status;
        final String contentType;
        final String body;
        final String location;

        Response(int status, String contentType, String body, String location) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
            this.location = location;
        }
    }

    interface Handler {
        Object handle(Req r);
    }

    record Route(String method, String[] pattern, boolean auth, Handler handler) {}

    // ---------------------------------------------------------------- state

    static final class User {
        int id;
        String phone;
        String name = "";
        String email = "";
        boolean emailVerified;
        String referralCode;
        Integer referredBy;
        String deviceToken = "";
        int pointsId;
        double points;
        final List<JsonObject> pointHistory = new ArrayList<>();
        final Set<String> usedVouchers = new HashSet<>();
        final Set<String> claimedVouchers = new HashSet<>();
        final Set<String> redeemedQr = new HashSet<>();
        final Map<Integer, JsonObject> addresses = new LinkedHashMap<>();
        String pendingPhone;
        String emailToken;
    }

    static final class Order {
        int id;
        String ref;
        int userId;
        JsonObject outlet;
        String created;
        String status;
        JsonObject payment;
        boolean paid;
        String paymentDate = "";
        String paymentUrl = "";
        String appRedirect = "";
        int expiredTime;
        double subTotal;
        double discount;
        double redeem;
        double deliveryFee;
        double total;
        final List<JsonObject> lines = new ArrayList<>();
        JsonObject shipment = new JsonObject();
        final List<String> vouchers = new ArrayList<>();
        String driverName = "-";
        String driverPhone = "-";
    }

    static final class Notification {
        int id;
        int userId;
        String at;
        String readAt;
        JsonObject message;
    }

    static final class Token {
        final int userId;
        final long expiresAt;
        final String pair;

        Token(int userId, long expiresAt, String pair) {
            this.userId = userId;
            this.expiresAt = expiresAt;
            this.pair = pair;
        }
    }

    static final class Otp {
        String code;
        long expiresAt;
        int attempts;
    }

    static final String[] FLOW = {"PENDING", "COOKING", "READY_TO_PICKUP", "ON_THE_WAY", "DELIVERED"};
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final JsonObject seed;
    private final JsonObject settings;
    private final SecureRandom random = new SecureRandom();
    private final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> outlets = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> items = new LinkedHashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final List<Notification> notifications = new ArrayList<>();
    private final Map<String, JsonObject> ratings = new HashMap<>();
    private final Map<Integer, User> userById = new LinkedHashMap<>();
    private final Map<String, Token> access = new HashMap<>();
    private final Map<String, Token> refresh = new HashMap<>();
    private final Map<String, Otp> otps = new HashMap<>();
    private final Map<String, String> lastOtp = new HashMap<>();
    private final List<Route> routes = new ArrayList<>();
    private int nextUserId;
    private int nextPointsId = 501;
    private int nextAddressId = 1;
    private int nextOrderId = 1;
    private int nextNotificationId = 1;
    private int nextHistoryId = 1;
    String baseUrl = "";

    Backend(JsonObject seed) {
        this.seed = seed;
        this.settings = asObj(seed.get("settings"));
        nextUserId = integer(settings, "first_user_id", 1001);
        for (JsonElement e : arrOf(seed, "brands")) brands.put(integer(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (JsonElement e : arrOf(seed, "outlets")) outlets.put(integer(e.getAsJsonObject(), "id", 0), e.getAsJsonObject());
        for (JsonElement g : arrOf(seed, "menus")) {
            JsonObject group = g.getAsJsonObject();
            for (JsonElement i : arrOf(group, "items")) {
                JsonObject item = i.getAsJsonObject();
                item.addProperty("brand_id", integer(group, "brand_id", 0));
                item.addProperty("category_name", str(group, "group_name", ""));
                items.put(integer(item, "item_master_id", 0), item);
            }
        }
        registerRoutes();
    }

    private void registerRoutes() {
        // auth
        route("POST", "v1/send-otp", false, this::sendOtp);
        route("POST", "v1/sign", false, this::sign);
        route("POST", "v1/refresh-token", false, this::refreshToken);
        route("POST", "v1/logout", true, this::logout);
        route("GET", "app-version", false, this::appVersion);
        route("GET", "v1/user/{}", true, this::getProfile);
        route("PUT", "v1/user/{}", true, this::updateUser);
        route("PUT", "v1/user/{}/update-phone", true, this::updatePhone);
        route("PUT", "v1/user/{}/email-verification", true, this::emailVerification);
        route("GET", "v1/user/{}/addresses", true, this::listAddresses);
        route("POST", "v1/user/{}/address", true, this::createAddress);
        route("GET", "v1/user/{}/address/{}", true, this::getAddress);
        route("PUT", "v1/user/{}/address/{}", true, this::editAddress);
        route("DELETE", "v1/user/{}/address/{}", true, this::deleteAddress);
        // outlet, menu, payment, shipment, promo
        route("GET", "v3/outlet/get-by-loc", false, this::outletByLocation);
        route("GET", "v5/menu/allmenus/{}", false, this::menu);
        route("GET", "v5/menu/sold-out/{}", false, this::soldOut);
        route("GET", "v5/menu/signature/{}", false, r -> banners(r, "signature"));
        route("GET", "v5/menu/recommendation/{}", false, r -> banners(r, "recommendation"));
        route("GET", "v7/menu/order-limit", false, r -> seed.get("order_limit"));
        route("GET", "v1/payment/method", false, this::paymentMethods);
        route("POST", "v1/calculate-fee", true, this::deliveryFee);
        route("GET", "v1/promotion-banner", false, this::promotions);
        // order
        route("POST", "v3/order/check", true, this::checkOrder);
        route("POST", "v3/order/submit", true, this::submitOrder);
        route("GET", "v2/order/history/{}", true, this::orderHistory);
        route("GET", "v2/order/detail/{}", true, this::orderDetail);
        route("GET", "v2/order/badge/{}", true, this::orderBadge);
        route("POST", "v2/order/qr-redeem", true, this::qrRedeem);
        // voucher
        route("GET", "v3/voucher/list-by-user/{}", true, this::listVouchers);
        route("GET", "v3/voucher/list-by-user/{}/detail/{}", true, this::voucherDetail);
        route("POST", "v3/voucher/search", true, this::searchVoucher);
        route("POST", "v4/voucher/validation", true, this::validateVoucher);
        // notification
        route("GET", "v1/notification-history/{}", true, this::notificationList);
        route("GET", "v1/notification-history/{}/message/{}", true, this::notificationDetail);
        route("GET", "v1/badge/{}", true, this::notificationBadge);
        // points
        route("GET", "v1/points", true, this::points);
        route("GET", "v1/points-history", true, this::pointsHistory);
        route("POST", "v1/points/customer/calculate-allowed", true, this::allowedPoints);
        // referral, loyalty, rating
        route("GET", "v1/referral/user/{}", true, this::referral);
        route("GET", "v1/user-mission", true, this::missions);
        route("GET", "v1/tag-rating", false, r -> seed.get("rating_tags"));
        route("POST", "v3/order-rating", true, this::postRating);
        route("GET", "v3/order-rating", true, this::checkRating);
        // stand-in only: payment page, tracking page, email link, order status
        route("GET", "pay/{}", false, this::payPage);
        route("GET", "track/{}", false, this::trackPage);
        route("GET", "verify-email", false, this::verifyEmailPage);
        route("POST", "_stub/orders/{}/status", false, this::stubAdvance);
    }

    private void route(String method, String pattern, boolean auth, Handler h) {
        routes.add(new Route(method, pattern.split("/"), auth, h));
    }

    // ---------------------------------------------------------------- dispatch

    synchronized Response dispatch(String method, String rawPath, String rawQuery, String bodyText,
                                   String authorization, String userAgent) {
        Req r = new Req();
        r.method = method;
        r.path = trimSlashes(rawPath == null ? "" : rawPath);
        r.userAgent = userAgent == null ? "" : userAgent;
        if (authorization != null && authorization.regionMatches(true, 0, "Bearer ", 0, 7)) {
            r.bearer = authorization.substring(7).trim();
        }
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String k = decode(eq < 0 ? pair : pair.substring(0, eq));
                String v = eq < 0 ? "" : decode(pair.substring(eq + 1));
                r.query.putIfAbsent(k, v);
            }
        }
        try {
            Route route = match(method, r);
            if (route == null) return error(404, "Not found: " + method + " /" + r.path, null);
            if (bodyText != null && !bodyText.isBlank()) {
                JsonElement parsed;
                try {
                    parsed = new JsonParser().parse(bodyText);
                } catch (RuntimeException e) {
                    throw bad("The request body is not valid JSON");
                }
                r.body = asObj(parsed);
            }
            if (route.auth()) {
                Token t = access.get(r.bearer);
                if (t == null || t.expiresAt < System.currentTimeMillis() || !userById.containsKey(t.userId)) {
                    return error(401, "Unauthorized: missing, unknown or expired token", null);
                }
                r.user = userById.get(t.userId);
            }
            Object result = route.handler().handle(r);
            if (result instanceof Page) {
                Page p = (Page) result;
                return new Response(p.status, "text/html; charset=utf-8", p.html, p.location);
            }
            Reply reply = result instanceof Reply ? (Reply) result : new Reply(200, "OK", result, null);
            JsonObject env = obj("success", true, "code", reply.code, "message", reply.message,
                    "data", reply.data);
            if (reply.meta != null) env.add("meta", reply.meta);
            return new Response(reply.code, "application/json; charset=utf-8", Json.GSON.toJson(env), null);
        } catch (Json.ApiError e) {
            return error(e.status, e.getMessage(), e.data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            return error(500, "Internal error: " + e, null);
        }
    }

    private Route match(String method, Req r) {
        String[] segs = r.path.isEmpty() ? new String[0] : r.path.split("/");
        for (Route route : routes) {
            if (!route.method().equals(method) || route.pattern().length != segs.length) continue;
            List<String> params = new ArrayList<>();
            boolean ok = true;
            for (int i = 0; i < segs.length && ok; i++) {
                String want = route.pattern()[i];
                String got = decode(segs[i]);
                if (want.equals("{}")) params.add(got);
                else ok = want.equals(got);
            }
            if (ok) {
                r.params = params;
                return route;
            }
        }
        return null;
    }

    private static Response error(int status, String message, JsonElement data) {
        JsonObject body = obj("success", false, "code", status, "error", reason(status), "message", message);
        if (data != null) body.add("data", data);
        return new Response(status, "application/json; charset=utf-8", Json.GSON.toJson(body), null);
    }

    private static String reason(int status) {
        switch (status) {
            case 400: return "Bad Request";
            case 401: return "Unauthorized";
            case 403: return "Forbidden";
            case 404: return "Not Found";
            default: return "Error";
        }
    }

    // ---------------------------------------------------------------- auth and profile

    private Object sendOtp(Req r) {
        String phone = phone(str(r.body, "phone_number", ""));
        String type = str(r.body, "otp_type", "SMS").trim().toUpperCase(Locale.ROOT);
        if (!type.equals("SMS") && !type.equals("WA")) throw bad("The OTP can be sent by SMS or WA only");
        String referral = str(r.body, "referral_code", "").trim();
        if (!referral.isEmpty() && userByReferral(referral) == null) throw bad("Referral code not found");
        issueOtp(phone, type);
        return obj("code", 200, "time_remaining", integer(settings, "otp_resend_seconds", 60));
    }

    private Object sign(Req r) {
        String phone = phone(str(r.body, "phone_number", ""));
        String name = str(r.body, "name", "").trim();
        String referral = str(r.body, "referral_code", "").trim();
        User referrer = null;
        if (!referral.isEmpty()) {
            referrer = userByReferral(referral);
            if (referrer == null) throw bad("Referral code not found");
        }
        checkOtp(phone, str(r.body, "otp_code", ""));
        User u = userByPhone(phone);
        if (u == null) {
            u = new User();
            u.id = nextUserId++;
            u.phone = phone;
            u.name = name;
            u.pointsId = nextPointsId++;
            u.referralCode = referralCodeFor(u);
            if (referrer != null) u.referredBy = referrer.id;
            userById.put(u.id, u);
        } else if (u.name.isEmpty() && !name.isEmpty()) {
            u.name = name;
        }
        u.deviceToken = str(r.body, "device_token", u.deviceToken);
        String[] pair = issueTokens(u.id);
        return obj("user", detail(u), "token", pair[0], "refresh_token", pair[1]);
    }

    private Object refreshToken(Req r) {
        Token t = refresh.get(r.bearer);
        if (t == null || t.expiresAt < System.currentTimeMillis()) {
            throw new Json.ApiError(401, "Unauthorized: unknown or expired refresh token");
        }
        refresh.remove(r.bearer);
        access.remove(t.pair);
        String[] pair = issueTokens(t.userId);
        return obj("token", pair[0], "refresh_token", pair[1]);
    }

    private Object logout(Req r) {
        Token t = access.remove(r.bearer);
        if (t != null) refresh.remove(t.pair);
        return new Reply(200, "Logged out", null, null);
    }

    private Object appVersion(Req r) {
        JsonObject v = asObj(seed.get("app_version"));
        String latest = str(v, "latest_version", "0");
        String minimum = str(v, "minimum_version", "0");
        Matcher m = Pattern.compile("/(\\d+(?:\\.\\d+)*)").matcher(r.userAgent);
        String type = "NONE";
        String client = "";
        if (m.find()) {
            client = m.group(1);
            if (compareVersions(client, minimum) < 0) type = "FORCE";
            else if (compareVersions(client, latest) < 0) type = "SOFT";
        }
        return obj("update_type", type, "client_version", client, "latest_version", latest,
                "minimum_version", minimum, "store_url", str(v, "store_url", ""));
    }

    private Object getProfile(Req r) {
        return detail(self(r, r.pInt(0)));
    }

    private Object updateUser(Req r) {
        User u = self(r, r.pInt(0));
        String name = has(r.body, "name") ? str(r.body, "name", "").trim() : null;
        String email = has(r.body, "email") ? str(r.body, "email", "").trim() : null;
        String phone = has(r.body, "phone_number") ? phone(str(r.body, "phone_number", "")) : null;
        if (name != null && name.isEmpty()) throw bad("Name is required");
        if (email != null && !email.isEmpty() && !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            throw bad("Email is not valid");
        }
        if (phone != null && !phone.equals(u.phone)) {
            User other = userByPhone(phone);
            if (other != null) throw bad("This phone number is already used by another account");
        }
        if (name != null) u.name = name;
        if (email != null && !email.equalsIgnoreCase(u.email)) {
            u.email = email;
            u.emailVerified = false;
            u.emailToken = null;
        }
        int remaining = 0;
        if (phone != null && !phone.equals(u.phone)) {
            u.pendingPhone = phone;
            issueOtp(phone, str(r.body, "otp_type", "SMS").toUpperCase(Locale.ROOT));
            remaining = integer(settings, "otp_resend_seconds", 60);
        }
        JsonObject d = detail(u);
        d.addProperty("otp_remaining", remaining);
        return d;
    }

    private Object updatePhone(Req r) {
        User u = self(r, r.pInt(0));
        String phone = phone(str(r.body, "phone_number", ""));
        if (!phone.equals(u.pendingPhone)) throw bad("Request an OTP for this phone number first");
        checkOtp(phone, str(r.body, "otp_code", ""));
        if (userByPhone(phone) != null) throw bad("This phone number is already used by another account");
        u.phone = phone;
        u.pendingPhone = null;
        return detail(u);
    }

    private Object emailVerification(Req r) {
        User u = self(r, r.pInt(0));
        if (u.email.isEmpty()) throw bad("Add an email address first");
        if (u.emailVerified) throw bad("Your email is already verified");
        u.emailToken = hex(16);
        String link = emailLink(u);
        System.out.println("[api-stand-in] email verification link for " + u.email + ": " + link);
        return new Reply(200, "Verification email sent", obj("email", u.email, "sent", true), null);
    }

    String emailLink(User u) {
        return u.emailToken == null ? null : baseUrl + "/verify-email?token=" + u.emailToken;
    }

    private Object verifyEmailPage(Req r) {
        String token = r.q("token", "");
        for (User u : userById.values()) {
            if (token.equals(u.emailToken)) {
                u.emailVerified = true;
                u.emailToken = null;
                notify(u, "EMAIL_VERIF_PUSH_NOTIF", "ACCOUNT", "Email verified",
                        "Your email " + u.email + " is verified.", "", "");
                return new Page(200, html("Email verified", "Your email " + esc(u.email) + " is verified."), null);
            }
        }
        return new Page(400, html("Link not valid", "This verification link is not valid or was already used."), null);
    }

    // ---------------------------------------------------------------- addresses

    private Object listAddresses(Req r) {
        return arr(self(r, r.pInt(0)).addresses.values());
    }

    private Object createAddress(Req r) {
        User u = self(r, r.pInt(0));
        JsonObject a = address(r.body, nextAddressId++);
        u.addresses.put(nextAddressId - 1, a);
        return new Reply(201, "Address saved", a, null);
    }

    private Object getAddress(Req r) {
        return ownAddress(self(r, r.pInt(0)), r.pInt(1));
    }

    private Object editAddress(Req r) {
        User u = self(r, r.pInt(0));
        int id = r.pInt(1);
        ownAddress(u, id);
        JsonObject a = address(r.body, id);
        u.addresses.put(id, a);
        return a;
    }

    private Object deleteAddress(Req r) {
        User u = self(r, r.pInt(0));
        int id = r.pInt(1);
        ownAddress(u, id);
        u.addresses.remove(id);
        return new Reply(200, "Address deleted", obj("user_address_id", id), null);
    }

    private JsonObject ownAddress(User u, int id) {
        JsonObject a = u.addresses.get(id);
        if (a == null) throw bad("Address not found");
        return a;
    }

    private static JsonObject address(JsonObject b, int id) {
        String name = str(b, "address_name", "").trim();
        String detail = str(b, "address_detail", "").trim();
        double lat = num(b, "address_latitude", Double.NaN);
        double lng = num(b, "address_longitude", Double.NaN);
        if (name.isEmpty()) throw bad("Address name is required");
        if (detail.isEmpty()) throw bad("Address detail is required");
        if (Double.isNaN(lat) || Double.isNaN(lng) || Math.abs(lat) > 90 || Math.abs(lng) > 180) {
            throw bad("Pick the address location on the map");
        }
        return obj("user_address_id", id, "address_name", name, "address_detail", detail,
                "address_latitude", lat, "address_longitude", lng,
                "address_province", str(b, "address_province", ""), "address_city", str(b, "address_city", ""),
                "address_district", str(b, "address_district", ""),
                "address_sub_district", str(b, "address_sub_district", ""),
                "address_zip_code", str(b, "address_zip_code", ""), "notes", str(b, "notes", ""));
    }

    // ---------------------------------------------------------------- outlets, menus, promos

    private Object outletByLocation(Req r) {
        double lat = r.qNum("latitude");
        double lng = r.qNum("longitude");
        JsonObject best = null;
        double bestKm = Double.MAX_VALUE;
        for (JsonObject o : outlets.values()) {
            double km = km(lat, lng, num(o, "latitude", 0), num(o, "longitude", 0));
            if (km < bestKm) {
                bestKm = km;
                best = o;
            }
        }
        if (best == null) throw bad("No outlet found");
        boolean outOfRange = bestKm > num(best, "max_delivery_km", 10);
        boolean closed = bool(best, "closed", false);
        String message = outOfRange ? "No outlet delivers to this location yet"
                : closed ? "The outlet is closed now" : "";
        JsonArray brandList = new JsonArray();
        for (JsonElement id : arrOf(best, "brand_ids")) {
            JsonObject b = brands.get(id.getAsInt());
            if (b != null) brandList.add(b);
        }
        return obj("id", integer(best, "id", 0), "code", str(best, "code", ""), "name", str(best, "name", ""),
                "full_name", str(best, "full_name", ""), "address", str(best, "address", ""),
                "latitude", str(best, "latitude", ""), "longitude", str(best, "longitude", ""),
                "distance", String.format(Locale.US, "%.1f", bestKm), "brand_list", brandList,
                "is_default", outOfRange || closed, "outlet_is_closed", closed,
                "location_not_available", outOfRange, "message", message);
    }

    private Object menu(Req r) {
        JsonObject outlet = outlet(r.pInt(0));
        int brandId = r.qInt("brand-id", null);
        if (!hasInt(arrOf(outlet, "brand_ids"), brandId)) throw bad("This brand is not available at this outlet");
        JsonArray groups = new JsonArray();
        for (JsonElement g : arrOf(seed, "menus")) {
            JsonObject group = g.getAsJsonObject();
            if (integer(group, "brand_id", 0) != brandId) continue;
            JsonArray list = new JsonArray();
            for (JsonElement i : arrOf(group, "items")) list.add(menuItem(i.getAsJsonObject()));
            groups.add(obj("brand_id", brandId, "group_id", integer(group, "group_id", 0),
                    "group_name", str(group, "group_name", ""), "group_image", str(group, "group_image", ""),
                    "items", list));
        }
        return groups;
    }

    private Object soldOut(Req r) {
        JsonObject outlet = outlet(r.pInt(0));
        List<Integer> ids = new ArrayList<>();
        for (JsonElement e : arrOf(outlet, "sold_out")) ids.add(e.getAsInt());
        return arr(ids);
    }

    private Object banners(Req r, String list) {
        JsonObject outlet = outlet(r.pInt(0));
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(outlet, list)) {
            JsonObject item = items.get(e.getAsInt());
            if (item == null || hasInt(arrOf(outlet, "sold_out"), e.getAsInt())) continue;
            if (!hasInt(arrOf(outlet, "brand_ids"), integer(item, "brand_id", 0))) continue;
            out.add(obj("item_master_id", integer(item, "item_master_id", 0), "item_id", integer(item, "item_id", 0),
                    "name", str(item, "name", ""), "default_price", String.valueOf((long) num(item, "default_price", 0)),
                    "discount_percentage", integer(item, "discount_percentage", 0), "price", price(item),
                    "brand_id", integer(item, "brand_id", 0), "description", str(item, "description", ""),
                    "is_recommendation", String.valueOf(bool(item, "is_recommendation", false)),
                    "image", str(item, "image", "")));
        }
        return out;
    }

    private Object paymentMethods(Req r) {
        boolean activeOnly = "true".equalsIgnoreCase(r.q("act", "false"));
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(seed, "payment_methods")) {
            JsonObject p = e.getAsJsonObject();
            if (activeOnly && !bool(p, "active", true)) continue;
            out.add(obj("id", integer(p, "id", 0), "name", str(p, "name", ""), "code", str(p, "code", ""),
                    "icon_path", str(p, "icon_path", ""), "info", str(p, "info", "")));
        }
        return out;
    }

    private Object promotions(Req r) {
        int outletId = r.qInt("outlet_id", 0);
        if (outletId != 0) outlet(outletId);
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(seed, "promotions")) {
            JsonObject p = e.getAsJsonObject();
            if (outletId != 0 && !hasInt(arrOf(p, "outlet_ids"), outletId)) continue;
            out.add(obj("promotion_id", integer(p, "promotion_id", 0), "promotion_type", str(p, "promotion_type", ""),
                    "promotion_name", str(p, "promotion_name", ""), "value", p.get("value")));
        }
        return out;
    }

    private Object deliveryFee(Req r) {
        selfBody(r, "account_id");
        JsonObject outlet = outlet(integer(r.body, "from_outlet_id", 0));
        double km = deliveryKm(outlet, num(r.body, "to_latitude", Double.NaN), num(r.body, "to_longitude", Double.NaN));
        double[] fee = fee(km, num(r.body, "order_sub_total", 0));
        return obj("base_cost", fee[0], "discount_fee", fee[1], "total_delivery_fee", fee[0] - fee[1],
                "distance", Math.round(km * 10) / 10.0);
    }

    // ---------------------------------------------------------------- cart, vouchers, orders

    /** The cart as priced by the server: lines, totals and an availability entry per item. */
    static final class Cart {
        JsonObject outlet;
        final List<JsonObject> lines = new ArrayList<>();
        final Set<Integer> brandIds = new HashSet<>();
        double subTotal;
        double weight;
        double dimension;
        final JsonArray availability = new JsonArray();
    }

    private Cart cart(JsonObject b) {
        Cart c = new Cart();
        c.outlet = outlet(integer(b, "outlet_id", 0));
        if (bool(c.outlet, "closed", false)) throw bad("The outlet is closed now");
        List<String> problems = new ArrayList<>();
        JsonArray outletBrands = arrOf(c.outlet, "brand_ids");
        JsonArray soldOut = arrOf(c.outlet, "sold_out");
        for (JsonElement g : arrOf(b, "orders")) {
            JsonObject group = asObj(g);
            int brandId = integer(group, "brand_id", 0);
            for (JsonElement i : arrOf(group, "items")) {
                JsonObject sent = asObj(i);
                int id = integer(sent, "item_master_id", 0);
                int count = integer(sent, "item_count", 0);
                int sentPrice = integer(sent, "item_price", -1);
                if (count < 1) throw bad("Each item needs a count of at least 1");
                JsonObject item = items.get(id);
                boolean missing = item == null || integer(item, "brand_id", 0) != brandId || !hasInt(outletBrands, brandId);
                if (missing) {
                    c.availability.add(obj("item_master_id", id, "is_out_of_stock", true, "is_diffrence_price", false,
                            "item_price", 0, "discount_percentage", 0, "default_price", 0, "stock_limit", 0));
                    problems.add("An item in your cart is not sold at this outlet");
                    continue;
                }
                double price = price(item);
                boolean out = hasInt(soldOut, id);
                boolean diff = sentPrice >= 0 && sentPrice != (int) price;
                int limit = integer(item, "stock_limit", 0);
                c.availability.add(obj("item_master_id", id, "is_out_of_stock", out, "is_diffrence_price", diff,
                        "item_price", price, "discount_percentage", integer(item, "discount_percentage", 0),
                        "default_price", num(item, "default_price", 0), "stock_limit", limit));
                String name = str(item, "name", "");
                if (out) problems.add(name + " is sold out");
                if (diff) problems.add("The price of " + name + " has changed");
                if (limit > 0 && count > limit) problems.add("You can order at most " + limit + " " + name);
                c.lines.add(obj("brand_id", brandId, "item_master_id", id, "item_id", integer(item, "item_id", 0),
                        "name", name, "category", str(item, "category_name", ""), "price", price, "count", count,
                        "note", str(sent, "item_note", "")));
                c.brandIds.add(brandId);
                c.subTotal += price * count;
                c.weight += num(item, "weight", 0) * count;
                c.dimension += num(item, "dimension", 0) * count;
            }
        }
        if (!problems.isEmpty()) throw new Json.ApiError(400, String.join(". ", problems), c.availability);
        if (c.lines.isEmpty()) throw bad("Your cart is empty");
        JsonObject limit = asObj(seed.get("order_limit"));
        if (c.weight > num(limit, "weight", Double.MAX_VALUE) || c.dimension > num(limit, "dimension", Double.MAX_VALUE)) {
            throw bad(str(limit, "error_message", "Your order is too big"));
        }
        return c;
    }

    private double deliveryKm(JsonObject outlet, double lat, double lng) {
        if (Double.isNaN(lat) || Double.isNaN(lng)) throw bad("Choose a delivery address first");
        double km = km(num(outlet, "latitude", 0), num(outlet, "longitude", 0), lat, lng);
        if (km > num(outlet, "max_delivery_km", 10)) {
            throw bad("Your address is outside the delivery area of " + str(outlet, "full_name", "the outlet"));
        }
        return km;
    }

    /** {base cost, discount} for a distance and a subtotal. */
    private double[] fee(double km, double subTotal) {
        JsonObject d = asObj(seed.get("delivery"));
        double extraKm = Math.max(0, Math.ceil(km - num(d, "base_km", 3)));
        double base = num(d, "base_fee", 9000) + extraKm * num(d, "per_km", 2500);
        double discount = subTotal >= num(d, "discount_min_subtotal", Double.MAX_VALUE)
                ? Math.min(base, num(d, "discount_max", 0)) : 0;
        return new double[] {base, discount};
    }

    private JsonObject payment(String nameOrCode) {
        for (JsonElement e : arrOf(seed, "payment_methods")) {
            JsonObject p = e.getAsJsonObject();
            if (!bool(p, "active", true)) continue;
            if (str(p, "name", "").equalsIgnoreCase(nameOrCode) || str(p, "code", "").equalsIgnoreCase(nameOrCode)) return p;
        }
        return null;
    }

    private JsonObject voucherByCode(String code) {
        for (JsonElement e : arrOf(seed, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (str(v, "voucher_code", "").equalsIgnoreCase(code.trim())) return v;
        }
        return null;
    }

    private boolean expired(JsonObject v) {
        try {
            return LocalDateTime.parse(str(v, "voucher_expired", ""), TIME).isBefore(LocalDateTime.now());
        } catch (RuntimeException e) {
            return false;
        }
    }

    private boolean visible(User u, JsonObject v) {
        String code = str(v, "voucher_code", "").toUpperCase(Locale.ROOT);
        return (bool(v, "public", false) || u.claimedVouchers.contains(code))
                && !u.usedVouchers.contains(code) && !expired(v);
    }

    private static JsonObject voucherJson(JsonObject v) {
        return obj("voucher_id", integer(v, "voucher_id", 0), "voucher_name", str(v, "voucher_name", ""),
                "voucher_description", str(v, "voucher_description", ""), "voucher_code", str(v, "voucher_code", ""),
                "voucher_expired", str(v, "voucher_expired", ""), "voucher_rules", arrOf(v, "voucher_rules"));
    }

    private static List<String> codes(JsonObject b) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arrOf(b, "vouchers")) {
            if (e.isJsonPrimitive() && !e.getAsString().isBlank()) out.add(e.getAsString().trim().toUpperCase(Locale.ROOT));
        }
        return out;
    }

    /** The discount the given voucher codes give on this cart; rejects a voucher whose rules fail. */
    private double voucherDiscount(User u, Cart c, List<String> codes, JsonObject payment, double deliveryFee) {
        if (codes.size() > 1) throw bad("Only one voucher can be used per order");
        double total = 0;
        for (String code : codes) {
            JsonObject v = voucherByCode(code);
            if (v == null || !(bool(v, "public", false) || u.claimedVouchers.contains(code))) {
                throw bad("Voucher " + code + " not found");
            }
            if (u.usedVouchers.contains(code)) throw bad("You have already used voucher " + code);
            if (expired(v)) throw bad("Voucher " + code + " has expired");
            double min = num(v, "min_subtotal", 0);
            if (c.subTotal < min) throw bad("Voucher " + code + " needs a minimum order of Rp" + (long) min);
            JsonArray needBrands = arrOf(v, "brand_ids");
            if (needBrands.size() > 0) {
                boolean any = false;
                for (JsonElement b : needBrands) any |= c.brandIds.contains(b.getAsInt());
                if (!any) throw bad("Voucher " + code + " needs an item from " + brandNames(needBrands));
            }
            JsonArray needPay = arrOf(v, "payment_codes");
            if (needPay.size() > 0) {
                String payCode = payment == null ? "" : str(payment, "code", "");
                boolean ok = false;
                for (JsonElement p : needPay) ok |= p.getAsString().equalsIgnoreCase(payCode);
                if (!ok) {
                    JsonObject need = payment(needPay.get(0).getAsString());
                    throw bad("Voucher " + code + " needs payment with "
                            + (need == null ? needPay.get(0).getAsString() : str(need, "name", "")));
                }
            }
            double value = num(v, "discount_value", 0);
            double max = num(v, "max_discount", Double.MAX_VALUE);
            switch (str(v, "discount_type", "amount")) {
                case "percent": total += Math.min(max, Math.floor(c.subTotal * value / 100)); break;
                case "delivery": total += Math.min(Math.min(max, value), deliveryFee); break;
                default: total += Math.min(Math.min(max, value), c.subTotal);
            }
        }
        return Math.min(total, c.subTotal + deliveryFee);
    }

    private String brandNames(JsonArray ids) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : ids) {
            JsonObject b = brands.get(id.getAsInt());
            if (b != null) names.add(str(b, "brand_name", ""));
        }
        return String.join(" or ", names);
    }

    private double allowedPoints(User u, double grandTotal) {
        double pct = num(asObj(seed.get("points")), "max_use_percent", 30);
        return Math.max(0, Math.min(Math.floor(u.points), Math.floor(grandTotal * pct / 100)));
    }

    private Object checkOrder(Req r) {
        selfBody(r, "account_id");
        Cart c = cart(r.body);
        JsonObject ship = asObj(r.body.get("shipment"));
        if (has(ship, "to_latitude")) {
            deliveryKm(c.outlet, num(ship, "to_latitude", Double.NaN), num(ship, "to_longitude", Double.NaN));
        }
        return new Reply(200, "Your order can be placed", obj("sub_total", c.subTotal, "items", c.availability), null);
    }

    private Object validateVoucher(Req r) {
        selfBody(r, "account_id");
        Cart c = cart(r.body);
        List<String> codes = codes(r.body);
        double discount = voucherDiscount(r.user, c, codes, payment(str(r.body, "payment_type", "")),
                num(r.body, "delivery_fee", 0));
        return obj("total_discount", discount, "vouchers", arr(codes), "sub_total", c.subTotal);
    }

    private Object submitOrder(Req r) {
        User u = r.user;
        selfBody(r, "account_id");
        Cart c = cart(r.body);
        JsonObject ship = asObj(r.body.get("shipment"));
        double km = deliveryKm(c.outlet, num(ship, "to_latitude", Double.NaN), num(ship, "to_longitude", Double.NaN));
        JsonObject pay = payment(str(r.body, "payment_type", ""));
        if (pay == null) throw bad("Choose a payment method first");
        double[] fee = fee(km, c.subTotal);
        double deliveryFee = fee[0] - fee[1];
        List<String> codes = codes(r.body);
        double wanted = bool(r.body, "use_poin", false) ? Math.floor(num(r.body, "poin_redeem", 0)) : 0;
        if (wanted > 0 && !codes.isEmpty()) throw bad("Points and a voucher can't be used together");
        double discount = voucherDiscount(u, c, codes, pay, deliveryFee);
        if (wanted > 0) {
            double allowed = allowedPoints(u, c.subTotal + deliveryFee - discount);
            if (wanted > allowed) throw bad("You can use at most " + (long) allowed + " points on this order");
        }

        Order o = new Order();
        o.id = nextOrderId++;
        o.ref = String.format(Locale.ROOT, "PF%s%04d",
                LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyMMdd")), o.id);
        o.userId = u.id;
        o.outlet = c.outlet;
        o.created = now();
        o.payment = pay;
        o.appRedirect = str(r.body, "redirect_url", "");
        o.subTotal = c.subTotal;
        o.discount = discount;
        o.redeem = wanted;
        o.deliveryFee = deliveryFee;
        o.total = Math.max(0, c.subTotal - discount - wanted + deliveryFee);
        o.lines.addAll(c.lines);
        o.shipment = ship;
        o.vouchers.addAll(codes);
        u.usedVouchers.addAll(codes);
        if (wanted > 0) addPoints(u, -wanted, str(asObj(seed.get("points")), "redeem_program_name", "Used for order") + " " + o.ref);

        String flow = str(pay, "flow", "direct");
        o.status = "PENDING";
        if (flow.equals("direct")) {
            o.status = "COOKING";
            o.paid = true;
            o.paymentDate = o.created;
        } else if (flow.equals("redirect")) {
            o.paymentUrl = baseUrl + "/pay/" + URLEncoder.encode(o.ref, StandardCharsets.UTF_8);
            o.expiredTime = 900;
        } else {
            o.expiredTime = integer(pay, "expired_seconds", 60);
        }
        orders.put(o.ref, o);
        notify(u, "TRANSACTION_PUSH_NOTIF", "ORDER", "Order " + o.ref + " received",
                o.paid ? "Your order is being prepared." : "Please finish the payment with " + str(pay, "name", "") + ".",
                o.ref, String.valueOf(integer(o.lines.get(0), "brand_id", 0)));
        JsonObject data = obj("id", o.id, "payment_type", str(pay, "name", ""), "payment_date", o.paymentDate,
                "reference_code", o.ref, "amount", Math.round(o.total), "account_id", u.id,
                "outlet_alias", str(c.outlet, "name", ""), "status", o.paid ? "PAID" : "PENDING",
                "external_id", "EXT-" + o.ref, "redirect_url", o.paymentUrl, "expired_time", o.expiredTime);
        return new Reply(201, "Order placed", data, null);
    }

    private Object orderHistory(Req r) {
        User u = self(r, r.pInt(0));
        boolean ongoing = "true".equalsIgnoreCase(r.q("ongoing", "false"));
        List<JsonObject> list = new ArrayList<>();
        for (Order o : orders.values()) {
            if (o.userId == u.id && ongoing == isOngoing(o)) list.add(orderJson(o));
        }
        Collections.reverse(list);
        return new Reply(200, "OK", arr(list), meta(list.size(), 1, Math.max(1, list.size())));
    }

    private Object orderDetail(Req r) {
        return detailJson(ownOrder(r.user, r.params.get(0)));
    }

    private Object orderBadge(Req r) {
        User u = self(r, r.pInt(0));
        int n = 0;
        for (Order o : orders.values()) if (o.userId == u.id && isOngoing(o)) n++;
        return n;
    }

    private Order ownOrder(User u, String ref) {
        Order o = orders.get(ref == null ? "" : ref.trim());
        if (o == null || o.userId != u.id) throw bad("Order not found");
        return o;
    }

    private static boolean isOngoing(Order o) {
        return !o.status.equals("DELIVERED") && !o.status.equals("CANCEL");
    }

    private JsonObject orderJson(Order o) {
        List<String> menus = new ArrayList<>();
        int count = 0;
        for (JsonObject l : o.lines) {
            menus.add(str(l, "name", ""));
            count += integer(l, "count", 0);
        }
        return obj("ref_code", o.ref, "outlet_id", integer(o.outlet, "id", 0), "created_date", o.created,
                "total_price", o.total, "from_address", str(o.outlet, "full_name", ""),
                "to_address", str(o.shipment, "to_address_detail", "-"), "order_status", o.status,
                "count_item", count, "status", o.status, "menus", arr(menus));
    }

    private JsonObject detailJson(Order o) {
        Map<Integer, JsonArray> byBrand = new LinkedHashMap<>();
        for (JsonObject l : o.lines) {
            double price = num(l, "price", 0);
            int count = integer(l, "count", 0);
            byBrand.computeIfAbsent(integer(l, "brand_id", 0), k -> new JsonArray())
                    .add(obj("menu_name", str(l, "name", ""), "menu_id", integer(l, "item_master_id", 0),
                            "category_name", str(l, "category", ""), "item_price", price,
                            "total_price", price * count, "total_item", count));
        }
        JsonArray groups = new JsonArray();
        byBrand.forEach((brand, list) -> groups.add(obj("brand_id", brand, "items", list)));
        return obj("ref_code", o.ref, "payment_type", str(o.payment, "name", ""),
                "shipment_tracking_url", baseUrl + "/track/" + URLEncoder.encode(o.ref, StandardCharsets.UTF_8),
                "order_status", o.status, "created_date", o.created, "sub_total", o.subTotal, "total_tax", 0.0,
                "total_discount", o.discount, "total_price", o.total, "total_service_charge", 0.0, "orders", groups,
                "payment_redirect_url", o.paid ? "" : o.paymentUrl,
                "from_address", str(o.outlet, "full_name", "") + ", " + str(o.outlet, "address", ""),
                "to_address", str(o.shipment, "to_address_detail", ""),
                "to_special_notes", str(o.shipment, "to_special_notes", ""), "redeem_poin", o.redeem,
                "delivery_fee", o.deliveryFee, "driver_contact_name", o.driverName,
                "driver_contact_phone", o.driverPhone);
    }

    /** Moves an order forward (PENDING, COOKING, READY_TO_PICKUP, ON_THE_WAY, DELIVERED) or to CANCEL. */
    synchronized void advanceOrder(String ref, String status) {
        Order o = orders.get(ref);
        if (o == null) throw new IllegalArgumentException("No order " + ref);
        String to = status == null ? "" : status.trim().toUpperCase(Locale.ROOT);
        int from = List.of(FLOW).indexOf(o.status);
        int next = List.of(FLOW).indexOf(to);
        if (!isOngoing(o)) throw new IllegalArgumentException("Order " + ref + " is already " + o.status);
        if (!to.equals("CANCEL") && next <= from) {
            throw new IllegalArgumentException("Order " + ref + " can't go from " + o.status + " to " + status);
        }
        User u = userById.get(o.userId);
        String brand = String.valueOf(integer(o.lines.get(0), "brand_id", 0));
        if (!o.paid && !to.equals("CANCEL")) {
            o.paid = true;
            o.paymentDate = now();
        }
        o.status = to;
        JsonObject pts = asObj(seed.get("points"));
        switch (to) {
            case "COOKING":
                notify(u, "TRACKING_PUSH_NOTIF", "ORDER", "Order " + o.ref + " is being cooked", "Our kitchen is preparing your food.", o.ref, brand);
                break;
            case "READY_TO_PICKUP":
                notify(u, "TRACKING_PUSH_NOTIF", "ORDER", "Order " + o.ref + " is ready", "Your order is ready to be picked up.", o.ref, brand);
                break;
            case "ON_THE_WAY": {
                JsonArray drivers = arrOf(seed, "drivers");
                if (drivers.size() > 0) {
                    JsonObject d = drivers.get(o.id % drivers.size()).getAsJsonObject();
                    o.driverName = str(d, "name", "-");
                    o.driverPhone = str(d, "phone", "-");
                }
                notify(u, "TRACKING_PUSH_NOTIF", "ORDER", "Order " + o.ref + " is on the way", o.driverName + " is bringing your order.", o.ref, brand);
                break;
            }
            case "DELIVERED": {
                double earned = Math.floor((o.subTotal - o.discount) * num(pts, "earn_percent", 0) / 100);
                notify(u, "TRACKING_PUSH_NOTIF", "ORDER", "Order " + o.ref + " delivered", "Enjoy your meal!", o.ref, brand);
                notify(u, "RATING_PUSH_NOTIF", "ORDER", "How was your order?", "Rate order " + o.ref + ".", o.ref, brand);
                if (earned > 0) {
                    addPoints(u, earned, str(pts, "earn_program_name", "Order reward") + " " + o.ref);
                    notify(u, "POIN_PUSH_NOTIF", "POINT", "You earned " + (long) earned + " points", "From order " + o.ref + ".", o.ref, brand);
                }
                break;
            }
            case "CANCEL":
                if (o.redeem > 0) addPoints(u, o.redeem, str(pts, "refund_program_name", "Refund") + " " + o.ref);
                u.usedVouchers.removeAll(o.vouchers);
                notify(u, "TRACKING_PUSH_NOTIF", "ORDER", "Order " + o.ref + " cancelled", "Your order was cancelled.", o.ref, brand);
                break;
            default:
                throw new IllegalArgumentException("Unknown status " + status);
        }
    }

    private Object stubAdvance(Req r) {
        try {
            advanceOrder(r.params.get(0), str(r.body, "status", r.q("status", "")));
        } catch (IllegalArgumentException e) {
            throw bad(e.getMessage());
        }
        return orderJson(orders.get(r.params.get(0)));
    }

    private Object payPage(Req r) {
        Order o = orders.get(r.params.get(0));
        if (o == null) return new Page(404, html("Payment", "Unknown order."), null);
        if (!o.paid && o.status.equals("PENDING")) advanceOrder(o.ref, "COOKING");
        String target = o.appRedirect;
        if (target.isEmpty()) return new Page(200, html("Payment", "Order " + esc(o.ref) + " is paid."), null);
        String location = target + (target.contains("?") ? "&" : "?") + "order_id=" + URLEncoder.encode(o.ref, StandardCharsets.UTF_8);
        return new Page(302, html("Payment", "Order " + esc(o.ref) + " is paid."), location);
    }

    private Object trackPage(Req r) {
        Order o = orders.get(r.params.get(0));
        if (o == null) return new Page(404, html("Tracking", "Unknown order."), null);
        return new Page(200, html("Order " + esc(o.ref), "Status: " + esc(o.status) + "<br>Driver: "
                + esc(o.driverName) + " " + esc(o.driverPhone)), null);
    }

    // ---------------------------------------------------------------- vouchers

    private Object listVouchers(Req r) {
        User u = self(r, r.pInt(0));
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(seed, "vouchers")) {
            if (visible(u, e.getAsJsonObject())) out.add(voucherJson(e.getAsJsonObject()));
        }
        return out;
    }

    private Object voucherDetail(Req r) {
        User u = self(r, r.pInt(0));
        int id = r.pInt(1);
        for (JsonElement e : arrOf(seed, "vouchers")) {
            JsonObject v = e.getAsJsonObject();
            if (integer(v, "voucher_id", 0) == id && visible(u, v)) return voucherJson(v);
        }
        throw bad("Voucher not found");
    }

    private Object searchVoucher(Req r) {
        selfBody(r, "account_id");
        String code = str(r.body, "voucher_code", "").trim().toUpperCase(Locale.ROOT);
        if (code.isEmpty()) throw bad("Enter a voucher code");
        JsonObject v = voucherByCode(code);
        if (v == null) throw bad("Voucher code " + code + " not found");
        if (expired(v)) throw bad("Voucher " + code + " has expired");
        if (r.user.usedVouchers.contains(code)) throw bad("You have already used voucher " + code);
        r.user.claimedVouchers.add(code);
        return voucherJson(v);
    }

    // ---------------------------------------------------------------- notifications

    private void notify(User u, String type, String category, String title, String body, String ref, String brandId) {
        if (u == null) return;
        Notification n = new Notification();
        n.id = nextNotificationId++;
        n.userId = u.id;
        n.at = now();
        String button = type.startsWith("TRACKING") || type.startsWith("TRANSACTION") ? "See order"
                : type.startsWith("RATING") ? "Rate" : type.startsWith("POIN") ? "See points" : "Open";
        n.message = obj("body", body, "type", type, "ref_code", ref, "brand_id", brandId, "group_idx", 0,
                "menu_id", 0, "title", title, "subtitle", title, "thumbnail", "", "button_name", button,
                "category_code", category, "category_name", category.charAt(0) + category.substring(1).toLowerCase(Locale.ROOT),
                "android_action", "");
        notifications.add(n);
        System.out.println("[api-stand-in] notification for user " + u.id + ": " + type + " " + title);
    }

    private static JsonObject notificationJson(Notification n) {
        JsonObject o = obj("notification_history_id", n.id, "notification_at", n.at, "message", n.message);
        if (n.readAt != null) o.addProperty("read_at", n.readAt);
        return o;
    }

    private Object notificationList(Req r) {
        User u = self(r, r.pInt(0));
        int limit = r.qInt("limit", 10);
        int page = r.qInt("page", 1);
        if (limit < 1) limit = 10;
        if (page < 1) page = 1;
        List<Notification> mine = new ArrayList<>();
        for (Notification n : notifications) if (n.userId == u.id) mine.add(0, n);
        List<JsonObject> slice = new ArrayList<>();
        for (int i = (page - 1) * limit; i < Math.min(mine.size(), page * limit); i++) slice.add(notificationJson(mine.get(i)));
        return new Reply(200, "OK", arr(slice), meta(mine.size(), page, limit));
    }

    private Object notificationDetail(Req r) {
        User u = self(r, r.pInt(0));
        int id = r.pInt(1);
        for (Notification n : notifications) {
            if (n.id == id && n.userId == u.id) {
                if (n.readAt == null) n.readAt = now();
                return notificationJson(n);
            }
        }
        throw bad("Notification not found");
    }

    private Object notificationBadge(Req r) {
        User u = self(r, r.pInt(0));
        int n = 0;
        for (Notification x : notifications) if (x.userId == u.id && x.readAt == null) n++;
        return n;
    }

    private static JsonObject meta(int total, int page, int limit) {
        int pages = Math.max(1, (total + limit - 1) / limit);
        return obj("total_page", pages, "total_record", total, "page_number", page, "limit", limit);
    }

    // ---------------------------------------------------------------- points, QR, referral, missions, rating

    private void addPoints(User u, double points, String program) {
        u.points += points;
        u.pointHistory.add(obj("id", nextHistoryId++, "program_name", program, "points", points, "created_date", now()));
    }

    private Object points(Req r) {
        User u = self(r, r.qInt("account_id", null));
        return arr(List.of(obj("id", u.pointsId, "account_id", u.id, "total_points", u.points, "updated_date", now())));
    }

    private Object pointsHistory(Req r) {
        int id = r.qInt("points_id", null);
        if (id != r.user.pointsId) throw bad("Points account not found");
        List<JsonObject> list = new ArrayList<>(r.user.pointHistory);
        Collections.reverse(list);
        return arr(list);
    }

    private Object allowedPoints(Req r) {
        selfBody(r, "account_id");
        JsonObject price = asObj(r.body.get("price"));
        double grand = num(price, "grand_total", num(price, "sub_total", 0) + num(price, "delivery_fee", 0));
        double allowed = allowedPoints(r.user, grand);
        String rule = str(asObj(seed.get("points")), "rules_message", "You can use up to %d points.");
        return obj("allowed_points", allowed, "message", String.format(Locale.ROOT, rule, (long) allowed));
    }

    private Object qrRedeem(Req r) {
        selfBody(r, "user_id");
        String code = str(r.body, "qr_data", "").trim();
        for (JsonElement e : arrOf(seed, "qr_codes")) {
            JsonObject q = e.getAsJsonObject();
            if (!str(q, "code", "").equals(code)) continue;
            if (!r.user.redeemedQr.add(code)) throw bad("You have already redeemed this QR code");
            double pts = num(q, "points", 0);
            String program = str(q, "program_name", "QR");
            addPoints(r.user, pts, program);
            notify(r.user, "POIN_PUSH_NOTIF", "POINT", "You earned " + (long) pts + " points", "From " + program + ".", "", "");
            return "You got " + (long) pts + " points from " + program;
        }
        throw bad("This QR code is not valid");
    }

    private Object referral(Req r) {
        User u = self(r, r.pInt(0));
        JsonObject ref = asObj(seed.get("referral"));
        return obj("referral_code", u.referralCode, "message", obj(
                "shareable_text", String.format(Locale.ROOT, str(ref, "shareable_text", "%s"), u.referralCode),
                "description_text", str(ref, "description_text", ""), "rules", arrOf(ref, "rules")));
    }

    private Object missions(Req r) {
        User u = self(r, r.qInt("created_by", null));
        String name = r.q("loyalty_name", "");
        JsonArray out = new JsonArray();
        for (JsonElement e : arrOf(seed, "missions")) {
            JsonObject m = e.getAsJsonObject();
            if (!str(m, "loyalty_name", "").equals(name)) continue;
            int count = missionCount(u, str(m, "metric", "orders"));
            JsonArray steps = new JsonArray();
            for (JsonElement s : arrOf(m, "steps")) {
                JsonObject step = s.getAsJsonObject();
                int goal = integer(step, "goal_value", 1);
                steps.add(obj("id", integer(step, "id", 0), "value", Math.min(count, goal), "goal_value", goal,
                        "progress", Math.round(Math.min(1.0, count / (double) goal) * 100.0),
                        "status", count >= goal ? "COMPLETED" : "ON_PROGRESS",
                        "loyalty_reward_description", str(step, "reward", "")));
            }
            out.add(obj("id", integer(m, "id", 0), "user_mission_progress", steps,
                    "loyalty_mission", obj("description", str(m, "description", ""), "loyalty_name", name)));
        }
        return out;
    }

    private int missionCount(User u, String metric) {
        if (metric.equals("referred_users_ordered")) {
            int n = 0;
            for (User other : userById.values()) {
                if (other.referredBy != null && other.referredBy == u.id && deliveredOrders(other) > 0) n++;
            }
            return n;
        }
        return deliveredOrders(u);
    }

    private int deliveredOrders(User u) {
        int n = 0;
        for (Order o : orders.values()) if (o.userId == u.id && o.status.equals("DELIVERED")) n++;
        return n;
    }

    private Object postRating(Req r) {
        selfBody(r, "created_by");
        Order o = ownOrder(r.user, str(r.body, "refcode_order", ""));
        if (!o.status.equals("DELIVERED")) throw bad("You can rate an order once it is delivered");
        if (ratings.containsKey(o.ref)) throw bad("This order has already been rated");
        JsonObject order = asObj(r.body.get("order"));
        int stars = integer(order, "rating", 0);
        if (stars < 1 || stars > 5) throw bad("Give the order 1 to 5 stars");
        JsonArray tags = new JsonArray();
        for (JsonElement t : arrOf(order, "tags")) {
            boolean known = false;
            for (JsonElement k : arrOf(seed, "rating_tags")) known |= integer(k.getAsJsonObject(), "id", -1) == t.getAsInt();
            if (!known) throw bad("Unknown rating tag " + t);
            tags.add(t.getAsInt());
        }
        JsonArray menus = new JsonArray();
        for (JsonElement m : arrOf(r.body, "menus")) {
            JsonObject menu = asObj(m);
            int id = integer(menu, "menu_id", 0);
            int rating = integer(menu, "rating", 0);
            boolean inOrder = false;
            for (JsonObject l : o.lines) inOrder |= integer(l, "item_master_id", -1) == id;
            if (!inOrder) throw bad("Menu " + id + " is not in this order");
            if (rating < 0 || rating > 5) throw bad("Menu ratings go from 0 to 5");
            menus.add(obj("menu_id", id, "rating", rating));
        }
        JsonObject stored = obj("order", obj("rating", stars, "notes", str(order, "notes", ""), "tags", tags),
                "menus", menus, "status", true, "message", "Thanks for rating order " + o.ref);
        ratings.put(o.ref, stored);
        return new Reply(201, "Rating saved", stored, null);
    }

    private Object checkRating(Req r) {
        Order o = ownOrder(r.user, r.q("refcode", ""));
        JsonObject stored = ratings.get(o.ref);
        if (stored != null) return stored;
        return obj("order", obj("rating", 0, "notes", "", "tags", new JsonArray()), "menus", new JsonArray(),
                "status", false, "message", "Order " + o.ref + " has no rating yet");
    }

    // ---------------------------------------------------------------- helpers

    private void issueOtp(String phone, String via) {
        int length = integer(settings, "otp_length", 5);
        StringBuilder code = new StringBuilder();
        for (int i = 0; i < length; i++) code.append(random.nextInt(10));
        Otp o = new Otp();
        o.code = code.toString();
        o.expiresAt = System.currentTimeMillis() + integer(settings, "otp_ttl_seconds", 300) * 1000L;
        otps.put(phone, o);
        lastOtp.put(phone, o.code);
        System.out.println("[api-stand-in] OTP for " + phone + " via " + via + ": " + o.code);
    }

    private void checkOtp(String phone, String code) {
        Otp o = otps.get(phone);
        if (o == null) throw bad("Request an OTP first");
        if (o.expiresAt < System.currentTimeMillis()) {
            otps.remove(phone);
            throw bad("The OTP has expired, please request a new one");
        }
        if (o.attempts >= integer(settings, "otp_max_attempts", 5)) {
            otps.remove(phone);
            throw bad("Too many wrong attempts, please request a new OTP");
        }
        if (!o.code.equals(code == null ? "" : code.trim())) {
            o.attempts++;
            throw bad("The OTP code is wrong");
        }
        otps.remove(phone);
    }

    synchronized String lastOtp(String phone) {
        String key;
        try {
            key = phone(phone);
        } catch (Json.ApiError e) {
            key = phone;
        }
        return lastOtp.get(key);
    }

    synchronized void expireAccessTokens() {
        for (Map.Entry<String, Token> e : access.entrySet()) {
            Token t = e.getValue();
            e.setValue(new Token(t.userId, 0, t.pair));
        }
    }

    synchronized void expireRefreshTokens() {
        for (Map.Entry<String, Token> e : refresh.entrySet()) {
            Token t = e.getValue();
            e.setValue(new Token(t.userId, 0, t.pair));
        }
    }

    synchronized String emailVerificationLink(int userId) {
        User u = userById.get(userId);
        return u == null ? null : emailLink(u);
    }

    private String[] issueTokens(int userId) {
        String at = "at_" + hex(24);
        String rt = "rt_" + hex(24);
        long now = System.currentTimeMillis();
        access.put(at, new Token(userId, now + integer(settings, "access_token_ttl_seconds", 3600) * 1000L, rt));
        refresh.put(rt, new Token(userId, now + integer(settings, "refresh_token_ttl_seconds", 2592000) * 1000L, at));
        return new String[] {at, rt};
    }

    /** The signed-in user, when the id in the call is theirs; otherwise 403. */
    private User self(Req r, int userId) {
        if (r.user.id != userId) throw new Json.ApiError(403, "This account belongs to someone else");
        return r.user;
    }

    /** Same check for an id sent in the body, when it is sent at all. */
    private void selfBody(Req r, String key) {
        int id = integer(r.body, key, 0);
        if (id != 0) self(r, id);
    }

    private User userByPhone(String phone) {
        for (User u : userById.values()) if (u.phone.equals(phone)) return u;
        return null;
    }

    private User userByReferral(String code) {
        for (User u : userById.values()) if (u.referralCode.equalsIgnoreCase(code.trim())) return u;
        return null;
    }

    private static String referralCodeFor(User u) {
        String letters = u.name.toUpperCase(Locale.ROOT).replaceAll("[^A-Z]", "");
        if (letters.length() > 4) letters = letters.substring(0, 4);
        return (letters.isEmpty() ? "PF" : letters) + u.id;
    }

    private JsonObject detail(User u) {
        return obj("user_id", u.id, "phone_number", u.phone, "name", u.name, "email", u.email,
                "email_validation", u.emailVerified, "referral_code", u.referralCode);
    }

    private JsonObject outlet(int id) {
        JsonObject o = outlets.get(id);
        if (o == null) throw bad("Outlet not found");
        return o;
    }

    private static JsonObject menuItem(JsonObject item) {
        return obj("item_master_id", integer(item, "item_master_id", 0), "item_id", integer(item, "item_id", 0),
                "brand_id", integer(item, "brand_id", 0), "name", str(item, "name", ""),
                "default_price", num(item, "default_price", 0), "price", price(item),
                "discount_percentage", integer(item, "discount_percentage", 0),
                "description", str(item, "description", ""), "is_recommendation", bool(item, "is_recommendation", false),
                "image", str(item, "image", ""), "stock_limit", integer(item, "stock_limit", 0),
                "weight", num(item, "weight", 0), "dimension", num(item, "dimension", 0));
    }

    /** Selling price: the default price less its discount, rounded to whole rupiah. */
    private static double price(JsonObject item) {
        return Math.round(num(item, "default_price", 0) * (100 - integer(item, "discount_percentage", 0)) / 100.0);
    }

    private static boolean hasInt(JsonArray a, int v) {
        for (JsonElement e : a) if (e.getAsInt() == v) return true;
        return false;
    }

    /** Accepts 08…, 628… or +628…, with spaces or dashes; keeps the 08… form. */
    static String phone(String raw) {
        String p = raw == null ? "" : raw.replaceAll("[\\s-]", "");
        if (p.startsWith("+")) p = p.substring(1);
        if (p.startsWith("62")) p = "0" + p.substring(2);
        if (!p.matches("08[0-9]{7,11}")) throw bad("The phone number is not valid");
        return p;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double dLat = Math.toRadians(lat2 - lat1);
        double dLng = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(lat1))
                * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371.0 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0;
            int q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private String hex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder();
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    private static String now() {
        return LocalDateTime.now().format(TIME);
    }

    private static String trimSlashes(String p) {
        int s = 0;
        int e = p.length();
        while (s < e && p.charAt(s) == '/') s++;
        while (e > s && p.charAt(e - 1) == '/') e--;
        return p.substring(s, e);
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s.replace("+", "%2B"), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static String html(String title, String body) {
        return "<!doctype html><html><head><meta charset=\"utf-8\"><title>" + esc(title) + "</title></head>"
                + "<body><h1>" + esc(title) + "</h1><p>" + body + "</p></body></html>";
    }
}
