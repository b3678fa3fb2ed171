/*
 * Builds the home page: a tab pager of home lists, a rotating wall banner, a grid of entry
 * buttons, an unread-message strip and a coin reward card, plus a chain of startup pop-ups. init
 * registers for EventBus, picks a role from the stored profile's gender, builds the tabs, then
 * sends separate server requests whose callbacks fill views or show dialogs once they confirm the
 * host activity is still usable. Queued pop-ups are shown one at a time: each ShowDialogEvent
 * takes the next entry of mDialogList, and most dialog paths post another ShowDialogEvent when
 * they close or skip. A Handler countdown delays one activity pop-up and is paused while the page
 * is hidden or paused. Entry buttons, the free-call icon and banner actions route to call
 * matching, ranking pages, a web page or the welfare dialog.
 */
package com.jaldaro.app.ui.home.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.CollectionUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.accost.ManAccostShowBean;
import com.jaldaro.app.bean.dynamic.WallBean;
import com.jaldaro.app.bean.guide.AllDialogBean;
import com.jaldaro.app.bean.guide.AllDialogDetailBean;
import com.jaldaro.app.bean.guide.DialogAuchorInviteBean;
import com.jaldaro.app.bean.guide.DialogGuideNewBean;
import com.jaldaro.app.bean.guide.DialogGuildBean;
import com.jaldaro.app.bean.guide.DialogMoonActionBean;
import com.jaldaro.app.bean.guide.DialogNewCallDetailBean;
import com.jaldaro.app.bean.guide.DialogNewRechargeBean;
import com.jaldaro.app.bean.guide.DialogProhibitUserBean;
import com.jaldaro.app.bean.home.HomeTopEntranceBean;
import com.jaldaro.app.bean.home.HomeTopTabBean;
import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.bean.home.VoicePopDetailBean;
import com.jaldaro.app.bean.home.WelfareBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.me.CancelBean;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.bean.message.MsgTopBean;
import com.jaldaro.app.bean.message.MsgTopEvent;
import com.jaldaro.app.bean.message.NotifyRemindBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.AuchorInviteDialog;
import com.jaldaro.app.dialog.BindIdentityCardDialog;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.FastMatchCardDialog;
import com.jaldaro.app.dialog.FastMatchLevelDialog;
import com.jaldaro.app.dialog.FastMatchNoteDialog;
import com.jaldaro.app.dialog.FastMatchPhoneDialog;
import com.jaldaro.app.dialog.GuideCompleteIdentityDialog;
import com.jaldaro.app.dialog.GuideCompletePhotoDialog;
import com.jaldaro.app.dialog.LuckPiPeiDialog;
import com.jaldaro.app.dialog.ManAccostDialog;
import com.jaldaro.app.dialog.MoonActionDialog;
import com.jaldaro.app.dialog.NewUserFreeCouponsDialog;
import com.jaldaro.app.dialog.NewUserPayFirstDialog;
import com.jaldaro.app.dialog.OldUserDiscountDialog;
import com.jaldaro.app.dialog.ProhibitUserDialog;
import com.jaldaro.app.dialog.SearchDialog;
import com.jaldaro.app.dialog.UpdateGuildDialog;
import com.jaldaro.app.dialog.WelfareDialog;
import com.jaldaro.app.dialog.YouthModeDialog;
import com.jaldaro.app.dialog.tree.TreeActionDialog;
import com.jaldaro.app.dialog.userGuide.GuideWomanUserDialog;
import com.jaldaro.app.event.AppConfigEvent;
import com.jaldaro.app.event.BannerActionEvent;
import com.jaldaro.app.event.ShowDialogEvent;
import com.jaldaro.app.event.TaskActionEvent;
import com.jaldaro.app.interfaces.CallStateBack;
import com.jaldaro.app.interfaces.OnCloseListener;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.ui.dynamic.adapter.WallBannerAdapter;
import com.jaldaro.app.ui.fastMatch.FastCallHelper;
import com.jaldaro.app.ui.fastMatch.FastMatchActivity;
import com.jaldaro.app.ui.fllowCall.FllowHeartCallActivity;
import com.jaldaro.app.ui.home.RankingListActivity;
import com.jaldaro.app.ui.home.UserEditInfoActivity;
import com.jaldaro.app.ui.home.VideoCallRankingActivity;
import com.jaldaro.app.ui.home.adapter.HomeEntryTabAdapter;
import com.jaldaro.app.ui.home.adapter.HomeTabAdapter;
import com.jaldaro.app.ui.me.activity.SpecialOfferSettingsActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.redPack.EveryRedPackActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.CommonNavigatorUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.MsgHelper;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ShowDialogHelper;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.AppCustomPagerTitle;
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.to.aboomy.pager2banner.Banner;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * State here is shared by network callbacks, EventBus subscribers and view listeners, so many
 * callbacks first check mActivity or getActivity() and isDetached() because a response can arrive
 * after the page is closing.
 */
public class HomeAllFragment extends BaseFragment {

    /**
     * Hosts the home tabs; its current item also decides whether the floating free-call icon may
     * show.
     */
    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;

    /**
     * Wall banner filled by initWall; set to GONE when the server returns no items.
     */
    @BindView(R.id.dy_banner)
    Banner mDyBanner;

    /**
     * Reward card shown by getUserInfo and hidden by the close button until
     * StringUtils.formatTime() returns a different value.
     */
    @BindView(R.id.card_view)
    CardView mCardView;

    /**
     * Floating free-call icon; visible only while isFreeCall is set and the first tab is current.
     */
    @BindView(R.id.iv_free_call)
    ImageView iv_free_call;

    /**
     * Two-column grid of entry buttons, set up once in initTopEntranceView.
     */
    @BindView(R.id.rv_top_list)
    RecyclerView rvTopList;
    /**
     * Shown only for role 0, and its click handler checks role 0 again.
     */
    @BindView(R.id.tv_special_offer_settings_entry)
    View specialOfferSettingsEntry;

    /**
     * Receives the coloured coin reward text built in getUserInfo.
     */
    @BindView(R.id.home_rui)
    TextView homeRui;
    private HomeTabAdapter mHomePageAdapter;
    /**
     * Tab titles handed to the indicator: a single title for role 0, two titles for role 1.
     */
    private List<String> mTitle;
    /**
     * 0 when a stored profile has gender 0; 1 for any other gender and also when no profile is
     * stored. It selects the tab set, the special-offer entry's visibility and the analytics event
     * names in addReport.
     */
    private int curRole = 0;

    /**
     * Last data from getIndexPopDetail; null until that response arrives or when the server sends
     * no data.
     */
    private VoicePopDetailBean voicePopDetailBean;

    /**
     * Set when the queue reaches an act_pop entry and cleared only after the activity dialog is
     * shown; while it is set, every resume or visible hint restarts the countdown.
     */
    private boolean showMoonDialog;

