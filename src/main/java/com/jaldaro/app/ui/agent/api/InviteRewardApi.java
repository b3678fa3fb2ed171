/*
 * Fetches an agent's paged invite reward rows and reward totals from the guild server with OkGo
 * POST requests and passes the parsed results to callbacks the caller supplies. Each public method
 * reads the token from Shareds for the Token header. A JSON body with code 1 and a data object is
 * success; anything else, including transport failures and malformed JSON, is reported through the
 * callback's onError. List rows become InviteRewardItem objects via parseInviteRewardItem, and the
 * summary copies two totals into a map. Failed requests also log the HTTP status code and response
 * body before the callback is told.
 */
package com.jaldaro.app.ui.agent.api;

import android.util.Log;

import com.jaldaro.app.bean.agent.InviteRewardItem;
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
 * 邀请奖励 API 接口
 */
public class InviteRewardApi {

    /**
     * Log tag shared by both endpoints in this class.
     */
    private static final String TAG = "InviteRewardApi";

    /**
     * 分页获取邀请奖励列表回调
     */
    public interface InviteRewardListCallback {
        /**
         * items covers only the returned page; total and currentPage are read from the response,
         * each 0 when the response omits it.
         */
        void onSuccess(List<InviteRewardItem> items, int total, int currentPage);
        void onError(String error);
    }

    /**
     * 获取邀请奖励统计回调
     */
    public interface SummaryCallback {
        /**
         * The map carries total_reward_coin and total_reward_rmb, both as Double, and each is NaN
         * when the response omits it.
         */
        void onSuccess(Map<String, Object> summary);
        void onError(String error);
    }

