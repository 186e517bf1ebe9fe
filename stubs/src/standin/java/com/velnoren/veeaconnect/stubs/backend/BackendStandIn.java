/*
 * Stand-in for the REST backend that the SDK reaches through RESTApiService (003_data
 * data/rest/RESTApiService.java) at the baseUrl given to Max2Sdk.init. It keeps users,
 * organizations, merchants, employments, inventory, tickets, transaction logs, receipts and their
 * customization, uploads, promotions with their media and activities, and the consumer-side
 * profile data in memory, and computes every reply from what was stored or sent.
 *
 * Wire: always HTTP 200 with {"meta":{"error":false,"status":200},"response":...}; an error sets
 * meta.error true, meta.status to a code and meta.errorMessage. String values sent by the SDK are
 * URL-encoded (GsonBuilderFactory) and are decoded here. Timestamps are seconds. X-Scene-User names
 * the signed-in user (the HMAC signature is not checked).
 *
 * What the SDK cannot create (promotion activities, social link shares, the consumer's payment of
 * a VeeaPay ticket, profile trophies, loot boxes, chip-ins, queues, collections, favorites) is fed
 * by the plain-JSON "standin/..." endpoints at the end of routes().
 *
 * Run: BackendStandIn [port] [mcc] (defaults 8080 and 5999), bound to 127.0.0.1 only. The MCC is
 * the one every merchant's payment profile carries.
 */
