package sg.bigo.ads.api;

/**
 * Stand-in of the Bigo Ads SDK: why a load or a show failed.
 */
public class AdError {
    public static final int ERROR_CODE_NO_FILL = 1001;
    public static final int ERROR_CODE_NOT_SHOWABLE = 1002;

    private final int code;
    private final String message;

    public AdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
