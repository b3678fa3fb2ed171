/*
 * Shows a blocking notice to a user whose account is prohibited and, once it closes, signs the
 * user out of every service and returns to the login screen. showCenter first routes to the main
 * screen and then shows the dialog. Back presses and outside touches do not close it, so the close
 * icon's dismiss() is the user's way out. The tip and button text come from the ProhibitDTO passed
 * in, or, when that is null, from a "prohibit" pop-up request made in initView. The dismiss
 * listener runs the whole logout sequence, so any dismissal ends the session.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.wildfirechat.remote.ChatManager;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogProhibitUserBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.utils.ActivityTask;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import io.rong.imlib.RongIMClient;

public class ProhibitUserDialog extends BaseDialog {

    private TextView tvTips;
    private TextView tvKefu;
    private ImageView ivClose;
    /**
     * Source of the two labels' text; null means the text is fetched from the server, and getData
     * stores the fetched entry here on success.
     */
    private DialogProhibitUserBean.ProhibitDTO root;
    /**
     * Used for navigation, share-SDK calls and starting the login screen, which is why the
     * constructor takes an Activity rather than a plain Context.
     */
    private Activity mContext;


    public ProhibitUserDialog(Activity context, DialogProhibitUserBean.ProhibitDTO root) {
        super(context);
        this.root = root;
        this.mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With both flags off, back presses and outside touches are ignored, so only a dismiss()
        // call closes the dialog.
        setCanceledOnTouchOutside(false);
        setCancelable(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_prohibit_user;
    }

    @Override
    protected void initView() {
        tvTips = findViewById(R.id.tv_tips);
        tvKefu = findViewById(R.id.tv_kefu);
        ivClose = findViewById(R.id.iv_close);

        tvKefu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the help chat without dismissing, so tapping this button does not start
                // the logout below.
                RouterUtilKt.navHelpChat(mContext);

            }
        });


        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

            }
        });

        // Registered on the dialog itself, so it fires on any dismissal, including one triggered
        // from code outside this class.
        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {


                //退出登录,推出rc
                RongIMClient.getInstance().logout();


                //退出野火信服
                try {
                    // Wrapped in try/catch so a failure here does not stop the remaining logout
                    // steps or the jump to the login screen.
                    ChatManager.Instance().disconnect(false, false);

                } catch (Exception e) {
                    e.printStackTrace();
                }

                //退出声网
                AgoraProxy.getInstance().logout();


                //推出QQ，微信
                UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.QQ, null);
                UMShareAPI.get(mContext).deleteOauth(mContext, SHARE_MEDIA.WEIXIN, null);


                // Clears the Shareds store and MsgHelper's static list, so no data from the old
                // session carries into the next login.
                Shareds.getInstance().clear();
                MsgHelper.mList.clear();

                // The login screen is started from mContext before ActivityTask.finishAll() runs,
                // so the new screen is already requested when the tracked activities close.
                Intent intent = new Intent(mContext, LoginUserActivity.class);
                mContext.startActivity(intent);

                //关闭所有Activity
                ActivityTask.getInstance().finishAll();


            }
        });


        // With no DTO, the labels keep their layout text until the request below returns and fills
        // them.
        if (root == null) {
            getData();
        } else {
            tvTips.setText(root.getText());
            tvKefu.setText(root.getButton_text());
        }

    }


    @Override
    protected float getWidthRatio() {
        return 0.826f;
    }


    private void getData() {


        // Posts pop_type "prohibit"; the labels change only when the response carries data and a
        // non-null prohibit entry.
        OkGo.<LzyResponse<DialogProhibitUserBean>>post("https://api.app.example/index/v1_3_0/pop_detail")
                .params("pop_type", "prohibit")
                .execute(new JsonCallback<LzyResponse<DialogProhibitUserBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DialogProhibitUserBean>> response) {

                        if (response == null || response.body().data == null) return;

                        KLog.d(" showUpdateGuildDialog -->>  " + new Gson().toJson(response.body().data));

                        if (response.body().data.getProhibit() == null) return;

                        // Kept in root as well as shown, so the fields reflect the fetched text.
                        root = response.body().data.getProhibit();
                        tvTips.setText(root.getText());
                        tvKefu.setText(root.getButton_text());


                    }


                    @Override
                    public void onError(Response<LzyResponse<DialogProhibitUserBean>> response) {
                        super.onError(response);
                        // A failed request is only logged; the dialog stays up showing the
                        // layout's default text.
                        KLog.d(" showUpdateGuildDialog  onError -->> " + response.getException().getMessage());

                    }
                });
    }


    /**
     * Navigates to the main screen first and then shows the dialog on the given Activity; root may
     * be null, in which case the text is loaded remotely.
     */
    public static void showCenter(Activity context, DialogProhibitUserBean.ProhibitDTO root) {


        //打开主页
        RouterUtilKt.navMain(context);

        ProhibitUserDialog dialog = new ProhibitUserDialog(context, root);
        dialog.show();


    }
}
