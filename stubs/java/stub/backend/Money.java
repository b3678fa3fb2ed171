package stub.backend;

/** Stand-in backend: the endpoints of the money screens. */
final class Money {

    private Money() {
    }

    static void register(BackendServer s) {
    }
}
