/*
 * Shows a strip of consecutive days, each with a gift count and a claimed check mark. It uses one
 * of two layouts, chosen once by the type given at construction. Each holder binds itself from the
 * adapter's mDatas, with the day label taken from the list position. The signin_today flag decides
 * how the day marked with tips looks: its highlight in the sign-in layout, and its "today" or
 * "tomorrow" label in the reward layout.
 */
package com.jaldaro.app.ui.redPack.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.redPack.RedPackRewardBean;
import com.jaldaro.app.utils.DensityUtils;

public class RedPackSignAdapter extends BaseRecyclerMoreAdapter<RedPackRewardBean.SigninListDTO> {
    /**
     * Fixed for the adapter's lifetime, because onCreateViewHolder ignores viewType and every row
     * uses the same layout.
     */
    private int type;//0 = 签到 其他 = 红包

    /**
     * Only rows bound after this call reflect the new value; nothing here triggers a rebind.
     */
    public void setSignin_today(int signin_today) {
        this.signin_today = signin_today;
    }

    private int signin_today;//	是否签到了 1是 0否

    public RedPackSignAdapter(Context context, int type) {
        super(context);
        this.type = type;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (type == 0) {
            return new SignViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_sign, parent, false));
        } else {
            return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_reward, parent, false));
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Each holder binds itself and is passed in as its own argument, so holder.x and the bare
        // field x name the same view.
        if (holder instanceof SignViewHolder) {
            ((SignViewHolder) holder).bind((SignViewHolder) holder, position);
        } else if (holder instanceof ViewHolder) {
            ((ViewHolder) holder).bind((ViewHolder) holder, position);
        }
    }

    /**
     * An inner class, so it reads the adapter's mDatas, mContext and signin_today directly.
     */
    class SignViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_check_top)
        View mIvCheckTop;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.tv_gift_num)
        TextView mTvGiftNum;
        @BindView(R.id.cl_main)
        ConstraintLayout mClMain;
        /**
         * A copy of the gift image's layout parameters as inflated, kept so a recycled holder can
         * undo the seventh day's custom layout.
         */
        private final ConstraintLayout.LayoutParams mGiftParams;

        public SignViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
            mGiftParams = new ConstraintLayout.LayoutParams((ConstraintLayout.LayoutParams) mIvGift.getLayoutParams());
        }


        public void bind(SignViewHolder holder, int position) {
            // The day label is the 1-based position: position 0 shows day 1, and position 6 shows
            // day 7.
            holder.mTvNum.setText("第" + (position + 1) + "天");
            RedPackRewardBean.SigninListDTO signInListDTO = mDatas.get(position);
            holder.mTvGiftNum.setText("x" + signInListDTO.getNum());
            if (signInListDTO.getSignined() == 1) {
                holder.mIvCheckTop.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the count's space, so a claimed day's cell does
                // not change layout.
                holder.mTvGiftNum.setVisibility(View.INVISIBLE);
            } else {
                holder.mIvCheckTop.setVisibility(View.GONE);
                holder.mTvGiftNum.setVisibility(View.VISIBLE);
            }
            // Only a day with tips switches to the alternate background and white text, and only
            // while signin_today is not 1.
            if (signInListDTO.isTips()) {
                if (signin_today == 1) {
                    mClMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_item_red_pack_sign_bg));
                    holder.mTvGiftNum.setTextColor(ContextCompat.getColor(mContext, R.color.colorT6));
                } else {
                    mClMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_item_red_pack_sign_n_bg));
                    holder.mTvGiftNum.setTextColor(ContextCompat.getColor(mContext, R.color.white));
                }
            } else {
                mClMain.setBackground(ContextCompat.getDrawable(mContext, R.drawable.shape_item_red_pack_sign_bg));
                holder.mTvGiftNum.setTextColor(ContextCompat.getColor(mContext, R.color.colorT6));
            }

            // The seventh cell (position 6) gets its own gift layout: wrap width, centered on the
            // parent (id 0), anchored to the bottom with a 20dp margin, and a height that wraps
            // content up to 64dp.
            if (position == 6) {
                ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, 0);
                params.matchConstraintDefaultHeight = ConstraintLayout.LayoutParams.MATCH_CONSTRAINT_WRAP;
                params.leftToLeft = 0;
                params.rightToRight = 0;
                params.bottomToBottom = 0;
                params.setMargins(0, 0, 0, DensityUtils.dp2px(mContext, 20));
                params.matchConstraintMaxHeight = DensityUtils.dp2px(mContext, 64);
                mIvGift.setLayoutParams(params);
            } else {
                // A fresh copy is used each time so the stored original is never shared with or
                // changed through a view.
                mIvGift.setLayoutParams(new ConstraintLayout.LayoutParams(mGiftParams));
            }

        }
    }

    /**
     * Reward-layout cell; a claimed day is shown dimmed with a check mark in place of its day
     * label.
     */
    class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.tips)
        TextView tips;
        @BindView(R.id.iv_check_top)
        ImageView mIvCheckTop;
        @BindView(R.id.tv_num)
        TextView mTvNum;
        @BindView(R.id.iv_gift)
        ImageView mIvGift;
        @BindView(R.id.view_gift)
        View viewGift;
        @BindView(R.id.tv_gift_num)
        TextView mTvGiftNum;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }


        public void bind(ViewHolder holder, int position) {
            holder.mTvNum.setText("第" + (position + 1) + "天");
            RedPackRewardBean.SigninListDTO signInListDTO = mDatas.get(position);
            // Prefixed with "+" here, while the sign-in layout uses "x".
            holder.mTvGiftNum.setText("+" + signInListDTO.getNum());
            if (signInListDTO.getSignined() == 1) {
                holder.mTvGiftNum.setTextColor(Color.WHITE);
                holder.mIvCheckTop.setVisibility(View.VISIBLE);
                holder.mTvNum.setVisibility(View.GONE);
                // 0.6 alpha dims the gift area of a claimed day, and 1.0 restores it when the
                // holder is reused for an unclaimed day.
                holder.viewGift.setAlpha(0.6f);
            } else {
                holder.mTvGiftNum.setTextColor(mContext.getResources().getColor(R.color.color_a2a1a1));
                holder.mIvCheckTop.setVisibility(View.GONE);
                holder.mTvNum.setVisibility(View.VISIBLE);
                holder.viewGift.setAlpha(1.0f);
            }
            // The label reads "tomorrow" when signin_today is 1 and "today" otherwise; INVISIBLE
            // on other days keeps the cells the same height.
            if (signInListDTO.isTips()) {
                tips.setVisibility(View.VISIBLE);
                if (signin_today == 1) {
                    tips.setText("明日可领");
                } else {
                    tips.setText("今日可领");
                }

            } else {
                tips.setVisibility(View.INVISIBLE);
            }
        }
    }
}
