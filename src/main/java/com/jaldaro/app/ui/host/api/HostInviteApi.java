/*
 * Sends the two host-side invitation requests to the server and turns their JSON replies into
 * callback calls. submitInviteApply posts an invited user ID and an optional proof image, then
 * reports a message. getInviteList posts a page number and page size, then reports
 * HostInviteApplyItem objects built by parseInviteApplyItem, plus a total. Both read the saved
 * token, send it as a Bearer header along with a fixed beyond_type of 1, and treat a ret of 0 as
 * success. Each path through a response, including parse and network failures, ends in one
 * onSuccess or onError call on the given callback.
 */
package com.jaldaro.app.ui.host.api;

import android.util.Log;

import com.jaldaro.app.bean.host.HostInviteApplyItem;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主播端邀请接口
 * 功能：邀请申请、邀请记录查询
 */
public class HostInviteApi {
    private static final String TAG = "HostInviteApi";

    /**
     * 邀请申请回调接口
     */
    public interface InviteApplyCallback {
        void onSuccess(String message);
        void onError(String errorMessage);
    }

    /**
     * 邀请记录列表回调接口
     */
    public interface InviteListCallback {
        /**
         * total is read from the response's total field separately from the list, so it can differ
         * from data.size().
         */
        void onSuccess(List<HostInviteApplyItem> data, int total);
        void onError(String errorMessage);
    }

