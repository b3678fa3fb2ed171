/*
 * Sends two authenticated form POSTs about an agent's payment accounts, one to fetch the list and
 * one to add an account, and reports each outcome through a callback from the caller. Both public
 * methods first read the stored login token and stop with an error if it is empty, then send it as
 * a "Token" header. Responses are JSON objects whose integer "code" equals 1 on success; any other
 * code passes the server's "msg" to onError. The list call builds one PaymentAccountItem per data
 * entry through parsePaymentAccountItem, while the add call returns only the new id.
 */
package com.jaldaro.app.ui.agent.api;

import android.text.TextUtils;
import android.util.Log;

import com.jaldaro.app.bean.agent.PaymentAccountItem;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 收款账号API接口
 */
public class PaymentAccountApi {
    private static final String TAG = "PaymentAccountApi";
    // 获取收款账号列表接口
    private static final String URL_GET_PAYMENT_ACCOUNTS = "https://guild.example/agentmanage/getpaymentaccounts";
    // 添加收款账号接口
    private static final String URL_ADD_PAYMENT_ACCOUNT = "https://guild.example/agentmanage/addpaymentaccount";

    /**
     * 获取收款账号列表回调接口
     */
    public interface PaymentAccountListCallback {
        /**
         * Receives one item per object entry of the response "data" array; the list is empty when
         * the array is absent or holds no objects.
         */
        void onSuccess(List<PaymentAccountItem> accountList);
        void onError(String errorMsg);
    }

    /**
     * 添加收款账号回调接口
     */
    public interface AddPaymentAccountCallback {
        /**
         * Receives the "id" from the response "data" object, or 0 when that object or its id is
         * missing.
         */
        void onSuccess(int accountId);
        void onError(String errorMsg);
    }

    /**
     * 获取收款账号列表
     * @param agentId 代理商ID
     * @param callback 回调接口
     */
    public static void getPaymentAccountList(int agentId, PaymentAccountListCallback callback) {
        // 获取Token
        String token = Shareds.getInstance().getToken();
        // Without a token no request is sent, and the callback gets the error before this method
        // returns; a null callback turns the call into a no-op.
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onError("未登录");
            return;
        }

        Log.d(TAG, "==================== 收款账号列表请求参数 ====================");
        Log.d(TAG, "代理商ID: " + agentId);
        // Only a placeholder is logged, so the token value never reaches the log output.
        Log.d(TAG, "Token: ***");

        // The request runs asynchronously and this method returns at once; network-level failures
        // reach onError below, while a received body reaches onSuccess even when its code reports
        // a failure.
        OkGo.<String>post(URL_GET_PAYMENT_ACCOUNTS)
                .headers("Token", token)
                .params("agent_id", agentId)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseBody = response.body();
                            Log.d(TAG, "==================== 收款账号列表响应 ====================");
                            Log.d(TAG, "响应长度: " + (responseBody != null ? responseBody.length() : 0));

                            // A body that is not a JSON object throws here, and the catch below
                            // reports it as a parse failure rather than a network error.
                            JSONObject jsonObject = new JSONObject(responseBody);

                            // optInt yields 0 when "code" is missing or not numeric, so such a
                            // response takes the failure branch.
                            int code = jsonObject.optInt("code");
                            Log.d(TAG, "解析JSON - code: " + code);

