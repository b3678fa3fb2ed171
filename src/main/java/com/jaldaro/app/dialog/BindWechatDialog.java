/*
 * Links the user's WeChat account to their server account. Tapping the bind button asks the UMeng
 * share SDK for WeChat platform info, takes the openid from the result and posts it through OkGo
 * with account_type "2". Success and failure are reported only through toasts and log lines. The
 * dialog dismisses itself right after starting the authorisation, so every callback runs after it
 * has closed. Cancel notifies the optional onClickListener before dismissing, while the close icon
 * only dismisses. BindWechatDialog_ViewBinding fills tvContent and routes the three clicks to
 * onClick.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.account.AccountBindBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class BindWechatDialog extends BaseDialog{

    private Activity mActivity;

    @BindView(R.id.tv_content)
    TextView tvContent;

    public BindWechatDialog(Activity activity,String text){
        // The width handed to BaseDialog is the screen width minus 40 dp in pixels, e.g. about
        // 1080 − 120 = 960 on a 1080 px screen at density 3.
        super(activity,0,
                ScreenUtils.getScreenWidth(MyApplication.getInstance())- ScreenUtils.dip2px(MyApplication.getInstance(),40));
        this.mActivity = activity;
        // The field initializer for text runs right after super(...) returns, so this assignment
        // replaces the empty default.
        this.text = text;
    }

    /**
     * Optional body text; when it is null or empty, initView keeps whatever text the layout gives
     * tv_content.
     */
    private String text = "";

    @Override
    protected void initView() {
        if(!TextUtils.isEmpty(text)){
            tvContent.setText(text);
        }
    }

    @OnClick({R.id.iv_del, R.id.tv_cancel,R.id.tv_to_bind})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_to_bind:
                // The bind request starts only when isFastClick() returns true.
                if(!ClickUtils.isFastClick()){
                    return;
                }
                // goWechat only starts an asynchronous authorisation, and dismiss() follows at
                // once without waiting for its result.
                goWechat();
                dismiss();
                break;
            case R.id.tv_cancel:
                // The listener is optional; with none set, cancel just dismisses.
                if(null != mOnClickListener)
                    mOnClickListener.onCancel();
                dismiss();
                break;
        }
    }

    /**
     * 获取微信授权信息
     */
    private void goWechat() {
        // mActivity serves both to obtain the UMShareAPI instance and as the host activity for the
        // WeChat request.
        UMShareAPI.get(mActivity).getPlatformInfo(mActivity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
                KLog.d(" onStart ");
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                // A missing or empty openid in the SDK's result map shows a toast and sends
                // nothing to the server.
                String openid = map.get("openid");
                KLog.d(" onComplete openid  = "+openid);
                if(TextUtils.isEmpty(openid)){
                    ToastUtil.showToast("openid 为空");
                    return;
                }
                bindOpenId(openid);
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                Utils.showUMShareError(throwable);
                KLog.d(" onError ");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                ToastUtil.showToast("取消授权");
            }
        });
    }

    /**
     * 将openId 传递给服务端
     */
    private void bindOpenId(String openId){
        // Checked again here so bindOpenId rejects an empty id even without the check in
        // onComplete.
        if(TextUtils.isEmpty(openId)){
            ToastUtil.showToast("获取微信信息为空");
            return;
        }
        // The account type goes as the string "2", and the request is tagged with this dialog
        // instance so OkGo can find it by tag.
        OkGo.<LzyResponse<AccountBindBean>>post("https://api.example/user/v1_0_8/withdraw/bind")
                .params("account",openId)
                .params("account_type","2")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountBindBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountBindBean>> response) {
                        KLog.d(" onSuccess ");
                        ToastUtil.showToast("绑定成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountBindBean>> response) {
                        super.onError(response);
                        // A null response is logged as an empty message.
                        KLog.d(" onError =  "+(response == null ? "":response.getException().getMessage()));
                    }
                });
    }

    /**
     * Null until setOnClickListener is called; only the cancel button reads it.
     */
    private onClickListener mOnClickListener;

    public onClickListener getOnClickListener() {
        return mOnClickListener;
    }

    public void setOnClickListener(onClickListener onClickListener) {
        mOnClickListener = onClickListener;
    }

    /**
     * Has one callback, fired by the cancel button just before the dialog closes.
     */
    public interface onClickListener{
        void onCancel();
    }

    @Override
    protected int getLayout() {
        // Layout that BaseDialog inflates; it must contain every id bound by
        // BindWechatDialog_ViewBinding.
        return R.layout.dialog_bind_wechat;
    }
}
