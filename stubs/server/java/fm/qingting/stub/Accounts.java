// Stand-in for the app's user server (sign-in, QR login, favourites, history), the common SMS
// server, the entry (membership) server and the payment server, with users, purchases and trades
// in memory. It answers unpaid: only StubServer's stub-side calls (a test's or the start command's)
// credit coins, mark trades paid or create codes. Not the real service.
package fm.qingting.stub;

import static fm.qingting.stub.Catalog.*;

import com.google.gson.*;

import java.security.*;
import java.util.*;
import java.util.stream.*;

/**
 * All state lives in the maps below for the life of this object. Sessions and deals are never
 * removed, while SMS codes, coupons and redeem codes are removed once used.
 */
final class Accounts {
    /**
     * Milliseconds in a day; VIP durations and code rewards given in days are multiplied by it.
     */
    static final long DAY = 86_400_000L;

    static final class User {
        String id, mobile, password, nick;
        /**
         * vipUntil stays 0 for a user who was never a member; vip() compares it with now, and
         * vipCharge tells "expired" from "none" by vipUntil > 0.
         */
        long created = System.currentTimeMillis(), vipUntil;
        float balance;
        /**
         * albums holds ids of albums bought whole; programs holds program ids bought one by one,
         * whose album is id / 1000 (program 12003 belongs to album 12).
         */
        final Set<Integer> albums = new LinkedHashSet<>(), programs = new LinkedHashSet<>();
        /** Unused coupons: code -> coins off. */
        final Map<String, Float> tickets = new LinkedHashMap<>();
        /**
         * Keyed by album id or cid in insertion order; adding removes the key first, so a re-added
         * entry moves to the end, which newestFirst turns into the front.
         */
        final LinkedHashMap<String, JsonObject> favs = new LinkedHashMap<>(), history = new LinkedHashMap<>();
    }

    /**
     * Only the access token is a key in sessions; the refresh token is handed out but never looked
     * up.
     */
    record Session(User user, String access, String refresh) {}

    static final class Qr {
        /**
         * Starts at "init"; markQr sets scan, authorize, deny or expire, and qrStatus turns an
         * unanswered init or scan into expire after 5 minutes.
         */
        String id, cookie, status = "init";
        long created = System.currentTimeMillis();
        /**
         * Set only when markQr authorizes; qrStatus then returns that user with its tokens.
         */
        Session session;
    }

    /** An order (kind "order"), or a trade paying one ("trade"), or a coin charge ("fund"). */
    static final class Deal {
        /**
         * kind is "order", "trade" or "fund"; an order's state goes from "waiting" to "paid", a
         * trade's or charge's from "wait" to "success".
         */
        String id, kind, item, vendor, desc, state;
        User user;
        /**
         * For a "trade" the order it pays; null for a "fund" charge.
         */
        Deal order;
        List<Integer> programIds = List.of();
        List<String> tickets = List.of();
        /**
         * before is -1 until set: an order holds its original price, a fund charge gets the
         * balance before crediting when markPaid runs.
         */
        float fee, vipFee, before = -1;
        int amount = 1;
        long created = System.currentTimeMillis(), paid;
    }

    final Catalog cat;
    final SecureRandom rnd = new SecureRandom();
    /**
     * Both maps point at the same User objects; create fills both.
     */
    final Map<String, User> byId = new HashMap<>(), byMobile = new HashMap<>();
    final Map<String, Session> sessions = new HashMap<>();
    /**
     * Mobile to its latest six-digit code; a new sendSms replaces the old code and takeCode
     * removes it on success.
     */
    final Map<String, String> outbox = new HashMap<>();
    final Map<String, Qr> qrs = new HashMap<>();
    final Map<String, Deal> deals = new HashMap<>();
    /**
     * Codes exchange accepts; each is removed as it is redeemed.
     */
    final Set<String> codes = new LinkedHashSet<>();
    /**
     * Ids of the newest QR login and trade; prepay reads lastTrade right after trade() has set it.
     */
    String lastQr, lastTrade;

