/*
 * Shows withdrawal records as RecyclerView rows built from item_withdraw_record, one per
 * WithdrawRecordItem. onBindViewHolder formats the three amounts with one shared two-decimal
 * pattern and turns the status and payment-method codes into Chinese labels. It also masks the
 * ID-card and account numbers, and shows the processing time and reject reason only when they
 * apply. setDataList swaps in the caller's list, addDataList appends a page and announces just the
 * new range, and clearData empties the list in place.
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
import com.jaldaro.app.bean.agent.WithdrawRecordItem;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * 提现记录数据适配器
 */
public class WithdrawRecordAdapter extends RecyclerView.Adapter<WithdrawRecordAdapter.ViewHolder> {

    private Context mContext;
    private List<WithdrawRecordItem> mDataList = new ArrayList<>();
    /**
     * Pattern 0.00 always writes two decimals, so 5 becomes 5.00 and 0.5 becomes 0.50. One
     * instance is reused for every bound row.
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");

    public WithdrawRecordAdapter(Context context) {
        this.mContext = context;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_withdraw_record, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Rows are recycled, so each field below is reset on every bind. Views that switch between
        // VISIBLE and GONE are set in both branches so a previous row's state cannot remain.
        WithdrawRecordItem item = mDataList.get(position);

        // 申请金额
        holder.tvWithdrawAmount.setText("¥" + decimalFormat.format(item.getWithdraw_amount()));

        // 服务费
        holder.tvServiceFee.setText("¥" + decimalFormat.format(item.getService_fee()));

        // 实际到账
        holder.tvActualAmount.setText("¥" + decimalFormat.format(item.getActual_amount()));

        // 提现状态 - 根据实际值显示
        String status = item.getStatus();
        // Maps pending, approved, rejected and completed to 待审核, 已通过, 已拒绝 and 已打款 in orange, blue,
        // red and green. Any other value, including null, shows grey 未知.
        if ("pending".equals(status)) {
            holder.tvStatus.setText("待审核");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_orange_dark));
        } else if ("approved".equals(status)) {
            holder.tvStatus.setText("已通过");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_blue_dark));
        } else if ("rejected".equals(status)) {
            holder.tvStatus.setText("已拒绝");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_red_dark));
        } else if ("completed".equals(status)) {
            holder.tvStatus.setText("已打款");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.holo_green_dark));
        } else {
            // 未知状态
            holder.tvStatus.setText("未知");
            holder.tvStatus.setTextColor(mContext.getResources().getColor(android.R.color.darker_gray));
        }

        // 打款方式 - 根据实际值显示
        String paymentMethod = item.getPayment_method();
        // The payment method picks the label for the account line and decides whether the bank
        // block appears. Only bank shows it and fills the bank name, using - when the name is
        // null. Alipay and unknown methods hide the block, so tvBankName's old text stays unseen.
        if ("alipay".equals(paymentMethod)) {
            holder.tvPaymentMethod.setText("支付宝");
            holder.tvAccountLabel.setText("支付宝账号:");
            holder.layoutBankInfo.setVisibility(View.GONE);
        } else if ("bank".equals(paymentMethod)) {
            holder.tvPaymentMethod.setText("银行卡");
            holder.tvAccountLabel.setText("银行卡号:");
            holder.layoutBankInfo.setVisibility(View.VISIBLE);
            holder.tvBankName.setText(item.getBank_name() != null ? item.getBank_name() : "-");
        } else {
            // 未知支付方式
            holder.tvPaymentMethod.setText("未知");
            holder.tvAccountLabel.setText("账号:");
            holder.layoutBankInfo.setVisibility(View.GONE);
        }

        // 真实姓名
        holder.tvRealName.setText(item.getReal_name());

        // 身份证号（脱敏显示）
        holder.tvIdCard.setText(maskIdCard(item.getId_card_number()));

        // 账号（脱敏显示）
        holder.tvAccountNumber.setText(maskAccount(item.getAccount_number()));

        // 申请时间
        holder.tvApplyTime.setText(item.getApply_time());

        // 处理时间（仅在有值时显示）
        if (item.getProcess_time() != null && !item.getProcess_time().isEmpty()) {
            // A null or empty process time hides the whole process-time row, not just its text.
            holder.layoutProcessTime.setVisibility(View.VISIBLE);
            holder.tvProcessTime.setText(item.getProcess_time());
        } else {
            holder.layoutProcessTime.setVisibility(View.GONE);
        }

        // 拒绝原因（仅在拒绝状态且有原因时显示）
        if ("rejected".equals(status) && item.getReject_reason() != null && !item.getReject_reason().isEmpty()) {
            // The reason appears only for rejected records; a reason attached to any other status
            // is not shown.
            holder.tvRejectReason.setVisibility(View.VISIBLE);
            holder.tvRejectReason.setText("拒绝原因: " + item.getReject_reason());
        } else {
            holder.tvRejectReason.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

    public void setDataList(List<WithdrawRecordItem> dataList) {
        if (dataList != null) {
            // Keeps the caller's list object itself, so it must be mutable for addDataList and
            // clearData to work. A null argument is ignored.
            this.mDataList = dataList;
            notifyDataSetChanged();
        }
    }

    public void addDataList(List<WithdrawRecordItem> dataList) {
        if (dataList != null && !dataList.isEmpty()) {
            // With 20 rows and a page of 10, the insert covers positions 20 through 29.
            int startPosition = mDataList.size();
            mDataList.addAll(dataList);
            notifyItemRangeInserted(startPosition, dataList.size());
        }
    }

    public void clearData() {
        mDataList.clear();
        notifyDataSetChanged();
    }

    /**
     * 身份证号脱敏处理
     */
    private String maskIdCard(String idCard) {
        // Null or inputs shorter than 8 characters are returned as they are. Longer ones keep the
        // first 3 and last 4 characters around 11 asterisks, so ABCDEFGHIJKLMNOPQR (18 characters)
        // becomes ABC***********OPQR with its length unchanged, while an 8-character input grows
        // to 18.
        if (idCard == null || idCard.length() < 8) {
            return idCard;
        }
        return idCard.substring(0, 3) + "***********" + idCard.substring(idCard.length() - 4);
    }

