// Stand-in for the app's HTTP servers named in app/AppConfig.kt (content, recommendation pages,
// audio, user, common SMS, entry and payment), all served from one base URL on 127.0.0.1; not the
// real service. Built with the tests and the start command, not into the app.
package fm.qingting.stub;

import com.google.gson.*;
import com.sun.net.httpserver.*;

import java.io.*;
import java.net.*;
import java.nio.charset.*;
import java.util.*;
import java.util.concurrent.*;
import java.util.regex.*;

public final class StubServer {
    private final String base;
    private final Catalog catalog;
    private final Accounts accounts;

    private StubServer(HttpServer http) {
        this.base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        this.catalog = new Catalog(base);
        this.accounts = new Accounts(catalog);
    }

    /** Starts a server on 127.0.0.1 on a free port. */
    public static StubServer start() {
        try {
            HttpServer h = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            StubServer s = new StubServer(h);
            h.setExecutor(Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }));
            h.createContext("/", s::handle);
            h.start();
            return s;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:PORT/": every host of AppConfig is served from its root. */
    public String baseUrl() { return base; }

    // ---- stub-side calls: the phone's, the bank's and the shop's part, for tests and the start command ----

    /** The last verify code sent to this mobile and not yet used, or null. */
    public synchronized String smsCode(String mobile) { return accounts.outbox.get(mobile); }

    /** The code_id of the last QR code generated, or null. */
    public synchronized String lastQrCodeId() { return accounts.lastQr; }

    /** Marks a QR code "scan", "deny" or "expire" (the phone's part). */
    public synchronized void markQr(String codeId, String status) { accounts.markQr(codeId, status, null); }

    /** As markQr(codeId, status); "authorize" logs in as the user of that mobile, created if needed. */
    public synchronized void markQr(String codeId, String status, String mobile) { accounts.markQr(codeId, status, mobile); }

    /** Adds coins to a user's balance (by qingting_id). */
    public synchronized void creditCoins(String userId, float coins) {
        Accounts.User u = accounts.byId.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.balance = Accounts.money(u.balance + coins);
    }

    /** Marks a waiting trade (/api/v1/trades) or charge (/api/v1/funds) paid, and completes what it pays for. */
    public synchronized void markTradePaid(String tradeId) { accounts.markPaid(tradeId); }

    /** The id of the last trade or charge created, or null. */
    public synchronized String lastTradeId() { return accounts.lastTrade; }

    /** Gives a user (by qingting_id) a coupon worth fee coins off one purchase, used by its code. */
    public synchronized void giveTicket(String userId, String code, float fee) {
        Accounts.User u = accounts.byId.get(userId);
        if (u == null) throw new IllegalArgumentException("no user " + userId);
        u.tickets.put(code, fee);
    }

    /** Makes a code redeemable once through /api/v1/use_code/{code}/exchange. */
    public synchronized void createCode(String code) { accounts.codes.add(code); }

    // ---- HTTP ----