    /**
     * 分页获取邀请奖励列表
     * @param agentId 代理ID
     * @param page 页码
     * @param pageSize 每页返回条数
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param callback 回调
     */
    public static void getInviteRewardList(int agentId, int page, int pageSize,
                                           String startDate, String endDate,
                                           InviteRewardListCallback callback) {
        
        // Null dates are logged as empty strings, matching what the request below sends.
        Log.d(TAG, "==================== 请求邀请奖励列表 ====================");
        Log.d(TAG, "接口地址: https://guild.example/agentinvitereward/getlist");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - page: " + page);
        Log.d(TAG, "  - pagesize: " + pageSize);
        Log.d(TAG, "  - start_date: " + (startDate != null ? startDate : ""));
        Log.d(TAG, "  - end_date: " + (endDate != null ? endDate : ""));
        
        // 获取 token
        String token = Shareds.getInstance().getToken();
        // Only whether a token exists is logged, never its value.
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        // A null startDate or endDate is sent as an empty string, so both date parameters are
        // always present in the request.
        OkGo.<String>post("https://guild.example/agentinvitereward/getlist")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("page", page)
                .params("pagesize", pageSize)
                .params("start_date", startDate != null ? startDate : "")
                .params("end_date", endDate != null ? endDate : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.d(TAG, "==================== 响应成功 ====================");
                        Log.d(TAG, "响应内容: " + body);
                        Log.d(TAG, "===============================================");
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            // A missing code reads as 0 and fails the code 1 check below, and a
                            // missing msg falls back to an empty string.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");

                            if (code == 1) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    int total = data.optInt("total");
                                    int perPage = data.optInt("per_page");
                                    int currentPage = data.optInt("current_page");
                                    
                                    // A missing rows array leaves the list empty and still counts
                                    // as success; a response with total 0 and no rows calls
                                    // onSuccess with an empty list, 0 and the current_page value.
                                    JSONArray rows = data.optJSONArray("rows");
                                    List<InviteRewardItem> items = new ArrayList<>();
                                    
                                    if (rows != null) {
                                        for (int i = 0; i < rows.length(); i++) {
                                            // An element that is not a JSON object throws here,
                                            // and the whole page is then reported through onError
                                            // rather than as a partial list.
                                            JSONObject rowObj = rows.getJSONObject(i);
                                            InviteRewardItem item = parseInviteRewardItem(rowObj);
                                            items.add(item);
                                        }
                                    }
                                    
                                    Log.d(TAG, "数据解析成功: 共 " + total + " 条，当前第 " + currentPage + " 页，本页 " + items.size() + " 条");
                                    // For example, a response with total 12, current_page 2 and 2
                                    // rows calls onSuccess with those 2 items, 12 and 2.
                                    callback.onSuccess(items, total, currentPage);
                                } else {
                                    Log.e(TAG, "响应数据为空");
                                    // Code 1 without a data object is still a failure.
                                    callback.onError("响应数据为空");
                                }
                            } else {
                                Log.e(TAG, "接口返回错误: code=" + code + ", msg=" + msg);
                                // msg is forwarded without a prefix and may be an empty string.
                                callback.onError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            // The exception message is appended so the caller's text shows what
                            // failed to parse.
                            callback.onError("数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // When the response carries no exception, 未知错误 is used so the callback
                        // still receives text.
                        String errorMsg = response.getException() != null ?
                                response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        // The HTTP status code and raw body are logged to help diagnose rejected
                        // requests; the callback still receives only the prefixed exception text.
                        Log.e(TAG, "HTTP状态码: " + response.code());
                        Log.e(TAG, "响应体: " + (response.body() != null ? response.body() : "null"));
                        Log.e(TAG, "===============================================");
                        callback.onError("网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 获取邀请奖励统计
     * @param agentId 代理ID
     * @param callback 回调
     */
    public static void getInviteRewardSummary(int agentId, SummaryCallback callback) {
        // The summary takes no date range; only agent_id and the Token header are sent.
        String token = Shareds.getInstance().getToken();
        
        Log.d(TAG, "==================== 请求邀请奖励统计 ====================");
        Log.d(TAG, "接口地址: https://guild.example/agentinvitereward/getsummary");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        OkGo.<String>post("https://guild.example/agentinvitereward/getsummary")
                .headers("Token", token)
                .params("agent_id", agentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.d(TAG, "==================== 统计响应成功 ====================");
                        Log.d(TAG, "响应内容: " + body);
                        Log.d(TAG, "===============================================");
                        try {
                            JSONObject jsonObject = new JSONObject(body);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");

                            if (code == 1) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    Map<String, Object> summary = new HashMap<>();
                                    // optDouble yields NaN for a missing or non-numeric field, so
                                    // the map always has both keys even when data is partial.
                                    summary.put("total_reward_coin", data.optDouble("total_reward_coin"));
                                    summary.put("total_reward_rmb", data.optDouble("total_reward_rmb"));
                                    
                                    Log.d(TAG, "统计数据解析成功:");
                                    Log.d(TAG, "  - 总邀请奖励金币: " + summary.get("total_reward_coin"));
                                    Log.d(TAG, "  - 总邀请奖励元: " + summary.get("total_reward_rmb"));
                                    callback.onSuccess(summary);
                                } else {
                                    Log.e(TAG, "统计数据为空");
                                    callback.onError("统计数据为空");
                                }
                            } else {
                                Log.e(TAG, "统计接口返回错误: code=" + code + ", msg=" + msg);
                                // A code other than 1 forwards msg without a prefix, the same as
                                // the list request.
                                callback.onError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "统计JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("统计数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String errorMsg = response.getException() != null ?
                                response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 统计请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "HTTP状态码: " + response.code());
                        Log.e(TAG, "响应体: " + (response.body() != null ? response.body() : "null"));
                        Log.e(TAG, "===============================================");
                        // The 统计 prefix marks a summary failure, which separates it in the
                        // delivered text from list failures.
                        callback.onError("统计网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 解析邀请奖励列表单项数据
     */
    private static InviteRewardItem parseInviteRewardItem(JSONObject jsonObject) throws JSONException {
        // Every field is read with an opt method, so missing keys do not throw: strings default to
        // empty and amounts to NaN.
        InviteRewardItem item = new InviteRewardItem();
        item.setDt(jsonObject.optString("dt"));
        item.setUser_profile_id(jsonObject.optString("user_profile_id"));
        item.setNick_name(jsonObject.optString("nick_name"));
        // The JSON keys differ from the setter names: reward_coin fills invite_recharge_coins and
        // reward_coin_rmb fills invite_recharge_amount.
        item.setInvite_recharge_coins(jsonObject.optDouble("reward_coin"));
        item.setInvite_recharge_amount(jsonObject.optDouble("reward_coin_rmb"));
        return item;
    }
}
