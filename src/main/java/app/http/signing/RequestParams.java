package app.http.signing;

/** What the sign-in requests accept. */
public class RequestParams {

    /** The login types LoginAction has an action for. */
    public static boolean isCodeSupported(int loginType) {
        switch (loginType) {
            case 3: case 7: case 8: case 9: case 11: case 12: case 14: case 15:
                return true;
            default:
                return false;
        }
    }
}
