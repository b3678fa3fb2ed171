/*
 * Builds a report on whether the Wildfire IM client is in a state to connect. It checks the
 * ChatManager singleton, the stored IM token, the stored user info, the live connection status and
 * the INTERNET permission. diagnose creates one DiagnoseReport and passes it through five checks
 * in a fixed order. Each check sets its own flags and appends messages to the report's shared
 * lists. getFullReport then renders those flags and lists as text.
 */
package com.jaldaro.app.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import cn.wildfirechat.remote.ChatManager
import com.socks.library.KLog

/**
 * 野火IM连接诊断工具
 * 帮助诊断连接失败的原因
 */
object WildfireConnectionDiagnose {

    /**
     * Every KLog call made by addLog, addError and addWarning uses this tag, so all diagnostic
     * output can be filtered together.
     */
    private const val TAG = "WildfireDiagnose"

    /**
     * 诊断结果
     */
    data class DiagnoseReport(
        var isInitialized: Boolean = false,
        var hasValidToken: Boolean = false,
        var hasUserInfo: Boolean = false,
        var connectionStatus: Int = -1,
        var userId: String = "",
        var tokenInfo: String = "",
        val logs: MutableList<String> = mutableListOf(),
        val errors: MutableList<String> = mutableListOf(),
        val warnings: MutableList<String> = mutableListOf()
    ) {
        /**
         * Each message is stored in the report and also written to KLog at once, so the log shows
         * check order even if getFullReport is never called.
         */
        fun addLog(msg: String) {
            logs.add(msg)
            KLog.d(TAG, msg)
        }

        fun addError(msg: String) {
            errors.add(msg)
            KLog.e(TAG, msg)
        }

        fun addWarning(msg: String) {
            warnings.add(msg)
            KLog.w(TAG, msg)
        }

        /**
         * Only the three flags count here; connectionStatus and the permission check are ignored.
         * For example, a stored token and user info with status -5 still return true.
         */
        fun canConnect(): Boolean {
            return isInitialized && hasValidToken && hasUserInfo
        }

        /**
         * Sections always appear in this order: basic checks, logs, warnings, errors. The logs,
         * warnings and errors sections are printed only when their list is non-empty.
         */
        fun getFullReport(): String {
            val sb = StringBuilder()
            sb.appendLine("========== 野火IM连接诊断报告 ==========")
            sb.appendLine()

            sb.appendLine("【基本检查】")
            sb.appendLine("ChatManager初始化: ${if (isInitialized) "✓" else "✗"}")
            sb.appendLine("Token状态: ${if (hasValidToken) "✓" else "✗"}")
            // Only the token length is ever placed in tokenInfo, so the token text itself never
            // appears in the report.
            if (tokenInfo.isNotEmpty()) {
                sb.appendLine("  $tokenInfo")
            }
            sb.appendLine("用户信息: ${if (hasUserInfo) "✓" else "✗"}")
            if (userId.isNotEmpty()) {
                sb.appendLine("  UserId: $userId")
            }
            // If checkConnectionStatus threw before assigning a value, the default -1 remains and
            // prints as 未连接.
            sb.appendLine("连接状态: $connectionStatus (${getStatusName(connectionStatus)})")
            sb.appendLine("可连接性: ${if (canConnect()) "✓" else "✗"}")
            sb.appendLine()

            if (logs.isNotEmpty()) {
                sb.appendLine("【诊断日志】")
                logs.forEach { sb.appendLine(it) }
                sb.appendLine()
            }

            if (warnings.isNotEmpty()) {
                sb.appendLine("【警告信息】")
                warnings.forEach { sb.appendLine("⚠ $it") }
                sb.appendLine()
            }

            if (errors.isNotEmpty()) {
                sb.appendLine("【错误详情】")
                errors.forEach { sb.appendLine("✗ $it") }
                sb.appendLine()
            }

            sb.appendLine("========================================")
            return sb.toString()
        }
    }

    /**
     * 执行完整诊断
     */
    fun diagnose(context: Context): DiagnoseReport {
        // A fresh report is made on every call, so results from one run never carry into the next.
        val report = DiagnoseReport()

        // 1. 检查ChatManager初始化
        checkInitialization(report)

        // 2. 检查Token
        checkToken(report)

        // 3. 检查用户信息
        checkUserInfo(report)

        // 4. 检查连接状态
        checkConnectionStatus(report)

        // 5. 检查网络权限
        checkNetworkPermission(context, report)

        // Every check runs even after an earlier one fails, because none of them reads another's
        // flags.
        return report
    }

    /**
     * 检查ChatManager是否已初始化
     */
    private fun checkInitialization(report: DiagnoseReport) {
        try {
            // A thrown exception is handled like a null instance: isInitialized ends false and the
            // message is recorded as an error.
            val chatManager = ChatManager.Instance()
            if (chatManager != null) {
                report.isInitialized = true
                report.addLog("✓ ChatManager已初始化")
            } else {
                report.isInitialized = false
                report.addLog("✗ ChatManager未初始化")
                report.addError("ChatManager.Instance()返回null")
            }
        } catch (e: Exception) {
            report.isInitialized = false
            report.addLog("✗ ChatManager初始化检查失败")
            report.addError("初始化检查异常: ${e.message}")
        }
    }

