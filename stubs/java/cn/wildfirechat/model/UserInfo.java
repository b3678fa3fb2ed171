package cn.wildfirechat.model;

/** Stand-in for the Wildfire IM client SDK (not served). */
public class UserInfo {
    public String uid;
    public String name;
    public String portrait;
}
