package stub.backend;

/** Stand-in backend: the endpoints of the gifts screens. */
final class Gifts {

    private Gifts() {
    }

    static void register(BackendServer s) {
    }
}
