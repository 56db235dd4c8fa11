// Stand-in for the Tencent GDT ad SDK's version info (com.qq.e.comm.managers.status.SDKStatus).
package com.qq.e.comm.managers.status;

public class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "4.500.1370";
    }
}
