// Stand-in for the Evvitra mediation SDK's manager: log switch and caught-exception sink (logged, not uploaded) (cn.evvitra.ad.inland.base.util.init.EvvitraSDkManager).
package cn.evvitra.ad.inland.base.util.init;

import android.util.Log;

public class EvvitraSDkManager {
    private static final EvvitraSDkManager INSTANCE = new EvvitraSDkManager();
    private boolean enableLog;

    public static EvvitraSDkManager getInstance() {
        return INSTANCE;
    }

    public boolean isEnableLog() {
        return enableLog;
    }

    public void upLoadCatchException(Throwable e) {
        Log.w("Evvitra", "caught", e);
    }
}