    Accounts(Catalog cat) { this.cat = cat; }

    /**
     * Setting the top bit makes the hex always 16 digits, since no leading zero can be dropped:
     * 0x1 gives 8000000000000001.
     */
    String hex() { return Long.toHexString(rnd.nextLong() | Long.MIN_VALUE); }

    static String now() { return time(System.currentTimeMillis()); }

    /**
     * Rounds to cents: 3.456 becomes 345.6, rounds to 346, and gives 3.46.
     */
    static float money(double v) { return Math.round(v * 100) / 100f; }

    // ---- users, sign-in, QR login ----

    /** The user a live token names, if the user id (when given) matches. */
    User user(String userId, String token) {
        // A null or unknown token gives no session, hence no user rather than an error; need()
        // turns that null into error 1001.
        Session s = token == null ? null : sessions.get(token);
        // A null or empty userId is not compared; any other id must be the session's user, else
        // the result is null.
        return s == null || (userId != null && !userId.isEmpty() && !userId.equals(s.user().id)) ? null : s.user();
    }

    static User need(User u) {
        check(u != null, 1001, "请先登录");
        return u;
    }

    User create(String mobile, String password, String nick) {
        User u = new User();
        u.id = hex();
        u.mobile = mobile;
        u.password = password;
        // Without a nick, a fixed prefix plus the last four digits of the 11-digit mobile:
        // 13800001234 gives ...1234.
        u.nick = nick != null && !nick.isEmpty() ? nick : "听友" + mobile.substring(7);
        byId.put(u.id, u);
        byMobile.put(mobile, u);
        return u;
    }

    Session session(User u) {
        // Access and refresh tokens are 32 hex digits each, from two hex() calls.
        Session s = new Session(u, hex() + hex(), hex() + hex());
        sessions.put(s.access(), s);
        return s;
    }

    boolean vip(User u) { return u != null && u.vipUntil > System.currentTimeMillis(); }

    /** UserBean fields; with a session, the tokens that make the client count as logged in. */
    JsonObject userJson(User u, Session s) {
        // phone_nick masks the middle four digits: 13800001234 becomes 138****1234. Without a
        // session the token fields and expires_in are null.
        return o("qingting_id", u.id, "nick_name", u.nick, "phone_number", u.mobile, "avatar", cat.img("user" + u.id, 200),
                "create_time", time(u.created), "bind_info", o("phone_bind", true, "phone_nick", u.mobile.substring(0, 3) + "****" + u.mobile.substring(7)),
                "access_token", s == null ? null : s.access(), "refresh_token", s == null ? null : s.refresh(), "expires_in", s == null ? null : 7200);
    }

    /**
     * Exactly 11 digits, the first being 1.
     */
    static void mobileOk(String m) { check(m != null && m.matches("1\\d{10}"), 1003, "手机号格式错误"); }

    static void passwordOk(String p) { check(p != null && p.length() >= 6 && p.length() <= 20, 1003, "密码须为6-20位"); }

    void takeCode(String mobile, String code) {
        // The code must equal the last one sent to this mobile; a wrong code leaves it in place, a
        // right one is removed so it works once.
        check(code != null && code.equals(outbox.get(mobile)), 1004, "验证码错误");
        outbox.remove(mobile);
    }

    JsonElement sendSms(String mobile) {
        mobileOk(mobile);
        // %06d keeps leading zeros, so 4821 is sent as 004821.
        outbox.put(mobile, String.format("%06d", rnd.nextInt(1_000_000)));
        return o();
    }

    JsonElement register(String mobile, String code, String password, String nick) {
        mobileOk(mobile);
        passwordOk(password);
        // The duplicate check runs before takeCode, so a refused registration does not use up the
        // code.
        check(!byMobile.containsKey(mobile), 1005, "该手机号已注册");
        takeCode(mobile, code);
        return o("qingting_id", create(mobile, password, nick).id);
    }

