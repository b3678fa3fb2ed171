/*
 * Collects an invitation code in a centered 270 by 216 dp dialog and stores it in
 * LoginSetInfoHelper when the confirm text is tapped. The close icon just dismisses. onCreate
 * inflates the layout first and then calls ButterKnife.bind, which fills the @BindView fields and
 * routes both taps to onClick.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.login.LoginSetInfoHelper;
import com.jaldaro.app.utils.ScreenUtils;

public class InvitationCodeDialog extends Dialog {

    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.ed_code)
    EditText mEdCode;
    @BindView(R.id.tv_sure)
    TextView mTvSure;
    /**
     * Kept for inflating the layout and converting dp sizes in init.
     */
    private Context mContext;

    public InvitationCodeDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        mContext = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        setContentView(View.inflate(mContext, R.layout.dialog_invitation_code, null));
        // Binding searches the dialog window's decor view, so it must follow setContentView or the
        // required views would not be found.
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = ScreenUtils.dip2px(mContext, 270);
        lp.height = ScreenUtils.dip2px(mContext, 216);
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
    }

    /**
     * One handler serves both bound ids, and the switch picks the action by the clicked view's id.
     */
    @OnClick({R.id.iv_del, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.tv_sure:

                saveCode();
                break;
        }
    }

    private void saveCode() {
        // The text is stored exactly as typed, with no trimming despite the variable name. An
        // empty field stores an empty string, and the dialog closes either way.
        String trim = mEdCode.getText().toString();
        LoginSetInfoHelper.getInstance().setInvitationCode(trim);


        dismiss();
    }

}
