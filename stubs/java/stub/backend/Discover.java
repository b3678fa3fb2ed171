package stub.backend;

/** Stand-in backend: the endpoints of the discover screens. */
final class Discover {

    private Discover() {
    }

    static void register(BackendServer s) {
    }
}
