package stub.backend;

/** Stand-in backend: the endpoints of the profile screens. */
final class Profile {

    private Profile() {
    }

    static void register(BackendServer s) {
    }
}
