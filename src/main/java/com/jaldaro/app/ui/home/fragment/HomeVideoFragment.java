/*
 * Shows a paged, pull-to-refresh list of user cards, each with an avatar, a signature, badges, up
 * to four tags and a video-call button. The refresh layout drives loading: refresh resets the page
 * field to 1, load-more reuses it, and both call getUserList. The callbacks of getUserList hand
 * the outcome to requestCount, which closes the indicator and advances the page. Which of two list
 * endpoints is queried is fixed once in init from the stored profile's gender. autoRefresh in
 * loadData only triggers a request if initRefreshLayout has already installed the listener.
 */
package com.jaldaro.app.ui.home.fragment;

import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jaldaro.app.R;
import com.jaldaro.app.adapter.common.CommonAdapter;
import com.jaldaro.app.adapter.common.CommonViewHolder;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.home.HomeListBean;
import com.jaldaro.app.bean.home.ItemUserInfoBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.PermissionUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.google.android.flexbox.FlexboxLayout;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.socks.library.KLog;

public class HomeVideoFragment extends BaseFragment {

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_null)
    View tv_null;

    /**
     * Next page to request; 1 means the list starts over. Only requestCount advances it, and only
     * after a successful response.
     */
    private int page = 1;
    /**
     * Also read in onFinish to decide whether the empty view shows.
     */
    private CommonAdapter<ItemUserInfoBean> mAdapter;
    /**
     * True when the stored profile has gender 0, which selects the user list endpoint; otherwise
     * the host list endpoint is used, including when no profile is stored.
     */
    private boolean isShowMan;

    public static HomeVideoFragment getInstance() {
        HomeVideoFragment homeVideoFragment = new HomeVideoFragment();
        return homeVideoFragment;
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_home_video,null);
    }

    @Override
    public void init() {
        if(Shareds.getInstance().getMyInfo()!=null && Shareds.getInstance().getMyInfo().getGender() == 0){
            isShowMan = true;
        }else {
            isShowMan = false;
        }
        initRecycler();
        initRefreshLayout();
    }

    @Override
    protected void loadData() {
        super.loadData();
        // autoRefresh fires the onRefresh listener below, so the first load goes through the
        // page-1 path.
        refreshLayout.autoRefresh();
    }

    private void initRefreshLayout() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Uses the current field value, which requestCount advanced after the last
                // successful load.
                getUserList(page);
            }
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes the response replace the adapter data instead of appending
                // to it.
                page = 1;
                getUserList(page);
            }
        });
    }

    private void initRecycler() {
        (mAdapter = new CommonAdapter<ItemUserInfoBean>(R.layout.item_home_show_big_image_view) {
            @Override
            protected void convert(CommonViewHolder holder, ItemUserInfoBean item) {

                CommonViewHolder viewHolder = holder.loadImage(R.id.iv_head, item.getAvatar())
                        .setText(R.id.tv_sign, StringUtils.show(item.getSelf_intro(),"暂无签名~"));

                 int ishowRealBadge = item.getShow_real_badge();
                 // The real badge shows for value 1 only. The online marker needs both show_online
                 // nonzero and online_status 1, so show_online 0 hides it even for an online user.
                 // The identify icon is keyed only on vip_expire_date being non-null.
                 viewHolder.setVisible(R.id.tv_home_real_verified, ishowRealBadge == 1)
                         .setVisible(R.id.ll_online, item.getShow_online() == 0 ? false: item.getOnline_status() == 1)
                         .setGone(R.id.iv_real_name, item.getReal_avatar() == 1)
                         .setGone(R.id.iv_vip, item.getPerson_vrfy() == 1)
                         .setGone(R.id.iv_identify_vip, item.getVip_expire_date() != null)
                         .setOnClickListener(R.id.iv_coming_call, new View.OnClickListener() {
                             @Override
                             public void onClick(View view) {
                                 // Captures this item's id at bind time, so the button calls the
                                 // user shown in that row.
                                 startVideo(item.getUser_id());
                             }
                        });

                // String concatenation turns a null nickname into the text "null" rather than
                // passing null; is_vip equal to 1 is passed as the VIP flag.
                VipNickTextViewUtil.setTextData(holder.getView(R.id.tv_name), 
                        item.getNick_name() + "", 
                        item.getIs_vip() == 1
                );

                FlexboxLayout layout = holder.getView(R.id.flex_tags);
                // Clears tags left by the recycled row's previous item before adding this item's
                // tags.
                layout.removeAllViews();
                if(item.getTags()!=null && item.getTags().size()>0){
                    // Replaces the bean's own list with a view of its first four tags, so later
                    // binds of the same item see at most four.
                    if(item.getTags().size()>4){
                        item.setTags(item.getTags().subList(0,4));
                    }
                    for (int i = 0; i < item.getTags().size(); i++) {
                        layout.addView(getTagView(item.getTags().get(i)));
                        // A separator goes only between tags: 4 tags give tag, bar, tag, bar, tag,
                        // bar, tag, that is 3 bars.
                        if(i < item.getTags().size() - 1){
                            layout.addView(addView());
                        }
                    }
                }
            }
        }).setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the id from whatever item sits at the clicked adapter position.
                RouterUtilKt.navUserDetail(mActivity, mAdapter.getItem(position).getUser_id());
            }
        });
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity));
    }

    /**
     * Builds a gray tag label whose text size comes from a dimension resource, with 1dp top and
     * bottom padding and none at the sides.
     */
    private View getTagView(String tag) {
        int padding1 = DensityUtils.dp2px(mActivity,1);
        int padding0 = DensityUtils.dp2px(mActivity,0);
        TextView textView=new TextView(mActivity);
        textView.setText(tag);
        textView.setTextColor(mActivity.getResources().getColor(R.color.color_666666));
        // The unit is pixels because getDimensionPixelSize has already converted the resource to
        // pixels; giving it as sp would scale it a second time.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, mActivity.getResources().getDimensionPixelSize(R.dimen.sp_10));// 文字大小
        textView.setPadding(padding0, padding1, padding0, padding1);
        FlexboxLayout.MarginLayoutParams layoutParams=new FlexboxLayout.MarginLayoutParams(FlexboxLayout.MarginLayoutParams.WRAP_CONTENT, FlexboxLayout.MarginLayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        return textView;
    }

    /**
     * Builds the 1dp-wide gray vertical bar placed between tags, with 4dp margins on every side
     * and a wrap_content height.
     */
    private View addView() {
        View view = new View(mActivity);
        view.setBackgroundColor(mActivity.getResources().getColor(R.color.color_666666));//设置竖线的颜色
        FlexboxLayout.MarginLayoutParams layoutParams=new FlexboxLayout.MarginLayoutParams(DensityUtils.dp2px(mActivity,1), ViewGroup.MarginLayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(DensityUtils.dp2px(mActivity,4), DensityUtils.dp2px(mActivity,4), DensityUtils.dp2px(mActivity,4), DensityUtils.dp2px(mActivity,4));
        view.setLayoutParams(layoutParams);
        return view;
    }

    private void startVideo(int user_id) {
        // The callback receives whether video permission was granted; only a true value opens the
        // call screen for user_id.
        PermissionUtils.checkVideoPermission(mActivity, integer -> {
            if (integer) {
                RouterUtilKt.navCallVideo(mActivity, user_id);
            } else {
                ToastUtil.showToast(AgoraConstant.TOAST_PREMISSION_VIDEO_ERROR);
            }
        });
    }

    /**
     * Posts type=video and the page number. The callbacks use this parameter, not the field, so
     * each response is judged by the page it asked for even if the field has changed in the
     * meantime.
     */
    private void getUserList(int page) {

        PostRequest postRequest;
        if(isShowMan){
             postRequest =  OkGo.post("https://api.app.example/index/v1_2_1/user/list");
        }else {
             postRequest = OkGo.post("https://api.app.example/index/v1_2_1/host/list");
        }
             // postRequest is a raw type, so the builder methods return the erased base type and
             // the result is cast back before chaining. tag(this) lets OkGo cancel the request by
             // the fragment as tag.
             postRequest.params("type","video")
                .params("page",page);
        ((PostRequest) ((PostRequest) postRequest
                .cacheMode(CacheMode.NO_CACHE)).tag(this))
                .execute(new JsonCallback<LzyResponse<HomeListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<HomeListBean>> response) {
                        KLog.d("getUserListData -->>  ", "onSuccess");

                        // Once the host activity is gone or the fragment is detached, this returns
                        // before any UI work, so neither the indicator nor the list is updated
                        // here.
                        if (mActivity == null || mActivity.isFinishing() || isDetached()){
                            return;
                        }

                        // A missing data or list counts as a successful empty page: on page 1 the
                        // page still advances, on later pages no-more-data is set, and the adapter
                        // keeps its current rows.
                        if (response.body().data == null || response.body().data.getList() == null){
                            requestCount(page, true, 0);
                            return;
                        }

                        requestCount(page, true, response.body().data.getList().size());
                        // Page 1 replaces the whole list; later pages append.
                        if (page == 1){
                            mAdapter.setNewData(response.body().data.getList());
                            return;
                        }

                        mAdapter.addData(response.body().data.getList());

                    }

                    @Override
                    public void onError(Response<LzyResponse<HomeListBean>> response) {
                        super.onError(response);

                        // A failure never advances the page, so the next load-more asks for the
                        // same page again.
                        requestCount(page, false, 0);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error, so the empty view reflects the adapter
                        // either way; tv_null is checked because it is null once the bindings are
                        // cleared.
                        super.onFinish();
                        if (tv_null != null){
                            tv_null.setVisibility(mAdapter.getItemCount() == 0 ? View.VISIBLE : View.GONE);
                        }
                    }
                });
    }

    /**
     * Closes the refresh or load-more indicator for the response to lastPage, and advances the
     * page field on success. Example: if page 3 returns 10 items, the field moves to 4 and
     * load-more is re-enabled; if page 3 returns 0 items, no-more-data is marked and the field
     * stays at 3.
     */
    private void requestCount(int lastPage, boolean success, int dataSize) {

            if (lastPage == 1) {

                // After a successful first-page response the field becomes 2; a failure leaves it
                // at 1, so a later load-more asks for page 1 and ends here too.
                refreshLayout.finishRefresh(success);
                // Finishing load-more as well closes whichever gesture started this page-1
                // request.
                refreshLayout.finishLoadMore(success);
                if (success) {
                    page += 1;
                }

            } else {

                if (success) {

                    if (dataSize == 0){
                        refreshLayout.setNoMoreData(true);
                        return;
                    }
                    page += 1;
                    // Clears any earlier no-more-data flag so that load-more stays enabled.
                    refreshLayout.setNoMoreData(false);
                    refreshLayout.finishLoadMore(true);
                    return;

                }

                refreshLayout.finishLoadMore(false);

            }

    }

}
