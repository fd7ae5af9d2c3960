/** Stand-in for the app's servers (not served): routes sharing a path prefix and an envelope. */
package backend;

public final class RouteGroup {
    private final BackendServer server;
    private final String prefix;
    private final Envelope envelope;

    RouteGroup(BackendServer server, String prefix, Envelope envelope) {
        this.server = server;
        this.prefix = prefix;
        this.envelope = envelope;
    }

    /** Serves prefix + path (GET or POST); returns this group for chaining. */
    public RouteGroup route(String path, Handler handler) {
        server.route(prefix + path, envelope, handler);
        return this;
    }

    public Envelope envelope() {
        return envelope;
    }
}
