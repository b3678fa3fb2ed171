/*
 * Centered dialog holding the voice-window layout, with a single OK button. The view is inflated
 * and its click handler is attached in the constructor. onCreate then installs that view as the
 * content, centers the window and allows closing by touching outside. Tapping OK calls the
 * listener's onClickOk and then dismisses.
 */
package com.jaldaro.app.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jaldaro.app.R;

//悬浮框
public class SuspendDialog extends Dialog {


    private View view;
    private TextView tv_ok;

    private OnItemClickListener mItemClickListener;

    /**
     * This must be set before the OK button can be tapped, because the click handler calls the
     * listener without checking it.
     */
    public void setItemClickListener(OnItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;

    }

    //点击事件回传
    public interface OnItemClickListener {
        void onClickOk();
    }

    public SuspendDialog(Context context) {
        super(context, R.style.CustomDialogStyle);  //自己定义的一个样式
        // Inflated with no parent because the dialog window becomes its parent in init.
        view = LayoutInflater.from(context).inflate(R.layout.dialog_voice_window, null);
        tv_ok = view.findViewById(R.id.tv_ok);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mItemClickListener.onClickOk();
                dismiss();
            }
        });
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    //初始化
    private void init() {
        // The content is set here and not in the constructor, so the window attributes below act
        // on the window that is already in use.
        setContentView(view);

        Window win = getWindow();

        WindowManager.LayoutParams lp = win.getAttributes();

        lp.gravity = Gravity.CENTER;   //把位置移动到中心
        win.setAttributes(lp);

        setCanceledOnTouchOutside(true);    //点击外部可关闭
    }
}
