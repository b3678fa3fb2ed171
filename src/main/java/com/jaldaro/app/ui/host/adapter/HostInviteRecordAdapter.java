/*
 * Shows a scrollable list of invitation requests, one row per HostInviteApplyItem, with avatar,
 * nickname, ID, request time and a colored status badge. Callers replace the whole list with
 * setData or append a page with addData. Both notify the RecyclerView so it rebinds.
 * onBindViewHolder then reads the shared dataList by position to fill the views cached in each
 * ViewHolder.
 */
package com.jaldaro.app.ui.host.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.host.HostInviteApplyItem;
import com.jaldaro.app.utils.VipNickTextViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 邀请记录列表Adapter
 */
public class HostInviteRecordAdapter extends RecyclerView.Adapter<HostInviteRecordAdapter.ViewHolder> {

    private Context context;
    /**
     * Starts empty so getItemCount returns 0 before any setData call, and it is never null because
     * setData swaps a null argument for a new list.
     */
    private List<HostInviteApplyItem> dataList = new ArrayList<>();

    public HostInviteRecordAdapter(Context context) {
        this.context = context;
    }

    /**
     * Keeps the caller's list object itself rather than copying it, so later addData calls append
     * into that same list; a full refresh redraws every row.
     */
    public void setData(List<HostInviteApplyItem> data) {
        if (data != null) {
            this.dataList = data;
        } else {
            this.dataList = new ArrayList<>();
        }
        notifyDataSetChanged();
    }

    /**
     * Appends after the current last row and notifies only the inserted range; for example, with
     * 10 rows held and 5 added, positions 10 to 14 are announced. Null or empty input returns
     * early so no empty notification is sent.
     */
    public void addData(List<HostInviteApplyItem> data) {
        if (data == null || data.isEmpty()) {
            return;
        }
        int startPos = this.dataList.size();
        this.dataList.addAll(data);
        notifyItemRangeInserted(startPos, data.size());
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_host_invite_record, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Rows are recycled, so every branch below sets the status background, the text color and the
     * reject-reason visibility explicitly; otherwise a row that last showed a rejected item could
     * keep its reason text.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        HostInviteApplyItem item = dataList.get(position);

        // 加载头像
        Glide.with(context)
                .load(item.getInvitedAvatar())
                .placeholder(R.mipmap.ic_launcher)
                .error(R.mipmap.ic_launcher)
                .into(holder.ivAvatar);

        // An empty nickname, including the empty string the parser produces for a missing field,
        // falls back to a generic user label; the whole item is passed along with the text.
        VipNickTextViewUtil.setTextData(holder.tvNickName, TextUtils.isEmpty(item.getInvitedNickName()) ?
                "用户" : item.getInvitedNickName(), item);
        VipNickTextViewUtil.setTextData(holder.tvUserId, "ID: " + item.getInvitedProfileId(), item);

        // 申请时间
        holder.tvCreatedAt.setText("申请时间: " + item.getCreatedAt());

        // 状态显示
        int status = item.getStatus();
        // The label comes from the server's status text, while the background and color are chosen
        // locally from the numeric status.
        holder.tvStatus.setText(item.getStatusText());

        // 根据状态设置样式和拒绝原因显示
        switch (status) {
            case 0: // 待审核
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_pending);
                holder.tvStatus.setTextColor(Color.parseColor("#FF9800"));
                holder.tvRejectReason.setVisibility(View.GONE);
                break;
            case 1: // 已通过
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_approved);
                holder.tvStatus.setTextColor(Color.parseColor("#4CAF50"));
                holder.tvRejectReason.setVisibility(View.GONE);
                break;
            // Only rejected rows can show the reason line, and only when the reason is non-empty.
            case 2: // 已拒绝
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_rejected);
                holder.tvStatus.setTextColor(Color.parseColor("#F44336"));
                // 显示拒绝原因
                if (!TextUtils.isEmpty(item.getRejectReason())) {
                    holder.tvRejectReason.setVisibility(View.VISIBLE);
                    holder.tvRejectReason.setText("原因: " + item.getRejectReason());
                } else {
                    holder.tvRejectReason.setVisibility(View.GONE);
                }
                break;
            // Unknown status codes reuse the pending background with a neutral gray text color.
            default:
                holder.tvStatus.setBackgroundResource(R.drawable.bg_status_pending);
                holder.tvStatus.setTextColor(Color.parseColor("#999999"));
                holder.tvRejectReason.setVisibility(View.GONE);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * Looks up each child view once when the row is created, so binding does not search the layout
     * again.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickName;
        TextView tvUserId;
        TextView tvCreatedAt;
        TextView tvStatus;
        TextView tvRejectReason;

        ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            tvCreatedAt = itemView.findViewById(R.id.tv_created_at);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvRejectReason = itemView.findViewById(R.id.tv_reject_reason);
        }
    }
}
