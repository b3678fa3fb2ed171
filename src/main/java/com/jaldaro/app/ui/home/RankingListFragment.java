/*
 * Shows one ranking list (the code treats rank_type 2 as the rich list and anything else as charm)
 * for a period picked by the day, month and all tabs. Each tab click stores the period and reloads
 * the list from the rank/list endpoint. The hide-rank button flips a flag in the static
 * RankListParam and posts both flags to set_config. Every list reply overwrites both static flags
 * from the server, so all ranking pages share one hidden state.
 */
package com.jaldaro.app.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.home.RankHideBean;
import com.jaldaro.app.bean.home.RankListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.home.adapter.RankingListAdapter;
import com.jaldaro.app.ui.home.constansts.RankListParam;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RankingListFragment extends BaseFragment {
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;
    @BindView(R.id.tv_day)
    TextView tv_day;
    @BindView(R.id.tv_month)
    TextView tv_month;
    @BindView(R.id.tv_all)
    TextView tv_all;
    @BindView(R.id.tv_hide_rank)
    TextView tvHideRank;
    private RankingListAdapter mAdapter;
    private LinearLayoutManager linearLayoutManager;
    /**
     * Sent as stat_type with every list request. It is one of "day", "month" or "total" and starts
     * at "day".
     */
    private String stat_type = "day";
    private int rank_type;

    /**
     * Used when the system recreates the fragment; rank_type then comes only from the arguments
     * read in init.
     */
    public RankingListFragment() {
    }
    public RankingListFragment(int rankType) {
        rank_type = rankType;
        // Kept in the arguments too, so a fragment the system recreates shows the same list.
        Bundle bundle = new Bundle();
        bundle.putInt("rank_type", rankType);
        setArguments(bundle);
    }

    @Override
    public View initView() {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_ranking_list, null);
    }

    @Override
    public void init() {
        // The arguments override the constructor's value. With no arguments rank_type becomes 0,
        // which takes the charm branches.
        rank_type = getArguments() == null ? 0 : getArguments().getInt("rank_type");
        // Pull-to-refresh is off, so the list reloads only through getRankList.
        refreshLayout.setEnableRefresh(false);
        linearLayoutManager = new LinearLayoutManager(mActivity);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rv_list.setLayoutManager(linearLayoutManager);
        mAdapter = new RankingListAdapter(mActivity, rank_type);
        rv_list.setAdapter(mAdapter);

        // The hide-rank button shows on the rich list only for users whose gender is not 0, and on
        // any other list only for gender 0. If there is no cached user info, the button is hidden
        // on both.
        if (rank_type == 2) {
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() != 0) {
                tvHideRank.setVisibility(View.VISIBLE);
            } else {
                tvHideRank.setVisibility(View.GONE);
            }
        } else {
            if (Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getGender() == 0) {
                tvHideRank.setVisibility(View.VISIBLE);
            } else {
                tvHideRank.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Each case that does not return ends in getRankList below. The period tabs move the
     * ranking_day_bg highlight to the tapped tab and clear it from the other two.
     */
    @OnClick({R.id.tv_day, R.id.tv_month, R.id.tv_all, R.id.tv_hide_rank})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_day:
                stat_type = "day";
                tv_day.setBackgroundResource(R.drawable.ranking_day_bg);
                tv_month.setBackground(null);
                tv_all.setBackground(null);
                break;

            case R.id.tv_month:
                stat_type = "month";
                tv_day.setBackground(null);
                tv_month.setBackgroundResource(R.drawable.ranking_day_bg);
                tv_all.setBackground(null);
                break;

            case R.id.tv_all:
                stat_type = "total";
                tv_day.setBackground(null);
                tv_month.setBackground(null);
                tv_all.setBackgroundResource(R.drawable.ranking_day_bg);
                break;
            case R.id.tv_hide_rank:
                // The toggle goes ahead only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // On the rich list, a zero rich-day rank stops the toggle with a toast and no
                // request; with no cached user info it goes ahead.
                if (rank_type == 2 && Shareds.getInstance().getMyInfo() != null && Shareds.getInstance().getMyInfo().getRich_day_rank() == 0) {
                    ToastUtil.showToast("您未上榜");
                    return;
                }
                // setMode starts the set_config request, and the break then reaches getRankList.
                // So a list request goes out right away, and another follows if the setting
                // succeeds.
                setMode();
                break;
        }

        getRankList();
    }

    /**
     * 设置上榜状态
     */
    private void setMode() {
        // The local flag flips before the request is sent. Any later list reply replaces both
        // flags with the server's rank_hidden values.
        if (rank_type == 2) {//富豪榜
            if (RankListParam.rich_rank_hidden == 0) {
                RankListParam.rich_rank_hidden = 1;
            } else {
                RankListParam.rich_rank_hidden = 0;
            }
        } else {
            if (RankListParam.charm_rank_hidden == 0) {
                RankListParam.charm_rank_hidden = 1;
            } else {
                RankListParam.charm_rank_hidden = 0;
            }
        }

        // Both flags go out together, so the list not being toggled resends its last known
        // setting.
        OkGo.<LzyResponse<RankHideBean>>post("https://api.rankapp.example/index/user/set_config")
                .params("rich_rank_hidden", RankListParam.rich_rank_hidden)//是否隐藏富豪榜，0-否，1-是
                .params("charm_rank_hidden", RankListParam.charm_rank_hidden)//是否隐藏魅力榜，0-否，1-是
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankHideBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankHideBean>> response) {
                        // A reply counts only if the host activity is still alive and
                        // data.getResult() is 1. Then the button's selected state mirrors the new
                        // flag and the list reloads. Other replies are ignored without a message.
                        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed() && response != null) {
                            if (response.body().data != null) {
                                if (response.body().data.getResult() == 1) {
                                    ToastUtil.showToast("设置成功");
                                    if (rank_type == 2) {//富豪榜
                                        tvHideRank.setSelected(RankListParam.rich_rank_hidden == 1);
                                    } else {
                                        tvHideRank.setSelected(RankListParam.charm_rank_hidden == 1);
                                    }
                                    getRankList();
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RankHideBean>> response) {
                        // Errors get only JsonCallback's default handling, and the flipped flag is
                        // not rolled back here.
                        super.onError(response);
                    }
                });
    }

    @Override
    public void initData() {
        // This is the first load, using the stat_type default of "day".
        getRankList();
    }

    /**
     * 获取排行榜数据
     */
    private void getRankList() {
        // The request is tagged with this fragment so it can be cancelled by that tag.
        OkGo.<LzyResponse<RankListBean>>post("https://api.rankapp.example/index/rank/list")
                .params("rank_type", rank_type)
                .params("stat_type", stat_type)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RankListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RankListBean>> response) {
                        // RankListParam is static, so this overwrites both hidden flags for every
                        // ranking page, not just this one. A reply to a destroyed screen (one the
                        // system rebuilt while this list loaded) is dropped, as its views are unbound.
                        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                            RankListBean.HiddenBean hidden = response.body().data.getRank_hidden();
                            // If the reply has no rank_hidden, the flags and the button keep their
                            // current state, but the list below is still replaced.
                            if (hidden != null) {
                                RankListParam.charm_rank_hidden = hidden.getCharm_rank_hidden();
                                RankListParam.rich_rank_hidden = hidden.getRich_rank_hidden();
                                if (rank_type == 2) {//富豪榜
                                    tvHideRank.setSelected(RankListParam.rich_rank_hidden == 1);
                                } else {
                                    tvHideRank.setSelected(RankListParam.charm_rank_hidden == 1);
                                }
                            }
                            // The adapter is given the whole new list for the current rank and
                            // period.
                            mAdapter.setRankListBeans(response.body().data.getList());
                        }
                    }
                });
    }
}
