/*
 * Shows the user's account: recharge, total and income coin balances, per-day figures for a chosen
 * date, and an earnings ranking with a podium for the first three places. init() wires both lists,
 * loads today's figures through setDate() and loads the ranking once, while onResume() reloads the
 * coin balances on every return. Picking a day goes through setDate(), which stores the formatted
 * day in the date field and requests that day's figures; answers for a day no longer selected are
 * dropped. The ranking answer also supplies the rule text that the rule dialog shows.
 */
package com.jaldaro.app.ui.account.activity;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.account.AccountRankBean;
import com.jaldaro.app.bean.account.AccountRankInfoBean;
import com.jaldaro.app.bean.account.AuthorDetailBean;
import com.jaldaro.app.bean.me.CoinBean;
import com.jaldaro.app.bean.me.WithdrawBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.DialogAccountRuleBinding;
import com.jaldaro.app.ui.account.adapter.MyAccountAuthorDetailAdapter;
import com.jaldaro.app.ui.account.adapter.MyAccountRankAdapter;
import com.jaldaro.app.ui.acountCard.activity.AccountCardActivity;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.me.activity.WithDrawCashActivity;
import com.jaldaro.app.ui.me.activity.WithdrawListActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.jaldaro.app.view.CirImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

import java.util.Calendar;
import java.util.List;
import java.util.Locale;

/**
 * 我的账户：充值与收益金币、按日的收益明细、收益排行，入口到提现、收款账户和充值。
 */
public class MyNewAccountActivity extends BaseActivity {

