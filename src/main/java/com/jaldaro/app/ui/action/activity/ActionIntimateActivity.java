/*
 * Shows a ranking of paired users as a top-three header plus a list of the remaining entries. Each
 * header slot has two avatars, a two-line name label and a value. init sets the status bar,
 * applies an optional title from the intent, creates the list adapter and then fetches the rank
 * data with a POST request. initRankList splits the response between the header slots and the
 * adapter, and the response's rank_hidden flag sets the selected state of the hide toggle. Tapping
 * that toggle posts the opposite status and, when the server reports success, flips the toggle and
 * fetches the data again.
 */
package com.jaldaro.app.ui.action.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.MooHideRankBean;
import com.jaldaro.app.bean.home.MoonIntimateAllBean;
import com.jaldaro.app.bean.home.MoonIntimateBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.home.adapter.MoonIntiMateAdapter;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;

public class ActionIntimateActivity extends BaseActivity {

    /**
     * Its selected state mirrors the server's hidden flag: selected means rank_hidden was 1.
     * setRankHide reads this state to choose which status to send.
     */
    @BindView(R.id.iv_rank_hide)
    TextView ivRankHide;
    @BindView(R.id.iv_one_god)
    ImageView ivOneGod;
    @BindView(R.id.iv_rank_one_left_head)
    ImageView ivRankOneLeftHead;
    @BindView(R.id.iv_rank_one_right_head)
    ImageView ivRankOneRightHead;
    @BindView(R.id.tv_one_nick)
    TextView tvOneNick;
    @BindView(R.id.tv_one_heart_value)
    TextView tvOneHeartValue;
    @BindView(R.id.cl_center)
    ConstraintLayout clCenter;
    @BindView(R.id.iv_rank_two_left_head)
    ImageView ivRankTwoLeftHead;
    @BindView(R.id.iv_rank_two_right_head)
    ImageView ivRankTwoRightHead;
    @BindView(R.id.tv_two_nick)
    TextView tvTwoNick;
    @BindView(R.id.tv_two_heart_value)
    TextView tvTwoHeartValue;
    @BindView(R.id.iv_rank_three_left_head)
    ImageView ivRankThreeLeftHead;
    @BindView(R.id.iv_rank_three_right_head)
    ImageView ivRankThreeRightHead;
    @BindView(R.id.tv_three_nick)
    TextView tvThreeNick;
    @BindView(R.id.tv_three_heart_value)
    TextView tvThreeHeartValue;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Created once by initAdapter; every later response reuses it through updateItems.
     */
    private MoonIntiMateAdapter mateAdapter;

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        getIntents();
        // The adapter is installed before the request starts, so the response callback finds it
        // ready to receive the list.
        initAdapter();

