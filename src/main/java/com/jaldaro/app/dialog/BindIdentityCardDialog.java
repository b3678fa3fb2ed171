/*
 * Shows a centred prompt that sends the user to IdentityCardActivity. The constructor inflates
 * dialog_guide_identify_real and attaches listeners to its close icon and bind button before the
 * dialog is shown. onCreate then installs that view and sizes the window. The bind button opens
 * the activity from the constructor's context and dismisses the dialog, but only when
 * ClickUtils.isFastClick() returns true.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.identity.IdentityCardActivity;
import com.jaldaro.app.utils.ClickUtils;

/**
 * 绑定身份证dialog
 */
public class BindIdentityCardDialog extends Dialog {

    /**
     * Inflated with a null parent in the constructor so listeners can be attached early; init
     * later makes it the content view.
     */
    private View view;
    private ImageView ivDel;
    private TextView tvBind;

    public BindIdentityCardDialog(final Context context) {
        super(context, R.style.CustomDialogStyle);

        view = LayoutInflater.from(context).inflate(R.layout.dialog_guide_identify_real,null);

        ivDel = view.findViewById(R.id.iv_del);

        ivDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BindIdentityCardDialog.this.dismiss();
            }
        });

        tvBind = view.findViewById(R.id.tv_tobind);

        tvBind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Goes on only when isFastClick() returns true; otherwise the click is dropped and
                // the dialog stays open.
                if(!ClickUtils.isFastClick()){
                    return;
                } else {
                    Intent intent = new Intent(context, IdentityCardActivity.class);
                    // Uses the context given to the constructor, and starts the activity before
                    // dismiss() closes the dialog.
                    context.startActivity(intent);
                    dismiss();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // Runs from onCreate, so the view inflated in the constructor is attached only when the
        // dialog is first created.
        setContentView(view);

        Window window = this.getWindow();
        // lp is the window's own params object; the width below becomes 80% of the display width,
        // e.g. 1080 px gives (int)(1080 * 0.8) = 864, and nothing applies until setAttributes.
        WindowManager.LayoutParams lp = window.getAttributes();

        //设置dialog 宽度为屏幕宽度的80%
        lp.width = (int)(getContext().getResources().getDisplayMetrics().widthPixels * 0.8);
        lp.gravity = Gravity.CENTER;
        window.setAttributes(lp);

        // A tap outside the dialog closes it, as does the close icon.
        setCanceledOnTouchOutside(true);
    }
}
