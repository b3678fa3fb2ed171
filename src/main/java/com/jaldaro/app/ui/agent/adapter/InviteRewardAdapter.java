/*
 * Renders invite-reward detail rows from InviteRewardItem objects into item_invite_reward layouts:
 * date, nickname, user ID, recharge coins and recharge amount. Data comes in through setDataList,
 * addDataList and clearData, each of which notifies the RecyclerView. onBindViewHolder then reads
 * the current list by position.
 */
package com.jaldaro.app.ui.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.InviteRewardItem;
import com.jaldaro.app.utils.VipNickTextViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 邀请奖励明细适配器
 */
public class InviteRewardAdapter extends RecyclerView.Adapter<InviteRewardAdapter.ViewHolder> {
    
    private List<InviteRewardItem> mDataList = new ArrayList<>();
    /**
     * Shared by both numeric columns. Coins print as plain two-decimal numbers, so 50 shows as
     * "50.00", while the amount also gets the ¥ prefix.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private Context mContext;
    
    public InviteRewardAdapter(Context context) {
        this.mContext = context;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_invite_reward, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        InviteRewardItem item = mDataList.get(position);
        
        holder.tvDate.setText(item.getDt());
        VipNickTextViewUtil.setTextData(holder.tvNickName, item.getNick_name(), item);
        // Unlike the income list, the user ID is shown without an "ID: " prefix.
        VipNickTextViewUtil.setTextData(holder.tvUserId, item.getUser_profile_id(), item);
        holder.tvInviteCoins.setText(decimalFormat.format(item.getInvite_recharge_coins()));
        holder.tvInviteAmount.setText("\u00A5" + decimalFormat.format(item.getInvite_recharge_amount()));
    }
    
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    
    /**
     * 设置数据
     */
    public void setDataList(List<InviteRewardItem> dataList) {
        // Stores the caller's list itself; null is ignored and the current rows stay.
        if (dataList != null) {
            this.mDataList = dataList;
            notifyDataSetChanged();
        }
    }
    
    /**
     * 添加数据
     */
    public void addDataList(List<InviteRewardItem> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            // A later page is appended after the current last row and announced as a ranged insert
            // that starts at the old size.
            int startPosition = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPosition, dataList.size());
        }
    }
    
    /**
     * 清空数据
     */
    public void clearData() {
        // Empties the list in place, which also empties a list handed in earlier through
        // setDataList.
        mDataList.clear();
        notifyDataSetChanged();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;
        TextView tvNickName;
        TextView tvUserId;
        TextView tvInviteCoins;
        TextView tvInviteAmount;
        
        public ViewHolder(View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            tvInviteCoins = itemView.findViewById(R.id.tv_invite_coins);
            tvInviteAmount = itemView.findViewById(R.id.tv_invite_amount);
        }
    }
}
