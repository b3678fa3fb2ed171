/*
 * Renders per-user income rows from IncomeListItem objects into item_agent_income layouts:
 * nickname, ID, date, six turnover amounts, the total share income and the bind time. Callers use
 * setDataList for a fresh list, addDataList to append further pages and clearData to empty it;
 * each call notifies the RecyclerView so rows are rebound. Money values go through one shared
 * two-decimal DecimalFormat and get the ¥ prefix.
 */
package com.jaldaro.app.ui.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.IncomeListItem;
import com.jaldaro.app.utils.VipNickTextViewUtil;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 房主收益列表适配器
 */
public class IncomeListAdapter extends RecyclerView.Adapter<IncomeListAdapter.ViewHolder> {
    
    /**
     * Starts empty, so getItemCount is 0 before data arrives. setDataList swaps in the caller's
     * own list, which addDataList and clearData then change in place.
     */
    private List<IncomeListItem> mDataList = new ArrayList<>();
    /**
     * Pattern "0.00" always prints two decimals and at least one integer digit, without grouping:
     * 1234.5 becomes "1234.50" and 0.456 becomes "0.46".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    private Context mContext;
    
    public IncomeListAdapter(Context context) {
        this.mContext = context;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates with the constructor's Context; attachToRoot is false because the RecyclerView
        // attaches the row itself.
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_agent_income, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        IncomeListItem item = mDataList.get(position);
        
        // 基本信息
        VipNickTextViewUtil.setTextData(holder.tvNickName, item.getNick_name(), item);
        // The ID text gets an "ID: " prefix, so 1001 shows as "ID: 1001". Both the nickname and ID
        // calls hand the whole item to the helper along with the text.
        VipNickTextViewUtil.setTextData(holder.tvUserId, "ID: " + item.getUser_profile_id(), item);
        holder.tvDate.setText(item.getDt());
        
        // 营收数据
        holder.tvTotalTurnover.setText("\u00A5" + decimalFormat.format(item.getTotal_turnover()));
        holder.tvVoiceTurnover.setText("\u00A5" + decimalFormat.format(item.getVoice_turnover()));
        holder.tvVideoTurnover.setText("\u00A5" + decimalFormat.format(item.getVideo_turnover()));
        holder.tvGiftTurnover.setText("\u00A5" + decimalFormat.format(item.getGift_turnover()));
        holder.tvMsgTurnover.setText("\u00A5" + decimalFormat.format(item.getMsg_turnover()));
        holder.tvFreeTurnover.setText("\u00A5" + decimalFormat.format(item.getFree_turnover()));
        
        // 分成收益
        holder.tvTotalIncome.setText("\u00A5" + decimalFormat.format(item.getTotal_share_income()));
        
        // 绑定时间
        holder.tvBindedAt.setText(item.getBinded_at() != null ? item.getBinded_at() : "-");
    }
    
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    
    /**
     * 设置数据
     */
    public void setDataList(List<IncomeListItem> dataList) {
        // A null list is ignored and the current rows stay; an empty list clears the display.
        if (dataList != null) {
            this.mDataList = dataList;
            notifyDataSetChanged();
        }
    }
    
    /**
     * 添加数据
     */
    public void addDataList(List<IncomeListItem> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            // The inserted range starts at the old size. With 20 rows plus 10 new ones this calls
            // notifyItemRangeInserted(20, 10), so only the new rows are bound instead of the whole
            // list.
            int startPosition = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPosition, dataList.size());
        }
    }
    
    /**
     * 清空数据
     */
    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }
    
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvNickName;
        TextView tvUserId;
        TextView tvDate;
        TextView tvTotalTurnover;
        TextView tvVoiceTurnover;
        TextView tvVideoTurnover;
        TextView tvGiftTurnover;
        TextView tvMsgTurnover;
        TextView tvFreeTurnover;
        TextView tvTotalIncome;
        TextView tvBindedAt;
        
        public ViewHolder(View itemView) {
            super(itemView);
            tvNickName = itemView.findViewById(R.id.tv_nick_name);
            tvUserId = itemView.findViewById(R.id.tv_user_id);
            tvDate = itemView.findViewById(R.id.tv_date);
            tvTotalTurnover = itemView.findViewById(R.id.tv_total_turnover);
            tvVoiceTurnover = itemView.findViewById(R.id.tv_voice_turnover);
            tvVideoTurnover = itemView.findViewById(R.id.tv_video_turnover);
            tvGiftTurnover = itemView.findViewById(R.id.tv_gift_turnover);
            tvMsgTurnover = itemView.findViewById(R.id.tv_msg_turnover);
            tvFreeTurnover = itemView.findViewById(R.id.tv_free_turnover);
            tvTotalIncome = itemView.findViewById(R.id.tv_total_income);
            tvBindedAt = itemView.findViewById(R.id.tv_binded_at);
        }
    }
}
