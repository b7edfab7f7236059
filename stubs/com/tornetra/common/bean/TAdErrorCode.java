package com.tornetra.common.bean;

/**
 * Stand-in of the host SDK: an error that an ad reports to the host.
 */
public class TAdErrorCode {
    public static final TAdErrorCode ERROR_AD_REQUEST_FAILED = new TAdErrorCode(2001, "ad request failed");
    public static final TAdErrorCode ERROR_AD_SOURCE_INIT_FAILED = new TAdErrorCode(2002, "ad source init failed");
    public static final TAdErrorCode ERROR_FILL_FAILED_WiTH_EXPIRED = new TAdErrorCode(2003, "ad expired");
    public static final TAdErrorCode ERROR_SHOW_EXCEPTION = new TAdErrorCode(2004, "show exception");

    private final int errorCode;
    private final String errorMessage;

    public TAdErrorCode(int errorCode, String errorMessage) {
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
