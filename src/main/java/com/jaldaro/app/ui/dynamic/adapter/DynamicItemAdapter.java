/*
 * Shows a list of moments in a RecyclerView, one row layout per item, and handles what a reader
 * can do on each row. The adapter creates a DynamicItemViewHolder for each position and hands it
 * the list item. bind fills the views and sets click listeners that call the static helpers here,
 * which post follow, like and chat requests with OkGo and update the item and the row when they
 * answer. Voice playback drives a row's progress bar with a CountDownTimer, and each timer is
 * stored in a static map keyed by its progress bar, so that cancelAllTimers can stop them from
 * outside. A holder's dynamicType must be set before bind for it to hide the chat and more
 * buttons.
 */
package com.jaldaro.app.ui.dynamic.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ctetin.expandabletextviewlibrary.ExpandableTextView;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.base.ChatAccostBean;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.bean.home.StartChatBean;
import com.jaldaro.app.bean.message.RemindAccostBean;
import com.jaldaro.app.callback.CallBack;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.ChatGuideAccostDialog;
import com.jaldaro.app.dialog.ChatGuideRealDialog;
import com.jaldaro.app.dialog.ChatGuidetureManDialog;
import com.jaldaro.app.interfaces.ChatCallBack;
import com.jaldaro.app.ui.dynamic.activity.DynamicDetailNewActivity;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.voice.VoiceProxy;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.PUtil;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.Utils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.jaldaro.app.view.SmallGSYVideoPlayer;
import com.jaldaro.app.view.popwindow.DynamicMorePopup;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import io.rong.common.CountDownTimer;

/**
 * 动态列表
 */
public class DynamicItemAdapter extends BaseRecyclerMoreAdapter<DynamicListBean.ListBean> {

    /**
     * Only VIEW_TYPE_NORMAL is returned by getItemViewType, and onCreateViewHolder does not read
     * viewType, so every row uses the same layout.
     */
    private static int VIEW_TYPE_TOP = 1;
    private static int VIEW_TYPE_NORMAL = 2;
    /**
     * Static, so all adapter instances share it. It is created once, so cancelAllTimers reaches
     * timers recorded by every adapter instance.
     */
    private static SparseArray<CountDownTimer> countDownMap;
    /**
     * The activity that inflates each row in onCreateViewHolder.
     */
    private FragmentActivity mContext;

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so an item's id changes when items are inserted or
        // removed before it.
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false so that RecyclerView adds the row to the parent itself.
        return new DynamicItemViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_dynamic_new, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates DynamicItemViewHolder. The
        // position is passed along for the follow listener and the video player's position and
        // tag.
        DynamicItemViewHolder viewHolder = (DynamicItemViewHolder) holder;
        viewHolder.bind(mDatas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // Counts exactly the items of mDatas, the list onBindViewHolder reads from; this adapter
        // adds no extra rows.
        return mDatas.size();
    }

    @Override
    public int getItemViewType(int position) {
        return VIEW_TYPE_NORMAL;
    }

    public DynamicItemAdapter(FragmentActivity context) {
        super(context);
        this.mContext = context;
        // The map is created once and then shared by later instances.
        if (countDownMap == null) {
            countDownMap = new SparseArray<>();
        }
    }

