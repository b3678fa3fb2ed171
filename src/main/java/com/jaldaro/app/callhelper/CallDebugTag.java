/*
 * Static logging helpers for the call module that route everything through KLog. Each line is
 * built as a mark, a description and details joined by " | ". The first argument is the tag,
 * normally one of the [CALL-*] constants, so output can be filtered by feature or by layer.
 * Failure paths log at error level, warnings at warn level, and the rest at debug level. The check
 * helpers return the tested condition so a caller can log and branch in one step, and logStartTime
 * and logEndTime are linked through a returned millisecond timestamp.
 */
package com.jaldaro.app.callhelper;

import com.socks.library.KLog;

/**
 * 【通话模块调试专用】只输出日志
 * 所有日志统一带前缀 [CALL-*]，AS 里直接过滤即可
 */
public class CallDebugTag {

    // ====================== 固定模块前缀（AS过滤用） ======================
    // 功能模块前缀 - 按功能分
    public static final String TAG_INIT = "[CALL-INIT]";
    public static final String TAG_RECEIVE = "[CALL-RECEIVE]";
    public static final String TAG_SEND = "[CALL-SEND]";
    public static final String TAG_STATE = "[CALL-STATE]";
    public static final String TAG_PERMISSION = "[CALL-PERM]";
    public static final String TAG_RTM = "[CALL-RTM]";
    public static final String TAG_WILDFIRE = "[CALL-WILDFIRE]";

    // 层级模块前缀 - 按模块分
    public static final String TAG_AGORA = "[CALL-AGORA]";
    public static final String TAG_LOGIN = "[CALL-LOGIN]";
    public static final String TAG_ACTIVITY = "[CALL-ACTIVITY]";
    public static final String TAG_CHANNEL = "[CALL-CHANNEL]";
    public static final String TAG_NETWORK = "[CALL-NETWORK]";

    // 状态标记前缀 - 按操作状态分
    public static final String MARK_SUCCESS = "✅ SUCCESS";
    public static final String MARK_FAIL = "❌ FAIL";
    public static final String MARK_WARNING = "⚠️  WARNING";
    public static final String MARK_INFO = "ℹ️  INFO";
    public static final String MARK_DEBUG = "🔍 DEBUG";
    public static final String MARK_START = "▶️ START";
    public static final String MARK_END = "🛑 END";
    public static final String TAG_ERROR = "[CALL-ERROR]";

    // ====================== 日志方法 ======================

    public static void logStart(String module, String desc) {
        KLog.d(module, MARK_START + " | " + desc);
    }

    public static void logSuccess(String module, String desc, String detail) {
        KLog.d(module, MARK_SUCCESS + " | " + desc + " | " + detail);
    }

    public static void logFail(String module, String desc, String error) {
        KLog.e(module, MARK_FAIL + " | " + desc + " | " + error);
    }

    public static void logWarning(String module, String desc, String detail) {
        KLog.w(module, MARK_WARNING + " | " + desc + " | " + detail);
    }

    public static void logInfo(String module, String desc, String info) {
        KLog.d(module, MARK_INFO + " | " + desc + " | " + info);
    }

    /**
     * value is joined by string concatenation, so null prints as "null" and any other object
     * prints through its toString.
     */
    public static void logDebug(String module, String desc, String key, Object value) {
        KLog.d(module, MARK_DEBUG + " | " + desc + " | " + key + "=" + value);
    }

    public static void logEnd(String module, String desc) {
        KLog.d(module, MARK_END + " | " + desc);
    }

    // ====================== 分割线方法 ======================
    public static void logDivider(String module, String title) {
        KLog.d(module, "========================================");
        KLog.d(module, "  " + title);
        KLog.d(module, "========================================");
    }

    /**
     * Each varargs line is indented by two spaces, and the group is closed by a second divider
     * titled "END: " plus the title. With no lines given, only the two divider blocks are printed.
     */
    public static void logGroup(String module, String title, String... lines) {
        logDivider(module, title);
        for (String line : lines) {
            KLog.d(module, "  " + line);
        }
        logDivider(module, "END: " + title);
    }

    // ====================== 条件判断方法 ======================
    public static void logIf(String module, String desc, boolean condition,
                             String successDesc, String failDesc) {
        // Unlike checkAndLog, this only logs and returns nothing.
        if (condition) {
            logSuccess(module, desc, successDesc);
        } else {
            logFail(module, desc, failDesc);
        }
    }

    public static void logIfNull(String module, String desc, Object value, String name) {
        if (value == null) {
            logFail(module, desc, name + " is NULL!");
        } else {
            logSuccess(module, desc, name + " is NOT NULL");
        }
    }

    public static void logIfEmpty(String module, String desc, String value, String name) {
        // Treats null and "" alike as empty. For a non-empty value it logs only the length, not
        // the content.
        if (value == null || value.isEmpty()) {
            logFail(module, desc, name + " is EMPTY!");
        } else {
            logSuccess(module, desc, name + " length=" + value.length());
        }
    }

    // ====================== 异常处理方法 ======================

    /**
     * 记录异常日志
     */
    public static void logException(String module, String desc, Exception e) {
        // e itself must be non-null. A null message prints as "null", and the stack trace goes to
        // standard error in addition to the KLog line.
        logFail(module, desc, e.getClass().getSimpleName() + ": " + e.getMessage());
        e.printStackTrace();
    }

    /**
     * 记录错误码日志
     */
    public static void logErrorCode(String module, String desc, int errorCode, String errorMsg) {
        logFail(module, desc, "ErrorCode=" + errorCode + " | " + errorMsg);
    }

    // ====================== 计时方法 ======================

    /**
     * 记录操作开始并返回开始时间(毫秒)
     */
    public static long logStartTime(String module, String desc) {
        long startTime = System.currentTimeMillis();
        logStart(module, desc);
        return startTime;
    }

    /**
     * 记录操作结束耗时
     */
    public static void logEndTime(String module, String desc, long startTime) {
        // Uses wall-clock time. For example, a start of 1000 and a current time of 1250 log "(耗时:
        // 250ms)" after the description.
        long elapsed = System.currentTimeMillis() - startTime;
        logEnd(module, desc + " (耗时: " + elapsed + "ms)");
    }

    // ====================== 辅助验证方法 ======================

    /**
     * 验证并记录结果
     */
    public static boolean checkAndLog(String module, String desc, boolean condition, String failMsg) {
        // Returns the condition unchanged. It logs failMsg at error level when the condition is
        // false and the fixed text "Check passed" when it is true.
        if (!condition) {
            logFail(module, desc, failMsg);
            return false;
        }
        logSuccess(module, desc, "Check passed");
        return true;
    }

    /**
     * 验证非空并记录
     */
    public static boolean checkNotNull(String module, String desc, Object value, String fieldName) {
        if (value == null) {
            logFail(module, desc, fieldName + " is NULL!");
            return false;
        }
        logSuccess(module, desc, fieldName + " is NOT NULL");
        return true;
    }

    /**
     * 验证非空字符串并记录
     */
    public static boolean checkNotEmpty(String module, String desc, String value, String fieldName) {
        // Same empty rule as logIfEmpty, but returns the result and logs "is valid" instead of the
        // length.
        if (value == null || value.isEmpty()) {
            logFail(module, desc, fieldName + " is EMPTY!");
            return false;
        }
        logSuccess(module, desc, fieldName + " is valid");
        return true;
    }
}
