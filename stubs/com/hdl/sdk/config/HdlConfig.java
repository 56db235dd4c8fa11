// Stand-in for the Hdl ad SDK's configuration (com.hdl.sdk.config.HdlConfig).
package com.hdl.sdk.config;

public class HdlConfig {
    String appId;
    boolean test;
    boolean debug;

    public static class Builder {
        private final HdlConfig config = new HdlConfig();

        public Builder appId(String appId) {
            config.appId = appId;
            return this;
        }

        public Builder test(boolean test) {
            config.test = test;
            return this;
        }

        public Builder debug(boolean debug) {
            config.debug = debug;
            return this;
        }

        public HdlConfig build() {
            return config;
        }
    }
}
