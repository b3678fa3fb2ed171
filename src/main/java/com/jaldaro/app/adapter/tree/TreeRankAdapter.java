/*
 * Lists wish-rank entries from TreeWishListBean.ListDTO, each row showing a rank number, an
 * avatar, a nick name and a wish count. The count goes through Html.fromHtml so only the number is
 * drawn in red inside the surrounding text. The nick name is styled by VipNickTextViewUtil with
 * the bean.
 */
package com.jaldaro.app.adapter.tree;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.tree.TreeWishListBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.CirImageView;

public class TreeRankAdapter extends BaseRecyclerMoreAdapter<TreeWishListBean.ListDTO> {


    public TreeRankAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TreeRankViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_tree_rank_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        TreeWishListBean.ListDTO mData = mDatas.get(position);
        TreeRankViewHolder treeRankViewHolder = (TreeRankViewHolder) holder;
        ImageLoadeUtils.loadImage(mContext, mData.getAvatar(), treeRankViewHolder.mIvHead);
        // The font tag colours only the number, e.g. wish_num 5 draws the 5 in #FF0C1B between the
        // plain text around it.
        treeRankViewHolder.mTvWishCount.setText(Html.fromHtml(" 获得<font color= \"#FF0C1B\">" + mData.getWish_num() + "</font>个愿望"));
        // ranks 1-3 are shown outside this list, so numbering starts at 4
        treeRankViewHolder.mTvNum.setText("" + (position + 4));
        VipNickTextViewUtil.setTextData(treeRankViewHolder.mTvNickName, "" + mData.getNick_name(), mData);
    }

    /**
     * Package-private, unlike the other holders here; its fields are filled by the binding class
     * in the same package.
     */
    static class TreeRankViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_head)
        CirImageView mIvHead;
        @BindView(R.id.tv_nick_name)
        TextView mTvNickName;
        @BindView(R.id.tv_wish_count)
        TextView mTvWishCount;

        public TreeRankViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
