/*
 * Shows a top-of-screen banner dialog for a MaleOnline user, with avatar and nickname, that closes
 * itself after six seconds unless the user acts first. Tapping the button runs chat_start, which
 * checks the stored profile and then posts a chat-start request for that user. On success it opens
 * ChatActivity with the returned IM account and any auto messages. Server errors can lead to a
 * recharge prompt or to SayHelloSettingActivity. The Context passed at construction is used for
 * every activity launch and nested dialog.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.home.StartChatBean;
import com.jaldaro.app.bean.message.MaleOnline;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.eventbean.ChatAutoBean;
import com.jaldaro.app.ui.identity.IdentityCenterActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.activity.SayHelloSettingActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.socks.library.KLog;

import java.io.Serializable;
import java.util.List;

/**
 * 男用户上线提示弹窗，6秒后自动关闭
 */

public class MaleOnlineDialog extends Dialog {
    /**
     * Context given at construction; used to load the avatar, start activities and build the
     * recharge CommonDialog.
     */
    private Context mContext;
    /**
     * User shown in the banner and target of chat_start; when null the views stay unfilled and the
     * button only shows an error toast.
     */
    private MaleOnline mMaleOnline;
    private ImageView iv_head;
    private TextView tv_btn, tv_name;

    public MaleOnlineDialog(Context context, MaleOnline maleOnline) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        mMaleOnline = maleOnline;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_male_user_online);
        Window dialogWindow = getWindow();
        // Full width, content height and top gravity turn the dialog into a strip along the top
        // edge of the screen.
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        lp.gravity = Gravity.TOP;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        initView();
    }

    private void initView() {
        tv_btn = findViewById(R.id.tv_btn);
        iv_head = findViewById(R.id.iv_head);
        tv_name = findViewById(R.id.tv_name);
        tv_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap goes on only when ClickUtils.isFastClick() returns true; otherwise it is
                // dropped.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                chat_start();
            }
        });

        if (mMaleOnline != null) {
            ImageLoadeUtils.loadImage(mContext, mMaleOnline.getAvatar(), iv_head);
            VipNickTextViewUtil.setTextData(tv_name, mMaleOnline.getNick_name(), mMaleOnline);
        }

        // The auto-close timer is posted on tv_name, so it is only scheduled when the layout
        // contains that view.
        if (tv_name != null) {
            tv_name.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Logs the auto-close event, then dismisses 6 * 1000 = 6000 ms after initView
                    // ran.
                    UmEvent.onEventObject(UmEvent.PD_AUTO_SH_CLOSE, UmEvent.PUSH_DIALOG_NAME, UmEvent.PD_AUTO_SH_CLOSE_NAME);
                    dismiss();
                }
            }, 6 * 1000);
        }
    }

    private void chat_start() {
        if (mMaleOnline == null) {
            ToastUtil.showToast(" error ");
            return;
        }

        // When a profile is stored and its IsNormal() returns true, a toast is shown, the user is
        // sent to IdentityCenterActivity and no request is made; with no stored profile the
        // request goes ahead.
        if (Shareds.getInstance().getMyInfo() != null) {
            if (Shareds.getInstance().getMyInfo().IsNormal()) {
                ToastUtil.showToast("请先完成实名认证");
                Intent intent1 = new Intent(mContext, IdentityCenterActivity.class);
                mContext.startActivity(intent1);
                return;
            }
        }

        PostRequest request = OkGo.<LzyResponse<StartChatBean>>post("https://api.app.example/message/chat/start");
        // Sends the banner user's id as chat_user_id with from fixed at "2"; the request is tagged
        // with this dialog.
        request.params("chat_user_id", mMaleOnline.getUser_id())
                .params("from", "2")
                .tag(MaleOnlineDialog.this)
                .execute(new JsonCallback<LzyResponse<StartChatBean>>() {

                    @Override
                    public void onStart(Request<LzyResponse<StartChatBean>, ? extends Request> request) {
                        super.onStart(request);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                        if (mContext == null) {
                            return;
                        }

                        // Without data or with an empty IM account, nothing opens and the banner
                        // stays up with no toast.
                        if (response.body().data == null || TextUtils.isEmpty(response.body().data.getIm_account())) {
                            return;
                        }
                        UmEvent.onEventObject(UmEvent.PD_AUTO_SH_SEND, UmEvent.PUSH_DIALOG_NAME, UmEvent.PD_AUTO_SH_SEND_NAME);

                        Intent intent = new Intent(mContext, ChatActivity.class);
                        intent.putExtra("im_account", response.body().data.getIm_account());
                        // Auto messages are attached under "auto_bean" only when the list has
                        // entries; the list is passed as a Serializable.
                        List<ChatAutoBean> backBean = response.body().data.getAutoMsgs();
                        if (backBean != null && backBean.size() > 0) {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("auto_bean", (Serializable) backBean);
                            intent.putExtras(bundle);
                        }
                        mContext.startActivity(intent);
                        // The banner is closed only after ChatActivity has been started.
                        MaleOnlineDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<StartChatBean>> response) {
                        KLog.d("  onError ");
                        // Only MyServerException failures are handled here; other or missing
                        // exceptions end with the debug log.
                        if (response.getException() == null) {
                            return;
                        }

                        if (response.getException() instanceof MyServerException) {
                            if (mContext == null) {
                                return;
                            }
                            MyServerException bean = (MyServerException) response.getException();
                            if (bean == null) {
                                return;
                            }
                            // Code 300001 opens a CommonDialog whose OK button leads to
                            // TopUpMoneyActivity; the banner itself stays open behind it.
                            if (bean.getCode() == 300001) {
                                CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
                                dialog.setShowHint(((MyServerException) response.getException()).getMsg());
                                dialog.setOkText("去充值");
                                dialog.setOnSureListener(new CommonDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        if (!ClickUtils.isFastClick()) {
                                            return;
                                        }

                                        Intent it = new Intent(mContext, TopUpMoneyActivity.class);
                                        mContext.startActivity(it);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            } else if (bean.getCode() == 3000003) {
                                ActivityUtils.startActivity(SayHelloSettingActivity.class);
                                MaleOnlineDialog.this.dismiss();
                            }
                            // The server message is toasted for every MyServerException, including
                            // both codes above, so it also appears alongside the recharge dialog.
                            ToastUtil.showToast(bean.getMsg());
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });
    }

}
