/*
 * Anti-fraud notice that cannot be dismissed by back or by touching outside. The whole content
 * area acts as the button: tapping it calls onKnow if a listener is set and then dismisses. That
 * tap is the only way to close it that the shown code provides.
 */
package com.jaldaro.app.dialog;

import android.content.Context;

import com.jaldaro.app.R;

/**
 * The anti-fraud notice of the inbox. Tapping the notice confirms it has been read.
 */
public class AntiFraudDialog extends BaseDialog {

    private OnKnowClickListener onKnowClickListener;

    public AntiFraudDialog(Context context) {
        super(context);
        // Disables back; initView also turns off outside touches, so only the content tap closes
        // the dialog.
        setCancelable(false);
    }

    public void setOnKnowClickListener(OnKnowClickListener onKnowClickListener) {
        this.onKnowClickListener = onKnowClickListener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_anti_fraud;
    }

    @Override
    protected float getWidthRatio() {
        // Width ratio returned to BaseDialog: 0.8 of the reference width.
        return 0.8f;
    }

    @Override
    protected void initView() {
        setCanceledOnTouchOutside(false);
        findViewById(R.id.content_layout).setOnClickListener(v -> {
            // With no listener set, the tap still closes the dialog but nothing records that the
            // notice was read.
            if (onKnowClickListener != null) {
                onKnowClickListener.onKnow();
            }
            dismiss();
        });
    }

    public interface OnKnowClickListener {
        void onKnow();
    }
}
