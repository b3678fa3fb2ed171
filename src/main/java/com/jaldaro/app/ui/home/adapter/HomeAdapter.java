/*
 * Drives the home RecyclerView. Position 0 is a header with a banner and a top-three ranking
 * strip, and each later position is one user row taken from mDatas. The banner and ranking lists
 * live on the adapter, and the header holder reads them each time it binds. Row positions are
 * shifted by one for the header. A row opens the user's detail screen on tap and can play that
 * user's voice clip through AudioUtil. The playing state is kept on the bean so that a recycled
 * row redraws the correct icon.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.BannerBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.bean.home.RankListBean;
import com.jaldaro.app.ui.home.RankingListActivity;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.voice.VoiceProxy;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.GlideImageWhiteLoader;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.MyBanner;
import com.jaldaro.app.view.VoisePlayingIcon;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

public class HomeAdapter extends BaseRecyclerMoreAdapter<ItemUserInfoBean> {


    /**
     * Stays null until setBeanList is called. The banner click listener reads this field at click
     * time, so replacing the list changes what a later click opens.
     */
    private List<BannerBean.ListBean> beanList;
    /**
     * While this is null, header binding leaves the ranking views and their click handler
     * untouched.
     */
    private List<RankListBean.ListBean> rankListBeans;

    public List<BannerBean.ListBean> getBeanList() {
        return beanList;
    }

    /**
     * Stores the given list reference and rebinds every visible item, not just the header.
     */
    public void setBeanList(List<BannerBean.ListBean> bean) {
        beanList = bean;
        notifyDataSetChanged();
    }

    public List<RankListBean.ListBean> getRankListBeans() {
        return rankListBeans;
    }

    /**
     * Like setBeanList, this rebinds the whole list so the header picks up the new ranking.
     */
    public void setRankListBeans(List<RankListBean.ListBean> bean) {
        rankListBeans = bean;
        notifyDataSetChanged();
    }

    public HomeAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        // Type 0 is returned only for position 0, so exactly one header holder is built from
        // item_home_head.
        if (viewType == 0) {
            return new HomeHeadViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_home_head, viewGroup, false));
        }
        return new HomeItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_girl, viewGroup, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows read mDatas one index behind the adapter position to skip the header. For example,
        // position 1 shows mDatas.get(0).
        if (viewHolder instanceof HomeHeadViewHolder) {
            ((HomeHeadViewHolder) viewHolder).bind();
        } else if (viewHolder instanceof HomeItemViewHolder) {
            ((HomeItemViewHolder) viewHolder).bind(mDatas.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // With null data nothing is shown, not even the header. A non-null empty list gives a
        // count of 1, which is the header alone.
        if (mDatas == null) {
            return 0;
        }
        return mDatas.size() + 1;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so the header has id 0 and the row at position n has id n.
        return position;
    }

    /**
     * Only position 0 is the header. Every other position is a row, which matches the count of
     * mDatas.size() + 1.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class HomeHeadViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.banner)
        MyBanner banner;
        @BindView(R.id.iv_more)
        ImageView iv_more;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_three_place)
        ImageView iv_three_place;
        @BindView(R.id.iv_two_place)
        ImageView iv_two_place;
        @BindView(R.id.iv_one_place)
        ImageView iv_one_place;
        @BindView(R.id.cl_ranking)
        ConstraintLayout cl_ranking;
        /**
         * Poster URLs for the banner. The list is reused across binds and emptied before each
         * refill so that entries do not pile up.
         */
        private List<String> imgs = new ArrayList<>();

        public HomeHeadViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The image loader is set once here, before bind calls setImages and start.
            banner.setImageLoader(new GlideImageWhiteLoader());
        }

        public void bind() {
            // A null or empty banner list hides the banner entirely, and no click listener is set.
            if (beanList != null && beanList.size() > 0) {
                banner.setVisibility(View.VISIBLE);
                imgs.clear();
                for (BannerBean.ListBean listBean : beanList) {
                    imgs.add(listBean.getPoster());
                }
                banner.setImages(imgs);
                // Starting after setImages makes the banner run with the freshly collected
                // posters.
                banner.start();
                //设置点击监听
                banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(int position) {
                        // Guards against a list that was set to null or shortened after the banner
                        // started, so a click on a stale page does nothing.
                        if (beanList == null || position >= beanList.size()) {
                            return;
                        }
                        // Only entries with jump info open the web screen, passing the link as
                        // "url" and the title as "title". Other entries ignore the tap.
                        if (beanList.get(position).getJump_info() != null) {
                            BannerBean.ListBean.JumpInfoBean jump_info = beanList.get(position).getJump_info();
                            Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                            intent.putExtra("url",jump_info.getLink());
                            intent.putExtra("title" , jump_info.getTitle());
                            mContext.startActivity(intent);
                        }
                    }
                });
            } else {
                banner.setVisibility(View.GONE);
            }
            if (rankListBeans != null) {
                // All six ranking views are hidden first, so a rebind with fewer entries shows no
                // stale avatars. An empty list leaves all of them hidden.
                iv_three.setVisibility(View.GONE);
                iv_three_place.setVisibility(View.GONE);
                iv_two.setVisibility(View.GONE);
                iv_two_place.setVisibility(View.GONE);
                iv_one.setVisibility(View.GONE);
                iv_one_place.setVisibility(View.GONE);
                // Entry 0 goes to the iv_three slot, entry 1 to iv_two and entry 2 to iv_one, each
                // with its place view. For example, size 2 shows iv_three and iv_two, and entries
                // after the third are ignored.
                if (rankListBeans.size() == 1) {
                    ImageLoadeUtils.loadImage(rankListBeans.get(0).getAvatar(), iv_three);
                    iv_three.setVisibility(View.VISIBLE);
                    iv_three_place.setVisibility(View.VISIBLE);
                } else if (rankListBeans.size() == 2) {
                    ImageLoadeUtils.loadImage(rankListBeans.get(0).getAvatar(), iv_three);
                    ImageLoadeUtils.loadImage(rankListBeans.get(1).getAvatar(), iv_two);
                    iv_three.setVisibility(View.VISIBLE);
                    iv_three_place.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_two_place.setVisibility(View.VISIBLE);
                } else if (rankListBeans.size() > 2) {
                    ImageLoadeUtils.loadImage(rankListBeans.get(0).getAvatar(), iv_three);
                    ImageLoadeUtils.loadImage(rankListBeans.get(1).getAvatar(), iv_two);
                    ImageLoadeUtils.loadImage(rankListBeans.get(2).getAvatar(), iv_one);
                    iv_three.setVisibility(View.VISIBLE);
                    iv_three_place.setVisibility(View.VISIBLE);
                    iv_two.setVisibility(View.VISIBLE);
                    iv_two_place.setVisibility(View.VISIBLE);
                    iv_one.setVisibility(View.VISIBLE);
                    iv_one_place.setVisibility(View.VISIBLE);
                }
                // The whole ranking area opens the ranking screen. The listener is set on every
                // bind with a non-null list, even an empty one.
                cl_ranking.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(mContext, RankingListActivity.class);
                        mContext.startActivity(intent);
                    }
                });
            }
        }
    }

    class HomeItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.iv_voice)
        ImageView iv_voice;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_xing)
        TextView tv_xing;
        @BindView(R.id.tv_money)
        TextView tv_money;
        @BindView(R.id.tv_money_u)
        TextView tv_money_u;
        @BindView(R.id.iv_online)
        ImageView iv_online;
        @BindView(R.id.iv_voice_anim)
        VoisePlayingIcon iv_voice_anim;


        public HomeItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Fills one user row from the bean and sets up its tap and voice handlers. The handlers
         * capture this bean and are replaced on the next bind.
         */
        public void bind(ItemUserInfoBean bean) {
            ImageLoadeUtils.loadImage(bean.getAvatar(), iv_head);
            VipNickTextViewUtil.setTextData(tv_name, bean.getNick_name(), bean);
            //真人认证
            View tv_home_real_verified = itemView.findViewById(R.id.tv_home_real_verified);
            // The badge view is looked up on every bind and shown only when show_real_badge is 1.
            tv_home_real_verified.setVisibility(bean.getShow_real_badge() == 1 ? View.VISIBLE : View.GONE);
            // Concatenating with an empty string passes a String, so the number is shown as text
            // rather than read as a resource id.
            tv_money.setText("" + bean.getCoin_setting());
            tv_xing.setText("" + bean.getLevel());
            // Whatever the role, price and unit end up INVISIBLE, which keeps their space, and the
            // level ends up GONE.
            if (bean.getRole() == 2) {
                tv_money.setVisibility(View.INVISIBLE);
                tv_money_u.setVisibility(View.INVISIBLE);
                tv_xing.setVisibility(View.GONE);
            } else {
                tv_money.setVisibility(View.INVISIBLE);
                tv_money_u.setVisibility(View.INVISIBLE);
                tv_xing.setVisibility(View.GONE);
            }
            Drawable drawable;
            // Gender 1 gets one background and icon. Any other value, including 0, gets the other
            // pair.
            if (bean.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(
                        R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(
                        R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws the drawable within its current bounds, so they are set
            // to its minimum size first. Without this the icon would not appear.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                    drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(
                    drawable, null, null, null);
            tv_sex.setText(bean.getAge() + "");
            // The online icon is visible only when show_online is non-zero and online_status is 1.
            // In every other case it is GONE.
            if (bean.getShow_online() == 0) {
                iv_online.setImageResource(R.mipmap.busy);
                iv_online.setVisibility(View.GONE);
            } else if (bean.getOnline_status() == 1) {
                iv_online.setImageResource(R.mipmap.icon_ud_online);
                iv_online.setVisibility(View.VISIBLE);
            } else {
                iv_online.setImageResource(R.mipmap.busy);
                iv_online.setVisibility(View.GONE);
            }
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });

            // The playing flag on the bean decides whether the animation shows. A recycled row
            // therefore animates only for the bean currently marked as playing.
            if (bean.getVoice() != null) {
                iv_voice.setVisibility(View.VISIBLE);
                if (bean.getVoice().isPlaying()) {
                    iv_voice_anim.start();
                    iv_voice_anim.setVisibility(View.VISIBLE);
                    iv_voice.setImageResource(R.mipmap.voice_girl_normal);
                } else {
                    iv_voice_anim.stop();
                    iv_voice_anim.setVisibility(View.GONE);
                    iv_voice.setImageResource(R.mipmap.voice_girl);
                }
            } else {
                iv_voice.setVisibility(View.GONE);
                iv_voice_anim.setVisibility(View.GONE);
            }
            iv_voice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The toggle follows the animation view's own state, not the bean flag. The
                    // stop branch clears the flag, stops the shared player and restores the idle
                    // icon.
                    if (iv_voice_anim.isPlaying()) {
                        bean.getVoice().setPlaying(false);
                        AudioUtil.getInstance().stop();
                        iv_voice_anim.stop();
                        iv_voice_anim.setVisibility(View.GONE);
                        iv_voice.setImageResource(R.mipmap.voice_girl);
                    } else {
                        // Playback starts before the listener is attached. The animation and
                        // playing flag are set only when haveWindowPermission reports true, so
                        // without that permission the row keeps its idle look.
                        AudioUtil.getInstance().play(mContext, bean.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void onStop() {
                                // When playback ends, the bean is marked not playing and the row
                                // returns to the idle icon.
                                bean.getVoice().setPlaying(false);
                                if (iv_voice_anim != null) {
                                    iv_voice_anim.stop();
                                    iv_voice_anim.setVisibility(View.GONE);
                                    iv_voice.setImageResource(R.mipmap.voice_girl);
                                }
                            }

                            @Override
                            public void haveWindowPermission(boolean haveWindowPermission) {
                                if (haveWindowPermission) {
                                    // The bean is handed to VoiceProxy for window playback before
                                    // the row switches to the playing look.
                                    VoiceProxy.getInstance().startPlayVoiceInWindow(mContext, bean);
                                    iv_voice_anim.start();
                                    iv_voice_anim.setVisibility(View.VISIBLE);
                                    iv_voice.setImageResource(R.mipmap.voice_girl_normal);
                                    bean.getVoice().setPlaying(true);
                                }
                            }

                            @Override
                            public void onDuration(int i) {

                            }
                        });
                    }
                }
            });
        }
    }
}
