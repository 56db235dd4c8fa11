// Stand-in for the GroMore mediation constants (com.bytedance.sdk.openadsdk.mediation.MediationConstant).
package com.bytedance.sdk.openadsdk.mediation;

public class MediationConstant {
    public enum AdIsReadyStatus {
        AD_IS_READY,
        AD_IS_NOT_READY,
        ADN_NO_READY_API
    }
}
