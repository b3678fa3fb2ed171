/*
 * Builds a small centred dialog with two text actions, one to add an image and one to delete it.
 * The layout is inflated in the constructor, so the child views exist before the dialog is shown,
 * but it only becomes the content view in onCreate. Each action forwards to the OnItemClickLis
 * registered through setOnItemClickLis and then dismisses the dialog.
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

public class DraggableImageDialog extends Dialog {
    /**
     * 添加图片
     */
    private TextView tv_select_image;
    /**
     * 删除图片
     */
    private TextView tv_del_image;


    /**
     * Inflated once in the constructor and handed to setContentView in init, so field lookups and
     * visibility changes work before show().
     */
    private View view;

    public DraggableImageDialog(Context context) {
        super(context, R.style.CustomDialogStyle);
        view = LayoutInflater.from(context).inflate(R.layout.dialog_draggable_image, null);
        tv_select_image = view.findViewById(R.id.tv_select_image);
        tv_select_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is called without a null check, so setOnItemClickLis must be called
                // before the user can tap either action.
                onItemClickLis.onClickSelect();
                dismiss();
            }
        });
        tv_del_image = view.findViewById(R.id.tv_del_image);
        tv_del_image.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onItemClickLis.onClickDel();
                dismiss();
            }
        });
    }

    /**
     * Can be called before show() because tv_del_image already exists; GONE removes the row from
     * layout instead of leaving a blank gap.
     */
    public void setShowDeleteButton(boolean shou) {
        if (shou) {
            tv_del_image.setVisibility(View.VISIBLE);
        } else {
            tv_del_image.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {

        // Runs from onCreate, so the window attributes below apply on the first show; outside taps
        // close the dialog.
        setContentView(view);
        Window window = getWindow();
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.CENTER;
        window.setAttributes(layoutParams);
        setCanceledOnTouchOutside(true);
    }


    public interface OnItemClickLis {
        /**
         * 点击添加图片
         */
        void onClickSelect();

        /**
         * 点击删除图片
         */
        void onClickDel();
    }

    private OnItemClickLis onItemClickLis;

    public void setOnItemClickLis(DraggableImageDialog.OnItemClickLis onItemClickLis) {
        this.onItemClickLis = onItemClickLis;
    }


}