    /**
     * 提交邀请申请
     * @param invitedProfileId 被邀请人的用户ID
     * @param proofImage 证明图片，可为空
     * @param callback 回调
     */
    public static void submitInviteApply(String invitedProfileId, String proofImage, final InviteApplyCallback callback) {
        // The token is read at call time, so each request uses whatever token is saved when it is
        // issued; the log below records only whether it is null.
        String token = Shareds.getInstance().getToken();
        // proof_image 为空时传空字符串
        String proofImageParam = (proofImage != null) ? proofImage : "";

        Log.d(TAG, "==================== 提交邀请申请开始 ====================");
        Log.d(TAG, "接口地址: https://api.app.example/api/host/invite/apply");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - invited_profile_id: " + invitedProfileId);
        Log.d(TAG, "  - proof_image: " + proofImageParam);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        // The request is asynchronous: this method returns at once, and the result arrives only
        // through the StringCallback below.
        OkGo.<String>post("https://api.app.example/api/host/invite/apply")
                .headers("Authorization", "Bearer " + token)
                .params("invited_profile_id", invitedProfileId)
                .params("proof_image", proofImageParam)
                .params("beyond_type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonResponse = response.body();
                        Log.d(TAG, "==================== 提交邀请申请响应成功 ====================");
                        Log.d(TAG, "响应内容: " + jsonResponse);
                        Log.d(TAG, "===============================================");

                        try {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            // optInt and optString default to 0 and an empty string, so a reply
                            // without ret counts as success, and one without res_info falls back
                            // to the fixed texts.
                            int ret = jsonObject.optInt("ret");
                            int result = jsonObject.optInt("result");
                            String resInfo = jsonObject.optString("res_info");

                            // The success message is chosen by the type of data. With no data
                            // field, or a data value of another type, the default text is kept. A
                            // string data value uses res_info when that is non-empty. An object
                            // data value uses its message field, or the default when that field is
                            // absent. For example, ret 0, res_info "ok" and data "x" report ok.
                            if (ret == 0) {
                                String message = "邀请申请已提交，请等待管理员审核";
                                if (jsonObject.has("data")) {
                                    Object dataObj = jsonObject.get("data");
                                    if (dataObj instanceof String) {
                                        message = resInfo.isEmpty() ? "邀请申请已提交，请等待管理员审核" : resInfo;
                                    } else if (dataObj instanceof JSONObject) {
                                        JSONObject dataJson = (JSONObject) dataObj;
                                        message = dataJson.optString("message", "邀请申请已提交，请等待管理员审核");
                                    }
                                }
                                Log.d(TAG, "邀请申请提交成功");
                                callback.onSuccess(message);
                            } else {
                                // result is only logged; the decision rests on ret alone, and the
                                // user-facing error is res_info or a generic failure text.
                                String errorMessage = resInfo.isEmpty() ? "提交失败" : resInfo;
                                Log.e(TAG, "邀请申请提交失败: ret=" + ret + ", result=" + result + ", res_info=" + resInfo);
                                callback.onError(errorMessage);
                            }
                        } catch (JSONException e) {
                            // Reached when the body is not valid JSON object text, such as an
                            // empty body or an HTML page, so the caller still gets an error.
                            Log.e(TAG, "邀请申请JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        // Transport failures report the exception message, or an unknown-error
                        // text when OkGo supplies no exception.
                        String errorMsg = response.getException() != null ?
                                response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 提交邀请申请请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "===============================================");
                        callback.onError("网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 查询邀请记录列表
     * @param page 页码
     * @param limit 每页数量
     * @param callback 回调
     */
    public static void getInviteList(int page, int limit, final InviteListCallback callback) {
        String token = Shareds.getInstance().getToken();

        Log.d(TAG, "==================== 查询邀请记录开始 ====================");
        Log.d(TAG, "接口地址: https://api.app.example/api/host/invite/list");
        Log.d(TAG, "请求参数:");
        Log.d(TAG, "  - page: " + page);
        Log.d(TAG, "  - limit: " + limit);
        Log.d(TAG, "  - token: " + (token != null ? "***" : "null"));
        Log.d(TAG, "===============================================");

        OkGo.<String>post("https://api.app.example/api/host/invite/list")
                .headers("Authorization", "Bearer " + token)
                .params("page", page)
                .params("limit", limit)
                .params("beyond_type", "1")
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        String jsonResponse = response.body();
                        Log.d(TAG, "==================== 查询邀请记录响应成功 ====================");
                        Log.d(TAG, "响应内容: " + jsonResponse);
                        Log.d(TAG, "===============================================");

                        try {
                            JSONObject jsonObject = new JSONObject(jsonResponse);
                            int ret = jsonObject.optInt("ret");
                            int result = jsonObject.optInt("result");
                            String resInfo = jsonObject.optString("res_info");

                            // Unlike submission, a successful list reply must carry an object data
                            // field; every other shape is reported as an error.
                            if (ret == 0) {
                                if (jsonObject.has("data")) {
                                    Object dataObj = jsonObject.get("data");
                                    JSONObject dataJson = null;

                                    // A string data value cannot be parsed into records here, so
                                    // the call fails at once and returns before the null check
                                    // below.
                                    if (dataObj instanceof String) {
                                        Log.e(TAG, "邀请记录数据加密，暂不支持");
                                        callback.onError("数据格式不支持");
                                        return;
                                    } else if (dataObj instanceof JSONObject) {
                                        dataJson = (JSONObject) dataObj;
                                    }

                                    // dataJson stays null when data is neither a string nor an
                                    // object, for example an array or JSON null, and that case
                                    // ends in the empty-data error.
                                    if (dataJson != null) {
                                        int total = dataJson.optInt("total");
                                        JSONArray listArray = dataJson.optJSONArray("list");
                                        List<HostInviteApplyItem> list = new ArrayList<>();

                                        // A missing or non-array list yields an empty list while
                                        // total is still passed; for example, data holding only
                                        // total 3 reports zero items and total 3.
                                        if (listArray != null) {
                                            for (int i = 0; i < listArray.length(); i++) {
                                                // getJSONObject throws if an element is not an
                                                // object, which sends the whole page into the
                                                // parse-error branch instead of skipping that one
                                                // record.
                                                JSONObject itemJson = listArray.getJSONObject(i);
                                                HostInviteApplyItem item = parseInviteApplyItem(itemJson);
                                                list.add(item);
                                            }
                                        }

                                        Log.d(TAG, "邀请记录查询成功: 共 " + total + " 条，本页 " + list.size() + " 条");
                                        callback.onSuccess(list, total);
                                    } else {
                                        Log.e(TAG, "邀请记录数据为空");
                                        callback.onError("数据为空");
                                    }
                                } else {
                                    Log.e(TAG, "响应中没有data字段");
                                    callback.onError("数据为空");
                                }
                            } else {
                                String errorMessage = resInfo.isEmpty() ? "查询失败" : resInfo;
                                Log.e(TAG, "邀请记录查询失败: ret=" + ret + ", result=" + result + ", res_info=" + resInfo);
                                callback.onError(errorMessage);
                            }
                        } catch (JSONException e) {
                            Log.e(TAG, "邀请记录JSON解析异常: " + e.getMessage());
                            e.printStackTrace();
                            callback.onError("数据解析失败: " + e.getMessage());
                        }
                    }

                    @Override
                    public void onError(Response<String> response) {
                        String errorMsg = response.getException() != null ?
                                response.getException().getMessage() : "未知错误";
                        Log.e(TAG, "==================== 查询邀请记录请求失败 ====================");
                        Log.e(TAG, "错误信息: " + errorMsg);
                        Log.e(TAG, "===============================================");
                        callback.onError("网络请求失败: " + errorMsg);
                    }
                });
    }

    /**
     * 解析邀请申请记录项
     */
    private static HostInviteApplyItem parseInviteApplyItem(JSONObject json) throws JSONException {
        // Every field is read with an opt getter, so absent keys become 0 or an empty string
        // rather than errors. An absent status therefore becomes 0, which the record adapter
        // styles as pending, and an absent nickname becomes empty, which the adapter replaces with
        // its generic label.
        HostInviteApplyItem item = new HostInviteApplyItem();
        item.setId(json.optInt("id"));
        item.setInvitedProfileId(json.optString("invited_profile_id"));
        item.setInvitedNickName(json.optString("invited_nick_name"));
        item.setInvitedAvatar(json.optString("invited_avatar"));
        item.setStatus(json.optInt("status"));
        item.setStatusText(json.optString("status_text"));
        item.setRejectReason(json.optString("reject_reason"));
        item.setCreatedAt(json.optString("created_at"));
        item.setProofImage(json.optString("proof_image"));
        item.setProofImageUrl(json.optString("proof_image_url"));
        return item;
    }
}
