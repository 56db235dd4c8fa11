// Stand-in for the Evvitra mediation SDK's logger: writes to logcat (cn.evvitra.ad.inland.base.util.log.LogEvvitra).
package cn.evvitra.ad.inland.base.util.log;

import android.util.Log;

public class LogEvvitra {
    public static void e(String msg) {
        Log.e("Evvitra", msg);
    }
}
