/*
 * Shows a room's system tips as a vertical list of HTML-formatted lines, newest first. Every add
 * inserts at adapter position 0 and scrolls there, and the layout is reversed, so new tips appear
 * at the bottom edge. Tips carry an integer type so a caller can later remove the newest tip of
 * one kind.
 */
package com.jaldaro.app.widget;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.adapter.common.CommonAdapter;
import com.jaldaro.app.adapter.common.CommonViewHolder;

/**
 * 房间内的系统提示信息列表
 */
public class SystemMessageRecycler extends RecyclerView {
    private CommonAdapter<ItemTips> mAdapter;

    public SystemMessageRecycler(Context context) {
        this(context, null);
    }

    public SystemMessageRecycler(Context context, AttributeSet attrs) {
        this(context, attrs,-1);
    }

    public SystemMessageRecycler(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mAdapter = new CommonAdapter<ItemTips>(R.layout.item_room_system_tips) {
            @Override
            protected void convert(CommonViewHolder helper, ItemTips item) {
                // The tip string is parsed as HTML, so markup in it is rendered as styled text.
                helper.setText(R.id.item_tv,Html.fromHtml(item.tips));
            }
        };
        // With reverseLayout true, position 0 sits at the bottom, which is where inserts at 0
        // appear.
        setLayoutManager(new LinearLayoutManager(getContext(),RecyclerView.VERTICAL,true));
        setAdapter(mAdapter);
    }
    public void addItem(String tips){
        // Untyped tips get type 0, so removeItem(0) also matches them.
        addItem(0,tips);
    }
    public void addItem(int type,String tips){
        mAdapter.addData(0,new ItemTips(type, tips));
        scrollToPosition(0);
    }

    /**
     * Removes only the first match, the newest one: for types [2,0,2], removeItem(2) removes index
     * 0. If no tip has that type, nothing changes.
     */
    public void removeItem(int type) {
        int count = mAdapter.getItemCount();
        for (int i = 0; i < count; i++) {
            if (mAdapter.getItem(i).type==type){
                mAdapter.remove(i);
                break;
            }
        }
    }
    public void removeAt(int location){
        mAdapter.remove(location);
    }

    class ItemTips{
        public int type;
        public String tips;

        public ItemTips(int type, String tips) {
            this.type = type;
            this.tips = tips;
        }

        /**
         * This constructor leaves type at its default of 0.
         */
        public ItemTips(String tips) {
            this.tips = tips;
        }
    }
}
