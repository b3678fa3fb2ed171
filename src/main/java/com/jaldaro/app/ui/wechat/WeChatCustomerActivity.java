/*
 * Shows a customer-service WeChat contact made of a QR-code image, a WeChat text and a note. The
 * WechatSubmitBean comes either as the serializable "bean" extra that toActivity writes, in which
 * case init renders it at once, or from a POST to the wechat_authority endpoint that initData
 * makes only while bean is still null. A fetched bean also sets isMe, which swaps the rules note
 * for a fixed note and title. The copy button puts whatever text the WeChat view holds on the
 * clipboard, and a long press on the image opens ImageDownDialog for the QR-code URL.
 */
package com.jaldaro.app.ui.wechat;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.identity.WechatSubmitBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.ImageDownDialog;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

public class WeChatCustomerActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.tv_wechat_text)
    TextView tvWechatText;

    @BindView(R.id.iv_wechat)
    ImageView ivWeChat;

    @BindView(R.id.tv_wechat_note)
    TextView tvNote;


    private WechatSubmitBean bean;

    /**
     * Becomes true only in the fetch's onSuccess, so a bean passed through the intent always shows
     * its own rules as the note.
     */
    private boolean isMe; // 设置页面 微信客服

    @Override
    protected void init() {
        super.init();

        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);

        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            // Reads back the Serializable that toActivity stored under "bean"; when it is missing,
            // bean stays null, the UI is left at layout defaults and initData fetches instead.
            bean = (WechatSubmitBean) bundle.get("bean");
            if (bean == null) return;
            initUI();
        }
    }

    @Override
    protected void initData() {
        // The network fetch is only the fallback for when no bean arrived through the intent.
        if (bean == null) {
            getWechatCustomData();
        }
    }

    private void initUI() {
        // Also guards the fetch path, where the response data may be null.
        if (bean == null)
            return;

        // An empty QR URL hides the image, and a hidden view cannot receive the long press that
        // opens the download dialog.
        if (!TextUtils.isEmpty(bean.getKefu_qrcode())) {
            ivWeChat.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, bean.getKefu_qrcode(), ivWeChat);
        } else {
            ivWeChat.setVisibility(View.GONE);
        }

        // When kefu_wechat is empty the view keeps its layout text, and the copy button then
        // copies that text.
        if (!TextUtils.isEmpty(bean.getKefu_wechat()))
            tvWechatText.setText(bean.getKefu_wechat());

        // For example, a bean fetched with rules "abc" shows the fixed note, not "abc", because
        // isMe is already true when initUI runs.
        if (isMe) {
            tvNote.setText("长按保存图片");
            tvTitle.setText("微信客服");
        } else {
            if (!TextUtils.isEmpty(bean.getRules()))
                tvNote.setText(bean.getRules());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_wechat_customer;
    }

    public static void toActivity(Context context, WechatSubmitBean bean) {
        Intent intent = new Intent(context, WeChatCustomerActivity.class);
        Bundle b = new Bundle();
        // The key must match the one init reads, and WechatSubmitBean must be Serializable for
        // putSerializable.
        b.putSerializable("bean", bean);
        intent.putExtras(b);
        context.startActivity(intent);
    }

    @OnClick({R.id.iv_back, R.id.tv_copy})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_copy:
                copy(tvWechatText.getText().toString());
                break;
            default:
                break;
        }
    }

    //长按保存图片
    @OnLongClick(R.id.iv_wechat)
    public void onLongClick() {
        // Skips the dialog when the activity is closing or no bean has arrived yet, since the
        // dialog needs a live window and the QR URL.
        if (isFinishing() || isDestroyed() || bean == null) return;
        new ImageDownDialog(this, bean.getKefu_qrcode()).show();
    }

    private void copy(String text) {
        // An empty view gives nothing to copy, so no clip is set and no toast is shown.
        if (TextUtils.isEmpty(text))
            return;
        // Uses the application context to get the clipboard, and ClipData gets a null label.
        ClipboardManager cmb = (ClipboardManager) MyApplication.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clipData = ClipData.newPlainText(null, text);
        cmb.setPrimaryClip(clipData);
        ToastUtil.showToast("复制成功");
    }

    /**
     * 微信客服数据
     **/
    private void getWechatCustomData() {
        // NO_CACHE forces a fresh request each time, and tag(this) lets OkGo cancel requests by
        // this activity as the tag.
        OkGo.<LzyResponse<WechatSubmitBean>>post("https://api.service.example/user/v1_2_1/wechat_authority")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WechatSubmitBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WechatSubmitBean>> response) {
                        // The data is assigned without a null check, and initUI returns early if
                        // it is null; isMe is still set either way.
                        bean = response.body().data;
                        isMe = true;
                        initUI();
                    }

                    @Override
                    public void onError(Response<LzyResponse<WechatSubmitBean>> response) {
                        // Errors get only JsonCallback's default handling, so the screen stays at
                        // its layout defaults.
                        super.onError(response);
                    }
                });
    }


}
