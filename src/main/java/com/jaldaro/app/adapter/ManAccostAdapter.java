/*
 * Shows a selectable list of RecListBean.ListBean entries, each row with an avatar, a nickname and
 * a check mark. onCreateViewHolder inflates one row layout, and the ViewHolder binds its views
 * through ButterKnife. onBindViewHolder copies the bean's select flag onto the check icon and the
 * avatar border. Tapping a row flips that flag and asks for the row to be rebound, so selection
 * lives in the data list rather than in the views.
 */
package com.jaldaro.app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.widget.RoundImageView;

/**
 * 男生的打招呼列表
 */
public class ManAccostAdapter extends BaseRecyclerMoreAdapter<RecListBean.ListBean> {

    public ManAccostAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_man_accost_list, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder itemHolder = (ViewHolder) holder;
        RecListBean.ListBean bean = mDatas.get(position);
        VipNickTextViewUtil.setTextData(itemHolder.mTvName, bean.getNick_name(), bean);
        ImageLoadeUtils.loadImage(bean.getAvatar(), itemHolder.mIvHead);
        itemHolder.mIvCheck.setSelected(bean.isSelect());
        // The border colour follows the same flag as the check icon: a selected bean gives #FB80DD
        // and an unselected one gives #FFFFFF.
        itemHolder.mIvHead.setBorderColor(Color.parseColor(bean.isSelect() ? "#FB80DD" : "#FFFFFF"));
        holder.itemView.setOnClickListener(v -> {
            // When ClickUtils.isFastClick returns false the tap is dropped, so the flag only
            // toggles when that check passes.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            bean.setSelect(!bean.isSelect());
            // The position captured at bind time is reused here. The payload marks this as a
            // partial change, but only the two-argument onBindViewHolder is overridden, so the
            // whole row is redrawn from the bean.
            notifyItemChanged(position, "");
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        RoundImageView mIvHead;
        @BindView(R.id.iv_check)
        ImageView mIvCheck;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.cl_main)
        ConstraintLayout clMain;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

    }
}
