/*
 * Shows the special-offer video call zone in one of two modes, chosen from the cached profile's
 * gender: gender 0 gets a join panel filled from the user's own profile, and everyone else gets a
 * two-column paged grid of listed users with call buttons. Each view creation makes a fresh
 * requestTag. Every network callback captures that tag and the user id and passes through
 * active(), so replies that arrive after the view is gone, the tag has changed or the account has
 * switched are dropped. The loading flag lets only one profile or list request run at a time.
 * callInProgress blocks a second call flow, which runs prepareCall, then quote, then dial, until
 * it ends.
 */
package com.jaldaro.app.ui.home.fragment;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.home.SpecialOfferListBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.message.CallBean;
import com.jaldaro.app.bean.message.CoinSettingBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.me.activity.SpecialOfferSettingsActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

/**
 * 特惠视频专区，是否已加入以服务端返回值为准。
 */
public class SpecialOfferFragment extends Fragment {
    /**
     * Sent as page_size on every list request. Whether more pages exist comes from the server's
     * has_more flag, not from comparing the reply against this size.
     */
    private static final int PAGE_SIZE = 20;
    /**
     * Rows accumulated across pages. A later page replaces an entry with the same user_id instead
     * of adding a duplicate. Cleared on a page-1 reload and in onDestroyView.
     */
    private final List<SpecialOfferListBean.User> users = new ArrayList<>();
    /**
     * Created once per fragment and reads users directly, so every change to users is followed by
     * a notify call on it.
     */
    private final OfferAdapter adapter = new OfferAdapter();
    private SmartRefreshLayout refresh;
    private TextView empty;
    private TextView joinState;
    private TextView joinHint;
    private TextView joinAction;
    /**
     * Token for the current view: set in onCreateView and nulled in onDestroyView. It is used both
     * as the OkGo cancel tag and as the staleness check in active() and in the onFinish handlers.
     */
    private Object requestTag;
    /**
     * The call-flow dialog currently held, so that pausing, hiding or tearing down the view can
     * cancel it.
     */
    private Dialog offerDialog;
    /**
     * Last list page that loaded successfully. 0 means nothing is loaded yet, which is the
     * condition for the automatic first load in list mode.
     */
    private int page;
    /**
     * True while a profile or list request is running. Both loaders share it, so only one of them
     * is in flight at a time.
     */
    private boolean loading;
    /**
     * Lock for the call flow. quote sets it; it is released on cancel, on the negative button, on
     * quote failure, or when the dial request finishes.
     */
    private boolean callInProgress;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle saved) {
        // Because each view gets a new tag, callbacks started by a previous view no longer match
        // requestTag and are ignored.
        requestTag = new Object();
        return inflater.inflate(R.layout.fragment_special_offer_list, parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle saved) {
        super.onViewCreated(view, saved);
        empty = view.findViewById(R.id.tv_offer_empty);
        refresh = view.findViewById(R.id.offer_refresh);
        joinState = view.findViewById(R.id.tv_offer_join_state);
        joinHint = view.findViewById(R.id.tv_offer_join_hint);
        joinAction = view.findViewById(R.id.btn_offer_join);
        // The mode is read once per view from the cached profile. Gender 0 shows only the join
        // panel; any other value, including a missing cached profile, shows the list and its call
        // hint.
        boolean femaleUser = isFemaleUser();
        view.findViewById(R.id.offer_join_panel).setVisibility(femaleUser ? View.VISIBLE : View.GONE);
        view.findViewById(R.id.offer_list_content).setVisibility(femaleUser ? View.GONE : View.VISIBLE);
        view.findViewById(R.id.tv_offer_call_hint).setVisibility(femaleUser ? View.GONE : View.VISIBLE);

        RecyclerView list = view.findViewById(R.id.rv_offer_list);
        list.setLayoutManager(new GridLayoutManager(requireContext(), 2));
        list.setAdapter(adapter);

        // Pull-to-refresh and a tap on the empty text reload page 1. Load-more asks for the page
        // after the last one that succeeded.
        refresh.setOnRefreshListener(r -> loadPage(1));
        refresh.setOnLoadMoreListener(r -> loadPage(page + 1));
        empty.setOnClickListener(v -> loadPage(1));
        // Handles a view created while the fragment is already resumed and visible; otherwise
        // onResume or setUserVisibleHint starts the load.
        loadFirstPageIfVisible();
    }

    @Override
    public void onResume() {
        super.onResume();
        loadFirstPageIfVisible();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Pager-driven visibility: becoming visible triggers the first load, and leaving cancels
        // any open call dialog.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            loadFirstPageIfVisible();
        } else {
            cancelOfferDialog();
        }
    }

    @Override
    public void onPause() {
        // Cancelling, unlike dismissing, fires the quote dialog's cancel listener, which releases
        // callInProgress for the current tag.
        cancelOfferDialog();
        super.onPause();
    }

    private void cancelOfferDialog() {
        if (offerDialog != null && offerDialog.isShowing()) {
            offerDialog.cancel();
        }
        // Cleared even when the dialog is not showing, so no reference to a finished dialog is
        // kept.
        offerDialog = null;
    }

    private void loadFirstPageIfVisible() {
        // Skips when the views are gone, a request is already running, or the fragment is not
        // resumed, visible and shown.
        if (refresh == null || loading || !isResumed() || !getUserVisibleHint() || isHidden()) {
            return;
        }
        // Gender 0 users reload their own setting every time the page becomes visible, so edits
        // made on the settings screen appear on return. Others auto-load only while page is 0;
        // after that, refreshing is manual.
        if (isFemaleUser()) {
            loadOwnSetting();
        } else if (page == 0) {
            loadPage(1);
        }
    }

    private boolean isFemaleUser() {
        LoginBean.UserInfoBean me = Shareds.getInstance().getMyInfo();
        // A missing cached profile counts as not gender 0, which puts the fragment in list mode.
        return me != null && me.getGender() == 0;
    }

    private void loadOwnSetting() {
        final int fromUserId = Shareds.getInstance().getUserId();
        final Object tag = requestTag;
        // Requires no load already running, a positive logged-in id, and a live view for the
        // captured tag.
        if (loading || fromUserId <= 0 || !active(fromUserId, tag)) return;
        loading = true;
        // Placeholder state. The button stays disabled until the reply, so an old click listener
        // cannot fire meanwhile.
        joinState.setText("正在读取加入状态…");
        joinHint.setText("完成实名认证后，可自主加入专区并设置特惠视频价。");
        joinAction.setText("正在加载…");
        joinAction.setEnabled(false);
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.service.example/user/my_profile")
                .tag(tag)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> resp) {
                        if (!active(fromUserId, tag)) return;
                        LoginBean.UserInfoBean user = resp.body() == null ? null : resp.body().data;
                        if (user == null) {
                            showSettingRetry();
                            return;
                        }
                        // The server's gender overrides the cached one. For a non-zero gender only
                        // explanatory text is shown, and the button stays disabled from the
                        // loading state.
                        if (user.getGender() != 0) {
                            joinState.setText("当前账号不支持加入专区");
                            joinHint.setText("只有女用户可以加入特惠视频专区。");
                            joinAction.setText("暂不可加入");
                            return;
                        }
                        // special_offer_enabled must be exactly 0 or 1, and a joined user's price
                        // must lie in 30..60. For example, enabled 1 with price 25, or enabled 2,
                        // is treated as an unreadable reply and shows the retry state instead of a
                        // join status.
                        boolean joined = user.getSpecial_offer_enabled() == 1;
                        if ((user.getSpecial_offer_enabled() != 0 && !joined)
                                || (joined && (user.getSpecial_offer_price() < 30
                                || user.getSpecial_offer_price() > 60))) {
                            showSettingRetry();
                            return;
                        }
                        joinState.setText(joined ? "已加入特惠专区" : "加入特惠专区");
                        joinHint.setText(joined ? "当前特惠视频价：" + user.getSpecial_offer_price()
                                + CoinUtil.getCoinUnit() + "/分钟"
                                : "设置30～60" + CoinUtil.getCoinUnit()
                                        + "/分钟的特惠视频价，自主加入专区。\n完成实名认证并符合展示条件后，才会出现在专区名单中。");
                        // active() has just ensured the view exists. The list area is hidden
                        // again, and any rows and the page counter are reset, so join mode keeps
                        // no list data.
                        getView().findViewById(R.id.offer_list_content).setVisibility(View.GONE);
                        users.clear();
                        page = 0;
                        adapter.notifyDataSetChanged();
                        joinAction.setText(joined ? "管理特惠设置" : "立即加入");
                        joinAction.setEnabled(true);
                        // At click time, view, account and on-screen visibility are checked again.
                        // The settings screen opens only when ClickUtils.isFastClick returns true.
                        joinAction.setOnClickListener(v -> {
                            if (!active(fromUserId, tag) || !isPageVisible()) return;
                            if (!ClickUtils.isFastClick()) return;
                            startActivity(new Intent(requireActivity(),
                                    SpecialOfferSettingsActivity.class));
                        });
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> resp) {
                        if (!active(fromUserId, tag)) return;
                        // JsonCallback's default error handling runs first. active() is then
                        // checked again before the retry state is drawn.
                        super.onError(resp);
                        if (active(fromUserId, tag)) showSettingRetry();
                    }

                    @Override
                    public void onFinish() {
                        // Only the current view's request clears loading. For an old tag,
                        // onDestroyView already reset the flag, and a late finish must not clear
                        // the flag of a newer request.
                        if (tag != requestTag) return;
                        loading = false;
                    }
                });
    }

    private void showSettingRetry() {
        // Retry state: the button is re-enabled, and its listener is replaced so that it reruns
        // loadOwnSetting.
        joinState.setText("读取加入状态失败");
        joinHint.setText("请重新加载后查看是否已加入专区。");
        joinAction.setText("重新加载");
        joinAction.setEnabled(true);
        joinAction.setOnClickListener(v -> loadOwnSetting());
    }

    private boolean isPageVisible() {
        // Stricter than loadFirstPageIfVisible. It needs at least STARTED, an existing view, this
        // fragment's visibility hint and not hidden, and then checks every ancestor fragment,
        // because a child can report visible while a hidden parent keeps it off screen.
        if (!getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) return false;
        if (getView() == null || !getUserVisibleHint() || isHidden()) return false;
        Fragment parent = getParentFragment();
        while (parent != null) {
            if (parent.isHidden() || !parent.getUserVisibleHint()) return false;
            parent = parent.getParentFragment();
        }
        return true;
    }

    private boolean active(int fromUserId, Object tag) {
        // True only while the captured tag is the current non-null requestTag, the view and host
        // activity exist and are neither finishing nor destroyed, and the logged-in id still
        // equals the id captured when the request started.
        return tag != null && tag == requestTag && getView() != null && getActivity() != null
                && !getActivity().isFinishing()
                && !getActivity().isDestroyed()
                && fromUserId == Shareds.getInstance().getUserId();
    }

    @Override
    public void onDestroyView() {
        // requestTag is nulled before cancelling, so any callback still delivered for the old tag
        // fails active() and the tag comparisons in the onFinish handlers.
        Object tag = requestTag;
        requestTag = null;
        if (tag != null) OkGo.getInstance().cancelTag(tag);
        cancelOfferDialog();
        // The adapter is a fragment field that outlives the view, so it is detached from the
        // RecyclerView here.
        if (getView() != null) {
            ((RecyclerView) getView().findViewById(R.id.rv_offer_list)).setAdapter(null);
        }
        refresh = null;
        empty = null;
        joinState = null;
        joinHint = null;
        joinAction = null;
        // Flags and paging are reset here because onFinish no longer clears them once the tag is
        // gone. Without this reset, the next view could stay stuck with loading or callInProgress
        // set.
        loading = false;
        callInProgress = false;
        page = 0;
        users.clear();
        super.onDestroyView();
    }

    private void loadPage(int next) {
        // 女用户走 loadOwnSetting()
        if (isFemaleUser()) return;
        final int fromUserId = Shareds.getInstance().getUserId();
        final Object tag = requestTag;
        if (!active(fromUserId, tag) || fromUserId <= 0) return;
        // When a load is already running, the new gesture ends at once so the refresh header or
        // footer does not keep spinning.
        if (loading) {
            refresh.finishRefresh();
            refresh.finishLoadMore();
            return;
        }
        loading = true;
        OkGo.<LzyResponse<SpecialOfferListBean>>post("https://api.service.example/index/special_offer/list")
                .params("page", next)
                .params("page_size", PAGE_SIZE)
                .tag(tag)
                .execute(new JsonCallback<LzyResponse<SpecialOfferListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SpecialOfferListBean>> resp) {
                        if (!active(fromUserId, tag)) return;
                        // An empty reply keeps the existing rows and page and changes only the
                        // empty text.
                        if (resp.body() == null || resp.body().data == null) {
                            empty.setText("加载失败，点击重试");
                            return;
                        }
                        SpecialOfferListBean body = resp.body().data;
                        // Rows are cleared only once a page-1 reply has arrived, so a failed
                        // refresh keeps the old rows on screen.
                        if (next == 1) users.clear();
                        if (body.list != null) {
                            for (SpecialOfferListBean.User item : body.list) {
                                // Entries with a null item or a non-positive user_id are skipped,
                                // and an id already present is replaced in place. Example: users
                                // holds ids 5 and 8, and page 2 returns 8 and 9; the result is 5,
                                // the new 8, then 9. The search is linear over existing rows.
                                if (item == null || item.user_id <= 0) continue;
                                int index = -1;
                                for (int i = 0; i < users.size(); i++) {
                                    if (users.get(i).user_id == item.user_id) {
                                        index = i;
                                        break;
                                    }
                                }
                                if (index >= 0) users.set(index, item);
                                else users.add(item);
                            }
                        }
                        // page advances only on a successful reply, so a failed load-more asks for
                        // the same page again.
                        page = next;
                        adapter.notifyDataSetChanged();
                        empty.setText("暂无特惠视频用户，点击刷新");
                        empty.setVisibility(users.isEmpty() ? View.VISIBLE : View.GONE);
                        // Load-more stays available only when has_more is exactly 1; any other
                        // value marks the end of the list.
                        refresh.setNoMoreData(body.has_more != 1);
                    }

                    @Override
                    public void onError(Response<LzyResponse<SpecialOfferListBean>> resp) {
                        if (!active(fromUserId, tag)) return;
                        super.onError(resp);
                        // The error text is set only when no rows are shown; with rows present,
                        // the list stays as it is.
                        if (active(fromUserId, tag) && users.isEmpty()) empty.setText("加载失败，点击重试");
                    }

                    @Override
                    public void onFinish() {
                        if (tag != requestTag) return;
                        // Ends both gestures whichever one started the request, since loadPage
                        // does not record which one did.
                        loading = false;
                        if (refresh != null) {
                            refresh.finishRefresh();
                            refresh.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Entry point for a card's call button. Teen mode, video permission and the current call state
     * are checked in turn through callbacks. Each step rechecks active() and isPageVisible(),
     * because the user may leave or switch account while a check is pending.
     */
    private void prepareCall(SpecialOfferListBean.User item) {
        final int fromUserId = Shareds.getInstance().getUserId();
        final Object tag = requestTag;
        if (callInProgress || !active(fromUserId, tag) || !isPageVisible()) return;
        RouterUtilKt.checkOpenTeen(requireContext(), true, isTeen -> {
            if (isTeen || !active(fromUserId, tag) || !isPageVisible()) return;
            PermissionUtils.checkVideoPermission(requireActivity(), granted -> {
                if (!granted || !active(fromUserId, tag) || !isPageVisible()) return;
                AgoraProxy.getInstance().checkCallState(busy -> {
                    // The lock is checked again at the last step, because two taps can both pass
                    // the first check before quote takes the lock.
                    if (busy || callInProgress || !active(fromUserId, tag) || !isPageVisible()) return;
                    quote(item);
                });
            });
        });
    }

    private void quote(SpecialOfferListBean.User item) {
        final int fromUserId = Shareds.getInstance().getUserId();
        final Object tag = requestTag;
        // The lock is taken before the quote request. Each path below either releases it or leads
        // to dial, whose onFinish releases it.
        callInProgress = true;
        // Asks for the current price of this host with the special-offer call source.
        // retryCount(0) turns off OkGo's automatic retry for this request.
        OkGo.<LzyResponse<CoinSettingBean>>post("https://api.service.example/index/get/coin_setting")
                .params("host_id", item.user_id)
                .params("call_from", AgoraConstant.CALL_FROM_SPECIAL_OFFER)
                .retryCount(0)
                .tag(tag)
                .execute(new JsonCallback<LzyResponse<CoinSettingBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinSettingBean>> resp) {
                        if (!active(fromUserId, tag)) {
                            // Released only while the tag is still current. For an old tag,
                            // onDestroyView already reset the flag, and a newer flow may own it.
                            if (tag == requestTag) callInProgress = false;
                            return;
                        }
                        if (!isPageVisible()) {
                            callInProgress = false;
                            return;
                        }
                        CoinSettingBean bean = resp.body() == null ? null : resp.body().data;
                        int price;
                        try {
                            // A missing bean or a non-numeric setting parses to 0, which falls
                            // into the out-of-range branch. For example, "45" gives 45 and
                            // proceeds, while an empty or non-numeric value gives 0 and triggers a
                            // list reload.
                            price = Integer.parseInt(bean == null ? "" : bean.getVideo_coin_setting());
                        } catch (NumberFormatException e) {
                            price = 0;
                        }
                        if (price < 30 || price > 60) {
                            callInProgress = false;
                            ToastUtil.showToast("专区报价不可用，请刷新列表");
                            loadPage(1);
                            return;
                        }
                        // The quoted price overwrites the row's stored price, so the card shows
                        // the same value as the dialog.
                        item.special_offer_price = price;
                        adapter.notifyDataSetChanged();
                        // This confirmed quote is sent by dial as expected_price and later
                        // compared with the coin in the dial reply.
                        final int confirmedPrice = price;
                        AlertDialog dialog = new AlertDialog.Builder(requireActivity())
                                .setTitle("特惠视频通话")
                                .setMessage(item.nick_name + "：" + price + CoinUtil.getCoinUnit()
                                        + "/分钟\n专区不使用免费券，请确认价格。")
                                .setNegativeButton("取消", (d, which) -> {
                                    // Button clicks dismiss the dialog without firing the cancel
                                    // listener, so the negative button releases the lock itself.
                                    if (tag == requestTag) callInProgress = false;
                                })
                                .setPositiveButton("确认拨打", (d, which) -> {
                                    // On confirm the lock stays held through dial and is released
                                    // in dial's onFinish. If the view or account changed, it is
                                    // released here instead.
                                    if (!active(fromUserId, tag)) {
                                        if (tag == requestTag) callInProgress = false;
                                        return;
                                    }
                                    dial(item, confirmedPrice, fromUserId, tag);
                                })
                                .create();
                        // Handles back press, an outside tap, and cancelOfferDialog on pause or
                        // hiding, none of which go through the buttons.
                        dialog.setOnCancelListener(d -> {
                            if (tag == requestTag) callInProgress = false;
                        });
                        offerDialog = dialog;
                        dialog.show();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CoinSettingBean>> resp) {
                        // An old tag touches nothing. For the current tag, the lock is released
                        // before the view check, and then default handling runs and page 1 is
                        // reloaded.
                        if (tag != requestTag) return;
                        callInProgress = false;
                        if (!active(fromUserId, tag)) return;
                        super.onError(resp);
                        loadPage(1);
                    }
                });
    }

    /**
     * Starts the call request at the confirmed price. On success the call goes through AgoraProxy;
     * on a server error the reply's code decides which dialog is shown.
     */
    private void dial(SpecialOfferListBean.User item, int price, int fromUserId, Object tag) {
        if (!active(fromUserId, tag)) return;
        // use_free 0 matches the dialog's note that free vouchers are not used here.
        // expected_price carries the confirmed quote.
        OkGo.<LzyResponse<CallBean>>post("https://api.service.example/index/call_video")
                .params("host_user_id", item.user_id)
                .params("from", 9)
                .params("expected_price", price)
                .params("use_free", 0)
                .retryCount(0)
                .tag(tag)
                .execute(new JsonCallback<LzyResponse<CallBean>>() {
                    @Override
                    public LzyResponse<CallBean> convertResponse(okhttp3.Response response)
                            throws Throwable {
                        // The body is peeked rather than consumed, so super.convertResponse can
                        // still parse it when ret is 0. Any other ret, including a missing one
                        // read as -1, is thrown as a MyServerException carrying result, res_info
                        // and data, and OkGo then routes it to onError.
                        JSONObject raw = new JSONObject(response.peekBody(Long.MAX_VALUE).string());
                        if (raw.optInt("ret", -1) != 0) {
                            MyServerException error = new MyServerException(
                                    raw.optInt("result", -1),
                                    raw.optString("res_info"),
                                    raw.optJSONObject("data"));
                            response.close();
                            throw error;
                        }
                        return super.convertResponse(response);
                    }

                    @Override
                    public void onSuccess(Response<LzyResponse<CallBean>> resp) {
                        if (!active(fromUserId, tag)) return;
                        CallBean bean = resp.body() == null ? null : resp.body().data;
                        // The call starts only when the reply's coin equals the confirmed price.
                        // For example, if 40 was confirmed and the reply says 45, a toast is shown
                        // and the list reloads instead of calling at 45.
                        if (bean == null || bean.getUser_info() == null || bean.getCoin() != price) {
                            ToastUtil.showToast("通话价格确认失败，请刷新后重试");
                            loadPage(1);
                            return;
                        }
                        // Face support is set on the proxy before the video call is sent, using
                        // the confirmed coin and the host info from the reply.
                        AgoraProxy.getInstance().setSupportFace(bean.getSupport_face() == 1);
                        AgoraProxy.getInstance().sendVideoCall(false, bean.getCoin(), bean.getUser_info(), AgoraConstant.CALL_FROM_SPECIAL_OFFER);
                    }

                    @Override
                    public void onError(Response<LzyResponse<CallBean>> resp) {
                        if (!active(fromUserId, tag)) return;
                        Throwable error = resp.getException();
                        if (error instanceof MyServerException) {
                            MyServerException e = (MyServerException) error;
                            Object data = e.getData();
                            // The current price is read from the exception's data object. Missing
                            // or non-object data gives 0, which fails the range check below.
                            int currentPrice = data instanceof JSONObject
                                    ? ((JSONObject) data).optInt("special_offer_price")
                                    : 0;
                            // Code 10001 with a current price in 30..60 updates the card and
                            // offers a fresh quote through prepareCall. By the time of that click,
                            // onFinish has released the lock, so prepareCall can run.
                            if (e.getCode() == 10001
                                    && currentPrice >= 30 && currentPrice <= 60) {
                                item.special_offer_price = currentPrice;
                                adapter.notifyDataSetChanged();
                                offerDialog = new AlertDialog.Builder(requireActivity())
                                        .setTitle("特惠价格已变更")
                                        .setMessage("当前价格为" + currentPrice + CoinUtil.getCoinUnit()
                                                + "/分钟，请重新获取报价并确认。")
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("重新获取报价",
                                                (d, which) -> {
                                                    if (active(fromUserId, tag)) prepareCall(item);
                                                })
                                        .create();
                                offerDialog.show();
                            } else if (e.getCode() == 100009) {
                                offerDialog = new AlertDialog.Builder(requireActivity())
                                        .setTitle("余额不足")
                                        .setMessage(e.getMsg())
                                        .setNegativeButton("取消", null)
                                        .setPositiveButton("去充值",
                                                (d, which) -> {
                                                    if (active(fromUserId, tag)) {
                                                        startActivity(new Intent(requireActivity(),
                                                                TopUpMoneyActivity.class));
                                                    }
                                                })
                                        .create();
                                offerDialog.show();
                            } else {
                                super.onError(resp);
                            }
                        } else {
                            super.onError(resp);
                        }
                        // Every error path ends with a page-1 reload, so the listed prices are
                        // refreshed.
                        loadPage(1);
                    }

                    @Override
                    public void onFinish() {
                        // 请求结束释放拨打锁；tag 不一致说明是旧请求，不再改动当前状态。
                        if (tag == requestTag) {
                            callInProgress = false;
                        }
                    }
                });
    }

    /**
     * Binds the shared users list to cards. It reads the fragment's fields directly, so it works
     * only inside this fragment instance.
     */
    private final class OfferAdapter
            extends RecyclerView.Adapter<OfferHolder> {
        @NonNull
        @Override
        public OfferHolder onCreateViewHolder(@NonNull ViewGroup parent, int type) {
            return new OfferHolder(LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_special_offer, parent, false));
        }

        @Override
        public int getItemCount() {
            return users.size();
        }

        @Override
        public void onBindViewHolder(@NonNull OfferHolder holder, int position) {
            SpecialOfferListBean.User item = users.get(position);
            ImageLoadeUtils.loadImage(item.avatar, holder.avatar);
            holder.name.setText(item.nick_name);
            holder.price.setText(item.special_offer_price + CoinUtil.getCoinUnit() + "/分钟");
            holder.real.setVisibility(item.show_real_badge == 1 ? View.VISIBLE : View.GONE);
            // The dot is hidden when show_online is present and equals 0, or when online_status is
            // not 1. A null show_online leaves the decision to online_status alone. For example,
            // null and 1 shows the dot, while 0 and 1 hides it.
            holder.online.setVisibility(item.show_online != null && item.show_online == 0
                    || item.online_status != 1 ? View.GONE : View.VISIBLE);
            // Tapping the card itself opens the user's detail page; only the call button starts a
            // call.
            holder.itemView.setOnClickListener(v -> UserDetailNewActivity.toActivity(
                    requireActivity(), item.user_id));
            boolean male = !isFemaleUser();
            // 女用户在专区模式不需要"拨打"按钮——她们在这里只管理自己的特惠设置。
            holder.call.setVisibility(male ? View.VISIBLE : View.GONE);
            // The listener is set to null in the hidden case, so a recycled holder keeps no call
            // handler from an earlier bind.
            holder.call.setOnClickListener(male ? (v -> prepareCall(item)) : null);
        }
    }

    /**
     * Caches the card's views once per holder, so binding needs no lookups.
     */
    private static final class OfferHolder
            extends RecyclerView.ViewHolder {
        final ImageView avatar;
        final TextView name;
        final TextView price;
        final View real;
        final View online;
        final View call;

        OfferHolder(@NonNull View itemView) {
            super(itemView);
            // Clips the card's children to the outline of the item's background.
            itemView.setClipToOutline(true);
            avatar = itemView.findViewById(R.id.iv_offer_avatar);
            name = itemView.findViewById(R.id.tv_offer_name);
            price = itemView.findViewById(R.id.tv_offer_price);
            real = itemView.findViewById(R.id.tv_offer_real);
            online = itemView.findViewById(R.id.v_offer_online);
            call = itemView.findViewById(R.id.btn_offer_call);
        }
    }
}
