/*
 * Shows an activity page. On each resume it posts two requests: one for the page's main data and
 * one for a ranking list. Replies fill the views. initAdapter builds three grid adapters once, and
 * getAllData later pushes lists into them; a still-null adapter simply skips its update.
 * getIntimateData passes at most three ranking entries to initTopInfo, which routes each entry by
 * position to its row of views through initItemView. The rule text kept from the main reply is
 * what the rule dialog shows later, and it is null until that reply succeeds.
 */
package com.jaldaro.app.ui.action.activity;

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
import com.jaldaro.app.ui.action.adapter.MoonCoinAdapter;
import com.jaldaro.app.ui.action.adapter.MoonGiftAdapter;
import com.jaldaro.app.ui.action.adapter.MoonRewardAdapter;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.List;

/**
 *    活动首页
 * */
public class ActionMainActivity extends BaseActivity {


    @BindView(R.id.tv_duration)
    TextView tvDuration;
    @BindView(R.id.tv_pay_value)
    TextView tvPayValue;
    @BindView(R.id.tv_pay_send)
    TextView tvPaySend;
    @BindView(R.id.rv_coin_pay)
    RecyclerView rvCoinPay;
    @BindView(R.id.rv_gift)
    RecyclerView rvGift;
    @BindView(R.id.rv_reward)
    RecyclerView rvReward;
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
    @BindView(R.id.iv_two_god)
    ImageView ivTwoGod;
    @BindView(R.id.iv_rank_two_left_head)
    ImageView ivRankTwoLeftHead;
    @BindView(R.id.iv_rank_two_right_head)
    ImageView ivRankTwoRightHead;
    @BindView(R.id.tv_two_nick)
    TextView tvTwoNick;
    @BindView(R.id.tv_two_heart_value)
    TextView tvTwoHeartValue;
    @BindView(R.id.iv_three_god)
    ImageView ivThreeGod;
    @BindView(R.id.iv_rank_three_left_head)
    ImageView ivRankThreeLeftHead;
    @BindView(R.id.iv_rank_three_right_head)
    ImageView ivRankThreeRightHead;
    @BindView(R.id.tv_three_nick)
    TextView tvThreeNick;
    @BindView(R.id.tv_three_heart_value)
    TextView tvThreeHeartValue;
    @BindView(R.id.tv_intimacy_more)
    TextView tvIntimacyMore;
    /**
     * Created once in initAdapter and reused across resumes; each successful reply only replaces
     * their items.
     */
    private MoonCoinAdapter moonCoinAdapter;
    private MoonGiftAdapter giftAdapter;
    private MoonRewardAdapter rewardAdapter;
    /**
     * Rule text from the last main-data reply. It stays null until one succeeds, and
     * showRuleDialog passes whatever it holds at click time.
     */
    private String rule;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_action_main;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        // Adapters must exist before getAllData's reply is handled, because it skips any list
        // whose adapter is still null.
        initAdapter();

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Both requests run on every resume, so the page refreshes each time it returns to the
        // foreground, for example after the top-up or ranking screen opened from onClick is
        // closed.
        getAllData();
        getIntimateData();

    }
    private void getIntimateData() {
        OkGo.<LzyResponse<MoonIntimateAllBean>>post("https://api.app.example/act/special/rank")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MoonIntimateAllBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MoonIntimateAllBean>> response) {
                        // When data or its list is null nothing is touched, and the three rank
                        // rows keep their previous content.
                        if (null != response && response.body().data!=null) {
                            List<MoonIntimateBean> list = response.body().data.getList();
                            if (list!=null) {
                                // Capped at three because only three rows of views exist. With 10
                                // entries, indices 0 to 2 are shown. With 2 entries, the list is
                                // passed whole and the third row keeps its old content. subList is
                                // a view backed by the original list, not a copy.
                                if (list.size() > 3) {
                                    List<MoonIntimateBean> topList = list.subList(0, 3);
                                    initTopInfo(topList);
                                } else {
                                    initTopInfo(list);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<MoonIntimateAllBean>> response) {
                        // Failures only defer to JsonCallback; no view changes.
                        super.onError(response);
                    }

                });
    }
    private void getAllData() {
        OkGo.<LzyResponse<MoonActionMainBean>>post("https://api.app.example/act/special/index")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<MoonActionMainBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<MoonActionMainBean>> response) {
                        if (null != response && response.body().data!=null) {
                            // The reply can arrive after the user has left, so the finishing and
                            // destroyed checks keep view updates from running on an activity that
                            // is going away.
                            if(null != mContext && !mContext.isFinishing()){
                                if(null != mContext && !mContext.isDestroyed()){
                                    // Serialises the whole reply with Gson just for the debug log.
                                    KLog.d("  onSuccess  = " + new Gson().toJson(response.body().data));
                                    MoonActionMainBean data = response.body().data;
                                    // The range is shown only when both dates are non-empty, e.g.
                                    // start "A" and end "B" give "活动时间：A-B". Otherwise the
                                    // layout's own text stays.
                                    if (!TextUtils.isEmpty(data.getAct_e_date()) && !TextUtils.isEmpty(data.getAct_s_date())) {
                                        tvDuration.setText("活动时间：" + data.getAct_s_date() + "-" + data.getAct_e_date());
                                    }
                                    // Stored even when null or empty, replacing any earlier rule.
                                    ActionMainActivity.this.rule = data.getAct_rule();
                                    if (!TextUtils.isEmpty(data.getAct_recharge())) {
                                        tvPayValue.setText(data.getAct_recharge());
                                    }
                                    if (!TextUtils.isEmpty(data.getAct_rebate())) {
                                        tvPaySend.setText(data.getAct_rebate());
                                    }
                                    // A missing or empty list leaves that adapter's previous items
                                    // in place rather than clearing it. The same holds for the
                                    // reward and gift lists below.
                                    if (data.getAct_rebate_list() != null && data.getAct_rebate_list().size() > 0) {
                                        if (moonCoinAdapter != null) {
                                            moonCoinAdapter.updateItems(data.getAct_rebate_list());
                                        }
                                    }
                                    if (data.getAct_reward_list() != null && data.getAct_reward_list().size() > 0) {
                                        if (rewardAdapter != null) {
                                            rewardAdapter.updateItems(data.getAct_reward_list());
                                        }
                                    }
                                    if (data.getAct_gift_list() != null && data.getAct_gift_list().size() > 0) {
                                        if (giftAdapter != null) {
                                            giftAdapter.updateItems(data.getAct_gift_list());
                                        }
                                    }
                                }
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

    /**
     * Each list gets a three-column grid. The null checks make a repeated call leave the existing
     * adapters and layout managers untouched.
     */
    private void initAdapter() {
        if (moonCoinAdapter == null) {
            moonCoinAdapter = new MoonCoinAdapter(mContext);
            GridLayoutManager getTopupLm = new GridLayoutManager(mContext, 3);
            rvCoinPay.setLayoutManager(getTopupLm);
            rvCoinPay.setAdapter(moonCoinAdapter);
        }
        if (giftAdapter == null) {
            giftAdapter = new MoonGiftAdapter(mContext);
            GridLayoutManager getTopupLm = new GridLayoutManager(mContext, 3);
            rvGift.setLayoutManager(getTopupLm);
            rvGift.setAdapter(giftAdapter);
        }
        if (rewardAdapter == null) {
            rewardAdapter = new MoonRewardAdapter(mContext);
            GridLayoutManager getTopupLm = new GridLayoutManager(mContext, 3);
            rvReward.setLayoutManager(getTopupLm);
            rvReward.setAdapter(rewardAdapter);
        }
    }

    /**
     * Position picks the row: index 0 fills the first row, 1 the second, 2 the third, and any
     * later entry is ignored. With one entry, rows two and three keep whatever they showed before.
     */
    private void initTopInfo(List<MoonIntimateBean> topList) {
        if(topList==null || topList.size()==0){
            return;
        }
        KLog.d(" topList = " + topList.size());
        for (int i = 0; i < topList.size(); i++) {
            MoonIntimateBean bean = topList.get(i);
            KLog.d("  bean = " + new  Gson().toJson(bean));
            if (i == 0) {
                initItemView(bean, tvOneNick, ivRankOneLeftHead, ivRankOneRightHead, tvOneHeartValue);
            } else if (i == 1) {
                initItemView(bean, tvTwoNick, ivRankTwoLeftHead, ivRankTwoRightHead, tvTwoHeartValue);
            }else if (i == 2) {
                initItemView(bean, tvThreeNick, ivRankThreeLeftHead, ivRankThreeRightHead, tvThreeHeartValue);
            }
        }
    }

    /**
     * Fills one row with the male avatar on the left and the female avatar on the right. The name
     * text is the male nickname, then a newline, "&" and the female nickname, e.g. "A\n&B". A null
     * side loads no avatar and adds no name, so a female-only entry produces text that starts with
     * the newline.
     */
    private void initItemView(MoonIntimateBean topBean, TextView nickView, ImageView ivLeftHead, ImageView ivRightHead, TextView heartValue) {
        if(topBean==null){
            return;
        }
        MoonIntimateBean.MaleDTO male = topBean.getMale();
        MoonIntimateBean.MaleDTO female = topBean.getFemale();
        StringBuilder sbNick = new StringBuilder();
        if (male != null) {
            ImageLoadeUtils.loadOvalImage(mContext, male.getAvatar(), ivLeftHead);
            sbNick.append(male.getNick_name());
        }
        if (female != null) {
            ImageLoadeUtils.loadOvalImage(mContext, female.getAvatar(), ivRightHead);
            sbNick.append("\n&" + female.getNick_name());
        }
        nickView.setText(sbNick.toString());
        // Appending "" turns the intimate value into text whatever its type.
        heartValue.setText(topBean.getIntimate() + "");
    }


    /**
     * Clicks from all four views land here and are told apart by view id.
     */
    @OnClick({R.id.iv_back, R.id.iv_rule, R.id.tv_more_pay,R.id.tv_intimacy_more})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_rule:
                // The rule dialog and the top-up screen open only when ClickUtils.isFastClick()
                // returns true. The ranking link below has no such check.
                if(!ClickUtils.isFastClick()){return;}
                showRuleDialog();
                break;
            case R.id.tv_more_pay:
                if(!ClickUtils.isFastClick()){return;}
                ActivityUtils.startActivity(TopUpMoneyActivity.class);
                break;
            case R.id.tv_intimacy_more:
                ActivityUtils.startActivity(ActionIntimateActivity.class);
                break;
        }
    }

    private void showRuleDialog() {
        // Receives the current rule, which is null if the main reply has not succeeded yet.
        MoonActionRuleDialog dialog = new MoonActionRuleDialog(mContext, rule);
        dialog.show();
    }



}
