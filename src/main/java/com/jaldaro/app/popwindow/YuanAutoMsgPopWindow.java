package com.jaldaro.app.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.adapter.YuanAutoMsgAdapter;

import java.util.List;

/**
 * 搭讪话术选择
 */
public class YuanAutoMsgPopWindow extends PopupWindow {
    private final YuanAutoMsgAdapter mAdapter;
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onChoice(String text);

        void dismiss();
    }

    public YuanAutoMsgPopWindow(Context context) {
        super(context);
        RecyclerView rvList = new RecyclerView(context);
        rvList.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new YuanAutoMsgAdapter(context);
        rvList.setAdapter(mAdapter);
        setContentView(rvList);
        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setOutsideTouchable(true);
        setFocusable(true);
        mAdapter.setOnItemClickListener(content -> {
            if (mListener != null) {
                mListener.onChoice(content);
            }
            dismiss();
        });
        setOnDismissListener(() -> {
            if (mListener != null) {
                mListener.dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        mListener = listener;
    }

    public void show(List<String> list, View anchor) {
        mAdapter.updateItems(list);
        showAsDropDown(anchor);
    }
}
