/*
 * Forces a re-login after the session expires. Each call to show first displays the dialog, then
 * logs out of the messaging, chat and call services. It also clears the message list, removes QQ
 * and WeChat authorizations and clears Shareds. onCreate makes the dialog non-cancelable and
 * nearly full width, so the OK button is its only way out. That button opens LoginPhoneActivity
 * and finishes all activities tracked by ActivityTask.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.wildfirechat.remote.ChatManager;

import com.jaldaro.app.R;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.ui.login.LoginPhoneActivity;
import com.jaldaro.app.utils.ActivityTask;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

/**
 * 过期用户弹窗
 */
public class LogOutDialog extends Dialog {

    private Activity mContext;
    /**
     * 0 selects the plain expiry text, and any other value selects the variant ending with a
     * tilde.
     */
    private int type = 0;

    public LogOutDialog(Activity context, int type) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
        this.type = type;
    }

    @Override
    public void show() {
        // super.show builds the dialog through onCreate on first display. The sign-out steps then
        // run on every call.
        super.show();
        RongIMClient.getInstance().logout();
        // Catching here keeps an exception from disconnect from skipping the cleanup steps that
        // follow.
        try {
            ChatManager.Instance().disconnect(false, false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        //清空声网登录状态
        AgoraProxy.getInstance().logout();
        MsgHelper.mList.clear();//清空消息

        // Removes the stored QQ and WeChat authorizations without a listener, so their results are
        // not observed.
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
        UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);

        Shareds.getInstance().clear();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_logout);

        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 40); // 宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);

        // Neither back nor an outside touch closes the dialog, which leaves OK as the only exit.
        setCancelable(false);
        setCanceledOnTouchOutside(false);

        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        if (tvContent != null) {
            if (type == 0) {
                tvContent.setText("登录过期,请重新登录");
            } else {
                tvContent.setText("登录过期,请重新登录~");
            }
        }
        ((TextView) findViewById(R.id.btnOk)).setOnClickListener(view -> {
            // The tap is ignored whenever ClickUtils.isFastClick returns false.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            logout();
        });
    }

    private void logout() {
        // The login screen is started before dismissing and finishing every tracked activity.
        Intent picker = new Intent(mContext, LoginPhoneActivity.class);
        mContext.startActivity(picker);

        dismiss();
        ActivityTask.getInstance().finishAll();
    }

}
