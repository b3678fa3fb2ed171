/*
 * Shows selectable evaluation tags: each row mirrors its tag's choice flag through the view's
 * selected state, and tapping a row flips that flag on the data object itself and redraws only
 * that row, so several tags can be chosen at once and callers read the choices back from the list.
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
import com.jaldaro.app.bean.evaluate.EvaluateBean;

public class EvaluateTagAdapter extends BaseRecyclerMoreAdapter<EvaluateBean.CommentTagDTO> {
    private Context mContext;


    public EvaluateTagAdapter(Context context) {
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
        EvaluateBean.CommentTagDTO dto = mDatas.get(position);

        FlexViewHolder viewHolder = (FlexViewHolder) holder;
        // The selected state comes from the data, so a recycled holder shows the right state for
        // the tag it now holds.
        viewHolder.tvFlex.setSelected(dto.isChoice());
        viewHolder.tvFlex.setText(dto.getText()+"" );

        // The listener is set again on every bind; it changes the bound tag and refreshes the row
        // at the bind-time position, which runs this bind again with the new flag.
        viewHolder.itemView.setOnClickListener(v -> {
            dto.setChoice(!dto.isChoice());
            notifyItemChanged(position,"");
        });
    }

    private void setChoice(int index) {
        if(mDatas!=null&&index<mDatas.size()){
            for (int i = 0; i < mDatas.size(); i++) {
                EvaluateBean.CommentTagDTO dto =mDatas.get(i);
                if(index==i){
                    // 设置为选中
                    dto.setChoice(true);
                }else{
                    // 设置为未选中
                    dto.setChoice(false);
                }
            }
        }
    }

    public static class FlexViewHolder extends RecyclerView.ViewHolder {

        private TextView tvFlex;

        public FlexViewHolder(View itemView) {
            super(itemView);
            tvFlex = itemView.findViewById(R.id.tv_tag);
        }
    }

}
