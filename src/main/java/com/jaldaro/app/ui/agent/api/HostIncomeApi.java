/*
 * Fetches an agent's paged per-host income rows and an income summary from the guild server with
 * OkGo POST requests, and reports the parsed result to a callback the caller supplies. Both public
 * methods read the token from Shareds and send it in the Token header. A response counts as
 * success only when its JSON has code 1 and a data object; every other outcome, including
 * transport failure and malformed JSON, reaches the callback's onError as text. The list path
 * builds one IncomeListItem per row through parseIncomeItem, while the summary path copies four
 * fields into a map.
 */
package com.jaldaro.app.ui.agent.api;

import android.util.Log;

import com.jaldaro.app.bean.agent.IncomeListItem;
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
 * 女用户收益列表 API 接口
 */
public class HostIncomeApi {

    /**
     * Tag for every log line in this class, so filtering on it shows the request parameters, raw
     * response bodies and errors of both endpoints.
     */
    private static final String TAG = "HostIncomeApi";

    /**
     * 分页获取女用户收益列表回调
     */
    public interface IncomeListCallback {
        /**
         * items holds only the rows of the returned page; total is the overall row count from the
         * response and currentPage is the page number the response reports, not the page that was
         * requested, and it is 0 when the response omits it.
         */
        void onSuccess(List<IncomeListItem> items, int total, int currentPage);
        /**
         * Receives the server's msg when code is not 1, or a message prefixed by the kind of
         * failure for empty data, JSON errors and network errors.
         */
        void onError(String error);
    }

    /**
     * 获取收益汇总数据回调
     */
    public interface SummaryCallback {
        /**
         * The map holds total_turnover, total_share_income and pending_income as Double and
         * women_count as Integer, so readers must cast to those boxed types.
         */
        void onSuccess(Map<String, Object> summary);
        void onError(String error);
    }

