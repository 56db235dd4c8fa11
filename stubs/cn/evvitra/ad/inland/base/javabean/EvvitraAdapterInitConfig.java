// Stand-in for the Evvitra mediation SDK's network init config (cn.evvitra.ad.inland.base.javabean.EvvitraAdapterInitConfig).
package cn.evvitra.ad.inland.base.javabean;

public class EvvitraAdapterInitConfig {
    private final String appId;

    public EvvitraAdapterInitConfig(String appId) {
        this.appId = appId;
    }

    public String getAppId() {
        return appId;
    }
}
