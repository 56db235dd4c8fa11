// Stand-in for the Evvitra mediation SDK's native ad events for the host (cn.evvitra.ad.inland.base.natives.EvvitraNativeADEventListener).
package cn.evvitra.ad.inland.base.natives;

public interface EvvitraNativeADEventListener {
    void onExposure();

    void onClick();

    void onClose();
}
