/*
 * Feeds a looping ticker of tip strings by reporting a huge item count and wrapping every position
 * onto the list, so scrolling never reaches an end. setList only swaps the reference, so the
 * adapter must be notified afterwards for the rows to change.
 */
package com.jaldaro.app.ui.voice.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;

import java.util.List;

/**
 * Tip strings of the call screens' top ticker; the rows repeat the tips without end.
 */
public class NotePollAdapter extends RecyclerView.Adapter<NotePollAdapter.NoteViewHolder> {

    private List<String> mList;
    private Context mContext;

    public NotePollAdapter(List<String> list, Context context) {
        mList = list;
        mContext = context;
    }

    public void setList(List<String> list) {
        mList = list;
    }

    @NonNull
    @Override
    public NoteViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_call_note_poll, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteViewHolder holder, int position) {
        // Guards against a list that was emptied or nulled after the count was read.
        if (mList == null || mList.size() == 0) return;
        // The position wraps with modulo: with 3 tips, position 7 shows tip 1.
        holder.mTvNote.setText(mList.get(position % mList.size()));
    }

    @Override
    public int getItemCount() {
        // Integer.MAX_VALUE rows make the list practically endless; a null or empty list gives 0
        // rows, so nothing is bound.
        return mList == null || mList.size() == 0 ? 0 : Integer.MAX_VALUE;
    }

    static class NoteViewHolder extends RecyclerView.ViewHolder {
        TextView mTvNote;

        NoteViewHolder(@NonNull View itemView) {
            super(itemView);
            mTvNote = itemView.findViewById(R.id.tv_note);
        }
    }
}