    /** By verify code (a new mobile gets an account) or by password. */
    JsonElement login(String mobile, String password, String code) {
        mobileOk(mobile);
        User u = byMobile.get(mobile);
        // A code wins when both are given; an unknown mobile then gets an account with a null
        // password, which the password branch can never match.
        if (code != null && !code.isEmpty()) {
            takeCode(mobile, code);
            if (u == null) u = create(mobile, null, null);
        } else if (password == null || password.isEmpty()) {
            throw new Fail(1003, "缺少密码或验证码");
        } else if (u == null || !password.equals(u.password)) {
            throw new Fail(1006, "账号或密码错误");
        }
        // Every login adds a new session; earlier tokens stay valid.
        return userJson(u, session(u));
    }

    JsonElement resetPassword(String mobile, String code, String password) {
        mobileOk(mobile);
        passwordOk(password);
        User u = byMobile.get(mobile);
        check(u != null, 1002, "用户不存在");
        takeCode(mobile, code);
        u.password = password;
        return o();
    }

    JsonElement userInfo(String userId, String token) {
        Session s = token == null ? null : sessions.get(token);
        // Unlike user(), the userId is required here and must be the token's user.
        check(s != null && s.user().id.equals(userId), 1001, "access_token 无效");
        return userJson(s.user(), s);
    }

    Qr newQr() {
        Qr q = new Qr();
        q.id = hex();
        // qrStatus only needs the request's cookie header to contain this text, so other cookies
        // may come with it.
        q.cookie = "qt_qr_session=" + hex();
        qrs.put(q.id, q);
        lastQr = q.id;
        return q;
    }

    /** The status; the cookie generate set must come back. Unanswered codes expire after 5 minutes. */
    JsonElement qrStatus(String codeId, String cookie) {
        Qr q = codeId == null ? null : qrs.get(codeId);
        check(q != null, 1002, "二维码不存在");
        check(cookie != null && cookie.contains(q.cookie), 1001, "二维码会话无效");
        // Expiry is checked only when polled, and only from init or scan; authorize, deny and
        // expire stay as they are.
        if (List.of("init", "scan").contains(q.status) && System.currentTimeMillis() - q.created > 300_000) q.status = "expire";
        JsonObject r = q.session != null ? userJson(q.session.user(), q.session) : o();
        r.addProperty("qrcode_status", q.status);
        return r;
    }

    void markQr(String codeId, String status, String mobile) {
        Qr q = qrs.get(codeId);
        // Called from the stub side, so bad input throws IllegalArgumentException rather than a
        // client error.
        if (q == null || !List.of("scan", "authorize", "deny", "expire").contains(status))
            throw new IllegalArgumentException("QR code " + codeId + ", status " + status);
        if (status.equals("authorize")) {
            if (mobile == null || !mobile.matches("1\\d{10}")) throw new IllegalArgumentException("authorize needs a mobile: " + mobile);
            // The mobile's existing account, else a new one with no password; either way a fresh
            // session waits for the next poll.
            q.session = session(byMobile.containsKey(mobile) ? byMobile.get(mobile) : create(mobile, null, null));
        }
        q.status = status;
    }

    // ---- favourites and history (newest first) ----

    static List<String> ids(String list) {
        // Splits on commas, trims and drops blanks: "1, 2,,3 " gives 1, 2 and 3; null gives an
        // empty list.
        return list == null ? List.of() : List.of(list.split(",")).stream().map(String::trim).filter(t -> !t.isEmpty()).toList();
    }

    static JsonArray newestFirst(Map<String, JsonObject> m) {
        List<JsonObject> l = new ArrayList<>(m.values());
        // The maps keep oldest first, so reversing a copy lists newest first without touching
        // them.
        Collections.reverse(l);
        return arr(l);
    }

