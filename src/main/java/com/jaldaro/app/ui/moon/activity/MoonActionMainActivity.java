/*
 * Screen for a limited-time event. init() builds three 3-column grids once, and each onResume
 * sends two independent requests. The index request fills the event dates, rule text, recharge and
 * rebate labels, and the coin, reward and gift grids. The rank request passes at most its first
 * three entries to initTopInfo, which fills three fixed ranking slots, each with two avatars, a
 * combined nickname and a value. The click handler closes the screen, shows the stored rule in a
 * dialog, or opens the top-up or full ranking screens.
 */
package com.jaldaro.app.ui.moon.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.MoonActionMainBean;
import com.jaldaro.app.bean.home.MoonIntimateAllBean;
import com.jaldaro.app.bean.home.MoonIntimateBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.MoonActionRuleDialog;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.moon.adapter.MoonCoinAdapter;
import com.jaldaro.app.ui.moon.adapter.MoonGiftAdapter;
import com.jaldaro.app.ui.moon.adapter.MoonRewardAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.util.List;

public class MoonActionMainActivity extends BaseActivity {

    @BindView(R.id.tv_intimacy_more)
    TextView tvIntimacyMore;
    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.rv_coin_pay)
    RecyclerView rvCoinPay;
    @BindView(R.id.tv_pay_value)
    TextView tvPayValue;
    @BindView(R.id.tv_pay_send)
    TextView tvPaySend;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
    @BindView(R.id.tv_one_nick)
    TextView tvOneNick;
    @BindView(R.id.tv_one_heart_value)
    TextView tvOneHeartValue;
    @BindView(R.id.tv_two_nick)
    TextView tvTwoNick;
    @BindView(R.id.tv_two_heart_value)
    TextView tvTwoHeartValue;
    @BindView(R.id.tv_three_nick)
    TextView tvThreeNick;
    @BindView(R.id.tv_three_heart_value)
    TextView tvThreeHeartValue;
    @BindView(R.id.iv_one_god)
    ImageView   ivOneGod;
    @BindView(R.id.iv_two_god)
    ImageView   ivTwoGod;
    @BindView(R.id.iv_three_god)
    ImageView   ivThreeGod;

    @BindView(R.id.iv_rank_one_left_head)
    ImageView   ivRankOneLeftHead;
    @BindView(R.id.iv_rank_one_right_head)
    ImageView   ivRankOneRightHead;
    @BindView(R.id.iv_rank_two_left_head)
    ImageView   ivRankTwoLeftHead;
    @BindView(R.id.iv_rank_two_right_head)
    ImageView   ivRankTwoRightHead;
    @BindView(R.id.iv_rank_three_left_head)
    ImageView   ivRankThreeLeftHead;
    @BindView(R.id.iv_rank_three_right_head)
    ImageView   ivRankThreeRightHead;


    /**
     * Created once in initAdapter. Responses only push new items into these adapters.
     */
    private MoonCoinAdapter    moonCoinAdapter;
    private MoonGiftAdapter    giftAdapter;
    private MoonRewardAdapter  rewardAdapter;
    //活动规则
    private String             rule;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_moon_action_main;
    }

    @Override
    protected void init() {
        super.init();
        // Sets a full-window status bar with white text before the grids are built.
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        initAdapter();
    }

    private void getIntimateData() {
        // Rank request, tagged with this activity and sent without parameters.
        PostRequest<LzyResponse<MoonIntimateAllBean>> request = OkGo.<LzyResponse<MoonIntimateAllBean>>post("https://api.app.example/act/special/rank").tag(this);
        request.execute(new JsonCallback<LzyResponse<MoonIntimateAllBean>>() {

            @Override
            public void onSuccess(Response<LzyResponse<MoonIntimateAllBean>> response) {
                List<MoonIntimateBean> topList;
                if (response != null && response.body().data != null) {
                    MoonIntimateAllBean moonIntimateAllBean = response.body().data;

                    List<MoonIntimateBean> list = moonIntimateAllBean.getList();
                    if (list != null) {
                        // Keeps at most three entries. For example, five entries become entries 0
                        // to 2, and two entries are passed as they are, so the third slot is
                        // cleared. A null list leaves all slots unchanged.
                        if (list.size() > 3) {
                            topList = list.subList(0, 3);
                            initTopInfo(topList);
                        } else {
                            initTopInfo(list);
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<MoonIntimateAllBean>> response) {
                super.onError(response);
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so returning from the top-up or ranking screens
        // refreshes the page. They finish in no fixed order and update separate views.
        getAllData();
        getIntimateData();
    }

    //获取全部的数据
    private void getAllData() {
        PostRequest<LzyResponse<MoonActionMainBean>> request = OkGo.<LzyResponse<MoonActionMainBean>>post("https://api.app.example/act/special/index").tag(this);

        request.execute(new JsonCallback<LzyResponse<MoonActionMainBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<MoonActionMainBean>> response) {
                MoonActionMainBean data;

                if (response != null && response.body().data != null) {
                    // Skips the update if the activity is finishing or already destroyed when the
                    // response arrives.
                    if (mContext == null) return;
                    if (mContext.isFinishing() || mContext.isDestroyed())
                        return;
                    KLog.d("  onSuccess  = " + new Gson().toJson(response.body().data));
                    data = response.body().data;

                    //更新时间
                    if (!TextUtils.isEmpty(data.getAct_e_date()) && !TextUtils.isEmpty(data.getAct_s_date())) {
                        tvDuration.setText( "活动时间：" + data.getAct_s_date() + "-" + data.getAct_e_date());
                    }

                    //规则
                    rule = data.getAct_rule();
                    //充值
                    if (!TextUtils.isEmpty(data.getAct_recharge())) {
                        tvPayValue.setText(data.getAct_recharge());
                    }

                    //赠送
                    if (!TextUtils.isEmpty(data.getAct_rebate())) {
                        tvPaySend.setText(data.getAct_rebate());
                    }

                    //让利
                    if (data.getAct_rebate_list() != null && data.getAct_rebate_list().size() > 0) {
                        if (moonCoinAdapter != null)
                            moonCoinAdapter.updateItems(data.getAct_rebate_list());
                    }

                    //奖励
                    if (data.getAct_reward_list() != null && data.getAct_reward_list().size() > 0) {
                        if (rewardAdapter != null)
                            rewardAdapter.updateItems(data.getAct_reward_list());
                    }
                    //礼物
                    if (data.getAct_gift_list() != null && data.getAct_gift_list().size() > 0) {
                        if (giftAdapter != null)
                            giftAdapter.updateItems(data.getAct_gift_list());
                    }

                }
            }

            @Override
            public void onError(Response<LzyResponse<MoonActionMainBean>> response) {
                super.onError(response);
                KLog.d("  onError  = ");
            }
        });
    }

    private void initAdapter() {

        // Each null check lets the method run more than once without rebuilding an adapter. All
        // three grids use 3 columns.
        if (moonCoinAdapter == null) {
            moonCoinAdapter = new MoonCoinAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvCoinPay.setLayoutManager(layoutManager);
            rvCoinPay.setAdapter(moonCoinAdapter);
        }

        if (giftAdapter == null) {
            giftAdapter = new MoonGiftAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvGift.setLayoutManager(layoutManager);
            rvGift.setAdapter(giftAdapter);
        }

        if (rewardAdapter == null) {
            rewardAdapter = new MoonRewardAdapter(mContext);
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rvReward.setLayoutManager(layoutManager);
            rvReward.setAdapter(rewardAdapter);
        }
    }

    /**
     * Items 0, 1 and 2 fill the first, second and third slots. Extra items are ignored, and a slot
     * with no item is cleared.
     */
    private void initTopInfo(List<MoonIntimateBean> topList) {
        // A null or empty list returns before the loop, so all three slots keep their earlier
        // content.
        if (topList == null || topList.size() == 0)
            return;

        KLog.d(" topList = " + topList.size());
        // The loop always runs three times. For example, with two entries, i=2 gets a null bean
        // and the third slot is reset.
        for (int i = 0; i < 3; i++) {
            MoonIntimateBean bean = i < topList.size() ? topList.get(i) : null;
            KLog.d("  bean = " + new Gson().toJson(bean));
            if (i == 0) {
                initItemView(bean, tvOneNick, ivRankOneLeftHead, ivRankOneRightHead, tvOneHeartValue);
            } else if (i == 1) {
                initItemView(bean, tvTwoNick, ivRankTwoLeftHead, ivRankTwoRightHead, tvTwoHeartValue);
            } else if (i == 2) {
                initItemView(bean, tvThreeNick, ivRankThreeLeftHead, ivRankThreeRightHead, tvThreeHeartValue);
            }

        }
    }

    /**
     * Works for any slot, even though its parameters are named after the first. The male avatar
     * goes on the left and the female avatar on the right, and a missing side shows the
     * placeholder. The nickname text is the male name followed by a newline, "&" and the female
     * name, so "A" and "B" give "A\n&B". The value is getIntimate() turned into text.
     */
    private void initItemView(MoonIntimateBean bean, TextView tvOneNick, ImageView ivRankOneLeftHead, ImageView ivRankOneRightHead, TextView tvOneHeartValue) {
        if (bean == null) {
            tvOneNick.setText("");
            tvOneHeartValue.setText("");
            ivRankOneLeftHead.setImageResource(R.drawable.placeholder_avatar);
            ivRankOneRightHead.setImageResource(R.drawable.placeholder_avatar);
            return;
        }
        MoonIntimateBean.MaleDTO male = bean.getMale();
        MoonIntimateBean.MaleDTO female = bean.getFemale();
        StringBuilder sb = new StringBuilder();

        if(male!=null){
            ImageLoadeUtils.loadOvalImage(mContext,male.getAvatar(),ivRankOneLeftHead);
            sb.append(male.getNick_name());
        }else{
            ivRankOneLeftHead.setImageResource(R.drawable.placeholder_avatar);
        }
        if(female!=null){
            ImageLoadeUtils.loadOvalImage(mContext,female.getAvatar(),ivRankOneRightHead);
            // If there is no male, the text begins with the newline and shows only "&" and the
            // female name.
            sb.append("\n&"+female.getNick_name());
        }else{
            ivRankOneRightHead.setImageResource(R.drawable.placeholder_avatar);
        }
        tvOneNick.setText(sb.toString());
        tvOneHeartValue.setText( bean.getIntimate()+"");

    }

    /**
     * Only the rule and top-up actions go through the fast-click gate. Back and the ranking link
     * act at once.
     */
    @OnClick({R.id.iv_back, R.id.iv_rule, R.id.tv_more_pay, R.id.tv_intimacy_more})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rule:
                if (!ClickUtils.isFastClick())
                    return;
                showRuleDialog();
                break;

            case R.id.tv_more_pay:
                if (!ClickUtils.isFastClick())
                    return;
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
                break;


            case R.id.tv_intimacy_more:
                ActivityUtils.startActivity(MoonIntimateActivity.class);
                break;
        }
    }

    /**
     * The dialog gets the rule as stored when the button is clicked. This is null if no index
     * response has arrived yet.
     */
    private void showRuleDialog() {
        MoonActionRuleDialog dialog = new MoonActionRuleDialog(mContext,rule);
        dialog.show();
    }
}
