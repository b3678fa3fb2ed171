/*
 * Shows a centered popup for one image URL. Tapping the top row downloads that picture with
 * DownloadPictureUtil and closes the popup, and tapping delete only closes it. Only the (Context,
 * String) constructor inflates and wires the layout. onCreate then attaches that view through init
 * and sets the window to 70% of the screen width.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import cc.shinichi.library.tool.image.DownloadPictureUtil;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.dynamic.DynamicListBean;

public class ImageDownDialog extends AlertDialog {

    /**
     * Inflated once in the URL constructor and held until init passes it to setContentView.
     */
    private View view;
    private TextView delete;
    private LinearLayout ll_top;
    private TextView tv_top_hint;
    private View v_line;
    private TextView tv_top;
    private ActionDialogClickLis actionDialogClick;

    public ImageDownDialog(final Context context, final String imgUrl) {
        super(context, R.style.CustomDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.img_down_dialog, null);

        delete = (TextView) view.findViewById(R.id.delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // The whole top row is the click target, so tv_top_hint, tv_top and v_line inside it are
        // only looked up, not wired.
        ll_top = (LinearLayout) view.findViewById(R.id.ll_top);
        ll_top.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts the download with the context and URL captured from the constructor, then
                // dismisses the popup without waiting on any download result.
                DownloadPictureUtil.downloadPicture(context, imgUrl);
                dismiss();
            }
        });
        v_line = view.findViewById(R.id.v_line);
        tv_top_hint = (TextView) view.findViewById(R.id.tv_top_hint);
        tv_top = (TextView) view.findViewById(R.id.tv_top);
    }

    public ImageDownDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public ImageDownDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        setContentView(view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        // Width is 70% of the display width in pixels, truncated to an int. For example, 1080 px
        // gives 756 px. The height is left as the window attributes already had it.
        lp.width = (int) (getContext().getResources().getDisplayMetrics().widthPixels * 0.7); // 宽度
        lp.gravity = Gravity.CENTER;
        dialogWindow.setAttributes(lp);
        // Touching outside the popup dismisses it, the same as the delete button.
        setCanceledOnTouchOutside(true);
    }

    public interface ActionDialogClickLis {
        void onTopClick(DynamicListBean.ListBean dynamicBean);
        void onDeleteClick(DynamicListBean.ListBean model);
    }
}