    /**
     * 分页获取女用户收益列表
     * @param agentId 经纪人ID
     * @param page 页码
     * @param pageSize 每页返回条数
     * @param dateType 日期类型
     * @param nickName 用户昵称筛选
     * @param callback 回调
     */
    public static void getIncomeList(int agentId, int page, int pageSize,
                                     String dateType, String nickName,
                                     IncomeListCallback callback) {
        
        // Parameters are logged before the request is built, so a failed call can be matched to
        // its inputs; a null nickName is logged as null but sent as an empty string.
        Log.d(TAG, "==================== 请求女用户收益列表 ====================");
        Log.d(TAG, "接口地址: https://guild.example/hostincome/getlist");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - page: " + page);
        Log.d(TAG, "  - pagesize: " + pageSize);
        Log.d(TAG, "  - date_type: " + dateType);
        Log.d(TAG, "  - nick_name: " + nickName);
        
        // 获取 token
        String token = Shareds.getInstance().getToken();
        // Only whether a token exists is logged, with *** printed in place of its value.
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        // dateType is sent as given, while a null nickName is replaced by an empty string so the
        // nick_name parameter is always present.
        OkGo.<String>post("https://guild.example/hostincome/getlist")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("page", page)
                .params("pagesize", pageSize)
                .params("date_type", dateType)
                .params("nick_name", nickName != null ? nickName : "")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.d(TAG, "==================== 响应成功 ====================");
                        Log.d(TAG, "响应内容: " + body);
                        Log.d(TAG, "===============================================");
                        try {
                            // A body that is not a JSON object makes this constructor throw
                            // JSONException, which the catch below turns into an onError call.
                            JSONObject jsonObject = new JSONObject(body);
                            // optInt gives 0 and optString gives an empty string when the key is
                            // missing, so a response without code takes the error branch and may
                            // carry an empty message.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");

                            // 1 is the only success code; any other value, including the 0 read
                            // from a missing key, is handled as a server error.
                            if (code == 1) {
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // Missing total or current_page fields read as 0 rather than
                                    // failing the parse.
                                    int total = data.optInt("total");
                                    int perPage = data.optInt("per_page");
                                    int currentPage = data.optInt("current_page");
                                    
                                    // A missing or non-array rows field leaves the list empty, and
                                    // that empty list is still delivered as a success.
                                    JSONArray rows = data.optJSONArray("rows");
                                    List<IncomeListItem> items = new ArrayList<>();
                                    
                                    if (rows != null) {
                                        for (int i = 0; i < rows.length(); i++) {
                                            // getJSONObject throws when an element is not an
                                            // object, which abandons the whole page and reports a
                                            // parse error instead of a partial list.
                                            JSONObject rowObj = rows.getJSONObject(i);
                                            IncomeListItem item = parseIncomeItem(rowObj);
                                            items.add(item);
                                        }
                                    }
                                    
                                    Log.d(TAG, "数据解析成功: 共 " + total + " 条，当前第 " + currentPage + " 页，本页 " + items.size() + " 条");
                                    // For example, a response with total 45, current_page 3 and 5
                                    // rows calls onSuccess with those 5 items, 45 and 3.
                                    callback.onSuccess(items, total, currentPage);
                                } else {
                                    Log.e(TAG, "响应数据为空");
                                    // Code 1 without a data object is still reported as a failure.
                                    callback.onError("响应数据为空");
                                }
                            } else {
                                Log.e(TAG, "接口返回错误: code=" + code + ", msg=" + msg);
                                // msg is forwarded without a prefix, so an absent msg reaches the
                                // caller as an empty string.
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
                        // still receives non-empty text.
                        String errorMsg = response.getException() != null ?
                                response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "===============================================");
                        // Network failures get their own prefix, which lets callers tell them
                        // apart from parse failures by the text alone.
                        callback.onError("网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 获取收益汇总数据
     * @param agentId 经纪人ID
     * @param dateType 日期类型
     * @param callback 回调
     */
    public static void getIncomeSummary(int agentId, String dateType,
                                        SummaryCallback callback) {
        
        String token = Shareds.getInstance().getToken();
        
        Log.d(TAG, "==================== 请求汇总数据 ====================");
        Log.d(TAG, "接口地址: https://guild.example/hostincome/getsummary");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - date_type: " + dateType);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        // The summary sends no paging or nickname parameters, only agent_id and date_type along
        // with the Token header.
        OkGo.<String>post("https://guild.example/hostincome/getsummary")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("date_type", dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String body = response.body();
                        Log.d(TAG, "==================== 汇总响应成功 ====================");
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
                                    // optDouble yields NaN for a missing or non-numeric field and
                                    // optInt yields 0, so even a partial data object produces a
                                    // map with all four keys.
                                    summary.put("total_turnover", data.optDouble("total_turnover"));
                                    summary.put("total_share_income", data.optDouble("total_share_income"));
                                    summary.put("women_count", data.optInt("women_count"));
                                    summary.put("pending_income", data.optDouble("pending_income"));
                                    
                                    Log.d(TAG, "汇总数据解析成功:");
                                    Log.d(TAG, "  - 总流水: " + summary.get("total_turnover"));
                                    Log.d(TAG, "  - 总分成: " + summary.get("total_share_income"));
                                    Log.d(TAG, "  - 女用户数: " + summary.get("women_count"));
                                    callback.onSuccess(summary);
                                } else {
                                    Log.e(TAG, "汇总数据为空");
                                    callback.onError("汇总数据为空");
                                }
                            } else {
                                Log.e(TAG, "汇总接口返回错误: code=" + code + ", msg=" + msg);
                                // As in the list request, a code other than 1 forwards msg without
                                // a prefix.
                                callback.onError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "汇总JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("汇总数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Same fallback as the list request, with a 汇总 prefix marking the summary
                        // endpoint in the delivered message.
                        String errorMsg = response.getException() != null ?
                                response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 汇总请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "===============================================");
                        callback.onError("汇总网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 解析收益列表单项数据
     */
    private static IncomeListItem parseIncomeItem(JSONObject jsonObject) throws JSONException {
        // Every field is read with an opt method, so missing keys do not throw here: int fields
        // default to 0, double fields to NaN and string fields to an empty string, which code that
        // formats these amounts has to allow for.
        IncomeListItem item = new IncomeListItem();
        item.setId(jsonObject.optInt("id"));
        item.setHost_id(jsonObject.optInt("host_id"));
        item.setUser_profile_id(jsonObject.optString("user_profile_id"));
        item.setNick_name(jsonObject.optString("nick_name"));
        item.setDt(jsonObject.optString("dt"));
        item.setHost_share(jsonObject.optDouble("host_share"));
        item.setTotal_turnover(jsonObject.optDouble("total_turnover"));
        item.setVoice_turnover(jsonObject.optDouble("voice_turnover"));
        item.setVideo_turnover(jsonObject.optDouble("video_turnover"));
        item.setGift_turnover(jsonObject.optDouble("gift_turnover"));
        item.setMsg_turnover(jsonObject.optDouble("msg_turnover"));
        item.setFree_turnover(jsonObject.optDouble("free_turnover"));
        item.setTotal_share_income(jsonObject.optDouble("total_share_income"));
        item.setVoice_share_income(jsonObject.optDouble("voice_share_income"));
        item.setVideo_share_income(jsonObject.optDouble("video_share_income"));
        item.setHost_share_income(jsonObject.optDouble("host_share_income"));
        item.setBinded_at(jsonObject.optString("binded_at"));
        item.setLast_online_at(jsonObject.optString("last_online_at"));
        item.setGuild_manage_id(jsonObject.optInt("guild_manage_id"));
        return item;
    }
}
