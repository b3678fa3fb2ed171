/*
 * Owns the item list that subclasses read when binding rows and tells RecyclerView about each
 * change. A bulk replace gets a full refresh, appends and prepends get range inserts, and removals
 * get per-item notices. getDatas returns the live list, so editing it directly skips those
 * notices.
 */
package com.jaldaro.app.base.adapter;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * RecyclerView adapter over a list of items; subclasses create and bind the rows.
 */
public abstract class BaseRecyclerMoreAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    /**
     * Never reassigned; updateItems copies into it instead of swapping it.
     */
    protected List<T> mDatas = new ArrayList<>();

    public BaseRecyclerMoreAdapter(Context context) {
        this.mContext = context;
    }

    /**
     * Replaces the items. Passing getDatas() back keeps the items and only refreshes.
     */
    public void updateItems(List<T> items) {
        // Clearing first would also empty the argument when it is this same list, so
        // updateItems(getDatas()) would end with zero items.
        if (items != mDatas) {
            mDatas.clear();
            if (items != null) {
                mDatas.addAll(items);
            }
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // The range starts at the old size: 3 items plus 2 new ones notifies positions 3 and 4.
        int start = mDatas.size();
        mDatas.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void addTopItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        mDatas.addAll(0, items);
        notifyItemRangeInserted(0, items.size());
    }

    public void addEndItem(T item) {
        mDatas.add(item);
        notifyItemInserted(mDatas.size() - 1);
    }

    public void removeItem(int position) {
        // Positions outside 0..size-1 are ignored rather than thrown.
        if (position >= 0 && position < mDatas.size()) {
            mDatas.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void removeItem(T item) {
        // Matches by equals, and only the first match is removed.
        int index = mDatas.indexOf(item);
        if (index >= 0) {
            mDatas.remove(index);
            notifyItemRemoved(index);
        }
    }

    public List<T> getDatas() {
        return mDatas;
    }

    public int getDataSize() {
        return mDatas.size();
    }

    @Override
    public int getItemCount() {
        return mDatas.size();
    }
}
