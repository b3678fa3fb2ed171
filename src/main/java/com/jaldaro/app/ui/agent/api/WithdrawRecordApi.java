/*
 * Loads an agent's paged withdrawal history from one POST endpoint, filtered by an optional date
 * range. A token is read first, and when it is empty the method stops without sending anything.
 * Otherwise the response JSON is parsed, and every row that is an object is mapped by
 * parseWithdrawRecordItem into a WithdrawRecordItem. That step also renames several server fields
 * and turns Chinese payment-method labels into short codes. Every callback call checks for null
 * first, so the caller may pass no callback.
 */
package com.jaldaro.app.ui.agent.api;

import android.text.TextUtils;
import android.util.Log;

import com.jaldaro.app.bean.agent.WithdrawRecordItem;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 提现记录API工具类
 */
public class WithdrawRecordApi {
    private static final String TAG = "WithdrawRecordApi";

    /**
     * records holds only the rows that parsed as objects, so its size can be smaller than the page
     * size or the server's row count.
     */
    public interface WithdrawRecordListCallback {
        void onSuccess(List<WithdrawRecordItem> records, int total, int currentPage);
        void onError(String errorMessage);
    }

    /**
     * 获取提现记录列表
     * @param agentId 代理商ID
     * @param page 页码
     * @param pageSize 每页条数
     * @param startDate 开始日期
     * @param endDate 结束日期
     * @param callback 回调
     */
    public static void getWithdrawRecordList(int agentId, int page, int pageSize, 
                                              String startDate, String endDate,
                                              final WithdrawRecordListCallback callback) {
        String token = Shareds.getInstance().getToken();
        // A null or empty token ends the call at once with onError("未登录"), and no request is sent.
        if (TextUtils.isEmpty(token)) {
            if (callback != null) {
                callback.onError("未登录");
            }
            return;
        }

        Log.d(TAG, "==================== 提现记录列表请求参数 ====================");
        Log.d(TAG, "代理商ID: " + agentId);
        Log.d(TAG, "页码: " + page);
        Log.d(TAG, "每页条数: " + pageSize);
        // TextUtils.isEmpty treats null and "" alike, so both are logged as "无".
        Log.d(TAG, "开始日期: " + (TextUtils.isEmpty(startDate) ? "无" : startDate));
        Log.d(TAG, "结束日期: " + (TextUtils.isEmpty(endDate) ? "无" : endDate));
        Log.d(TAG, "Token: ***");

        OkGo.<String>post("https://guild.example/agentmanage/getwithdrawrecords")
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("page", page)
                .params("pagesize", pageSize)
                .params("start_date", startDate == null ? "" : startDate)
                .params("end_date", endDate == null ? "" : endDate)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseBody = response.body();
                            Log.d(TAG, "==================== 提现记录列表响应 ====================");
                            Log.d(TAG, "响应内容: " + responseBody);

                            JSONObject jsonObject = new JSONObject(responseBody);
                            int code = jsonObject.optInt("code");
                            Log.d(TAG, "解析JSON - code: " + code);
                            Log.d(TAG, "JSON所有键: " + jsonObject.keys());

                            if (code == 1) {
                                JSONObject dataObject = jsonObject.optJSONObject("data");
                                Log.d(TAG, "data对象: " + (dataObject != null ? dataObject.toString() : "null"));

                                if (dataObject != null) {
                                    // The defaults differ from the user list: a missing
                                    // current_page becomes 1 here instead of 0.
                                    int total = dataObject.optInt("total", 0);
                                    int currentPage = dataObject.optInt("current_page", 1);
                                    JSONArray rowsArray = dataObject.optJSONArray("rows");

                                    List<WithdrawRecordItem> records = new ArrayList<>();
                                    if (rowsArray != null) {
                                        for (int i = 0; i < rowsArray.length(); i++) {
                                            // optJSONObject returns null for entries that are not
                                            // objects, and those entries are skipped instead of
                                            // failing the page.
                                            JSONObject item = rowsArray.optJSONObject(i);
                                            if (item != null) {
                                                records.add(parseWithdrawRecordItem(item));
                                            }
                                        }
                                    }

                                    Log.d(TAG, "解析成功 - 总条数: " + total + ", 当前页: " + currentPage + ", 本页数据: " + records.size());
                                    if (callback != null) {
                                        callback.onSuccess(records, total, currentPage);
                                    }
                                } else {
                                    Log.e(TAG, "data字段为空");
                                    if (callback != null) {
                                        callback.onError("数据格式错误");
                                    }
                                }
                            } else {
                                // When the server gives no msg, the caller receives "请求失败".
                                String msg = jsonObject.optString("msg", "请求失败");
                                Log.e(TAG, "请求失败: " + msg);
                                if (callback != null) {
                                    callback.onError(msg);
                                }
                            }
                        } catch (Exception e) {
                            Log.e(TAG, "解析响应失败", e);
                            if (callback != null) {
                                callback.onError("数据解析失败: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        Log.e(TAG, "网络请求失败: " + response.getException());
                        if (callback != null) {
                            // The caller gets a fixed message; the underlying exception appears
                            // only in the log.
                            callback.onError("网络请求失败");
                        }
                    }
                });
    }

    /**
     * 解析提现记录数据
     */
    private static WithdrawRecordItem parseWithdrawRecordItem(JSONObject json) {
        WithdrawRecordItem item = new WithdrawRecordItem();
        item.setId(json.optInt("id"));
        // optDouble returns NaN for a missing or non-numeric amount, so the amount getters can
        // return NaN rather than 0.
        item.setWithdraw_amount(json.optDouble("withdraw_amount"));
        // The server field fee is stored as the service fee.
        item.setService_fee(json.optDouble("fee"));
        item.setActual_amount(json.optDouble("actual_amount"));
        
        // 提现渠道：将中文转换为英文标识
        String paymentMethod = json.optString("payment_method", "");
        // "支付宝" becomes "alipay" and "银行卡" becomes "bank"; any other value, including an empty
        // one, is stored unchanged.
        if ("支付宝".equals(paymentMethod)) {
            item.setPayment_method("alipay");
        } else if ("银行卡".equals(paymentMethod)) {
            item.setPayment_method("bank");
        } else {
            item.setPayment_method(paymentMethod);
        }
        
        item.setReal_name(json.optString("real_name", ""));
        item.setId_card_number(json.optString("id_card_number", ""));
        item.setBank_name(json.optString("bank_name", ""));
        item.setAccount_number(json.optString("account_number", ""));
        item.setStatus(json.optString("status", ""));
        // The server keys are renamed: created_at becomes the apply time, processed_at the process
        // time and audit_reason the reject reason.
        item.setApply_time(json.optString("created_at", ""));
        item.setProcess_time(json.optString("processed_at", ""));
        item.setReject_reason(json.optString("audit_reason", ""));
        
        // One log line is written for every parsed record, so large pages produce many log
        // entries.
        Log.d(TAG, "解析提现记录 - ID: " + item.getId() + ", 金额: " + item.getWithdraw_amount() + 
                   ", 状态: " + item.getStatus() + ", 申请时间: " + item.getApply_time());
        
        return item;
    }
}
