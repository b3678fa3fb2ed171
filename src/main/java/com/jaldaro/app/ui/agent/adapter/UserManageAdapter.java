/*
 * Shows a list of user records as RecyclerView rows, one item_user_manage layout per
 * UserManageItem. onCreateViewHolder inflates a row, and ViewHolder looks up its child views once.
 * onBindViewHolder then fills those cached views from the item at the given position, turning the
 * online, account, real-name and contract status codes into Chinese labels with colors. The
 * adapter and its callers share the single mDataList: setDataList swaps it, addDataList appends a
 * page to it, and clearData empties it, each firing the matching change notification.
 */
package com.jaldaro.app.ui.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.UserManageItem;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户管理数据适配器
 */
public class UserManageAdapter extends RecyclerView.Adapter<UserManageAdapter.ViewHolder> {

    private Context mContext;
    /**
     * Starts empty so getItemCount returns 0 before any data arrives. After setDataList it is the
     * caller's own list object, which addDataList and clearData then modify in place, so that list
     * must be mutable.
     */
    private List<UserManageItem> mDataList = new ArrayList<>();

    public UserManageAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_manage, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Every status branch below sets both the text and the color, because a recycled holder
        // still carries the last row's values and anything left unset would show through.
        UserManageItem item = mDataList.get(position);

        // 昵称
        VipNickTextViewUtil.setTextData(holder.tvNickName, item.getNick_name(), item);

        // 用户ID
        VipNickTextViewUtil.setTextData(holder.tvUserId, "ID: " + item.getUser_profile_id(), item);

        // 在线状态 - 根据实际值显示
        if ("online".equals(item.getOnline_status())) {
            // Only the exact lowercase string "online" counts as online; any other value falls to
            // the grey offline label.
            holder.tvOnlineStatus.setText("在线");
            holder.tvOnlineStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else {
            // 包括 "offline", null, 空字符串
            holder.tvOnlineStatus.setText("离线");
            holder.tvOnlineStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        }

        // 用户状态 - 根据实际值显示
        String userStatus = item.getUser_status();
        // Maps normal, frozen and cancelled to 正常, 冻结 and 注销 in green, orange and red. Calling
        // equals on the literal means a null status raises no exception and lands in the grey 未知
        // branch.
        if ("normal".equals(userStatus)) {
            holder.tvUserStatus.setText("正常");
            holder.tvUserStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else if ("frozen".equals(userStatus)) {
            holder.tvUserStatus.setText("冻结");
            holder.tvUserStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
        } else if ("cancelled".equals(userStatus)) {
            holder.tvUserStatus.setText("注销");
            holder.tvUserStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_dark));
        } else {
            // 未知状态
            holder.tvUserStatus.setText("未知");
            holder.tvUserStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        }

        // 实名状态 - boolean值
        if (item.isReal_name_verified()) {
            holder.tvRealName.setText("已认证");
            holder.tvRealName.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else {
            holder.tvRealName.setText("未认证");
            holder.tvRealName.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        }

        // 签约状态 - 根据实际值显示
        String contractStatus = item.getContract_status();
        // Only signed uses the app's colorMain; cancelled is red, and any other value, null
        // included, shows grey 未知.
        if ("signed".equals(contractStatus)) {
            holder.tvContractStatus.setText("签约中");
            holder.tvContractStatus.setTextColor(mContext.getResources().getColor(R.color.colorMain));
        } else if ("cancelled".equals(contractStatus)) {
            holder.tvContractStatus.setText("已解约");
            holder.tvContractStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_dark));
        } else {
            // 未知状态
            holder.tvContractStatus.setText("未知");
            holder.tvContractStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        }

        // 魅力值
        holder.tvCharmValue.setText(String.valueOf(item.getCharm_value()));

        // 签约时间
        holder.tvBindedAt.setText(item.getBinded_at() != null ? item.getBinded_at() : "-");

        // 解约时间
        holder.tvUnbindedAt.setText(item.getUnbinded_at() != null && !item.getUnbinded_at().isEmpty() ? item.getUnbinded_at() : "-");

        // 头像
        ImageLoadeUtils.loadOvalImage(mContext, item.getAvatar(), holder.ivAvatar);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    /**
     * A null argument is ignored and the existing rows stay. Any non-null list, even an empty one,
     * replaces the data and redraws every row.
     */
    public void setDataList(List<UserManageItem> dataList) {
        if (dataList != null) {
            this.mDataList = dataList;
            notifyDataSetChanged();
        }
    }

    /**
     * Inserts at the old end so only the new rows are bound: with 10 rows shown and 5 appended,
     * startPosition is 10 and positions 10 through 14 are announced. Null or empty input sends no
     * notification.
     */
    public void addDataList(List<UserManageItem> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            int startPosition = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPosition, dataList.size());
        }
    }

    /**
     * Empties the shared list in place rather than replacing it, so a list passed to setDataList
     * is cleared for its caller too.
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * Holds each row's views, found once when the row is inflated so that binding does not search
     * the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivAvatar;
        TextView tvNickName;
        TextView tvUserId;
        TextView tvOnlineStatus;
        TextView tvUserStatus;
        TextView tvRealName;
        TextView tvContractStatus;
        TextView tvCharmValue;
        TextView tvBindedAt;
        TextView tvUnbindedAt;

        public ViewHolder(View itemView) {
            super(itemView);
            ivAvatar = itemView.findViewById(R.id.iv_avatar);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            tvOnlineStatus = itemView.findViewById(R.id.tv_online_status);
            tvUserStatus = itemView.findViewById(R.id.tv_user_status);
            tvRealName = itemView.findViewById(R.id.tv_real_name);
            tvContractStatus = itemView.findViewById(R.id.tv_contract_status);
            tvCharmValue = itemView.findViewById(R.id.tv_charm_value);
            tvBindedAt = itemView.findViewById(R.id.tv_binded_at);
            tvUnbindedAt = itemView.findViewById(R.id.tv_unbinded_at);
        }
    }
}
