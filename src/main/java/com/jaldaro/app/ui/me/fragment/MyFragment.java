/*
 * Runs the profile screen of the app. It loads the signed-in user's profile into the shared
 * Shareds holder and paints the avatar, frame, name, level, counters and badges from it. It builds
 * the icon rows and the menu list from a server menu config, and it shows a daily sign-in strip
 * with a sign button and an ad banner. init wires the views and registers with MessageEvent and
 * EventBus, and onDestroy undoes both registrations. loadData fetches the banner and the menu
 * config, while onResume and "me" tab events refetch the profile and sign data. Responses arrive
 * asynchronously in any order, so counts and sign state are kept in fields that later builders
 * read.
 */
package com.jaldaro.app.ui.me.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.adapter.MyItemAdapter;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.base.data.C;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.guide.AllDialogDetailBean;
import com.jaldaro.app.bean.guide.DialogCompleteHeadBean;
import com.jaldaro.app.bean.guide.DialogGuideNewBean;
import com.jaldaro.app.bean.home.BannerBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.me.AppMenuBean;
import com.jaldaro.app.bean.message.NotifyRemindBean;
import com.jaldaro.app.bean.redPack.RedPackRewardBean;
import com.jaldaro.app.bean.redPack.RedPackSignBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.redPack.DaySignDialog;
import com.jaldaro.app.dialog.redPack.DaySignSuccessDialog;
import com.jaldaro.app.dialog.userGuide.GuideUpHeadDialog;
import com.jaldaro.app.event.CompressHeadEvent;
import com.jaldaro.app.event.MainTabEvent;
import com.jaldaro.app.event.TaskRefreshEvent;
import com.jaldaro.app.event.UndateUserInfoEvent;
import com.jaldaro.app.interfaces.OnCloseListener;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.home.UserEditInfoActivity;
import com.jaldaro.app.ui.home.adapter.BannerAdapter;
import com.jaldaro.app.ui.redPack.adapter.RedPackSignAdapter;
import com.jaldaro.app.ui.vip.VipActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.OssUtils;
import com.jaldaro.app.utils.RouterChainUtil;
import com.jaldaro.app.utils.ScreenUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.SpUtilsTagKey;
import com.jaldaro.app.utils.SpannableUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;
import com.to.aboomy.pager2banner.Banner;
import com.to.aboomy.pager2banner.IndicatorView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Observable;
import java.util.Observer;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Fragment for the user's own page; it observes the MessageEvent observable and subscribes to
 * EventBus events for tab switches, task refreshes and compressed head images.
 */
public class MyFragment extends BaseFragment implements Observer {

    /**
     * Holds menu groups 2 and 3 from the menu config; it is created empty in initItemUi before any
     * data arrives.
     */
    private MyItemAdapter mAdapter;

    /**
     * Avatar image; updateAvatarFrame resizes it, refreshData loads the profile avatar into it,
     * and undateHead replaces it after an upload.
     */
    @BindView(R.id.iv_head)
    ImageView mIvHead;

    /**
     * Shown only when the profile's avatar_status is 1.
     */
    @BindView(R.id.view_head_verify)
    View mHeadVerify;

    @BindView(R.id.tv_name)
    TextView mTvNickname;


    @BindView(R.id.tv_id)
    TextView mTvId;

    /**
     * Selected when gender is 1, unselected otherwise.
     */
    @BindView(R.id.iv_sex)
    ImageView ivSex;
    /**
     * Shows the numeric level; its background badge is picked by gender and level range in
     * refreshData.
     */
    @BindView(R.id.tv_level)
    TextView tvLevel;


    /**
     * Count views created at runtime by initAttentionUI; they stay null until the menu config
     * arrives, so refreshData null-checks each one.
     */
    private TextView mTvAttentionNum;
    private TextView mTvFansNum;
    private TextView mTvVisitorNum;
    private TextView mDynamicNum;

    /**
     * Last counts taken from the profile, defaulting to 0; initAttentionUI reads them so the row
     * shows current values even when it is built after the profile loaded.
     */
    private int attentionNum;
    private int fansNum;
    private int visitorNum;
    private int dynamicNum;


    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;


    /**
     * Hidden by refreshData when show_coin is 0.
     */
    @BindView(R.id.me_red_pack)
    View meRedPack;


    /**
     * Seven-column sign-in grid fed by mRewardAdapter.
     */
    @BindView(R.id.rv_top)
    RecyclerView mRvSign;
    /**
     * Created once by initSignAdapter and updated by initSignUI.
     */
    private RedPackSignAdapter mRewardAdapter;


    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    /**
     * Ad carousel; getBanner makes it visible only when the server returns at least one banner.
     */
    @BindView(R.id.ad_banner)
    Banner mADBanner;

    @BindView(R.id.edit_info)
    TextView editInfo;
    @BindView(R.id.tv_my_vip_title)
    TextView mTvVipTitle;

    /**
     * Frame drawn around the avatar; its parent must be a FrameLayout because updateAvatarFrame
     * casts its layout params to FrameLayout.LayoutParams.
     */
    @BindView(R.id.iv_head_bg)
    ImageView ivHeadBg;

    /**
     * This badge and the next are shown together for VIP users only.
     */
    @BindView(R.id.tv_is_real)
    View mTvIsReal;
    @BindView(R.id.iv_identify_vip)
    View mIvIdentifyVip;
    /**
     * Shown only when real_person is 1.
     */
    @BindView(R.id.tv_is_identity)
    View mTvIsIdentity;

    /**
     * Sign button; initSignUI disables it and greys it once today is signed.
     */
    @BindView(R.id.tv_sign_title)
    MyTextView tvSignTitle;
    /**
     * Wrapper of the sign strip, hidden together with the grid and button when sign data fails or
     * is empty.
     */
    @BindView(R.id.fl_sign)
    View flSign;

