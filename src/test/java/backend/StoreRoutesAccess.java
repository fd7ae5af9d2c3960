package backend;

/**
 * For the store tests: puts the stand-in's store routes back after a test replaced one of them to
 * make it fail (the server is shared by every test of the JVM).
 */
public final class StoreRoutesAccess {

    private StoreRoutesAccess() {
    }

    public static void restore(BackendServer server) {
        ReaderStoreRoutes.register(server);
    }
}
