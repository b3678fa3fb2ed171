/*
 * Fetches agent user data over HTTP: a paged user list and a set of summary counts, each sent as a
 * form POST with a Token header taken from Shareds. Both methods return as soon as the request is
 * queued, and the outcome arrives later through the matching callback interface. A response counts
 * as a success only when its top-level code is 1 and it carries a data object. List rows are
 * turned into UserManageItem objects by parseUserItem. Server errors, malformed JSON and network
 * failures are all reported through onError with a message string.
 */
package com.jaldaro.app.ui.agent.api;

import android.util.Log;

import com.jaldaro.app.bean.agent.UserManageItem;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 用户管理API接口类
 * 负责处理用户列表和用户统计相关的网络请求
 */
public class UserManageApi {
    private static final String TAG = "UserManageApi";

    /**
     * 获取用户列表的回调接口
     */
    public interface UserListCallback {
        /**
         * total is the server's full match count and currentPage is the page number the server
         * reports, which may differ from the page that was requested.
         */
        void onSuccess(List<UserManageItem> userList, int total, int currentPage);
        /**
         * errorMessage may be the server's raw msg, which is an empty string when the response has
         * no msg field.
         */
        void onError(String errorMessage);
    }

    /**
     * 获取用户统计的回调接口
     */
    public interface SummaryCallback {
        /**
         * summaryData holds boxed Integer values under the keys total_users, active_users and
         * guild_manage_id.
         */
        void onSuccess(Map<String, Object> summaryData);
        void onError(String errorMessage);
    }

