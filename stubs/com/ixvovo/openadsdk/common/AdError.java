// Stand-in for the Fanti (ixvovo) ad SDK's error (com.ixvovo.openadsdk.common.AdError).
package com.ixvovo.openadsdk.common;

public class AdError {
    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
