// Stands in for the app's servers (part of the local stand-in server): the hotfix (patch) server of com.miderel.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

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
        for (JsonElement e : store.seed.getAsJsonArray("patches")) {
            JsonObject p = e.getAsJsonObject();
            if (p.has("files") && !p.has("downloadUrl")) {
                p.addProperty("downloadUrl", store.saveFile(p.get("versionName").getAsString() + ".zip", patchFile(p)));
            }
        }
    }

    /**
     * A published patch file: a zip of the patch's files, each encrypted with its app's secret key
     * (what the SDK's PatchDecryptor undoes).
     */
    private byte[] patchFile(JsonObject patch) {
        try {
            String key = null;
            for (JsonElement e : store.seed.getAsJsonArray("apps")) {
                if (e.getAsJsonObject().get("app_key").equals(patch.get("app_key"))) {
                    key = e.getAsJsonObject().get("secret_key").getAsString();
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                for (Map.Entry<String, JsonElement> f : patch.getAsJsonObject("files").entrySet()) {
                    zip.putNextEntry(new ZipEntry(f.getKey()));
                    zip.write(ServerCrypto.hotfixEncrypt(f.getValue().getAsString().getBytes(StandardCharsets.UTF_8), key));
                    zip.closeEntry();
                }
            }
            return bytes.toByteArray();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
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
        // The home tab's description of the patch it runs with (plain form, as the app's API).
        r.put("api.php/hotfix/patchInfo", q -> {
            for (JsonElement e : store.seed.getAsJsonArray("patches")) {
                JsonObject p = e.getAsJsonObject();
                if (p.get("versionName").getAsString().equals(q.str("version"))) {
                    JsonObject out = new JsonObject();
                    out.add("remark", p.get("remark"));
                    out.add("create_time", p.get("create_time"));
                    return Req.ok(out);
                }
            }
            return Req.fail(404, "没有这个补丁");
        });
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