package com.velnoren.veeaconnect.stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStandIn {
    private static final int DEFAULT_PORT = 8080;
    private static final String DEFAULT_MCC = "5999";

    // The processor's merchant ids: twelve digits, from the merchant id and the payment type
    private static final long PROCESSOR_ID_BASE = 100_000_000_000L;
    private static final String[] PAYMENT_TYPES = {"credit", "debit", "token", "ebt", "citcon"};

    // Wire codes the SDK's models use
    private static final int POSITION_OWNER = 1, POSITION_STAFF = 3;
    private static final int PAYMENT_STATUS_LINK_GENERATED = 6;
    private static final int STATUS_TYPE_AUTH = 0, STATUS_TYPE_REVERSAL = 1, STATUS_TYPE_REFUND = 2;
    private static final int STATUS_AUTHORIZED = 1, STATUS_REVERSED = 3, STATUS_REFUNDED = 4;

    private static final Gson TREE = new Gson();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private final SecureRandom random = new SecureRandom();
    private final List<Route> routes = new ArrayList<>();
    private final String baseUrl;
    private final String mcc;
    private long seq = 1000;

    // The stores; a single dispatcher thread touches them, so no locking
    private final Map<Long, JsonObject> users = new TreeMap<>();
    private final Map<Long, JsonObject> orgs = new TreeMap<>();
    private final Map<Long, JsonObject> merchants = new TreeMap<>();
    private final Map<Long, JsonObject> employments = new TreeMap<>();
    private final Map<Long, JsonObject> inventory = new TreeMap<>();
    private final Map<Long, JsonObject> tickets = new TreeMap<>();
    private final Map<Long, JsonObject> logs = new TreeMap<>();
    private final Map<String, JsonObject> receipts = new LinkedHashMap<>();
    private final Map<Long, JsonObject> merchantCustomizations = new HashMap<>();
    private final Map<Long, JsonObject> employeeCustomizations = new HashMap<>();
    private final Map<Long, Upload> uploads = new HashMap<>();
    private final Map<Long, JsonObject> promotions = new TreeMap<>();
    private final List<JsonObject> activities = new ArrayList<>();
    private final List<JsonObject> socialShares = new ArrayList<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, Map<Long, List<JsonObject>>> profileData = new HashMap<>();

    private BackendStandIn(int port, String mcc) {
        this.baseUrl = "http://127.0.0.1:" + port + "/";
        this.mcc = mcc;
        routes();
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        BackendStandIn backend = new BackendStandIn(port, args.length > 1 ? args[1] : DEFAULT_MCC);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", backend::serve);
        server.start();
        System.out.println("BackendStandIn listening on " + backend.baseUrl);
    }

    //
    //  Dispatcher and wire helpers
    //

    private interface Handler {
        JsonElement handle(Req r) throws Exception;
    }

    private record Route(String method, Pattern pattern, boolean open, Handler handler) {
        Route(String method, String path, boolean open, Handler handler) {
            // Any base path before the endpoint path is accepted; {x} matches one path segment
            this(method, Pattern.compile("^/(?:.*/)?" + path.replaceAll("\\{\\w+}", "([^/]+)") + "$"), open, handler);
        }
    }

    private static final class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    private record Upload(long id, String name, String type, byte[] data) {
    }

    private final class Req {
        final HttpExchange exchange;
        final Matcher matcher;
        final Map<String, String> query = new HashMap<>();
        final byte[] raw;

        Req(HttpExchange exchange, Matcher matcher, byte[] raw) {
            this.exchange = exchange;
            this.matcher = matcher;
            this.raw = raw;
            String rawQuery = exchange.getRequestURI().getRawQuery();
            if (rawQuery != null) {
                for (String pair : rawQuery.split("&")) {
                    int eq = pair.indexOf('=');
                    if (eq > 0) {
                        query.put(urlDecode(pair.substring(0, eq)), urlDecode(pair.substring(eq + 1)));
                    }
                }
            }
        }

        long id(int group) {
            return parseLong(matcher.group(group), "path");
        }

        String path(int group) {
            return urlDecode(matcher.group(group));
        }

        String header(String name) {
            String value = exchange.getRequestHeaders().getFirst(name);
            return value == null || value.isEmpty() ? null : value;
        }

        Long headerId(String name) {
            String value = header(name);
            return value == null ? null : parseLong(value, name);
        }

        long requiredHeaderId(String name) {
            Long value = headerId(name);
            failIf(value == null, 400, "missing header " + name);
            return value;
        }

        Long queryId(String name) {
            String value = query.get(name);
            return value == null || value.isEmpty() ? null : parseLong(value, name);
        }

        /** The SDK's body with every string value URL-decoded. */
        JsonElement body() {
            return decodeStrings(plainBody(), null);
        }

        JsonObject obj() {
            JsonElement body = body();
            failIf(body == null || !body.isJsonObject(), 400, "a JSON object body is expected");
            return body.getAsJsonObject();
        }

        /** A body sent as plain JSON (the standin endpoints). */
        JsonElement plainBody() {
            String text = new String(raw, StandardCharsets.UTF_8).trim();
            return text.isEmpty() ? null : new JsonParser().parse(text);
        }

        JsonObject me() {
            Long userId = headerId("X-Scene-User");
            JsonObject user = userId == null ? null : users.get(userId);
            failIf(!has(user, "hmacToken"), 401, "unauthorized");
            return user;
        }

        long myId() {
            return lng(me(), "userId");
        }
    }

    private void on(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    private void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    private synchronized void serve(HttpExchange exchange) throws IOException {
        try {
            byte[] raw = exchange.getRequestBody().readAllBytes();
            String path = exchange.getRequestURI().getRawPath();
            if (path.matches("^/(?:.*/)?files/\\d+/[^/]+$")) {
                serveFile(exchange, path);
                return;
            }
            JsonObject meta = new JsonObject();
            JsonElement response = null;
            try {
                Route route = null;
                Matcher matcher = null;
                for (Route candidate : routes) {
                    Matcher m = candidate.pattern.matcher(path);
                    if (candidate.method.equals(exchange.getRequestMethod()) && m.matches()) {
                        route = candidate;
                        matcher = m;
                        break;
                    }
                }
                failIf(route == null, 404, "no endpoint " + exchange.getRequestMethod() + " " + path);
                Req req = new Req(exchange, matcher, raw);
                if (!route.open) {
                    req.me();
                }
                response = route.handler.handle(req);
                meta.addProperty("error", false);
                meta.addProperty("status", 200);
            } catch (ApiError e) {
                meta.addProperty("error", true);
                meta.addProperty("status", e.status);
                meta.addProperty("errorMessage", e.getMessage());
            } catch (Exception e) {
                meta.addProperty("error", true);
                meta.addProperty("status", 400);
                meta.addProperty("errorMessage", String.valueOf(e));
            }
            JsonObject envelope = new JsonObject();
            envelope.add("meta", meta);
            if (response != null) {
                envelope.add("response", response);
            }
            System.out.println(exchange.getRequestMethod() + " " + exchange.getRequestURI() + " -> "
                    + meta.get("status") + (meta.get("error").getAsBoolean() ? " " + meta.get("errorMessage") : ""));
            send(exchange, "application/json; charset=utf-8", gson.toJson(envelope).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void serveFile(HttpExchange exchange, String path) throws IOException {
        String[] parts = path.split("/");
        Upload upload = uploads.get(Long.parseLong(parts[parts.length - 2]));
        if (upload == null) {
            exchange.sendResponseHeaders(404, -1);
            return;
        }
        send(exchange, upload.type, upload.data);
    }

    private static void send(HttpExchange exchange, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String urlDecode(String value) {
        try {
            return URLDecoder.decode(value, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return value;
        }
    }

    /**
     * Undoes the SDK's string encoding: URL-decoding, then the backslash escapes of '\' and '"'.
     * The promotion button is written by its own adapter, which does not encode.
     */
    private static JsonElement decodeStrings(JsonElement element, String key) {
        if (element == null || element.isJsonNull()) {
            return element;
        }
        if (element.isJsonObject()) {
            JsonObject result = new JsonObject();
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                result.add(entry.getKey(), decodeStrings(entry.getValue(), entry.getKey()));
            }
            return result;
        }
        if (element.isJsonArray()) {
            JsonArray result = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                result.add(decodeStrings(item, key));
            }
            return result;
        }
        JsonPrimitive primitive = element.getAsJsonPrimitive();
        if (!primitive.isString() || "buttonText".equals(key) || "buttonUrl".equals(key)) {
            return primitive;
        }
        String decoded = urlDecode(primitive.getAsString());
        StringBuilder sb = new StringBuilder(decoded.length());
        for (int i = 0; i < decoded.length(); i++) {
            char c = decoded.charAt(i);
            if (c == '\\' && i + 1 < decoded.length()) {
                c = decoded.charAt(++i);
            }
            sb.append(c);
        }
        return new JsonPrimitive(sb.toString());
    }

    private static long parseLong(String value, String what) {
        try {
            return new BigDecimal(value.trim()).longValue();
        } catch (NumberFormatException e) {
            throw new ApiError(400, "not a number in " + what + ": " + value);
        }
    }

    //
    //  JSON helpers: Long and double fields accept numbers or numeric strings
    //

    private static JsonObject o(Object... keyValues) {
        JsonObject result = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            result.add((String) keyValues[i], j(keyValues[i + 1]));
        }
        return result;
    }

    private static JsonElement j(Object value) {
        return value instanceof JsonElement ? (JsonElement) value : TREE.toJsonTree(value);
    }

    private static boolean has(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull();
    }

    private static String str(JsonObject o, String key) {
        return has(o, key) ? o.get(key).getAsString() : null;
    }

    private static Long lng(JsonObject o, String key) {
        String value = str(o, key);
        return value == null || value.isEmpty() ? null : parseLong(value, key);
    }

    private static long lng(JsonObject o, String key, long fallback) {
        Long value = lng(o, key);
        return value == null ? fallback : value;
    }

    private static double dbl(JsonObject o, String key) {
        String value = str(o, key);
        return value == null || value.isEmpty() ? 0 : Double.parseDouble(value);
    }

    private static boolean bool(JsonObject o, String key) {
        return has(o, key) && o.get(key).getAsBoolean();
    }

    private static JsonObject obj(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonObject() ? o.getAsJsonObject(key) : null;
    }

    private static JsonArray arr(JsonObject o, String key) {
        return has(o, key) && o.get(key).isJsonArray() ? o.getAsJsonArray(key) : new JsonArray();
    }

    private static List<JsonObject> objects(JsonArray array) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : array) {
            if (e.isJsonObject()) {
                result.add(e.getAsJsonObject());
            }
        }
        return result;
    }

    private static void failIf(boolean condition, int status, String message) {
        if (condition) {
            throw new ApiError(status, message);
        }
    }

    private static String required(JsonObject o, String key) {
        String value = str(o, key);
        failIf(value == null || value.trim().isEmpty(), 400, key + " is required");
        return value;
    }

    private static <T> T found(T value, String what) {
        failIf(value == null, 404, what + " not found");
        return value;
    }

    private static JsonArray array(Collection<JsonObject> items) {
        JsonArray result = new JsonArray();
        items.forEach(result::add);
        return result;
    }

    private static boolean removeIf(JsonArray array, Predicate<JsonElement> predicate) {
        boolean removed = false;
        for (int i = array.size() - 1; i >= 0; i--) {
            if (predicate.test(array.get(i))) {
                array.remove(i);
                removed = true;
            }
        }
        return removed;
    }

    private static <T> List<T> page(List<T> items, int pageSize, int offset) {
        if (pageSize <= 0) {
            return items;
        }
        int start = Math.max(0, Math.min(items.size(), offset));
        return items.subList(start, Math.min(items.size(), start + pageSize));
    }

    private static int intQuery(Req r, String name, int fallback) {
        Long value = r.queryId(name);
        return value == null ? fallback : value.intValue();
    }

    private long nextId() {
        return ++seq;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    private static double round2(double value) {
        return new BigDecimal(String.valueOf(value)).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** Receipt amounts are strings of cents. */
    private static String cents(double value) {
        return String.valueOf(Math.round(value * 100));
    }

    private String hex(int bytes) {
        byte[] data = new byte[bytes];
        random.nextBytes(data);
        return HexFormat.of().formatHex(data);
    }

    //
    //  The endpoints
    //

    private void routes() {
        // Users
        open("POST", "user/checkLogin", this::checkLogin);
        open("POST", "user/createUser", this::createUser);
        on("GET", "user/getUserProfile", r -> authenticatedUser(r.me(), false));
        on("GET", "user/logout", r -> {
            r.me().add("hmacToken", JsonNull.INSTANCE);
            return null;
        });
        open("POST", "user/forgotPassword", r -> {
            String authId = required(r.obj(), "authId");
            JsonObject user = found(findUser(u -> authId.equalsIgnoreCase(str(u, "authId"))
                    || authId.equalsIgnoreCase(str(u, "email"))), "user");
            user.addProperty("passwordResetRequests", lng(user, "passwordResetRequests", 0) + 1);
            System.out.println("password reset mail for user " + lng(user, "userId") + " to " + str(user, "email"));
            return null;
        });

        // Organizations and dashboard
        on("POST", "organization/create", this::createOrUpdateOrganization);
        on("POST", "organization/leaveOrg", this::leaveOrChangeOwner);
        on("POST", "organization/setDefault", r -> {
            JsonObject org = memberOrg(r, r.requiredHeaderId("X-Scene-Organization"));
            r.me().addProperty("defaultOrg", lng(org, "organizationId"));
            return null;
        });
        on("DELETE", "organization/{id}", r -> {
            long id = r.id(1);
            failIf(id != r.requiredHeaderId("X-Scene-Organization"), 400, "organization header and path differ");
            ownedOrg(r, id);
            orgs.remove(id);
            merchants.values().removeIf(m -> lng(m, "organizationId", 0) == id);
            users.values().stream().filter(u -> lng(u, "defaultOrg", 0) == id).forEach(u -> u.remove("defaultOrg"));
            return null;
        });
        on("GET", "dashboard", r -> dashboard(r.me()));

        // Merchants
        on("POST", "merchant/register/addnew", this::registerMerchant);
        on("GET", "payment/application/linkForMerchant", r -> {
            long merchantId = found(r.queryId("merchantId"), "merchantId");
            JsonObject merchant = ownedMerchant(r, merchantId);
            if (!has(merchant, "paymentApplicationId")) {
                merchant.addProperty("paymentApplicationId", nextId());
            }
            if (lng(merchant, "merchantPaymentStatus", 0) == 0) {
                merchant.addProperty("merchantPaymentStatus", PAYMENT_STATUS_LINK_GENERATED);
            }
            return o("link", baseUrl + "payment/application/" + lng(merchant, "paymentApplicationId"));
        });
        on("GET", "merchant/payments/status/{id}", r -> {
            JsonObject merchant = merchant(r.id(1));
            return o("veeapayStatus", bool(merchant, "veeapayStatus"),
                    "merchantPaymentStatus", lng(merchant, "merchantPaymentStatus", 0));
        });
        on("GET", "merchantToProcessor/merchant/{id}", r -> merchantMapping(merchant(r.id(1))));
        on("GET", "paymentProfile/withMerchant/{id}", r -> {
            JsonObject m = merchant(r.id(1));
            JsonObject profile = !has(m, "paymentApplicationId") ? null : o("business_name", str(m, "name"),
                    "mcc", mcc, "merchantID", lng(m, "merchantID"), "paymentApplicationId", lng(m, "paymentApplicationId"));
            return o("merchant", responseMerchant(m), "paymentProfile", profile, "mapping", merchantMapping(m));
        });
        on("PUT", "merchant/uploadFiles/{merchantId}", r -> {
            merchant(r.id(1));
            JsonArray result = new JsonArray();
            for (Upload upload : storeUploads(r)) {
                result.add(o("url", fileUrl(upload)));
            }
            return result;
        });

        // Payments: employments, inventory, devices
        on("POST", "employment/{employmentId}/payments/login", r -> {
            JsonObject employment = myEmployment(r, r.id(1));
            String passcode = required(r.obj(), "passcode");
            // The first login sets the passcode of the employment
            if (!has(employment, "passcode")) {
                employment.addProperty("passcode", passcode);
            } else if (!passcode.equals(str(employment, "passcode"))) {
                throw new ApiError(403, "wrong passcode");
            }
            return o("employmentRecordId", lng(employment, "id"), "merchantId", lng(employment, "merchantId"));
        });
        on("POST", "employment/{employmentId}/passcode", r -> {
            JsonObject employment = myEmployment(r, r.id(1));
            JsonObject body = r.obj();
            failIf(has(employment, "passcode") && !str(employment, "passcode").equals(str(body, "old")), 403, "wrong passcode");
            employment.addProperty("passcode", required(body, "new"));
            return null;
        });
        on("GET", "inventory/merchant/{merchantId}", r -> {
            long merchantId = r.id(1);
            merchant(merchantId);
            return array(filter(inventory.values(), i -> lng(i, "merchantId", 0) == merchantId));
        });
        on("POST", "inventory/item/create", r -> {
            JsonObject body = r.obj();
            merchant(found(lng(body, "merchantId"), "merchantId"));
            long id = nextId();
            // No call sets a stock count, so it stays 0
            inventory.put(id, inventoryItem(o("itemId", id, "curQuantity", 0), body));
            return null;
        });
        on("PUT", "inventory/item/{id}", r -> {
            JsonObject item = found(inventory.get(r.id(1)), "inventory item");
            JsonObject body = r.obj();
            failIf(has(body, "itemId") && lng(body, "itemId") != r.id(1), 400, "item id differs from the path");
            merchant(found(lng(body, "merchantId"), "merchantId"));
            inventoryItem(item, body);
            return null;
        });
        on("DELETE", "inventory/item/{id}", r -> {
            found(inventory.remove(r.id(1)), "inventory item");
            return null;
        });
        on("POST", "paymentProfile/registerDevice", r -> {
            JsonObject body = r.obj();
            devices.put(required(body, "deviceId"), o("deviceId", str(body, "deviceId"), "deviceType", str(body, "deviceType"),
                    "userId", r.myId(), "merchantId", r.headerId("X-Scene-Merchant"), "registered", now()));
            return null;
        });

        // Tickets
        on("POST", "ticket/new", r -> o("ticketId", lng(createTicket(r), "id")));
        on("POST", "ticket/new/veeapay", r -> {
            JsonObject ticket = createTicket(r);
            ticket.addProperty("veeaPay", true);
            long id = lng(ticket, "id");
            return o("ticketId", id, "code", "veeapay:" + lng(ticket, "veeaMerchantId") + ":" + id + ":" + ticketTotal(ticket));
        });
        on("GET", "ticket/merchant/{id}", r -> {
            long merchantId = r.id(1);
            return array(filter(tickets.values(), t -> lng(t, "veeaMerchantId", 0) == merchantId));
        });
        on("GET", "ticket/checkVPStatus/{ticketId}", r -> {
            JsonObject ticket = ticket(r.id(1));
            JsonObject paid = null;
            for (JsonObject log : logs.values()) {
                // The payment is the first log of the ticket; refunds follow it
                if (paid == null && lng(log, "veeaTicket", -1) == lng(ticket, "id")) {
                    paid = log;
                }
            }
            return o("ticket", ticket, "transaction", paid);
        });
        on("GET", "ticket/{ticketId}", r -> ticket(r.id(1)));
        on("DELETE", "ticket/{ticketId}", r -> {
            JsonObject ticket = ticket(r.id(1));
            Long merchantId = r.headerId("X-Scene-Merchant");
            failIf(merchantId != null && merchantId != lng(ticket, "veeaMerchantId", 0), 403, "the ticket belongs to another merchant");
            tickets.remove(lng(ticket, "id"));
            return null;
        });
        on("POST", "transactionLog/token/refund", r -> veeaPayRefundOrReverse(r.obj(), STATUS_TYPE_REFUND, STATUS_REFUNDED));
        on("POST", "transactionLog/token/reverse", r -> veeaPayRefundOrReverse(r.obj(), STATUS_TYPE_REVERSAL, STATUS_REVERSED));

        // Transaction logs
        on("POST", "transactionLog/new", r -> {
            JsonObject log = storeLog(r.obj());
            // A refund or reversal that the app logs is linked back from the sale it names
            for (JsonObject status : objects(arr(log, "statusDetails"))) {
                JsonObject original = logs.get(lng(status, "linkedTransactionLog", -1));
                if (original != null && original != log && lng(status, "transactionStatusType", 0) != STATUS_TYPE_AUTH
                        && lng(original, "veeaMerchantId", 0) == lng(log, "veeaMerchantId", -1)) {
                    addStatus(original, nextId(), (int) lng(status, "transactionStatusType", 0),
                            (int) lng(status, "transactionStatusStatus", 0), lng(log, "id"));
                }
            }
            finalizeTicket(log);
            if ("true".equals(r.query.get("withReceipt"))) {
                createReceiptFromLog(log);
            }
            return o("transactionLogId", lng(log, "id"));
        });
        on("GET", "transactionLogs/merchant/pagination", this::transactionLogsPage);
        on("GET", "transactionLogs/merchant/list", r -> {
            List<JsonObject> result = new ArrayList<>();
            for (String id : String.valueOf(r.query.get("logList")).split(",")) {
                JsonObject log = id.trim().isEmpty() ? null : logs.get(parseLong(id, "logList"));
                if (log != null) {
                    result.add(log);
                }
            }
            return array(result);
        });
        on("GET", "transactionLog/provider/citcon/{id}", r -> log(r.id(1)));
        on("GET", "transactionLog/{id}", r -> log(r.id(1)));

        // Citcon
        on("POST", "transactionLog/processor/payment", this::citconPayment);
        on("POST", "transactionLog/processor/find", r -> {
            JsonObject body = r.obj();
            JsonObject log = log(found(lng(body, "transactionLogId"), "transactionLogId"));
            checkMerchant(log, lng(body, "veeaMerchantId"));
            return o("citconCode", str(log, "citconCode"), "transactionLog", log);
        });
        on("POST", "transactionLog/processor/refund/new", this::citconRefund);

        // Receipts and their customization
        on("POST", "receipts/new", r -> {
            JsonObject receipt = r.obj();
            String id = "R" + nextId();
            receipt.addProperty("id", id);
            if (!has(receipt, "timestamp")) {
                receipt.addProperty("timestamp", now());
            }
            receipts.put(id, receipt);
            JsonObject log = logs.get(lng(receipt, "transactionLog", -1));
            if (log != null) {
                JsonArray ids = arr(log, "receipt");
                ids.add(id);
                log.add("receipt", ids);
            }
            return o("receiptId", id);
        });
        on("PATCH", "receipt/additional/info/citcon/{id}", this::updateReceipt);
        on("PATCH", "receipt/additional/info/{id}", this::updateReceipt);
        on("GET", "receipts/citcon/{id}", r -> receiptReply(receipt(r.path(1)), r.myId()));
        on("GET", "receipts/{id}", r -> receiptReply(receipt(r.path(1)), r.myId()));
        on("POST", "receipts/send/citcon", this::sendReceipt);
        on("POST", "receipts/send", this::sendReceipt);
        on("POST", "customize/receipt/upsert", r -> {
            JsonObject body = r.obj();
            JsonObject merchantPart = found(obj(body, "receiptMerchantCustomization"), "receiptMerchantCustomization");
            long merchantId = merchant(found(lng(merchantPart, "merchantId"), "merchantId")).get("merchantID").getAsLong();
            upsertMerchantCustomization(merchantId, merchantPart);
            if (has(body, "receiptEmployeeCustomization")) {
                upsertEmployeeCustomization(r.myId(), merchantId, obj(body, "receiptEmployeeCustomization"));
            }
            return customization(merchantId, r.myId());
        });
        on("POST", "customize/receipt/employee/upsert", r -> {
            long merchantId = lng(merchant(r.requiredHeaderId("X-Scene-Merchant")), "merchantID");
            upsertEmployeeCustomization(r.myId(), merchantId, r.obj());
            return customization(merchantId, r.myId());
        });
        on("GET", "customize/receipt/latest/record", r -> {
            long merchantId = lng(merchant(r.requiredHeaderId("X-Scene-Merchant")), "merchantID");
            return customization(merchantId, r.myId());
        });

        // Promotions
        on("POST", "dealManagement/deal", r -> createPromotion(r.obj()));
        on("GET", "dealManagement/deal", this::merchantPromotions);
        on("GET", "dealManagement/deal/posts/history", this::promotionActivities);
        on("GET", "dealManagement/deal/postanalytics", this::promotionActivitiesAggregated);
        on("PATCH", "dealManagement/deal/{promotionId}", r -> {
            updatePromotion(promotion(r.id(1)), r.obj());
            return null;
        });
        on("DELETE", "dealManagement/deal/{promotionId}", r -> {
            found(promotions.remove(r.id(1)), "promotion");
            return null;
        });
        on("POST", "dealManagement/deal/{promotionId}/files", this::uploadPromotionFiles);
        on("DELETE", "dealManagement/deal/{promotionId}/files/{promotionMediaId}", r -> {
            JsonObject appearance = promotion(r.id(1)).getAsJsonObject("appearance");
            long mediaId = r.id(2);
            JsonArray files = arr(appearance, "files");
            failIf(!removeIf(files, f -> lng(f.getAsJsonObject(), "ID", -1) == mediaId), 404, "promotion media not found");
            appearance.add("files", files);
            if (lng(obj(appearance, "coverPicture"), "ID", -1) == mediaId) {
                appearance.remove("coverPicture");
            }
            return null;
        });

        on("GET", "merchant/socialLink/shares/{socialLinkId}", r -> {
            long linkId = r.id(1);
            List<JsonObject> selected = filter(socialShares, s -> lng(obj(s, "merchantSocialLink"), "ID", -1) == linkId);
            selected.sort(Comparator.comparing((JsonObject s) -> lng(s, "postedDate", 0)).reversed());
            return array(selected);
        });

        // The consumer-side profile
        on("GET", "user/profile/{id}", r -> userProfile(user(r.id(1)), r.myId() == r.id(1)));
        on("GET", "user/trophies/{userId}", r -> array(profileList("trophies", lng(user(r.id(1)), "userId"))));
        on("GET", "user/lootboxes/{userId}", r -> {
            List<JsonObject> boxes = profileList("lootboxes", lng(user(r.id(1)), "userId"));
            int pageSize = intQuery(r, "pageSize", 20);
            return o("total", boxes.size(), "lootBoxes", array(page(boxes, pageSize, intQuery(r, "from", 0) * pageSize)));
        });
        on("GET", "user/gives/{userId}", r -> {
            List<JsonObject> gives = gives(lng(user(r.id(1)), "userId"));
            return o("gives", array(page(gives, gives.size(), intQuery(r, "from", 0))));
        });
        on("GET", "queueMember/merchant/{merchantId}", r -> {
            long merchantId = r.id(1);
            List<JsonObject> result = new ArrayList<>();
            for (JsonObject entry : profileList("queues", lng(user(found(r.queryId("userId"), "userId")), "userId"))) {
                if (lng(entry, "merchantID", -1) == merchantId) {
                    result.add(queueReply(entry));
                }
            }
            return array(result);
        });
        on("GET", "collections/ownedAndCollaborated/user/{userId}", r -> {
            List<JsonObject> collections = collections(lng(user(r.id(1)), "userId"));
            int pageSize = intQuery(r, "pageSize", 20);
            return o("total", collections.size(), "collections", array(page(collections, pageSize, intQuery(r, "from", 0) * pageSize)));
        });
        on("GET", "collections/collection/{id}", r -> {
            for (Map.Entry<Long, List<JsonObject>> e : profileData.getOrDefault("collections", Map.of()).entrySet()) {
                for (JsonObject c : e.getValue()) {
                    if (lng(c, "collectionID", -1) == r.id(1)) {
                        return collectionReply(c, e.getKey());
                    }
                }
            }
            throw new ApiError(404, "collection not found");
        });
        on("GET", "bookmark/merchant/{userId}", r -> places(lng(user(r.id(1)), "userId")));

        // Feeds for what only the consumer side creates: plain JSON bodies
        open("POST", "standin/socialShare", r -> {
            JsonObject body = r.plainBody().getAsJsonObject();
            long linkId = found(lng(body, "socialLinkId"), "socialLinkId");
            long sharer = lng(user(found(lng(body, "userId"), "userId")), "userId");
            long merchantId = lng(merchant(found(lng(body, "merchantId"), "merchantId")), "merchantID");
            // postedDate is read as epoch milliseconds
            JsonObject share = o("ID", nextId(), "postedDate", System.currentTimeMillis(), "sharedByUser", o("userId", sharer),
                    "merchantSocialLink", o("ID", linkId, "linkType", lng(body, "linkType"), "socialLinkId", String.valueOf(linkId),
                            "socialLinkName", str(body, "socialLinkName"), "merchantId", merchantId, "userId", sharer));
            socialShares.add(share);
            return share;
        });
        open("POST", "standin/profile/{userId}/{kind}", r -> {
            long userId = lng(user(r.id(1)), "userId");
            String kind = r.path(2);
            JsonObject item = r.plainBody().getAsJsonObject();
            switch (kind) {
                case "trophies":
                    break;
                case "lootboxes":
                    item.addProperty("id", lng(item, "id", nextId()));
                    item.addProperty("timestamp", lng(item, "timestamp", now()));
                    break;
                case "gives":
                    merchant(found(lng(item, "targetMerchantID"), "targetMerchantID"));
                    item.addProperty("timestamp", lng(item, "timestamp", now()));
                    break;
                case "queues":
                case "bookmarks":
                    merchant(found(lng(item, "merchantID"), "merchantID"));
                    item.addProperty("id", nextId());
                    break;
                case "collections":
                    for (JsonElement merchantId : arr(item, "merchants")) {
                        merchant(merchantId.getAsLong());
                    }
                    item.addProperty("collectionID", nextId());
                    break;
                default:
                    throw new ApiError(404, "unknown profile data " + kind);
            }
            profileList(kind, userId).add(item);
            return item;
        });
        open("POST", "standin/dealPost", r -> {
            JsonObject body = r.plainBody().getAsJsonObject();
            promotion(found(lng(body, "dealID"), "dealID"));
            found(users.get(found(lng(body, "userID"), "userID")), "user");
            JsonObject activity = o("ID", nextId(), "dealID", lng(body, "dealID"), "userID", lng(body, "userID"),
                    "type", required(body, "type"), "timestamp", lng(body, "timestamp", now()));
            activities.add(activity);
            return activity;
        });
        open("POST", "standin/veeapay/{ticketId}", r -> {
            JsonObject ticket = ticket(r.id(1));
            failIf(!bool(ticket, "veeaPay"), 400, "not a VeeaPay ticket");
            return serverLog(lng(ticket, "veeaMerchantId", 0), lng(ticket, "id"), "token", ticketTotal(ticket),
                    ticketTax(ticket), "003000", null, STATUS_TYPE_AUTH, STATUS_AUTHORIZED, null);
        });
    }

    private static List<JsonObject> filter(Collection<JsonObject> items, Predicate<JsonObject> predicate) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject item : items) {
            if (predicate.test(item)) {
                result.add(item);
            }
        }
        return result;
    }

    //
    //  Users
    //

    private JsonObject findUser(Predicate<JsonObject> predicate) {
        List<JsonObject> found = filter(users.values(), predicate);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonElement createUser(Req r) {
        JsonObject body = r.obj();
        long authType = lng(body, "authType", 0);
        String authId = required(body, "authId");
        required(body, "authToken");
        failIf(findUser(u -> lng(u, "authType", 0) == authType && authId.equalsIgnoreCase(str(u, "authId"))) != null,
                409, "a user with this login already exists");
        long userId = nextId();
        JsonObject user = body.deepCopy();
        user.addProperty("userId", userId);
        user.addProperty("createdDate", new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ssXXX").format(new Date()));
        user.addProperty("hmacToken", hex(32));
        if (r.header("X-Scene-Twitter-Auth-Secret") != null) {
            user.addProperty("twitterAuthSecret", r.header("X-Scene-Twitter-Auth-Secret"));
        }
        users.put(userId, user);
        return authenticatedUser(user, true);
    }

    private JsonElement checkLogin(Req r) {
        JsonObject body = r.obj();
        long authType = lng(body, "authType", 0);
        String authId = required(body, "authId");
        JsonObject user = findUser(u -> lng(u, "authType", 0) == authType
                && (authId.equalsIgnoreCase(str(u, "authId")) || authId.equalsIgnoreCase(str(u, "email"))));
        // The SDK sends the same hash of the password that sign-up stored
        failIf(user == null || !String.valueOf(str(user, "authToken")).equals(str(body, "authToken")), 403, "wrong login or password");
        long logins = lng(user, "logins", 0);
        user.addProperty("logins", logins + 1);
        user.addProperty("hmacToken", hex(32));
        return o("userInfo", authenticatedUser(user, true), "firstTimeLogin", logins == 0);
    }

    private static JsonObject apiUser(JsonObject user) {
        List<JsonObject> contacts = new ArrayList<>();
        if (has(user, "email")) {
            contacts.add(o("info", str(user, "email"), "contactType", o("ID", 3)));
        }
        if (has(user, "phone")) {
            contacts.add(o("info", str(user, "phone"), "contactType", o("ID", 1)));
        }
        JsonObject result = new JsonObject();
        for (String key : new String[]{"uuid", "profilePhotoUrl", "firstName", "city", "state", "zipcode", "address",
                "country", "lastName", "birthdayDate", "gender", "phone"}) {
            if (has(user, key)) {
                result.add(key, user.get(key));
            }
        }
        result.add("contactDetails", array(contacts));
        result.addProperty("userId", lng(user, "userId"));
        return result;
    }

    private static JsonObject authenticatedUser(JsonObject user, boolean withToken) {
        JsonObject result = apiUser(user);
        result.add("email", user.get("email"));
        if (withToken) {
            result.add("hmacToken", user.get("hmacToken"));
        }
        return result;
    }

    private static String displayName(JsonObject user) {
        String name = ((has(user, "firstName") ? str(user, "firstName") : "") + " "
                + (has(user, "lastName") ? str(user, "lastName") : "")).trim();
        return name.isEmpty() ? str(user, "authId") : name;
    }

    private static JsonObject organizationUser(JsonObject user) {
        JsonObject result = apiUser(user);
        result.addProperty("name", displayName(user));
        result.add("createdDate", user.get("createdDate"));
        result.addProperty("active", true);
        return result;
    }

    //
    //  Organizations, merchants, employments, dashboard
    //

    private static boolean isMember(JsonObject org, long userId) {
        for (JsonElement member : arr(org, "members")) {
            if (member.getAsLong() == userId) {
                return true;
            }
        }
        return false;
    }

    private static void addMember(JsonObject org, long userId) {
        if (!isMember(org, userId)) {
            JsonArray members = arr(org, "members");
            members.add(userId);
            org.add("members", members);
        }
    }

    private JsonObject memberOrg(Req r, long orgId) {
        JsonObject org = found(orgs.get(orgId), "organization");
        failIf(!isMember(org, r.myId()), 403, "not a member of the organization");
        return org;
    }

    private JsonObject ownedOrg(Req r, long orgId) {
        JsonObject org = found(orgs.get(orgId), "organization");
        failIf(lng(org, "ownerId", 0) != r.myId(), 403, "only the owner may do this");
        return org;
    }

    private List<JsonObject> merchantsOf(long orgId) {
        return filter(merchants.values(), m -> lng(m, "organizationId", 0) == orgId);
    }

    private JsonObject organizationReply(JsonObject org) {
        List<JsonObject> orgMerchants = new ArrayList<>();
        for (JsonObject m : merchantsOf(lng(org, "organizationId"))) {
            orgMerchants.add(responseMerchant(m));
        }
        return o("organizationId", lng(org, "organizationId"), "name", str(org, "name"),
                "owner", organizationUser(users.get(lng(org, "ownerId"))), "merchants", array(orgMerchants),
                "imageUrl", org.get("imageUrl"));
    }

    private JsonElement createOrUpdateOrganization(Req r) {
        JsonObject body = r.obj();
        long me = r.myId();
        Long ownerId = lng(body, "ownerId");
        if (ownerId != null) {
            found(users.get(ownerId), "owner");
        }
        Long id = lng(body, "id");
        JsonObject org;
        if (id == null) {
            org = o("organizationId", nextId(), "name", required(body, "name"), "ownerId", ownerId == null ? me : ownerId);
            addMember(org, me);
            addMember(org, lng(org, "ownerId"));
            orgs.put(lng(org, "organizationId"), org);
            if (!has(r.me(), "defaultOrg")) {
                r.me().addProperty("defaultOrg", lng(org, "organizationId"));
            }
        } else {
            org = ownedOrg(r, id);
            if (has(body, "name")) {
                org.addProperty("name", required(body, "name"));
            }
            if (ownerId != null) {
                org.addProperty("ownerId", ownerId);
                addMember(org, ownerId);
            }
        }
        return organizationReply(org);
    }

    private JsonElement leaveOrChangeOwner(Req r) {
        long orgId = r.requiredHeaderId("X-Scene-Organization");
        JsonElement body = r.body();
        long me = r.myId();
        if (body != null && body.isJsonObject() && has(body.getAsJsonObject(), "newOwnerId")) {
            JsonObject org = ownedOrg(r, orgId);
            long newOwner = lng(body.getAsJsonObject(), "newOwnerId");
            found(users.get(newOwner), "new owner");
            org.addProperty("ownerId", newOwner);
            addMember(org, newOwner);
            return null;
        }
        JsonObject org = memberOrg(r, orgId);
        failIf(lng(org, "ownerId", 0) == me, 409, "the owner cannot leave; change the owner first");
        removeIf(org.getAsJsonArray("members"), m -> m.getAsLong() == me);
        if (lng(r.me(), "defaultOrg", 0) == orgId) {
            r.me().remove("defaultOrg");
        }
        return null;
    }

    private JsonObject merchant(long merchantId) {
        return found(merchants.get(merchantId), "merchant " + merchantId);
    }

    private JsonObject ownedMerchant(Req r, long merchantId) {
        JsonObject merchant = merchant(merchantId);
        ownedOrg(r, lng(merchant, "organizationId"));
        return merchant;
    }

    private JsonElement registerMerchant(Req r) {
        JsonObject body = r.obj();
        Long orgId = r.headerId("X-Scene-Organization");
        long organizationId = orgId != null ? orgId : found(lng(body, "organizationId"), "organizationId");
        JsonObject org = ownedOrg(r, organizationId);
        Long id = lng(body, "merchantID");
        JsonObject merchant;
        if (id != null && merchants.containsKey(id)) {
            merchant = ownedMerchant(r, id);
        } else {
            merchant = o("merchantID", nextId(), "merchantPaymentStatus", 0, "veeapayStatus", false);
            merchant.add("mapping", processorMapping(lng(merchant, "merchantID")));
            merchants.put(lng(merchant, "merchantID"), merchant);
        }
        required(body, "name");
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!e.getKey().equals("merchantID") && !e.getKey().equals("organizationId")) {
                merchant.add(e.getKey(), e.getValue());
            }
        }
        merchant.addProperty("organizationId", organizationId);
        // The owner's employment at the new merchant
        employment(lng(org, "ownerId"), lng(merchant, "merchantID"));
        JsonObject reply = merchant.deepCopy();
        reply.remove("mapping");
        return reply;
    }

    /** The location arrives as "latitude, longitude". */
    private static double[] latLng(JsonObject merchant) {
        String[] parts = String.valueOf(str(merchant, "location")).split(",");
        try {
            return new double[]{Double.parseDouble(parts[0].trim()), Double.parseDouble(parts[1].trim())};
        } catch (RuntimeException e) {
            return new double[]{0, 0};
        }
    }

    private static List<String> listOf(JsonObject o, String key) {
        List<String> result = new ArrayList<>();
        if (has(o, key)) {
            result.add(str(o, key));
        }
        return result;
    }

    private static JsonObject responseMerchant(JsonObject m) {
        double[] location = latLng(m);
        return o("merchantID", lng(m, "merchantID"), "name", str(m, "name"), "country", str(m, "country"),
                "emails", listOf(m, "emails"), "telephone_numbers", listOf(m, "telephone_numbers"),
                "websites", listOf(m, "websites"), "address", str(m, "address"), "locality", str(m, "locality"),
                "postcode", str(m, "postcode"), "admin_region", str(m, "admin_region"), "region", str(m, "region"),
                "neighborhood", listOf(m, "neighborhood"), "location", List.of(location[1], location[0]),
                "photos", new JsonArray(), "claimed", true, "existence", 1);
    }

    /** Merchant address in the employment roles; every location goes out longitude first. */
    private static JsonObject merchantAddress(JsonObject m) {
        double[] location = latLng(m);
        return o("address", str(m, "address"), "locality", has(m, "locality") ? str(m, "locality") : "",
                "region", str(m, "region"), "country", str(m, "country"), "location", List.of(location[1], location[0]),
                "postcode", has(m, "postcode") ? str(m, "postcode") : "", "neighborhood", listOf(m, "neighborhood"),
                "post_town", has(m, "admin_region") ? str(m, "admin_region") : "");
    }

    /** The merchant id followed by one digit for the payment type, added to PROCESSOR_ID_BASE. */
    private static JsonObject processorMapping(long merchantId) {
        JsonObject mapping = new JsonObject();
        for (int type = 0; type < PAYMENT_TYPES.length; type++) {
            mapping.addProperty(PAYMENT_TYPES[type], PROCESSOR_ID_BASE + merchantId * 10 + type);
        }
        return mapping;
    }

    private static JsonObject merchantMapping(JsonObject m) {
        return o("veeaMerchantId", lng(m, "merchantID"), "mapping", m.get("mapping"));
    }

    private JsonObject employment(long userId, long merchantId) {
        for (JsonObject e : employments.values()) {
            if (lng(e, "userId", 0) == userId && lng(e, "merchantId", 0) == merchantId) {
                return e;
            }
        }
        long id = nextId();
        JsonObject e = o("id", id, "userId", userId, "merchantId", merchantId);
        employments.put(id, e);
        return e;
    }

    private JsonObject myEmployment(Req r, long employmentId) {
        JsonObject employment = found(employments.get(employmentId), "employment");
        JsonObject merchant = merchants.get(lng(employment, "merchantId"));
        JsonObject org = merchant == null ? null : orgs.get(lng(merchant, "organizationId"));
        failIf(lng(employment, "userId", 0) != r.myId() || org == null || !isMember(org, r.myId()), 403, "not your employment");
        return employment;
    }

    private JsonElement dashboard(JsonObject user) {
        long me = lng(user, "userId");
        List<JsonObject> myOrgs = filter(orgs.values(), org -> isMember(org, me));
        JsonObject defaultOrg = orgs.get(lng(user, "defaultOrg", -1));
        if (defaultOrg == null || !isMember(defaultOrg, me)) {
            defaultOrg = myOrgs.isEmpty() ? null : myOrgs.get(0);
        }
        Long defaultOrgId = defaultOrg == null ? null : lng(defaultOrg, "organizationId");
        List<JsonObject> ownerRoles = new ArrayList<>();
        List<JsonObject> staffRoles = new ArrayList<>();
        boolean defaultMarked = false;
        for (JsonObject org : myOrgs) {
            long orgId = lng(org, "organizationId");
            boolean owner = lng(org, "ownerId", 0) == me;
            for (JsonObject m : merchantsOf(orgId)) {
                boolean isDefault = !defaultMarked && defaultOrgId != null && orgId == defaultOrgId;
                defaultMarked |= isDefault;
                JsonObject role = o("team", orgId, "positionType", owner ? POSITION_OWNER : POSITION_STAFF,
                        "isDefault", isDefault, "employmentRecordId", lng(employment(me, lng(m, "merchantID")), "id"),
                        "userId", me, "merchantId", lng(m, "merchantID"), "merchantName", str(m, "name"),
                        "merchantAddress", merchantAddress(m), "organizationId", orgId, "organizationName", str(org, "name"),
                        "allowedPayments", owner, "merchantPaymentStatus", lng(m, "merchantPaymentStatus", 0),
                        "allowedVeeaPay", owner && bool(m, "veeapayStatus"));
                (owner ? ownerRoles : staffRoles).add(role);
            }
        }
        List<JsonObject> employees = new ArrayList<>();
        List<JsonObject> counts = new ArrayList<>();
        if (defaultOrg != null) {
            boolean first = true;
            for (JsonObject m : merchantsOf(defaultOrgId)) {
                int count = 0;
                for (JsonElement member : arr(defaultOrg, "members")) {
                    JsonObject memberUser = users.get(member.getAsLong());
                    if (memberUser == null) {
                        continue;
                    }
                    boolean owner = lng(defaultOrg, "ownerId", 0) == member.getAsLong();
                    employees.add(o("merchant", o("merchantID", lng(m, "merchantID"), "merchantName", str(m, "name")),
                            "team", defaultOrgId, "userInfo", organizationUser(memberUser),
                            "positionType", owner ? POSITION_OWNER : POSITION_STAFF, "isDefault", first,
                            "employmentRecordId", lng(employment(member.getAsLong(), lng(m, "merchantID")), "id"),
                            "allowedPayments", owner, "allowedVeeaPay", owner && bool(m, "veeapayStatus")));
                    count++;
                }
                first = false;
                counts.add(o("merchantID", lng(m, "merchantID"), "count", count));
            }
        }
        return o("roles", o("ownerRole", array(ownerRoles), "managerRole", new JsonArray(), "staffRole", array(staffRoles)),
                "invitesReceived", new JsonArray(), "inviteCount", 0,
                "orgId", defaultOrgId, "orgName", defaultOrg == null ? null : str(defaultOrg, "name"),
                "employment", array(employees), "employeeCount", array(counts));
    }

    //
    //  Inventory and tickets
    //

    private static JsonObject inventoryItem(JsonObject item, JsonObject body) {
        item.addProperty("merchantId", lng(body, "merchantId"));
        item.addProperty("itemName", required(body, "itemName"));
        item.add("itemDescription", body.get("itemDescription"));
        item.addProperty("price", dbl(body, "price"));
        item.addProperty("taxRate", dbl(body, "taxRate"));
        return item;
    }

    private JsonObject createTicket(Req r) {
        JsonObject ticket = r.obj();
        Long merchantId = r.headerId("X-Scene-Merchant");
        if (merchantId == null) {
            merchantId = found(lng(ticket, "veeaMerchantId"), "veeaMerchantId");
        }
        merchant(merchantId);
        long id = nextId();
        ticket.addProperty("id", id);
        ticket.addProperty("veeaMerchantId", merchantId);
        if (!has(ticket, "createdAtDateTime")) {
            ticket.addProperty("createdAtDateTime", now());
        }
        for (JsonObject item : objects(arr(ticket, "veeaTicketItemDetail"))) {
            if (!has(item, "itemID")) {
                item.addProperty("itemID", nextId());
            }
        }
        tickets.put(id, ticket);
        return ticket;
    }

    private JsonObject ticket(long id) {
        return found(tickets.get(id), "ticket " + id);
    }

    /** Pre-tax sum of the items, each cost times quantity rounded to cents. */
    private static double ticketSubtotal(JsonObject ticket) {
        double sum = 0;
        for (JsonObject item : objects(arr(ticket, "veeaTicketItemDetail"))) {
            sum += round2(dbl(item, "cost") * dbl(item, "quantity"));
        }
        return round2(sum);
    }

    private static double ticketTax(JsonObject ticket) {
        double sum = 0;
        for (JsonObject item : objects(arr(ticket, "veeaTicketItemDetail"))) {
            sum += round2(round2(dbl(item, "cost") * dbl(item, "quantity")) * dbl(item, "taxPercentage") / 100);
        }
        return round2(sum);
    }

    private static double ticketTotal(JsonObject ticket) {
        return round2(ticketSubtotal(ticket) + ticketTax(ticket) + dbl(ticket, "tip"));
    }

    //
    //  Transaction logs, VeeaPay and Citcon
    //

    private JsonObject log(long id) {
        return found(logs.get(id), "transaction log " + id);
    }

    private static void checkMerchant(JsonObject log, Long merchantId) {
        failIf(merchantId != null && merchantId != lng(log, "veeaMerchantId", 0), 403, "the transaction belongs to another merchant");
    }

    private JsonObject storeLog(JsonObject log) {
        long id = nextId();
        log.addProperty("id", id);
        if (!has(log, "timestamp")) {
            log.addProperty("timestamp", now());
        }
        for (String part : new String[]{"request", "response", "additionalReceiptData"}) {
            JsonObject o = obj(log, part);
            if (o != null && !has(o, "id")) {
                o.addProperty("id", nextId());
            }
        }
        for (JsonObject status : objects(arr(log, "statusDetails"))) {
            if (!has(status, "id")) {
                status.addProperty("id", nextId());
            }
        }
        if (!has(log, "statusDetails")) {
            log.add("statusDetails", new JsonArray());
        }
        logs.put(id, log);
        return log;
    }

    private static void addStatus(JsonObject log, long statusId, int type, int status, Long linked) {
        log.getAsJsonArray("statusDetails").add(o("id", statusId, "transactionStatusType", type,
                "transactionStatusStatus", status, "linkedTransactionLog", linked, "timestamp", now()));
    }

    /** An authorized payment finalizes its ticket, at the payment's time. */
    private void finalizeTicket(JsonObject log) {
        JsonObject ticket = tickets.get(lng(log, "veeaTicket", -1));
        for (JsonObject status : objects(arr(log, "statusDetails"))) {
            if (ticket != null && !has(ticket, "finalizedAtDateTime") && lng(status, "transactionStatusType", -1) == STATUS_TYPE_AUTH
                    && lng(status, "transactionStatusStatus", -1) == STATUS_AUTHORIZED) {
                ticket.addProperty("finalizedAtDateTime", lng(log, "timestamp"));
            }
        }
    }

    /** A log that the backend itself makes: VeeaPay and Citcon payments and their refunds. */
    private JsonObject serverLog(long merchantId, Long ticketId, String type, double amount, double tax, String processingCode,
                                 String citconType, int statusType, int status, Long linked) {
        JsonObject merchant = merchants.get(merchantId);
        Date date = new Date();
        String localDate = new SimpleDateFormat("MMdd").format(date);
        String localTime = new SimpleDateFormat("HHmmss").format(date);
        // storeLog below gives the log the next id
        long id = seq + 1;
        String trace = String.format(Locale.US, "%06d", id % 1000000);
        JsonObject log = o("veeaMerchantId", merchantId, "veeaTicket", ticketId, "timestamp", date.getTime() / 1000,
                "transactionType", type,
                "request", o("amount", String.valueOf(amount), "totalTaxAmount", String.valueOf(tax),
                        "processingCode", processingCode, "localDate", localDate, "localTime", localTime,
                        "merchantId", String.valueOf(merchantId), "merchantName", merchant == null ? null : str(merchant, "name"),
                        "sysTraceAuditNum", trace, "retrievalRrefNum", String.format(Locale.US, "%012d", id), "citconPaymentType", citconType),
                "response", o("responseCode", "00", "authCode", String.format(Locale.US, "%06d", (id * 7919) % 1000000),
                        "localDate", localDate, "localTime", localTime, "sysTraceAuditNum", trace, "citconPaymentType", citconType),
                "statusDetails", new JsonArray());
        storeLog(log);
        addStatus(log, nextId(), statusType, status, linked);
        finalizeTicket(log);
        createReceiptFromLog(log);
        return log;
    }

    private JsonElement veeaPayRefundOrReverse(JsonObject body, int statusType, int status) {
        JsonObject original = log(found(lng(body, "linkedTxLogId"), "linkedTxLogId"));
        checkMerchant(original, lng(body, "veeaMerchantId"));
        for (JsonObject detail : objects(arr(original, "statusDetails"))) {
            failIf(lng(detail, "transactionStatusType", 0) != STATUS_TYPE_AUTH, 409, "the transaction was already refunded or reversed");
        }
        JsonObject request = obj(original, "request");
        String code = "000000".equals(str(request, "processingCode")) ? "200000" : "200030";
        JsonObject log = serverLog(lng(original, "veeaMerchantId", 0), lng(original, "veeaTicket"), str(original, "transactionType"),
                dbl(request, "amount"), dbl(request, "totalTaxAmount"),
                statusType == STATUS_TYPE_REFUND ? code : str(request, "processingCode"),
                null, statusType, status, lng(original, "id"));
        if (has(original, "additionalReceiptData")) {
            log.add("additionalReceiptData", original.get("additionalReceiptData").deepCopy());
        }
        addStatus(original, nextId(), statusType, status, lng(log, "id"));
        return o("transactionLog", log, "transactionApproved", true, "responseMessage", "Approved");
    }

    private JsonElement citconPayment(Req r) {
        JsonObject body = r.obj();
        required(body, "barcode");
        JsonObject ticket = ticket(found(lng(body, "ticketId"), "ticketId"));
        long merchantId = found(lng(body, "veeaMerchantId"), "veeaMerchantId");
        failIf(merchantId != lng(ticket, "veeaMerchantId", 0), 403, "the ticket belongs to another merchant");
        JsonObject log = serverLog(merchantId, lng(ticket, "id"), "citcon", ticketTotal(ticket), ticketTax(ticket), "003000",
                required(body, "citconPaymentType"), STATUS_TYPE_AUTH, STATUS_AUTHORIZED, null);
        obj(log, "request").add("currencyCode", body.get("paymentCurrency"));
        log.addProperty("citconCode", "CC" + lng(log, "id"));
        return o("citconCode", str(log, "citconCode"), "transactionLog", log);
    }

    private JsonElement citconRefund(Req r) {
        JsonObject body = r.obj();
        JsonObject original = log(found(lng(body, "originalTransactionId"), "originalTransactionId"));
        checkMerchant(original, lng(body, "veeaMerchantId"));
        double amount = dbl(body, "refundAmount");
        double refunded = 0;
        for (JsonObject log : logs.values()) {
            for (JsonObject detail : objects(arr(log, "statusDetails"))) {
                if (log != original && lng(detail, "linkedTransactionLog", -1) == lng(original, "id")
                        && lng(detail, "transactionStatusType", 0) == STATUS_TYPE_REFUND) {
                    refunded += dbl(obj(log, "request"), "amount");
                }
            }
        }
        JsonObject request = obj(original, "request");
        failIf(amount <= 0 || round2(refunded + amount) > dbl(request, "amount"), 400, "refund amount exceeds what is left to refund");
        String type = str(request, "citconPaymentType");
        JsonObject log = serverLog(lng(original, "veeaMerchantId", 0), lng(original, "veeaTicket"), "citcon", amount, 0, "200030",
                type == null ? null : type + " Refund", STATUS_TYPE_REFUND, STATUS_REFUNDED, lng(original, "id"));
        obj(log, "request").add("currencyCode", request.get("currencyCode"));
        log.addProperty("citconCode", "CC" + lng(log, "id"));
        addStatus(original, nextId(), STATUS_TYPE_REFUND, STATUS_REFUNDED, lng(log, "id"));
        return o("citconCode", str(log, "citconCode"), "transactionLog", log);
    }

    private JsonElement transactionLogsPage(Req r) {
        Long merchantId = r.headerId("X-Scene-Merchant");
        Long start = r.queryId("startDateEpoch");
        Long end = r.queryId("endDateEpoch");
        List<JsonObject> selected = filter(logs.values(), log -> (merchantId == null || lng(log, "veeaMerchantId", 0) == merchantId)
                && (start == null || lng(log, "timestamp", 0) >= start) && (end == null || lng(log, "timestamp", 0) < end));
        String sortBy = r.query.getOrDefault("sortBy", "timestamp");
        Comparator<JsonObject> order = (a, b) -> compareValues(sortKey(a, sortBy), sortKey(b, sortBy));
        selected.sort("desc".equalsIgnoreCase(r.query.get("order")) ? order.reversed() : order);
        // from counts pages of pageSize
        int pageSize = intQuery(r, "pageSize", 20);
        return o("total", selected.size(), "transactionLogs", array(page(selected, pageSize, intQuery(r, "from", 0) * pageSize)));
    }

    private static String sortKey(JsonObject log, String key) {
        return has(log, key) ? str(log, key) : str(obj(log, "request"), key);
    }

    private static int compareValues(String a, String b) {
        if (a == null || b == null) {
            return a == null ? (b == null ? 0 : -1) : 1;
        }
        try {
            return new BigDecimal(a).compareTo(new BigDecimal(b));
        } catch (NumberFormatException e) {
            return a.compareTo(b);
        }
    }

    //
    //  Receipts and customization
    //

    private JsonObject receipt(String id) {
        return found(receipts.get(id), "receipt " + id);
    }

    /** The receipt that the backend writes for a stored transaction log. */
    private void createReceiptFromLog(JsonObject log) {
        JsonObject request = obj(log, "request");
        JsonObject response = obj(log, "response");
        JsonObject additional = obj(log, "additionalReceiptData");
        JsonObject merchant = merchants.get(lng(log, "veeaMerchantId", -1));
        JsonObject ticket = tickets.get(lng(log, "veeaTicket", -1));
        List<JsonObject> goods = new ArrayList<>();
        if (ticket != null) {
            for (JsonObject item : objects(arr(ticket, "veeaTicketItemDetail"))) {
                goods.add(o("itemDescription", str(item, "name"), "quantity", (int) dbl(item, "quantity"),
                        "ammount", dbl(item, "cost")));
            }
        }
        List<JsonObject> statuses = objects(arr(log, "statusDetails"));
        boolean reversed = statuses.stream().anyMatch(s -> lng(s, "transactionStatusType", 0) == STATUS_TYPE_REVERSAL);
        String respCode = str(response, "responseCode");
        double amount = dbl(request, "amount");
        double tax = dbl(request, "totalTaxAmount");
        double tip = ticket == null ? 0 : dbl(ticket, "tip");
        JsonObject details = o("isApprovedTransaction", "00".equals(respCode) || "000".equals(respCode), "respCode", respCode,
                "merchantName", has(request, "merchantName") ? str(request, "merchantName") : str(merchant, "name"),
                "merchantStAdd", has(additional, "merchantStAdd") ? str(additional, "merchantStAdd") : str(merchant, "address"),
                "merchantCity", has(additional, "merchantCity") ? str(additional, "merchantCity") : str(merchant, "locality"),
                "merchantState", has(additional, "merchantState") ? str(additional, "merchantState") : str(merchant, "region"),
                "merchantCountry", has(additional, "merchantCountry") ? str(additional, "merchantCountry") : str(merchant, "country"),
                "phoneNumber", has(additional, "phoneNumber") ? str(additional, "phoneNumber") : str(merchant, "telephone_numbers"),
                "terminalID", str(response, "terminalId"), "terminalLocation", str(request, "merchantAddress"),
                "amount", cents(amount), "subTotal", cents(amount - tax - tip), "salesTax", cents(tax), "tip", cents(tip),
                "date", str(request, "localDate"), "time", str(request, "localTime"), "maskedAccountNum", str(request, "cardMasked"),
                "authCode", str(response, "authCode"), "transType", str(log, "transactionType"),
                "cardNetworkName", str(additional, "cardNetworkName"), "refNumber", str(request, "retrievalRrefNum"),
                "descriptionOfGoods", array(goods), "traceNumber", str(response, "sysTraceAuditNum"),
                "applicationId", str(additional, "applicationId"), "chipIndicator", str(additional, "chipIndicator"),
                "rawResponseStringKICC", str(additional, "rawResponseStringKICC"), "isReversed", reversed,
                "citconPaymentType", str(request, "citconPaymentType"));
        String id = "R" + nextId();
        receipts.put(id, o("id", id, "veeaMerchantId", lng(log, "veeaMerchantId"), "timestamp", lng(log, "timestamp"),
                "transactionType", str(log, "transactionType"), "transactionLog", lng(log, "id"), "receiptDetail", details,
                "transactionStatusType", statuses.isEmpty() ? STATUS_TYPE_AUTH : lng(statuses.get(0), "transactionStatusType", 0)));
        JsonArray ids = arr(log, "receipt");
        ids.add(id);
        log.add("receipt", ids);
    }

    private JsonElement receiptReply(JsonObject receipt, long userId) {
        JsonObject reply = receipt.deepCopy();
        long merchantId = lng(receipt, "veeaMerchantId", -1);
        if (merchantCustomizations.containsKey(merchantId)) {
            reply.add("receiptCustomization", customization(merchantId, userId));
        }
        return reply;
    }

    private JsonElement updateReceipt(Req r) {
        JsonObject receipt = receipt(r.path(1));
        JsonObject body = r.obj();
        JsonObject details = obj(receipt, "receiptDetail");
        if (details == null) {
            details = new JsonObject();
            receipt.add("receiptDetail", details);
        }
        details.addProperty("signature", required(body, "signature"));
        if (has(body, "pinStatement")) {
            details.add("pinStatement", body.get("pinStatement"));
        }
        return receiptReply(receipt, r.myId());
    }

    private JsonElement sendReceipt(Req r) {
        JsonObject body = r.obj();
        JsonObject receipt = receipt(required(body, "receiptId"));
        String channel = required(body, "channel");
        failIf(!channel.equals("SMS") && !channel.equals("EMAIL"), 400, "unknown channel " + channel);
        receipt.add("delivery", o("channel", channel, "recipient", required(body, "recipient")));
        System.out.println("receipt " + str(receipt, "id") + " sent by " + channel + " to " + str(body, "recipient"));
        return null;
    }

    private void upsertMerchantCustomization(long merchantId, JsonObject part) {
        JsonObject current = merchantCustomizations.get(merchantId);
        JsonObject stored = o("id", current == null ? nextId() : lng(current, "id"), "merchantId", merchantId,
                "printTip", bool(part, "printTip"), "printGreetingMessage", bool(part, "printGreetingMessage"),
                "printCompanyLogo", bool(part, "printCompanyLogo"), "logoUrl", has(part, "logoUrl") ? str(part, "logoUrl") : "",
                "greetingMessage", has(part, "greetingMessage") ? str(part, "greetingMessage") : "");
        merchantCustomizations.put(merchantId, stored);
    }

    private void upsertEmployeeCustomization(long userId, long merchantId, JsonObject part) {
        long employmentId = lng(employment(userId, merchantId), "id");
        JsonObject current = employeeCustomizations.get(employmentId);
        employeeCustomizations.put(employmentId, o("id", current == null ? nextId() : lng(current, "id"), "employmentId", employmentId,
                "startTimestamp", now(), "printEmployeeName", bool(part, "printEmployeeName"),
                "employeePosition", has(part, "employeePosition") ? str(part, "employeePosition") : "",
                "employeeName", has(part, "employeeName") ? str(part, "employeeName") : ""));
    }

    private JsonObject customization(long merchantId, long userId) {
        JsonObject merchantPart = merchantCustomizations.get(merchantId);
        JsonObject employeePart = null;
        for (JsonObject e : employments.values()) {
            if (lng(e, "userId", 0) == userId && lng(e, "merchantId", 0) == merchantId) {
                employeePart = employeeCustomizations.get(lng(e, "id"));
            }
        }
        JsonObject merchantReply = null;
        if (merchantPart != null) {
            merchantReply = merchantPart.deepCopy();
            merchantReply.remove("id");
            merchantReply.addProperty("merchantName", str(merchants.get(merchantId), "name"));
        }
        return o("id", merchantPart == null ? 0 : lng(merchantPart, "id"), "receiptMerchantCustomization", merchantReply,
                "receiptEmployeeCustomization", employeePart);
    }

    //
    //  Uploads
    //

    /** Stores every file part of a multipart/form-data body. */
    private List<Upload> storeUploads(Req r) {
        String contentType = String.valueOf(r.header("Content-Type"));
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        failIf(!boundary.find(), 400, "a multipart body is expected");
        List<Upload> result = new ArrayList<>();
        // ISO-8859-1 maps bytes to chars one to one, so the file bytes survive the split
        String body = new String(r.raw, StandardCharsets.ISO_8859_1);
        for (String part : body.split(Pattern.quote("--" + boundary.group(1)))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd < 0) {
                continue;
            }
            String headers = part.substring(0, headerEnd);
            Matcher name = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            Matcher type = Pattern.compile("(?i)content-type:\\s*(\\S+)").matcher(headers);
            String data = part.substring(headerEnd + 4);
            if (data.endsWith("\r\n")) {
                data = data.substring(0, data.length() - 2);
            }
            Upload upload = new Upload(nextId(), name.group(1), type.find() ? type.group(1) : "application/octet-stream",
                    data.getBytes(StandardCharsets.ISO_8859_1));
            uploads.put(upload.id, upload);
            result.add(upload);
        }
        return result;
    }

    private String fileUrl(Upload upload) {
        return baseUrl + "files/" + upload.id + "/" + URLEncoder.encode(upload.name, StandardCharsets.UTF_8).replace("+", "%20");
    }

    //
    //  The consumer-side profile
    //

    private JsonObject user(long id) {
        return found(users.get(id), "user " + id);
    }

    private List<JsonObject> profileList(String kind, long userId) {
        return profileData.computeIfAbsent(kind, k -> new HashMap<>()).computeIfAbsent(userId, k -> new ArrayList<>());
    }

    private static JsonObject merchantDetail(JsonObject m) {
        double[] location = latLng(m);
        return o("merchantID", lng(m, "merchantID"), "name", str(m, "name"), "country", str(m, "country"),
                "emails", listOf(m, "emails"), "telephoneNumbers", listOf(m, "telephone_numbers"),
                "websites", listOf(m, "websites"), "address", str(m, "address"), "locality", str(m, "locality"),
                "postCode", str(m, "postcode"), "adminRegion", str(m, "admin_region"), "region", str(m, "region"),
                "neighborhood", listOf(m, "neighborhood"), "location", List.of(location[1], location[0]),
                "photosType", new JsonArray(), "existence", 1);
    }

    private JsonObject userProfile(JsonObject user, boolean own) {
        long userId = lng(user, "userId");
        List<JsonObject> trophies = new ArrayList<>();
        for (JsonObject container : profileList("trophies", userId)) {
            for (JsonObject category : objects(arr(container, "categories"))) {
                trophies.addAll(objects(arr(category, "trophies")));
            }
        }
        List<JsonObject> queues = new ArrayList<>();
        for (JsonObject entry : profileList("queues", userId)) {
            queues.add(queueReply(entry));
        }
        JsonObject publicProfile = o("userID", userId, "firstName", user.get("firstName"), "lastName", user.get("lastName"),
                "userName", str(user, "authId"), "userType", "user", "photoUrl", user.get("profilePhotoUrl"), "private", false);
        // Only the user sees the private part of their own profile
        JsonObject privateProfile = !own ? null : o("collections", o("owned", array(collections(userId))),
                "favorites", places(userId), "chipIns", o("gives", array(gives(userId))));
        return o("publicProfile", publicProfile, "privateProfile", privateProfile, "trophies", array(trophies),
                "lootBoxes", array(profileList("lootboxes", userId)), "queues", o("queues", array(queues)));
    }

    private List<JsonObject> gives(long userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject give : profileList("gives", userId)) {
            JsonObject reply = give.deepCopy();
            reply.addProperty("targetMerchantName", str(merchants.get(lng(give, "targetMerchantID")), "name"));
            result.add(reply);
        }
        return result;
    }

    private List<JsonObject> collections(long userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject collection : profileList("collections", userId)) {
            result.add(collectionReply(collection, userId));
        }
        return result;
    }

    private JsonObject collectionReply(JsonObject collection, long ownerId) {
        JsonObject reply = collection.deepCopy();
        List<JsonObject> venues = new ArrayList<>();
        for (JsonElement merchantId : arr(collection, "merchants")) {
            JsonObject m = merchants.get(merchantId.getAsLong());
            if (m != null) {
                venues.add(o("merchant", merchantDetail(m)));
            }
        }
        reply.add("venueData", array(venues));
        JsonObject owner = users.get(ownerId);
        reply.add("owner", o("userName", displayName(owner), "photoUrl", owner.get("profilePhotoUrl")));
        return reply;
    }

    private JsonObject places(long userId) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject bookmark : profileList("bookmarks", userId)) {
            JsonObject m = merchants.get(lng(bookmark, "merchantID"));
            if (m != null) {
                result.add(merchantDetail(m));
            }
        }
        return o("merchants", array(result));
    }

    /** The standing counts the waiting members (status 1) of the merchant's queue in the order they joined. */
    private JsonObject queueReply(JsonObject entry) {
        long merchantId = lng(entry, "merchantID");
        int status = (int) lng(entry, "status", 1);
        List<JsonObject> waiting = new ArrayList<>();
        for (List<JsonObject> entries : profileData.getOrDefault("queues", Map.of()).values()) {
            waiting.addAll(filter(entries, q -> lng(q, "merchantID", -1) == merchantId && lng(q, "status", 1) == 1));
        }
        waiting.sort(Comparator.comparing((JsonObject q) -> lng(q, "id", 0)));
        JsonObject standing = status != 1 ? null : o("place", waiting.indexOf(entry) + 1, "total", waiting.size());
        return o("id", lng(entry, "id"), "merchant", o("merchantID", merchantId, "name", str(merchants.get(merchantId), "name"),
                "photos", new JsonArray()), "member", o("status", status, "standing", standing,
                "estimatedArrivalTime", entry.get("estimatedArrivalTime")), "currentWaitTime", lng(entry, "currentWaitTime", 0));
    }

    //
    //  Promotions and their activities
    //

    private JsonObject promotion(long id) {
        return found(promotions.get(id), "promotion " + id);
    }

    private JsonElement createPromotion(JsonObject body) {
        long merchantId = found(lng(obj(body, "merchant"), "ID"), "merchant");
        merchant(merchantId);
        long id = nextId();
        body.addProperty("ID", id);
        if (!has(body, "status")) {
            body.addProperty("status", "draft");
        }
        if (bool(body, "generateScanCode") && !has(body, "couponScanCode")) {
            body.addProperty("couponScanCode", String.format(Locale.US, "%d%08d", merchantId, id));
        }
        JsonObject appearance = obj(body, "appearance");
        if (appearance == null) {
            appearance = new JsonObject();
            body.add("appearance", appearance);
        }
        for (JsonObject media : objects(arr(appearance, "files"))) {
            if (!has(media, "ID")) {
                media.addProperty("ID", nextId());
            }
        }
        promotions.put(id, body);
        return body;
    }

    private static void updatePromotion(JsonObject promotion, JsonObject body) {
        // Only the date body carries scheduleStartDate; its end date is absent when there is none
        if (has(body, "scheduleStartDate") && !has(body, "scheduleEndDate")) {
            promotion.remove("scheduleEndDate");
        }
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (e.getKey().equals("appearance") && e.getValue().isJsonObject()) {
                // The edit body sends the button only (null when removed)
                JsonObject appearance = promotion.getAsJsonObject("appearance");
                for (Map.Entry<String, JsonElement> a : e.getValue().getAsJsonObject().entrySet()) {
                    if (a.getKey().equals("button")) {
                        appearance.add("button", a.getValue());
                    }
                }
            } else if (!e.getKey().equals("ID") && !e.getKey().equals("merchant")) {
                promotion.add(e.getKey(), e.getValue());
            }
        }
    }

    private static Long whereId(String where, String field) {
        Matcher m = Pattern.compile(Pattern.quote(field) + " eq (\\d+)").matcher(where);
        return m.find() ? Long.valueOf(m.group(1)) : null;
    }

    private static String whereString(String where, String field) {
        Matcher m = Pattern.compile(Pattern.quote(field) + " eq '([^']*)'").matcher(where);
        return m.find() ? m.group(1) : null;
    }

    private static Long whereBound(String where, String op) {
        Matcher m = Pattern.compile("timestamp " + op + " (\\d+)").matcher(where);
        return m.find() ? Long.valueOf(m.group(1)) : null;
    }

    private JsonElement merchantPromotions(Req r) {
        String where = r.query.getOrDefault("where", "");
        Long merchantId = whereId(where, "merchant/ID");
        String status = whereString(where, "status");
        List<JsonObject> selected = filter(promotions.values(),
                p -> (merchantId == null || lng(obj(p, "merchant"), "ID", -1) == merchantId)
                && (status == null || status.equals(str(p, "status"))));
        // pageNumber counts from one
        int pageSize = intQuery(r, "pageSize", 0);
        return o("total", selected.size(), "results", array(page(selected, pageSize, (intQuery(r, "pageNumber", 1) - 1) * pageSize)));
    }

    private JsonElement promotionActivities(Req r) {
        String where = r.query.getOrDefault("where", "");
        Long dealId = whereId(where, "deal/ID");
        String type = whereString(where, "type");
        Long from = whereBound(where, "ge");
        Long till = whereBound(where, "le");
        List<JsonObject> selected = filter(activities, a -> (dealId == null || lng(a, "dealID", -1) == dealId)
                && (type == null || type.equals(str(a, "type")))
                && (from == null || lng(a, "timestamp", 0) >= from) && (till == null || lng(a, "timestamp", 0) <= till));
        selected.sort(Comparator.comparing((JsonObject a) -> lng(a, "timestamp", 0)).reversed());
        int pageSize = intQuery(r, "pageSize", 0);
        List<JsonObject> result = new ArrayList<>();
        for (JsonObject activity : page(selected, pageSize, (intQuery(r, "pageNumber", 1) - 1) * pageSize)) {
            JsonObject reply = activity.deepCopy();
            JsonObject user = users.get(lng(activity, "userID", -1));
            if (user != null) {
                reply.add("userPhotoURL", user.get("profilePhotoUrl"));
                reply.addProperty("userName", displayName(user));
                reply.add("firstName", user.get("firstName"));
                reply.add("lastName", user.get("lastName"));
            }
            JsonObject promotion = promotions.get(lng(activity, "dealID", -1));
            reply.addProperty("dealTitle", promotion == null || !has(promotion, "title") ? "" : str(promotion, "title"));
            result.add(reply);
        }
        return o("total", selected.size(), "results", array(result));
    }

    private JsonElement promotionActivitiesAggregated(Req r) {
        long dealId = found(r.queryId("dealID"), "dealID");
        String type = r.query.get("type");
        long from = found(r.queryId("dateFrom"), "dateFrom");
        long till = found(r.queryId("dateTo"), "dateTo");
        String aggregation = String.valueOf(r.query.get("dealPostAggregationType"));
        long bucket;
        switch (aggregation) {
            case "minute":
                bucket = 60L * intQuery(r, "minuteRange", 1);
                break;
            case "hour":
                // The SDK asks for minute buckets as hour aggregation with a minute range
                bucket = r.queryId("minuteRange") == null ? 3600 : 60L * intQuery(r, "minuteRange", 60);
                break;
            case "day":
                bucket = 86400;
                break;
            default:
                throw new ApiError(400, "unknown aggregation " + aggregation);
        }
        Map<Long, Integer> counts = new TreeMap<>();
        for (JsonObject a : activities) {
            long ts = lng(a, "timestamp", 0);
            if (lng(a, "dealID", -1) == dealId && (type == null || type.equals(str(a, "type"))) && ts >= from && ts <= till) {
                counts.merge(ts - Math.floorMod(ts, bucket), 1, Integer::sum);
            }
        }
        List<JsonObject> results = new ArrayList<>();
        counts.forEach((ts, count) -> results.add(o("timestamp", ts, "count", count)));
        return o("total", results.size(), "results", array(results));
    }

    private JsonElement uploadPromotionFiles(Req r) {
        JsonObject promotion = promotion(r.id(1));
        String category = r.query.getOrDefault("category", "media");
        JsonObject appearance = promotion.getAsJsonObject("appearance");
        JsonArray files = arr(appearance, "files");
        List<JsonObject> result = new ArrayList<>();
        for (Upload upload : storeUploads(r)) {
            String type = upload.type.startsWith("video") ? "video" : "image";
            String path = "deals/" + lng(promotion, "ID") + "/" + upload.id + "/" + upload.name;
            JsonObject media = o("ID", upload.id, "category", category, "path", path, "type", type, "href", fileUrl(upload));
            files.add(media);
            if ("cover".equals(category)) {
                appearance.add("coverPicture", media);
            }
            result.add(o("ID", upload.id, "category", category, "href", fileUrl(upload), "path", path, "type", type));
        }
        failIf(result.isEmpty(), 400, "no file");
        appearance.add("files", files);
        return array(result);
    }
}
