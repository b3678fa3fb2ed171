/*
 * Shows a white dropdown list of greeting words below an anchor view. The constructor builds a
 * RecyclerView with a vertical LinearLayoutManager and a YuanAutoMsgAdapter, and show() replaces
 * the adapter's items before opening the window under the anchor. A tapped item goes to the
 * listener's onChoice, and then the window dismisses itself, so the listener's dismiss() callback
 * follows a choice as well as any other close.
 */
package com.jaldaro.app.popwindow;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.adapter.YuanAutoMsgAdapter;
import com.jaldaro.app.view.popwindow.BasePopupWindow;

import java.util.List;

/**
 * Greeting words listed under the greeting text of the one-tap greeting dialogs. Picking one
 * reports it and closes the list; every close is reported through dismiss().
 */
public class YuanAutoMsgPopWindow extends BasePopupWindow {

    private YuanAutoMsgAdapter mAdapter;
    private OnItemClickListener mOnItemClickListener;

    public YuanAutoMsgPopWindow(Context context) {
        super(context);
        RecyclerView recyclerView = new RecyclerView(context);
        recyclerView.setLayoutManager(new LinearLayoutManager(context));
        mAdapter = new YuanAutoMsgAdapter(context);
        // The listener is read when a tap happens rather than captured here, so it can be set
        // after construction; onChoice runs before dismiss(), so the choice arrives before the
        // close callback.
        mAdapter.setOnItemClickListener(content -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.onChoice(content);
            }
            dismiss();
        });
        recyclerView.setAdapter(mAdapter);
        setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        setContentView(recyclerView);
        setOnDismissListener(() -> {
            if (mOnItemClickListener != null) {
                mOnItemClickListener.dismiss();
            }
        });
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void show(List<String> list, View anchor) {
        mAdapter.updateItems(list);
        showAsDropDown(anchor);
    }

    public interface OnItemClickListener {
        void onChoice(String text);

        void dismiss();
    }
}
