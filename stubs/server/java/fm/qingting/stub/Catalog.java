// Stand-in for the catalogue behind the app's content, recommendation-page and audio servers:
// categories, albums and programs read from data.json, answered as the app's beans read them.
// Not the real service.
package fm.qingting.stub;

import com.google.gson.*;

import java.io.*;
import java.nio.*;
import java.nio.charset.*;
import java.time.*;
import java.time.format.*;
import java.util.*;
import java.util.function.*;
import java.util.stream.*;

final class Catalog {
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");
    static final String LINK = "qingtingfm://app.radio.example/";
    static final int SAMPLE_RATE = 8000; // 8-bit mono PCM: 8000 bytes a second, 64 kbps

    final String base;
    final JsonObject data;
    final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> albums = new LinkedHashMap<>();

    Catalog(String base) {
        this.base = base;
        try (Reader rd = new InputStreamReader(Catalog.class.getResourceAsStream("data.json"), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(rd).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        for (JsonElement c : data.getAsJsonArray("categories")) categories.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        for (JsonElement a : data.getAsJsonArray("albums")) albums.put(a.getAsJsonObject().get("id").getAsInt(), a.getAsJsonObject());
    }

    static void check(boolean ok, int code, String message) {
        if (!ok) throw new Fail(code, message);
    }

    /** A JSON object from name/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject r = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            if (v != null) r.add((String) kv[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return r;
    }

    static JsonArray arr(Collection<? extends JsonElement> items) {
        JsonArray r = new JsonArray();
        items.forEach(r::add);
        return r;
    }

    static String time(long millis) {
        return TIME.format(LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZoneId.systemDefault()));
    }

    static int i(JsonObject o, String k, int def) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsInt() : def;
    }

    static float f(JsonObject o, String k) {
        return o != null && o.has(k) ? o.get(k).getAsFloat() : 0f;
    }

    static String s(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : null;
    }

    static boolean b(JsonObject o, String k) {
        return o != null && o.has(k) && o.get(k).getAsBoolean();
    }

    // ---- album facts ----

    JsonObject album(int id) {
        JsonObject a = albums.get(id);
        check(a != null, 1002, "专辑不存在: " + id);
        return a;
    }

    static int id(JsonObject a) { return a.get("id").getAsInt(); }
    static int type(JsonObject a) { return i(a.getAsJsonObject("purchase"), "item_type", 0); }
    static int count(JsonObject a) { return a.getAsJsonObject("programs").get("count").getAsInt(); }
    static int freeCount(JsonObject a) { return type(a) == 0 ? count(a) : i(a.getAsJsonObject("programs"), "free", 0); }
    static long plays(JsonObject a) { return a.get("playcount").getAsLong(); }
    static String purchaseId(JsonObject a) { return "item_" + id(a); }
    static int programId(JsonObject a, int seq) { return id(a) * 1000 + seq; }

    /** The album a program id belongs to, checked; the sequence is programId % 1000. */
    JsonObject albumOf(int albumId, int programId) {
        JsonObject a = album(albumId);
        int seq = programId - albumId * 1000;
        check(seq >= 1 && seq <= count(a), 1002, "节目不存在: " + programId);
        return a;
    }

    JsonObject albumByPurchase(String item) {
        return albums.values().stream().filter(a -> purchaseId(a).equals(item)).findFirst().orElse(null);
    }

    JsonObject vipItem(String item) {
        for (JsonElement e : data.getAsJsonArray("vip_items")) if (e.getAsJsonObject().get("id").getAsString().equals(item)) return e.getAsJsonObject();
        return null;
    }

    int duration(JsonObject a, int seq) {
        JsonArray d = a.getAsJsonObject("programs").getAsJsonArray("durations");
        return d.get((seq - 1) % d.size()).getAsInt();
    }

    String programTitle(JsonObject a, int seq) {
        return String.format(a.getAsJsonObject("programs").get("title").getAsString(), seq);
    }

    /** Image URLs on this server, not served: the app loads images over https only. */
    String img(String name, int size) { return base + "img/" + name + "_" + size + ".png"; }

    JsonObject thumbs(JsonObject a) {
        String n = "album" + id(a);
        return o("200_thumb", img(n, 200), "400_thumb", img(n, 400), "800_thumb", img(n, 800));
    }

    JsonObject program(JsonObject a, int seq) {
        int dur = duration(a, seq);
        LocalDateTime t = LocalDateTime.parse(s(a, "update_time"), TIME).minusDays(count(a) - seq);
        return o("id", programId(a, seq), "title", programTitle(a, seq), "sequence", seq, "duration", dur,
                "isfree", seq <= freeCount(a), "playcount", String.valueOf(plays(a) / count(a) * 2 / (seq + 1)),
                "update_time", TIME.format(t), "file_size", new long[]{44L + (long) dur * SAMPLE_RATE});
    }

    /** The album as AlbumBean reads it, without user_relevance / vip_entry (the caller adds those). */
    JsonObject albumJson(JsonObject a) {
        JsonObject p = a.getAsJsonObject("purchase");
        JsonArray pods = new JsonArray();
        for (JsonElement e : a.getAsJsonArray("podcasters")) {
            JsonObject po = e.getAsJsonObject();
            pods.add(o("nick_name", s(po, "nick_name"), "qingting_id", s(po, "qingting_id"), "sns_open", false,
                    "award_open", "0", "avatar", img("podcaster" + s(po, "qingting_id"), 200)));
        }
        return o("id", id(a), "title", s(a, "title"), "latest_program", programTitle(a, count(a)),
                "program_count", count(a), "estimate_program_count", count(a), "update_time", s(a, "update_time"),
                "playcount", String.valueOf(plays(a)), "category_id", i(a, "category_id", 0), "description", s(a, "description"),
                "finished", i(a, "finished", 0), "score", i(a, "score", 0), "thumbs", thumbs(a), "large_cover", img("album" + id(a), 800),
                "podcasters", pods, "free_duration", 0, "channel_vip_sale", b(a, "channel_vip_sale"),
                "novel_monthly_vip", b(a, "novel_monthly_vip"), "v", s(a, "v"), "view_type", 0,
                "purchase", o("id", purchaseId(a), "name", s(a, "title"), "fee", f(p, "fee"), "origin_fee", f(p, "origin_fee"),
                        "vip_fee", f(p, "vip_fee"), "item_type", type(a), "iscps", false));
    }

    /** The album as ChannelBean / RankChannelBean read it. */
    JsonObject channelJson(JsonObject a, String state) {
        return o("id", id(a), "title", s(a, "title"), "cover", thumbs(a).get("400_thumb"), "description", s(a, "description"),
                "fee", f(a.getAsJsonObject("purchase"), "fee"), "item_id", purchaseId(a), "item_type", type(a),
                "playcount", String.valueOf(plays(a)), "program_count", count(a), "score", i(a, "score", 0),
                "update_time", s(a, "update_time"), "state", state, "autobuy", false, "renewable", false,
                "radio_category_id", i(a, "category_id", 0));
    }

    /** One card of a recommendation section (RecpageTypeItemData), linking to the album. */
    JsonObject recItem(JsonObject a) {
        boolean free = type(a) == 0;
        String desc = s(a, "description");
        return o("imgUrl", thumbs(a).get("400_thumb"), "title", s(a, "title"), "free", free,
                "badge", b(a, "channel_vip_sale") ? o("type", 1, "content", "VIP") : null,
                "recWords", desc.length() > 16 ? desc.substring(0, 16) : desc, "playCnt", String.valueOf(plays(a)),
                "programCnt", count(a), "score", i(a, "score", 0), "vip", free ? null : "c",
                "link", o("type", "Channel", "content", String.valueOf(id(a)), "source", "stub"),
                "urlScheme", LINK + "vchannels/" + id(a));
    }

    JsonObject section(String type, String title, String layout, int row, int col, String urlScheme, List<JsonObject> items) {
        return o("type", type, "data", o("layout", layout, "title", title, "row", row, "col", col, "urlScheme", urlScheme,
                "data", arr(items.stream().map(this::recItem).toList())));
    }

    List<JsonObject> ranked(Predicate<JsonObject> p) {
        return albums.values().stream().filter(p).sorted(Comparator.comparingLong(Catalog::plays).reversed()).toList();
    }

    // ---- content endpoints ----

    JsonElement navbar() {
        JsonObject home = data.getAsJsonObject("home");
        List<JsonObject> tabs = new ArrayList<>();
        tabs.add(o("title", s(home, "title"), "type", s(home, "type"), "current", true));
        for (JsonObject c : categories.values())
            tabs.add(o("categoryId", i(c, "id", 0), "title", s(c, "name"), "type", "CategoryTab", "imgUrl", img("category" + i(c, "id", 0), 200), "current", false));
        return arr(tabs);
    }

    JsonElement hotpage() {
        List<JsonObject> s = new ArrayList<>();
        s.add(section("Banner", "焦点", "SPAN_1_1", 1, 1, null, ranked(a -> b(a, "banner"))));
        s.add(section("Recommend", "免费精选", "SPAN_1_3", 2, 3, LINK + "rank", ranked(a -> type(a) == 0)));
        s.add(section("Recommend", "付费精品", "SPAN_1_3", 2, 3, LINK + "rank", ranked(a -> type(a) != 0)));
        return arr(s);
    }

    JsonObject category(int id) {
        JsonObject c = categories.get(id);
        check(c != null, 1002, "分类不存在: " + id);
        return c;
    }

    /** Rows of a category: its most played albums, then one row per filter value that has albums. */
    JsonElement catpage(int categoryId, int section) {
        JsonObject c = category(categoryId);
        String more = LINK + "categories/" + categoryId;
        List<JsonObject> rows = new ArrayList<>();
        rows.add(section("Recommend", "热门" + s(c, "name"), "SPAN_1_3", 1, 3, more, ranked(a -> i(a, "category_id", 0) == categoryId)));
        for (JsonElement g : c.getAsJsonArray("filters"))
            for (JsonElement v : g.getAsJsonObject().getAsJsonArray("values")) {
                int attr = v.getAsJsonObject().get("id").getAsInt();
                List<JsonObject> in = ranked(a -> i(a, "category_id", 0) == categoryId && hasAttrs(a, List.of(attr)));
                if (!in.isEmpty()) rows.add(section("Recommend", s(v.getAsJsonObject(), "name"), "SPAN_1_3", 1, 3, more, in));
            }
        int per = data.get("catpage_rows").getAsInt();
        int from = Math.min(rows.size(), Math.max(0, section) * per);
        return arr(rows.subList(from, Math.min(rows.size(), from + per)));
    }

    JsonElement filters(int categoryId) {
        JsonArray groups = category(categoryId).getAsJsonArray("filters");
        List<JsonObject> more = new ArrayList<>();
        for (int k = 1; k < groups.size(); k++) more.add(groups.get(k).getAsJsonObject());
        return o("main_filter", groups.size() > 0 ? groups.get(0).getAsJsonObject().get("values") : new JsonArray(),
                "more_filter", arr(more),
                "order", arr(List.of(o("name", "综合", "id", "bydefault"), o("name", "最热", "id", "byhot"), o("name", "最新", "id", "bytime"))));
    }

    static boolean hasAttrs(JsonObject a, List<Integer> attrs) {
        List<Integer> own = new ArrayList<>();
        a.getAsJsonArray("attrs").forEach(e -> own.add(e.getAsInt()));
        return own.containsAll(attrs);
    }

    /** attrs: attribute ids joined by any non-digit (e.g. "52101/52111"); empty or 0 means all. */
    JsonElement channels(int categoryId, String attrs, String order, int curpage) {
        category(categoryId);
        List<Integer> want = Arrays.stream((attrs == null ? "" : attrs).split("\\D+"))
                .filter(t -> !t.isEmpty() && !t.equals("0")).map(Integer::valueOf).toList();
        Comparator<JsonObject> by = "byhot".equals(order) ? Comparator.comparingLong(Catalog::plays).reversed()
                : "bytime".equals(order) ? Comparator.comparing((JsonObject a) -> s(a, "update_time")).reversed()
                : Comparator.comparingInt((JsonObject a) -> i(a, "score", 0)).reversed().thenComparing(Catalog::id);
        List<JsonObject> all = albums.values().stream().filter(a -> i(a, "category_id", 0) == categoryId && hasAttrs(a, want))
                .sorted(by).toList();
        int per = data.get("filter_pagesize").getAsInt();
        int from = Math.min(all.size(), Math.max(0, curpage - 1) * per);
        return arr(all.subList(from, Math.min(all.size(), from + per)).stream().map(a -> channelJson(a, "on")).toList());
    }

    JsonElement rank(String listType, String categoryId) {
        Integer cat = categoryId == null || categoryId.isEmpty() ? null : Integer.valueOf(categoryId);
        Predicate<JsonObject> inCat = a -> cat == null || i(a, "category_id", 0) == cat;
        Predicate<JsonObject> p;
        if ("channels".equals(listType)) p = inCat;
        else if ("vipbuys".equals(listType)) p = inCat.and(a -> type(a) != 0 || b(a, "channel_vip_sale"));
        else throw new Fail(1003, "不支持的榜单: " + listType);
        return arr(ranked(p).stream().map(a -> channelJson(a, "on")).toList());
    }

    /** A page of programs in asc or desc order; with programId the page holding it. */
    JsonElement programs(int albumId, String order, int curpage, Integer programId) {
        JsonObject a = album(albumId);
        int n = count(a), per = data.get("program_pagesize").getAsInt();
        boolean desc = "desc".equals(order);
        if (programId != null) {
            int seq = programId - albumId * 1000;
            check(seq >= 1 && seq <= n, 1002, "节目不存在: " + programId);
            int index = desc ? n - seq : seq - 1;
            curpage = index / per + 1;
        }
        List<JsonObject> page = new ArrayList<>();
        for (int k = Math.max(0, (curpage - 1) * per); curpage >= 1 && k < Math.min(n, curpage * per); k++)
            page.add(program(a, desc ? n - k : k + 1));
        return o("total", n, "curpage", curpage, "pagesize", per, "programs", arr(page));
    }

    // ---- audio ----

    /** Editions of one program; its only edition's url is this server's audio path for the program. */
    JsonElement editions(JsonObject a, int programId) {
        int seq = programId - id(a) * 1000;
        String url = base + "audio/" + id(a) + "/" + programId + ".wav";
        return o("duration", (float) duration(a, seq), "expire", 3600,
                "editions", arr(List.of(o("qetag", "stub-" + programId, "bitrate", SAMPLE_RATE * 8 / 1000, "urls", List.of(url)))));
    }

    /** The 44-byte header of a PCM WAV (8 kHz, 8 bit, mono) holding the given seconds of sound. */
    static byte[] wavHeader(int seconds) {
        int len = seconds * SAMPLE_RATE;
        ByteBuffer h = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN);
        h.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + len).put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII))
                .putInt(16).putShort((short) 1).putShort((short) 1).putInt(SAMPLE_RATE).putInt(SAMPLE_RATE)
                .putShort((short) 1).putShort((short) 8).put("data".getBytes(StandardCharsets.US_ASCII)).putInt(len);
        return h.array();
    }
}