                            if (code == 1) { // 成功
                                JSONArray dataArray = jsonObject.optJSONArray("data");
                                Log.d(TAG, "data数组长度: " + (dataArray != null ? dataArray.length() : 0));

                                List<PaymentAccountItem> accountList = new ArrayList<>();
                                // A missing or non-array "data" still counts as success and
                                // delivers an empty list.
                                if (dataArray != null) {
                                    // 遍历data数组，解析每个收款账号
                                    for (int i = 0; i < dataArray.length(); i++) {
                                        JSONObject itemObj = dataArray.optJSONObject(i);
                                        // Entries that are not JSON objects are skipped, so the
                                        // list can be shorter than the array; a data array of
                                        // three entries where one is a string gives a list of two.
                                        if (itemObj != null) {
                                            PaymentAccountItem item = parsePaymentAccountItem(itemObj);
                                            accountList.add(item);
                                        }
                                    }
                                }
                                Log.d(TAG, "解析成功 - 账号数量: " + accountList.size());

                                if (callback != null) {
                                    callback.onSuccess(accountList);
                                }

                            } else { // 失败
                                // Falls back to "请求失败" only when "msg" is absent.
                                String msg = jsonObject.optString("msg", "请求失败");
                                Log.e(TAG, "请求失败: " + msg);
                                if (callback != null) callback.onError(msg);
                            }

                        } catch (Exception e) {
                            // The caller's onSuccess runs inside the try, so an exception it
                            // throws also lands here and is followed by a call to onError.
                            Log.e(TAG, "解析响应失败", e);
                            if (callback != null) {
                                callback.onError("数据解析失败: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // The message given to the caller stays generic; the underlying exception
                        // is only logged.
                        Log.e(TAG, "网络请求失败: " + response.getException());
                        if (callback != null) {
                            callback.onError("网络请求失败");
                        }
                    }
                });
    }

    /**
     * 解析单个收款账号项
     * @param itemObj JSON对象
     * @return PaymentAccountItem对象
     */
    private static PaymentAccountItem parsePaymentAccountItem(JSONObject itemObj) {
        // Each field is read with a fallback, so an absent key yields 0 for the id and an empty
        // string for each text field.
        PaymentAccountItem item = new PaymentAccountItem();
        item.setId(itemObj.optInt("id"));
        item.setPayment_method(itemObj.optString("payment_method", ""));
        item.setReal_name(itemObj.optString("real_name", ""));
        item.setId_card_number(itemObj.optString("id_card_number", ""));
        item.setPhone(itemObj.optString("phone", ""));
        item.setBank_name(itemObj.optString("bank_name", ""));
        item.setAccount_number(itemObj.optString("account_number", ""));
        item.setStatus(itemObj.optString("status", ""));
        item.setAudit_reason(itemObj.optString("audit_reason", ""));
        item.setCreated_at(itemObj.optString("created_at", ""));
        item.setUpdated_at(itemObj.optString("updated_at", ""));

        // Only the id, payment method and status are logged; the name, ID card, phone and account
        // number stay out of the log.
        Log.d(TAG, "解析收款账号 - ID: " + item.getId() +
                   ", 支付方式: " + item.getPayment_method() +
                   ", 状态: " + item.getStatus());

        return item;
    }

    /**
     * 添加收款账号
     * @param agentId 代理商ID
     * @param paymentMethod 支付方式
     * @param realName 真实姓名
     * @param idCardNumber 身份证号
     * @param phone 手机号
     * @param bankName 银行名称（可选）
     * @param accountNumber 账号
     * @param callback 回调接口
     */
    public static void addPaymentAccount(int agentId, String paymentMethod,
                                         String realName, String idCardNumber,
                                         String phone, String bankName,
                                         String accountNumber,
                                         AddPaymentAccountCallback callback) {
        // 获取Token
        String token = Shareds.getInstance().getToken();
        // Same token gate as the list call: an empty token ends the call with "未登录" before any
        // field is validated.
        if (TextUtils.isEmpty(token)) {
            if (callback != null) callback.onError("未登录");
            return;
        }

        // 参数验证
        if (TextUtils.isEmpty(realName) || TextUtils.isEmpty(idCardNumber) ||
            TextUtils.isEmpty(phone) || TextUtils.isEmpty(accountNumber)) {
            // paymentMethod is not part of these checks, and bankName is optional.
            if (callback != null) callback.onError("请填写完整的账号信息");
            return;
        }

        // Only the character count is checked, not the content, so any 18-character string passes
        // and a 15-character one is rejected.
        if (idCardNumber.length() != 18) {
            if (callback != null) callback.onError("身份证号必须为18位");
            return;
        }

        // Likewise only the count matters: 11 characters pass, while 10 or 12 fail.
        if (phone.length() != 11) {
            if (callback != null) callback.onError("手机号必须为11位");
            return;
        }

        Log.d(TAG, "==================== 添加收款账号请求参数 ====================");
        Log.d(TAG, "代理商ID: " + agentId);
        Log.d(TAG, "支付方式: " + paymentMethod);
        Log.d(TAG, "真实姓名: ***");
        Log.d(TAG, "身份证号: ***");
        Log.d(TAG, "手机号: ***");
        // The bank name is logged as given, with "无" shown when it is null or empty.
        Log.d(TAG, "银行名称: " + (TextUtils.isEmpty(bankName) ? "无" : bankName));
        Log.d(TAG, "账号: ***");

        // A null bankName is sent as an empty string so that the parameter is always present; the
        // other values are sent as given.
        OkGo.<String>post(URL_ADD_PAYMENT_ACCOUNT)
                .headers("Token", token)
                .params("agent_id", agentId)
                .params("payment_method", paymentMethod)
                .params("real_name", realName)
                .params("id_card_number", idCardNumber)
                .params("phone", phone)
                .params("bank_name", bankName == null ? "" : bankName)
                .params("account_number", accountNumber)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        try {
                            String responseBody = response.body();
                            Log.d(TAG, "==================== 添加收款账号响应 ====================");
                            // Unlike the list call, the whole response body is logged here.
                            Log.d(TAG, "响应内容: " + responseBody);

                            JSONObject jsonObject = new JSONObject(responseBody);

                            int code = jsonObject.optInt("code");
                            // Read before the branch so the same message serves both the log and
                            // onError; unlike the list call, the failure message falls back to an
                            // empty string rather than "请求失败".
                            String msg = jsonObject.optString("msg", "");
                            Log.d(TAG, "解析JSON - code: " + code + ", msg: " + msg);

                            if (code == 1) { // 成功
                                JSONObject dataObj = jsonObject.optJSONObject("data");
                                // Stays 0 when "data" is missing or has no "id", so a success that
                                // reports id 0 means the server returned no usable id.
                                int accountId = 0;
                                if (dataObj != null) {
                                    accountId = dataObj.optInt("id", 0);
                                }
                                Log.d(TAG, "添加成功 - 账号ID: " + accountId);
                                if (callback != null) {
                                    callback.onSuccess(accountId);
                                }
                            } else { // 失败
                                Log.e(TAG, "请求失败: " + msg);
                                if (callback != null) callback.onError(msg);
                            }

                        } catch (Exception e) {
                            Log.e(TAG, "解析响应失败", e);
                            if (callback != null) {
                                // As in the list call, an exception thrown by the caller's
                                // onSuccess is also caught here and turned into an onError call.
                                callback.onError("数据解析失败: " + e.getMessage());
                            }
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Network or HTTP-level failure; the message passed on is fixed, and the
                        // exception itself is only logged.
                        Log.e(TAG, "网络请求失败: " + response.getException());
                        if (callback != null) {
                            callback.onError("网络请求失败");
                        }
                    }
                });
    }
}
