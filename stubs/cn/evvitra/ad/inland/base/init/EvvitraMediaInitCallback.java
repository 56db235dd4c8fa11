// Stand-in for the Evvitra mediation SDK's network init callback (cn.evvitra.ad.inland.base.init.EvvitraMediaInitCallback).
package cn.evvitra.ad.inland.base.init;

public interface EvvitraMediaInitCallback {
    void onSuccess();

    void onFail(String msg);
}
