/*
 * Resolves the OAID through sources tried in order, each only while the shared static value is
 * still empty: the value already held, the configured id, the stored KEY_OAID value, and finally a
 * provider request whose result arrives through OaidCallbackWrapper.
 */
package cn.evvitra.ad.inland.core;

import android.app.Application;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.tanx.onlyid.api.IdStorageManager;

public final class OaidManager {

    public volatile static OaidManager instance;
    public Application application;
    public volatile static String oaid;

    public volatile static boolean initialized = false;
    public volatile static String cachedId;


    /**
     * Double-checked locking on a volatile field, so only one instance is created even under
     * concurrent first calls.
     */
    public static OaidManager getInstance() {
        if (instance == null) {
            synchronized (OaidManager.class) {
                if (instance == null) {
                    instance = new OaidManager();
                }
            }
        }
        return instance;
    }

    /**
     * 获取oaid
     */
    public final String getOaid(Context app, boolean deInitialize, OaidCallback callback) {
        if (TextUtils.isEmpty(oaid)) {
            Configs configs = Configs.Holder.instance;
            String id = configs.oaid;
            if (id == null) {
                id = "";
            }
            oaid = id;
            if (TextUtils.isEmpty(oaid)) {
                IdStorageManager m = IdStorageManager.a(application);
                m.getClass();
                try {
                    oaid = m.b.getString("KEY_OAID", "");
                } catch (Exception e1) {
                    oaid = "";
                    Log.e("IdStorageManager", new StringBuilder().append("getString\u5f02\u5e38 key:").append("KEY_OAID").toString());
                }
            }
            // Passing deInitialize as true stops the provider request, so the call returns
            // whatever the earlier sources gave, possibly empty.
            if (TextUtils.isEmpty(oaid) && !deInitialize) {
                OaidCallbackWrapper p = new OaidCallbackWrapper(callback);
                com.tanx.onlyid.api.impl.k provider = com.tanx.onlyid.api.impl.k.a(app);
                provider.a(p);
            }
        }
        if (oaid == null) {
            oaid = "";
        }
        // The callback always gets a success here, even with an empty id; if the provider request
        // was started, the wrapper may call it again.
        if (callback != null) {
            callback.oaidSucc(oaid);
        }
        return oaid;
    }


}
