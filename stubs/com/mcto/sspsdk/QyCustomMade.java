// Stand-in for the iQiyi SSP ad SDK's privacy controller: the host overrides what the SDK may read (com.mcto.sspsdk.QyCustomMade).
package com.mcto.sspsdk;

public abstract class QyCustomMade {
    public boolean alist() {
        return false;
    }

    public boolean isCanUsePhoneAndroidId() {
        return false;
    }

    public boolean isCanUsePhoneIMEI() {
        return false;
    }

    public boolean isCanUsePhoneMacAddress() {
        return false;
    }

    public boolean isCanUsePhoneWifiSSID() {
        return false;
    }

    public String getDevAndroidId() {
        return "";
    }

    public String getDevMac() {
        return "";
    }

    public String getOaid() {
        return "";
    }

    public String getDevImei() {
        return "";
    }
}