    JsonElement favourites(User u, String add, String del) {
        // Deletions run before additions, so an id in both del and add ends up present.
        ids(del).forEach(u.favs::remove);
        for (String id : ids(add)) {
            JsonObject a = cat.album(Integer.parseInt(id));
            // A plain put keeps a LinkedHashMap key at its old position, so the remove is what
            // moves a re-added album to the newest end.
            u.favs.remove(id);
            u.favs.put(id, o("id", id, "name", s(a, "title"), "catid", s(a, "category_id"), "type", 1,
                    "album_cover", cat.thumbs(a).get("200_thumb"), "update_time", s(a, "update_time"),
                    "latest_program", cat.programTitle(a, count(a)), "time", System.currentTimeMillis() / 1000));
        }
        return newestFirst(u.favs);
    }

    JsonElement history(User u, String addJson, String del) {
        ids(del).forEach(u.history::remove);
        if (addJson != null && !addJson.isEmpty())
            for (JsonElement e : JsonParser.parseString(addJson).getAsJsonArray()) {
                JsonObject h = e.getAsJsonObject().deepCopy();
                String cid = s(h, "cid");
                check(cid != null, 1003, "缺少 cid");
                // A missing or zero playtime becomes the current time in seconds.
                if (i(h, "playtime", 0) == 0) h.addProperty("playtime", System.currentTimeMillis() / 1000);
                u.history.remove(cid);
                u.history.put(cid, h);
            }
        return newestFirst(u.history);
    }

    // ---- albums for a user, membership ----

    boolean vipFree(User u, JsonObject a) { return vip(u) && b(a, "channel_vip_sale"); }

    List<Integer> paidPrograms(User u, JsonObject a) {
        // Program ids are album id × 1000 + episode, so p / 1000 selects this album's; they come
        // back in ascending order.
        return u == null ? List.of() : u.programs.stream().filter(p -> p / 1000 == id(a)).sorted().toList();
    }

    boolean canPlay(User u, JsonObject a, int programId) {
        // The episode number is programId minus album id × 1000; with 3 free episodes in album 12,
        // program 12003 is episode 3 and free, 12004 is not.
        if (programId - id(a) * 1000 <= freeCount(a)) return true;
        if (u == null) return false;
        // A member hears VIP-sale albums free; type 2 needs the whole album bought, other types
        // the single program.
        return vipFree(u, a) || (type(a) == 2 ? u.albums.contains(id(a)) : u.programs.contains(programId));
    }

    /** The album with user_relevance (and vip_entry for a VIP album the user can't hear as a member yet). */
    JsonElement album(JsonObject a, User u) {
        JsonObject r = cat.albumJson(a);
        int type = type(a);
        // Bought episodes are listed only for per-episode albums the user does not already hear as
        // a member.
        List<Integer> paid = type == 1 && !vipFree(u, a) ? paidPrograms(u, a) : List.of();
        // Fully paid when member-free, bought whole, or every non-free episode bought: 20 episodes
        // with 3 free needs 17 bought programs.
        boolean all = u != null && (vipFree(u, a) || (type == 2 && u.albums.contains(id(a)))
                || (type == 1 && paid.size() == count(a) - freeCount(a)));
        r.add("user_relevance", o("sale_status", all ? "paid" : "unpaid", "autobuy", false, "paid_program_ids", paid,
                "vip", vip(u) ? o("user_id", u.id, "level", 1, "expire_time", time(u.vipUntil), "state", "active") : null));
        // Offered to every non-member, logged out included.
        if (b(a, "channel_vip_sale") && !vip(u))
            r.add("vip_entry", o("type", "vip", "description", "开通会员，本专辑免费听", "button_text", "开通会员", "url", LINK + "vipnew"));
        return r;
    }

    JsonElement audio(JsonObject a, int programId, User u) {
        check(canPlay(u, a, programId), 1008, "该集为付费节目，请购买后再播放");
        return cat.editions(a, programId);
    }

