// Stands in for the app's servers (part of the local stand-in server): feedback, version, remote configuration, crash and usage logs.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

/**
 * Video feedback and opinions with their reply threads (per device), the version check, the
 * remote configuration (settings/oss: OSS, settings/config: BackstageConfig, mediation/config: the ad
 * mediation's custom networks), and the logs the
 * app uploads: crashes (settings/error_logs), start-up reports, ad and version statistics. Also the
 * video feedback chat page (feedback/chat) that VideoFeedbackChatRoomActivity shows in its WebView.
 */
final class FeedbackApi {
    private final Store store;

    FeedbackApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("api.php/feedback/video_submit", q -> submit(q, "video", q.str("desc") + " " + q.str("content")));
        r.put("api.php/feedback/opinion_submit", q -> submit(q, "opinion", q.str("content")));
        r.put("api.php/feedback/video_list", q -> history(q, "video"));
        r.put("api.php/feedback/opinion_list", q -> history(q, "opinion"));
        r.put("api.php/feedback/video_reply_list", this::replies);
        r.put("api.php/feedback/opinion_reply_list", this::replies);
        r.put("api.php/feedback/video_reply", this::reply);
        r.put("api.php/feedback/opinion_reply", this::reply);
        r.put("feedback/chat", this::chatPage);
        r.put("api.php/settings/version", q -> {
            JsonObject v = store.seed.getAsJsonObject("version");
            return Req.ok(newer(v.get("app_version").getAsString(), q.str("app_version")) ? v : null);
        });
        r.put("api.php/settings/version_count", q -> Req.ok(count("version_" + q.str("id") + "_" + q.str("action"))));
        r.put("api.php/provide/ad_stat", q -> Req.ok(count("ad_" + q.str("supplier_name") + "_" + q.str("stat"))));
        r.put("api.php/settings/error_logs", q -> {
            store.log("error", q.params.deepCopy());
            return Req.ok("已上传");
        });
        r.put("api.php/provide/start_the_process", q -> {
            store.log("process", q.params.deepCopy());
            return Req.ok(null);
        });
        r.put("api.php/settings/oss", q -> Req.ok(store.seed.get("oss")));
        r.put("api.php/settings/config", q -> Req.ok(store.seed.get("config")));
        // The ad mediation's configuration of an app id (the Pangle SDK stand-in reads it): each code id
        // that a custom network serves, with the class names of its bridge, adapter and network.
        r.put("mediation/config", q -> Req.ok(store.seed.getAsJsonObject("mediation").get(q.str("app_id"))));
        r.put("api.php/settings/notice", q -> {
            // The announcements, newest first.
            List<JsonObject> notices = store.list("notice");
            notices.sort(Comparator.comparingLong((JsonObject n) -> n.get("time").getAsLong()).reversed());
            return Req.ok(notices);
        });
    }

    static boolean newer(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i].replaceAll("\\D", "0")) : 0;
            int s = i < y.length && !y[i].isEmpty() ? Integer.parseInt(y[i].replaceAll("\\D", "0")) : 0;
            if (p != s) {
                return p > s;
            }
        }
        return false;
    }

    /** Counts one more event of a kind and returns the total. */
    private int count(String kind) {
        synchronized (store) {
            JsonObject counts = store.seed.has("counts") ? store.seed.getAsJsonObject("counts") : new JsonObject();
            store.seed.add("counts", counts);
            int n = counts.has(kind) ? counts.get(kind).getAsInt() + 1 : 1;
            counts.addProperty(kind, n);
            return n;
        }
    }

    private String typeName(int typeId) {
        // The config's kinds serve both the app's reports and the feedback page.
        JsonArray types = store.seed.getAsJsonObject("config").getAsJsonObject("opinion").getAsJsonArray("type");
        for (int i = 0; i < types.size(); i++) {
            if (types.get(i).getAsJsonObject().get("type_id").getAsInt() == typeId) {
                return types.get(i).getAsJsonObject().get("type_name").getAsString();
            }
        }
        return "其他";
    }

    private JsonObject submit(Req q, String kind, String content) {
        if (content.trim().isEmpty()) {
            return Req.fail(400, "反馈内容不能为空");
        }
        JsonObject f = new JsonObject();
        f.addProperty("id", store.nextId());
        f.addProperty("kind", kind);
        f.addProperty("device_id", q.deviceId());
        f.addProperty("type_name", typeName(q.num("type_id", 0)));
        f.addProperty("content", content.trim());
        f.addProperty("images", q.str("images"));
        f.addProperty("status", 0);
        f.addProperty("time", System.currentTimeMillis() / 1000);
        f.add("replies", new JsonArray());
        synchronized (store) {
            store.feedback.add(f);
        }
        return Req.ok("提交成功");
    }

    /** The device's feedback of a kind, newest first, 10 a page, in VideoFeedback or OpinionHistory shape. */
    private JsonObject history(Req q, String kind) {
        List<JsonObject> mine = new ArrayList<>();
        synchronized (store) {
            for (int i = store.feedback.size() - 1; i >= 0; i--) {
                JsonObject f = store.feedback.get(i);
                if (kind.equals(f.get("kind").getAsString()) && q.deviceId().equals(f.get("device_id").getAsString())) {
                    mine.add(f);
                }
            }
        }
        JsonArray out = new JsonArray();
        for (JsonObject f : Store.page(mine, q.num("page", 1), 10)) {
            JsonObject v = new JsonObject();
            boolean video = "video".equals(kind);
            v.add(video ? "gbook_id" : "id", f.get("id"));
            v.add("type_name", f.get("type_name"));
            v.add(video ? "gbook_content" : "content", f.get("content"));
            v.add("status", f.get("status"));
            v.add(video ? "gbook_time" : "create_time", f.get("time"));
            out.add(v);
        }
        return Req.ok(out);
    }

    private JsonObject replies(Req q) {
        JsonObject f = Store.find(store.feedback, "id", q.str("id"));
        return f == null ? Req.fail(404, "反馈不存在") : Req.ok(f.get("replies"));
    }

    /** A reply of the device that gave the feedback. */
    private JsonObject reply(Req q) {
        JsonObject f = Store.find(store.feedback, "id", q.str("id"));
        if (f == null || q.str("content").trim().isEmpty()) {
            return Req.fail(f == null ? 404 : 400, f == null ? "反馈不存在" : "回复内容不能为空");
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("reply_id", store.nextId());
        reply.add("feedback_id", f.get("id"));
        reply.addProperty("reply_content", q.str("content").trim());
        reply.addProperty("admin", 0);
        reply.addProperty("reply_time", System.currentTimeMillis() / 1000);
        synchronized (store) {
            f.getAsJsonArray("replies").add(reply);
            f.addProperty("status", 0);
        }
        return Req.ok("提交成功");
    }

    /**
     * The video feedback chat page of a device: a posted message (with an optional picture from the
     * file input) becomes a new video feedback; then the device's feedback and their replies, oldest
     * first, and the form.
     */
    private HttpApi.Raw chatPage(Req q) {
        String notice = "";
        if ("POST".equals(q.exchange.getRequestMethod())) {
            byte[] image = q.files.get("file");
            if (image != null && image.length > 0) {
                q.params.addProperty("images", store.saveFile(q.fileNames.get("file"), image));
            }
            notice = "<p>" + esc(submit(q, "video", q.str("content")).get("msg").getAsString()) + "</p>";
        }
        StringBuilder html = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>视频反馈</title></head><body>");
        synchronized (store) {
            for (JsonObject f : store.feedback) {
                if ("video".equals(f.get("kind").getAsString()) && q.deviceId().equals(f.get("device_id").getAsString())) {
                    html.append("<p><b>我</b> [").append(esc(f.get("type_name").getAsString())).append("] ")
                            .append(esc(f.get("content").getAsString()));
                    if (!f.get("images").getAsString().isEmpty()) {
                        html.append(" <a href=\"").append(esc(f.get("images").getAsString())).append("\">图片</a>");
                    }
                    html.append("</p>");
                    for (JsonElement e : f.getAsJsonArray("replies")) {
                        JsonObject reply = e.getAsJsonObject();
                        html.append("<p><b>").append(reply.get("admin").getAsInt() == 1 ? "客服" : "我").append("</b> ")
                                .append(esc(reply.get("reply_content").getAsString())).append("</p>");
                    }
                }
            }
        }
        html.append(notice).append("<form method=\"post\" enctype=\"multipart/form-data\"><input type=\"hidden\" name=\"device_id\" value=\"")
                .append(esc(q.deviceId())).append("\"><select name=\"type_id\">");
        for (JsonElement e : store.seed.getAsJsonObject("config").getAsJsonObject("opinion").getAsJsonArray("type")) {
            JsonObject t = e.getAsJsonObject();
            html.append("<option value=\"").append(t.get("type_id").getAsInt()).append("\">")
                    .append(esc(t.get("type_name").getAsString())).append("</option>");
        }
        html.append("</select><textarea name=\"content\"></textarea><input type=\"file\" name=\"file\" accept=\"image/*\">")
                .append("<button type=\"submit\">发送</button></form></body></html>");
        return new HttpApi.Raw(200, "text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static String esc(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
