/*
 * Builds a user's profile from three loads that initData starts together: the presenter's detail
 * and extra requests, which answer through the UserDetailView callbacks, and the first page of
 * moments fetched here. init decides from the stored user id whether this is one's own profile and
 * shows either the edit entries or the follow, chat and call bar. The detail callback stores
 * mDetail, which follow, remark, photo viewing and voice playback need before they act. Moments
 * load page by page through the refresh layout's load-more, and onDestroy cancels requests tagged
 * with the presenter or the activity and stops audio and video.
 */
package com.jaldaro.app.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.gavin.view.flexible.FlexibleLayout;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.dynamic.DynamicListBean;
import com.jaldaro.app.bean.home.EditUserOtherBean;
import com.jaldaro.app.bean.home.UserDetailExtraBean;
import com.jaldaro.app.bean.home.UserDetailsBean;
import com.jaldaro.app.bean.home.UserLoveTagsBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.databinding.ItemBannerViewBinding;
import com.jaldaro.app.dialog.UserRemarkDialog;
import com.jaldaro.app.ui.dynamic.activity.UserDynamicActivity;
import com.jaldaro.app.ui.dynamic.adapter.DynamicListAdapter;
import com.jaldaro.app.ui.home.adapter.HomeLoveTagsAdapter;
import com.jaldaro.app.ui.home.adapter.UserDetailGiftAdapter;
import com.jaldaro.app.ui.home.userDetail.UserDetailPresenter;
import com.jaldaro.app.ui.home.userDetail.UserDetailView;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.Utils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.LineWaveVoiceView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.to.aboomy.pager2banner.Banner;

import java.util.ArrayList;
import java.util.List;

/**
 * A user's profile: photos, name and badges, voice intro, tags, gifts received and moments, with
 * follow, chat, accost and video call for other users and edit entries for one's own.
 */
public class UserDetailNewActivity extends BaseActivity implements UserDetailView {

    FlexibleLayout mFlexibleLayout;
    NestedScrollView mScrollView;
    ViewGroup clBottom;
    RecyclerView rvGift;
    RecyclerView rvTags;
    RecyclerView likeRv;
    Banner mBanner;
    TextView mTvUsername;
    ImageView mIvVip;
    TextView mTvAttention;
    TextView mTvSex;
    View mIvOnline;
    TextView mTvIsReal;
    TextView mTvIsHead;
    TextView mTvIsPhone;
    TextView mTvIsWx;
    View userDetailRedPack;
    View levelLayout;
    ImageView charmValue;
    ImageView charmLevel;
    TextView charmValueName;
    TextView charmLevelName;
    TextView charmValueNum;
    TextView charmLevelNum;
    View myPhoto;
    TextView photoGold;
    View viewGift;
    TextView tvSign;
    View viewTags;
    View flEdit;
    View tvMsg;
    View flVideo;
    View llAddMoment;
    View llAddTags;
    TextView labelGold;
    View likeLlt;
    TextView likeGold;
    TextView likeSet;
    View llVoice;
    View voiceLlt;
    ImageView ivVoiceBt;
    TextView tvVoiceTime;
    ImageView ivNoteEdit;
    LinearLayout llAccost;
    ImageView ivGIft;
    TextView tvChatWx;
    TextView tvCouponNote;
    ImageView ivRealName;
    ImageView ivRealPhoto;
    TextView tvTitleSocial;
    TextView userDetailTrends;
    RecyclerView rvSocial;
    View llAddSocial;
    View userInfoLlt;
    View tvChatAccost;
    ProgressBar progress;
    LineWaveVoiceView lvv;
    RecyclerView imgRecyclerView;
    SmartRefreshLayout refreshLayout;
    RecyclerView dynamicList;
    View tvNull;

    /**
     * 0 when the intent carries no user id.
     */
    private int userId;
    private boolean isMyself;
    private UserDetailPresenter mPresenter;
    private UserDetailsBean mDetail;
    private UserDetailGiftAdapter mGiftAdapter;
    private HomeLoveTagsAdapter mTagsAdapter;
    private DynamicListAdapter mDynamicAdapter;
    /**
     * Next moments page to request; starts at 1 and advances only after a non-empty page.
     */
    private int page = 1;

    public static void toActivity(Context context, int userId) {
        Intent intent = new Intent(context, UserDetailNewActivity.class);
        intent.putExtra("user_id", userId);
        // Starting from a non-activity context, such as the application, needs a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_user_detail_center;
    }

