/*
 * Renders VIP purchase options from SubjectsBean.ListBean and tracks which one is chosen. convert
 * writes the description, the whole-number price, an optional reward line and an optional badge.
 * It then colours the texts according to the item's isSelect flag. setSelect moves that flag to
 * one index and redraws every row, so after it runs only that index is marked.
 */
package com.jaldaro.app.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.me.SubjectsBean;
import com.jaldaro.app.utils.CoinUtil;
import com.hjq.shape.layout.ShapeConstraintLayout;

import java.util.List;

public class VipListAdapter extends BaseQuickAdapter<SubjectsBean.ListBean, BaseViewHolder> {


    public VipListAdapter(int layoutResId, List<SubjectsBean.ListBean> data) {
        super(layoutResId, data);

    }


    @Override
    protected void convert(BaseViewHolder helper, SubjectsBean.ListBean bean) {
        TextView tvDay = helper.getView(R.id.tv_vip_name);
        TextView tvDesc = helper.getView(R.id.tv_vip_desc);
        TextView tvSymbol = helper.getView(R.id.tv_vip_symbol);
        TextView tvPrice = helper.getView(R.id.tv_vip_sub_desc);
        TextView tvExtra = helper.getView(R.id.tv_vip_badge);
        tvDay.setText(bean.getDesc());
        // The cast drops any fraction, so a price of 29.9 shows as 29.
        tvDesc.setText(((int) bean.getRmb()) + "");

        boolean needShowCoin = false;
        boolean needShowExtra = false;
        Integer sendCoin = bean.getSend_coin();
        if (sendCoin != null && sendCoin > 0) {
            needShowCoin = true;
        }
        // The extra text is used only when send_coin is null. A send_coin of 0 or below hides both
        // the coin and the extra text.
        if (sendCoin == null && bean.getExtra() != null && !bean.getExtra().isEmpty()) {
            needShowExtra = true;
        }

        // The reward container shows when either path applies, while the coin icon is tied to the
        // coin path alone.
        helper.getView(R.id.ll_vip_reward).setVisibility((needShowCoin || needShowExtra) ? View.VISIBLE : View.GONE);
        helper.getView(R.id.iv_vip_send_coin).setVisibility(needShowCoin ? View.VISIBLE : View.GONE);
        if (needShowCoin) {
            tvPrice.setText("赠送" + CoinUtil.formatCoin(sendCoin));
        } else if (needShowExtra) {
            tvPrice.setText(bean.getExtra());
        } else {
            tvPrice.setText("");
        }
        if (bean.getIcon_text() != null && !bean.getIcon_text().isEmpty()) {
            tvExtra.setVisibility(View.VISIBLE);
            tvExtra.setText(bean.getIcon_text());
        } else {
            tvExtra.setVisibility(View.GONE);
        }
        ShapeConstraintLayout root = helper.getView(R.id.cs_vip_root);
        // Any isSelect value other than 1 counts as unselected.
        boolean selected = bean.getIsSelect() == 1;
        root.setSelected(selected);


        int primaryTextColor = selected ? Color.parseColor("#96600E") : Color.parseColor("#333333");
        int primaryVariableTextColor = selected ? Color.parseColor("#D88A15") : Color.parseColor("#333333");
        int secondaryTextColor = selected ? Color.parseColor("#D88A15") : Color.parseColor("#333333");
        int tertiaryTextColor = selected ? Color.parseColor("#A37533") : Color.parseColor("#999999");


        tvDay.setTextColor(primaryTextColor);
        tvSymbol.setTextColor(primaryVariableTextColor);

        tvDesc.setTextColor(secondaryTextColor);

        tvPrice.setTextColor(tertiaryTextColor);
    }

    public void setSelect(int index) {
        for (int i = 0; i < getData().size(); i++) {
            getData().get(i).setIsSelect(0);
        }
        // index must lie within the list. The reset loop runs first, so a previously selected item
        // is cleared.
        getData().get(index).setIsSelect(1);
        notifyDataSetChanged();
    }


}
