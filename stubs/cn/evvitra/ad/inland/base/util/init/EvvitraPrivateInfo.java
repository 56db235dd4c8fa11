// Stand-in for the Evvitra mediation SDK's privacy switches: the host allows no device identifiers, so every switch is off and every id empty (cn.evvitra.ad.inland.base.util.init.EvvitraPrivateInfo).
package cn.evvitra.ad.inland.base.util.init;

public class EvvitraPrivateInfo {
    public static boolean isCanReadAppList() {
        return false;
    }

    public static boolean isCanUseAndroidId() {
        return false;
    }

    public static boolean isCanUsePhoneState() {
        return false;
    }

    public static boolean isCanUseMacAddress() {
        return false;
    }

    public static boolean isCanUseWifiState() {
        return false;
    }

    public static String getAndroidId() {
        return "";
    }

    public static String getMacAddress() {
        return "";
    }

    public static String getOaid() {
        return "";
    }

    public static String getImei() {
        return "";
    }
}