    JsonElement subscribed(User u) {
        // Albums bought whole or with any program bought; recommends are up to 4 non-free albums
        // not in that list.
        List<JsonObject> mine = cat.ranked(a -> u.albums.contains(id(a)) || !paidPrograms(u, a).isEmpty());
        return o("list", arr(mine.stream().map(a -> cat.channelJson(a, "paid")).toList()),
                "recommends", arr(cat.ranked(a -> type(a) != 0 && !mine.contains(a)).stream().limit(4).map(cat::albumJson).toList()));
    }

    JsonElement vipCharge(User u) {
        // active for a member, expired when vipUntil was ever set, otherwise none; logged out
        // gives null account and user.
        return o("account", u == null ? null : account(u), "user", u == null ? null : withName(userJson(u, null), u),
                "vip", o("state", vip(u) ? "active" : u != null && u.vipUntil > 0 ? "expired" : "none", "benefit", 0, "auto_charge", false,
                        "expire_time", u != null && u.vipUntil > 0 ? time(u.vipUntil) : null,
                        "desc", vip(u) ? "会员有效期至 " + time(u.vipUntil).substring(0, 10) : "开通会员，会员专辑免费听",
                        "items", cat.data.get("vip_items")));
    }

    /** The VIP page's user carries its name as userName, which that page shows. */
    static JsonObject withName(JsonObject j, User u) {
        j.addProperty("userName", u.nick);
        return j;
    }

    /** PersonBean: state "active" for a member, "" otherwise (the main page then offers the popup and data.json's vip_promotion). */
    JsonElement membership(User u) {
        boolean v = vip(u);
        // The desc has three cases: member with expiry date, logged out, logged-in non-member; pop
        // is 1 only for a logged-in non-member.
        return o("membership", o("title", v ? "超级会员" : "开通会员", "state", v ? "active" : "", "promotion", v ? null : cat.data.get("vip_promotion"),
                "desc", v ? "有效期至 " + time(u.vipUntil).substring(0, 10) : u == null ? "登录后开通会员" : "会员专辑免费听",
                "url", LINK + "vipnew", "pop", u != null && !v ? 1 : 0, "pop_url", LINK + "vipnew"));
    }

    // ---- payment ----

    JsonObject account(User u) {
        return o("user_id", u.id, "name", u.nick, "balance", money(u.balance), "state", "active", "create_time", time(u.created), "update_time", now());
    }

    /** What an item (VIP item id or album purchase id) costs the user, as an unsaved order. */
    Deal quote(User u, String item, List<Integer> wanted) {
        Deal d = new Deal();
        d.item = item;
        d.user = u;
        // The item is tried as a VIP item first, and only as an album purchase id when it is not
        // one.
        JsonObject v = cat.vipItem(item), a = item == null ? null : cat.albumByPurchase(item);
        if (v != null) {
            // A VIP item takes one fixed fee for all users and keeps no program ids; it returns
            // before the album checks, so members may buy it again.
            d.desc = "超级会员 " + s(v, "name");
            d.before = f(v, "original_fee");
            d.fee = d.vipFee = f(v, "fee");
            return d;
        }
        check(a != null, 1002, "商品不存在: " + item);
        int type = type(a), n = 1;
        check(type != 0, 1003, "免费专辑无需购买");
        if (type == 2) {
            // A whole album is refused once bought or when the member hears it free.
            check(!u.albums.contains(id(a)) && !vipFree(u, a), 1007, "已购买");
        } else {
            // Keeps distinct wanted ids of this album within episodes 1 to count that the user
            // cannot yet play: for album 12 with 20 episodes, 3 free, [12005, 12005, 13001, 12021,
            // 12002] gives [12005].
            d.programIds = wanted.stream().distinct().filter(p -> p / 1000 == id(a) && p % 1000 >= 1 && p % 1000 <= count(a) && !canPlay(u, a, p))
                    .toList();
            check(!d.programIds.isEmpty(), 1007, "没有需要购买的节目");
            n = d.programIds.size();
        }
        JsonObject p = a.getAsJsonObject("purchase");
        d.desc = s(a, "title") + (type == 1 ? " " + n + "集" : "");
        // Prices scale with the episode count n; the whole album has n = 1.
        d.before = money(f(p, "origin_fee") * n);
        // The member price uses vip_fee when positive, otherwise the plain fee; members pay it,
        // others the plain fee × n.
        d.vipFee = money(f(p, f(p, "vip_fee") > 0 ? "vip_fee" : "fee") * n);
        d.fee = vip(u) ? d.vipFee : money(f(p, "fee") * n);
        return d;
    }