    /**
     * Startup pop-ups with show == 1 and trigger_num == 0, in server order; dialogIndex walks it.
     */
    private List<AllDialogBean.ShowListDTO> mDialogList = new ArrayList<>();


    //消息 START
    @BindView(R.id.cl_mt_note)
    ConstraintLayout clMtNote;
    @BindView(R.id.iv_mt_head)
    ImageView ivMtHead;
    @BindView(R.id.tv_mt_nick_name)
    TextView tvMtNickName;
    @BindView(R.id.tv_mt_total)
    TextView tvMtTotal;
    //消息 END

    private boolean isFreeCall;
    /**
     * Index of the next queue entry to show; onDialogEvent increments it before dispatch, so an
     * entry whose dialog fails to appear is not picked again.
     */
    private int dialogIndex;

    /**
     * Created on the first entry response and reused; later responses only add items and swap the
     * click listener.
     */
    private HomeEntryTabAdapter mEntranceTabAdapter;
    @Override
    public View initView() {
        // Inflated with no parent, so the root view's layout_ attributes are not resolved against
        // a container here.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_all, null);
    }

    @Override
    public void init() {
        // Every @Subscribe method in this class depends on this registration; onDestroy undoes it.
        EventBus.getDefault().register(this);
        // A missing profile falls to role 1, the same as any non-zero gender.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
            curRole = 0;
        } else {
            curRole = 1;
        }
        // The special-offer settings entry exists only for role 0.
        specialOfferSettingsEntry.setVisibility(curRole == 0 ? View.VISIBLE : View.GONE);
        //初始化Tab标题
        mTitle = curRole == 1 ? Arrays.asList("推荐", "特惠专区") : Collections.singletonList("推荐");
        // The flag tells the adapter to build the role-1 page set, which has one more page than
        // role 0 to match the two titles.
        mHomePageAdapter = new HomeTabAdapter(getChildFragmentManager(), curRole == 1);
        mViewPager.setAdapter(mHomePageAdapter);
        initMagicIndicator();
        // Keeping as many offscreen pages as there are tabs keeps each tab's fragment alive while
        // switching, e.g. both pages for role 1.
        mViewPager.setOffscreenPageLimit(mHomePageAdapter.getCount());
        mViewPager.setCurrentItem(0);
        // The startup requests below run at the same time; their dialogs appear in whatever order
        // the responses arrive, apart from the queue started by getAllDialog, which shows its
        // dialogs one by one.
        getIndexPopDetail();
        showManAccostDialog();
        // Clears and refills the pop-up queue; its success handler posts the first
        // ShowDialogEvent.
        getAllDialog();
        getEntranceList();
        initWall();
    }
    private void initWall() {
        // Fetches the banner items; the callback stops if the activity is missing, finishing or
        // destroyed or the fragment is detached, so no view of a closed page is touched.
        OkGo.<LzyResponse<WallBean>>post("https://api.homeapp.example/index/v1_2_7/tv_wall")
                .params("from", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WallBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WallBean>> response) {
                        KLog.d("  initWall onSuccess -->> ");
                        if (mActivity == null) return;
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
                        if (isDetached()) return;

                        // Stays null unless the response carries a non-empty list, so the view
                        // code below only has to test one empty case.
                        List<WallBean.ListDTO> beanList = null;
                        if (response != null && response.body().data != null && response.body().data.getList() != null &&
                                response.body().data.getList().size() > 0) {
                            beanList = response.body().data.getList();
                            KLog.d(" beanList =  " + beanList.size());
                        } else {
                            KLog.d(" setBeanList null");
                        }
                        if (mDyBanner != null) {
                            KLog.d(" setBeanList ");
                            // With no items the banner is removed from layout rather than left
                            // blank.
                            if (beanList == null || beanList.size() == 0) {
                                mDyBanner.setVisibility(View.GONE);
                                KLog.d(" bind null");
                            } else {
                                KLog.d(" bind ");
                                mDyBanner.setVisibility(View.VISIBLE);
                                // Auto-play starts with a 10000 ms interval, which is the interval
                                // for the first page.
                                mDyBanner.setAutoPlay(true);
                                mDyBanner.setAutoTurningTime(10000);
                                // A fresh adapter is built for every successful response,
                                // replacing any earlier one on the banner.
                                WallBannerAdapter mDyBannerAdapter = new WallBannerAdapter(mActivity);
                                mDyBanner.setAdapter(mDyBannerAdapter);
                                mDyBannerAdapter.updateItems(beanList);
                                // The first page stays 10000 ms and every other page 3000 ms; with
                                // three items, page 0 shows for 10 s, pages 1 and 2 for 3 s each,
                                // then the cycle restarts with 10 s.
                                mDyBanner.setOuterPageChangeListener(new ViewPager2.OnPageChangeCallback() {
                                    @Override
                                    public void onPageSelected(int position) {
                                        super.onPageSelected(position);
                                        KLog.d("  onPageSelected = " + position);
                                        if (position == 0) {
                                            mDyBanner.setAutoTurningTime(10000);
                                        } else {
                                            mDyBanner.setAutoTurningTime(3000);
                                        }
                                    }
                                });
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<WallBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });
    }

    /**
     * Copies the first entry of the shared MsgHelper.mList into the message strip; a null or empty
     * list hides the strip. Delivered on the main thread, so views are set directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMsgEvent(MsgTopEvent event) {
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;
        if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
            clMtNote.setVisibility(View.VISIBLE);
            MsgTopBean item = MsgHelper.mList.get(0);
            ImageLoadeUtils.loadImage(mActivity, item.getImg(), ivMtHead);
            tvMtNickName.setText(item.getName());
            // The unread count is joined with a fixed suffix, e.g. 3 becomes "3条未读消息".
            tvMtTotal.setText(item.getUnReadCount() + "条未读消息");
        } else {
            clMtNote.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the prohibit dialog with the posted details; the queue's prohibit entry opens the same
     * dialog with null instead.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(DialogProhibitUserBean.ProhibitDTO bean) {
        showProhibitUserDialog(bean);
    }

    /**
     * A video_once task action moves the pager back to the first tab; other actions are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        if (event.getAction().equals("video_once")) {
            mViewPager.setCurrentItem(0);
        }
    }

    private void showProhibitUserDialog(DialogProhibitUserBean.ProhibitDTO item) {
        ProhibitUserDialog.showCenter(mActivity, item);
    }

    // ===================== 金刚位业务 =====================
    private static final String METHOD_FREE_CALL = "free_call";
    /**
     * Method keys the entry-list server sends for each button; the click listener switches on
     * them, and free_call is pulled out of the grid and shown as the floating icon instead.
     */
    private static final String METHOD_INVITE = "invite";
    private static final String METHOD_RANK = "rank";
    private static final String METHOD_VIDEO_MATCH = "video_match";
    private static final String METHOD_VOICE_MATCH = "voice_match";
    private static final String METHOD_DAILY_TASK = "daily_task";
    private static final String METHOD_WEEKLY_STAR = "weekly_star";

    private void getEntranceList() {
        // Sent with NO_CACHE so each call reaches the server; on success the items are logged one
        // by one and the list is passed to initTopEntranceView.
        OkGo.<LzyResponse<HomeTopEntranceBean>>post("https://api.homeapp.example/index/v1_3_3/main_exrance")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<HomeTopEntranceBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        KLog.d("【金刚位接口】是否来自缓存: " + (response != null && response.isFromCache()));
                        KLog.d("【金刚位接口】原始response: " + new Gson().toJson(response.body()));

                        // Activity or attachment state is checked before any view work; a closing
                        // page drops the response.
                        if (getActivity() == null || getActivity().isFinishing() || getActivity().isDestroyed() || isDetached()) {
                            KLog.d("【金刚位接口】Activity 状态异常，不处理");
                            return;
                        }

                        // Only a non-null list is passed on; an empty list still reaches
                        // initTopEntranceView, which returns early for it.
                        if (response != null && response.body().data != null && response.body().data.getList() != null) {
                            List<HomeTopTabBean> beans = response.body().data.getList();
                            KLog.d("【金刚位接口】获取到的菜单数量: " + (beans != null ? beans.size() : 0));
                            if (beans != null) {
                                for (int i = 0; i < beans.size(); i++) {
                                    HomeTopTabBean bean = beans.get(i);
                                    KLog.d("【金刚位接口】菜单[" + i + "]: name=" + bean.getName() + ", type=" + bean.getType() + ", img=" + bean.getImg());
                                }
                            }
                            initTopEntranceView(response.body().data.getList());
                        } else {
                            KLog.d("【金刚位接口】响应数据为空");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeTopEntranceBean>> response) {
                        // Errors only log the code, message, body and exception; the grid keeps
                        // whatever it showed before.
                        super.onError(response);
                        KLog.d("【金刚位接口】请求失败！");
                        if (response != null) {
                            KLog.d("【金刚位接口】错误信息 code: " + response.code() + ", message: " + response.message());
                            if (response.body() != null) {
                                KLog.d("【金刚位接口】错误响应: " + new Gson().toJson(response.body()));
                            }
                            if (response.getException() != null) {
                                KLog.d("【金刚位接口】异常信息: " + response.getException().getMessage());
                                response.getException().printStackTrace();
                            }
                        } else {
                            KLog.d("【金刚位接口】response 为 null");
                        }
                    }
                });
    }

    /**
     * Binds the entry list to the grid. Layout manager, spacing and adapter are set up only on the
     * first call, while the click listener is replaced on every call. free_call entries are
     * removed from the passed list in place before binding and turn on the floating icon instead.
     */
    private void initTopEntranceView(List<HomeTopTabBean> mEntranceList) {

        KLog.d("【金刚位渲染】开始渲染，list size: " + (mEntranceList != null ? mEntranceList.size() : "null"));

        // Null or empty input returns before the adapter is created, so mEntranceTabAdapter can
        // stay null.
        if (mEntranceList == null || mEntranceList.size() == 0) {
            KLog.d("【金刚位渲染】列表为空，不渲染");
            return;
        }

        KLog.d("【金刚位渲染】" + "initTopEntranceView " + new Gson().toJson(mEntranceList));

        KLog.d("【金刚位渲染】rvTopList 是否为 null: " + (rvTopList == null));
        if (rvTopList != null) {
            KLog.d("【金刚位渲染】rvTopList.getVisibility(): " + rvTopList.getVisibility() + " (0=VISIBLE, 4=INVISIBLE, 8=GONE)");
            KLog.d("【金刚位渲染】rvTopList.getWidth(): " + rvTopList.getWidth() + ", getHeight(): " + rvTopList.getHeight());
        }

        // Doing this once keeps repeated responses from adding a second spacing decoration to the
        // same RecyclerView.
        if (mEntranceTabAdapter == null) {
            KLog.d("【金刚位渲染】首次创建 Adapter");
            mEntranceTabAdapter = new HomeEntryTabAdapter(mActivity);
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 2);
            rvTopList.setLayoutManager(gridLayoutManager);
            // Spacing is dp_10 between the two columns; the false argument is passed as-is to
            // GridSpacingItemDecoration.
            rvTopList.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelOffset(R.dimen.dp_10), false));
            rvTopList.setAdapter(mEntranceTabAdapter);
        }

        mEntranceTabAdapter.setOnItemClickListenter(new HomeEntryTabAdapter.OnItemClickListenter() {
            @Override
            public void onClick(String method) {
                // Each branch goes on only when ClickUtils.isFastClick() returns true; otherwise
                // the tap is dropped.
                switch (method) {
                    case METHOD_VOICE_MATCH:
                        if (!ClickUtils.isFastClick()) return;
                        // Gender other than 0 logs the follow-call event, while gender 0 or a
                        // missing profile logs the speed-match event; toSoundCall then chooses the
                        // call path with the same gender test.
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                            UmEvent.onEventObject("hp_fllow_scall", "首页_语音随心聊", "语音随心聊");
                        } else {
                            UmEvent.onEventObject("hp_speed_scall", "首页_语音速配", "语音速配");
                        }
                        toSoundCall();
                        break;
                    case METHOD_VIDEO_MATCH:
                        if (!ClickUtils.isFastClick()) return;
                        // Same split as the voice case; with no stored profile the speed-match
                        // event is logged but toVideoCall then returns without calling.
                        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                            UmEvent.onEventObject("hp_fllow_vcall", "首页_视频随心聊", "视频随心聊");
                        } else {
                            UmEvent.onEventObject("hp_speed_vcall", "首页_视频速配", "视频速配");
                        }
                        toVideoCall();
                        break;
                    case METHOD_WEEKLY_STAR:
                        if (!ClickUtils.isFastClick()) return;
                        // Weekly star opens the video call ranking page, unlike rank, which opens
                        // RankingListActivity.
                        startActivity(new Intent(mActivity, VideoCallRankingActivity.class));
                        break;
                    case METHOD_RANK:
                        if (!ClickUtils.isFastClick()) return;
                        UmEvent.onEventObject("hp_ranklist", "首页_排行榜", "排行榜");
                        Intent intent1 = new Intent(mActivity, RankingListActivity.class);
                        mActivity.startActivity(intent1);
                        break;
                    case METHOD_FREE_CALL:
                        if (!ClickUtils.isFastClick()) return;
                        // Tapping a free_call entry opens the same welfare dialog as the floating
                        // icon, though such entries are normally removed before binding.
                        showWelfareDialog();
                        break;
                    case METHOD_INVITE:
                        if (!ClickUtils.isFastClick()) return;
                        Intent intent = new Intent(mActivity, CommonWebViewActivity.class);
                        // The invite link is read from the stored profile and opened in the shared
                        // web page with a fixed title.
                        intent.putExtra("url", Shareds.getInstance().getMyInfo().getInvite_link());
                        intent.putExtra("title", "邀请有奖");
                        startActivity(intent);
                        UmEvent.onEventObject("me_Invitation", "我的-邀请有奖", "邀请有奖");
                        break;
                    case METHOD_DAILY_TASK:
                        if (!ClickUtils.isFastClick()) return;
                        EveryRedPackActivity.toActivity();
                        break;
                }
            }
        });

        KLog.d("【金刚位渲染】开始处理 FREE_CALL");
        // Scans for free_call. A match is removed and sets isFreeCall, showing the icon only if
        // the first tab is current. Until a match is seen, each other entry hides the icon.
        // Nothing in this class clears isFreeCall, so once set, a later response without free_call
        // leaves the icon state as it was.
        for (int i = 0; i < mEntranceList.size(); i++) {
            HomeTopTabBean item = mEntranceList.get(i);
            KLog.d("【金刚位渲染】检查按钮[" + i + "]: type=" + item.getType());
            if (TextUtils.equals(item.getType(), METHOD_FREE_CALL)) {
                KLog.d("【金刚位渲染】发现 FREE_CALL，从列表移除");
                mEntranceList.remove(i);
                isFreeCall = true;
                iv_free_call.setVisibility(mViewPager.getCurrentItem() == 0 ? View.VISIBLE : View.GONE);
            } else if (!isFreeCall) {
                iv_free_call.setVisibility(View.GONE);
            }
        }
        KLog.d("【金刚位渲染】处理后列表数量: " + mEntranceList.size());
        KLog.d("【金刚位渲染】准备调用 addItems");
        // addItems receives the list without the free_call entry.
        mEntranceTabAdapter.addItems(mEntranceList);
        KLog.d("【金刚位渲染】addItems 调用完成");
        // Runs after the next layout pass and only logs the grid's size and each child's size and
        // visibility.
        rvTopList.post(new Runnable() {
            @Override
            public void run() {
                KLog.d("【金刚位渲染】post 回调执行");
                KLog.d("【金刚位渲染】rvTopList 最终 Width: " + rvTopList.getWidth() + ", Height: " + rvTopList.getHeight());
                KLog.d("【金刚位渲染】rvTopList.getChildCount(): " + rvTopList.getChildCount());
                for (int i = 0; i < rvTopList.getChildCount(); i++) {
                    View child = rvTopList.getChildAt(i);
                    KLog.d("【金刚位渲染】Child[" + i + "] Width: " + child.getWidth() + ", Height: " + child.getHeight() + ", Visibility: " + child.getVisibility());
                }
            }
        });
    }

    private void getAllDialog() {
        KLog.d("  getAllDialog --->> ");
        // Both the local queue and the shared extraDialogMap are emptied before the request so
        // entries from an earlier call are not mixed in.
        mDialogList.clear();
        ShowDialogHelper.extraDialogMap.clear();
        OkGo.<LzyResponse<AllDialogBean>>post("https://api.homeapp.example/index/v1_3_0/pop_show")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogBean>> response) {
                        if (mActivity == null) return;
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        if (isDetached()) return;
                        if (response == null || response.body().data == null) return;
                        KLog.d(" getAllDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        List<AllDialogBean.ShowListDTO> beanList = response.body().data.getShow_list();
                        if (beanList != null && beanList.size() > 0) {
                            for (AllDialogBean.ShowListDTO mShowListDTO : beanList) {
                                // Only show == 1 entries are kept. trigger_num == 0 joins the
                                // startup queue; any other trigger_num is stored in extraDialogMap
                                // keyed by type. E.g. A(show 1, trigger 0), B(show 0) and C(show
                                // 1, trigger 2) put A in the queue and C in the map, and drop B.
                                if (mShowListDTO.getShow() == 1) {
                                    if (mShowListDTO.getTrigger_num() == 0) {
                                        mDialogList.add(mShowListDTO);
                                    } else {
                                        ShowDialogHelper.extraDialogMap.put(mShowListDTO.getType(), mShowListDTO);
                                    }
                                }
                            }
                        }
                        KLog.d("  extraDialogMap = " + new Gson().toJson((ShowDialogHelper.extraDialogMap)));
                        KLog.d("  mDialogList = " + new Gson().toJson(mDialogList));
                        // The first event starts the chain; with an empty queue no ShowDialogEvent
                        // is posted from here.
                        if (mDialogList != null && mDialogList.size() > 0) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogBean>> response) {
                        super.onError(response);
                        KLog.d(" getAllDialog onError -->> ");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppConfigEvent(AppConfigEvent event) {
        if (mActivity == null) return;
        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
        if (isDetached()) return;
        event.getInfoBean();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onDialogEvent(ShowDialogEvent event) {
        if (mActivity == null) return;
        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
        if (isDetached()) return;
        if (mDialogList == null || mDialogList.size() == 0) return;
        KLog.d(" onDialogEvent -->> dialogIndex  = " + dialogIndex);
        if (dialogIndex < 0) return;
        if (dialogIndex >= mDialogList.size()) return;
        AllDialogBean.ShowListDTO data = mDialogList.get(dialogIndex);
        // Advanced before the switch so a re-entrant event from a skipped dialog reads the
        // following entry.
        dialogIndex++;
        KLog.d(" onDialogEvent -->> type = " + data.getType());
        switch (data.getType()) {
            case "host_fix_profile2":
                showGuideCompeltePhotoDialog();
                break;
            case "host_fix_profile1":
                showGuideComleteIdentityDialog();
                break;
            case "old_recharge":
                showOldUserDiscountDialog();
                break;
            case "new_recharge":
                showNewUserFirstPayDialog();
                break;
            case "new_call":
                showCallFreeDialog();
                break;
            case "host_new":
                showNewWomanGuideDialog();
                break;
            case "update_guild":
                showUpdateGuildDialog();
                break;
            case "act_pop":
                // Nothing shows immediately: the flag is armed and the countdown started, and the
                // next queued entry waits until the activity dialog is dismissed.
                showMoonDialog = true;
                showMoonEvent();
                break;
            case "host_invite":
                showAuthorInviteDialog();
                break;
            case "prohibit":
                showProhibitUserDialog(null);
                break;
            case "teen":
                showYouthModeDialog();
                break;
            case "sign_in":
                // Only sets the showSignDialog flag on C and moves straight on to the next entry.
                C.showSignDialog = true;
                EventBus.getDefault().post(new ShowDialogEvent(1));
                break;
            default:
                // Unknown types are skipped by posting the next event at once.
                EventBus.getDefault().post(new ShowDialogEvent(1));
                break;
        }
    }

    private void showUpdateGuildDialog() {
        // Loads the update_guild details; missing data, a null update_guild block or a request
        // error all skip to the next entry, and dismissing the dialog advances the queue.
        OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.homeapp.example/index/v1_3_0/pop_detail")
                .params("pop_type", "update_guild")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        // This check posts the next event before the activity check below, so a
                        // missing response still advances the queue.
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        KLog.d(" showUpdateGuildDialog -->>  " + new Gson().toJson(response.body().data));

                        if (mActivity == null) return;
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
                        if (response.body().data.getUpdate_guild() == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                        } else {
                            DialogGuildBean beanUp = response.body().data.getUpdate_guild();
                            UpdateGuildDialog dialogUp = new UpdateGuildDialog(mActivity, beanUp);
                            // The dismiss listener is attached before show(), so the queue
                            // advances however the dialog is closed.
                            dialogUp.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            });
                            dialogUp.show();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        KLog.d(" showUpdateGuildDialog  onError -->> " + response.getException().getMessage());
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
    }

    private void showYouthModeDialog() {
        // Shown without a detail request; dismissing it advances the queue.
        YouthModeDialog dialog = new YouthModeDialog(mActivity);
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();
    }

    private void showNewWomanGuideDialog() {
        // Skips to the next entry when host_new is missing or its task list is null or empty;
        // otherwise shows the guide dialog.
        OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.homeapp.example/index/v1_3_0/pop_detail")
                .params("pop_type", "host_new")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        if (mActivity == null) return;
                        if (mActivity.isDestroyed() || mActivity.isFinishing()) return;
                        DialogGuideNewBean bean = response.body().data.getHost_new();
                        if (bean == null || bean.getTask_list() == null || bean.getTask_list().size() == 0) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        GuideWomanUserDialog dialog = new GuideWomanUserDialog(mActivity, bean);
                        dialog.show();
                        // Attached right after show(); the listener still runs when the dialog is
                        // dismissed later.
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        KLog.d("  onError -->> ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
    }

    @Override
    public void onPause() {
        super.onPause();
        if (mHandler != null) {
            mHandler.removeMessages(MSG_SHOW_MOON);
        }
    }

    /**
     * What-code of the countdown tick messages, used to post, test for and remove them.
     */
    private static final int MSG_SHOW_MOON = 1001;
    /**
     * Ticks left before the activity pop-up request; reset to 8 by showMoonEvent.
     */
    private int moonCount;

    /**
     * Runs the countdown on the looper of the thread that created the fragment. A tick with
     * moonCount > 0 decrements it and schedules another tick 1000 ms later; a tick finding 0
     * requests the dialog. From 8, ticks at 1 s to 8 s bring it to 0, and the ninth tick, about 9
     * s after the start, calls showMoonDialog.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == MSG_SHOW_MOON) {
                if (moonCount > 0) {
                    moonCount--;
                    KLog.d("  moonCount = " + moonCount);
                    mHandler.sendEmptyMessageDelayed(MSG_SHOW_MOON, 1000);
                } else {
                    showMoonDialog();
                }
            }
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        showMoonEvent();
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 1) {
            getUserInfo();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        KLog.d("  setUserVisibleHint  -->>  " + isVisibleToUser);
        if (isVisibleToUser) {
            showMoonEvent();
        } else {
            if (mHandler != null) {
                mHandler.removeMessages(MSG_SHOW_MOON);
            }
        }
    }

    /**
     * Does nothing unless showMoonDialog is set. Each call resets the count to 8 and replaces any
     * pending tick, so calls from both onResume and setUserVisibleHint restart one countdown
     * instead of running two.
     */
    private void showMoonEvent() {
        KLog.d("  showMoonEvent  --->>  showMoonDialog = " + showMoonDialog);
        if (!showMoonDialog) return;
        moonCount = 8;
        if (mHandler != null && mHandler.hasMessages(MSG_SHOW_MOON)) {
            mHandler.removeMessages(MSG_SHOW_MOON);
        }
        mHandler.sendEmptyMessageDelayed(MSG_SHOW_MOON, 1000);
    }


    private void showMoonDialog() {
        // Requests act_pop details. A present act_pop shows the activity dialog, clears
        // showMoonDialog so later resumes do not restart the countdown, and advances the queue on
        // dismiss. A missing act_pop leaves the flag set, so the next resume or visible hint
        // counts down and requests again.
        OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.homeapp.example/index/v1_3_0/pop_detail")
                .params("pop_type", "act_pop")
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null) return;
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        if (response == null || response.body().data == null) return;
                        DialogMoonActionBean actBean = response.body().data.getAct_pop();
                        if (actBean != null) {
                            MoonActionDialog dialog = new MoonActionDialog(mActivity, actBean);
                            dialog.show();
                            dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                @Override
                                public void onDismiss(DialogInterface dialog) {
                                    EventBus.getDefault().post(new ShowDialogEvent(1));
                                }
                            });
                            showMoonDialog = false;
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void showGuideCompeltePhotoDialog() {
        // Shown without a request; its close listener advances the queue.
        GuideCompletePhotoDialog dialog = new GuideCompletePhotoDialog(mActivity);
        dialog.setCloseListener(new OnCloseListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();
    }

    private void showGuideComleteIdentityDialog() {
        // Shown without a request; its close listener advances the queue.
        GuideCompleteIdentityDialog dialog = new GuideCompleteIdentityDialog(mActivity);
        dialog.setCloseListener(new OnCloseListener() {
            @Override
            public void onDismiss() {
                EventBus.getDefault().post(new ShowDialogEvent(1));
            }
        });
        dialog.show();
    }

    private void showAuthorInviteDialog() {
        // Skips to the next entry when the response, its data or host_invite is missing, or when
        // the stored remind record says the dialog may not show.
        OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.homeapp.example/index/v1_3_0/pop_detail")
                .params("pop_type", "host_invite")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null) return;
                        if (mActivity.isFinishing()) return;
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        DialogAuchorInviteBean bean = response.body().data.getHost_invite();
                        if (bean == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        // The stored value is JSON for NotifyRemindBean; an empty string means no
                        // record, and the dialog is shown.
                        String mLastDay = Shareds.getInstance().getString("guide_auchor_invite_dialog", "");
                        if (!TextUtils.isEmpty(mLastDay)) {
                            NotifyRemindBean payFirstBean = new Gson().fromJson(mLastDay, NotifyRemindBean.class);
                            if (payFirstBean != null && !payFirstBean.isCanShow()) {
                                KLog.d("  no show ");
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                                return;
                            }
                        }
                        AuchorInviteDialog dialog = new AuchorInviteDialog(mActivity, bean);
                        dialog.setCloseListener(new OnCloseListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        dialog.show();
                    }
                });
    }

    private void showOldUserDiscountDialog() {
        // Shown directly from the queue without a detail request.
        OldUserDiscountDialog dialog = new OldUserDiscountDialog(mActivity);
        dialog.show();
    }

    private void showNewUserFirstPayDialog() {
        // Loads new_recharge details; missing data, a null new_recharge block or a request error
        // skip to the next entry, and closing the dialog advances the queue.
        OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.homeapp.example/index/v1_3_0/pop_detail")
                .params("pop_type", "new_recharge")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null) return;
                        if (mActivity.isFinishing()) return;
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        DialogNewRechargeBean bean = response.body().data.getNew_recharge();
                        if (bean == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        NewUserPayFirstDialog dialog = new NewUserPayFirstDialog(mActivity, bean);
                        dialog.setCloseListener(new OnCloseListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
    }

    private void showCallFreeDialog() {
        // Loads new_call details; missing data, a null new_call block or a request error skip to
        // the next entry, and closing the coupons dialog advances the queue.
        KLog.d(" showCallFreeDialog -->>");
        OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.homeapp.example/index/v1_3_0/pop_detail")
                .params("pop_type", "new_call")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                        if (mActivity == null) return;
                        if (mActivity.isFinishing()) return;
                        if (response == null || response.body().data == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        KLog.d(" showCallFreeDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                        if (response.body().data.getNew_call() == null) {
                            EventBus.getDefault().post(new ShowDialogEvent(1));
                            return;
                        }
                        DialogNewCallDetailBean bean = response.body().data.getNew_call();
                        NewUserFreeCouponsDialog dialog = new NewUserFreeCouponsDialog(mActivity, bean);
                        dialog.setCloseListener(new OnCloseListener() {
                            @Override
                            public void onDismiss() {
                                EventBus.getDefault().post(new ShowDialogEvent(1));
                            }
                        });
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->>  ");
                        EventBus.getDefault().post(new ShowDialogEvent(1));
                    }
                });
    }


    private void getUserInfo() {
        // Refreshes the profile with NO_CACHE and stores it as the current profile before reading
        // it back.
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.homeapp.example/user/my_profile")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        Shareds.getInstance().setMyInfo(response.body().data);
                        if (Shareds.getInstance().getMyInfo() != null) {
                            // A non-zero show_coin builds the reward text: the prefix passed
                            // through CoinUtil.replaceCoinText, then the amount plus coin unit in
                            // color_9a36ff, then "待领取"; e.g. show_coin 50 colours "50" and the
                            // unit. With show_coin 0 the text and card are left unchanged.
                            if (Shareds.getInstance().getMyInfo().getShow_coin() != 0) {
                                SpanUtils.with(homeRui)
                                        .append(CoinUtil.replaceCoinText("完善资料赚金币，你有"))
                                        .append(Shareds.getInstance().getMyInfo().getShow_coin() + CoinUtil.getCoinUnit())
                                        .setForegroundColor(ContextCompat.getColor(mActivity, R.color.color_9a36ff))
                                        .append("待领取").create();
                                String lastDay = Shareds.getInstance().getString("guide_man_user_info", "");
                                // The card stays hidden while the close stamp saved by the close
                                // button equals the current StringUtils.formatTime() value.
                                if (StringUtils.formatTime().equals(lastDay)) {
                                    mCardView.setVisibility(View.GONE);
                                } else {
                                    mCardView.setVisibility(View.VISIBLE);
                                }
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        super.onError(response);
                    }
                });
    }


    /**
     * Reads the saved ManAccostShowBean and returns without a request when isRemind is true.
     * Otherwise it fetches the recommended list and shows ManAccostDialog only for a non-empty
     * list. This dialog is outside the queue and posts no ShowDialogEvent.
     */
    private void showManAccostDialog() {
        KLog.d("  showManAccostDialog -->> ");
        String data = SpUtils.getString("man_accost_show_dialog", "");
        if (!TextUtils.isEmpty(data)) {
            ManAccostShowBean item = new Gson().fromJson(data, ManAccostShowBean.class);
            if (item != null) {
                KLog.d(" showManAccostDialog isRemind = " + item.isRemind());
                if (item.isRemind()) return;
            }
        }
        OkGo.<LzyResponse<RecListBean>>post("https://api.homeapp.example/message/v1_3_0/rec_host")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        KLog.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        if (mActivity == null) return;
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        if (response == null || response.body().data == null) return;
                        List<RecListBean.ListBean> beanList = response.body().data.getList();
                        if (beanList != null && beanList.size() > 0) {
                            ManAccostDialog dialog = new ManAccostDialog(mActivity, beanList);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });
    }


    /**
     * Fetches free-call info and shows WelfareDialog with it; on error it toasts the exception
     * message, or an empty string when there is none. Used by the free_call entry, the floating
     * icon and the daily_gift banner action.
     */
    private void showWelfareDialog() {
        KLog.d(" showWelfareDialog --->> ");
        OkGo.<LzyResponse<WelfareBean>>post("https://api.homeapp.example/index/v1_1_4/free_call/info")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WelfareBean>>(false) {
                    @Override
                    public void onSuccess(Response<LzyResponse<WelfareBean>> response) {
                        KLog.d(" onSuccess-->> " + String.valueOf(response.body().data));
                        if (getActivity() == null) {
                            return;
                        }
                        if (response == null) return;
                        if (response.body() != null && response.body().data != null) {
                            WelfareBean bean = response.body().data;
                            WelfareDialog dialog = new WelfareDialog(getActivity(), bean);
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<WelfareBean>> response) {
                        super.onError(response);
                        ToastUtil.showToast(response == null || response.getException() == null ? "" : response.getException().getMessage());
                    }
                });
    }

    /**
     * 获取首页弹窗信息
     */
    private void getIndexPopDetail() {
        // Chooses between two startup dialogs: apply_host.show == 1 shows the identity card
        // dialog, while any other value, a missing apply_host or null data falls through to
        // getReCommendList. Separately, a non-empty cancel_info adds a confirm dialog, so two
        // dialogs can appear together.
        KLog.d(" getIndexPopDetail -->> ");
        OkGo.<LzyResponse<VoicePopDetailBean>>post("https://api.homeapp.example/index/pop_detail")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<VoicePopDetailBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<VoicePopDetailBean>> response) {
                        KLog.d(" getIndexPopDetail onSuccess");
                        if (mActivity == null) return;
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        if (isDetached()) return;
                        voicePopDetailBean = response.body().data;
                        if (voicePopDetailBean != null) {
                            if (voicePopDetailBean.getApply_host() != null) {
                                if (voicePopDetailBean.getApply_host().getShow() == 1) {
                                    showWomanIdentity();
                                } else {
                                    getReCommendList();
                                }
                            } else {
                                getReCommendList();
                            }

                            // The confirm button submits cancelLoginOut and closes the dialog;
                            // cancel only closes it.
                            if (!TextUtils.isEmpty(voicePopDetailBean.getCancel_info())) {
                                CommonDialog commonDialog = new CommonDialog(mActivity, "温馨提示");
                                commonDialog.setShowHint(voicePopDetailBean.getCancel_info());
                                commonDialog.setOnSureListener(new CommonDialog.OnSureListener() {
                                    @Override
                                    public void onClickOk() {
                                        cancelLoginOut();
                                        commonDialog.dismiss();
                                    }
                                });
                                commonDialog.setOnCancelListener(new CommonDialog.OnCancalClickLis() {
                                    @Override
                                    public void onClick() {
                                        commonDialog.dismiss();
                                    }
                                });
                                commonDialog.show();
                            }
                        } else {
                            getReCommendList();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<VoicePopDetailBean>> response) {
                        super.onError(response);
                        KLog.d(" getIndexPopDetail onError" + response.getException().getMessage());
                    }
                });
    }


    /**
     * Submits with option 0 and no caching. result == 1 toasts success; any other result or
     * missing data toasts failure; a request error only logs.
     */
    private void cancelLoginOut() {
        OkGo.<LzyResponse<CancelBean>>post("https://api.homeapp.example/auth/v1_1_8/cancel_apply")
                .cacheMode(CacheMode.NO_CACHE)
                .params("option", 0)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CancelBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CancelBean>> response) {
                        KLog.d(" 注销 onSuccess ");
                        if (mActivity == null) return;
                        if (mActivity.isFinishing() || isDetached()) return;
                        if (response.body().data != null && response.body().data.getResult() == 1) {
                            ToastUtil.showToast("提交成功~");
                        } else {
                            ToastUtil.showToast("提交失败,请重试~");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CancelBean>> response) {
                        super.onError(response);
                        KLog.d(" 注销 onError ");
                    }
                });
    }


    /**
     * 获取随机匹配列表
     */
    private void getReCommendList() {
        // Shows LuckPiPeiDialog with the returned list only when it is non-empty; an empty list,
        // null data or an error shows nothing.
        KLog.d("  getReCommendList -->>");
        OkGo.<LzyResponse<RecListBean>>post("https://api.homeapp.example/message/v1_0_4/user/rec_list")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        KLog.d(" getReCommendList -->> onSuccess   " + new Gson().toJson(response.body().data == null ? null : response.body().data.getList()));
                        if (mActivity == null) return;
                        if (mActivity.isFinishing() || mActivity.isDestroyed()) return;
                        if (isDetached()) return;
                        if (response.body().data != null && CollectionUtils.isNotEmpty(response.body().data.getList())) {
                            LuckPiPeiDialog dialog = new LuckPiPeiDialog(getActivity(), response.body().data.getList());
                            dialog.show();
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        KLog.d("getReCommendList -->>  onError ");
                    }
                });
    }

    /**
     * Shown from getIndexPopDetail when apply_host.show == 1, taking the place of the
     * recommendation dialog.
     */
    private void showWomanIdentity() {
        BindIdentityCardDialog mIdentityCardDialog = new BindIdentityCardDialog(getActivity());
        mIdentityCardDialog.show();
    }

    /**
     * Lets CommonNavigatorUtil build and link the titles, then casts the navigator and each title
     * to CommonNavigator, AppCustomPagerTitle and ScaleTransitionPagerTitleView, so the util must
     * create those types. Each title's minimum scale is set to 0.8.
     */
    private void initMagicIndicator() {
        CommonNavigatorUtil.setNavigator(mMagicIndicator, mTitle, mViewPager);
        CommonNavigator commonNavigator = (CommonNavigator) mMagicIndicator.getNavigator();
        for (int i = 0; i < mTitle.size(); i++) {
            AppCustomPagerTitle customPagerTitle = (AppCustomPagerTitle) commonNavigator.getPagerTitleView(i);
            ScaleTransitionPagerTitleView scaleTransitionPagerTitleView = (ScaleTransitionPagerTitleView) customPagerTitle.getInnerPagerTitleView();
            scaleTransitionPagerTitleView.setMinScale(0.8f);
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // The free-call icon follows the selected tab: shown on the first tab only when
                // isFreeCall is set, hidden on any other tab.
                if (position == 0 && isFreeCall) {
                    iv_free_call.setVisibility(View.VISIBLE);
                } else {
                    iv_free_call.setVisibility(View.GONE);
                }
                // Only the first tab is reported when it is selected.
                if (position == 0) {
                    addReport(position);
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * Maps role and position to an analytics event: role 0 uses the man event names, role 1 the
     * woman names; positions other than 0 and 1 log nothing.
     */
    private void addReport(int positionn) {
        if (curRole == 0) {
            if (positionn == 0) {
                UmEvent.onEventObject("hp_man_choicest", "首页男-精选", "精选");
            } else if (positionn == 1) {
                UmEvent.onEventObject("hp_man_register", "首页男-新人", "精选");
            }
        } else {
            if (positionn == 0) {
                UmEvent.onEventObject("hp_wm_choicest", "首页女-精选", "首页女-精选");
            } else if (positionn == 1) {
                UmEvent.onEventObject("hp_wm_latest", "首页女-最新", "首页女-最新");
            }
        }
    }

    @OnClick({R.id.cl_mt_note, R.id.open, R.id.iv_free_call, R.id.iv_close, R.id.iv_search, R.id.tv_special_offer_settings_entry})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_special_offer_settings_entry:
                // Only role 0 opens the settings page, and only when ClickUtils.isFastClick()
                // returns true.
                if (curRole == 0) {
                    if (ClickUtils.isFastClick()) {
                        startActivity(new Intent(mActivity, SpecialOfferSettingsActivity.class));
                    }
                }
                break;
            case R.id.open:
                if (!ClickUtils.isFastClick()) return;
                startActivity(new Intent(mActivity, UserEditInfoActivity.class));
                break;
            case R.id.iv_search:
                if (!ClickUtils.isFastClick()) return;
                UmEvent.onEventObject("hp_screen", "首页_筛选", "筛选");
                // SearchDialog is shown with showNow(), right when tapped.
                new SearchDialog(mActivity).showNow();
                break;
            case R.id.cl_mt_note:
                //点击进入消息页面
                if (!ClickUtils.isFastClick()) return;
                // Opens the chat of the first conversation in MsgHelper.mList; an empty list does
                // nothing and a null target id shows a toast.
                if (MsgHelper.mList != null && MsgHelper.mList.size() > 0) {
                    if (MsgHelper.mList.get(0) != null && MsgHelper.mList.get(0).getTargetId() != null) {
                        // checkOpenTeen reports whether teen mode is on; the chat opens only when
                        // it is off, with the target id read from the list again at that time.
                        RouterUtilKt.checkOpenTeen(getContext(), true, new TeenCallBack() {
                            @Override
                            public void onOpen(boolean isTeenOpen) {
                                if (!isTeenOpen) {
                                    Intent intent = new Intent(mActivity, ChatActivity.class);
                                    intent.putExtra("im_account", MsgHelper.mList.get(0).getTargetId());
                                    startActivity(intent);
                                }
                            }
                        });

                    } else {
                        ToastUtil.showToast("id为空");
                    }

                }

                break;
            case R.id.iv_close:
                // Saves the current formatTime() value so getUserInfo keeps the card hidden while
                // that value stays the same.
                Shareds.getInstance().putString("guide_man_user_info", StringUtils.formatTime());
                mCardView.setVisibility(View.GONE);
                break;

            case R.id.iv_free_call:
                if (!ClickUtils.isFastClick()) return;
                // The floating icon opens the same welfare dialog as the free_call entry.
                showWelfareDialog();
                break;
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActionEvent(BannerActionEvent event) {
        if (mActivity == null) return;
        if (mActivity.isFinishing()) return;
        if (isDetached()) return;
        KLog.d(" onActionEvent -->> " + event.getAction());
        switch (event.getAction()) {
            case "wish_tree":
                TreeActionDialog mTreeActionDialog = new TreeActionDialog(mActivity);
                mTreeActionDialog.setFrom(1);
                mTreeActionDialog.show();
                break;
            case "daily_gift":
                showWelfareDialog();
                break;
            default:
                ToastUtil.showToast("请下载最新版本哦");
                break;

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so no event reaches this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Gender 0 or no profile goes to server matching through nextCall(0); other genders log the
     * random-voice event and start the follow-heart call with type 0. Both paths need the sound
     * permission first and show a toast when it is denied.
     */
    private void toSoundCall() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null || userInfo.getGender() == 0) {
            PermissionUtils.checkSoundPermission(mActivity, new Consumer<Boolean>() {
                @Override
                public void accept(Boolean granted) {
                    if (granted) {
                        nextCall(0);
                    } else {
                        ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_SOUND_ERROR);
                    }
                }
            });
        } else {
            PermissionUtils.checkSoundPermission(mActivity, granted -> {
                if (granted) {
                    UmEvent.onEventObject(UmEvent.MESSAGE_RDM_VOICE, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_RDM_VOICE_NAME);
                    startHearCall(0);
                } else {
                    ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_SOUND_ERROR);
                }
            });
        }
    }


    /**
     * In the success branch callType 0 is voice and any other value is video. The match is stored
     * in FastCallHelper, the call goes out through AgoraProxy, and FastMatchActivity opens with
     * the server tip. Server errors that arrive as MyServerException pick a dialog by code.
     * Exceptions thrown while building the request are caught and logged.
     */
    private void nextCall(int callType) {
        try {
            KLog.d(" nextCall = " + callType);
            OkGo.<LzyResponse<CallBean>>post("https://api.homeapp.example/index/v1_2_2/call/match")
                    .params("call_type", callType)
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<CallBean>>(false) {
                        @Override
                        public void onSuccess(Response<LzyResponse<CallBean>> response) {
                            KLog.d(" onSuccess -->> ");
                            if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                                return;
                            }
                            // A response without user_info is ignored, so no call is placed and no
                            // page opens.
                            if (response == null || response.body().data == null || response.body().data.getUser_info() == null) {
                                return;
                            }
                            FastCallHelper.getInstance().setCallBean(response.body().data);
                            if (callType == 0) {
                                AgoraProxy.getInstance().sendSoundCall(response.body().data.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                            } else {
                                KLog.d("  support_face = " + response.body().data.getSupport_face());
                                CallBean item = response.body().data;
                                // support_face 1 turns face support on and any other value turns
                                // it off, before the video call is sent with the returned coin
                                // amount.
                                AgoraProxy.getInstance().setSupportFace(item.getSupport_face() == 1);
                                AgoraProxy.getInstance().sendVideoCall(item.getCoin(), response.body().data.getUser_info(), AgoraConstant.CALL_FROM_FAST_MATCH);
                            }
                            FastMatchActivity.toActivity(callType, false, response.body().data.getTip());
                        }

                        @Override
                        public void onError(Response<LzyResponse<CallBean>> response) {
                            super.onError(response);
                            KLog.d(" onError -->> ");
                            if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                                MyServerException exception = (MyServerException) response.getException();
                                if (exception != null) {
                                    KLog.d(" ErrorCode = " + exception.getCode());
                                    // Each known code opens its own dialog with the same callType;
                                    // 400015 also passes the tip from the error data when that
                                    // data is a CallBean, otherwise an empty tip. Any other code
                                    // toasts the exception's message.
                                    switch (exception.getCode()) {
                                        case 100010:
                                            FastMatchPhoneDialog phoneDialog = new FastMatchPhoneDialog(mActivity, callType);
                                            phoneDialog.show();
                                            break;
                                        case 400006:
                                            FastMatchCardDialog cardDialog = new FastMatchCardDialog(mActivity, callType);
                                            cardDialog.show();
                                            break;
                                        case 400015:
                                            String tip = "";
                                            if (exception.getData() != null && exception.getData() instanceof CallBean) {
                                                CallBean bean = (CallBean) exception.getData();
                                                if (bean != null) {
                                                    tip = bean.getTip();
                                                }
                                            }
                                            FastMatchNoteDialog note = new FastMatchNoteDialog(mActivity, callType, tip);
                                            note.show();
                                            break;
                                        case 400016:
                                            FastMatchLevelDialog fastMatchLevelDialog = new FastMatchLevelDialog(mActivity, callType);
                                            fastMatchLevelDialog.show();
                                            break;
                                        default:
                                            ToastUtil.showToast(exception.getMsg());
                                            break;
                                    }
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            KLog.d("  Exception = " + e.toString());
        }
    }

    /**
     * Unlike toSoundCall, returns without action when no profile is stored. Otherwise gender 0
     * matches through nextCall(1) and other genders start the follow-heart video call, each only
     * after the video permission is granted.
     */
    private void toVideoCall() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) return;
        if (userInfo.getGender() == 0) {
            PermissionUtils.checkVideoPermission(getActivity(), granted -> {
                if (granted) {
                    nextCall(1);
                } else {
                    ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                }
            });
        } else {
            PermissionUtils.checkVideoPermission(getActivity(), granted -> {
                if (granted) {
                    startHearCall(1);
                } else {
                    ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
                }
            });
        }
    }

    /**
     * Opens FllowHeartCallActivity only when AgoraProxy reports no call in progress, so no second
     * call screen starts during a call.
     */
    private void startHearCall(int callType) {
        if (mActivity == null) return;
        AgoraProxy.getInstance().checkCallState(new CallStateBack() {
            @Override
            public void onState(boolean isCalling) {
                if (!isCalling) {
                    FllowHeartCallActivity.toActivity(callType, false);
                }
            }
        });
    }
}
