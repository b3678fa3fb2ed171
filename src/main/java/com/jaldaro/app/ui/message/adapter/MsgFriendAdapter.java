/*
 * Binds rows of the friend list: avatar, VIP frame and badge, name styled by VIP state, online
 * text, and a closeness value with a heart icon picked by range. Tapping the heart icon opens a
 * detail dialog for that user. Tapping the row runs a mode check first and opens ChatActivity with
 * the user's IM account only when the callback reports teenMode false. Both taps go through
 * ClickUtils.isFastClick, and a false result drops the tap.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.message.MsgFriendBean;
import com.jaldaro.app.dialog.HeartDetailDialog;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.CirImageView;
import com.socks.library.KLog;

/**
 * 心动列表
 */
public class MsgFriendAdapter extends BaseRecyclerMoreAdapter<MsgFriendBean.ListDTO> {

    public MsgFriendAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_msg_friend, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = ((ViewHolder) holder);
        MsgFriendBean.ListDTO bean = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, bean.getAvatar(), mHolder.mIvHead);
        // Only is_vip equal to 1 counts as VIP; any other value hides both the frame and the
        // badge.
        boolean isVipMember = bean.getIs_vip() == 1;
        mHolder.mIvHeadBg.setVisibility(isVipMember ? View.VISIBLE : View.GONE);
        mHolder.mIvVipMember.setVisibility(isVipMember ? View.VISIBLE : View.GONE);
        VipNickTextViewUtil.setTextData(mHolder.mTvName, bean.getDisplayName(), isVipMember);
        // show_online 0 hides the line and clears its text; any other value shows online_time.
        mHolder.mTvActive.setVisibility(bean.getShow_online() == 0 ? View.GONE : View.VISIBLE);
        mHolder.mTvActive.setText(bean.getShow_online() == 0 ? "" : bean.getOnline_time());
        // getClose_value is appended in its string form between the prefix and the °C unit.
        mHolder.mTvHeartValue.setText("亲密度"+bean.getClose_value()+"°C");
        setHeartView(bean,mHolder.mIvHeartValue);
        mHolder.mIvHeartValue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick() == false) {
                    return;
                } else {
                    // The callback passed to the dialog is empty, so nothing in this row changes
                    // when it fires.
                    new HeartDetailDialog(mContext, bean.getUser_id(), () -> {
                    }).showNow();
                }
            }
        });
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isFastClick() == false) {
                    return;
                } else {
                    // The chat opens only from inside the callback, so if the callback never runs,
                    // the tap does nothing.
                    RouterUtilKt.checkOpenTeen(mContext, true, new TeenCallBack() {
                        @Override
                        public void onOpen(boolean teenMode) {
                            if (teenMode == false) {
                                Intent intent = new Intent(mContext, ChatActivity.class);
                                KLog.d(" im_account =  " + bean.getIm_account());
                                // ChatActivity reads the account under the "im_account" extra key.
                                intent.putExtra("im_account", bean.getIm_account());
                                mContext.startActivity(intent);
                            }
                        }
                    });

                }
            }
        });
    }

    /**
     * 设置亲密度心跳图标
     */
    private void setHeartView(MsgFriendBean.ListDTO itemBean, ImageView iconView) {
        // Values up to 5 give status1, above 5 up to 52 give status2, above 52 up to 80 give
        // status3, and everything else status4; e.g. 52 gives status2 and 52.5 gives status3. NaN
        // fails every comparison, so it falls to status4.
        double ratio = itemBean.getClose_value();
        // This default is overwritten in every branch below.
        int drawable = R.mipmap.icon_heart_status1;

        if (ratio <= 5) {
            drawable = R.mipmap.icon_heart_status1;
        } else if (ratio > 5 && ratio <= 52) {
            drawable = R.mipmap.icon_heart_status2;
        } else if (ratio > 52 && ratio <= 80) {
            drawable = R.mipmap.icon_heart_status3;
        } else {
            drawable = R.mipmap.icon_heart_status4;
        }

        iconView.setImageResource(drawable);
    }


    /**
     * Fields are filled by ButterKnife.bind, so each id must exist in item_msg_friend.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.iv_head_bg)
        ImageView mIvHeadBg;
        @BindView(R.id.iv_head)
        CirImageView mIvHead;
        @BindView(R.id.iv_vip_member)
        ImageView mIvVipMember;
        @BindView(R.id.tv_name)
        TextView mTvName;
        @BindView(R.id.tv_active)
        TextView mTvActive;
        @BindView(R.id.tv_time)
        TextView mTvTime;
        @BindView(R.id.tv_message_count)
        TextView mTvMessageCount;
        @BindView(R.id.tv_heart_value)
        TextView mTvHeartValue;
        @BindView(R.id.iv_heart_value)
        ImageView mIvHeartValue;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
