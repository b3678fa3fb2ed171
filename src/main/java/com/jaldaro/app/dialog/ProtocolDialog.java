/*
 * Shows a consent dialog whose body text links to the user agreement and the privacy policy, and
 * reports agree or cancel to one registered listener. initView fills the body from
 * getClickableSpan and enables LinkMovementMethod so the two spans respond to taps. Each span
 * opens CommonWebViewActivity with one of two URLs from C. The dialog cannot be cancelled by back
 * or outside touch, so the two buttons decide the outcome.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.socks.library.KLog;

public class ProtocolDialog extends BaseDialog {
    @BindView(R.id.tv_agree)
    TextView tvAgree;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.scroll)
    ScrollView mScrollView;

    private OnItemClickListener mOnItemClickListener;


    /**
     * Width is the screen width minus dip2px(60); for example, if dip2px turns 60 into 180 on a
     * 1080px-wide screen, the dialog is 900px wide.
     */
    public ProtocolDialog(Context context) {
        super(context, 0,
                ScreenUtils.getScreenWidth(MyApplication.getInstance()) - ScreenUtils.dip2px(MyApplication.getInstance(), 60));
    }

    @OnClick({R.id.tv_cancel, R.id.tv_agree})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel proceeds only when ClickUtils.isFastClick() returns true; otherwise the
                // tap is dropped without notifying the listener or dismissing.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onCancel();
                }
                dismiss();
                break;
            case R.id.tv_agree:
                // Agree notifies the listener but does not dismiss the dialog here, so closing it
                // after agreement is up to the listener.
                if (mOnItemClickListener != null) {
                    mOnItemClickListener.onSure();
                }
                break;

        }
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }

    /**
     * Declared as an inner class so onClick can use the dialog's getContext(); mFrom selects the
     * page, with 0 opening C.PRIVATE_URL and any other value opening C.PROTOCOL_URL.
     */
    public class ChangePrivacySpan extends ClickableSpan {
        private int mFrom;

        public ChangePrivacySpan(int from) {
            super();
            mFrom = from;
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            super.updateDrawState(ds);
            // Tints the link with colorMain only when the context field is set; the underline is
            // removed in every case.
            if (mContext != null) {
                ds.setColor(mContext.getResources().getColor(R.color.colorMain));
            }
            ds.setUnderlineText(false);
        }

        @Override
        public void onClick(View widget) {
            KLog.d(" onClick ");
            Intent intent = new Intent(getContext(), CommonWebViewActivity.class);
            if (mFrom == 0) {
                intent.putExtra("url", C.PRIVATE_URL);
            } else {
                intent.putExtra("url", C.PROTOCOL_URL);
            }
            getContext().startActivity(intent);
        }
    }

    public interface OnItemClickListener {
        void onSure();

        void onCancel();
    }

    // 获取SpannableStringBuilder
    private SpannableStringBuilder getClickableSpan() {
        SpannableStringBuilder sb = new SpannableStringBuilder("亲爱的用户，感谢您使用我们的产品，我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，您可以查看《用户协议》和《隐私政策》进行了解。");
        //《用户协议》
        int textIndex = "亲爱的用户，感谢您使用我们的产品，我们非常重视您的个人信息保护，关于个人信息收集和使用的详细信息，您可以查看".length();
        sb.setSpan(new ChangePrivacySpan(1), textIndex, textIndex + "《用户协议》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        textIndex += "《用户协议》和".length();
        //《隐私政策》
        sb.setSpan(new ChangePrivacySpan(0), textIndex, textIndex + "《隐私政策》".length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return sb;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_protocol;
    }

    @Override
    protected void initView() {
        tvContent.setText(getClickableSpan());
        // Without LinkMovementMethod the ClickableSpans are still drawn, but taps on them are not
        // delivered.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        setCanceledOnTouchOutside(false);
        setCancelable(false);
        setCanceledOnTouchOutside(false);

    }

    @Override
    protected int getDialogHeight() {
        // Height is 80% of the screen height, truncated to an int; a 2340px screen gives 1872.
        return (int) (ScreenUtils.getScreenHeight(mContext) * 0.8f);
    }


}
