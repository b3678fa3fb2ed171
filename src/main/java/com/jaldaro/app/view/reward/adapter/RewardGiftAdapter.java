/*
 * Supplies the views and animations for the gift banners shown by RewardLayout, each backed by a
 * ReWardBean. onInit fills a new row and seeds the bean's running count from its send size.
 * onUpdate adds a later send to that stored count, redraws the number and takes over the newest
 * sender's name. addAnim plays the row's entry animation, then brings in the icon and animates the
 * count. checkUnique gives the test for two sends being the same row, and generateBean hands the
 * layout a clone of each incoming bean.
 */
package com.jaldaro.app.view.reward.adapter;

import android.content.Context;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.gift.ReWardBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.view.reward.AnimUtils;
import com.jaldaro.app.view.reward.GiftAnimationUtil;
import com.jaldaro.app.view.reward.GiftIdentify;
import com.jaldaro.app.view.reward.NumAnim;
import com.jaldaro.app.view.reward.RewardLayout;
import com.socks.library.KLog;

public class RewardGiftAdapter implements RewardLayout.GiftAdapter<ReWardBean> {
    /**
     * Used only for loading images and building the entry and exit animations.
     */
    private Context mContext;

    public RewardGiftAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 初始化礼物视图
     */
    @Override
    public View onInit(View view, ReWardBean gift) {
        ImageView giftIcon = (ImageView) view.findViewById(R.id.iv_gift);
        TextView giftNumView = (TextView) view.findViewById(R.id.tv_gift_num);
        TextView userName = (TextView) view.findViewById(R.id.tv_user_name);
        TextView giftName = (TextView) view.findViewById(R.id.tv_gift_name);
        ImageView sendHead = (ImageView) view.findViewById(R.id.iv_send_head);
        //设置礼物数量
        giftNumView.setText(""+gift.getTheSendGiftSize());
        // onUpdate reads this count as the base of its sum, so it must be set before any later
        // send of the same gift is merged into this bean.
        gift.setTheGiftCount(gift.getTheSendGiftSize());
        //设置礼物图片
        ImageLoadeUtils.loadImage(mContext,gift.getIcon(),giftIcon);
        //设置用户头像
        ImageLoadeUtils.loadOvalImage(mContext,gift.getFromIcon(),sendHead);
        //设置用户名字
        userName.setText(""+gift.getSender_name());
        //设置礼物名字
        giftName.setText(""+gift.getGift_name());
        return view;
    }

    /**
     * 同样礼物数量的累加
     */
    @Override
    public View onUpdate(View view, ReWardBean oldGift, ReWardBean newGift) {
        ImageView giftIcon = (ImageView) view.findViewById(R.id.iv_gift);
        TextView giftNumView = (TextView) view.findViewById(R.id.tv_gift_num);

        //累加礼物数量 视图上的礼物数量
        int totalNum =  Integer.valueOf(oldGift.getTheGiftCount())+ newGift.getTheSendGiftSize();
        // The total is the stored count plus newGift's send size. For example, a count of 3
        // with a send size of 2 shows 5.
        giftNumView.setText("" + totalNum);
        //设置礼物图片
        ImageLoadeUtils.loadImage(mContext,oldGift.getIcon(),giftIcon);
        //礼物数字增加动画
        new NumAnim().start(giftNumView);
        //新的送礼数目已经增加上去
        oldGift.setTheGiftCount(totalNum);

        // The returned value is not used here.
        getGiftCount();

        //覆盖之前的 送礼用户名
        oldGift.setSender_name(newGift.getSender_name());
        return view;
    }

    @Override
    public int getGiftCount() {
        return 0;
    }

    @Override
    public void addAnim(final View view, final GiftIdentify bean) {

        final TextView textView = (TextView) view.findViewById(R.id.tv_gift_num);
        final ImageView giftImage = (ImageView) view.findViewById(R.id.iv_gift);
        Animation viewInAnimation = AnimUtils.getInAnimation(mContext);
        Animation leftAnimation = AnimUtils.getInAnimation(mContext);
        final NumAnim animUtil = new NumAnim();

        KLog.d("当前赠送数量 --- "+bean.getTheSendGiftSize());
        // Read once when addAnim is called, so the number rolled to at the end is the count at
        // that moment.
        final int giftNum = bean.getTheGiftCount();
        // The icon's entry runs 500 ms behind the row's own entry animation.
        leftAnimation.setStartOffset(500);
        leftAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                // The count stays hidden while the icon animates and is shown again only when that
                // animation ends.
                textView.setVisibility(View.INVISIBLE);
            }
            @Override
            public void onAnimationEnd(Animation animation) {
                textView.setVisibility(View.VISIBLE);
                //一次赠送多个时滚动数字
                if (bean.getTheSendGiftSize() > 1){
                    GiftAnimationUtil.scaleNum(textView,giftNum);
                }else {
                    animUtil.start(textView);
                }
            }
            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(viewInAnimation);
        giftImage.startAnimation(leftAnimation);
    }

    @Override
    public AnimationSet outAnim() {
        return AnimUtils.getOutAnimation(mContext);
    }

    @Override
    public void onComboEnd(ReWardBean giftBean) {

    }

    @Override
    public void onKickEnd(ReWardBean giftBean) {

    }

    @Override
    public boolean checkUnique(ReWardBean newGift, ReWardBean oldGift) {
        KLog.d("赠送礼物 --- "+newGift);
        // A null bean or a null user id on either side gives false straight away, before any id is
        // compared.
        if (newGift != null && oldGift != null && newGift.getTheUserId() != null && oldGift.getTheUserId() != null){
            KLog.d("赠送礼物 --- "+newGift.getTheUserId());
            // Both ids must agree. The same gift from another user, or another gift from the same
            // user, gives false.
            return newGift.getTheGiftId() == oldGift.getTheGiftId() && newGift.getTheUserId().equals(oldGift.getTheUserId());
        }else {
            return false;
        }
    }

    @Override
    public ReWardBean generateBean(ReWardBean newGift) {
        try {
            // Returns a clone of newGift, or null when clone throws CloneNotSupportedException.
            return (ReWardBean) newGift.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
