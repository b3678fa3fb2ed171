/*
 * Fills ranking rows from AccountRankBean items in the base adapter's mDatas. Each row gets a rank
 * number, an avatar, a nickname and the bean's rank text. All rows share one layout and one
 * holder, so the bind cast needs no viewType check. Numbering starts at 4, next to the three
 * separate rank views (one, two, three) that the activity binding looks up.
 */
package com.jaldaro.app.ui.account.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.account.AccountRankBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

public class MyAccountRankAdapter extends BaseRecyclerMoreAdapter<AccountRankBean> {

    public MyAccountRankAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_account_rank,parent,false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder rankHolder = (ViewHolder) holder;
        AccountRankBean bean = mDatas.get(position);
        // The number is the position plus four, so position 0 shows "4" and position 6 shows "10".
        // Concatenating with "" turns the int into text.
        rankHolder.tvNum.setText(""+ (position + 4));
        ImageLoadeUtils.loadOvalImage(mContext,bean.getAvatar(),rankHolder.ivHead);
        // Passes the whole bean as well as the nickname text, so the helper can style the name
        // from other bean data.
        VipNickTextViewUtil.setTextData(rankHolder.tvName,""+bean.getNick_name(),bean);
        rankHolder.tvCallMinute.setText(""+bean.getRank_text());
    }

    public static class ViewHolder extends RecyclerView.ViewHolder{
        /**
         * Holder views are found once when the row is inflated, which saves a findViewById call on
         * every bind.
         */
        private TextView tvName, tvNum, tvCallMinute;
        private ImageView ivHead;

        public ViewHolder(View itemView) {
            super(itemView);
            tvName =itemView.findViewById(R.id.tv_name);
            ivHead = itemView.findViewById(R.id.iv_head);
            tvNum = itemView.findViewById(R.id.tv_num);
            tvCallMinute  = itemView.findViewById(R.id.tv_call_minute);
        }
    }
}
