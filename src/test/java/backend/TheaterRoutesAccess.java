package backend;

/**
 * For the theater tests: puts the stand-in's theater routes back after a test replaced one of them
 * (the server is shared by every test of the JVM).
 */
public final class TheaterRoutesAccess {

    private TheaterRoutesAccess() {
    }

    public static void restore(BackendServer server) {
        TheaterRoutes.register(server);
    }
}
