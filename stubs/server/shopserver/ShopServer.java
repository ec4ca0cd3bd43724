// Stand-in for the shop's own server (its code is not here): answers the app's API on loopback from stubs/server/shop.json, held in memory.
package shopserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

/**
 * The app posts every call to the base URL (any path is accepted), form-url-encoded (Volley) or
 * multipart (Retrofit). The method name comes in the field that Api.formData fills, whose name is
 * the empty string. Every answer is {"status":{"code":..,"message":..},"data":...} with HTTP 200,
 * since the app reads the code from the body. GET serves placeholder images, uploaded files and the
 * OTP gateway that Data.otp_api names.
 */
public class ShopServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static final String[] CURRENCIES = {"usdt", "inr", "bdt"};
    /** Order fields that only the server sets; the rest of an add_order form is kept as sent. */
    private static final List<String> SERVER_ORDER_KEYS = List.of("", "id", "uid", "user_id", "status", "err",
            "img", "title", "title_inv", "cat_id", "coins", "price", "bdprice", "inprice", "price_rs", "bdprice_rs",
            "inprice_rs", "giftcode", "dattach", "rdm_id", "rdm_website_link", "rdm_code_copied", "c_at", "u_at");
    private static final List<String> ADDR_KEYS = List.of("addr", "dist", "state", "zip", "land", "name", "mobi", "type", "ispry");
    private static final int[] PALETTE = {0x1E88E5, 0x43A047, 0xFB8C00, 0x8E24AA, 0xE53935, 0x00ACC1, 0x6D4C41, 0xFDD835};

    private final HttpServer http;
    public final JsonObject db;
    private final Map<String, Method> methods = new HashMap<>();
    private final Map<String, String> otps = new ConcurrentHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();
    private int seq = 1000;

    private interface Method {
        JsonObject call(Req r);
    }

    /** A failed call: answered as the envelope with this code and message. */
    private static class Fail extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static class Req {
        final Map<String, String> f = new HashMap<>();
        final Map<String, byte[]> files = new HashMap<>();

        String get(String key) {
            String v = f.get(key);
            return v == null ? "" : v;
        }
    }

    public static ShopServer start(int port) throws IOException {
        ShopServer server = new ShopServer(port);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("shop.port", 8080);
        System.out.println(start(port).url());
    }

    private ShopServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        String seed = Files.readString(Paths.get(System.getProperty("shop.data", "stubs/server/shop.json")));
        db = JsonParser.parseString(seed.replace("{base}", url())).getAsJsonObject();
        for (String coll : new String[]{"users", "orders", "trans", "addrs", "coin_trans", "notifs", "cf_payments"})
            if (!db.has(coll)) db.add(coll, new JsonArray());
        register();
        http.createContext("/", this::handle);
    }

    public int port() {
        return http.getAddress().getPort();
    }

    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The last code the OTP gateway was asked to send to this number, or null. */
    public String lastOtp(String mobi) {
        return otps.get(mobi);
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try (ex) {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod())) {
                get(ex, path);
                return;
            }
            Req r = new Req();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.startsWith("multipart/")) multipart(body, type, r);
            else urlForm(new String(body, StandardCharsets.UTF_8), r.f);
            JsonObject out;
            synchronized (this) {
                out = call(r);
            }
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
        }
    }

    private JsonObject call(Req r) {
        String name = r.get("");
        Method m = methods.get(name);
        // GetTokenAct posts without a method name: the Cashfree token request is known by its fields
        if (m == null && r.f.containsKey("txn_id") && r.f.containsKey("amnt")) m = this::cashfreeToken;
        if (m == null) return res(404, "Unknown method", new JsonArray());
        try {
            return m.call(r);
        } catch (Fail e) {
            return res(e.code, e.getMessage(), new JsonArray());
        } catch (RuntimeException e) {
            return res(500, "Server error: " + e, new JsonArray());
        }
    }

    private void get(HttpExchange ex, String path) throws IOException {
        if (path.endsWith("/otp")) {
            Map<String, String> q = new HashMap<>();
            urlForm(ex.getRequestURI().getRawQuery() == null ? "" : ex.getRequestURI().getRawQuery(), q);
            String mobi = q.getOrDefault("mobile", ""), otp = q.getOrDefault("otp", "");
            JsonObject out = new JsonObject();
            JsonArray msg = new JsonArray();
            boolean sent = mobi.matches("\\d{10}") && otp.matches("\\d{4,8}");
            if (sent) otps.put(mobi, otp);
            out.addProperty("return", sent);
            out.addProperty("request_id", sent ? String.valueOf(random.nextInt(1_000_000_000)) : "");
            msg.add(sent ? "SMS sent successfully." : "Invalid number or code");
            out.add("message", msg);
            send(ex, 200, "application/json; charset=utf-8", GSON.toJson(out).getBytes(StandardCharsets.UTF_8));
            return;
        }
        String name = path.substring(path.lastIndexOf('/') + 1);
        byte[] file = files.get(name);
        if (file == null && name.matches("(?i).+\\.(png|jpe?g|webp|gif)")) file = png(name);
        if (file == null) send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
        else send(ex, 200, "image/png", file);
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static void urlForm(String s, Map<String, String> into) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            String k = i < 0 ? pair : pair.substring(0, i), v = i < 0 ? "" : pair.substring(i + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    private static void multipart(byte[] body, String type, Req r) {
        Matcher b = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
        if (!b.find()) return;
        byte[] delim = ("--" + b.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        Pattern namePat = Pattern.compile("[; ]name=\"([^\"]*)\""), filePat = Pattern.compile("filename=\"([^\"]*)\"");
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length + 2;
            int next = indexOf(body, delim, start);
            int headEnd = indexOf(body, blank, start);
            if (next < 0 || headEnd < 0 || headEnd > next) break;
            String head = new String(body, start, headEnd - start, StandardCharsets.UTF_8);
            byte[] content = java.util.Arrays.copyOfRange(body, headEnd + 4, Math.max(headEnd + 4, next - 2));
            Matcher n = namePat.matcher(head);
            if (n.find()) {
                if (filePat.matcher(head).find()) r.files.put(n.group(1), content);
                else r.f.put(n.group(1), new String(content, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** A solid-colour PNG, its colour picked by the file name; sliders are wide. */
    private static byte[] png(String name) {
        int w = name.contains("slider") ? 320 : 160, h = 160;
        int c = PALETTE[Math.floorMod(name.hashCode(), PALETTE.length)];
        byte[] raw = new byte[h * (1 + w * 3)];
        for (int y = 0, i = 0; y < h; y++) {
            raw[i++] = 0;
            for (int x = 0; x < w; x++) {
                raw[i++] = (byte) (c >> 16);
                raw[i++] = (byte) (c >> 8);
                raw[i++] = (byte) c;
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.writeBytes(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt(data.length).array());
        out.writeBytes(t);
        out.writeBytes(data);
        out.writeBytes(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    // ---------------------------------------------------------------- data helpers

    private static JsonObject res(int code, String message, JsonElement data) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject out = new JsonObject();
        out.add("status", status);
        out.add("data", data);
        return out;
    }

    private static JsonObject ok(JsonElement data) {
        return res(200, "Success", data);
    }

    private static JsonArray arr(JsonElement... items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    private static String s(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static BigDecimal num(String v, String what) {
        try {
            return new BigDecimal(v.trim());
        } catch (NumberFormatException e) {
            throw new Fail(400, "Invalid " + what);
        }
    }

    private static BigDecimal positive(String v, String what) {
        BigDecimal n = num(v, what);
        if (n.signum() <= 0) throw new Fail(400, "Invalid " + what);
        return n;
    }

    private static String plain(BigDecimal v) {
        return v.signum() == 0 ? "0" : v.stripTrailingZeros().toPlainString();
    }

    private static String now() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }

    private String nextId() {
        return String.valueOf(++seq);
    }

    private JsonArray coll(String name) {
        return db.getAsJsonArray(name);
    }

    /** Items of a collection that pass the test, oldest first, or newest first. */
    private List<JsonObject> where(String coll, Predicate<JsonObject> test, boolean newestFirst) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : coll(coll)) if (test.test(e.getAsJsonObject())) out.add(e.getAsJsonObject());
        if (newestFirst) java.util.Collections.reverse(out);
        return out;
    }

    private JsonObject find(String coll, String key, String value) {
        List<JsonObject> found = where(coll, o -> s(o, key).equalsIgnoreCase(value) && !value.isEmpty(), false);
        return found.isEmpty() ? null : found.get(0);
    }

    private JsonObject need(String coll, String key, String value, String what) {
        JsonObject o = find(coll, key, value);
        if (o == null) throw new Fail(404, what + " not found");
        return o;
    }

    private JsonObject user(Req r) {
        return need("users", "id", r.f.containsKey("user_id") ? r.get("user_id") : r.get("uid"), "User");
    }

    private static JsonArray list(List<JsonObject> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    /** Seed items whose values equal the request's values for each of the given keys that it sends. */
    private JsonObject seeded(String coll, Req r, String... keys) {
        return ok(list(where(coll, o -> {
            for (String k : keys) if (r.f.containsKey(k) && !s(o, k).equals(r.get(k))) return false;
            return true;
        }, false)));
    }

    /** The user's items of a collection, newest first, in the currency asked for if one is. */
    private JsonObject mine(String coll, Req r) {
        String uid = s(user(r), "id");
        return ok(list(where(coll, o -> s(o, "uid").equals(uid)
                && (r.get("currency").isEmpty() || s(o, "currency").equals(r.get("currency"))), true)));
    }

    private void add(JsonObject u, String key, BigDecimal by) {
        u.addProperty(key, plain(num(s(u, key).isEmpty() ? "0" : s(u, key), key).add(by)));
    }

    private void notify(String uid, String title, String body) {
        JsonObject n = new JsonObject();
        n.addProperty("id", nextId());
        n.addProperty("uid", uid);
        n.addProperty("title", title);
        n.addProperty("body", body);
        n.addProperty("link", "");
        n.addProperty("c_at", now());
        coll("notifs").add(n);
    }

    private JsonObject newTran(JsonObject u, String type, String amnt, String currency) {
        JsonObject t = new JsonObject();
        t.addProperty("id", nextId());
        t.addProperty("uid", s(u, "id"));
        t.addProperty("type", type);
        t.addProperty("amnt", amnt);
        t.addProperty("currency", currency);
        for (String k : new String[]{"remarks", "notes", "err", "payAppName", "prodTitle", "bnkname", "bnkmobi",
                "pmethod", "papp", "ptxnid", "ptxnimg", "txnid", "txnref"})
            t.addProperty(k, "");
        t.addProperty("status", "0");
        t.addProperty("pstatus", "0");
        t.addProperty("c_at", now());
        t.addProperty("u_at", now());
        coll("trans").add(t);
        return t;
    }

    private JsonObject coinTran(JsonObject u, String type, String amnt, String wwal) {
        JsonObject c = new JsonObject();
        c.addProperty("id", nextId());
        c.addProperty("uid", s(u, "id"));
        c.addProperty("amnt", amnt);
        c.addProperty("type", type);
        c.addProperty("wwal", wwal);
        c.addProperty("c_at", now());
        c.addProperty("u_at", now());
        coll("coin_trans").add(c);
        return c;
    }

    private String keepUpload(Req r, String prefix) {
        byte[] img = r.files.get("img");
        if (img == null) return null;
        String name = prefix + "_" + nextId() + ".png";
        files.put(name, img);
        return name;
    }

    private static void checkCurrency(String currency) {
        if (!List.of(CURRENCIES).contains(currency)) throw new Fail(400, "Invalid currency");
    }

    // ---------------------------------------------------------------- methods

    private void register() {
        JsonObject app = db.getAsJsonObject("app_data");
        methods.put("app_setting", r -> ok(arr(db.get("settings"))));
        methods.put("get_app_data", r -> ok(arr(app)));
        methods.put("get_user", r -> ok(arr(user(r))));
        methods.put("get_balance", r -> ok(arr(user(r))));
        methods.put("reglogin", this::reglogin);
        methods.put("login", r -> {
            JsonObject u = find("users", "email", r.get("email").trim());
            if (u == null) throw new Fail(404, "No account found with this email");
            if (!s(u, "pass").equals(r.get("pass"))) throw new Fail(401, "Incorrect password");
            return ok(arr(u));
        });
        methods.put("forgot_pass", r -> {
            JsonObject u = find("users", "email", r.get("email").trim());
            if (u == null) throw new Fail(404, "No account found with this email");
            notify(s(u, "id"), "Password reset", "A password reset was requested for " + s(u, "email") + ".");
            return res(200, "Password reset instructions have been sent to " + s(u, "email"), new JsonArray());
        });
        methods.put("check_mobi_availability", r -> {
            JsonObject other = find("users", "mobi", r.get("mobi"));
            JsonObject d = new JsonObject();
            d.addProperty("available", other == null || s(other, "id").equals(r.get("user_id")) ? "1" : "0");
            return ok(d);
        });
        methods.put("update_user", r -> {
            JsonObject u = user(r);
            for (String k : new String[]{"name", "email", "mobi", "pass", "fcmtok"})
                if (r.f.containsKey(k)) u.addProperty(k, r.get(k));
            String img = keepUpload(r, "user");
            if (img != null) u.addProperty("img", img);
            return ok(arr(u));
        });

        methods.put("get_home_sliders", r -> seeded("home_sliders", r, "status"));
        methods.put("get_cats_n_sliders", r -> {
            JsonObject d = new JsonObject();
            d.add("cats", seeded("cats1", r, "status").get("data"));
            d.add("sliders", db.get("cat_sliders"));
            return ok(d);
        });
        methods.put("get_cats2", r -> seeded("cats2", r, "status"));
        methods.put("get_cats3", r -> seeded("cats3", r, "status", "cat_id"));
        methods.put("get_prods", r -> {
            String key = r.f.containsKey("item_id") ? "id" : "cat_id";
            String value = r.get(r.f.containsKey("item_id") ? "item_id" : "cat_id");
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject p : where("prods", o -> s(o, key).equals(value), false)) {
                JsonObject copy = p.deepCopy();
                copy.remove("codes");
                copy.remove("rdm_link");
                out.add(copy);
            }
            return ok(list(out));
        });
        methods.put("get_prod_imgs", r -> seeded("prod_imgs", r, "prod_id"));
        methods.put("get_pay_methods", r -> seeded("pay_methods", r));
        methods.put("get_payment_apps", r -> seeded("pay_apps", r, "status", "currency"));
        methods.put("get_img_alerts", r -> seeded("img_alerts", r, "active"));
        methods.put("get_notifs", r -> {
            String uid = s(user(r), "id");
            return ok(list(where("notifs", n -> s(n, "uid").isEmpty() || s(n, "uid").equals(uid), true)));
        });

        methods.put("add_order", this::addOrder);
        methods.put("get_my_orders", r -> mine("orders", r));
        methods.put("copy_rdm_code", r -> {
            JsonObject o = need("orders", "id", r.get("item_id"), "Order");
            if (r.f.containsKey("user_id") && !s(o, "uid").equals(r.get("user_id"))) throw new Fail(404, "Order not found");
            o.addProperty("rdm_code_copied", r.get("rdm_code_copied").isEmpty() ? now() : r.get("rdm_code_copied"));
            return ok(arr(o));
        });

        methods.put("add_depo_req", r -> {
            JsonObject u = user(r);
            BigDecimal amount = positive(r.get("amount"), "amount");
            // UPI and QR deposits are in rupees
            JsonObject t = newTran(u, "0", plain(amount), "inr");
            t.addProperty("pmethod", "3");
            t.addProperty("remarks", r.get("depo_type"));
            return ok(arr(t));
        });
        methods.put("get_tran_details", r -> ok(arr(need("trans", "id", r.get("depo_id"), "Transaction"))));
        methods.put("add_bal_by_api_auto_capture", r -> {
            JsonObject t = need("trans", "id", r.get("depo_id"), "Deposit");
            if (!s(t, "pstatus").equals("0")) throw new Fail(409, "Deposit already settled");
            JsonObject u = need("users", "id", s(t, "uid"), "User");
            add(u, s(t, "currency") + "_bal", num(s(t, "amnt"), "amount"));
            t.addProperty("pstatus", "1");
            t.addProperty("status", "1");
            t.addProperty("ptxnid", r.get("p_txn_id"));
            t.addProperty("u_at", now());
            notify(s(u, "id"), "Deposit successful", s(t, "amnt") + " " + s(t, "currency").toUpperCase() + " was added to your wallet.");
            // the app hands these two on to the wallet screen
            JsonObject out = t.deepCopy();
            out.addProperty("total_wallet_bal", s(u, s(t, "currency") + "_bal"));
            out.addProperty("recently_added_amount", s(t, "amnt"));
            return ok(arr(out));
        });
        methods.put("update_depo_req", r -> {
            JsonObject t = need("trans", "id", r.get("depo_id"), "Deposit");
            if (!s(t, "pstatus").equals("0")) throw new Fail(409, "Deposit already settled");
            if (!r.get("status").equals("9")) throw new Fail(400, "Invalid status");
            t.addProperty("status", "9");
            t.addProperty("pstatus", "9");
            t.addProperty("err", "Payment failed");
            t.addProperty("u_at", now());
            return ok(arr(t));
        });
        methods.put("add_deposit", r -> {
            JsonObject u = user(r);
            BigDecimal amount = positive(r.get("amount"), "amount");
            JsonObject payApp = need("pay_apps", "id", r.get("pay_app"), "Payment app");
            JsonObject t = newTran(u, "0", plain(amount), s(payApp, "currency"));
            t.addProperty("pmethod", "4");
            t.addProperty("papp", s(payApp, "id"));
            t.addProperty("payAppName", s(payApp, "name"));
            t.addProperty("ptxnid", r.get("txn_id"));
            t.addProperty("bnkname", r.get("banking_name"));
            t.addProperty("bnkmobi", r.get("banking_mobi"));
            String img = keepUpload(r, "depo");
            if (img != null) t.addProperty("ptxnimg", img);
            notify(s(u, "id"), "Deposit request received", "We will verify your payment of " + s(t, "amnt") + " "
                    + s(t, "currency").toUpperCase() + " soon.");
            return ok(arr(t));
        });
        methods.put("get_my_trans", r -> mine("trans", r));

        methods.put("get_coin_prods", r -> ok(list(where("coin_prods", c -> s(c, "active").equals("1"), false))));
        methods.put("get_my_coin_trans", r -> {
            String uid = s(user(r), "id");
            return ok(list(where("coin_trans", c -> s(c, "uid").equals(uid), true)));
        });
        methods.put("purchase_coins", r -> {
            JsonObject u = user(r);
            BigDecimal coins = positive(r.get("coins"), "coins");
            if (find("coin_trans", "gp_order_id", r.get("gp_order_id")) != null) throw new Fail(409, "Purchase already recorded");
            add(u, "coins", coins);
            JsonObject c = coinTran(u, "6", plain(coins), "");
            for (String k : new String[]{"gp_order_id", "gp_pur_token", "gp_order_time", "gp_curr_code"}) c.addProperty(k, r.get(k));
            return ok(arr(u));
        });
        methods.put("transfer_coins", r -> {
            JsonObject u = user(r);
            String curr = r.get("curr");
            checkCurrency(curr);
            BigDecimal coins = positive(r.get("amnt"), "amount");
            if (coins.compareTo(num(s(app, "min_trans_" + curr), "minimum")) < 0)
                throw new Fail(400, "Minimum " + s(app, "min_trans_" + curr) + " gems required");
            if (coins.compareTo(num(s(u, "coins"), "coins")) > 0) throw new Fail(400, "Insufficient gems");
            BigDecimal value = coins.multiply(num(s(app, "coin_" + curr), "rate"));
            add(u, "coins", coins.negate());
            add(u, curr + "_bal", value);
            coinTran(u, "3", plain(coins.negate()), curr);
            JsonObject t = newTran(u, "3", plain(value), curr);
            t.addProperty("status", "1");
            t.addProperty("pstatus", "1");
            t.addProperty("notes", "Converted " + plain(coins) + " gems");
            return ok(arr(u));
        });

        methods.put("get_my_addrs", r -> {
            String uid = s(user(r), "id");
            return ok(list(where("addrs", a -> s(a, "uid").equals(uid), false)));
        });
        methods.put("add_addr", r -> {
            JsonObject a = new JsonObject();
            a.addProperty("id", nextId());
            a.addProperty("uid", s(user(r), "id"));
            for (String k : ADDR_KEYS) a.addProperty(k, r.get(k));
            if (s(a, "type").isEmpty()) a.addProperty("type", "home");
            if (s(a, "ispry").isEmpty()) a.addProperty("ispry", "0");
            coll("addrs").add(a);
            return saveAddr(a);
        });
        methods.put("update_addr", r -> {
            JsonObject a = need("addrs", "id", r.get("item_id"), "Address");
            for (String k : ADDR_KEYS) if (r.f.containsKey(k)) a.addProperty(k, r.get(k));
            return saveAddr(a);
        });
        methods.put("dlt_addr", r -> {
            coll("addrs").remove(need("addrs", "id", r.get("item_id"), "Address"));
            return res(200, "Deleted", new JsonArray());
        });
    }

    /** One primary address per user. */
    private JsonObject saveAddr(JsonObject a) {
        if (s(a, "ispry").equals("1"))
            for (JsonObject o : where("addrs", o -> s(o, "uid").equals(s(a, "uid")) && o != a, false)) o.addProperty("ispry", "0");
        return ok(arr(a));
    }

    private JsonObject reglogin(Req r) {
        if (r.get("type").equals("reg")) {
            String email = r.get("email").trim();
            if (email.isEmpty() || r.get("pass").isEmpty()) throw new Fail(400, "Email and password are required");
            if (find("users", "email", email) != null) throw new Fail(409, "This email is already registered");
            return res(201, "Registered successfully", arr(newUser(r)));
        }
        for (String k : new String[]{"mobi", "gooid", "fbid", "twtid"}) {
            if (r.get(k).isEmpty()) continue;
            JsonObject u = find("users", k, r.get(k));
            if (u != null) return res(202, "Logged in successfully", arr(u));
            return res(201, "Registered successfully", arr(newUser(r)));
        }
        throw new Fail(400, "No account id given");
    }

    private JsonObject newUser(Req r) {
        JsonObject u = new JsonObject();
        u.addProperty("id", nextId());
        for (String k : new String[]{"name", "email", "pass", "mobi", "gooid", "fbid", "twtid", "fcmtok"})
            u.addProperty(k, r.get(k).trim());
        for (String k : new String[]{"img", "dp", "err"}) u.addProperty(k, "");
        u.addProperty("status", "1");
        u.addProperty("type", "0");
        u.addProperty("verified", "0");
        u.addProperty("test_user", "0");
        u.addProperty("coins", "0");
        for (String c : CURRENCIES) u.addProperty(c + "_bal", "0");
        u.addProperty("regon", now());
        coll("users").add(u);
        return u;
    }

    /**
     * Stores the order as sent, with the product's own fields. Paid by wallet ("pmethod" 1), the
     * price in the order's currency leaves the user's balance; paid through Cashfree ("pmethod" 2),
     * it names the user's unused Cashfree payment of that price. A paid order credits the product's
     * gems and a gift-card product hands over its next code; any other order is left unpaid.
     */
    private JsonObject addOrder(Req r) {
        JsonObject u = user(r);
        JsonObject p = need("prods", "id", r.get("prod_id"), "Product");
        JsonObject o = new JsonObject();
        o.addProperty("id", nextId());
        o.addProperty("uid", s(u, "id"));
        r.f.forEach((k, v) -> {
            if (!SERVER_ORDER_KEYS.contains(k)) o.addProperty(k, v);
        });
        for (String k : new String[]{"img", "title", "cat_id", "coins", "price", "bdprice", "inprice", "price_rs",
                "bdprice_rs", "inprice_rs", "dtime", "dtimeunit", "map_key"})
            o.addProperty(k, s(p, k));
        o.addProperty("title_inv", s(p, "title"));
        JsonObject addr = find("addrs", "id", r.get("delAddrId"));
        if (addr != null) {
            for (String k : new String[]{"addr", "dist", "state", "zip", "land"}) o.addProperty(k, s(addr, k));
            o.addProperty("addr_name", s(addr, "name"));
            o.addProperty("addr_mobi", s(addr, "mobi"));
            o.addProperty("addr_type", s(addr, "type"));
        }
        JsonObject payApp = find("pay_apps", "id", r.get("papp"));
        if (payApp != null) {
            o.addProperty("pGatewayName", s(payApp, "name"));
            o.addProperty("pGatewayImg", s(payApp, "img"));
        }
        String shot = keepUpload(r, "order");
        if (shot != null) o.addProperty("ptxnimg", shot);
        o.addProperty("status", "0");
        o.addProperty("err", "");
        o.addProperty("pstatus", "0");
        JsonObject cf = r.get("pmethod").equals("2") && r.get("pstatus").equals("1") ? find("cf_payments", "txn_id", r.get("txnid")) : null;
        if (cf != null && s(cf, "uid").equals(s(u, "id")) && s(cf, "pstatus").equals("0")
                && num(s(cf, "amnt"), "amount").compareTo(price(p, u, r.get("currency"))) == 0) {
            cf.addProperty("pstatus", "1");
            cf.addProperty("order_id", s(o, "id"));
            o.addProperty("pstatus", "1");
        }
        if (r.get("pmethod").equals("1")) {
            String currency = r.get("currency");
            BigDecimal price = price(p, u, currency);
            if (num(s(u, currency + "_bal"), "balance").compareTo(price) < 0) throw new Fail(402, "Insufficient balance");
            add(u, currency + "_bal", price.negate());
            o.addProperty("pstatus", "1");
            JsonObject t = newTran(u, "1", plain(price.negate()), currency);
            t.addProperty("status", "1");
            t.addProperty("pstatus", "1");
            t.addProperty("pmethod", "1");
            t.addProperty("prodTitle", s(p, "title"));
            t.addProperty("txnid", s(o, "id"));
        }
        if (s(o, "pstatus").equals("1")) {
            if (!s(p, "coins").isEmpty() && num(s(p, "coins"), "coins").signum() > 0) {
                add(u, "coins", num(s(p, "coins"), "coins"));
                coinTran(u, "2", s(p, "coins"), "");
            }
            JsonArray codes = p.getAsJsonArray("codes");
            if (codes != null && codes.size() > 0) {
                o.addProperty("giftcode", codes.remove(0).getAsString());
                o.addProperty("rdm_website_link", s(p, "rdm_link"));
                o.addProperty("status", "1");
            }
        }
        o.addProperty("c_at", now());
        o.addProperty("u_at", now());
        coll("orders").add(o);
        notify(s(u, "id"), "Order received", "Your order 100" + s(o, "id") + " for " + s(p, "title") + " was received.");
        return ok(arr(o));
    }

    /** The product's price in the currency, the reseller's price for a reseller. */
    private static BigDecimal price(JsonObject p, JsonObject u, String currency) {
        checkCurrency(currency);
        String priceKey = (currency.equals("usdt") ? "price" : currency.substring(0, 2) + "price")
                + (s(u, "type").equals("1") ? "_rs" : "");
        return num(s(p, priceKey), "price");
    }

    /** Records the pending Cashfree payment and answers its token; the payment itself is Cashfree's. */
    private JsonObject cashfreeToken(Req r) {
        JsonObject u = user(r);
        JsonObject cf = new JsonObject();
        BigDecimal amount = num(r.get("amnt"), "amount");
        if (amount.signum() <= 0) {
            cf.addProperty("status", "ERROR");
            cf.addProperty("message", "Invalid amount");
            JsonObject d = new JsonObject();
            d.add("cfResp", cf);
            return ok(d);
        }
        // The token is random hex made here, whereas a real cftoken is issued by Cashfree's
        // servers.
        byte[] token = new byte[24];
        random.nextBytes(token);
        JsonObject pay = new JsonObject();
        pay.addProperty("id", nextId());
        pay.addProperty("uid", s(u, "id"));
        for (String k : new String[]{"txn_id", "amnt", "notes", "order_id"}) pay.addProperty(k, r.get(k));
        pay.addProperty("token", java.util.HexFormat.of().formatHex(token));
        pay.addProperty("pstatus", "0");
        pay.addProperty("c_at", now());
        coll("cf_payments").add(pay);
        cf.addProperty("status", "OK");
        cf.addProperty("message", "Token generated");
        cf.addProperty("cftoken", s(pay, "token"));
        JsonObject gt = new JsonObject();
        gt.addProperty("payId", s(pay, "id"));
        gt.addProperty("notifyUrl", s(db.getAsJsonObject("app_data"), "cfnotifyurl"));
        JsonObject d = new JsonObject();
        d.add("cfResp", cf);
        d.add("gtResp", gt);
        return ok(d);
    }
}
