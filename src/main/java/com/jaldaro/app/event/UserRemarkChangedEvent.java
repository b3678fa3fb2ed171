package com.jaldaro.app.event;

/**
 * The remark name that account accountId gives user userId was saved.
 */
public class UserRemarkChangedEvent {

    public final int accountId;
    public final int userId;
    public final String remarkName;

    public UserRemarkChangedEvent(int accountId, int userId, String remarkName) {
        this.accountId = accountId;
        this.userId = userId;
        this.remarkName = remarkName;
    }
}
