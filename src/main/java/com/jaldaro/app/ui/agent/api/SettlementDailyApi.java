/*
 * Wraps four agent settlement endpoints: a paged daily settlement list, an income summary, a
 * withdrawal request and the list of payment accounts. Every public method reads the login token
 * from Shareds, logs its parameters with the token masked, and sends an asynchronous form POST
 * through OkGo. It then turns the reply into one call on a small callback interface. Each reply is
 * read the same way: the JSON must parse, "code" must equal 1, and the payload under "data" is
 * copied into beans or maps. Any other outcome becomes an onError string.
 */
package com.jaldaro.app.ui.agent.api;

import android.util.Log;

import com.jaldaro.app.bean.agent.PaymentAccountItem;
import com.jaldaro.app.bean.agent.SettlementDailyItem;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 每日结算 API 类
 * 负责处理每日结算相关的网络请求和数据解析
 */
public class SettlementDailyApi {
    private static final String TAG = "SettlementDailyApi";
    
    /**
     * 获取每日结算列表
     * 
     * @param agentId 代理ID
     * @param page 页码
     * @param pageSize 每页条数
     * @param dateType 查询周期
     * @param callback 回调接口
     */
    public static void getSettlementList(int agentId, int page, int pageSize, String dateType, SettlementListCallback callback) {
        // Starts a paged list request and returns at once. The result arrives later through the
        // callback as the parsed rows of this page, the server's total count and the server's
        // current page number. Because page and pageSize are sent unchecked, paging rules such as
        // whether pages start at 1 are left to the server.
        Log.d(TAG, "==================== 请求开始 ====================");
        Log.d(TAG, "接口地址: https://guild.example/agentsettlement/getlist");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - page: " + page);
        Log.d(TAG, "  - pagesize: " + pageSize);
        Log.d(TAG, "  - date_type: " + dateType);
        
        // 获取Token从Shareds
        String token = Shareds.getInstance().getToken();
        // Only whether a token exists is logged, never its value: "***" when present, "null" when
        // absent.
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");
        
        // Parameters travel as form fields and the token as a "Token" header. The same pattern is
        // repeated in the other three request methods, so a change to authentication must be made
        // in all four.
        OkGo.<String>post("https://guild.example/agentsettlement/getlist")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("page", page)
                .params("pagesize", pageSize)
                .params("date_type", dateType)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The full response body is written to the debug log before any parsing,
                        // so a malformed reply can still be inspected.
                        String responseBody = response.body();
                        Log.d(TAG, "==================== 响应成功 ====================");
                        Log.d(TAG, "响应内容: " + responseBody);
                        Log.d(TAG, "===============================================");
                        
                        // Everything from parsing the body to building the item list sits in this
                        // try block. A JSONException at any step skips the success callback and
                        // reports "数据解析失败" followed by the exception message.
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            // optInt returns 0 when "code" is missing or not numeric, so such a
                            // reply takes the error branch. optString returns "" for a missing
                            // "msg", which means onError can receive an empty string.
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            
                            if (code == 1) {
                                // 解析data字段
                                JSONObject data = jsonObject.optJSONObject("data");
                                // A reply with code 1 but no "data" object, or a "data" that is
                                // not an object, is treated as a failure rather than as an empty
                                // page.
                                if (data != null) {
                                    // Both counters default to 0 when absent. For example,
                                    // {"code":1,"data":{"rows":[]}} yields an empty list with
                                    // total 0 and currentPage 0.
                                    int total = data.optInt("total");
                                    data.optInt("per_page");
                                    int currentPage = data.optInt("current_page");
                                    
                                    // 解析rows数组
                                    JSONArray rows = data.optJSONArray("rows");
                                    List<SettlementDailyItem> itemList = new ArrayList<>();
                                    
                                    // A missing "rows" array is not an error. The callback still
                                    // succeeds, with an empty list and whatever total the server
                                    // sent.
                                    if (rows != null) {
                                        for (int i = 0; i < rows.length(); i++) {
                                            // getJSONObject throws when an element is not a JSON
                                            // object. One bad row therefore makes the whole page
                                            // fail through the catch block instead of skipping
                                            // that row.
                                            JSONObject rowObj = rows.getJSONObject(i);
                                            SettlementDailyItem item = parseSettlementItem(rowObj);
                                            itemList.add(item);
                                        }
                                    }
                                    
                                    Log.d(TAG, "数据解析成功: 共 " + total + " 条，当前第 " + currentPage + " 页，本页 " + itemList.size() + " 条");
                                    
                                    // 回调数据
                                    callback.onSuccess(itemList, total, currentPage);
                                } else {
                                    Log.e(TAG, "响应数据为空");
                                    callback.onError("响应数据为空");
                                }
                            } else {
                                // The server's own message is forwarded unchanged, without the
                                // code. Callers that need the code only see it in the log.
                                Log.e(TAG, "接口返回错误: code=" + code + ", msg=" + msg);
                                callback.onError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("数据解析失败: " + e.getMessage());
                        }
                    }
                    