    /**
     * Inflates without a parent, so the root's layout params come from the host rather than from a
     * container here.
     */
    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_user_me2, null);
    }


    /**
     * Registers as an observer and an EventBus subscriber; this must happen once per instance,
     * since EventBus refuses a second registration, and onDestroy must balance it.
     */
    @Override
    public void init() {
        MessageEvent.getInstance().addObserver(this);
        EventBus.getDefault().register(this);
        // The sign grid and the menu list need their adapters before any response can reach them.
        initSignAdapter();
        initItemUi();
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo != null && (userInfo.getGender() == 0 || userInfo.getGender() == 1)) {
            // With a cached profile of gender 0 or 1, this shows the icon row before the menu
            // config arrives. Trace: an empty list gives no group 1 items and no recharge route,
            // so getNormalMenuItems returns just the built-in recharge entry, and the row shows
            // that one item.
            initNormalUI(getNormalMenuItems(new ArrayList<>()));
        }
    }

    /**
     * Starts the banner and menu-config requests independently; either may finish first, and each
     * updates only its own views.
     */
    @Override
    protected void loadData() {
        super.loadData();
        getBanner();
        getMenuConfig();
    }

    /**
     * The null check keeps this idempotent; without it a second call would add another spacing
     * decoration and double the gaps.
     */
    private void initSignAdapter() {
        if (mRewardAdapter == null) {
            mRewardAdapter = new RedPackSignAdapter(mActivity, 1);
            GridLayoutManager manager1 = new GridLayoutManager(mActivity, 7);
            // Seven columns with 4 dp spacing; the last argument turns off edge spacing in
            // GridSpacingItemDecoration.
            mRvSign.addItemDecoration(new GridSpacingItemDecoration(7, DensityUtils.dp2px(mActivity, 4f), false));
            mRvSign.setLayoutManager(manager1);
            mRvSign.setAdapter(mRewardAdapter);
        }
    }

    /**
     * Fetches the sign-in strip. Success hands the data to initSignUI and failure hides the strip.
     * It runs from onResume, from a repeat "me" tab event, after the sign dialog closes, and after
     * a successful sign-in.
     */
    private void getSignData() {
        PostRequest<LzyResponse<RedPackRewardBean>> postRequest = OkGo.<LzyResponse<RedPackRewardBean>>post("https://api.app.example/act/signin_pop")
                .tag(this);
        postRequest.execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                KLog.d(" getSignData onSuccess -->> ");
                // Skips the update once the host activity is finishing or destroyed, since the
                // views may be gone.
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || response == null || response.body().data == null)
                    return;
                RedPackRewardBean rewardBean = response.body().data;
                initSignUI(rewardBean);
            }

            @Override
            public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                super.onError(response);
                KLog.d(" onError -->> ");
                // mRvSign doubles as a check that the bound views still exist before they are
                // hidden.
                if (mActivity == null || mActivity.isFinishing() || mRvSign == null)
                    return;
                flSign.setVisibility(View.GONE);
                mRvSign.setVisibility(View.GONE);
                tvSignTitle.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Hides the strip when there is no data. Otherwise it flags the next day to sign, stores
     * today's state and the day count in signToday and signDays for MainTabEvent and toSign, and
     * styles the button.
     */
    private void initSignUI(RedPackRewardBean bean) {
        KLog.d(" initUI -->> ");
        if (bean == null || mRvSign == null || bean.getSignin_list() == null || bean.getSignin_list().size() == 0) {
            // Without bound views there is nothing to hide, and touching them would fail.
            if (mRvSign == null) return;
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }
        flSign.setVisibility(View.VISIBLE);
        List<RedPackRewardBean.SigninListDTO> dataList = bean.getSignin_list();
        // Kept in fields because MainTabEvent decides on the sign dialog and toSign passes the day
        // count to the success dialog.
        signToday = bean.getSignin_today();
        signDays = bean.getSignin_days();
        // Only the first day with signined 0 gets the tips flag, because of the break. Example:
        // days signed as 1,1,0,0 mark index 2 only.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getSignined() == 0) {
                dataList.get(i).setTips(true);
                break;
            }
        }
        if (mRewardAdapter != null) {
            mRewardAdapter.updateItems(dataList);
            mRewardAdapter.setSignin_today(signToday);
        }
        mRvSign.setVisibility(View.VISIBLE);
        tvSignTitle.setVisibility(View.VISIBLE);
        // The button is clickable only while signToday is 0; Android delivers no clicks to a
        // disabled view, so toSign cannot run from it after signing.
        tvSignTitle.setEnabled(signToday == 0);
        // When today is signed both gradient colours are grey; otherwise the two purple values
        // form the gradient.
        tvSignTitle.setBackgroungColor(Color.parseColor(signToday == 1 ? "#EEEEEE" : "#CC45FF"), Color.parseColor(signToday == 1 ? "#EEEEEE" : "#9A36FF"));
        tvSignTitle.setTextColor(getResources().getColor(signToday == 1 ? R.color.color_999999 : R.color.white));
        tvSignTitle.setText(signToday == 1 ? "已签到" : "签到");
        // The day count is styled by SpannableUtils from signin_days.
        tvSignCount.setText(SpannableUtils.getSpannable(mActivity, bean.getSignin_days()));
    }

    @BindView(R.id.ll_attention_about)
    ViewGroup ll_attention_about;

    @BindView(R.id.ll_normal)
    ViewGroup ll_normal;

    /**
     * Rebuilds the counter row from menu group 0. Each entry becomes a column with a large count
     * over a small title, and clicking a column routes through the entry's route. An empty or null
     * list makes the row INVISIBLE, so it keeps its space instead of collapsing.
     */
    private void initAttentionUI(List<AppMenuBean> attentionList) {
        if (attentionList == null || attentionList.size() == 0) {
            ll_attention_about.setVisibility(View.INVISIBLE);
            return;
        }
        // Clearing first keeps repeated menu loads from stacking duplicate columns.
        ll_attention_about.removeAllViews();
        ll_attention_about.setVisibility(View.VISIBLE);
        int padding = DensityUtils.dp2px(mActivity, 5);
        for (AppMenuBean bean : attentionList) {
            LinearLayout layout = new LinearLayout(mActivity);
            TextView textView = new TextView(mActivity);
            textView.setTextColor(Color.WHITE);
            textView.setTextSize(20);
            textView.setPadding(0, 0, 0, padding);
            layout.addView(textView);
            // Keys attention, fans, visitor and dynamic bind the count view to its field so
            // refreshData can update it later; any other key leaves the count view empty.
            if (TextUtils.equals(bean.getKey(), "attention")) {
                mTvAttentionNum = textView;
                textView.setText(attentionNum + "");
            } else if (TextUtils.equals(bean.getKey(), "fans")) {
                mTvFansNum = textView;
                textView.setText(fansNum + "");
            } else if (TextUtils.equals(bean.getKey(), "visitor")) {
                mTvVisitorNum = textView;
                textView.setText(visitorNum + "");
            } else if (TextUtils.equals(bean.getKey(), "dynamic")) {
                mDynamicNum = textView;
                textView.setText(dynamicNum + "");
            }
            layout.setOnClickListener(view -> {
                RouterChainUtil.parseChain(mActivity, bean.getRoute());
            });
            TextView txView = new TextView(mActivity);
            txView.setTextColor(Color.WHITE);
            txView.setTextSize(12);
            txView.setText(bean.getTitle() + "");
            layout.addView(txView);
            // Each column gets weight 1, so columns share the container evenly when it lays
            // children out by weight.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;// 设置所占比重，注意是比重，不是具体像素
            layout.setPadding(0, DensityUtils.dp2px(mActivity, 19), 0, DensityUtils.dp2px(mActivity, 14));
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);
            ll_attention_about.addView(layout);
        }

    }

    /**
     * The list starts with no data, since initUI appends groups 2 and 3 later. Vertical scrolling
     * is turned off in the layout manager, so the list does not scroll on its own.
     */
    private void initItemUi() {
        mAdapter = new MyItemAdapter(null);
        LinearLayoutManager manager = new LinearLayoutManager(mActivity) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        };
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setAdapter(mAdapter);
        // Clicks route by the item's route string, and a null item is ignored.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            AppMenuBean item = (AppMenuBean) adapter.getItem(position);
            if (item == null) return;
            RouterChainUtil.parseChain(mActivity, item.getRoute());
        });
    }

    /**
     * Loads the menu groups. REQUEST_FAILED_READ_CACHE tries the network first and falls back to
     * the cached response when the request fails.
     */
    private void getMenuConfig() {
        PostRequest<LzyResponse<List<AppMenuBean>>> post = OkGo.<LzyResponse<List<AppMenuBean>>>post("https://api.app.example/setting/app_menu")
                .cacheMode(CacheMode.REQUEST_FAILED_READ_CACHE).tag(this);
        post.execute(new JsonCallback<LzyResponse<List<AppMenuBean>>>() {
            @Override
            public void onSuccess(Response<LzyResponse<List<AppMenuBean>>> response) {
                KLog.d("onSuccess -->> ");
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || response == null || response.body().data == null)
                    return;
                // The list's positions carry meaning, as handled in initUI.
                initUI(response.body().data);
            }

            @Override
            public void onCacheSuccess(Response<LzyResponse<List<AppMenuBean>>> response) {
                super.onCacheSuccess(response);
            }

            @Override
            public void onError(Response<LzyResponse<List<AppMenuBean>>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Group positions decide the use: 0 feeds the counter row, 1 feeds the icon row through
     * getNormalMenuItems (so the loop skips it), and 2 and 3 are appended to the list adapter.
     * Groups past index 3 are ignored.
     */
    private void initUI(List<AppMenuBean> menuList) {
        initNormalUI(getNormalMenuItems(menuList));

        for (int i = 0; i < menuList.size(); i++) {
            List<AppMenuBean> list = menuList.get(i).getChils();
            switch (i) {
                case 0:
                    initAttentionUI(list);
                    break;
                case 1:
                    break;
                case 2:
                case 3:
                    if (list != null && list.size() > 0) {
                        KLog.d("MyFragment initUI case " + i + ", menu size: " + list.size());
                        // 打印菜单内容用于调试
                        for (int j = 0; j < list.size(); j++) {
                            KLog.d("MyFragment menu[" + j + "] route: " + list.get(j).getRoute() + ", title: " + list.get(j).getTitle());
                        }
                        // Extra entries depend on the profile cached in Shareds, which may be
                        // older than a getUserInfo call still in flight. When agent_flag is 1 and
                        // the user is gender 0 with role 2, both entries are added. Trace: with
                        // [A, feedback, settings], agent income goes to index 2, then host invite
                        // goes before settings at index 3, giving [A, feedback, agent, host,
                        // settings].
                        if (Shareds.getInstance().getMyInfo() != null) {
                            int agentFlag = Shareds.getInstance().getMyInfo().getAgent_flag();
                            int gender = Shareds.getInstance().getMyInfo().getGender();
                            int role = Shareds.getInstance().getMyInfo().getRole();
                            KLog.d("MyFragment agent_flag: " + agentFlag + ", gender: " + gender + ", role: " + role);
                            // 只在有代理权限时插入代理收益菜单
                            if (i == 3 && agentFlag == 1) {
                                KLog.d("MyFragment 准备插入代理收益菜单");
                                insertAgentIncomeMenu(list);
                            }
                            // 只在女用户且role等于2时插入申请绑定菜单
                            if (i == 3 && gender == 0 && role == 2) {
                                KLog.d("MyFragment 准备插入女用户邀请男用户菜单");
                                insertHostInviteMenu(list);
                            }
                        } else {
                            KLog.d("MyFragment getMyInfo() is null");
                        }
                        // Appends to whatever the adapter already holds; the inserted entries
                        // change the response's own list object.
                        mAdapter.addData(list);
                    }
                    break;
            }
        }
    }

    /**
     * 向菜单列表中插入代理收益选项
     * 在"设置"前插入，没有"设置"时在"意见投诉"后插入
     */
    private void insertAgentIncomeMenu(List<AppMenuBean> menuList) {
        if (menuList == null) {
            KLog.d("MyFragment insertAgentIncomeMenu: menuList is null");
            return;
        }

        // The scan keeps the last index of each route, because a later match overwrites an earlier
        // one. Comparing against the constant makes a null route simply not match.
        int settingIndex = -1;
        int complaintIndex = -1;

        // 查找设置和意见投诉的位置
        for (int i = 0; i < menuList.size(); i++) {
            AppMenuBean item = menuList.get(i);
            String route = item.getRoute();

            if ("in://myFeedBack".equals(route)) {
                complaintIndex = i;
                KLog.d("MyFragment 找到意见投诉位置: " + i);
            } else if ("in://settingCenter".equals(route)) {
                settingIndex = i;
                KLog.d("MyFragment 找到设置位置: " + i);
            }
        }

        // 确定插入位置：优先在"设置"前插入，如果没有设置则在"意见投诉"后插入
        int insertIndex = -1;
        // Example: settings at index 4 gives an insert at 4 and pushes settings to 5. With only
        // feedback at 2, the insert goes at 3. With neither, the list is left unchanged.
        if (settingIndex >= 0) {
            insertIndex = settingIndex; // 在设置前插入
            KLog.d("MyFragment 将在设置前插入，位置: " + insertIndex);
        } else if (complaintIndex >= 0) {
            insertIndex = complaintIndex + 1; // 在意见投诉后插入
            KLog.d("MyFragment 将在意见投诉后插入，位置: " + insertIndex);
        } else {
            KLog.d("MyFragment 未找到合适的插入位置");
        }

        // 插入代理收益选项
        if (insertIndex >= 0) {
            AppMenuBean agentIncomeItem = createAgentIncomeMenu();
            menuList.add(insertIndex, agentIncomeItem);
            KLog.d("MyFragment 代理收益菜单已插入，位置: " + insertIndex);
        }
    }

    /**
     * 创建代理收益菜单项
     */
    private AppMenuBean createAgentIncomeMenu() {
        AppMenuBean item = new AppMenuBean();
        // Sets the fields by their declared names title, route and img_url through reflection. If
        // a name does not exist, the exception is printed, the fields after it stay unset, and the
        // partly filled item is still returned.
        try {
            java.lang.reflect.Field titleField = AppMenuBean.class.getDeclaredField("title");
            titleField.setAccessible(true);
            titleField.set(item, "代理收益");

            java.lang.reflect.Field routeField = AppMenuBean.class.getDeclaredField("route");
            routeField.setAccessible(true);
            routeField.set(item, "in://agentIncome");

            java.lang.reflect.Field iconField = AppMenuBean.class.getDeclaredField("img_url");
            iconField.setAccessible(true);
            iconField.set(item, "mipmap://shouyi");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    /**
     * Same placement rule as insertAgentIncomeMenu. Because it runs after that method, a settings
     * entry that already had agent income inserted before it now sits one index later, so the
     * invite lands between agent income and settings.
     */
    private void insertHostInviteMenu(List<AppMenuBean> menuList) {
        if (menuList == null) {
            KLog.d("MyFragment insertHostInviteMenu: menuList is null");
            return;
        }

        int settingIndex = -1;
        int complaintIndex = -1;

        // 查找设置和意见投诉的位置
        for (int i = 0; i < menuList.size(); i++) {
            AppMenuBean item = menuList.get(i);
            String route = item.getRoute();

            if ("in://myFeedBack".equals(route)) {
                complaintIndex = i;
                KLog.d("MyFragment 找到意见投诉位置: " + i);
            } else if ("in://settingCenter".equals(route)) {
                settingIndex = i;
                KLog.d("MyFragment 找到设置位置: " + i);
            }
        }

        // 确定插入位置：优先在"设置"前插入，如果没有设置则在"意见投诉"后插入
        int insertIndex = -1;
        if (settingIndex >= 0) {
            insertIndex = settingIndex; // 在设置前插入
            KLog.d("MyFragment 将在设置前插入邀请菜单，位置: " + insertIndex);
        } else if (complaintIndex >= 0) {
            insertIndex = complaintIndex + 1; // 在意见投诉后插入
            KLog.d("MyFragment 将在意见投诉后插入邀请菜单，位置: " + insertIndex);
        } else {
            KLog.d("MyFragment 未找到合适的插入位置");
        }

        // 插入选项
        if (insertIndex >= 0) {
            AppMenuBean hostInviteItem = createHostInviteMenu();
            menuList.add(insertIndex, hostInviteItem);
            KLog.d("MyFragment 邀请男用户菜单已插入，位置: " + insertIndex);
        }
    }

    /**
     * 创建申请绑定菜单项
     */
    private AppMenuBean createHostInviteMenu() {
        AppMenuBean item = new AppMenuBean();
        // Fills the same three fields by reflection as createAgentIncomeMenu, with the same
        // partial result if a field is missing.
        try {
            java.lang.reflect.Field titleField = AppMenuBean.class.getDeclaredField("title");
            titleField.setAccessible(true);
            titleField.set(item, "申请绑定");

            java.lang.reflect.Field routeField = AppMenuBean.class.getDeclaredField("route");
            routeField.setAccessible(true);
            routeField.set(item, "in://hostInvite");

            java.lang.reflect.Field iconField = AppMenuBean.class.getDeclaredField("img_url");
            iconField.setAccessible(true);
            iconField.set(item, "mipmap://yaoqing");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return item;
    }

    private List<AppMenuBean> getNormalMenuItems(List<AppMenuBean> menuList) {
        List<AppMenuBean> normalList = new ArrayList<>();
        // Group 1 is optional; the empty list passed from init skips it here.
        if (menuList.size() > 1 && menuList.get(1) != null && menuList.get(1).getChils() != null) {
            normalList.addAll(menuList.get(1).getChils());
        }

        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null || (userInfo.getGender() != 0 && userInfo.getGender() != 1)) {
            return normalList;
        }

        // The loop stops at the first recharge route found. If that route sits in groups 0, 2 or
        // 3, the row keeps only group 1's items.
        for (int i = 0; i < menuList.size() && i < 4; i++) {
            List<AppMenuBean> chils = menuList.get(i) == null ? null : menuList.get(i).getChils();
            if (chils == null) continue;
            for (AppMenuBean item : chils) {
                if (item == null) continue;
                // A VIP-looking item in group 1 does not count as present, because initNormalUI
                // drops such items from the row anyway.
                if (i == 1 && isVipMenuItem(item)) continue;
                if (TextUtils.equals("in://rechargeCenter", item.getRoute())
                        || TextUtils.equals("in://rechargeCenterHs", item.getRoute())) {
                    return normalList;
                }
            }
        }

        String rechargeItemJson = "{" +
                "\"title\":\"充值中心\"," +
                "\"route\":\"in://rechargeCenter\"," +
                "\"img_url\":\"mipmap://icon_me_pay_center_bg\"" +
                "}";
        normalList.add(new Gson().fromJson(rechargeItemJson, AppMenuBean.class));
        return normalList;
    }

    /**
     * Draws the icon row. It works on a copy so the caller's list is not changed, drops
     * VIP-looking entries, and hides the row when nothing remains. Each entry becomes a column
     * with an icon over a 12 sp title, and clicking a column routes through the entry's route.
     */
    private void initNormalUI(List<AppMenuBean> normalList) {
        if (normalList == null || normalList.size() == 0) {
            ll_normal.setVisibility(View.GONE);
            return;
        }

        List<AppMenuBean> filterList = new ArrayList<>(normalList);
        // Walking backwards keeps indices valid while removing; a forward walk would skip the item
        // after each removal.
        for (int i = filterList.size() - 1; i >= 0; i--) {
            if (isVipMenuItem(filterList.get(i))) {
                filterList.remove(i);
            }
        }
        if (filterList.isEmpty()) {
            ll_normal.setVisibility(View.GONE);
            return;
        }
        normalList = filterList;

        // Cleared first so rebuilding from init and again from the menu config does not duplicate
        // columns.
        ll_normal.removeAllViews();
        ll_normal.setVisibility(View.VISIBLE);
        // One dp in pixels from DensityUtils, scaled by 56 below. If it returns 3, the icon is 168
        // px square.
        int iconWid = DensityUtils.dp2px(mActivity, 1);
        for (AppMenuBean item : normalList) {
            LinearLayout layout = new LinearLayout(mActivity);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.weight = 1;// 设置所占比重，注意是比重，不是具体像素
            layout.setGravity(Gravity.CENTER);
            layout.setLayoutParams(params);
            layout.setOrientation(LinearLayout.VERTICAL);

            // ImageView
            ImageView imageView = new ImageView(mActivity);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams imageParams = new ViewGroup.LayoutParams(iconWid * 56, iconWid * 56);
            imageView.setLayoutParams(imageParams);
            layout.addView(imageView);

            // TextView
            TextView textView = new TextView(mActivity);
            textView.setTextColor(ContextCompat.getColor(mActivity, R.color.color_333333));
            textView.setTextSize(12);
            textView.setText(item.getTitle() + "");
            textView.setGravity(Gravity.CENTER);
            layout.addView(textView);
            layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RouterChainUtil.parseChain(mActivity, item.getRoute());
                }
            });

            loadMenuIcon(item.getImgUrl(), imageView);
            ll_normal.addView(layout);
        }


    }

    private void loadMenuIcon(String imageUrl, ImageView imageView) {
        if (imageView == null) return;

        if (!TextUtils.isEmpty(imageUrl)
                && (imageUrl.startsWith("drawable://") || imageUrl.startsWith("mipmap://"))) {
            String resName = imageUrl.substring(imageUrl.indexOf("://") + 3);
            String resType = imageUrl.startsWith("drawable://") ? "drawable" : "mipmap";
            // getIdentifier returns 0 when no such resource exists, which sends the value to the
            // image loader below.
            int resId = getResources().getIdentifier(resName, resType, mActivity.getPackageName());
            if (resId != 0) {
                imageView.setImageResource(resId);
                return;
            }
        }
        ImageLoadeUtils.loadImageDefault(imageUrl, imageView);
    }

    private boolean isVipMenuItem(AppMenuBean item) {
        if (item == null) return false;
        String route = item.getRoute() == null ? "" : item.getRoute().toLowerCase();
        String title = item.getTitle() == null ? "" : item.getTitle().toLowerCase();
        String key = item.getKey() == null ? "" : item.getKey().toLowerCase();
        return TextUtils.equals("in://vipcenterlocal", route)
                || route.contains("vip")
                || title.contains("vip")
                || title.contains("会员")
                || key.contains("vip");
    }

    /**
     * Requests the pop detail of type host_new without a tag. On success it returns early unless
     * the activity is alive and the host_new bean has a task list.
     */
    private void initTopGuideData() {
        PostRequest<LzyResponse<AllDialogDetailBean>> post = OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.app.example/index/v1_3_0/pop_detail")
                .params("pop_type", "host_new");
        post.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                if (response == null || response.body().data == null) return;
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;
                DialogGuideNewBean hostNewBean = response.body().data.getHost_new();
                if (hostNewBean == null || hostNewBean.getTask_list() == null)
                    return;
                int size = hostNewBean.getTask_list().size();

            }

            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                KLog.d("  onError -->> ");
            }
        });
    }

    /**
     * Balances the registrations made in init; without it the bus and the observable would keep a
     * reference to this destroyed fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        MessageEvent.getInstance().deleteObserver(this);
        EventBus.getDefault().unregister(this);
    }

    /**
     * The profile and the sign strip are refetched every time the fragment resumes.
     */
    @Override
    public void onResume() {
        super.onResume();
        getUserInfo();
        getSignData();
    }

    /**
     * Fetches the profile without cache. On success it replaces the profile in Shareds, posts
     * UndateUserInfoEvent so other subscribers can refresh, and then calls refreshData, which
     * reads the profile back from Shareds. Errors are passed to the base callback only.
     */
    private void getUserInfo() {
        PostRequest<LzyResponse<LoginBean.UserInfoBean>> post = OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.app.example/user/my_profile")
                .cacheMode(CacheMode.NO_CACHE).tag(this);
        post.execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                if (response.body() != null && response.body().data != null) {
                    LoginBean.UserInfoBean data = response.body().data;
                    KLog.d("MY_PROFILE_DEBUG user_id: " + data.getUser_id());
                    KLog.d("MY_PROFILE_DEBUG agent_flag: " + data.getAgent_flag());
                }
                Shareds.getInstance().setMyInfo(response.body().data);
                EventBus.getDefault().post(new UndateUserInfoEvent());
                refreshData();
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * Repaints the header from the profile in Shareds. It returns early when there is no profile
     * or when the view or activity is gone, because the bound views would be invalid.
     */
    private void refreshData() {
        LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
        if (userInfo == null) return;
        if (getView() == null || mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
            return;


        // Only is_vip 1 counts as VIP; every other value is treated as non-VIP.
        boolean isVip = userInfo.getIs_vip() == 1;
        updateAvatarFrame(userInfo, isVip);
        mTvVipTitle.setText(isVip ? "VIP会员" : "开通VIP会员");

        ImageLoadeUtils.loadImageDefault(mActivity, userInfo.getAvatar(), mIvHead);
        mHeadVerify.setVisibility(userInfo.getAvatar_status() == 1 ? View.VISIBLE : View.GONE);

        VipNickTextViewUtil.setTextData(mTvNickname, userInfo.getNick_name(), isVip);
        VipNickTextViewUtil.setTextData(mTvId, "ID:" + userInfo.getUser_profile_id(), isVip);
        ivSex.setSelected(userInfo.getGender() == 1);
        // Gender 0 uses one badge set and other genders use the other. Level above 20 gives set 3,
        // 11 to 20 gives set 2, and 10 or below gives set 1. Example: level 20 gets set 2 and
        // level 21 gets set 3.
        if (userInfo.getGender() == 0) {
            if (userInfo.getLevel() > 20) {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg3);
            } else if (userInfo.getLevel() > 10) {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg2);
            } else {
                tvLevel.setBackgroundResource(R.mipmap.icon_ml_bg1);
            }
        } else {
            if (userInfo.getLevel() > 20) {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg3);
            } else if (userInfo.getLevel() > 10) {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg2);
            } else {
                tvLevel.setBackgroundResource(R.mipmap.icon_hq_bg1);
            }
        }
        tvLevel.setText(userInfo.getLevel() + "");
        // This only hides; nothing here shows it again, so a later nonzero show_coin leaves it as
        // it was.
        if (userInfo.getShow_coin() == 0) {
            meRedPack.setVisibility(View.GONE);
        }
        // The edit label is cleared for gender 0 or when coins are not shown; no branch here
        // restores its text.
        if (userInfo.getGender() == 0 || userInfo.getShow_coin() == 0) {
            editInfo.setText("");
        }
        // Cached first so a counter row built later by initAttentionUI shows these values;
        // existing count views are updated right away.
        attentionNum = userInfo.getFollow_num();
        fansNum = userInfo.getFans_num();
        visitorNum = userInfo.getVisit_num();
        dynamicNum = userInfo.getTrends_num();
        if (mTvAttentionNum != null)
            mTvAttentionNum.setText(attentionNum + "");
        if (mTvFansNum != null)
            mTvFansNum.setText(fansNum + "");
        if (mTvVisitorNum != null)
            mTvVisitorNum.setText(visitorNum + "");
        if (mDynamicNum != null)
            mDynamicNum.setText(dynamicNum + "");
        if (isVip) {
            mTvIsReal.setVisibility(View.VISIBLE);
            mIvIdentifyVip.setVisibility(View.VISIBLE);
        } else {
            mTvIsReal.setVisibility(View.GONE);
            mIvIdentifyVip.setVisibility(View.GONE);
        }
        if (userInfo.getReal_person() == 1) {
            mTvIsIdentity.setVisibility(View.VISIBLE);
        } else {
            mTvIsIdentity.setVisibility(View.GONE);
        }
    }

    /**
     * Chooses among three avatar states. A reward image shows that frame with a full-size avatar.
     * VIP without a reward image shrinks the avatar to dp_50 and shows the built-in VIP frame, 72
     * dp tall, top-centred and pulled up 4 dp. Otherwise the frame is hidden and the avatar fills
     * its space.
     */
    private void updateAvatarFrame(LoginBean.UserInfoBean userInfo, boolean isVip) {
        // VIP 默认头像框只在没有奖励头像框时使用
        boolean hasAvatarFrame = isVip && TextUtils.isEmpty(userInfo.getReward_img());
        boolean hasRewardFrame = !TextUtils.isEmpty(userInfo.getReward_img());
        ViewGroup.LayoutParams avatarParams = mIvHead.getLayoutParams();
        avatarParams.width = hasAvatarFrame ? getResources().getDimensionPixelSize(R.dimen.dp_50) : ViewGroup.LayoutParams.MATCH_PARENT;
        // Copies the width so the avatar stays square, including when the width is MATCH_PARENT.
        avatarParams.height = avatarParams.width;
        mIvHead.setLayoutParams(avatarParams);

        // This cast requires the frame's parent to be a FrameLayout, or it throws
        // ClassCastException.
        FrameLayout.LayoutParams bgParams = (FrameLayout.LayoutParams) ivHeadBg.getLayoutParams();
        bgParams.height = hasAvatarFrame ? getResources().getDimensionPixelSize(R.dimen.dp_72) : ViewGroup.LayoutParams.MATCH_PARENT;
        bgParams.topMargin = hasAvatarFrame ? -getResources().getDimensionPixelSize(R.dimen.dp_4) : 0;
        bgParams.gravity = hasAvatarFrame ? Gravity.CENTER_HORIZONTAL | Gravity.TOP : Gravity.CENTER;
        ivHeadBg.setLayoutParams(bgParams);

        // Reward takes priority; hasAvatarFrame is false whenever a reward image exists, so the
        // two loaded branches never overlap.
        if (hasRewardFrame) {
            ivHeadBg.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mActivity, userInfo.getReward_img(), ivHeadBg);
        } else if (hasAvatarFrame) {
            ivHeadBg.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mActivity, R.drawable.vip_avatar_frame, ivHeadBg);
        } else {
            ivHeadBg.setVisibility(View.GONE);
        }
    }


    /**
     * Delivered on the main thread; it triggers only the host_new guide request while the activity
     * and fragment are alive.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskRefreshEvent(TaskRefreshEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
            return;
        initTopGuideData();
    }

    /**
     * java.util.Observable calls this on the thread that notifies; it returns at once if the
     * activity is gone.
     */
    @Override
    public void update(Observable o, Object arg) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed())
            return;
    }

    /**
     * Counts "me" tab events received by this fragment; it never resets while the fragment lives.
     */
    private int clickIndex;
    private int signToday;
    private int signDays;

    /**
     * Reacts only to the tag "me". The first event skips the refetch, and each later event
     * refetches the profile and sign data. On the second event only, if the last loaded sign data
     * says today is unsigned, the day-sign dialog opens. signToday here comes from the previous
     * response, because getSignData is asynchronous.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void MainTabEvent(MainTabEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached()
                || TextUtils.isEmpty(event.tag))
            return;
        if (event.tag.equals("me")) {
            if (clickIndex > 0) {
                getUserInfo();
                getSignData();
            }
            clickIndex += 1;
            initTopGuideData();
            showCompleteHeadDialog();
            KLog.d(" clickIndex = " + clickIndex + " ,showSignDialog = " + C.showSignDialog);
            // Example: events 1, 2 and 3 give clickIndex 1, 2 and 3, so only event 2 can open the
            // dialog.
            if (signToday == 0 && clickIndex == 2) {
                showDaySignDialog();
            }
        }
    }

    /**
     * When the dialog closes it clears C.showSignDialog and reloads sign data, so the strip
     * reflects any sign-in made inside the dialog.
     */
    private void showDaySignDialog() {
        DaySignDialog dialog = new DaySignDialog(mActivity);
        dialog.setCloseListener(new OnCloseListener() {
            @Override
            public void onDismiss() {
                C.showSignDialog = false;
                getSignData();
            }
        });
        dialog.showDialog();
    }

    /**
     * Shows the upload-avatar guide. A stored reminder whose canShow is false skips the request,
     * while a missing or empty entry lets it proceed. On success the dialog opens only if the
     * response carries user_avatar data.
     */
    private void showCompleteHeadDialog() {
        String dialog_remind = SpUtils.getString("guide_dialog_put_head", "");
        if (!TextUtils.isEmpty(dialog_remind)) {
            NotifyRemindBean remindBean = new Gson().fromJson(dialog_remind, NotifyRemindBean.class);
            if (remindBean != null && !remindBean.isCanShow())
                return;
        }
        PostRequest<LzyResponse<AllDialogDetailBean>> post = OkGo.<LzyResponse<AllDialogDetailBean>>post("https://api.app.example/index/v1_3_0/pop_detail")
                .params("pop_type", "user_avatar");
        post.execute(new JsonCallback<LzyResponse<AllDialogDetailBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<AllDialogDetailBean>> response) {
                // Both the response and the activity are checked before a dialog is built, since
                // showing one on a finishing activity fails.
                if (response == null || response.body().data == null) return;
                if (mActivity == null || mActivity.isDestroyed() || mActivity.isFinishing())
                    return;
                DialogCompleteHeadBean userAvatar = response.body().data.getUser_avatar();
                if (userAvatar == null)
                    return;
                KLog.d(" showCompleteHeadDialog onSuccess -->>" + new Gson().toJson(response.body().data.getHost_new()));
                GuideUpHeadDialog dialog = new GuideUpHeadDialog(mActivity, userAvatar);
                dialog.show();
            }

            @Override
            public void onError(Response<LzyResponse<AllDialogDetailBean>> response) {
                super.onError(response);
                KLog.d("  onError -->> ");
            }
        });
    }

    /**
     * Runs on the main thread; it compresses and uploads every image path in the event, and
     * ignores a null list.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCompressHeadEvent(CompressHeadEvent event) {
        if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
            return;
        if (event.getImages() == null)
            return;
        KLog.d(" onCompressHeadEvent -->> ");
        compressImages(event.getImages());
    }

    /**
     * Starts an independent Luban compression for each path. Each result is uploaded and then set
     * as the head, so several images cause several uploads, and the one that finishes last sets
     * the final avatar.
     */
    private void compressImages(List<String> imageList) {
        for (int i = 0; i < imageList.size(); i++) {
            Luban.with(mActivity)
                    .load(imageList.get(i)) //传人要压缩的图片
                    .ignoreBy(100)//小于100KB的图片不压缩
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            // Empty paths and GIFs are not compressed; a path is compressed only
                            // when this returns true.
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })//设置跳过压缩的图片格式
                    .setCompressListener(new OnCompressListener() {

                        @Override
                        public void onStart() {
                            // 压缩开始前调用，可以在方法内启动 loading UI
                        }

                        @Override
                        public void onSuccess(File file) {
                            // No usable output file means nothing is uploaded.
                            if (file == null || !file.exists()) return;
                            String path = file.getPath();
                            undateImage(path);
                        }

                        @Override
                        public void onError(Throwable e) {
                            Log.e("info", "压缩出错" + e.getMessage());
                        }
                    })
                    .launch();
        }

    }


    /**
     * Uploads the file through OssUtils and passes the returned name to undateHead; a failed
     * upload is only logged.
     */
    private void undateImage(String path) {
        OssUtils.putOnePhoto(mActivity, path, new OssUtils.LoadCallBack() {
            @Override
            public void onSuccess(String name) {
                KLog.d(" 上传成功 onSuccess name = " + name);
                undateHead(name);
            }

            @Override
            public void onError(String error) {
                KLog.d(" 上传失败 onError ");
            }
        });
    }

    /**
     * Saves the uploaded name to the profile as the poster parameter. On success it prefixes the
     * OSS photo path to form the full URL. Example: prefix "p/" and name "a.jpg" give "p/a.jpg".
     * It then stores that URL as the cached avatar and shows it oval.
     */
    private void undateHead(String name) {
        PostRequest<LzyResponse<CommonBean>> post = OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/profile/modify")
                .params("poster", name)
                .cacheMode(CacheMode.NO_CACHE).tag(this);
        post.execute(new JsonCallback<LzyResponse<CommonBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                KLog.d("updateUserInfo --->> ", "onSuccess");
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || isDetached())
                    return;
                String url = SpUtilsTagKey.getOssPhotoPath() + name;
                KLog.d(" undateHead =  " + url);
                LoginBean.UserInfoBean userInfoBean = Shareds.getInstance().getMyInfo();
                if (userInfoBean != null) {
                    userInfoBean.setAvatar(url);
                    Shareds.getInstance().setMyInfo(userInfoBean);
                }
                ImageLoadeUtils.loadOvalImage(mActivity, url, mIvHead);
            }

            @Override
            public void onError(Response<LzyResponse<CommonBean>> response) {
                super.onError(response);
                KLog.d("updateUserInfo --->> ", "onError");
            }
        });
    }

    /**
     * Loads banners without cache. With no banners it returns early and leaves the carousel's
     * visibility unchanged; otherwise it attaches a new indicator and adapter on every call.
     */
    private void getBanner() {
        PostRequest<LzyResponse<BannerBean>> post = OkGo.<LzyResponse<BannerBean>>post("https://api.app.example/index/banner")
                .cacheMode(CacheMode.NO_CACHE).tag(this);
        post.execute(new JsonCallback<LzyResponse<BannerBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BannerBean>> response) {
                if (isDetached() || mActivity == null || response == null || response.body().data == null)
                    return;
                BannerBean bannerBean = response.body().data;
                List<BannerBean.ListBean> banners = bannerBean.getList();
                if (banners == null || banners.size() == 0) return;
                mADBanner.setVisibility(View.VISIBLE);

                IndicatorView indicatorView = new IndicatorView(mActivity)
                        .setIndicatorColor(Color.DKGRAY)
                        .setIndicatorSelectorColor(Color.WHITE);

                // Lifts the indicator 10 dp above the banner's bottom edge.
                indicatorView.getParams().bottomMargin = ScreenUtils.dip2px(getContext(), 10);
                mADBanner.setIndicator(indicatorView);

                mADBanner.setAutoPlay(true);

                BannerAdapter bannerAdapter = new BannerAdapter(mActivity);
                mADBanner.setAdapter(bannerAdapter);
                bannerAdapter.updateItems(banners);

            }

            @Override
            public void onError(Response<LzyResponse<BannerBean>> response) {
                super.onError(response);
                KLog.d("  onError -->> ");
            }
        });
    }

    /**
     * Copies the text as plain text labelled "Label", then confirms with a toast.
     */
    public void setClipboard(String str) {//复制内容
        ClipboardManager myClipboard = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData myClip = ClipData.newPlainText("Label", str);
        myClipboard.setPrimaryClip(myClip);
        ToastUtil.showToast("复制成功！");
    }


    @OnClick(value = {R.id.fl_head, R.id.iv_head, R.id.view_name,  R.id.tv_copy, R.id.edit_info, R.id.tv_sign_title, R.id.card_my_vip})
    public void onClick(View view) {
        // The click proceeds only when ClickUtils.isFastClick returns true; otherwise it is
        // dropped.
        if (!ClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.fl_head:
            case R.id.iv_head:
            case R.id.view_name:
                toUserInfoDetailActivity();
                break;
            case R.id.tv_copy:
                LoginBean.UserInfoBean userInfo = Shareds.getInstance().getMyInfo();
                // Copies the profile ID only when a profile exists and its ID is set.
                if (userInfo != null && userInfo.getUser_profile_id() != null) {
                    setClipboard(userInfo.getUser_profile_id());
                }
                break;

            case R.id.edit_info:
                UmEvent.onEventObject("ud_data", "主页-编辑资料", "编辑资料");
                UserEditInfoActivity.toActivity(mActivity);
                break;

            case R.id.tv_sign_title:
                toSign();
                break;
            // Opens the VIP screen directly, with no analytics call.
            case R.id.card_my_vip:
                startActivity(new Intent(mActivity, VipActivity.class));
                break;

        }
    }


    /**
     * Posts the sign-in. Result 1 shows the success dialog and reloads the strip; any other result
     * shows the server's res_info, or a default failure toast when it is null. Network errors are
     * only logged.
     */
    private void toSign() {
        KLog.d("  toSign -->> ");
        PostRequest<LzyResponse<RedPackSignBean>> postRequest = OkGo.<LzyResponse<RedPackSignBean>>post("https://api.app.example/act/signin")
                .tag(this);
        postRequest.execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                KLog.d(" onSuccess -->> ");
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed() || response == null || response.body().data == null)
                    return;
                RedPackSignBean bean = response.body().data;
                if (bean.getResult() == 1) {
                    DaySignSuccessDialog rewardDialog = new DaySignSuccessDialog(mActivity, bean);
                    // signDays still holds the count from the last sign data load, made before
                    // this sign-in; the getSignData call that follows refreshes it.
                    rewardDialog.setSignDayNum(signDays);
                    rewardDialog.show();
                    getSignData();
                } else {
                    if (response.body().res_info != null) {
                        ToastUtil.showToast(response.body().res_info);
                    } else {
                        ToastUtil.showToast("签到失败");
                    }
                }

            }

            @Override
            public void onError(Response<LzyResponse<RedPackSignBean>> response) {
                super.onError(response);
                KLog.d(" onError -->> ");
            }

        });
    }

    /**
     * Opens the detail page for the user ID held by Shareds, then records the analytics event.
     */
    private void toUserInfoDetailActivity() {
        UserDetailNewActivity.toActivity(mActivity, Shareds.getInstance().getUserId());
        UmEvent.onEventObject("me_edit", "我的-编辑资料", "编辑资料");
    }


}