    /**
     * Holds one row's views and binds a single list item into them. ButterKnife fills the fields
     * in the constructor. bind then runs for each item and replaces the click listeners it sets,
     * so a recycled holder's listeners act on the new item. countDownTimer is not reset by bind;
     * it lives until the next voice duration callback or a cancel.
     */
    public static class DynamicItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * This is rebuilt on each voice duration callback with that clip's duration; the previous
         * one is cancelled first.
         */
        public CountDownTimer countDownTimer;
        @BindView(R.id.tv_attention)
        TextView tv_attention;
        @BindView(R.id.iv_head)
        ImageView iv_head;
        @BindView(R.id.tv_name)
        TextView tv_name;
        @BindView(R.id.tv_sex)
        TextView tv_sex;
        @BindView(R.id.tv_time)
        TextView tv_time;
        @BindView(R.id.tv_content)
        ExpandableTextView tv_content;
        @BindView(R.id.ll_voice)
        View iv_voice_bg;
        @BindView(R.id.lvv)
        LineWaveVoiceView lvv;
        @BindView(R.id.tv_voice_time)
        TextView tv_voice_time;
        @BindView(R.id.progress)
        ProgressBar progress;
        @BindView(R.id.iv_vip)
        ImageView ivVip;
        @BindView(R.id.iv_vip_member)
        ImageView ivVipMember;
        //头像
        @BindView(R.id.iv_head_bg)
        ImageView ivHeadBg;
        @BindView(R.id.iv_real_name)
        ImageView ivRealName;
        @BindView(R.id.iv_voice_bt)
        ImageView startVoice;
        @BindView(R.id.iv_one)
        ImageView iv_one;
        @BindView(R.id.iv_two)
        ImageView iv_two;
        @BindView(R.id.iv_three)
        ImageView iv_three;
        @BindView(R.id.iv_four)
        ImageView iv_four;
        @BindView(R.id.iv_five)
        ImageView iv_five;
        @BindView(R.id.iv_six)
        ImageView iv_six;
        @BindView(R.id.tv_zan)
        TextView tv_zan;
        @BindView(R.id.tv_pinglun)
        TextView tv_pinglun;
        @BindView(R.id.tv_status)
        TextView tv_status;