                    @Override
                    public void onError(Response<String> response) {
                        // This handles transport-level failures. The exception message is used
                        // when one exists, otherwise the fixed fallback text, and it is prefixed
                        // so callers can tell it apart from server-side errors.
                        String error = response.getException() != null ? response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 请求失败 ====================");
                        Log.e(TAG, "错误信息: " + error);
                        Log.e(TAG, "===============================================");
                        callback.onError("网络请求失败: " + error);
                    }
                });
    }
    
    /**
     * 获取汇总数据
     * 
     * @param agentId 代理ID
     * @param callback 回调接口
     */
    public static void getSettlementSummary(int agentId, SummaryCallback callback) {
        // Requests the agent's income summary. The fields that come back are flattened into a
        // string-keyed map instead of a bean.
        String token = Shareds.getInstance().getToken();
        
        Log.d(TAG, "==================== 请求汇总数据开始 ====================");
        Log.d(TAG, "接口地址: https://guild.example/agentsettlement/getsummary");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");
        
        OkGo.<String>post("https://guild.example/agentsettlement/getsummary")
                .headers("Token", token)
                .params("agent_id", agentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseBody = response.body();
                        Log.d(TAG, "==================== 汇总响应成功 ====================");
                        Log.d(TAG, "响应内容: " + responseBody);
                        Log.d(TAG, "===============================================");
                        
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            
                            if (code == 1) {
                                // 解析data字段
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // The map holds mixed value types: Double for the two income
                                    // fields, Integer for period_days and String for period_date.
                                    // Readers of the map must cast each key to its matching type.
                                    Map<String, Object> summary = new HashMap<>();
                                    // optDouble gives NaN when a field is missing or not numeric.
                                    // A missing "total_income" therefore reaches the UI as NaN,
                                    // not 0.
                                    summary.put("total_income", data.optDouble("total_income"));
                                    summary.put("available_income", data.optDouble("available_income"));
                                    // period_days falls back to 0 and period_date to "" when
                                    // absent, so a summary can succeed with those empty values.
                                    summary.put("period_days", data.optInt("period_days"));
                                    summary.put("period_date", data.optString("period_date"));
                                    
                                    Log.d(TAG, "汇总数据解析成功:");
                                    Log.d(TAG, "  - 总收益: " + summary.get("total_income"));
                                    Log.d(TAG, "  - 可提现: " + summary.get("available_income"));
                                    Log.d(TAG, "  - 提现周期: " + summary.get("period_days") + "天");
                                    
                                    callback.onSuccess(summary);
                                } else {
                                    Log.e(TAG, "汇总数据为空");
                                    callback.onError("汇总数据为空");
                                }
                            } else {
                                Log.e(TAG, "汇总接口返回错误: code=" + code + ", msg=" + msg);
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
                        String error = response.getException() != null ? response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 汇总请求失败 ====================");
                        Log.e(TAG, "错误信息: " + error);
                        Log.e(TAG, "===============================================");
                        callback.onError("汇总网络请求失败: " + error);
                    }
                });
    }
    
    /**
     * 解析单条结算数据
     */
    private static SettlementDailyItem parseSettlementItem(JSONObject json) throws JSONException {
        // Copies one row's fields into a SettlementDailyItem using only opt getters, so missing
        // keys never throw here. Numeric fields become NaN (doubles) or 0 (ints), and string
        // fields become "".
        SettlementDailyItem item = new SettlementDailyItem();
        
        item.setDt(json.optString("dt"));
        item.setVoice_turnover(json.optDouble("voice_turnover"));
        item.setVideo_turnover(json.optDouble("video_turnover"));
        item.setGift_turnover(json.optDouble("gift_turnover"));
        item.setFree_turnover(json.optDouble("free_turnover"));
        item.setMsg_turnover(json.optDouble("msg_turnover"));
        item.setInvite_recharge_rebate(json.optDouble("invite_recharge_rebate"));
        item.setActive_host_count(json.optInt("active_host_count"));
        item.setIncome_host_count(json.optInt("income_host_count"));
        item.setCtui_total_turnover(json.optDouble("ctui_total_turnover"));
        item.setCtui_share_ratio(json.optDouble("ctui_share_ratio"));
        item.setCtui_total_share(json.optDouble("ctui_total_share"));
        // The withdrawal status is kept as the raw server string. This class does not map it to
        // any fixed set of values.
        item.setWithdraw_status(json.optString("withdraw_status"));
        
        return item;
    }
    
    /**
     * 结算列表回调接口
     */
    public interface SettlementListCallback {
        /**
         * onSuccess receives the rows of one page plus the total and page number exactly as the
         * server reported them. onError receives either the server message or a prefixed local
         * description.
         */
        void onSuccess(List<SettlementDailyItem> list, int total, int currentPage);
        void onError(String error);
    }
    
    /**
     * 汇总数据回调接口
     */
    public interface SummaryCallback {
        /**
         * The map keys are total_income, available_income, period_days and period_date, as filled
         * in by getSettlementSummary.
         */
        void onSuccess(Map<String, Object> summary);
        void onError(String error);
    }
    
    /**
     * 申请提现
     * 
     * @param agentId 代理ID
     * @param paymentAccountId 收款账号ID
     * @param callback 回调接口
     */
    public static void applyWithdraw(int agentId, int paymentAccountId, WithdrawApplyCallback callback) {
        // Submits a withdrawal for the agent to the chosen payment account. No amount is sent, so
        // the amount to withdraw is decided by the server. The reply states the amount, the fee
        // and the net payout.
        String token = Shareds.getInstance().getToken();
        
        Log.d(TAG, "==================== 申请提现开始 ====================");
        Log.d(TAG, "接口地址: https://guild.example/agentsettlement/applywithdraw");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - payment_account_id: " + paymentAccountId);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");
        
        OkGo.<String>post("https://guild.example/agentsettlement/applywithdraw")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("payment_account_id", paymentAccountId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseBody = response.body();
                        Log.d(TAG, "==================== 提现申请响应成功 ====================");
                        Log.d(TAG, "响应内容: " + responseBody);
                        Log.d(TAG, "===============================================");
                        
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            
                            if (code == 1) {
                                // 解析data字段
                                JSONObject data = jsonObject.optJSONObject("data");
                                if (data != null) {
                                    // The three figures are passed on as the server computed them.
                                    // For example, amount 100, service_charges 2 and actual_amount
                                    // 98 arrive as three Doubles, and nothing here checks that the
                                    // first minus the second equals the third.
                                    Map<String, Object> result = new HashMap<>();
                                    result.put("amount", data.optDouble("amount"));
                                    result.put("service_charges", data.optDouble("service_charges"));
                                    result.put("actual_amount", data.optDouble("actual_amount"));
                                    
                                    Log.d(TAG, "提现申请成功:");
                                    Log.d(TAG, "  - 提现金额: " + result.get("amount"));
                                    Log.d(TAG, "  - 手续费: " + result.get("service_charges"));
                                    Log.d(TAG, "  - 实际到账: " + result.get("actual_amount"));
                                    
                                    // On success the server message is delivered alongside the
                                    // figures, so the UI can show it as a confirmation text.
                                    callback.onSuccess(result, msg);
                                } else {
                                    Log.e(TAG, "提现申请数据为空");
                                    callback.onError("提现申请数据为空");
                                }
                            } else {
                                Log.e(TAG, "提现申请失败: code=" + code + ", msg=" + msg);
                                callback.onError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "提现申请JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("提现申请数据解析失败: " + e.getMessage());
                        }
                    }
                    
                    @Override
                    public void onError(Response<String> response) {
                        String error = response.getException() != null ? response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 提现申请请求失败 ====================");
                        Log.e(TAG, "错误信息: " + error);
                        Log.e(TAG, "===============================================");
                        callback.onError("提现申请网络请求失败: " + error);
                    }
                });
    }
    
    /**
     * 获取收款账号列表
     * 
     * @param agentId 代理ID
     * @param callback 回调接口
     */
    public static void getPaymentAccounts(int agentId, PaymentAccountsCallback callback) {
        // Loads the agent's payment accounts and passes on only the ones whose status is approved,
        // for use as a withdrawal target.
        String token = Shareds.getInstance().getToken();
        
        Log.d(TAG, "==================== 获取收款账号列表开始 ====================");
        Log.d(TAG, "接口地址: https://guild.example/agentmanage/getpaymentaccounts");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - agent_id: " + agentId);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");
        
        OkGo.<String>post("https://guild.example/agentmanage/getpaymentaccounts")
                .headers("Token", token)
                .params("agent_id", agentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String responseBody = response.body();
                        Log.d(TAG, "==================== 收款账号列表响应成功 ====================");
                        // Unlike the other methods, only the body length is logged (0 for a null
                        // body), so account numbers and ID card numbers do not appear in the log.
                        Log.d(TAG, "响应长度: " + (responseBody != null ? responseBody.length() : 0));
                        Log.d(TAG, "===============================================");
                        
                        try {
                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.optInt("code");
                            String msg = jsonObject.optString("msg");
                            
                            if (code == 1) {
                                // 解析data字段
                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                // Here "data" is expected to be an array. When it is missing the
                                // call still succeeds with an empty list, whereas the list and
                                // summary methods report a missing "data" as an error.
                                List<PaymentAccountItem> accountList = new ArrayList<>();
                                
                                if (dataArray != null) {
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject accountObj = dataArray.getJSONObject(i);
                                        PaymentAccountItem item = parsePaymentAccount(accountObj);
                                        // 只返回审核通过的账号
                                        if ("approved".equals(item.getStatus())) {
                                            accountList.add(item);
                                        }
                                    }
                                }
                                
                                Log.d(TAG, "收款账号列表解析成功: 共 " + accountList.size() + " 个已审核账号");
                                callback.onSuccess(accountList);
                            } else {
                                Log.e(TAG, "收款账号列表接口返回错误: code=" + code + ", msg=" + msg);
                                callback.onError(msg);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "收款账号列表JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("收款账号列表数据解析失败: " + e.getMessage());
                        }
                    }
                    
                    @Override
                    public void onError(Response<String> response) {
                        String error = response.getException() != null ? response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 收款账号列表请求失败 ====================");
                        Log.e(TAG, "错误信息: " + error);
                        Log.e(TAG, "===============================================");
                        callback.onError("收款账号列表网络请求失败: " + error);
                    }
                });
    }
    
    /**
     * 解析单个收款账号数据
     */
    private static PaymentAccountItem parsePaymentAccount(JSONObject json) throws JSONException {
        // Maps one account object field by field with opt getters. A missing id becomes 0 and
        // missing text fields become "", so every element of the array produces an item.
        PaymentAccountItem item = new PaymentAccountItem();
        
        item.setId(json.optInt("id"));
        item.setPayment_method(json.optString("payment_method"));
        item.setReal_name(json.optString("real_name"));
        item.setId_card_number(json.optString("id_card_number"));
        item.setAccount_number(json.optString("account_number"));
        item.setBank_name(json.optString("bank_name"));
        item.setStatus(json.optString("status"));
        
        return item;
    }
    
    /**
     * 申请提现回调接口
     */
    public interface WithdrawApplyCallback {
        /**
         * On success the map carries amount, service_charges and actual_amount as Doubles,
         * together with the server's message text.
         */
        void onSuccess(Map<String, Object> result, String msg);
        void onError(String error);
    }
    
    /**
     * 收款账号列表回调接口
     */
    public interface PaymentAccountsCallback {
        /**
         * The list given to onSuccess contains only accounts that passed the approved-status
         * filter, and it may be empty.
         */
        void onSuccess(List<PaymentAccountItem> list);
        void onError(String error);
    }
}