    @Override
    protected void init() {
        userId = getIntent().getIntExtra("user_id", 0);
        // Compared with the signed-in user's id from Shareds.
        isMyself = userId == Shareds.getInstance().getUserId();
        mPresenter = new UserDetailPresenter(this, this);

        // Own profile: edit entries instead of the follow, chat and call bar.
        clBottom.setVisibility(isMyself ? View.GONE : View.VISIBLE);
        mTvAttention.setVisibility(isMyself ? View.GONE : View.VISIBLE);
        flEdit.setVisibility(isMyself ? View.VISIBLE : View.GONE);
        llAddMoment.setVisibility(isMyself ? View.VISIBLE : View.GONE);
        llAddTags.setVisibility(isMyself ? View.VISIBLE : View.GONE);
        llAddSocial.setVisibility(isMyself ? View.VISIBLE : View.GONE);
        // The social list stays hidden on every profile.
        rvSocial.setVisibility(View.GONE);

        mGiftAdapter = new UserDetailGiftAdapter(this, false);
        rvGift.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvGift.setAdapter(mGiftAdapter);
        mTagsAdapter = new HomeLoveTagsAdapter(this);
        rvTags.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        rvTags.setAdapter(mTagsAdapter);
        imgRecyclerView.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        mDynamicAdapter = new DynamicListAdapter(this, "UserDetailNewActivity");
        dynamicList.setLayoutManager(new LinearLayoutManager(this));
        // The moments list scrolls with the outer NestedScrollView instead of on its own.
        dynamicList.setNestedScrollingEnabled(false);
        dynamicList.setAdapter(mDynamicAdapter);
        // Pull-down refresh is off; the layout is used only to load more moments.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setOnLoadMoreListener(layout -> getDynamicList());
    }

    @Override
    protected void initData() {
        String id = String.valueOf(userId);
        // Both presenter calls report back through getUserDetailData or getExtraData, or through
        // their error methods.
        mPresenter.getUserDetail(id);
        mPresenter.getUserDetailExtra(id);
        getDynamicList();
    }