    /**
     * 账号脱敏处理
     */
    private String maskAccount(String account) {
        // Follows the same short-input rule as maskIdCard but inserts only 4 asterisks, so every
        // masked account is 11 characters long: 1234567890123456 becomes 123****3456.
        if (account == null || account.length() < 8) {
            return account;
        }
        return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }

    /**
     * Caches the row's views when the row is created. layoutBankInfo and layoutProcessTime are the
     * containers whose visibility onBindViewHolder switches.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvWithdrawAmount;
        TextView tvServiceFee;
        TextView tvActualAmount;
        TextView tvStatus;
        TextView tvPaymentMethod;
        TextView tvRealName;
        TextView tvIdCard;
        TextView tvBankName;
        TextView tvAccountLabel;
        TextView tvAccountNumber;
        TextView tvApplyTime;
        TextView tvProcessTime;
        TextView tvRejectReason;
        LinearLayout layoutBankInfo;
        LinearLayout layoutProcessTime;

        public ViewHolder(View itemView) {
            super(itemView);
            tvWithdrawAmount = itemView.findViewById(R.id.tv_withdraw_amount);
            tvServiceFee = itemView.findViewById(R.id.tv_service_fee);
            tvActualAmount = itemView.findViewById(R.id.tv_actual_amount);
            tvStatus = itemView.findViewById(R.id.tv_status);
            tvPaymentMethod = itemView.findViewById(R.id.tv_payment_method);
            tvRealName = itemView.findViewById(R.id.tv_real_name);
            tvIdCard = itemView.findViewById(R.id.tv_id_card);
            tvBankName = itemView.findViewById(R.id.tv_bank_name);
            tvAccountLabel = itemView.findViewById(R.id.tv_account_label);
            tvAccountNumber = itemView.findViewById(R.id.tv_account_number);
            tvApplyTime = itemView.findViewById(R.id.tv_apply_time);
            tvProcessTime = itemView.findViewById(R.id.tv_process_time);
            tvRejectReason = itemView.findViewById(R.id.tv_reject_reason);
            layoutBankInfo = itemView.findViewById(R.id.layout_bank_info);
            layoutProcessTime = itemView.findViewById(R.id.layout_process_time);
        }
    }
}