    /** The user's unused coupons (PaymentTicketBean). */
    JsonArray tickets(User u) {
        // One entry per unused coupon, its coins off shown in the name and as fee.
        return arr(u.tickets.entrySet().stream().map(t -> o("use_code", t.getKey(), "name", "优惠券" + t.getKey(), "coin_name", "减" + t.getValue() + "币",
                "types", "gift", "hint", "无门槛", "fee", t.getValue())).toList());
    }

    /** The fee less the user's coupons among codes (unknown codes are refused), never below 0. */
    float discounted(User u, float fee, List<String> codes) {
        for (String c : codes) {
            // Coupons are checked against the user's unused ones but not removed here; pay and
            // markPaid remove them.
            check(u.tickets.containsKey(c), 1404, "优惠券无效或已使用: " + c);
            fee -= u.tickets.get(c);
        }
        // The result is floored at 0: fee 5 with coupons of 2 and 4 gives -1, returned as 0.
        return money(Math.max(0, fee));
    }

    /** The price with the chosen coupons (tickets) applied; every coupon of the user is offered. */
    JsonElement prices(User u, String item, List<Integer> programIds, List<String> chosen) {
        Deal q = quote(u, item, programIds);
        float fee = discounted(u, q.fee, chosen);
        // ratio is price over original price, 6 against 10 giving 0.6, and 1 when there is no
        // original price.
        return o("price", fee, "origin_price", q.before, "vip_price", q.vipFee, "default_vendor", "mix", "payment_tips", new JsonArray(),
                "tickets", tickets(u), "account", account(u),
                "item", o("_id", item, "name", q.desc, "duration", s(cat.vipItem(item), "duration"), "original_fee", q.before, "fee", fee,
                        "type", "single", "desc", q.desc, "ratio", q.before > 0 ? money(fee / q.before) : 1f));
    }

    /** Episode offers of a per-episode album from one program on: the first the user can't play, the next 10, 20, 50, 100. */
    JsonElement programOffers(User u, int albumId, String item, int start) {
        JsonObject a = cat.albumOf(albumId, start);
        check(type(a) == 1 && purchaseId(a).equals(item), 1003, "该专辑不按集购买");
        List<Integer> open = new ArrayList<>();
        // Collects, in ascending order, every program from start to the album's last that the user
        // cannot play.
        for (int p = start; p <= programId(a, count(a)); p++) if (!canPlay(u, a, p)) open.add(p);
        JsonObject pu = a.getAsJsonObject("purchase");
        // Members get vip_fee only when it is positive; the offers' prices are this unit price ×
        // n.
        float fee = f(pu, vip(u) && f(pu, "vip_fee") > 0 ? "vip_fee" : "fee");
        List<JsonObject> offers = new ArrayList<>();
        // Only sizes the open list can fill are offered: 15 open programs give the 1 and 10
        // offers, each taking the first n open programs.
        for (int n : new int[]{1, 10, 20, 50, 100})
            if (open.size() >= n) offers.add(o("name", n == 1 ? "购买本集" : "后" + n + "集", "price", money(fee * n), "programs", open.subList(0, n),
                    "default", n == 1, "program_name", cat.programTitle(a, open.get(0) % 1000)));
        return o("price", fee, "tickets", new JsonArray(), "programs_list", arr(offers));
    }

