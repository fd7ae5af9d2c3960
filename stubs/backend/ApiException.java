/** Stand-in for the app's servers (not served): a refused request, answered as the group's error envelope. */
package backend;

public class ApiException extends RuntimeException {

    /** Business failure (bad parameter, refused action). */
    public static final int FAIL = 1001;
    /** The thing asked for is locked for this user. */
    public static final int LOCKED = 1005;

    public final int code;

    public ApiException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ApiException(String message) {
        this(FAIL, message);
    }
}
