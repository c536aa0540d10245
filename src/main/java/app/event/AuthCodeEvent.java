package app.event;

/**
 * Posted by WXEntryActivity with the code of a WeChat auth response; the code may be null.
 */
public class AuthCodeEvent {
    /**
     * Null when the auth response had no code; it is passed on unchecked.
     */
    private final String code;

    public AuthCodeEvent(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
