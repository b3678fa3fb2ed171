package cn.wildfirechat.model;

import java.util.Objects;

/** Stand-in for the Wildfire IM client SDK (not served): a conversation is its type, target and line. */
public class Conversation {
    /**
     * Only two types here; the SDK's enum also has ChatRoom and Channel.
     */
    public enum ConversationType {
        Single, Group
    }

    public ConversationType type;
    public String target;
    public int line;

    public Conversation() {
    }

    public Conversation(ConversationType type, String target, int line) {
        this.type = type;
        this.target = target;
        this.line = line;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Conversation)) {
            return false;
        }
        Conversation c = (Conversation) o;
        return type == c.type && line == c.line && Objects.equals(target, c.target);
    }

    @Override
    public int hashCode() {
        return Objects.hash(type, target, line);
    }

    @Override
    public String toString() {
        return "Conversation{" + type + "," + target + "," + line + "}";
    }
}
