/** Stand-in for the app's servers (not served): a successful answer that carries its own message. */
package backend;

/** Return this from a {@link Handler} to put a message other than the envelope's success text. */
public final class Reply {
    public final Object data;
    public final String message;

    private Reply(Object data, String message) {
        this.data = data;
        this.message = message;
    }

    public static Reply of(String message, Object data) {
        return new Reply(data, message);
    }
}