        getData();


    }

    private void getIntents() {
        if (getIntent() != null) {
            if (getIntent().hasExtra("title")) {
                String title = getIntent().getStringExtra("title");
                if (!(TextUtils.isEmpty(title))) {
                    tvTitle.setText(title);
                }

            }
        }


    }

    private void getData() {
        // The request is tagged with this activity, and OkGo can look up requests by that tag to
        // cancel them.
        OkGo.<LzyResponse<MoonIntimateAllBean>>post("https://api.rankapp.example/act/special/rank")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MoonIntimateAllBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MoonIntimateAllBean>> response) {
                        // The callback can arrive after the user has left the screen, so views of
                        // a finishing or destroyed activity are not touched.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                            return;
                        }
                        if (response != null && response.body().data != null) {
                            List<MoonIntimateBean> rankList = response.body().data.getList();
                            // An empty or missing list keeps the header and list from before, but
                            // the hide flag below is still applied.
                            if (rankList != null && rankList.size() > 0) {
                                initRankList(rankList);
                            }
                            int rankHidden = response.body().data.getRank_hidden();
                            // Only the value 1 selects the toggle; 0 or any other value deselects
                            // it.
                            ivRankHide.setSelected(rankHidden == 1);
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<MoonIntimateAllBean>> response) {
                        super.onError(response);
                    }
                });
    }

    private void initAdapter() {
        // The guard makes repeated calls harmless: the layout manager and adapter are attached at
        // most once.
        if (mateAdapter == null) {
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(manager);
            mateAdapter = new MoonIntiMateAdapter(mContext);
            rvContent.setAdapter(mateAdapter);
        }
    }

    // The first three entries fill the header slots, the rest go to the list.
    private void initRankList(List<MoonIntimateBean> rankList) {
        // A null or empty list returns early and leaves whatever was already on screen.
        if (rankList == null || rankList.size() == 0) {
            return;
        }
        KLog.d("  rankList = " + rankList.size());
        // For example, 10 entries give header entries 0..2 and 7 list items, 3..9. Both are
        // subList views backed by rankList. With three or fewer entries, the adapter is given an
        // empty list.
        if (rankList.size() > 3) {
            List<MoonIntimateBean> topList = rankList.subList(0, 3);
            List<MoonIntimateBean> bottomList = rankList.subList(3, rankList.size());

            initTopInfo(topList);
            if (mateAdapter != null) {
                mateAdapter.updateItems(bottomList);
            }
        } else {
            initTopInfo(rankList);
            if (mateAdapter != null) {
                mateAdapter.updateItems(new ArrayList<>());
            }
        }
    }

    private void initTopInfo(List<MoonIntimateBean> topList) {
        if (topList == null || topList.size() == 0) {
            return;
        }
        KLog.d(" topList = " + topList.size());
        // The index picks the slot: 0, 1 and 2 go to the first, second and third header views.
        // With fewer than three entries, the unused slots are left as they are.
        for (int i = 0; i < topList.size(); i++) {
            MoonIntimateBean bean = topList.get(i);
            if (i == 0) {
                initItemView(bean, tvOneNick, ivRankOneLeftHead, ivRankOneRightHead, tvOneHeartValue);

            } else if (i == 1) {
                initItemView(bean, tvTwoNick, ivRankTwoLeftHead, ivRankTwoRightHead, tvTwoHeartValue);

            } else if (i == 2) {
                initItemView(bean, tvThreeNick, ivRankThreeLeftHead, ivRankThreeRightHead, tvThreeHeartValue);

            }
        }
    }

    private void initItemView(MoonIntimateBean bean, TextView tvNick, ImageView ivLeft, ImageView ivRight, TextView tvValue) {
        if (bean == null) {
            return;
        }
        // Both partners use the MaleDTO type; the male fills the left avatar and the female the
        // right.
        MoonIntimateBean.MaleDTO maleDTO = bean.getMale();
        MoonIntimateBean.MaleDTO femaleDTO = bean.getFemale();
        // Label example: nick names A and B give "A\n&B". With only the female present the text
        // starts with the newline, and with neither present it is empty.
        StringBuilder builder = new StringBuilder();
        if (maleDTO != null) {
            ImageLoadeUtils.loadOvalImage(mContext, maleDTO.getAvatar(), ivLeft);
            builder.append(maleDTO.getNick_name());
        }

        if (femaleDTO != null) {
            ImageLoadeUtils.loadOvalImage(mContext, femaleDTO.getAvatar(), ivRight);
            builder.append("\n" + "&" + femaleDTO.getNick_name());
        }
        tvNick.setText(builder.toString());
        // Concatenating with an empty string passes setText the value's string form, whatever its
        // type.
        tvValue.setText(bean.getIntimate() + "");


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_intimate;
    }


    @OnClick({R.id.iv_back, R.id.iv_rank_hide, R.id.iv_rank_one_left_head, R.id.iv_rank_one_right_head,
            R.id.iv_rank_two_left_head, R.id.iv_rank_two_right_head, R.id.iv_rank_three_left_head,
            R.id.iv_rank_three_right_head})
    public void onClick(View view) {
        // Back closes the screen and the hide toggle sends the switch request.
        switch (view.getId()) {

            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rank_hide:
                setRankHide();
                break;


        }
    }

    private void setRankHide() {
        // The toggle state is captured at tap time: selected sends status 0 and unselected sends
        // 1. The same captured value is inverted on success.
        boolean isSelected = ivRankHide.isSelected();
        OkGo.<LzyResponse<MooHideRankBean>>post("https://api.rankapp.example/act/special/rank_switch")
                .params("status", isSelected ? "0" : "1")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MooHideRankBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MooHideRankBean>> response) {
                        if (response != null && response.body().data != null) {
                            if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()) {
                                return;
                            }
                            // Only result 1 counts as success; any other result leaves the toggle
                            // unchanged and shows no message.
                            if (response.body().data.getResult() == 1) {
                                ToastUtil.showToast("设置成功");
                                // The toggle is flipped locally first, then getData reloads the
                                // ranking and sets the toggle again from the server's rank_hidden
                                // value.
                                ivRankHide.setSelected(!isSelected);
                                //刷新数据
                                getData();
                            }
                        }

                    }

                    @Override
                    public void onError(Response<LzyResponse<MooHideRankBean>> response) {
                        super.onError(response);
                    }
                });

    }
}
