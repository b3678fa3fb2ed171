/*
 * Renders recharge options, each showing price, coin amount, coin unit name and an optional extra
 * note. The option whose subject_id matches the string given to setId is drawn in white on the
 * selected background, and the rest use normal colours. Taps on an option's container are passed
 * to the host through BaseQuickAdapter's child-click listener.
 */
package com.jaldaro.app.ui.me.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.me.SubjectsBean;
import com.jaldaro.app.utils.CoinUtil;

public class RechargeDialogAdapter extends BaseQuickAdapter<SubjectsBean.ListBean, BaseViewHolder> {
    String selectId = "";

    public RechargeDialogAdapter() {
        super(R.layout.item_recharge_money);
    }

    /**
     * Every item is rebound after the id changes, so the old highlight is cleared and the new one
     * drawn in the same pass.
     */
    public void setId(String id) {
        this.selectId = id;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, SubjectsBean.ListBean item) {
        TextView tv_one_money = helper.getView(R.id.tv_one_money);
        TextView tv_one_jinbi = helper.getView(R.id.tv_one_jinbi);
        TextView gold_name = helper.getView(R.id.gold_name);
        TextView tv_extra = helper.getView(R.id.tv_extra);
        LinearLayout ll_money = helper.getView(R.id.ll_money);

        tv_one_money.setText("¥" + item.getRmb());
        tv_one_jinbi.setText(item.getCoin() + "");
        gold_name.setText(CoinUtil.getCoinUnit());

        // subject_id is turned into text before comparing, so setId must pass the id in that same
        // text form; for example, an id of 12 matches only "12".
        if (selectId.equals(item.getSubject_id() + "")) {
            tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            gold_name.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            tv_one_money.setTextColor(ContextCompat.getColor(mContext, R.color.white));
            ll_money.setBackgroundResource(R.drawable.top_up_bg_s);
        } else {
            tv_one_jinbi.setTextColor(ContextCompat.getColor(mContext, R.color.colorT3));
            gold_name.setTextColor(ContextCompat.getColor(mContext, R.color.colorT3));
            tv_one_money.setTextColor(ContextCompat.getColor(mContext, R.color.colorT9));
            ll_money.setBackgroundResource(R.drawable.top_up_bg_n);
        }
        // A null or empty extra hides the note, so an empty line takes no space.
        if (!TextUtils.isEmpty(item.getExtra())) {
            tv_extra.setVisibility(View.VISIBLE);
            tv_extra.setText(CoinUtil.replaceCoinText(item.getExtra()));
        } else {
            tv_extra.setVisibility(View.GONE);
        }

        // Registers ll_money so that taps reach the adapter's item-child-click listener instead of
        // being handled here.
        helper.addOnClickListener(R.id.ll_money);
    }
}