    private void getDynamicList() {
        OkGo.<LzyResponse<DynamicListBean>>post("https://api.app.example/moment/user_list")
                .params("profile_user_id", userId)
                .params("page", page)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<DynamicListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<DynamicListBean>> response) {
                        // The reply may arrive after the screen is closing; the views are left
                        // alone then.
                        if (isFinishing()) return;
                        // With no data the footer is reset but page stays the same, so the next
                        // load-more asks for the same page again.
                        if (response.body().data == null) {
                            refreshLayout.finishLoadMore();
                            return;
                        }
                        List<DynamicListBean.ListBean> list = response.body().data.getList();
                        // The first page replaces the list and shows the empty view when it has no
                        // moments; later pages append.
                        if (page == 1) {
                            mDynamicAdapter.updateItems(list);
                            tvNull.setVisibility(list == null || list.isEmpty() ? View.VISIBLE : View.GONE);
                        } else {
                            mDynamicAdapter.addItems(list);
                        }
                        // For example, page 1 with ten moments moves page to 2; if page 2 comes
                        // back empty the footer shows no more data and page stays 2.
                        if (list == null || list.isEmpty()) {
                            refreshLayout.finishLoadMoreWithNoMoreData();
                        } else {
                            refreshLayout.finishLoadMore();
                            page++;
                        }
                    }
                });
    }

    @Override
    public void getUserDetailData(UserDetailsBean data) {
        if (isFinishing()) return;
        // Kept for the click handlers and the remark update, which do nothing until this arrives.
        mDetail = data;
        VipNickTextViewUtil.setTextData(mTvUsername, data.getDisplayName(), data);
        // The VIP icon stays hidden whatever the data.
        mIvVip.setVisibility(View.GONE);
        mTvSex.setBackgroundResource(data.getGender() == 1 ? R.mipmap.sex_bog_bg : R.mipmap.sex_bg);
        mTvSex.setText("" + data.getAge());
        // The online dot needs both a non-zero show_online and an online_status of 1.
        mIvOnline.setVisibility(data.getShow_online() != 0 && data.getOnline_status() == 1 ? View.VISIBLE : View.GONE);
        tvSign.setText(TextUtils.isEmpty(data.getSelf_intro()) ? "这个人很懒，什么都没留下" : data.getSelf_intro());
        ivRealName.setVisibility(data.getReal_name() == 1 ? View.VISIBLE : View.GONE);
        ivRealPhoto.setVisibility(data.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        mTvIsReal.setVisibility(data.getReal_name() == 1 ? View.VISIBLE : View.GONE);
        mTvIsHead.setVisibility(data.getReal_avatar() == 1 ? View.VISIBLE : View.GONE);
        // The level row shows when either the charm flag or the rich flag is 1.
        levelLayout.setVisibility(data.getShow_charm() == 1 || data.getShow_rich() == 1 ? View.VISIBLE : View.GONE);
        charmValueNum.setText(data.getCharm_value());
        charmLevelNum.setText(data.getRich_value());
        // is_liked drives the follow button; 1 shows it as followed and selected.
        setAttention(data.getIs_liked());

        List<String> posters = data.getBig_poster();
        // With no posters the banner shows the avatar alone.
        if (posters == null || posters.isEmpty()) {
            posters = new ArrayList<>();
            posters.add(data.getAvatar());
        }
        // A new adapter is made each time the detail loads.
        PosterAdapter posterAdapter = new PosterAdapter();
        mBanner.setAdapter(posterAdapter);
        posterAdapter.updateItems(posters);

        UserDetailsBean.VoiceBean voice = data.getVoice();
        // The voice row needs a non-empty link, while the duration is filled in whenever a voice
        // object exists.
        voiceLlt.setVisibility(voice != null && !TextUtils.isEmpty(voice.getLink()) ? View.VISIBLE : View.GONE);
        if (voice != null) {
            tvVoiceTime.setText(voice.getDuration() + "″");
        }
    }

    private void setAttention(int followed) {
        mTvAttention.setText(followed == 1 ? "已关注" : "关注");
        // onClick reads this selected state to send 0 when it is set and 1 when it is not.
        mTvAttention.setSelected(followed == 1);
    }

    @Override
    public void getExtraData(UserDetailExtraBean data) {
        if (isFinishing()) return;
        mGiftAdapter.updateItems(data.getGifts());
        // The gifts section hides when the list is null or empty.
        viewGift.setVisibility(data.getGifts() == null || data.getGifts().isEmpty() ? View.GONE : View.VISIBLE);
        List<String> tags = new ArrayList<>();
        if (data.getTags() != null) {
            for (UserLoveTagsBean tag : data.getTags()) {
                tags.add(tag.getTag());
            }
        }
        mTagsAdapter.updateItems(tags);
        // On one's own profile the tags section stays visible even with no tags.
        viewTags.setVisibility(tags.isEmpty() && !isMyself ? View.GONE : View.VISIBLE);
        // A fresh adapter per load, set on the list before its items are filled.
        MomentImageAdapter imageAdapter = new MomentImageAdapter();
        imgRecyclerView.setAdapter(imageAdapter);
        imageAdapter.updateItems(data.getMoment_images());
    }

    @Override
    public void attentionSuccess(int op) {
        // Ignored until the detail has loaded.
        if (mDetail == null) return;
        ToastUtil.showToast(op == 1 ? "关注成功" : "取消关注成功");
        // op is taken as the new follow state: 1 followed, 0 not.
        setAttention(op);
    }

    @Override
    public void getOtherInfo(EditUserOtherBean data) {
        // Only the edit screen asks for these; the profile never requests them.
    }

    @Override
    public void showExtraError(String message) {
        // A failed extra load hides only the gifts section; tags and moment images keep what they
        // had.
        viewGift.setVisibility(View.GONE);
    }

    @Override
    public void showUserDetailError(Throwable error) {
        // A server-reported error shows its message and closes the screen; any other error shows a
        // generic network message and leaves the page open.
        if (error instanceof MyServerException) {
            ToastUtil.showToast(((MyServerException) error).getMsg());
            finish();
        } else {
            ToastUtil.showToast("网络异常，请稍后重试");
        }
    }

    @Override
    public void attentionError(String message) {
        ToastUtil.showToast(message);
    }

    public void onClick(View view) {
        // Every button, back included, acts only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) return;
        int id = view.getId();
        if (id == R.id.iv_back) {
            finish();
        } else if (id == R.id.iv_more) {
            // The dialog opens with the current remark, or null before the detail loads; a saved
            // remark is written into mDetail and the name is redrawn from it.
            UserRemarkDialog.show(this, userId, mDetail == null ? null : mDetail.getRemark_name(), remark -> {
                if (mDetail != null) {
                    mDetail.setRemark_name(remark);
                    VipNickTextViewUtil.setTextData(mTvUsername, mDetail.getDisplayName(), mDetail);
                }
            });
        } else if (id == R.id.tv_attention) {
            if (mDetail != null) {
                // Sends 0 when the button is selected and 1 otherwise; the result comes back
                // through attentionSuccess or attentionError.
                mPresenter.userAttention(String.valueOf(userId), mTvAttention.isSelected() ? 0 : 1);
            }
        } else if (id == R.id.view_msg) {
            // Both chat buttons start a chat with this user and differ only in the second
            // argument, 1 here and 0 for the accost button.
            mPresenter.startChat(String.valueOf(userId), 1, null);
        } else if (id == R.id.view_chat_accost2) {
            mPresenter.startChat(String.valueOf(userId), 0, null);
        } else if (id == R.id.fl_video) {
            mPresenter.startCallVideo(String.valueOf(userId), false);
        } else if (id == R.id.more_gift || id == R.id.view_gift) {
            Intent intent = new Intent(this, UserGiftWallActivity.class);
            intent.putExtra(UserGiftWallActivity.TYPE_USER_ID, userId);
            startActivity(intent);
        } else if (id == R.id.user_detail_trends || id == R.id.ll_add_dt) {
            UserDynamicActivity.toActivity(this, userId);
        } else if (id == R.id.my_photo) {
            // Opens the viewer at the first poster; with no posters nothing happens, even though
            // the banner then shows the avatar.
            if (mDetail != null && mDetail.getBig_poster() != null && !mDetail.getBig_poster().isEmpty()) {
                Utils.lookImage(this, 0, mDetail.getBig_poster());
            }
        } else if (id == R.id.ll_voice) {
            playVoice();
        } else if (id == R.id.fl_edit || id == R.id.ll_add_tags || id == R.id.like_set || id == R.id.voice_set
                || id == R.id.tv_title_social || id == R.id.ll_add_social) {
            // These shared edit entries open the edit screen only on one's own profile.
            if (isMyself) {
                UserEditInfoActivity.toActivity(this);
            }
        } else if (id == R.id.iv_real_name) {
            ToastUtil.showToast("该用户已完成实名认证");
        } else if (id == R.id.iv_real_photo) {
            ToastUtil.showToast("该用户已完成真人认证");
        } else if (id == R.id.tv_chat_wx) {
            ToastUtil.showToast("私信聊得投缘后再交换联系方式吧");
        }
    }

    private void playVoice() {
        // Needs the loaded detail with a voice entry.
        if (mDetail == null || mDetail.getVoice() == null) return;
        // A tap while playing stops playback; the listener's onStop then resets the wave view and
        // the progress bar.
        if (lvv.isPlaying()) {
            AudioUtil.getInstance().stop();
            return;
        }
        // The listener is set before playback starts so onDuration can size the progress bar.
        AudioUtil.getInstance().setEventListener(new AudioUtil.EventListener() {
            @Override
            public void onStop() {
                // Guards against the stop callback arriving when the wave view is no longer set.
                if (lvv != null) {
                    lvv.stopPlay();
                    progress.setProgress(0);
                }
            }

            @Override
            public void onDuration(int duration) {
                progress.setMax(duration);
            }

            @Override
            public void haveWindowPermission(boolean haveWindowPermission) {
                if (haveWindowPermission) {
                    lvv.startPlay();
                }
            }
        });
        AudioUtil.getInstance().playVoice(this, mDetail.getVoice().getLink());
        // The wave starts at once; haveWindowPermission may start it again when it reports true.
        lvv.startPlay();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels requests tagged with the presenter and with this activity, the latter including
        // the moments list.
        OkGo.getInstance().cancelTag(mPresenter);
        OkGo.getInstance().cancelTag(this);
        // Stops any voice still playing and releases the video players.
        AudioUtil.getInstance().stop();
        GSYVideoManager.releaseAllVideos();
    }

    private class PosterAdapter extends BaseRecyclerMoreAdapter<String> {

        PosterAdapter() {
            super(UserDetailNewActivity.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemBannerViewBinding bind = ItemBannerViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RecyclerView.ViewHolder(bind.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageLoadeUtils.loadImage(mContext, mDatas.get(position), (ImageView) holder.itemView);
            // Opens the image viewer on the whole poster list, starting at the tapped position.
            holder.itemView.setOnClickListener(v -> Utils.lookImage(mContext, position, mDatas));
        }
    }

    private class MomentImageAdapter extends BaseRecyclerMoreAdapter<String> {

        MomentImageAdapter() {
            super(UserDetailNewActivity.this);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_user_detail_moment, parent, false);
            return new RecyclerView.ViewHolder(view) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ImageLoadeUtils.loadImage(mContext, mDatas.get(position), (ImageView) holder.itemView);
            // Any moment image opens this user's moments page rather than the image itself.
            holder.itemView.setOnClickListener(v -> UserDynamicActivity.toActivity(mContext, userId));
        }
    }
}
