/*
 * Asks the user to add an avatar, using the bean's title and content or built-in texts. Building
 * the view saves the current time as JSON under a preferences key. The sure button opens a
 * single-image picker (camera allowed, no video) on an Activity context, and either button closes
 * the dialog.
 */
package com.jaldaro.app.dialog.userGuide;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.guide.DialogCompleteHeadBean;
import com.jaldaro.app.bean.message.NotifyRemindBean;
import com.jaldaro.app.dialog.BaseDialog;
import com.jaldaro.app.utils.GlideLoader;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.SpUtils;
import com.lcw.library.imagepicker.ImagePicker;

/**
 * Asks a user without an avatar to add one; shown at most once a day. The picked image comes
 * back to the host activity under REQUEST_CODE_HEAD, which hands it on as a CompressHeadEvent.
 */
public class GuideUpHeadDialog extends BaseDialog {

    /**
     * The picker is started with this request code, so the host activity's result handler must
     * check for this value.
     */
    public static final int REQUEST_CODE_HEAD = 0x301;
    private final DialogCompleteHeadBean mBean;

    public GuideUpHeadDialog(Context context, DialogCompleteHeadBean bean) {
        // Width is the screen width less 80dp.
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 80.0F));
        mBean = bean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_guide_up_head;
    }

    @Override
    protected void initView() {
        // The timestamp is written when the view is built, before and whether or not the user acts
        // on it.
        SpUtils.put("guide_dialog_put_head", new Gson().toJson(new NotifyRemindBean(System.currentTimeMillis())));
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(mBean.getTitle()) ? "完善头像" : mBean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(mBean.getContent()) ? "上传真实头像，更容易被关注哦" : mBean.getContent());
        findViewById(R.id.iv_close).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // On a context that is not an Activity no picker opens, but the dialog still closes.
            if (mContext instanceof Activity) {
                ImagePicker.getInstance().setTitle("图片").showCamera(true).showImage(true).showVideo(false)
                        .setSingleType(true).setMaxCount(1).setShowOriginal(false)
                        .setImageLoader(new GlideLoader()).start((Activity) mContext, REQUEST_CODE_HEAD);
            }
            dismiss();
        });
    }
}
