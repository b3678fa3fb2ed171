/*
 * Shows an edit dialog for the signed-in user's private remark on another user and saves it to the
 * server. show returns null for an invalid target id, the user's own id or a finishing activity.
 * Otherwise it prefills the field from the locally cached remark before the caller's value, and
 * wires the Save button after the dialog appears. Save validates and normalizes the text through
 * UserRemarkStore and locks the dialog during a single POST. On a matching server result it stores
 * the remark, reports it to onSaved and EventBus, and closes; otherwise onFinish unlocks the
 * controls.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;

import androidx.appcompat.app.AlertDialog;

import com.jaldaro.app.bean.home.UserRemarkBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.event.UserRemarkChangedEvent;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UserRemarkStore;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.function.Consumer;

import org.greenrobot.eventbus.EventBus;

public final class UserRemarkDialog {

    private UserRemarkDialog() {
    }

    /**
     * Returns the shown dialog, or null when nothing was shown. onSaved receives the remark as
     * returned by the server, not the typed text.
     */
    public static AlertDialog show(final Activity activity,
                                   final int targetUserId,
                                   String currentRemark,
                                   final Consumer<String> onSaved) {
        // The signed-in user id is captured once; it scopes the cache key and is compared again
        // when the response arrives.
        final int userId = Shareds.getInstance().getUserId();
        if (targetUserId <= 0 || targetUserId == userId || activity.isFinishing()) {
            return null;
        }
        final EditText input = new EditText(activity);
        input.setSingleLine(true);
        input.setHint("最多30个字符，留空可清除");
        // The cache key joins both ids, so user 5 and target 9 give private_user_remark_5_9. A
        // cached value wins over currentRemark, and with neither the field starts empty.
        String cachedRemark = Shareds.getInstance().getString(
                "private_user_remark_" + userId + "_" + targetUserId, null);
        currentRemark = cachedRemark == null
                ? (currentRemark == null ? "" : currentRemark)
                : cachedRemark;
        input.setText(currentRemark);
        // Places the cursor after the prefilled text.
        input.setSelection(input.length());

        // Both buttons get null listeners here; the positive button's real handler is attached in
        // the show listener below.
        final AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("设置私人备注")
                .setView(input)
                .setNegativeButton("取消", null)
                .setPositiveButton("保存", null)
                .create();
        // This click handler replaces the Builder's default one, which would dismiss the dialog on
        // every click, so a validation error or a pending request keeps the dialog open. getButton
        // returns the button only once the dialog is shown, which is why the show listener is
        // used.
        dialog.setOnShowListener(shown -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(view -> {
            final String input_text = input.getText().toString();
            final String validationError = UserRemarkStore.validate(input_text);
            // A non-null result from validate is shown as the error on the field, and no request
            // is sent.
            if (validationError != null) {
                input.setError(validationError);
                return;
            }
            final String remark = UserRemarkStore.normalize(input_text);
            // The buttons, back-cancel and the field stay disabled until onFinish, so the remark
            // cannot be resubmitted or edited while the request is in flight.
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(false);
            dialog.setCancelable(false);
            input.setEnabled(false);
            // retryCount(0) posts the save once without automatic retries, and the activity tag
            // groups the request with that activity.
            OkGo.<LzyResponse<UserRemarkBean>>post("https://api.app.example/user/remark/save")
                    .params("target_user_id", targetUserId)
                    .params("remark_name", remark)
                    .retryCount(0)
                    .tag(activity)
                    .execute(new JsonCallback<LzyResponse<UserRemarkBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<UserRemarkBean>> response) {
                            // Drops the response if the activity is gone or a different user is
                            // now signed in, so a remark never lands under the wrong account.
                            if (activity.isFinishing() || activity.isDestroyed() || userId != Shareds.getInstance().getUserId()) {
                                return;
                            }
                            final UserRemarkBean result = response.body() == null ? null : response.body().data;
                            // The server reply must echo the same target id and a non-null remark.
                            // An empty body, a mismatched id or a missing remark only shows a
                            // toast and keeps the dialog open.
                            if (result == null || result.target_user_id != targetUserId || result.remark_name == null) {
                                ToastUtil.showToast("备注保存结果异常，请刷新后重试");
                                return;
                            }
                            // The local store, the caller and event listeners all receive the
                            // server's remark_name, which keeps them in step with what was saved.
                            UserRemarkStore.saved(userId, result.target_user_id, result.remark_name);
                            onSaved.accept(result.remark_name);
                            EventBus.getDefault().post(new UserRemarkChangedEvent(
                                    userId, result.target_user_id, result.remark_name));
                            dialog.dismiss();
                        }

                        @Override
                        public void onFinish() {
                            // After a success the dialog is already dismissed, so this re-enabling
                            // applies only when the save failed or was rejected above.
                            if (dialog.isShowing()) {
                                dialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
                                dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setEnabled(true);
                                dialog.setCancelable(true);
                                input.setEnabled(true);
                            }
                        }
                    });
        }));
        dialog.show();
        return dialog;
    }
}
