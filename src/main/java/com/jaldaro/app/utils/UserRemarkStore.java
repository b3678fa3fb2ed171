package com.jaldaro.app.utils;

/** Persists private user remarks and prevents another account's response from updating the UI. */
public final class UserRemarkStore {

    public static final String KEY_PREFIX = "private_user_remark_";
    /**
     * Advanced only by saved. A background request captures revision() before starting and passes
     * it to update, so any user save in between makes that result stale.
     */
    private static long editRevision;

    private UserRemarkStore() { }

    /** Generation of the local remark dataset. */
    public static synchronized long revision() {
        return editRevision;
    }

    /** User-initiated save: overwrite the cache and advance the data generation. */
    public static synchronized void saved(int userId, int targetId, String remark) {
        if (userId != Shareds.getInstance().getUserId()) return;
        Shareds.getInstance().saveUserRemark(userId, targetId, remark);
        editRevision++;
    }

    /**
     * Background reconciliation: skip stale, wrong-account or no-op updates and
     * never advance the data generation. Returns true only when the cached
     * remark was changed.
     */
    public static synchronized boolean update(int accountId, int userId, String remark, long requestRevision) {
        Shareds shareds = Shareds.getInstance();
        // Checked before the remark itself, so stale or other-account results are dropped even
        // when their data looks valid.
        if (requestRevision != editRevision
                || accountId <= 0
                || accountId != shareds.getUserId()) {
            return false;
        }
        if (remark == null || userId <= 0) return false;
        // Key example: account 12, user 34 gives "private_user_remark_12_34".
        String current = shareds.getString(KEY_PREFIX + accountId + "_" + userId, null);
        if (remark.equals(current)) return false;
        shareds.saveUserRemark(accountId, userId, remark);
        return true;
    }

    /** Display an existing remark first and fall back to the nickname. */
    public static String display(int userId, String nick, String remark) {
        if (userId > 0) {
            Shareds shareds = Shareds.getInstance();
            String cached = shareds.getString(
                    KEY_PREFIX + shareds.getUserId() + "_" + userId, null);
            // A cached remark, even an empty one, overrides the passed remark; an empty result
            // then falls back to nick.
            if (cached != null) remark = cached;
        }
        if (remark != null && !remark.isEmpty()) return remark;
        return nick == null ? "" : nick;
    }

    public static String validate(String input) {
        if (input == null) return "请输入备注";
        String remark = normalize(input);
        // Returns null when valid, otherwise the message to show. Length is counted in code points
        // after trimming, so an emoji written as two chars counts as one.
        if (remark.codePointCount(0, remark.length()) > 30) return "备注最多30个字符";
        // Scans the untrimmed input, so a trailing newline is still rejected.
        for (int i = 0; i < input.length(); ) {
            int code = input.codePointAt(i);
            if (Character.isISOControl(code)
                    || code == 0x2028
                    || code == 0x2029) {
                return "备注不能包含换行或控制字符";
            }
            i += Character.charCount(code);
        }
        return null;
    }

    public static String normalize(String input) {
        int start = 0, end = input.length();
        while (start < end) {
            int code = input.codePointAt(start);
            // isSpaceChar also catches no-break spaces, which isWhitespace skips.
            if (!Character.isWhitespace(code) && !Character.isSpaceChar(code)) break;
            start += Character.charCount(code);
        }
        while (end > start) {
            int code = input.codePointBefore(end);
            if (!Character.isWhitespace(code) && !Character.isSpaceChar(code)) break;
            end -= Character.charCount(code);
        }
        return input.substring(start, end);
    }
}