    @BindView(R.id.rv_day_list)
    RecyclerView rvDayList;
    @BindView(R.id.cl_author_detail)
    ConstraintLayout clAuthorDetail;
    @BindView(R.id.tv_income_account)
    TextView tvIncomeAccount;
    @BindView(R.id.tv_withdraw)
    TextView tvWithdraw;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_total_count)
    TextView mTvTotalCount;
    @BindView(R.id.tv_total_count_title)
    TextView mTvTotalCountTitle;
    @BindView(R.id.tv_pay_money)
    TextView mTvPayMoney;
    @BindView(R.id.tv_int_account)
    TextView mTvIntAccount;
    @BindView(R.id.tv_rank_date)
    TextView mTvRankDate;
    @BindView(R.id.iv_rank_head_two)
    CirImageView mIvRankHeadTwo;
    @BindView(R.id.tv_rank_name_two)
    TextView mTvRankNameTwo;
    @BindView(R.id.tv_rank_call_minute_two)
    TextView mTvRankCallMinuteTwo;
    @BindView(R.id.tv_rank_two_reward)
    TextView mTvRankTwoReward;
    @BindView(R.id.tv_rank_one_reward)
    TextView mTvRankOneReward;
    @BindView(R.id.tv_rank_three_reward)
    TextView mTvRankThreeReward;
    @BindView(R.id.iv_rank_head_one)
    CirImageView mIvRankHeadOne;
    @BindView(R.id.tv_rank_name_one)
    TextView mTvRankNameOne;
    @BindView(R.id.tv_rank_call_minute_one)
    TextView mTvRankCallMinuteOne;
    @BindView(R.id.iv_rank_head_three)
    CirImageView mIvRankHeadThree;
    @BindView(R.id.tv_rank_name_three)
    TextView mTvRankNameThree;
    @BindView(R.id.tv_rank_call_minute_three)
    TextView mTvRankCallMinuteThree;
    @BindView(R.id.rv_rank_data)
    RecyclerView mRvRankData;
    @BindView(R.id.ll_author_rank_list)
    LinearLayout mLlAuthorRankList;
    @BindView(R.id.iv_your_head)
    CirImageView mIvYourHead;
    @BindView(R.id.tv_your_name)
    TextView mTvYourName;
    @BindView(R.id.tv_your_call_minute)
    TextView mTvYourCallMinute;
    @BindView(R.id.tv_your_rank_num)
    TextView mTvYourRankNum;
    @BindView(R.id.cl_author_rank_view)
    ConstraintLayout mClAuthorRankView;
    @BindView(R.id.tv_day_note)
    TextView tvDayNote;
    @BindView(R.id.tv_to_pay)
    View mTvToPay;

    private MyAccountAuthorDetailAdapter dayAdapter;
    private MyAccountRankAdapter rankAdapter;
    /**
     * Day currently shown, formatted as four-digit year, month and day; getDayDetail() sends it
     * and compares each answer against it.
     */
    private String date;
    /**
     * Rule text from the ranking answer; it stays null until then, which keeps the rule dialog
     * from opening.
     */
    private String rankRules;

    /**
     * Starts from the application context, which is not an Activity, so FLAG_ACTIVITY_NEW_TASK is
     * needed for startActivity to be accepted.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), MyNewAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_new_account;
    }

    @Override
    protected void init() {
        StatusBarUtils.setWindowStatusFullWithBlackFont(mContext);
        mTvTotalCountTitle.setText(CoinUtil.replaceCoinText("总金币"));

        dayAdapter = new MyAccountAuthorDetailAdapter(mContext);
        // Day figures are laid out three cells per row.
        rvDayList.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvDayList.setAdapter(dayAdapter);
        rankAdapter = new MyAccountRankAdapter(mContext);
        mRvRankData.setLayoutManager(new LinearLayoutManager(mContext));
        mRvRankData.setAdapter(rankAdapter);

        // Starts on today; Calendar.MONTH is zero-based, and setDate() adds one when formatting.
        Calendar calendar = Calendar.getInstance();
        setDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // The ranking loads only here and not in onResume, so it is fetched once per screen
        // instance.
        getRank();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Balances change after a recharge or a withdrawal, so they reload on every return.
        getCoinInfo();
        getIncomeInfo();
    }

    @OnClick({R.id.iv_back, R.id.tv_income_account, R.id.tv_withdraw, R.id.tv_to_pay, R.id.iv_date, R.id.tv_detail, R.id.iv_rule})
    public void onClick(View view) {
        // Back is handled before the click check, so it finishes the screen even right after
        // another tap.
        if (view.getId() == R.id.iv_back) {
            finish();
            return;
        }
        // The other buttons run only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.tv_income_account:
                startActivity(new Intent(mContext, AccountCardActivity.class));
                break;
            case R.id.tv_withdraw:
                startActivity(new Intent(mContext, WithDrawCashActivity.class));
                break;
            case R.id.tv_to_pay:
                startActivity(new Intent(mContext, TopUpMoneyActivity.class));
                break;
            case R.id.iv_date:
                showDatePicker();
                break;
            case R.id.tv_detail:
                startActivity(new Intent(mContext, WithdrawListActivity.class));
                break;
            case R.id.iv_rule:
                showRuleDialog();
                break;
        }
    }

    private void showDatePicker() {
        Calendar calendar = Calendar.getInstance();
        // The picker's callback month is zero-based like Calendar.MONTH, so it can be passed to
        // setDate() unchanged.
        DatePickerDialog dialog = new DatePickerDialog(mContext, (picker, year, month, day) -> setDate(year, month, day),
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        // Caps the picker at the current moment, so only today or earlier can be chosen.
        dialog.getDatePicker().setMaxDate(calendar.getTimeInMillis());
        dialog.show();
    }

    private void setDate(int year, int month, int day) {
        // Locale.US keeps ASCII digits whatever the device language; the padding gives a fixed
        // width, e.g. month 0 and day 7 end the text with -01-07.
        date = String.format(Locale.US, "%04d-%02d-%02d", year, month + 1, day);
        tvDate.setText(date);
        // date is assigned before this call reads it, so the request and its staleness check both
        // use the new day.
        getDayDetail();
    }

    private void showRuleDialog() {
        // Before getRank() has stored rules, or when they are empty, the rule icon does nothing.
        if (TextUtils.isEmpty(rankRules)) {
            return;
        }
        DialogAccountRuleBinding rule = DialogAccountRuleBinding.inflate(getLayoutInflater());
        Dialog dialog = new Dialog(mContext, R.style.CustomDialogStyle2);
        dialog.setContentView(rule.getRoot());
        rule.tvRule.setText(rankRules);
        rule.tvSure.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Fills the total and recharge coin views; it is called from onResume, so the values refresh
     * after returning from recharge or withdrawal screens.
     */
    private void getCoinInfo() {
        OkGo.<LzyResponse<CoinBean>>post("https://api.app.example/coin/my_info")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        // Once the activity is going away, or when the body carries no data, the
                        // views keep their previous values.
                        if (isFinishing() || isDestroyed() || response.body().data == null) {
                            return;
                        }
                        mTvTotalCount.setText(CoinUtil.formatCoin(response.body().data.getTotal_coin()));
                        mTvPayMoney.setText(CoinUtil.formatCoin(response.body().data.getRecharge_coin()));
                    }
                });
    }

    /**
     * Fills the income coin view; it runs on each onResume alongside getCoinInfo().
     */
    private void getIncomeInfo() {
        OkGo.<LzyResponse<WithdrawBean>>post("https://api.app.example/user/withdraw/info")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WithdrawBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<WithdrawBean>> response) {
                        if (isFinishing() || isDestroyed() || response.body().data == null) {
                            return;
                        }
                        mTvIntAccount.setText(CoinUtil.formatCoin(response.body().data.getIncome_coin()));
                    }
                });
    }

    /**
     * The host's figures of the chosen day (calls, gifts, income...), one cell each.
     */
    private void getDayDetail() {
        // Copies the day at request time. If the user picks another day before this answer
        // arrives, date no longer matches and the outdated answer is ignored.
        final String requestDate = date;
        OkGo.<LzyResponse<List<AuthorDetailBean>>>post("https://api.app.example/user/account/day_detail")
                .params("date", date)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<AuthorDetailBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<AuthorDetailBean>>> response) {
                        if (isFinishing() || isDestroyed() || !TextUtils.equals(requestDate, date)) {
                            return;
                        }
                        List<AuthorDetailBean> list = response.body().data;
                        // A missing or empty list hides the whole detail block; the adapter keeps
                        // its earlier items, but they are not visible.
                        boolean hasData = list != null && !list.isEmpty();
                        clAuthorDetail.setVisibility(hasData ? View.VISIBLE : View.GONE);
                        if (hasData) {
                            dayAdapter.updateItems(list);
                            // The note uses date, which equals the requested day because of the
                            // check above.
                            tvDayNote.setText(date + " 的数据，次日更新");
                        }
                    }
                });
    }

    /**
     * Ranks 1 to 3 go to the podium, the rest to the list, which numbers from 4.
     */
    private void getRank() {
        OkGo.<LzyResponse<AccountRankInfoBean>>post("https://api.app.example/user/account/rank")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountRankInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountRankInfoBean>> response) {
                        if (isFinishing() || isDestroyed()) {
                            return;
                        }
                        AccountRankInfoBean info = response.body().data;
                        // No data in the body and an empty list are treated alike: the whole
                        // ranking view hides and rules stay unset.
                        List<AccountRankBean> list = info == null ? null : info.getList();
                        if (list == null || list.isEmpty()) {
                            mClAuthorRankView.setVisibility(View.GONE);
                            return;
                        }
                        mClAuthorRankView.setVisibility(View.VISIBLE);
                        rankRules = info.getRules();
                        mTvRankDate.setText(info.getTime_range());
                        // Index 0 is first place. setPodium blanks a slot when the list is
                        // shorter, e.g. two entries leave the third place empty.
                        setPodium(list, 0, mIvRankHeadOne, mTvRankNameOne, mTvRankCallMinuteOne);
                        setPodium(list, 1, mIvRankHeadTwo, mTvRankNameTwo, mTvRankCallMinuteTwo);
                        setPodium(list, 2, mIvRankHeadThree, mTvRankNameThree, mTvRankCallMinuteThree);
                        // Entries after the third go to the list, e.g. five entries put indices 3
                        // and 4 there; with three or fewer, the list hides.
                        mLlAuthorRankList.setVisibility(list.size() > 3 ? View.VISIBLE : View.GONE);
                        if (list.size() > 3) {
                            rankAdapter.updateItems(list.subList(3, list.size()));
                        }
                        // The user's own row is filled only when my_info is present; otherwise
                        // those views keep the layout's content.
                        AccountRankInfoBean.InfoBean mine = info.getMy_info();
                        if (mine != null) {
                            ImageLoadeUtils.loadOvalImage(mContext, mine.getAvatar(), mIvYourHead);
                            mTvYourName.setText(mine.getNick_name());
                            mTvYourCallMinute.setText(mine.getRank_text());
                            mTvYourRankNum.setText(mine.getExtra_tip());
                        }
                    }
                });
    }

    /**
     * Fills one podium place from the entry at index, or clears its avatar, name and minute text
     * when the list has no entry for that place.
     */
    private void setPodium(List<AccountRankBean> list, int index, ImageView head, TextView name, TextView minute) {
        if (index >= list.size()) {
            head.setImageDrawable(null);
            name.setText("");
            minute.setText("");
            return;
        }
        AccountRankBean bean = list.get(index);
        ImageLoadeUtils.loadOvalImage(mContext, bean.getAvatar(), head);
        // The "" + prefix turns any nickname value into a String; a null nickname becomes the text
        // "null".
        VipNickTextViewUtil.setTextData(name, "" + bean.getNick_name(), bean);
        minute.setText(bean.getRank_text());
    }
}