    /**
     * 1. 获取用户列表
     *
     * @param agentId       代理ID
     * @param page          页码
     * @param pageSize      每页条数
     * @param searchContent 搜索关键字，为 null 时传空字符串
     * @param userStatus    用户状态，为 null 时传 all
     * @param callback      回调接口
     */
    public static void getUserList(int agentId, int page, int pageSize,
                                   String searchContent, String userStatus,
                                   final UserListCallback callback) {

        // The logged keyword and status are the raw arguments, so a null prints as "null" even
        // though the request sends a replacement value.
        Log.d(TAG, "==================== 请求用户列表 ====================");
        Log.d(TAG, "接口地址: https://guild.example/usermanage/getlist");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - page: " + page);
        Log.d(TAG, "  - pagesize: " + pageSize);
        Log.d(TAG, "  - keyword: " + searchContent);
        Log.d(TAG, "  - status: " + userStatus);

        // The token is read again on every call, so a new login applies to the next request; it is
        // attached even when null, and only whether it exists is logged.
        String token = Shareds.getInstance().getToken();
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        // Null filters are replaced before sending, for example getUserList(5, 1, 20, null, null,
        // cb) posts keyword="" and status="all"; callback is called without a null check, so
        // callers must pass one.
        OkGo.<String>post("https://guild.example/usermanage/getlist")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("page", page)
                .params("pagesize", pageSize)
                .params("keyword", searchContent != null ? searchContent : "")
                .params("status", userStatus != null ? userStatus : "all")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseData = response.body();
                        Log.d(TAG, "==================== 响应成功 ====================");
                        Log.d(TAG, "响应内容: " + responseData);
                        Log.d(TAG, "===============================================");

                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            // optInt returns 0 when code is missing or not numeric, so such a
                            // response takes the error branch.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");

                            if (code == 1) {
                                // 成功返回数据
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                if (dataObject != null) {
                                    int total = dataObject.optInt("total");
                                    int perPage = dataObject.optInt("per_page");
                                    // currentPage comes from the response and falls back to 0 when
                                    // the server omits current_page.
                                    int currentPage = dataObject.optInt("current_page");

                                    JSONArray rows = dataObject.optJSONArray("rows");
                                    List<UserManageItem> list = new ArrayList<>();

                                    // A missing rows array still gives a success, with an empty
                                    // list and the reported total.
                                    if (rows != null) {
                                        for (int i = 0; i < rows.length(); i++) {
                                            // getJSONObject throws if any row is not an object;
                                            // the catch below then fails the whole page instead of
                                            // skipping that row.
                                            JSONObject item = rows.getJSONObject(i);
                                            UserManageItem userItem = parseUserItem(item);
                                            list.add(userItem);
                                        }
                                    }

                                    Log.d(TAG, "数据解析成功: 共 " + total + " 条，当前第 " + currentPage + " 页，本页 " + list.size() + " 条");
                                    callback.onSuccess(list, total, currentPage);
                                } else {
                                    Log.e(TAG, "响应数据为空");
                                    callback.onError("响应数据为空");
                                }
                            } else {
                                // 接口返回错误
                                Log.e(TAG, "接口返回错误: code=" + code + ", msg=" + msg);
                                // The server's msg is passed through unchanged, with no fallback
                                // text when it is empty.
                                callback.onError(msg);
                            }

                        } catch (JSONException e) {
                            // This catch covers a body that is not valid JSON and the row errors
                            // above, and adds a prefix to the parser's message.
                            Log.e(TAG, "JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // errorMsg keeps this default when OkGo attaches no exception to the
                        // failed response.
                        String errorMsg = "未知错误";
                        if (response.getException() != null) {
                            errorMsg = response.getException().getMessage();
                        }

                        Log.e(TAG, "==================== 请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "HTTP状态码: " + response.code());
                        Log.e(TAG, "响应体: " + (response.body() != null ? response.body() : "null"));
                        Log.e(TAG, "===============================================");

                        // Only the exception message reaches the caller; the HTTP status and the
                        // response body are only logged.
                        callback.onError("网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 2. 获取用户统计
     *
     * @param agentId  代理ID
     * @param callback 回调接口
     */
    public static void getUserSummary(int agentId, final SummaryCallback callback) {

        // The token is sent as-is, so a null token still goes out as a request.
        String token = Shareds.getInstance().getToken();

        Log.d(TAG, "==================== 请求用户统计 ====================");
        Log.d(TAG, "接口地址: https://guild.example/usermanage/getsummary");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        // agent_id is the only form parameter this endpoint receives.
        OkGo.<String>post("https://guild.example/usermanage/getsummary")
                .headers("Token", token)
                .params("agent_id", agentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseData = response.body();
                        Log.d(TAG, "==================== 统计响应成功 ====================");
                        Log.d(TAG, "响应内容: " + responseData);
                        Log.d(TAG, "===============================================");

                        try {
                            JSONObject jsonObject = new JSONObject(responseData);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");

                            if (code == 1) {
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                if (dataObject != null) {
                                    Map<String, Object> summaryData = new HashMap<>();

                                    // optInt turns a missing field into 0, so a missing count
                                    // looks the same as a real zero to the caller.
                                    summaryData.put("total_users", dataObject.optInt("total_users"));
                                    summaryData.put("active_users", dataObject.optInt("active_users"));
                                    summaryData.put("guild_manage_id", dataObject.optInt("guild_manage_id"));

                                    Log.d(TAG, "统计数据解析成功:");
                                    Log.d(TAG, "  - 总用户数: " + summaryData.get("total_users"));
                                    Log.d(TAG, "  - 活跃用户数: " + summaryData.get("active_users"));
                                    Log.d(TAG, "  - guild_manage_id: " + summaryData.get("guild_manage_id"));

                                    callback.onSuccess(summaryData);
                                } else {
                                    Log.e(TAG, "统计数据为空");
                                    callback.onError("统计数据为空");
                                }
                            } else {
                                Log.e(TAG, "统计接口返回错误: code=" + code + ", msg=" + msg);
                                // The message passed on is the server's msg, which may be an empty
                                // string.
                                callback.onError(msg);
                            }

                        } catch (JSONException e) {
                            Log.e(TAG, "统计JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            // The same "统计" prefix is used here and in the network branch, which
                            // lets callers tell summary failures apart from list failures.
                            callback.onError("统计数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String errorMsg = "未知错误";
                        if (response.getException() != null) {
                            errorMsg = response.getException().getMessage();
                        }

                        Log.e(TAG, "==================== 统计请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "HTTP状态码: " + response.code());
                        Log.e(TAG, "响应体: " + (response.body() != null ? response.body() : "null"));
                        Log.e(TAG, "===============================================");

                        callback.onError("统计网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 解析用户数据项
     */
    private static UserManageItem parseUserItem(JSONObject item) throws JSONException {
        // Each field is copied under the same JSON key name as its setter, using opt getters, so
        // an absent field becomes 0, "" or false instead of throwing.
        UserManageItem userItem = new UserManageItem();

        userItem.setId(item.optInt("id"));
        userItem.setUser_profile_id(item.optString("user_profile_id"));
        userItem.setNick_name(item.optString("nick_name"));
        userItem.setAvatar(item.optString("avatar"));
        userItem.setOnline_status(item.optString("online_status"));
        userItem.setUser_status(item.optString("user_status"));
        // optBoolean returns false when the key is missing, so an unverified user and a row
        // without this field look the same.
        userItem.setReal_name_verified(item.optBoolean("real_name_verified"));
        userItem.setContract_status(item.optString("contract_status"));
        userItem.setBinded_at(item.optString("binded_at"));
        userItem.setUnbinded_at(item.optString("unbinded_at"));
        userItem.setCharm_value(item.optInt("charm_value"));

        // 获取 guild_manage_id
        int guildManageId = item.optInt("guild_manage_id");
        // guild_manage_id is stored per user here and is also returned at agent level by
        // getUserSummary.
        userItem.setGuild_manage_id(guildManageId);

        return userItem;
    }
}