    JsonElement makeOrder(User u, String item, List<Integer> programIds, int amount) {
        Deal d = quote(u, item, programIds);
        d.id = "o" + hex();
        d.kind = "order";
        d.state = "waiting";
        // amount is at least 1 and is only reported back; the fee comes from quote alone.
        d.amount = Math.max(1, amount);
        deals.put(d.id, d);
        return o("id", d.id, "user_id", u.id, "order_time", time(d.created), "amount", d.amount, "state", d.state, "fee", d.fee);
    }

    Deal deal(User u, String id, String kind) {
        Deal d = id == null ? null : deals.get(id);
        // A deal is found only by its own user and kind, so one user's id does not open another's.
        check(d != null && d.user == u && d.kind.equals(kind), 1002, "订单或交易不存在: " + id);
        // Orders must still be waiting; trades and charges are returned in any state.
        check(!kind.equals("order") || d.state.equals("waiting"), 1007, "订单已支付");
        return d;
    }

    void fulfil(Deal od) {
        JsonObject v = cat.vipItem(od.item), a = cat.albumByPurchase(od.item);
        // Membership extends from the later of now and the current expiry by the digits of
        // duration: a duration with 30 in it adds 30 days.
        if (v != null) od.user.vipUntil = Math.max(System.currentTimeMillis(), od.user.vipUntil) + Integer.parseInt(s(v, "duration").replaceAll("\\D", "")) * DAY;
        else if (type(a) == 2) od.user.albums.add(id(a));
        else od.user.programs.addAll(od.programIds);
        // fulfil runs only after payment: pay on success, or markPaid for a trade.
        od.state = "paid";
    }

    /** Pays from the balance (vendor mix and the like) with coupons (tickets_code): success only when the balance covers the fee. */
    JsonElement pay(User u, String orderId, String vendor, List<String> codes) {
        Deal od = deal(u, orderId, "order");
        // Only balance vendors (or none) are paid here; other vendors go through trades.
        check(vendor == null || List.of("mix", "qingting", "amix", "aqingting").contains(vendor), 1003, "请用 /api/v1/trades: " + vendor);
        float fee = discounted(u, od.fee, codes);
        // The 1e-4 slack keeps float rounding from refusing a balance that equals the fee.
        boolean ok = u.balance + 1e-4 >= fee;
        // On failure nothing changes, yet a fail result with a new id is still returned.
        if (ok) {
            u.balance = money(u.balance - fee);
            codes.forEach(u.tickets::remove);
            fulfil(od);
        }
        // This payment id is not stored in deals, so tradeDetail and chargeDetail will not find
        // it.
        String id = "p" + hex();
        return o("id", id, "trade_id", id, "state", ok ? "success" : "fail", "amount", fee, "balance", money(u.balance), "update_time", now());
    }

    /** A trade ("trade" paying an order, or "fund" charging coins) waiting until markPaid. */
    JsonElement trade(User u, String kind, Deal order, float fee, String vendor) {
        Deal t = new Deal();
        // The id starts with the kind's first letter: t for a trade, f for a charge.
        t.id = kind.charAt(0) + hex();
        t.kind = kind;
        t.state = "wait";
        t.user = u;
        t.order = order;
        t.fee = fee;
        // An empty or missing vendor becomes weixin_native.
        t.vendor = vendor == null || vendor.isEmpty() ? "weixin_native" : vendor;
        t.desc = order == null ? "充值" : order.desc;
        deals.put(t.id, t);
        lastTrade = t.id;
        // prepay_data holds fixed values; its prepay_id and code_url carry the trade id.
        return o("id", t.id, "trade_id", t.id, "state", t.state, "amount", fee, "balance", money(u.balance), "update_time", now(),
                "vendor", t.vendor, "description", t.desc, "prepay_data", o("appid", "stub", "mch_id", "stub", "nonce_str", hex(),
                        "return_code", "SUCCESS", "result_code", "SUCCESS", "prepay_id", t.id, "code_url", "weixin://wxpay/bizpayurl?pr=" + t.id));
    }

