/*
 * Renders daily settlement rows from SettlementDailyItem objects into item_settlement_daily
 * layouts: the date, a colored withdraw status badge, five turnover amounts, the rebate, two host
 * counts and the CTUI totals. setData replaces the whole list and rebinds every row. Amounts go
 * through a shared two-decimal DecimalFormat with no currency sign. Colors are read from the row's
 * own Context, because the adapter stores none.
 */
package com.jaldaro.app.ui.agent.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.SettlementDailyItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 代理日结明细适配器
 */
public class SettlementDailyAdapter extends RecyclerView.Adapter<SettlementDailyAdapter.ViewHolder> {
    
    /**
     * Starts empty, so the list shows zero rows until setData is called.
     */
    private List<SettlementDailyItem> dataList = new ArrayList<>();
    /**
     * Shared by all eight amount columns, so 12.3 shows as "12.30". The two host counts skip it
     * and get a 人 suffix instead, so 3 shows as "3人".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    
    /**
     * 设置数据
     */
    public void setData(List<SettlementDailyItem> data) {
        // Takes the caller's list by reference and redraws every row. There is no append method,
        // so each load supplies the full list.
        this.dataList = data;
        notifyDataSetChanged();
    }
    
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates from the parent's Context, so the adapter needs no stored Context.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_settlement_daily, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SettlementDailyItem item = dataList.get(position);
        
        // 日期
        holder.tvDate.setText(item.getDt());
        
        // 提现状态
        String withdrawStatus = item.getWithdraw_status() != null ? item.getWithdraw_status() : "未提现";
        // A null status is shown as the not-withdrawn label. Because that matches none of the
        // three named statuses, the badge then takes the gray default style below.
        holder.tvWithdrawStatus.setText(withdrawStatus);
        
        // 根据状态设置颜色
        if ("已提现".equals(withdrawStatus)) {
            // Withdrawn gets a green badge. This branch and each of the others set both the
            // background and white text, so a recycled badge never keeps the previous row's color.
            holder.tvWithdrawStatus.setBackgroundColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.holo_green_dark));
            holder.tvWithdrawStatus.setTextColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.white));
        } else if ("申请中".equals(withdrawStatus)) {
            // Applying gets orange.
            holder.tvWithdrawStatus.setBackgroundColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.holo_orange_dark));
            holder.tvWithdrawStatus.setTextColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.white));
        } else if ("失败".equals(withdrawStatus)) {
            // Failed gets red.
            holder.tvWithdrawStatus.setBackgroundColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.holo_red_dark));
            holder.tvWithdrawStatus.setTextColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.white));
        } else {
            // Any other text, including the null default, gets a gray badge.
            holder.tvWithdrawStatus.setBackgroundColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.darker_gray));
            holder.tvWithdrawStatus.setTextColor(
                holder.itemView.getContext().getResources().getColor(android.R.color.white));
        }
        
        // 语音营收
        holder.tvVoice.setText(decimalFormat.format(item.getVoice_turnover()));
        
        // 视频营收
        holder.tvVideo.setText(decimalFormat.format(item.getVideo_turnover()));
        
        // 礼物营收
        holder.tvGift.setText(decimalFormat.format(item.getGift_turnover()));
        
        // 免费消息营收
        holder.tvFree.setText(decimalFormat.format(item.getFree_turnover()));
        
        // 搭讪消息营收
        holder.tvMsg.setText(decimalFormat.format(item.getMsg_turnover()));
        
        // 返点金额
        holder.tvInviteRebate.setText(decimalFormat.format(item.getInvite_recharge_rebate()));
        
        // 动销房主数
        holder.tvActiveHost.setText(item.getActive_host_count() + "人");
        
        // 收益房主数
        holder.tvIncomeHost.setText(item.getIncome_host_count() + "人");
        
        // CTUI总营收
        holder.tvCtuiTurnover.setText(decimalFormat.format(item.getCtui_total_turnover()));
        
        // CTUI总分成
        holder.tvCtuiShare.setText(decimalFormat.format(item.getCtui_total_share()));
    }
    
    @Override
    public int getItemCount() {
        return dataList.size();
    }
    
    /**
     * Holds the twelve row views, looked up once per inflated row and reused on every bind.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvDate;            // 日期
        TextView tvWithdrawStatus;  // 提现状态
        TextView tvVoice;           // 语音营收
        TextView tvVideo;           // 视频营收
        TextView tvGift;            // 礼物营收
        TextView tvFree;            // 免费消息营收
        TextView tvMsg;             // 搭讪消息营收
        TextView tvInviteRebate;    // 返点金额
        TextView tvActiveHost;      // 动销房主数
        TextView tvIncomeHost;      // 收益房主数
        TextView tvCtuiTurnover;    // CTUI总营收
        TextView tvCtuiShare;       // CTUI总分成
        
        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvWithdrawStatus = itemView.findViewById(R.id.tv_withdraw_status);
            tvVoice = itemView.findViewById(R.id.tv_voice);
            tvVideo = itemView.findViewById(R.id.tv_video);
            tvGift = itemView.findViewById(R.id.tv_gift);
            tvFree = itemView.findViewById(R.id.tv_free);
            tvMsg = itemView.findViewById(R.id.tv_msg);
            tvInviteRebate = itemView.findViewById(R.id.tv_invite_rebate);
            tvActiveHost = itemView.findViewById(R.id.tv_active_host);
            tvIncomeHost = itemView.findViewById(R.id.tv_income_host);
            tvCtuiTurnover = itemView.findViewById(R.id.tv_ctui_turnover);
            tvCtuiShare = itemView.findViewById(R.id.tv_ctui_share);
        }
    }
}
