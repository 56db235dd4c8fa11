package cn.evvitra.ad.inland.iqiyi;

import cn.evvitra.ad.inland.base.util.init.EvvitraPrivateInfo;
import cn.evvitra.ad.inland.base.util.log.LogEvvitra;

import com.mcto.sspsdk.QyCustomMade;

/**
 * Answers QySdk's device-data questions from EvvitraPrivateInfo, so the host's privacy switches
 * decide what QySdk may collect. Every value is passed through unchanged.
 */
public final class AqyDeviceInfoProvider extends QyCustomMade {
    @Override
    public final boolean alist() {
        return EvvitraPrivateInfo.isCanReadAppList();
    }

    @Override
    public final boolean isCanUsePhoneAndroidId() {
        return EvvitraPrivateInfo.isCanUseAndroidId();
    }

    /**
     * IMEI access follows the phone-state switch, since there is no separate IMEI switch here.
     */
    @Override
    public final boolean isCanUsePhoneIMEI() {
        return EvvitraPrivateInfo.isCanUsePhoneState();
    }

    @Override
    public final boolean isCanUsePhoneMacAddress() {
        return EvvitraPrivateInfo.isCanUseMacAddress();
    }

    @Override
    public final boolean isCanUsePhoneWifiSSID() {
        return EvvitraPrivateInfo.isCanUseWifiState();
    }

    @Override
    public final String getDevAndroidId() {
        return EvvitraPrivateInfo.getAndroidId();
    }

    @Override
    public final String getDevMac() {
        return EvvitraPrivateInfo.getMacAddress();
    }

    @Override
    public final String getOaid() {
        // EvvitraPrivateInfo.getOaid is called twice, once for the log and once for the return
        // value.
        LogEvvitra.e("EvvitraAqySdk getOaid() =" + EvvitraPrivateInfo.getOaid());
        return EvvitraPrivateInfo.getOaid();
    }

    @Override
    public final String getDevImei() {
        return EvvitraPrivateInfo.getImei();
    }
}
