/*
 * Shows AuthorDetailBean items from the base adapter's mDatas as RecyclerView rows, each with a
 * value and a caption, inflated with the base adapter's mContext. Every row uses the same layout
 * and holder, so onBindViewHolder casts without checking viewType.
 */
package com.jaldaro.app.ui.account.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.account.AuthorDetailBean;

public class MyAccountAuthorDetailAdapter extends BaseRecyclerMoreAdapter<AuthorDetailBean> {

    public MyAccountAuthorDetailAdapter(Context context){
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_account_day_detail, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DayViewHolder dayHolder = (DayViewHolder) holder;
        AuthorDetailBean bean = mDatas.get(position);
        dayHolder.tvTotal.setText(bean.getValue());
        // A caption with a unit reads "type(unit)": type "Calls" and unit "min" show "Calls(min)".
        // A null or empty unit leaves the type alone.
        if(!TextUtils.isEmpty(bean.getUnit())){
            dayHolder.tvTitle.setText(bean.getType() +"("+ bean.getUnit()+")");
        }else{
            dayHolder.tvTitle.setText(bean.getType());
        }
    }

    public static class DayViewHolder extends RecyclerView.ViewHolder{
        /**
         * Looked up once per inflated row and reused each time RecyclerView rebinds that holder to
         * another position.
         */
        private TextView tvTitle, tvTotal;
        public DayViewHolder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.tv_total_title);
            tvTotal  = itemView.findViewById(R.id.tv_total);
        }
    }
}
