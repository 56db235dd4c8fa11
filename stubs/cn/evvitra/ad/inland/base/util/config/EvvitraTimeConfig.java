// Stand-in for the Evvitra mediation SDK's timing limits (cn.evvitra.ad.inland.base.util.config.EvvitraTimeConfig).
package cn.evvitra.ad.inland.base.util.config;

public class EvvitraTimeConfig {
    private static final float MAX_TOLERATE_TIME = 10f;

    /** Caps a slot's tolerate time at the SDK's maximum. */
    public static float getMaxTolerateTime(float tolerateTime) {
        return Math.min(tolerateTime, MAX_TOLERATE_TIME);
    }
}