    JsonElement prepay(User u, String orderId, String vendor, List<String> codes) {
        Deal od = deal(u, orderId, "order");
        // The fee is discounted now, but coupons are only consumed when markPaid settles the
        // trade.
        JsonElement t = trade(u, "trade", od, discounted(u, od.fee, codes), vendor);
        // lastTrade is the trade just created, which keeps the chosen codes for markPaid.
        deals.get(lastTrade).tickets = codes;
        return t;
    }

    JsonElement charge(User u, float amount, String vendor) {
        check(amount > 0, 1003, "充值金额须大于0");
        // The charge is rounded to cents; nothing is credited until markPaid.
        return trade(u, "fund", null, money(amount), vendor);
    }

    JsonElement tradeDetail(User u, String id) {
        Deal t = deal(u, id, "trade");
        // amount here is the order's amount, not money; only "trade" deals are served, so t.order
        // is set.
        return o("id", t.id, "trade_id", t.id, "order", t.order.id, "state", t.state, "amount", t.order.amount, "tickets_code", t.tickets,
                "description", t.desc, "vendor", t.vendor, "update_time", now(), "paid_time", t.paid > 0 ? time(t.paid) : null);
    }

    JsonElement chargeDetail(User u, String id) {
        Deal t = deal(u, id, "fund");
        // Until paid, before and balance both show the current balance; once paid, the recorded
        // before plus the fee.
        float before = t.before >= 0 ? t.before : money(u.balance);
        return o("_id", t.id, "trade_id", t.id, "user_id", u.id, "tickets_code", List.of(), "type", "wxpubpay", "vendor", t.vendor,
                "amount", t.fee, "before_balance", before, "balance", t.paid > 0 ? money(before + t.fee) : before, "state", t.state,
                "create_time", time(t.created), "update_time", now(), "callback_time", t.paid > 0 ? time(t.paid) : null);
    }

    void markPaid(String id) {
        Deal t = deals.get(id);
        // Called from the stub side: an unknown id or an order throws rather than returning a
        // client error.
        if (t == null || t.kind.equals("order")) throw new IllegalArgumentException("no trade " + id);
        // Refuses a settled trade, and a trade whose order was already paid another way, such as
        // by pay from the balance.
        if (!t.state.equals("wait") || (t.order != null && !t.order.state.equals("waiting"))) throw new IllegalStateException("trade " + id + " is settled");
        // A charge records the balance before and credits the fee; a trade removes its coupons and
        // fulfils its order.
        if (t.order == null) {
            t.before = money(t.user.balance);
            t.user.balance = money(t.user.balance + t.fee);
        } else {
            t.tickets.forEach(t.user.tickets::remove);
            fulfil(t.order);
        }
        // success and the paid time are what tradeDetail and chargeDetail then report.
        t.state = "success";
        t.paid = System.currentTimeMillis();
    }

    /** Redeems a code a stub-side call created: the user gets the VIP days data.json's code_reward names. */
    JsonElement exchange(User u, String code) {
        // Set.remove gives false for an unknown or used code, so each code redeems once.
        check(codes.remove(code), 1404, "兑换码无效或已使用");
        JsonObject r = cat.data.getAsJsonObject("code_reward");
        // Adds code_reward's days, 0 when missing, from the later of now and the current expiry.
        u.vipUntil = Math.max(System.currentTimeMillis(), u.vipUntil) + i(r, "days", 0) * DAY;
        return o("type", "vip", "state", "success", "use_code", code, "msg", "兑换成功：" + s(r, "name"), "duration", s(r, "days"),
                "start_time", now(), "expire_time", time(u.vipUntil), "amount", "1");
    }
}
