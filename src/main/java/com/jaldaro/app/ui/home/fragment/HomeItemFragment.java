/*
 * Shows one tab of the home user list, with pull-to-refresh and paging. init reads the tab type
 * from the arguments. On the "nearby" tab it checks the fine-location permission and keeps a
 * prompt overlay visible until the permission is granted. It then builds the adapter and attaches
 * refresh and load-more listeners, and loadData triggers the first refresh. Every load goes
 * through getUserList, which posts type, page, rep and the current filters; isLoadUserList blocks
 * overlapping requests, and pager is rolled back when a request is dropped or fails. EventBus
 * events scroll the list to the top, reload it with new filters, or play a two-stage gift
 * animation guarded by isPlayAnim. Scrolling far down may open a video-call guide dialog, limited
 * to once per hour per user. The fragment registers with EventBus in init and unregisters in
 * onDestroy.
 */
package com.jaldaro.app.ui.home.fragment;

import android.Manifest;
import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.guide.AllDialogBean;
import com.jaldaro.app.bean.guide.AllDialogDetailBean;
import com.jaldaro.app.bean.guide.DialogVideoCallDetailBean;
import com.jaldaro.app.bean.guide.GuideCacheBean;
import com.jaldaro.app.bean.home.HomeListBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.bean.search.SearchChoiceBean;
import com.jaldaro.app.callback.CallBack;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.GuideVideoCallDialog;
import com.jaldaro.app.event.AccostGiftEvent;
import com.jaldaro.app.event.FastClickEvent;
import com.jaldaro.app.event.SearchEvent;
import com.jaldaro.app.location.LocationHelper;
import com.jaldaro.app.ui.home.adapter.HomeItemAdapter;
import com.jaldaro.app.utils.AudioUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.JumpSettingUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ShowDialogHelper;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.socks.library.KLog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeItemFragment extends BaseFragment {

    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.mater_header)
    MaterialHeader mater_header;

    @BindView(R.id.iv_gift)
    ImageView ivGIft;

    @BindView(R.id.tv_null)
    TextView tvNull;
    @BindView(R.id.view_permissions)
    View viewPermissions;
    @BindView(R.id.tv_open_permissions)
    TextView tvOpenPermissions;

    /**
     * Used when no arguments are set. If arguments exist without a "type" key, Bundle.getString
     * yields null and replaces this default. The value is sent as the "type" request param and
     * passed to the adapter.
     */
    private String type = "rec";
    private LinearLayoutManager mLinearLayoutManager;
    /**
     * Page counter, starting at 1. onSuccess reads the page that was requested, not this field:
     * page 1 replaces the list and any other page appends to it.
     */
    private int pager = 1;

    private boolean isNormalType;


    //是否播放了礼物动画，防止连续弹获得多个礼物
    private boolean isPlayAnim;

    private HomeItemAdapter mHomeItemAdapter;

    /**
     * Set once in init. It is true only when own info exists and its gender is 0, and it then
     * selects the user list endpoint instead of the host list.
     */
    private boolean isShowMan;

    private long loadTime;

    /**
     * True from the start of a list request until its onFinish. While it is set, getUserList drops
     * new calls.
     */
    private boolean isLoadUserList;

    //筛选条件
    private List<SearchChoiceBean> paramList = new ArrayList<>();

    private RxPermissions rxPermissions;
    /**
     * Starts true so that every tab except "nearby" loads normally. Only the nearby tab overwrites
     * it, in init or after the permission prompt.
     */
    private boolean isGrantedPermissions = true;

    /**
     * Sent with every list request. It is empty until a first page loads successfully, and "1"
     * after that.
     */
    private String rep = "";

    @Override
    public View initView() {
        // With a null parent, the root view's layout_ attributes have no parent to resolve
        // against.
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_item, null);
    }

    /**
     * The tab type travels in the fragment arguments, which init reads back.
     */
    public static HomeItemFragment getInstance(String type) {
        HomeItemFragment fragment = new HomeItemFragment();
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void init() {
        // Paired with the unregister call in onDestroy.
        EventBus.getDefault().register(this);
        Bundle arguments = getArguments();
        if (arguments != null) {
            type = arguments.getString("type");
        }

        // Without the permission, the nearby tab shows the overlay and starts neither location nor
        // loading. loadData then also skips the auto refresh.
        if (TextUtils.equals(type, "nearby")) {
            isGrantedPermissions = checkPermissions();
            if (!isGrantedPermissions) {
                viewPermissions.setVisibility(View.VISIBLE);
                // Each tap requests the permission again. On grant the overlay is hidden, location
                // starts, and a refresh runs after a 1500 ms delay.
                tvOpenPermissions.setOnClickListener(v -> {
                    requestPermissions(new CallBack<Boolean>() {
                        @Override
                        public void onSuccess(Boolean data) {
                            isGrantedPermissions = data;
                            viewPermissions.setVisibility(data ? View.GONE : View.VISIBLE);
                            if (data) {
                                getLocationInfo();
                                refreshLayout.autoRefresh(1500);
                            }
                        }
                    });
                });
            }

        }

        // Runs on every tab whose flag is still true, which includes all tabs other than "nearby".
        if (isGrantedPermissions) {
            getLocationInfo();
        }

        isShowMan = Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0;
        mater_header.setColorSchemeColors(Color.parseColor("#F55363"));
        initAdapter();
        // Audio is stopped and the counter reset before page 1 is reloaded, so the page-1 branch
        // of onSuccess replaces the list.
        refreshLayout.setOnRefreshListener(refreshLayout -> {
            AudioUtil.getInstance().stop();
            pager = 1;
            getUserList(pager);
        });

        refreshLayout.setOnLoadMoreListener(refreshLayout -> {
            // The counter moves forward before the request is sent and moves back if the request
            // is dropped or fails.
            ++pager;
            getUserList(pager);
        });

    }


    @Override
    protected void loadData() {
        super.loadData();
        KLog.d(" loadData -->> ");
        // A nearby tab without permission makes no request here; the overlay button's callback
        // refreshes later instead.
        if (isGrantedPermissions) {
            refreshLayout.autoRefresh();
        }
    }

    /**
     * 点击tab 回到顶部
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFastClickEvent(FastClickEvent event) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            return;
        }
        KLog.d(" onFastClickEvent -->> index = " + event.tag);
        if (TextUtils.isEmpty(event.tag)) {
            return;
        }
        // Only the "main" tag scrolls, and only when the list has at least one item.
        if (event.tag.equals("main")) {
            if (rv_list != null && mHomeItemAdapter != null && mHomeItemAdapter.getDatas() != null && mHomeItemAdapter.getDatas().size() > 0) {
                //滚动到第一项
                KLog.d("  滚动到第一项 -->> ");
                rv_list.smoothScrollToPosition(0);
            }
        }
    }

    /**
     * Scales the gift image from 0 through an overshoot of 1.2 to 1.0 while fading it in over 2000
     * ms. It then hands off to playSmallAnimation with the click location. Each early exit clears
     * isPlayAnim so a later gift can still play.
     */
    private void starGiftLargeAnimation(String giftUrl, int[] location) {
        if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
            isPlayAnim = false;
            return;
        }
        if (TextUtils.isEmpty(giftUrl)) {
            isPlayAnim = false;
            return;
        }
        if (ivGIft == null) {
            isPlayAnim = false;
            return;
        }
        // A gift that arrives during a running animation is ignored, not queued.
        if (isPlayAnim) {
            return;
        }
        isPlayAnim = true;
        ivGIft.setVisibility(View.VISIBLE);
        ImageLoadeUtils.loadImage(mActivity, giftUrl, ivGIft);

        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(ivGIft, "scaleX", 0.0f, 1.2f, 1.0f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(ivGIft, "scaleY", 0.0f, 1.2f, 1.0f);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(ivGIft, "alpha", 0f, 1.0f, 1.0f);

        AnimatorSet set = new AnimatorSet();
        set.play(scaleXAnimator).with(scaleYAnimator).with(alphaAnimator);
        set.setDuration(2000);
        set.start();
        set.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {
                KLog.d(" -- playLargeAnimation -->> start");

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                KLog.d(" -- playLargeAnimation -->> end ");
                // Clears the flag when the activity is gone, because the small animation that
                // would clear it will not run.
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing()) {
                    isPlayAnim = false;
                    return;
                }
                if (ivGIft != null) {
                    playSmallAnimation(ivGIft, location);
                } else {
                    isPlayAnim = false;
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }


    /**
     * Moves the gift image from its own screen position to the click point while shrinking and
     * fading it over 1000 ms. For example, a view at (300, 800) and a click at (100, 400) give a
     * translation of (-200, -400).
     */
    private void playSmallAnimation(ImageView view, int[] clickLocation) {
        try {
            //获取view 在屏幕的位置
            int[] location = new int[2];
            view.getLocationOnScreen(location);

            int transitionX = 0;
            int transitionY = 0;

            // With no click location the view stays in place and only shrinks and fades.
            if (clickLocation != null) {
                transitionX = clickLocation[0] - location[0];
                transitionY = clickLocation[1] - location[1];
            }

            ObjectAnimator animatorX = ObjectAnimator.ofFloat(view, "translationX", 0, transitionX);
            ObjectAnimator animatorY = ObjectAnimator.ofFloat(view, "translationY", 0, transitionY);
            ObjectAnimator animatorA = ObjectAnimator.ofFloat(view, "alpha", 1, 0.0f);
            ObjectAnimator animatorScaleX = ObjectAnimator.ofFloat(view, "scaleX", 1f, 0.0f);
            ObjectAnimator animatorScaleY = ObjectAnimator.ofFloat(view, "scaleY", 1f, 0.0f);
            AnimatorSet set = new AnimatorSet();
            set.setDuration(1000);
            set.playTogether(animatorX, animatorY, animatorA, animatorScaleX, animatorScaleY);

            set.start();
            set.addListener(new Animator.AnimatorListener() {

                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    // Translation is reset so the next large animation starts at the view's layout
                    // position.
                    if (view != null) {
                        view.setTranslationX(0);
                        view.setTranslationY(0);
                        view.setVisibility(View.GONE);
                    }
                    isPlayAnim = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {

                }
            });
        } catch (Exception e) {
            // Releases the flag and hides the view so a failed animation does not block later
            // gifts.
            isPlayAnim = false;
            if (view != null) {
                view.setVisibility(View.GONE);
            }
            KLog.d(" Exception =  " + e.toString());
        }


    }


    /**
     * 首页筛选搜索
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSearchEvent(SearchEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()) {
            return;
        }
        // Only the visible tab handles the event, so the other tabs keep their own filters.
        if (!getUserVisibleHint() || !isVisible()) return;// 如果不可见
        KLog.d("  onSearchEvent -->> isVisible = " + isVisible() + " getUserVisibleHint = " + getUserVisibleHint());

        // The filters are replaced, not merged. autoRefresh then reloads page 1 with the new
        // params.
        if (paramList != null) {
            paramList.clear();
            paramList.addAll(event.getList());
        }
        if (refreshLayout != null) {
            refreshLayout.autoRefresh();
        }


    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void initAdapter() {
        // Both objects are created lazily, so a repeated call reuses the same manager and adapter.
        if (mLinearLayoutManager == null) {
            mLinearLayoutManager = new LinearLayoutManager(mActivity);
            mLinearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        }
        if (mHomeItemAdapter == null) {
            mHomeItemAdapter = new HomeItemAdapter(mActivity, type);
        }

        rv_list.setLayoutManager(mLinearLayoutManager);
        rv_list.setAdapter(mHomeItemAdapter);
        // The listener is added only when own info exists with a gender other than 0. That is the
        // opposite of isShowMan, except when info is null, in which case neither applies.
        if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
            rv_list.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE && mLinearLayoutManager != null) {
                        int firstVisibleItem = mLinearLayoutManager.findFirstVisibleItemPosition();
                        KLog.d(" firstVisibleItem = " + firstVisibleItem);
                        // Fires when scrolling stops with the first visible position at 8 or more.
                        // isShowGuideVideoDialog decides whether the dialog actually shows.
                        if (firstVisibleItem > 7) {
                            showGuideVideoDialog();
                        }
                    }
                }
            });
        }

    }

    /**
     * 是否要显示 视频通话引导弹窗
     * 同一用户 1 小时内只显示一次
     *
     * @return
     */
    private boolean isShowGuideVideoDialog() {
        // The cache holds a JSON user id and timestamp. For the same user, a check 30 minutes
        // after showing gives 1,800,000 < 3,600,000 ms and returns false. A different user id
        // skips this limit.
        String guideVideoCache = SpUtils.getString("guide_video_call", "");
        if (!TextUtils.isEmpty(guideVideoCache)) {
            Gson gson = new Gson();
            GuideCacheBean bean = gson.fromJson(guideVideoCache, GuideCacheBean.class);
            if (bean != null) {
                if (bean.getUserId() == Shareds.getInstance().getUserId()) {
                    if (System.currentTimeMillis() - bean.getTime() < 1 * 60 * 60 * 1000L) {
                        KLog.d(" 时间间隔小于 1小时");
                        return false;
                    }
                }
            }
        }

        // Beyond the time limit, the "call_video" entry must exist in extraDialogMap with a
        // nonzero show flag. An empty map returns false.
        if (ShowDialogHelper.extraDialogMap.size() == 0) {
            return false;
        }
        AllDialogBean.ShowListDTO dto = ShowDialogHelper.extraDialogMap.get("call_video");
        if (dto == null || dto.getShow() == 0) {
            KLog.d(" dto = null ");
            return false;
        }
        return true;
    }

    /**
     * 显示视频邀请弹窗
     */
    private void showGuideVideoDialog() {
        KLog.d(" showGuideVideoDialog -->> ");
        if (isShowGuideVideoDialog()) {
            // The timestamp is saved before the request, so the one-hour window starts even if the
            // request fails or returns no data.
            GuideCacheBean bean = new GuideCacheBean(Shareds.getInstance().getUserId(), System.currentTimeMillis());
            SpUtils.put("guide_video_call", new Gson().toJson(bean));
            OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.app.example/index/v1_3_0/pop_detail")
                    .params("pop_type", "call_video")
                    .tag(this)
                    .execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
                        @Override
                        public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                            if (mActivity == null || mActivity.isFinishing()) {
                                return;
                            }

                            if (response == null || response.body().data == null) {
                                return;
                            }
                            KLog.d(" showGuideVideoDialog onSuccess -->>  " + new Gson().toJson(response.body().data));
                            DialogVideoCallDetailBean call_video = response.body().data.getCall_video();
                            if (call_video == null) {
                                return;
                            }

                            // Shown only if the response carries call_video details and the
                            // activity is still alive.
                            new GuideVideoCallDialog(mActivity, call_video).show();

                        }

                        @Override
                        public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                            super.onError(response);
                            KLog.d(" showGuideVideoDialog onError -->> ");
                        }


                    });


        }
    }


    /**
     * 搭讪礼物
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAccostGiftEvent(AccostGiftEvent event) {
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && !isDetached()) {
            KLog.d(" isHidden =  " + isHidden());
            // The event is ignored when this tab is not visible. Only type 1 shows the toast and
            // starts the animation.
            if (!getUserVisibleHint() || isHidden()) return;// 如果不可见
            if (event.getType() == 1) {

                //仅当前界面
                KLog.d(" AccostGiftEvent -->>  " + new Gson().toJson(event));
                ToastUtil.showToast("搭讪成功");
                //执行礼物动画
                starGiftLargeAnimation(event.getGiftUrl(), event.getLocation());

            }

        }

    }


    /**
     * @param page 页码
     */
    private void getUserList(int page) {
        // A request is already running. For page > 1 the load-more listener has already
        // incremented pager, so the counter is stepped back and load-more ends as failed; page 1
        // ends the refresh as failed.
        if (isLoadUserList) {
            if (page > 1) {
                --pager;
                refreshLayout.finishLoadMore(false);
            } else {
                refreshLayout.finishRefresh(false);
            }
            return;
        }
        isLoadUserList = true;
        PostRequest request;
        // The endpoint is chosen from isShowMan; both paths carry the same params.
        if (isShowMan) {
            request = OkGo.<LzyResponse<HomeListBean>>post("https://api.app.example/index/v1_2_1/user/list");
        } else {
            request = OkGo.<LzyResponse<HomeListBean>>post("https://api.app.example/index/v1_2_1/host/list");
        }

        request.params("type", type);
        request.params("page", page);
        request.params("rep", rep);

        if (paramList != null && paramList.size() > 0) {
            for (SearchChoiceBean bean : paramList) {
                KLog.d(" type = " + bean.getType() + "  value = " + bean.getValue());
                request.params(bean.getType(), bean.getValue());
            }
        }


        // Responses are never taken from cache, and the request is tagged with this fragment.
        request.cacheMode(CacheMode.NO_CACHE).tag(this)
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        KLog.d("getUserListData -->>  ", "onSuccess");
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }

                        // Page 1 replaces the adapter items, ends the refresh after 500 ms, and
                        // swaps the list for the empty view when no items come back.
                        if (page == 1) {
                            if (mHomeItemAdapter != null) {
                                mHomeItemAdapter.updateItems(response.body().data.getList());
                            }
                            refreshLayout.finishRefresh(500);
                            if (response.body().data.getList() == null || response.body().data.getList().size() == 0) {
                                rv_list.setVisibility(View.GONE);
                                tvNull.setVisibility(View.VISIBLE);
                            } else {
                                tvNull.setVisibility(View.GONE);
                                rv_list.setVisibility(View.VISIBLE);
                            }
                            rep = "1";
                        } else {
                            // Re-syncs the counter to the page that actually loaded.
                            pager = page;
                            List<ItemUserInfoBean> list = response.body().data.getList();
                            if (list != null && list.size() > 0) {
                                if (mHomeItemAdapter != null) {

                                    //顺便去重
                                    List<ItemUserInfoBean> addItems = new ArrayList<>();
                                    // Each returned item is compared by user id against the items
                                    // already in the adapter. For example, if the adapter holds
                                    // ids 5 and 9 and the page returns 9 and 12, only 12 is
                                    // appended.
                                    for (ItemUserInfoBean bean : list) {
                                        boolean isAdd = true;
                                        for (ItemUserInfoBean dataBean : mHomeItemAdapter.getDatas()) {
                                            if (dataBean.getUser_id() == bean.getUser_id()) {
                                                isAdd = false;
                                                break;
                                            }
                                        }

                                        if (isAdd) {
                                            addItems.add(bean);
                                        }

                                    }

                                    mHomeItemAdapter.addItems(addItems);
                                }
                                refreshLayout.finishLoadMore();
                            } else {
                                // An empty page marks the end, so the layout stops offering
                                // load-more until the next refresh.
                                refreshLayout.finishLoadMoreWithNoMoreData();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);
                        // The counter is rolled back before the activity check, so it stays
                        // consistent even when the UI is gone.
                        if (page > 1) {
                            pager = page - 1;
                        }
                        if (mActivity == null || mActivity.isFinishing() || isDetached()) {
                            return;
                        }
                        if (page > 1) {
                            refreshLayout.finishLoadMore(false);
                        } else {
                            refreshLayout.finishRefresh(false);
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // Runs after both success and error, releasing the guard for the next
                        // refresh or load-more.
                        isLoadUserList = false;

                    }
                });
    }

    /**
     * One RxPermissions instance is created lazily and shared by the check and the request.
     */
    private RxPermissions getRxPermissions() {
        if (rxPermissions == null) {
            rxPermissions = new RxPermissions(this);
        }
        return rxPermissions;
    }

    private boolean checkPermissions() {
        if (getRxPermissions().isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Reports true on grant. A plain denial reports false. A denial without a rationale flag also
     * shows a toast and opens the app settings before reporting false.
     */
    private void requestPermissions(CallBack<Boolean> callBack) {
        getRxPermissions().requestEach(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        //权限请求成功
                        if (permission.granted) {
                            callBack.onSuccess(true);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            callBack.onSuccess(false);
                        } else {
                            ToastUtil.showToast("你已选择拒绝并不再询问，请前往应用设置开启权限!");
                            JumpSettingUtils.appSettingActivity(getContext());
                            callBack.onSuccess(false);
                        }
                    }
                });
    }

    private void getLocationInfo() {
        LocationHelper.getInstance().startLocaltion();
    }

}
