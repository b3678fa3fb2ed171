/*
 * Shows a read-only list of evaluation tags taken from a call's comment details, inflating each
 * row from the shared tag layout and putting every tag in the selected state so all of them share
 * one look.
 */
package com.jaldaro.app.ui.evaluate.activity.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.message.CallDetailBean;

public class EvaluateHistoryTagAdapter extends BaseRecyclerMoreAdapter<CallDetailBean.CommentDetailBean.CommentTagDTO> {
    private Context mContext;
    

    public EvaluateHistoryTagAdapter(Context context) {
        super(context);
        mContext = context;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new FlexViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_evaluate_tags
                , parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
         CallDetailBean.CommentDetailBean.CommentTagDTO dto = mDatas.get(position);

        FlexViewHolder viewHolder = (FlexViewHolder) holder;
        // Every row is forced into the selected state regardless of its data, and no click
        // listener is set, so the list cannot be changed by tapping.
        viewHolder.tvFlex.setSelected(true);
        // Appending an empty string turns the value into a String, so a null text shows as "null".
        viewHolder.tvFlex.setText(dto.getText()+"" );


    }

    public static class FlexViewHolder extends RecyclerView.ViewHolder {

        private TextView tvFlex;

        public FlexViewHolder(View itemView) {
            super(itemView);
            tvFlex = itemView.findViewById(R.id.tv_tag);
        }
    }

}