        @BindView(R.id.player)
        public SmallGSYVideoPlayer mVideoPlayer;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.ll_sign)
        LinearLayout llSign;
        @BindView(R.id.tv_sign_time)
        TextView tvSignTime;
        @BindView(R.id.ll_online)
        View ll_online;//是否在线
        @BindView(R.id.view_chat_accost)
        ImageView ivChatAccose;
        @BindView(R.id.more)
        View more;//更多


        /**
         * This stays 0 until setDynamicType is called. A value of 1 hides both the chat button and
         * the more button; 2 hides only the chat button. It only takes effect at the next bind.
         */
        private int dynamicType;
        /**
         * The row view's context, used for resources, for starting activities and as the popup's
         * context.
         */
        private Context mContext;

        public void setDynamicType(int dynamicType) {
            this.dynamicType = dynamicType;
        }

        public DynamicItemViewHolder(View view) {
            super(view);
            mContext = view.getContext();
            ButterKnife.bind(this, view);
            // Tapping the avatar background forwards to iv_head, so it runs whatever listener bind
            // last set on iv_head.
            ivHeadBg.setOnClickListener(view1 -> iv_head.performClick());
        }

        /**
         * Every view's visibility and content is set in both directions, because the holder may
         * arrive recycled from a different item. The listeners capture bean, so the taps below
         * mutate that same object and later binds see the change.
         */
        public void bind(DynamicListBean.ListBean bean, int position) {
            boolean isMyself = bean.getUser_id() == Shareds.getInstance().getUserId();
            // For an item that is not followed, the analytics event fires on every bind of the
            // row, not only on a tap.
            if (bean.getIs_followed() == 1) {//选择关注状态
                tv_attention.setText("已关注");
                tv_attention.setTextColor(Color.parseColor("#999999"));
                tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
            } else {
                UmEvent.onEventObject("moments_afollow", "动态-加关注", "加关注");
                tv_attention.setText("关注");
                tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
            }
            ImageLoadeUtils.loadImage(bean.getAvatar(), iv_head);
            // is_vip == 1 sets the name colour and shows both ivHeadBg and ivVipMember; any other
            // value hides both.
            boolean vip = bean.getIs_vip() == 1;
            VipNickTextViewUtil.setTextData(tv_name, bean.getNick_name(), vip);
            tv_name.setTextColor(vip ? Color.parseColor("#FFB800") : mContext.getResources().getColor(R.color.colorT3));
            ivHeadBg.setVisibility(vip ? View.VISIBLE : View.GONE);
            ivVipMember.setVisibility(vip ? View.VISIBLE : View.GONE);
            tv_time.setText(bean.getPub_time());
            // Null or empty words hide the content view. For moment_type 3 the content view is
            // hidden again further down, whatever the words.
            if (TextUtils.isEmpty(bean.getWords())) {
                tv_content.setVisibility(View.GONE);
            } else {
                tv_content.setVisibility(View.VISIBLE);
                tv_content.setContent(bean.getWords());
            }
            ivVip.setVisibility(bean.getPerson_vrfy() == 1 ? View.VISIBLE : View.GONE);
            ivRealName.setVisibility(bean.getAvatar_vrfy() == 1 ? View.VISIBLE : View.GONE);
            //是否在线
            ll_online.setVisibility(bean.getShow_online() != 0 && StringUtils.isTrue(bean.getOnline_status()) ? View.VISIBLE : View.GONE);

            ivChatAccose.setVisibility(isMyself ? View.GONE : View.VISIBLE);//是否自己
            // The final visibility: hidden for the user's own moment, or when dynamicType is 1 or
            // 2, and shown otherwise.
            ivChatAccose.setVisibility(isMyself || dynamicType == 1 ||
                    dynamicType == 2 ? View.GONE : View.VISIBLE);

            more.setVisibility(dynamicType == 1 ? View.GONE : View.VISIBLE);
            // A chat_type of "2" selects the accost icon and, in toChatOrAccost, the accost path.
            // Any other value gets the message icon and opens the chat directly.
            ivChatAccose.setImageResource(TextUtils.equals("2", bean.getChat_type()) ? R.mipmap.icon_sc_chat_accost : R.mipmap.icon_sc_chat_msg);
            ivChatAccose.setOnClickListener(v -> {
                // The chat action runs only when ClickUtils.isFastClick returns true; the same
                // test guards the like button below.
                if (ClickUtils.isFastClick()) {
                    DynamicItemAdapter.toChatOrAccost(mContext, ivChatAccose, bean);
                }
            });

            Drawable drawable;
            if (bean.getGender() == 1) {
                tv_sex.setBackgroundResource(R.mipmap.sex_bog_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_nan);
            } else {
                tv_sex.setBackgroundResource(R.mipmap.sex_bg);
                drawable = mContext.getResources().getDrawable(R.mipmap.sex_w_g);
            }
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds must be set
            // first or the icon is not sized.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv_sex.setCompoundDrawables(drawable, null, null, null);
            // Prefixing "" turns the age into text, because setText with an int would be taken as
            // a string resource id.
            tv_sex.setText("" + bean.getAge());
            if (bean.getIs_liked() == 1) {
                drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setTextColor(Color.parseColor("#F75151"));
            } else {
                drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tv_zan.setTextColor(mContext.getResources().getColor(R.color.colorT9));
            }
            tv_zan.setCompoundDrawables(drawable, null, null, null);
            if (bean.getLike_num() > 0) {
                // Worked example: 12345 likes gives 12345 * 0.0001 = 1.2345, shown as "1.2W"; 1500
                // gives "1.5K"; 999 gives "999"; zero or a negative count gives "0". String.format
                // without a locale uses the default locale's decimal separator.
                if (bean.getLike_num() >= 10000) {
                    tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.0001) + "W");
                } else if (bean.getLike_num() >= 1000) {
                    tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.001) + "K");
                } else {
                    tv_zan.setText("" + bean.getLike_num());
                }
            } else {
                tv_zan.setText("0");
            }
            // The status label replaces the time only for the user's own moment whose status is
            // -1; every other row shows the time.
            if (bean.getStatus() == -1 && isMyself) {
                tv_status.setVisibility(View.VISIBLE);
                tv_time.setVisibility(View.GONE);
            } else {
                tv_status.setVisibility(View.GONE);
                tv_time.setVisibility(View.VISIBLE);
            }
            // With a voice clip, setFlVoiceLenght shows and sizes the voice bar. Without one, all
            // four voice views are hidden, clearing any left visible by a recycled row.
            if (bean.getVoice() != null) {
                setFlVoiceLenght(bean.getVoice().getDuration());
            } else {
                iv_voice_bg.setVisibility(View.GONE);
                lvv.setVisibility(View.GONE);
                tv_voice_time.setVisibility(View.GONE);
                progress.setVisibility(View.GONE);
            }

            iv_head.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmEvent.onEventObject("moments_avatar", "动态-用户头像", "用户头像");
                    UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });
            tv_name.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UserDetailNewActivity.toActivity(mContext, bean.getUser_id());
                }
            });
            iv_voice_bg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The wave view's playing state chooses between stopping and starting, so a
                    // tap while playing stops the audio and resets this row's icon, bar and timer.
                    if (lvv.isPlaying()) {
                        AudioUtil.getInstance().stop();
                        lvv.stopPlay();
                        startVoice.setImageResource(R.mipmap.icon_pub_video);
                        progress.setProgress(0);
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                    } else {
                        // This click only arrives while the voice bar is visible, which bind
                        // allows only when bean has a voice. The listener is registered right
                        // after play starts, and its callbacks update this row's views.
                        AudioUtil.getInstance().play(mContext, bean.getVoice().getLink());
                        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
                            @Override
                            public void onStop() {
                                // The lvv check skips the view updates once unbind has set the
                                // holder's fields to null.
                                if (lvv != null) {
                                    lvv.stopPlay();
                                    startVoice.setImageResource(R.mipmap.icon_pub_video);
                                    progress.setProgress(0);
                                    if (countDownTimer != null) {
                                        countDownTimer.cancel();
                                    }
                                }
                            }

                            @Override
                            public void onDuration(int duration) {
                                // The bar's maximum equals the duration, and the timer treats
                                // duration as milliseconds, ticking every 50. Example: for 3000
                                // ms, a tick with 2000 ms left sets progress to 3000 - 2000 =
                                // 1000, one third of the bar.
                                progress.setMax(duration);
                                // A new timer is built with this clip's duration for every play.
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                }
                                countDownTimer = new CountDownTimer(duration, 50) {
                                    @Override
                                    public void onTick(long millisUntilFinished) {
                                        progress.setProgress((int) (duration - millisUntilFinished));
                                    }

                                    @Override
                                    public void onFinish() {
                                        // onFinish resets the play icon and the bar, but lvv is
                                        // stopped only by onStop or by a second tap.
                                        startVoice.setImageResource(R.mipmap.icon_pub_video);
                                        progress.setProgress(0);
                                    }
                                }.start();

                                // SparseArray.put replaces the value for an existing key, so each
                                // progress bar keeps a single entry: the timer from its latest
                                // play.
                                countDownMap.put(progress.hashCode(), countDownTimer);
                            }

                            @Override
                            public void haveWindowPermission(boolean isNotSystemFCanOpen) {
                                // Window playback, the wave animation and the open-voice icon
                                // start only when the flag is true; with false, nothing in this
                                // row changes.
                                if (isNotSystemFCanOpen) {
                                    VoiceProxy.getInstance().startPlayVoiceInWindow2(mContext, bean);
                                    lvv.startPlay();
                                    startVoice.setImageResource(R.mipmap.user_ic_voice_open);
                                }
                            }
                        });
                    }

                }
            });

            tv_pinglun.setVisibility(bean.getShow_comment() == 1 ? View.VISIBLE : View.GONE);
            // A comment count of 0 shows the label text instead of a number. Other counts are
            // shown as they are, without the K or W shortening used for likes.
            tv_pinglun.setText(bean.getComment_num() == 0 ? "评论" : bean.getComment_num() + "");

            // All six thumbnails are hidden first, so each branch below only reveals what its
            // count uses. A list of 0, or of more than 6 images, leaves them all hidden.
            iv_one.setVisibility(View.GONE);
            iv_two.setVisibility(View.GONE);
            iv_three.setVisibility(View.GONE);
            iv_four.setVisibility(View.GONE);
            iv_five.setVisibility(View.GONE);
            iv_six.setVisibility(View.GONE);

            if (bean.getThumb_images().size() == 1) {
                iv_one.setVisibility(View.VISIBLE);
                // INVISIBLE, unlike GONE, keeps iv_three's space in the layout while it is empty.
                // The 4- and 5-image branches do the same for iv_five and iv_six.
                iv_three.setVisibility(View.INVISIBLE);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
            } else if (bean.getThumb_images().size() == 2) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);

            } else if (bean.getThumb_images().size() == 3) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);

            } else if (bean.getThumb_images().size() == 4) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);

                iv_five.setVisibility(View.INVISIBLE);
                iv_six.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);

            } else if (bean.getThumb_images().size() == 5) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);

                iv_six.setVisibility(View.INVISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(4), iv_five);

            } else if (bean.getThumb_images().size() == 6) {
                iv_one.setVisibility(View.VISIBLE);
                iv_two.setVisibility(View.VISIBLE);
                iv_three.setVisibility(View.VISIBLE);
                iv_four.setVisibility(View.VISIBLE);
                iv_five.setVisibility(View.VISIBLE);
                iv_six.setVisibility(View.VISIBLE);

                ImageLoadeUtils.loadImage(bean.getThumb_images().get(0), iv_one);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(1), iv_two);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(2), iv_three);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(3), iv_four);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(4), iv_five);
                ImageLoadeUtils.loadImage(bean.getThumb_images().get(5), iv_six);
            }

            // Each thumbnail opens the viewer on bean.getImages() at its own index, 0 to 5, so
            // getImages must list the full images in the same order as getThumb_images.
            iv_one.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 0, bean.getImages());
                }
            });
            iv_two.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 1, bean.getImages());
                }
            });
            iv_three.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 2, bean.getImages());
                }
            });
            iv_four.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 3, bean.getImages());
                }
            });
            iv_five.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 4, bean.getImages());
                }
            });
            iv_six.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Utils.lookImage(mContext, 5, bean.getImages());
                }
            });

            // This runs after the earlier content visibility, so for moment_type 3 the words are
            // shown in tvSign and tv_content is hidden.
            if (bean.getMoment_type() == 3) {
                llSign.setVisibility(View.VISIBLE);
                tv_content.setVisibility(View.GONE);
                // With empty words tvSign is cleared, so no text from a recycled holder remains.
                if (!TextUtils.isEmpty(bean.getWords())) {
                    tvSign.setText(bean.getWords());
                } else {
                    tvSign.setText("");
                }
                tvSignTime.setText(bean.getPub_time() + " #爱情宣言");
            } else {
                llSign.setVisibility(View.GONE);
            }

            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The detail screen receives the moment id and the show_comment flag as
                    // extras.
                    Intent intent = new Intent(mContext, DynamicDetailNewActivity.class);
                    intent.putExtra("moment_id", bean.getMoment_id());
                    intent.putExtra("show_comment", bean.getShow_comment());
                    mContext.startActivity(intent);
                }
            });
            tv_attention.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The op sent is the inverse of the follow state read at click time, so after
                    // a successful request or a popup update, the next tap sends the opposite op.
                    if (bean.getIs_followed() == 1) {
                        user_follow(tv_attention, bean, position, 0);
                    } else {
                        user_follow(tv_attention, bean, position, 1);
                    }
                }
            });
            tv_zan.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    // The request uses the state before the toggle: a liked moment sends 0,
                    // otherwise 1. The bean is then flipped at once, without waiting for the
                    // response. Example: a liked moment with 1000 likes sends 0, drops to 999 and
                    // shows "999" instead of "1.0K".
                    if (bean.getIs_liked() == 1) {
                        moment_like(bean.getMoment_id(), 0);
                    } else {
                        moment_like(bean.getMoment_id(), 1);
                    }

                    if (bean.getIs_liked() == 1) {
                        bean.setIs_liked(0);
                        bean.setLike_num(bean.getLike_num() - 1);
                    } else {
                        bean.setIs_liked(1);
                        bean.setLike_num(bean.getLike_num() + 1);
                    }
                    Drawable drawable;
                    if (bean.getIs_liked() == 1) {
                        drawable = mContext.getResources().getDrawable(R.mipmap.item_zan_pass);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    } else {
                        drawable = mContext.getResources().getDrawable(R.mipmap.item_zan);
                        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    }

                    tv_zan.setCompoundDrawables(drawable, null, null, null);
                    if (bean.getLike_num() > 0) {
                        if (bean.getLike_num() >= 10000) {
                            tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.0001) + "W");
                        } else if (bean.getLike_num() >= 1000) {
                            tv_zan.setText(String.format("%.1f", bean.getLike_num() * 0.001) + "K");
                        } else {
                            tv_zan.setText("" + bean.getLike_num());
                        }
                    } else {
                        tv_zan.setText("0");
                    }
                }
            });

            // The player is set up only when there is a video with a link, and it gets its size
            // and duration before it is shown. Otherwise it is hidden so a recycled row shows no
            // stale video.
            if (bean.getVideo() != null && bean.getVideo().getLink() != null) {
                mVideoPlayer.setUp(bean.getVideo().getLink(), false, "");
                mVideoPlayer.setParams(bean.getVideo().getWidth(), bean.getVideo().getHeight());
                mVideoPlayer.setDuration(bean.getVideo().getDuration());
                mVideoPlayer.setVisibility(View.VISIBLE);
                // A negative position leaves the player's play position and tag unset.
                if (position >= 0) {
                    mVideoPlayer.setPlayPosition(position);
                    mVideoPlayer.setPlayTag(position + "");
                }
            } else {
                mVideoPlayer.setVisibility(View.GONE);
            }

            // The popup reports follow changes, which update the bean and tv_attention.
            more.setOnClickListener(v -> new XPopup.Builder(mContext)
                    .asCustom(new DynamicMorePopup(mContext, bean, followed -> {
                        bean.setIs_followed(followed);
                        if (bean.getIs_followed() == 1) {
                            tv_attention.setText("已关注");
                            tv_attention.setTextColor(Color.parseColor("#999999"));
                            tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
                        } else {
                            tv_attention.setText("关注");
                            tv_attention.setTextColor(Color.parseColor("#FFFFFF"));
                            tv_attention.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
                        }
                    })).show());
        }

        /**
         * Shows the four voice views and widens the bar with the clip length. Example: 5 seconds
         * or less keeps the base item_voide_length width; 9 adds dip2px((9 - 5) * 0.5f), that is 2
         * dp converted to pixels, and the label reads "9″". The width is written into the existing
         * layout params, not set through setLayoutParams.
         */
        private void setFlVoiceLenght(int time) {
            iv_voice_bg.setVisibility(View.VISIBLE);
            lvv.setVisibility(View.VISIBLE);
            tv_voice_time.setVisibility(View.VISIBLE);
            progress.setVisibility(View.VISIBLE);
            tv_voice_time.setText(time + "″");
            if (time <= 5) {
                iv_voice_bg.getLayoutParams().width = (int) mContext.getResources().getDimension(R.dimen.item_voide_length);
            } else {
                iv_voice_bg.getLayoutParams().width = (int) (mContext.getResources().getDimension(R.dimen.item_voide_length) + PUtil.dip2px((time - 5) * 0.5f));
            }
        }
    }

    /**
     * Posts the like option (1 or 0) for one moment. Success is only logged and onFinish does
     * nothing, so the row, which the caller has already updated, is never corrected from the
     * response.
     */
    private static void moment_like(int id, int type) {

        PostRequest request = OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/moment/like")
                .params("moment_id", id)//喜欢为1，取消为0
                .params("option", type);


        request.execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                Log.e("yyyy", "onSuccess");
            }

            @Override
            public void onFinish() {
            }
        });
    }

    /**
     * Posts op for the item's user, where 1 leads to the followed state and 0 to the unfollowed
     * one. The request is tagged with the text view's context. Only on success are the item's
     * is_followed and the button's text, colour and background changed, with a toast.
     */
    private static void user_follow(TextView textView, DynamicListBean.ListBean data, int position, int op) {
        Context mContext = textView.getContext();
        PostRequest request = OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/follow")
                .params("profile_user_id", data.getUser_id())
                .params("op", op)
                .tag(mContext);
        request.execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                data.setIs_followed(op);
                if (op == 1) {
                    ToastUtil.showToast("关注成功~");
                    textView.setText("已关注");
                    textView.setTextColor(Color.parseColor("#999999"));
                    textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.day_task_item_no));
                } else {
                    ToastUtil.showToast("取消关注成功~");
                    UmEvent.onEventObject("moments_afollow", "动态-加关注", "加关注");
                    textView.setText("关注");
                    textView.setTextColor(Color.parseColor("#FFFFFF"));
                    textView.setBackgroundDrawable(mContext.getResources().getDrawable(R.drawable.shape_red_round_button));
                }
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Makes a span clickable with an ordinary View.OnClickListener: a click on the span calls the
     * wrapped listener with the clicked view.
     */
    class Clickable extends ClickableSpan implements View.OnClickListener {
        private final View.OnClickListener mListener;

        public Clickable(View.OnClickListener l) {
            mListener = l;
        }

        @Override
        public void onClick(View v) {
            mListener.onClick(v);
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            ds.setUnderlineText(false);    //去除超链接的下划线
        }
    }


    /**
     * When chat_type is "2", an accost is started first. If the user's own info exists with gender
     * 0, startChat posts the request and its finish callback sets chat_type to "1" and shows the
     * message icon. Otherwise RouterUtilKt.startAccostChat is used, and a non-null result does the
     * same and then opens the chat. Any other chat_type opens the chat with the user's im_account
     * directly, which is also what the next tap does after an accost succeeds.
     */
    private static void toChatOrAccost(Context mContext, ImageView imageView, DynamicListBean.ListBean bean) {
        // Missing own info counts as not gender 0 and takes the RouterUtilKt path.
        boolean isMan = Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0;
        if (TextUtils.equals("2", bean.getChat_type())) {
            //开始搭讪
            if (isMan) {
                startChat(mContext, bean, () -> {
                    if (mContext != null) {
                        bean.setChat_type("1");
                        imageView.setImageResource(R.mipmap.icon_sc_chat_msg);
                    }
                });
            } else {
                RouterUtilKt.startAccostChat(mContext, bean.getUser_id(), new CallBack<ChatAccostBean>() {
                    @Override
                    public void onSuccess(ChatAccostBean chatAccostBean) {
                        if (mContext != null && chatAccostBean != null) {
                            ToastUtil.showToast("搭讪成功~");
                            bean.setChat_type("1");
                            imageView.setImageResource(R.mipmap.icon_sc_chat_msg);
                            RouterUtilKt.navChat(mContext, bean.getIm_account());
                        }
                    }

                    @Override
                    public void onFail(Throwable throwable) {
                    }
                });
            }
        } else {
            //已搭讪直接建立会话
            RouterUtilKt.navChat(mContext, bean.getIm_account());
        }
    }

    /**
     * Cancels every timer recorded in countDownMap but keeps the entries. A later play builds a
     * new timer.
     */
    public void cancelAllTimers() {
        if (countDownMap == null || countDownMap.size() == 0) {
            return;
        }
        // The size is read once, which stays valid because the loop only cancels timers and never
        // removes entries.
        int size = countDownMap.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownMap.get(countDownMap.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }

    }


    /**
     * Starts a chat with the item's user through a request tagged with the adapter's name. On
     * success it stores a RemindAccostBean for the current user under a fixed key, shows a toast
     * and calls chatCallBack. On failure it shows a guide dialog or message chosen from the error.
     */
    private static void startChat(Context mContext, DynamicListBean.ListBean bean, ChatCallBack chatCallBack) {
        KLog.d("startOneChat  toUserId = " + bean.getUser_id());
        PostRequest request = OkGo.<LzyResponse<StartChatBean>>post("https://api.app.example/message/chat/start")
                .params("chat_user_id", bean.getUser_id())
                .params("from", "6");

        request.tag("DynamicItemAdapter").execute(new JsonCallback<LzyResponse<StartChatBean>>(false) {

            @Override
            public void onSuccess(Response<LzyResponse<StartChatBean>> response) {
                if (mContext == null) {
                    return;
                }
                SpUtils.put("guide_cache_author_to_chat", new Gson().toJson(new RemindAccostBean(Shareds.getInstance().getUserId())));
                KLog.d("  startOneChat = " + new Gson().toJson(response.body().data));
                ToastUtil.showToast("搭讪成功");
                if (chatCallBack != null) {
                    chatCallBack.onFinish();
                }
            }

            @Override
            public void onError(Response<LzyResponse<StartChatBean>> response) {
                super.onError(response);
                // A MyServerException carries a code that picks the reaction below. Without one,
                // the body's res_info is shown if a body exists; otherwise nothing is shown.
                if (response.getException() != null && response.getException() instanceof MyServerException) {
                    MyServerException exception = (MyServerException) response.getException();
                    if (exception == null) {
                        return;
                    }
                    switch (exception.getCode()) {
                        // Each of these three codes opens its own guide dialog built on mContext.
                        // Any other code shows the exception's message as a toast.
                        case 400011:
                            new ChatGuidetureManDialog(mContext).show();
                            break;
                        case 3000003:
                            new ChatGuideAccostDialog(mContext).show();
                            break;
                        case 400005: {
                            new ChatGuideRealDialog(mContext).show();
                        }
                        break;
                        default:
                            ToastUtil.showToast(((MyServerException) response.getException()).getMsg());
                    }
                } else if (response.body() != null && response.body() instanceof LzyResponse) {
                    ToastUtil.showToast(response.body().res_info);
                }
            }
        });

    }
}
