// Stands in for the app's servers (part of the local stand-in server): the hotfix (patch) server of com.miderel.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * The patch check (pullPatch) and patch statistics (patchCount) of the hotfix SDK. The request
 * header "appkey" names the app; its body is the form as JSON, encrypted with that app's secret
 * (HotfixCrypto), and the reply goes back encrypted the same way. pullPatch answers the patches
 * published for the app and version, newest first (an empty list: no new patch). Published patch
 * files are served under files/.
 */
final class HotfixApi {
    private final Store store;

    HotfixApi(Store store) {
        this.store = store;
    }

    void register(Map<String, HttpApi.Route> r) {
        r.put("api.php/hotfix/pullPatch", q -> answer(q, (app, form) -> {
            JsonArray out = new JsonArray();
            JsonArray patches = store.seed.getAsJsonArray("patches");
            for (int i = patches.size() - 1; i >= 0; i--) {
                JsonObject p = patches.get(i).getAsJsonObject();
                if (p.get("app_key").equals(app.get("app_key")) && p.get("app_version").getAsString().equals(value(form, "appVersion"))) {
                    out.add(p);
                }
            }
            return out;
        }));
        r.put("api.php/hotfix/patchCount", q -> answer(q, (app, form) -> {
            JsonObject stat = form.deepCopy();
            stat.add("app_key", app.get("app_key"));
            store.log("patch_stat", stat);
            return null;
        }));
    }

    interface Action {
        JsonElement run(JsonObject app, JsonObject form);
    }

    private static String value(JsonObject form, String key) {
        return form.has(key) ? Req.decode(form.get(key).getAsString()) : "";
    }

    private Object answer(Req q, Action action) throws Exception {
        JsonObject app = null;
        for (JsonElement e : store.seed.getAsJsonArray("apps")) {
            if (e.getAsJsonObject().get("app_key").getAsString().equals(q.header("appkey"))) {
                app = e.getAsJsonObject();
            }
        }
        if (app == null) {
            return HttpApi.Raw.text(403, "unknown appkey");
        }
        String secret = app.get("app_secret").getAsString();
        JsonObject form;
        try {
            form = JsonParser.parseString(ServerCrypto.hotfixDecrypt(new String(q.body, StandardCharsets.UTF_8), secret)).getAsJsonObject();
        } catch (Exception e) {
            return HttpApi.Raw.text(400, "cannot decrypt the request");
        }
        JsonObject result = new JsonObject();
        if (form.has("appSecret") && !secret.equals(value(form, "appSecret"))) {
            result.addProperty("code", 403);
            result.addProperty("msg", "appSecret错误");
        } else {
            result.addProperty("code", 200);
            result.addProperty("msg", "success");
            result.add("data", action.run(app, form));
        }
        return new HttpApi.Raw(200, "text/plain; charset=utf-8",
                ServerCrypto.hotfixEncrypt(result.toString(), secret).getBytes(StandardCharsets.UTF_8));
    }
}
