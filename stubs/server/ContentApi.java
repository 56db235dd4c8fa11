// Stands in for the app's servers (part of the local stand-in server): the content API (titles, search, details).
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

/**
 * Lists, filters, rankings, schedule, topics, search, details, short plays, play-address parsing,
 * danmaku, IP location and the Douban records of covers that failed (kept in the log):
 * NetWorkService, ShortVideoService and AnalysisNetWorkService. Pages
 * start at 1 and hold 12 titles.
 */
final class ContentApi {
    static final int PAGE = 12;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
    private final Store store;

    ContentApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("api.php/provide/vod_list", q -> Req.ok(videos(select(q.num("type_id", 0), t -> true, "vod_time"), q.num("page", 1))));
        r.put("api.php/provide/more", q -> Req.ok(videos(select(q.num("type_id", 0), t -> true,
                q.str("title").contains("热") ? "vod_hits" : "vod_time"), q.num("page", 1))));
        r.put("api.php/provide/order", q -> Req.ok(videos(select(q.num("type_id", 0), t -> true, q.str("order")), q.num("page", 1))));
        r.put("api.php/provide/type_filter", this::typeFilter);
        r.put("api.php/provide/ranking", q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject t : Store.page(select(q.num("type_id", 0), x -> true, "vod_hits"), q.num("page", 1), PAGE)) {
                JsonObject v = videoData(t);
                v.add("vod_hits", t.get("vod_hits"));
                v.add("vod_time", t.get("vod_time"));
                out.add(v);
            }
            return Req.ok(out);
        });
        r.put("api.php/provide/scheduling", this::scheduling);
        r.put("api.php/provide/search", q -> Req.ok(videos(select(q.num("type_id", 0), matches(q.str("wd")), "vod_hits"), q.num("page", 1))));
        r.put("api.php/provide/short_play_search", q -> Req.ok(videos(select(0, matches(q.str("wd")).and(ContentApi::isShort), "vod_hits"), 1)));
        r.put("api.php/provide/topic_list", q -> Req.ok(store.seed.get("topics")));
        r.put("api.php/provide/topic_info", q -> Req.ok(videos(select(0, t -> t.get("topic_id").getAsInt() == q.num("topic_id", -1), "vod_time"), 1)));
        r.put("api.php/provide/vod_detail", q -> {
            JsonObject t = store.title(q.num("vod_id", q.num("ids", 0)));
            if (t == null) {
                return Req.fail(404, "视频不存在");
            }
            synchronized (store) {
                t.addProperty("vod_hits", t.get("vod_hits").getAsInt() + 1);
            }
            return Req.ok(information(t));
        });
        r.put("api.php/provide/getTypeAll", q -> Req.ok(store.seed.get("categories")));
        r.put("api.php/provide/index", this::index);
        r.put("api.php/provide/top_k", q -> Req.ok(videos(select(0, t -> true, "vod_hits"), 1)));
        r.put("api.php/provide/random_short_play", q -> {
            List<JsonObject> shorts = select(0, ContentApi::isShort, "vod_time");
            Collections.shuffle(shorts);
            List<JsonElement> out = new ArrayList<>();
            shorts.forEach(t -> out.add(information(t)));
            return Req.ok(out);
        });
        r.put("api.php/provide/short_plays", q -> {
            List<JsonElement> out = new ArrayList<>();
            for (JsonObject t : Store.page(select(0, ContentApi::isShort, "vod_time"), q.num("pg", 1), PAGE)) {
                JsonObject v = new JsonObject();
                for (String k : new String[]{"vod_id", "vod_name", "vod_remarks", "vod_blurb"}) {
                    v.add(k, t.get(k));
                }
                v.addProperty("vod_pic", pic(t));
                out.add(v);
            }
            return Req.ok(out);
        });
        r.put("api.php/provide/parse", this::parse);
        r.put("api.php/provide/danmu", this::danmaku);
        r.put("stream/", this::stream);
        r.put("site/qq", this::site);
        r.put("api.php/provide/ip_address", q -> {
            JsonObject places = store.seed.getAsJsonObject("ip_locations");
            JsonObject place = places.has(q.str("ip")) ? places.getAsJsonObject(q.str("ip")) : places.getAsJsonObject("default");
            JsonObject out = place.deepCopy();
            out.addProperty("locations", place.get("province").getAsString() + place.get("city").getAsString());
            return Req.ok(out);
        });
        r.put("api.php/provide/test", q -> Req.ok("ok"));
        r.put("api.php/provide/douban_score", q -> {
            store.log("douban_score", q.params.deepCopy());
            return Req.ok(null);
        });
    }

    static boolean isShort(JsonObject t) {
        return t.has("short") && t.get("short").getAsBoolean();
    }

    /** Titles of a category (0: all; a top category includes its children) that pass, sorted by a field, largest first. */
    List<JsonObject> select(int typeId, Predicate<JsonObject> filter, String sortField) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.titles) {
            int type = t.get("type_id").getAsInt();
            if ((typeId == 0 || type == typeId || store.topType(type) == typeId) && filter.test(t)) {
                out.add(t);
            }
        }
        if (!out.isEmpty() && out.get(0).has(sortField)) {
            out.sort(Comparator.comparingDouble((JsonObject t) -> t.get(sortField).getAsDouble()).reversed());
        }
        return out;
    }

    /** Name, actors or director contain the keyword (case ignored). */
    static Predicate<JsonObject> matches(String keyword) {
        String k = keyword.trim().toLowerCase();
        return t -> (t.get("vod_name").getAsString() + "|" + t.get("vod_actor").getAsString() + "|"
                + t.get("vod_director").getAsString()).toLowerCase().contains(k);
    }

    private List<JsonElement> videos(List<JsonObject> titles, int page) {
        List<JsonElement> out = new ArrayList<>();
        Store.page(titles, page, PAGE).forEach(t -> out.add(videoData(t)));
        return out;
    }

    private String pic(JsonObject t) {
        return store.base + "static/vod/" + t.get("vod_id").getAsInt() + ".png";
    }

    private String typeName(int typeId) {
        JsonObject c = Store.find(store.list("categories"), "type_id", String.valueOf(typeId));
        return c == null ? "" : c.get("type_name").getAsString();
    }

    /** A title in the VideoData shape. */
    JsonObject videoData(JsonObject t) {
        JsonObject v = new JsonObject();
        for (String k : new String[]{"vod_id", "type_id", "vod_name", "vod_actor", "vod_director", "vod_area", "vod_year",
                "vod_class", "vod_score", "vod_remarks", "vod_blurb"}) {
            v.add(k, t.get(k));
        }
        int type = t.get("type_id").getAsInt();
        v.addProperty("type_id_1", store.topType(type));
        v.addProperty("type_name", typeName(type));
        v.addProperty("vod_pic", pic(t));
        v.addProperty("vod_pic_thumb", pic(t));
        v.addProperty("vod_pic_slide", pic(t));
        v.add("vod_content", t.get("vod_blurb"));
        JsonObject from = new JsonObject();
        JsonObject source = source(t.getAsJsonArray("sources").get(0).getAsString());
        from.add("name", source.get("name"));
        from.add("icon", source.get("icon"));
        v.add("vod_play_from", from);
        return v;
    }

    private JsonObject source(String id) {
        return Store.find(store.list("play_sources"), "id", id);
    }

    /** A title in the VideoInformation shape, with its play sources and episodes. */
    JsonObject information(JsonObject t) {
        JsonObject v = videoData(t);
        // A title's own engine goes before its routes' engines.
        if (t.has("player_core")) {
            v.add("player_core", t.get("player_core"));
        }
        JsonArray lines = new JsonArray();
        int episodes = t.get("episodes").getAsInt();
        for (JsonElement id : t.getAsJsonArray("sources")) {
            JsonObject line = source(id.getAsString()).deepCopy();
            JsonArray data = new JsonArray();
            for (int i = 1; i <= episodes; i++) {
                JsonObject ep = new JsonObject();
                ep.addProperty("name", episodes == 1 ? "正片" : "第" + i + "集");
                ep.addProperty("url", episodeUrl(line, t.get("vod_id").getAsInt(), i));
                data.add(ep);
            }
            line.add("data", data);
            line.addProperty("is_download", 1);
            lines.add(line);
        }
        v.add("vod_play_url", lines);
        v.add("cover_list", new JsonArray());
        return v;
    }

    /**
     * An episode's address on a route: an m3u8 playlist on a streaming route, a page of the video
     * site on a site route (its parse reply sends the app to the site's API), else a media file.
     */
    private String episodeUrl(JsonObject line, int vod, int episode) {
        String path = vod + "/" + line.get("id").getAsString() + "/" + episode;
        if (line.has("stream")) {
            return store.base + "stream/" + path + ".m3u8";
        }
        return store.base + (line.has("site") ? "page/" + path : "media/" + path + ".mp4");
    }

    /**
     * The home page of a category (0: the recommend page): its five most watched titles for the
     * banner, and one block of its newest titles per sub-category (per top category on page 0).
     */
    private JsonObject index(Req q) {
        int typeId = q.num("type_id", 0);
        JsonArray banner = new JsonArray();
        for (JsonObject t : Store.page(select(typeId, x -> true, "vod_hits"), 1, 5)) {
            banner.add(videoData(t));
        }
        JsonArray blocks = new JsonArray();
        for (JsonObject c : store.list("categories")) {
            List<JsonElement> titles = videos(select(c.get("type_id").getAsInt(), x -> true, "vod_time"), 1);
            if (c.get("type_pid").getAsInt() == typeId && !titles.isEmpty()) {
                JsonObject block = c.deepCopy();
                block.add("data", Store.GSON.toJsonTree(titles));
                blocks.add(block);
            }
        }
        JsonObject out = new JsonObject();
        out.add("banner", banner);
        out.add("list", blocks);
        return Req.ok(out);
    }

    private JsonObject typeFilter(Req q) {
        // Each label row's first entry, "全部", means no filter on that row.
        String type = q.str("type").replace("全部", "");
        String area = q.str("area").replace("全部", "");
        String year = q.str("year").replace("全部", "");
        int typeId = q.num("type_id", 0);
        List<JsonObject> all = select(typeId, t -> true, "vod_time");
        Set<String> types = new LinkedHashSet<>();
        Set<String> areas = new LinkedHashSet<>();
        Set<String> years = new LinkedHashSet<>();
        for (JsonObject t : all) {
            Collections.addAll(types, t.get("vod_class").getAsString().split(","));
            areas.add(t.get("vod_area").getAsString());
            years.add(t.get("vod_year").getAsString());
        }
        List<JsonObject> hits = select(typeId, t -> (type.isEmpty() || ("," + t.get("vod_class").getAsString() + ",").contains("," + type + ","))
                && (area.isEmpty() || area.equals(t.get("vod_area").getAsString()))
                && (year.isEmpty() || year.equals(t.get("vod_year").getAsString())), q.str("by").isEmpty() ? "vod_time" : q.str("by"));
        JsonObject labels = new JsonObject();
        labels.addProperty("type", String.join(",", types));
        labels.addProperty("area", String.join(",", areas));
        labels.addProperty("year", String.join(",", years));
        JsonObject out = new JsonObject();
        out.add("data", Store.GSON.toJsonTree(videos(hits, q.num("page", 1))));
        out.add("type_extend", labels);
        return Req.ok(out);
    }

    /** The week's schedule: each day lists the titles that air on it. */
    private JsonObject scheduling(Req q) {
        int today = java.time.LocalDate.now().getDayOfWeek().getValue();
        List<JsonElement> days = new ArrayList<>();
        for (int day = 1; day <= 7; day++) {
            final int d = day;
            JsonObject s = new JsonObject();
            s.addProperty("date", WEEK[day - 1]);
            s.addProperty("scheduling_name", WEEK[day - 1]);
            s.addProperty("today", day == today);
            s.add("list", Store.GSON.toJsonTree(videos(select(q.num("type_id", 0), t -> t.get("weekday").getAsInt() == d, "vod_time"), 1)));
            days.add(s);
        }
        return Req.ok(days);
    }

    /**
     * Resolves an episode address of a route: media files and m3u8 playlists are served here
     * (a playlist with its subtitles where the route has them), in the engine of the route; a
     * site page answers type "HTTP" with the site's API address for the quality asked (defn).
     */
    private JsonObject parse(Req q) {
        String url = q.str("url");
        String[] parts = url.startsWith(store.base) ? url.substring(store.base.length()).split("/") : new String[0];
        JsonObject line = parts.length == 4 ? source(parts[2]) : null;
        if (line == null || !(parts[0].equals("media") || parts[0].equals("stream") || parts[0].equals("page"))) {
            return Req.fail(404, "无法解析该地址");
        }
        JsonObject a = new JsonObject();
        a.addProperty("url", url);
        a.addProperty("type", url.endsWith(".m3u8") ? "m3u8" : "mp4");
        a.add("player", line.get("player_core"));
        a.add("header", new JsonObject());
        if (parts[0].equals("page")) {
            a.addProperty("type", "HTTP");
            a.addProperty("url", store.base + "site/qq?vid=" + parts[1] + "/" + parts[2] + "/" + parts[3]
                    + "&defn=" + q.str("defn"));
        } else if (line.has("subtitles") && url.endsWith(".m3u8")) {
            a.addProperty("zm_url", url.replace(".m3u8", ".srt"));
        }
        return Req.ok(a);
    }

    /**
     * A streaming route's files, for a title that has the route: an episode's playlist (three segments and an ad segment that
     * the route's filter list names), its segments and its SRT subtitles.
     */
    private Object stream(Req q) {
        String[] parts = q.path.split("/");
        JsonObject t = parts.length == 4 ? store.title(Integer.parseInt(parts[1])) : null;
        String file = parts.length == 4 ? parts[3] : "";
        if (t == null || !t.getAsJsonArray("sources").contains(new com.google.gson.JsonPrimitive(parts[2]))) {
            return HttpApi.Raw.text(404, "not found");
        }
        String episode = file.replaceAll("[.-].*", "");
        if (file.endsWith(".m3u8")) {
            StringBuilder list = new StringBuilder("#EXTM3U\n#EXT-X-VERSION:3\n#EXT-X-TARGETDURATION:10\n");
            for (String segment : new String[]{episode + "-0.ts", episode + "-1.ts", "ad-0.ts", episode + "-2.ts"}) {
                list.append("#EXTINF:").append(segment.startsWith("ad") ? "5.0" : "10.0").append(",\n").append(segment).append("\n");
            }
            return new HttpApi.Raw(200, "application/vnd.apple.mpegurl", list.append("#EXT-X-ENDLIST\n").toString()
                    .getBytes(java.nio.charset.StandardCharsets.UTF_8));
        }
        if (file.endsWith(".srt")) {
            String name = t.get("vod_name").getAsString();
            return HttpApi.Raw.text(200, "1\n00:00:01,000 --> 00:00:04,000\n" + name + " 第" + episode + "集\n\n"
                    + "2\n00:00:05,000 --> 00:00:09,500\n" + t.get("vod_director").getAsString() + " 导演\n\n");
        }
        if (file.endsWith(".ts")) {
            // MPEG-TS packets: the sync byte, then the segment's name.
            byte[] data = new byte[188 * 4];
            byte[] tag = q.path.getBytes(java.nio.charset.StandardCharsets.UTF_8);
            for (int i = 0; i < data.length; i++) {
                data[i] = i % 188 == 0 ? 0x47 : tag[i % tag.length];
            }
            return new HttpApi.Raw(200, "video/mp2t", data);
        }
        return HttpApi.Raw.text(404, "not found");
    }

    /**
     * The video site's play API (Tencent's shape, code "0.0"): the stream of the episode that vid
     * names, in the quality asked (fhd by default).
     */
    private Object site(Req q) {
        String[] vid = q.str("vid").split("/");
        if (vid.length != 3 || store.title(Integer.parseInt(vid[0])) == null) {
            JsonObject out = new JsonObject();
            out.addProperty("code", "-1");
            return out;
        }
        String defn = q.str("defn").isEmpty() ? "fhd" : q.str("defn");
        JsonObject ui = new JsonObject();
        ui.addProperty("url", store.base + "media/" + vid[0] + "/" + vid[1] + "/" + vid[2] + ".mp4?defn=" + defn);
        JsonArray uis = new JsonArray();
        uis.add(ui);
        JsonObject ul = new JsonObject();
        ul.add("ui", uis);
        JsonObject vi = new JsonObject();
        vi.add("ul", ul);
        JsonArray vis = new JsonArray();
        vis.add(vi);
        JsonObject vl = new JsonObject();
        vl.add("vi", vis);
        JsonObject out = new JsonObject();
        out.addProperty("code", "0.0");
        out.add("vl", vl);
        return out;
    }

    /** The danmaku of the title an episode address belongs to, between start and end seconds. */
    private JsonElement danmaku(Req q) {
        String url = q.str("url");
        double start = q.num("start", 0);
        double end = q.num("end", Integer.MAX_VALUE);
        JsonArray rows = new JsonArray();
        String[] parts = url.replace(store.base + "media/", "").split("/");
        for (JsonObject d : store.list("danmaku")) {
            if (parts.length > 1 && d.get("vod_id").getAsString().equals(parts[0])) {
                for (JsonElement row : d.getAsJsonArray("rows")) {
                    double time = row.getAsJsonArray().get(0).getAsDouble();
                    if (time >= start && time < end) {
                        rows.add(row);
                    }
                }
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("code", 23);
        out.addProperty("name", url);
        out.addProperty("danum", rows.size());
        out.add("danmuku", rows);
        return out;
    }
}
