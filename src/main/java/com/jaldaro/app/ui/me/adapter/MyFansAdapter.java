/*
 * Shows a list of users as rows for the fans and following screens, and lets the viewer follow or
 * unfollow each one. onBindViewHolder hands the bean at each position to ItemViewHolder.bind. bind
 * draws the avatar, name, VIP badge, gender, age and follow button according to the account
 * status. Tapping the button calls user_follow, which posts the opposite follow state. On success
 * it writes that state back into the same bean and rebinds the row, so the bean list holds the
 * follow state.
 */
package com.jaldaro.app.ui.me.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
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
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

/**
 * 我的粉丝,我的关注
 */
public class MyFansAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {
    public MyFansAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_my_fans, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ((ItemViewHolder) viewHolder).bind(i, mDatas.get(i));
    }

    @Override
    public int getItemCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head_bg)
        ImageView ivHeadBg;
        @BindView(R.id.civ_head)
        ImageView civ_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_attention)
        TextView tv_attention;
        @BindView(R.id.iv_vip_member)
        ImageView ivVipMember;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Status 0 is a normal account, 1 is frozen and 2 does not exist, as the branches below
         * mark. The VIP frame and badge show only for a normal account whose is_vip is 1, so a
         * frozen VIP shows neither.
         */
        public void bind(final int position, final ItemUserInfoBean bean) {
            boolean isVip = bean.getStatus() == 0 && bean.getIs_vip() == 1;
            ivHeadBg.setVisibility(isVip ? View.VISIBLE : View.GONE);
            ivVipMember.setVisibility(isVip ? View.VISIBLE : View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rows for frozen or missing accounts stay tappable but open nothing.
                    if (bean.getStatus() == 0)
                        UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });
            // Frozen and missing accounts get a gender-based default avatar instead of their own
            // image, and a fixed notice in place of the name. The follow button is hidden, so its
            // listener set below cannot fire for them.
            if (bean.getStatus() == 1) {//冻结
                civ_head.setImageResource(bean.getGender() == 1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
                VipNickTextViewUtil.setTextData(tv_name, "该账户已冻结", null);
                tv_attention.setVisibility(View.GONE);
            } else if (bean.getStatus() == 2) {//不存在
                civ_head.setImageResource(bean.getGender() == 1 ? R.mipmap.icon_man_avator_normal : R.mipmap.icon_woman_avator_normal);
                VipNickTextViewUtil.setTextData(tv_name, "该用户不存在", null);
                tv_attention.setVisibility(View.GONE);
            } else {
                ImageLoadeUtils.loadImage(bean.getAvatar(), civ_head);
                VipNickTextViewUtil.setTextData(tv_name, bean.getDisplayName(), isVip);
                tv_attention.setVisibility(View.VISIBLE);
                //是否关注
                if (bean.getIs_followed() == 1) {
                    tv_attention.setText("已关注");
                    tv_attention.setTextColor(Color.parseColor("#666666"));
                    tv_attention.setBackgroundResource(R.drawable.base_bg_f4f4f4_solid_30);
                } else {
                    tv_attention.setText("关注");
                    tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                    tv_attention.setBackgroundResource(R.drawable.login_btn_bg);
                }
            }

            Drawable drawable;
            if (bean.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so they are set to its
            // minimum size first. Without this step the gender icon would have zero size and not
            // appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            // Concatenating with an empty string passes text, so setText never treats the age as a
            // string resource id.
            tv_sex.setText("" + bean.getAge());
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    user_follow(position, bean);
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so they identify a slot rather than a user.
        return position;
    }

    //关注/取消关注
    private void user_follow(final int position, final ItemUserInfoBean data) {
        // Example: is_followed 1 gives op 0, an unfollow request. is_followed 0 gives op 1, a
        // follow request.
        int is_followed = data.getIs_followed();//是否关注 0为未关注 1为已关注
        final int op = is_followed == 1 ? 0 : 1;//要执行的操作：1="添加关注" 0="取消关注"
        // The request is tagged with the adapter's context, so it can be cancelled along with
        // other requests under that tag.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/follow").params("profile_user_id", data.getUser_id()).params("op", op).tag(mContext)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // The new state is stored in the bean only on success. On error nothing
                        // changes and the button keeps its old label.
                        data.setIs_followed(op);
                        if (op == 1)
                            ToastUtil.showToast("关注成功");
                        else
                            ToastUtil.showToast("取消关注成功");

                        // Rebinding just this position redraws the button from the updated bean.
                        notifyItemChanged(position);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                    }
                });
    }
}
