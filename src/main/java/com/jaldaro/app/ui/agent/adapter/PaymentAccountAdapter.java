/*
 * Renders payment account entries into item_payment_account rows: method, real name, account
 * number, phone, a masked ID card number, status and creation time. On each bind the payment
 * method chooses the account label and whether the bank section shows. The status string chooses
 * the status text, its color and whether the audit reason section shows. Every branch sets the
 * visibility of both optional sections, so a recycled row never keeps the layout of the item it
 * showed before. setDataList replaces the data as a whole.
 */
package com.jaldaro.app.ui.agent.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.PaymentAccountItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 收款方式列表适配器
 */
public class PaymentAccountAdapter extends RecyclerView.Adapter<PaymentAccountAdapter.ViewHolder> {
    
    /**
     * Starts empty; setDataList swaps in the caller's list by reference.
     */
    private List<PaymentAccountItem> mDataList = new ArrayList<>();
    /**
     * Used to inflate rows and to look up the status colors through Resources.getColor.
     */
    private Context mContext;
    
    public PaymentAccountAdapter(Context context) {
        this.mContext = context;
    }
    
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_payment_account, parent, false);
        return new ViewHolder(view);
    }
    
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        PaymentAccountItem item = mDataList.get(position);
        
        // 收款方式
        holder.tvPaymentMethod.setText(item.getPaymentMethodText());
        
        // 真实姓名
        holder.tvRealName.setText(item.getReal_name());
        
        // 账号信息
        if ("alipay".equals(item.getPayment_method())) {
            // Only the exact lowercase value "alipay" hides the bank section. Any other method,
            // including null, is treated as a bank card and shows the bank name.
            holder.tvAccountLabel.setText("支付宝账号:");
            holder.layoutBankInfo.setVisibility(View.GONE);
        } else {
            holder.tvAccountLabel.setText("银行卡号:");
            holder.tvBankName.setText(item.getBank_name());
            holder.layoutBankInfo.setVisibility(View.VISIBLE);
        }
        
        holder.tvAccountNumber.setText(item.getAccount_number());
        holder.tvPhone.setText(item.getPhone());
        
        // 身份证号（部分隐藏）
        String idCard = item.getId_card_number();
        // Only 18-character values are masked: characters 0 to 5 and 14 to 17 are kept and the
        // eight between them are replaced, so the length stays 18. Values of any other length, and
        // null, are shown unchanged.
        if (idCard != null && idCard.length() == 18) {
            String maskedIdCard = idCard.substring(0, 6) + "********" + idCard.substring(14);
            holder.tvIdCard.setText(maskedIdCard);
        } else {
            holder.tvIdCard.setText(idCard);
        }
        
        // 状态
        String status = item.getStatus();
        // Status is matched exactly against "pending", "approved" and "disabled"; anything else,
        // including null, falls through to the unknown label in gray.
        if ("pending".equals(status)) {
            holder.tvStatus.setText("待审核");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
            holder.layoutAuditReason.setVisibility(View.GONE);
        } else if ("approved".equals(status)) {
            holder.tvStatus.setText("已启用");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
            holder.layoutAuditReason.setVisibility(View.GONE);
        } else if ("disabled".equals(status)) {
            holder.tvStatus.setText("未启用");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
            
            // 显示拒绝原因
            String auditReason = item.getAudit_reason();
            // The audit reason section shows only for disabled accounts whose reason is non-empty;
            // every other case hides it.
            if (auditReason != null && !auditReason.isEmpty()) {
                holder.tvAuditReason.setText(auditReason);
                holder.layoutAuditReason.setVisibility(View.VISIBLE);
            } else {
                holder.layoutAuditReason.setVisibility(View.GONE);
            }
        } else {
            holder.tvStatus.setText("未知");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
            holder.layoutAuditReason.setVisibility(View.GONE);
        }
        
        // 申请时间
        holder.tvCreateTime.setText(item.getCreated_at());
    }
    
    @Override
    public int getItemCount() {
        return mDataList.size();
    }
    
    /**
     * 设置数据列表
     */
    public void setDataList(List<PaymentAccountItem> dataList) {
        // Null is ignored; any other list replaces the current one and triggers a full rebind.
        if (dataList != null) {
            this.mDataList = dataList;
            notifyDataSetChanged();
        }
    }
    
    /**
     * Looks up the row's views once per inflation so binding does not repeat findViewById.
     * layoutBankInfo and layoutAuditReason are the two sections shown or hidden for each item.
     */
    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvPaymentMethod;
        TextView tvRealName;
        TextView tvAccountLabel;
        TextView tvAccountNumber;
        TextView tvPhone;
        TextView tvIdCard;
        LinearLayout layoutBankInfo;
        TextView tvBankName;
        TextView tvStatus;
        LinearLayout layoutAuditReason;
        TextView tvAuditReason;
        TextView tvCreateTime;
        
        ViewHolder(View itemView) {
            super(itemView);
            tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            tvRealName = itemView.findViewById(R.id.tv_real_name);
            tvAccountLabel = itemView.findViewById(R.id.tv_account_label);
            tvAccountNumber = itemView.findViewById(R.id.tv_account_number);
            tvPhone = itemView.findViewById(R.id.tv_phone);
            tvIdCard = itemView.findViewById(R.id.tv_id_card);
            layoutBankInfo = itemView.findViewById(R.id.layout_bank_info);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvStatus = itemView.findViewById(R.id.tv_status);
            layoutAuditReason = itemView.findViewById(R.id.layout_audit_reason);
            tvAuditReason = itemView.findViewById(R.id.tv_audit_reason);
            tvCreateTime = itemView.findViewById(R.id.tv_create_time);
        }
    }
}
