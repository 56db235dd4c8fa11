// Shared part of the ad-SDK stand-ins in stubs/ (the mediations in the Pangle and AdMore SDKs): their
// configuration of an app id, which the stand-in server serves (mediation/config, loopback), naming for each
// code id the custom network that serves it and the class names the SDK loads for it.
package standin.ads;

import android.util.Log;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Consumer;

public final class MediationConfig {
    private static final String SERVER = System.getProperty("app.server.url", "http://127.0.0.1:8891/");
    /** The configuration of each app id: code id -> custom network entry; kept once fetched. */
    private static final Map<String, JSONObject> CONFIGS = new ConcurrentHashMap<>();

    private MediationConfig() {
    }

    /** Runs then on the main thread with the entry that the app id's configuration gives the code id, or null. */
    public static void entry(String appId, String codeId, Consumer<JSONObject> then) {
        if (appId == null) {
            then.accept(null);
            return;
        }
        JSONObject known = CONFIGS.get(appId);
        if (known != null) {
            then.accept(known.optJSONObject(codeId));
            return;
        }
        new Thread(() -> {
            JSONObject conf = fetch(appId);
            if (conf == null) {
                // Asked again next time: the server may not be up yet.
                Placeholder.post(() -> then.accept(null));
                return;
            }
            CONFIGS.put(appId, conf);
            Placeholder.post(() -> then.accept(conf.optJSONObject(codeId)));
        }, "mediation-config").start();
    }

    private static JSONObject fetch(String appId) {
        try {
            HttpURLConnection http = (HttpURLConnection) new URL(SERVER + "mediation/config?app_id="
                    + URLEncoder.encode(appId, "UTF-8")).openConnection();
            try (InputStream in = http.getInputStream()) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[4096];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
                JSONObject data = new JSONObject(out.toString("UTF-8")).optJSONObject("data");
                return data != null ? data : new JSONObject();
            } finally {
                http.disconnect();
            }
        } catch (Exception e) {
            Log.w("Mediation", "no mediation config for " + appId, e);
            return null;
        }
    }
}
