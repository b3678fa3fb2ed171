package stub.backend;

/** Stand-in backend: the endpoints of the messages screens. */
final class Messages {

    private Messages() {
    }

    static void register(BackendServer s) {
    }
}
