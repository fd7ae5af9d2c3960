/** Stand-in for the app's servers (not served): one endpoint of the backend stand-in. */
package backend;

/**
 * Computes an answer's data from the request and the server's state; the route group wraps it in
 * its envelope. Throw {@link ApiException} to refuse.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Request req) throws Exception;
}
