/* Stand-in for the sign-in SDK's error: a login that could not be made, with its code. */
package app.data.store.core.error;

public class LoginException extends Exception {

    public final int code;

    public LoginException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
