// Stand-in for the iQiyi SSP ad SDK's SDK config (obfuscated name) (com.mcto.sspsdk.f).
package com.mcto.sspsdk;

public class f {
    String appId;
    boolean debug;
    QyCustomMade customMade;

    public static Builder newAdConfig() {
        return new Builder();
    }

    public static class Builder {
        private final f config = new f();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public Builder qyCustomMade(QyCustomMade customMade) {
            config.customMade = customMade;
            return this;
        }

        public f build() {
            return config;
        }
    }
}
