/*
 * Renders each followed user as a row, choosing between a normal look and a placeholder look by
 * the status field, and opens the user's detail page on tap for normal accounts. It is the adapter
 * MyAttentionActivity creates, and each bind rebuilds the row's views from the item view.
 */
package com.jaldaro.app.ui.me.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.databinding.ItemMyAttentionBinding;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

/**
 * 我的关注: avatar, name, sex and age, and whether the user is online.
 */
public class MyAttentionAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {

    public MyAttentionAdapter(Context context) {
        super(context);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMyAttentionBinding bind = ItemMyAttentionBinding.inflate(LayoutInflater.from(mContext), parent, false);
        return new RecyclerView.ViewHolder(bind.getRoot()) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemMyAttentionBinding bind = ItemMyAttentionBinding.bind(holder.itemView);
        ItemUserInfoBean bean = mDatas.get(position);
        // As in MyFansAdapter: status 1 is a frozen account, 2 a missing one.
        boolean isVip = bean.getStatus() == 0 && bean.getIs_vip() == 1;
        bind.ivHeadBg.setVisibility(isVip ? View.VISIBLE : View.GONE);
        bind.ivVipMember.setVisibility(isVip ? View.VISIBLE : View.GONE);
        if (bean.getStatus() == 0) {
            ImageLoadeUtils.loadImage(bean.getAvatar(), bind.civHead);
            VipNickTextViewUtil.setTextData(bind.tvName, bean.getDisplayName(), isVip);
        } else {
            // Accounts with a status other than 0 get a default avatar by gender instead of their
            // own image: 1 shows the man avatar and any other value the woman one.
            bind.civHead.setImageResource(bean.getGender() == 1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
            VipNickTextViewUtil.setTextData(bind.tvName, bean.getStatus() == 1 ? "该账户已冻结" : "该用户不存在", null);
        }
        bind.tvSex.setBackgroundResource(bean.getGender() == 1 ? R.mipmap.sex_bog_bg : R.mipmap.sex_bg);
        bind.tvSex.setText("" + bean.getAge());
        // Online shows only for status 0 with show_online not 0 and online_status 1; for example,
        // status 0, show_online 0 and online_status 1 stays hidden.
        boolean online = bean.getStatus() == 0 && bean.getShow_online() != 0 && bean.getOnline_status() == 1;
        bind.tvOnline.setVisibility(online ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            // Taps on rows whose status is not 0 do nothing.
            if (bean.getStatus() == 0) {
                UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
            }
        });
    }
}
