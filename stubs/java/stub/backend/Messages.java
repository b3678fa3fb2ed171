package stub.backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Stand-in backend: the endpoints of the messages screens. */
final class Messages {

    private Messages() {
    }

    static void register(BackendServer s) {
        s.on("/message/chat/users_info", c -> {
            List<Object> list = new ArrayList<>();
            for (String id : c.param("user_ids").split(",")) {
                Map<String, Object> u = user(s, id);
                if (u != null) list.add(u);
            }
            return Map.of("list", list);
        });
    }

    static Map<String, Object> user(BackendServer s, String id) {
        try {
            return s.users.get(Integer.parseInt(id.trim()));
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
