package cn.wildfirechat.message.core;

/** Stand-in for the Wildfire IM client SDK (not served): Persist_And_Count also counts as unread. */
public enum PersistFlag {
    No_Persist, Persist, Persist_And_Count, Transparent
}
