// Stand-in for the Evvitra mediation SDK's native ad data (cn.evvitra.ad.inland.base.natives.EvvitraNativeAdData).
package cn.evvitra.ad.inland.base.natives;

import java.util.List;

public class EvvitraNativeAdData {
    protected int price;
    protected String brandUrl;
    protected String title;
    protected String description;
    protected List<String> imgList;
    protected int imageWidth;
    protected int imageHeight;
    protected int evvitraNativeType;
    protected int interactionType;
    protected ComplianceInfo complianceInfo;

    /** App compliance details of a download ad. */
    public static class ComplianceInfo {
        private String appName;
        private String developerName;
        private String appVersion;
        private String permissionUrl;
        private String functionDescUrl;
        private String privacyUrl;

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setDeveloperName(String developerName) {
            this.developerName = developerName;
        }

        public void setAppVersion(String appVersion) {
            this.appVersion = appVersion;
        }

        public void setPermissionUrl(String permissionUrl) {
            this.permissionUrl = permissionUrl;
        }

        public void setFunctionDescUrl(String functionDescUrl) {
            this.functionDescUrl = functionDescUrl;
        }

        public void setPrivacyUrl(String privacyUrl) {
            this.privacyUrl = privacyUrl;
        }
    }
}