    /**
     * 检查Token
     */
    private fun checkToken(report: DiagnoseReport) {
        val token = Shareds.getInstance().getWildfireImToken()
        // A null token and an empty token are treated the same and both produce the three-line
        // checklist in errors.
        if (token.isNullOrEmpty()) {
            report.hasValidToken = false
            report.addLog("✗ 野火IM Token为空")
            report.addError("未获取到wildfire_im_token,请检查:")
            report.addError("  1. 后端API是否返回im_info字段")
            report.addError("  2. 登录成功后是否保存了Token")
            report.addError("  3. SharedPreferences中是否存在wildfire_im_token")
        } else {
            report.hasValidToken = true
            report.addLog("✓ 野火IM Token已存在")
            report.tokenInfo = "Token长度: ${token.length}"
            // A short token still leaves hasValidToken true. For example, a length of 8 adds only
            // a warning and does not change canConnect.
            if (token.length < 10) {
                report.addWarning("Token长度过短,可能无效")
            }
        }
    }

    /**
     * 检查用户信息
     */
    private fun checkUserInfo(report: DiagnoseReport) {
        val myInfo = Shareds.getInstance().myInfo
        if (myInfo == null) {
            report.hasUserInfo = false
            report.addLog("✗ 用户信息为空")
            report.addError("Shareds.getInstance().myInfo为null")
            report.addError("请确保用户已登录并保存了用户信息")
        } else {
            report.hasUserInfo = true
            report.addLog("✓ 用户信息已存在")
            // The id is stored in the field and also echoed to the log, so it appears twice in the
            // full report.
            report.userId = myInfo.user_id.toString()
            report.addLog("  UserId: ${report.userId}")
        }
    }

    /**
     * 检查连接状态
     */
    private fun checkConnectionStatus(report: DiagnoseReport) {
        try {
            // This call does not depend on the outcome of checkInitialization. If it throws, the
            // catch block records an error and connectionStatus keeps its default of -1.
            val status = ChatManager.Instance().connectionStatus
            report.connectionStatus = status

            report.addLog("当前连接状态: $status (${getStatusName(status)})")

            // Only codes 1, 0, -5, -6 and -1 have dedicated branches, and only -5, -6 and -1 add
            // errors. A code such as -7 reaches else and adds just a log line, though its name was
            // already logged above.
            when (status) {
                1 -> {
                    report.addLog("✓ 已连接")
                }
                0 -> {
                    report.addLog("⚠ 正在连接...")
                }
                -5 -> {
                    report.addLog("✗ Token错误")
                    report.addError("Token验证失败,请检查:")
                    report.addError("  1. Token是否从后端正确获取")
                    report.addError("  2. Token是否已过期")
                    report.addError("  3. 后端生成Token的密钥是否与服务器配置一致")
                }
                -6 -> {
                    report.addLog("✗ 密钥不匹配")
                    report.addError("客户端密钥与服务器不匹配")
                    report.addError("请检查服务器配置文件中的token.key参数")
                }
                -1 -> {
                    report.addLog("✗ 未连接")
                    report.addError("连接状态为-1(未连接),可能的原因:")
                    report.addError("  1. 服务器地址配置错误")
                    report.addError("  2. 服务器未启动或无法访问")
                    report.addError("  3. Token未传入或已过期")
                    report.addError("  4. 网络连接问题")
                    report.addError("  5. 防火墙或安全组阻止连接")
                }
                else -> {
                    report.addLog("状态码: $status")
                }
            }
        } catch (e: Exception) {
            report.addLog("✗ 无法获取连接状态")
            report.addError("获取连接状态异常: ${e.message}")
        }
    }

    /**
     * 检查网络权限
     */
    private fun checkNetworkPermission(context: Context, report: DiagnoseReport) {
        try {
            val pm = context.packageManager
            // The result is read through PackageManager for this app's own package name.
            val hasPermission = pm.checkPermission(
                Manifest.permission.INTERNET,
                context.packageName
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                report.addLog("✓ 已授予INTERNET权限")
            } else {
                report.addLog("✗ 未授予INTERNET权限")
                report.addError("缺少INTERNET权限,请检查AndroidManifest.xml")
            }
        } catch (e: Exception) {
            // Any failure here adds only a warning, not an error, so it never changes a flag.
            report.addWarning("无法检查网络权限: ${e.message}")
        }
    }

    /**
     * The mapping is shared by the log line in checkConnectionStatus and the full report. Unlisted
     * codes include their number, so 3 becomes 未知(3).
     */
    private fun getStatusName(status: Int): String {
        return when (status) {
            -9 -> "时间不一致"
            -8 -> "未授权"
            -7 -> "被踢出"
            -6 -> "密钥不匹配"
            -5 -> "Token错误"
            -4 -> "服务器down"
            -3 -> "被拒绝"
            -2 -> "登出"
            -1 -> "未连接"
            0 -> "正在连接"
            1 -> "已连接"
            2 -> "正在接收"
            else -> "未知($status)"
        }
    }

}
