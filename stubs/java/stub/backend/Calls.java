package stub.backend;

/** Stand-in backend: the endpoints of the calls screens. */
final class Calls {

    private Calls() {
    }

    static void register(BackendServer s) {
    }
}