    private static final class Req {
        final String method, path;
        final Map<String, String> params = new HashMap<>();
        JsonObject json;
        final HttpExchange ex;
        final Map<String, String> outHeaders = new HashMap<>();

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            method = ex.getRequestMethod();
            path = ex.getRequestURI().getPath();
            parse(ex.getRequestURI().getRawQuery());
            String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8).trim();
            if (body.startsWith("{")) json = JsonParser.parseString(body).getAsJsonObject();
            else parse(body);
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) return;
            for (String kv : s.split("&")) {
                int k = kv.indexOf('=');
                String n = URLDecoder.decode(k < 0 ? kv : kv.substring(0, k), StandardCharsets.UTF_8);
                params.putIfAbsent(n, k < 0 ? "" : URLDecoder.decode(kv.substring(k + 1), StandardCharsets.UTF_8));
            }
        }

        String q(String n) {
            if (params.containsKey(n)) return params.get(n);
            JsonElement e = json == null ? null : json.get(n);
            return e != null && e.isJsonPrimitive() ? e.getAsString() : null;
        }

        String header(String n) { return ex.getRequestHeaders().getFirst(n); }

        int qi(String n, int def) {
            String v = q(n);
            if (v != null && !v.matches("\\s*-?\\d+\\s*") && !v.isEmpty()) throw new Fail(1003, "参数 " + n + " 须为整数: " + v);
            return v == null || v.isEmpty() ? def : Integer.parseInt(v.trim());
        }

        /** A list parameter: a JSON array in a JSON body, else a comma-separated value. */
        List<String> list(String n) {
            JsonElement e = json == null ? null : json.get(n);
            List<String> r = new ArrayList<>();
            if (e != null && e.isJsonArray()) for (JsonElement x : e.getAsJsonArray()) r.add(x.getAsString());
            else if (q(n) != null) for (String t : q(n).split(",")) if (!t.isBlank()) r.add(t.trim());
            return r;
        }

        List<Integer> ints(String n) { return list(n).stream().map(t -> (int) Double.parseDouble(t)).toList(); }

        String[] match(String regex) {
            Matcher m = Pattern.compile(regex).matcher(path);
            if (!m.matches()) return null;
            String[] g = new String[m.groupCount() + 1];
            for (int k = 0; k <= m.groupCount(); k++) g[k] = m.group(k);
            return g;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req r = new Req(ex);
            String[] g;
            if ((g = r.match("/audio/(\\d+)/(\\d+)\\.wav")) != null) {
                audio(r, Integer.parseInt(g[1]), Integer.parseInt(g[2]));
                return;
            }
            JsonObject env;
            try {
                synchronized (this) {
                    env = Catalog.o("errorno", 0, "errormsg", "ok", "data", route(r));
                }
            } catch (Fail f) {
                env = Catalog.o("errorno", f.code, "errormsg", f.getMessage());
            } catch (RuntimeException e) {
                env = Catalog.o("errorno", 1003, "errormsg", "bad request: " + e);
            }
            r.outHeaders.forEach((k, v) -> ex.getResponseHeaders().add(k, v));
            send(ex, env.get("errorno").getAsInt() == 404 ? 404 : 200, "application/json; charset=utf-8", Catalog.GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    /** A silent WAV (8 kHz, 8 bit, mono) whose header gives the program's duration. */
    private void audio(Req r, int albumId, int programId) throws IOException {
        int seconds;
        synchronized (this) {
            try {
                seconds = catalog.duration(catalog.albumOf(albumId, programId), programId - albumId * 1000);
            } catch (Fail f) {
                send(r.ex, 404, "text/plain", f.getMessage().getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        byte[] silence = new byte[Catalog.SAMPLE_RATE];
        Arrays.fill(silence, (byte) 0x80);
        r.ex.getResponseHeaders().set("Content-Type", "audio/wav");
        r.ex.sendResponseHeaders(200, 44L + (long) seconds * silence.length);
        try (OutputStream o = r.ex.getResponseBody()) {
            o.write(Catalog.wavHeader(seconds));
            for (int k = 0; k < seconds; k++) o.write(silence);
        }
    }

    /** The calling user: token from access_token or QT-Access-Token, id from user_id / qingting_id or QT-User-Id. */
    private Accounts.User user(Req r) {
        return accounts.user(first(r.q("user_id"), r.q("qingting_id"), r.header("QT-User-Id")), first(r.q("access_token"), r.header("QT-Access-Token")));
    }

    private static String first(String... v) {
        return Arrays.stream(v).filter(x -> x != null && !x.isEmpty()).findFirst().orElse(null);
    }

    private Accounts.User me(Req r) { return Accounts.need(user(r)); }

    /** The user a /u2/api/v4/user/{user_id}/... path names, checked against the token. */
    private Accounts.User pathUser(Req r, String userId) {
        Accounts.User u = user(r);
        if (u == null || !u.id.equals(userId)) throw new Fail(1001, "access_token 无效");
        return u;
    }

    private JsonElement route(Req r) {
        String p = r.path;
        boolean post = r.method.equals("POST");
        String[] g;
        // content and recommendation pages
        if (p.equals("/v5/navbar")) return catalog.navbar();
        if (p.equals("/v5/hotpage")) return catalog.hotpage();
        if ((g = r.match("/v5/catpage/(\\d+)/section/(\\d+)")) != null) return catalog.catpage(Integer.parseInt(g[1]), Integer.parseInt(g[2]));
        if (p.equals("/capi/channel-filter/filters")) return catalog.filters(r.qi("category", -1));
        if (p.equals("/capi/channel-filter/channels"))
            return catalog.channels(r.qi("category", -1), r.q("attrs"), r.q("order"), r.qi("curpage", 1));
        if (p.equals("/capi/poplist")) return catalog.rank(r.q("listType"), r.q("category_id"));
        if ((g = r.match("/capi/(?:ott/)?channel/(\\d+)")) != null) return accounts.album(catalog.album(Integer.parseInt(g[1])), user(r));
        if ((g = r.match("/capi/channel/(\\d+)/programs/([^/]+)")) != null)
            return catalog.programs(Integer.parseInt(g[1]), r.q("order"), r.qi("curpage", 1), r.q("program_id") == null ? null : r.qi("program_id", 0));
        if (p.equals("/capi/v2/subscribed-channels")) return accounts.subscribed(me(r));
        if (p.matches("/capi/(ott/)?vip/charge")) return accounts.vipCharge(user(r));
        if (p.equals("/ott/v1/main")) return accounts.membership(user(r));
        // audio
        if ((g = r.match("/v2/audiostream/(\\d+)/(\\d+)")) != null) {
            int pid = Integer.parseInt(g[2]);
            return accounts.audio(catalog.albumOf(Integer.parseInt(g[1]), pid), pid, user(r));
        }
        // sign-in
        if (p.equals("/common/v1/sms/send") && post) return accounts.sendSms(r.q("mobile"));
        if (p.equals("/u2/api/v4/user/register") && post)
            return accounts.register(r.q("register_id"), r.q("verify_code"), r.q("password"), r.q("nick_name"));
        if (p.equals("/u2/api/v4/user/login") && post) return accounts.login(r.q("user_id"), r.q("password"), r.q("verify_code"));
        if (p.equals("/u2/api/v4/user/reset_password") && post)
            return accounts.resetPassword(r.q("user_id"), r.q("verify_code"), r.q("password"));
        if (p.equals("/u2/api/v4/user/qrcode/generate")) {
            Accounts.Qr q = accounts.newQr();
            r.outHeaders.put("Set-Cookie", q.cookie + "; Path=/");
            return Catalog.o("code_id", q.id, "qrcode_url", base + "u2/qrcode/" + q.id);
        }
        if (p.equals("/u2/api/v4/user/qrcode/status_query")) return accounts.qrStatus(r.q("code_id"), r.header("Cookie"));
        String add = post ? r.q("add_list") : null, del = post ? r.q("del_list") : null;
        if ((g = r.match("/u2/api/v4/user/([^/]+)/favchannels")) != null) return accounts.favourites(pathUser(r, g[1]), add, del);
        if ((g = r.match("/u2/api/v4/user/([^/]+)/listen_history")) != null) return accounts.history(pathUser(r, g[1]), add, del);
        if ((g = r.match("/u2/api/v4/user/([^/]+)")) != null) return accounts.userInfo(g[1], r.q("access_token"));
        // payment
        if (p.equals("/api/v1/account")) return accounts.account(me(r));
        if (p.equals("/api/v1/coin_items")) return Catalog.o("coin_items", catalog.data.get("coin_items"));
        if (p.equals("/api/v1/tickets")) return accounts.tickets(me(r));
        if (p.equals("/api/v1/prices") && post)
            return accounts.prices(me(r), r.q("item"), r.ints("program_ids"), r.list("tickets"));
        if ((g = r.match("/api/v1/prices/channels/(\\d+)/programs")) != null && post)
            return accounts.programOffers(me(r), Integer.parseInt(g[1]), r.q("item"), r.qi("start_program", 0));
        if (p.equals("/api/v1/orders") && post)
            return accounts.makeOrder(me(r), r.q("item"), r.ints("program_ids"), r.qi("amount", 1));
        if (p.equals("/api/v1/payments") && post)
            return accounts.pay(me(r), r.q("order_id"), r.q("vendor"), r.list("tickets_code"));
        if (p.equals("/api/v1/trades") && post)
            return accounts.prepay(me(r), r.q("order_id"), r.q("vendor"), r.list("tickets_code"));
        if ((g = r.match("/api/v1/trades/([^/]+)")) != null) return accounts.tradeDetail(me(r), g[1]);
        if (p.equals("/api/v1/funds") && post) return accounts.charge(me(r), Float.parseFloat(first(r.q("amount"), "0")), r.q("vendor"));
        if ((g = r.match("/api/v1/funds/([^/]+)")) != null) return accounts.chargeDetail(me(r), g[1]);
        if ((g = r.match("/api/v1/use_code/([^/]+)/exchange")) != null && post) return accounts.exchange(me(r), g[1]);
        throw new Fail(404, "no such path: " + r.method + " " + p);
    }
}
