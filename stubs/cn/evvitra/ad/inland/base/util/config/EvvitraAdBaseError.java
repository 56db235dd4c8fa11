// Stand-in for the Evvitra mediation SDK's error codes (cn.evvitra.ad.inland.base.util.config.EvvitraAdBaseError).
package cn.evvitra.ad.inland.base.util.config;

public enum EvvitraAdBaseError {
    AD_RENDER_ERROR(40001, "ad render error"),
    OTHER_AD_RENDER_ERROR(40002, "network ad render error"),
    OTHER_AD_SHOW_ERROR(40003, "network ad show error"),
    OTHER_AD_IS_DESTROY(40004, "network ad is destroyed"),
    OTHER_AD_SHOW_ACTIVITY_ERROR(40005, "no activity to show the ad"),
    OTHER_AD_SHOW_EXCEPTION_ERROR(40006, "network ad show exception");

    private final int errorCode;
    private final String errorMessage;

    EvvitraAdBaseError(int errorCode, String errorMessage) {
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }
}
