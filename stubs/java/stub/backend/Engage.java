package stub.backend;

/** Stand-in backend: the endpoints of the engage screens. */
final class Engage {

    private Engage() {
    }

    static void register(BackendServer s) {
    }
}
