// Stands in for the app's servers (part of the local stand-in server): comments and likes.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Comments of a title (top level per episode, replies under a comment), stored and listed in
 * pages of 10 by likes or by time; a comment's likes and dislikes counted once per logged-in user
 * (a like takes back a dislike and the other way round); short-video likes per episode, once per
 * visitor (a user, or a device when logged out).
 */
final class CommentApi {
    private static final int PAGE = 10;
    private final Store store;

    CommentApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("api.php/provide/comment", this::list);
        r.put("api.php/provide/submitComments", this::submit);
        r.put("api.php/provide/deleteComments", q -> {
            JsonObject u = q.user();
            JsonObject c = Store.find(store.comments, "comment_id", q.str("cid"));
            if (u == null) {
                return Req.fail(401, "请先登录");
            }
            if (c == null || c.get("user_id").getAsInt() != u.get("user_id").getAsInt()) {
                return Req.fail(403, "只能删除自己的评论");
            }
            synchronized (store) {
                store.comments.removeIf(x -> x == c || x.get("pid").getAsInt() == c.get("comment_id").getAsInt());
            }
            return Req.ok("删除成功");
        });
        r.put("api.php/provide/commentDigg", q -> {
            JsonObject u = q.user();
            JsonObject c = Store.find(store.comments, "comment_id", q.str("cid"));
            String type = q.str("type");
            if (u == null) {
                return Req.fail(401, "请先登录");
            }
            if (c == null || !"comment_up".equals(type) && !"comment_down".equals(type)) {
                return Req.fail(404, "评论不存在");
            }
            // A like takes back the user's dislike and the other way round.
            String visitor = q.visitor();
            boolean up = "comment_up".equals(type);
            synchronized (store) {
                toggle(c, up ? "likes" : "downs", visitor, true);
                toggle(c, up ? "downs" : "likes", visitor, false);
                return Req.ok(counts(c, visitor));
            }
        });
        r.put("api.php/provide/videoDigg", q -> {
            JsonObject t = store.title(q.num("vid", 0));
            if (t == null) {
                return Req.fail(404, "视频不存在");
            }
            JsonObject out = new JsonObject();
            synchronized (store) {
                out.addProperty("vod_like_num", toggle(t, "likes_" + q.num("episodes", 0), q.visitor(), true));
            }
            return Req.ok(out);
        });
    }

    /** Toggles the visitor's like (flip) or takes it back (not flip); returns the number of likes. */
    private static int toggle(JsonObject o, String key, String visitor, boolean flip) {
        if (!o.has(key)) {
            o.add(key, new JsonArray());
        }
        JsonArray likes = o.getAsJsonArray(key);
        boolean had = likes.remove(new com.google.gson.JsonPrimitive(visitor));
        if (flip && !had) {
            likes.add(visitor);
        }
        return likes.size();
    }

    /** The likes and dislikes of a comment and whether the visitor gave them (CommentNumberValue). */
    private static JsonObject counts(JsonObject c, String visitor) {
        JsonObject out = new JsonObject();
        com.google.gson.JsonPrimitive me = new com.google.gson.JsonPrimitive(visitor);
        JsonArray likes = c.getAsJsonArray("likes");
        JsonArray downs = c.has("downs") ? c.getAsJsonArray("downs") : new JsonArray();
        out.addProperty("comment_up", likes.size());
        out.addProperty("comment_down", downs.size());
        out.addProperty("is_up", likes.contains(me) ? 1 : 0);
        out.addProperty("is_down", downs.contains(me) ? 1 : 0);
        return out;
    }

    private JsonObject list(Req q) {
        int vid = q.num("vid", 0);
        int pid = q.num("pid", 0);
        int episodes = q.num("episodes", 0);
        String visitor = q.visitor();
        List<JsonObject> hits = new ArrayList<>();
        synchronized (store) {
            for (JsonObject c : store.comments) {
                if (c.get("vid").getAsInt() == vid && c.get("pid").getAsInt() == pid
                        && (pid != 0 || c.get("episodes").getAsInt() == episodes)) {
                    hits.add(c);
                }
            }
            hits.sort("comment_time".equals(q.str("order"))
                    ? Comparator.comparingLong((JsonObject c) -> c.get("comment_time").getAsLong()).reversed()
                    : Comparator.comparingInt((JsonObject c) -> c.getAsJsonArray("likes").size()).reversed());
            JsonArray data = new JsonArray();
            for (JsonObject c : Store.page(hits, q.num("pg", 1), PAGE)) {
                data.add(view(c, visitor, true));
            }
            JsonObject out = new JsonObject();
            out.addProperty("count", hits.size());
            out.add("data", data);
            return Req.ok(out);
        }
    }

    /** A comment in the VideCommentData shape, with its first three replies (the list shows three). */
    private JsonObject view(JsonObject c, String visitor, boolean withReplies) {
        JsonObject v = new JsonObject();
        JsonObject author = store.user(c.get("user_id").getAsInt());
        v.add("comment_id", c.get("comment_id"));
        v.addProperty("comment_name", author == null ? "用户" : author.get("user_nick_name").getAsString());
        v.add("comment_content", c.get("comment_content"));
        v.add("comment_time", c.get("comment_time"));
        v.addProperty("is_own", visitor.equals("u" + c.get("user_id").getAsInt()) ? 1 : 0);
        counts(c, visitor).entrySet().forEach(e -> v.add(e.getKey(), e.getValue()));
        v.addProperty("is_vip", 0);
        List<JsonObject> replies = new ArrayList<>();
        for (JsonObject x : store.comments) {
            if (x.get("pid").getAsInt() == c.get("comment_id").getAsInt()) {
                replies.add(x);
            }
        }
        v.addProperty("comment_reply", replies.size());
        JsonArray shown = new JsonArray();
        if (withReplies) {
            for (JsonObject x : replies.subList(0, Math.min(3, replies.size()))) {
                shown.add(view(x, visitor, false));
            }
        }
        v.add("replys", shown);
        return v;
    }

    private JsonElement submit(Req q) {
        JsonObject u = q.user();
        String content = q.str("content").trim();
        int pid = q.num("pid", 0);
        if (u == null) {
            return Req.fail(401, "请先登录");
        }
        if (content.isEmpty() || content.length() > 500) {
            return Req.fail(400, "评论内容为空或过长");
        }
        if (store.title(q.num("vid", 0)) == null || pid != 0 && Store.find(store.comments, "comment_id", String.valueOf(pid)) == null) {
            return Req.fail(404, "视频或评论不存在");
        }
        JsonObject c = new JsonObject();
        c.addProperty("comment_id", store.nextId());
        c.addProperty("vid", q.num("vid", 0));
        c.addProperty("episodes", q.num("episodes", 0));
        c.addProperty("pid", pid);
        c.add("user_id", u.get("user_id"));
        c.addProperty("comment_content", content);
        c.addProperty("comment_time", System.currentTimeMillis() / 1000);
        c.add("likes", new JsonArray());
        synchronized (store) {
            store.comments.add(c);
        }
        return Req.ok("评论成功");
    }
}
