/*
 * Drives a sign-in and red-packet task screen. init registers with EventBus, builds the three
 * lists and requests sign-in state, while onResume re-requests the daily and newcomer task lists
 * each time the screen returns. Every OkGo request is tagged with the activity, and each success
 * callback checks that the activity is still alive before touching views. Sign-in data drives the
 * check-in grid, the button state and the streak text. A tap on the button posts the sign-in,
 * shows DaySignSuccessDialog on success and then reloads sign-in data. TaskActionEvent posts are
 * forwarded to TaskEventUtilKt.taskEvent on the main thread.
 */
package com.jaldaro.app.ui.redPack;

import android.content.Intent;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.redPack.RedPackRewardBean;
import com.jaldaro.app.bean.redPack.RedPackSignBean;
import com.jaldaro.app.bean.redPack.RedPackTaskBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.redPack.DaySignSuccessDialog;
import com.jaldaro.app.event.TaskActionEvent;
import com.jaldaro.app.ui.redPack.adapter.RedPackDailyAdapter;
import com.jaldaro.app.ui.redPack.adapter.RedPackSignAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.StatusBarUtils;
import com.jaldaro.app.utils.TaskEventUtilKt;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.MyTextView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EveryRedPackActivity extends BaseActivity {

    @BindView(R.id.rv_top)
    RecyclerView mRvSign;
    @BindView(R.id.rv_old_reward)
    RecyclerView mRvDaily;
    @BindView(R.id.rv_new_reward)
    RecyclerView mRvNew;
    @BindView(R.id.tv_sign_title)
    MyTextView tvSignTitle;
    @BindView(R.id.tv_sign_count)
    TextView tvSignCount;
    @BindView(R.id.fl_sign)
    View flSign;
    @BindView(R.id.view_new_task)
    View viewNewTask;
    @BindView(R.id.view_old_task)
    View viewOldTask;


    private RedPackSignAdapter mRewardAdapter;
    private RedPackDailyAdapter mDailyAdapter;
    private RedPackDailyAdapter mNewAdapter;
    /**
     * Streak length from the latest sign-in response. It is handed to the success dialog, so it
     * still holds the count from before the reload that follows a successful sign-in.
     */
    private int signDays;

    /**
     * Starts from the application context, which has no task of its own, so FLAG_ACTIVITY_NEW_TASK
     * is required for startActivity to succeed.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), EveryRedPackActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_red_pack;
    }

    @Override
    protected void init() {
        super.init();
        StatusBarUtils.setWindowStatusFullWithWhiteFont(mContext);
        // EventBus throws if the same subscriber registers twice, so registration is guarded. The
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Adapters must exist before any response arrives, because the callbacks only push items
        // into adapters that are already built.
        initAdapter();
        getSignData();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so task progress refreshes after returning to this screen. Sign-in
        // data, by contrast, is fetched only in init and after a successful sign-in.
        getTaskData();
    }

    /**
     * 事件监听
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTaskEvent(TaskActionEvent event) {
        TaskEventUtilKt.taskEvent(this, event.getAction());
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解除注册
        EventBus.getDefault().unregister(this);
    }

    /**
     * 获取每日任务数据
     * 1.新手期任务
     * 2.每日任务
     */
    private void getTaskData() {
        OkGo.<LzyResponse<RedPackTaskBean>>post("https://api.app.example/act/daily_task/info")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackTaskBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackTaskBean>> response) {
                        KLog.d(" getTaskData onSuccess -->> ");
                        // The response may arrive after the activity is finishing or destroyed.
                        // Returning early keeps the callback from updating views of a dead screen.
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()
                                || response == null || response.body().data == null) {
                            return;
                        }
                        RedPackTaskBean data = response.body().data;

                        List<RedPackTaskBean.DailyTaskDTO> daily_task = data.getDaily_task();
                        // A missing or empty list hides its whole section instead of showing an
                        // empty list. The newcomer block below follows the same rule.
                        if (daily_task != null && daily_task.size() > 0) {
                            viewOldTask.setVisibility(View.VISIBLE);
                            if (mDailyAdapter != null) {
                                mDailyAdapter.updateItems(daily_task);
                            }
                        } else {
                            viewOldTask.setVisibility(View.GONE);
                        }
                        List<RedPackTaskBean.DailyTaskDTO> newly_task = data.getNewly_task();
                        if (newly_task != null && newly_task.size() > 0) {
                            viewNewTask.setVisibility(View.VISIBLE);
                            if (mNewAdapter != null) {
                                mNewAdapter.updateItems(newly_task);
                            }
                        } else {
                            viewNewTask.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackTaskBean>> response) {
                        // Failures only log, so the task sections keep whatever visibility they
                        // already had.
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }
                });
    }


    private void initAdapter() {
        initDailyAdapter();
        initSignAdapter();
    }

    /**
     * 获取签到数据
     */
    private void getSignData() {
        OkGo.<LzyResponse<RedPackRewardBean>>post("https://api.app.example/act/signin_pop")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackRewardBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackRewardBean>> response) {
                        KLog.d(" getSignData onSuccess -->> ");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()
                                || response == null || response.body().data == null) {
                            return;
                        }
                        RedPackRewardBean data = response.body().data;
                        initSignUI(data);
                    }

                    @Override
                    public void onError(Response<LzyResponse<RedPackRewardBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                        // On failure the whole sign-in area is hidden, so no stale or empty grid
                        // stays on screen.
                        if (mContext == null || mContext.isFinishing()) {
                            return;
                        }
                        flSign.setVisibility(View.GONE);
                        mRvSign.setVisibility(View.GONE);
                        tvSignTitle.setVisibility(View.GONE);
                    }
                });
    }


    private void initSignUI(RedPackRewardBean data) {
        KLog.d(" initUI -->> ");
        // With no sign-in list, the check-in area is hidden and nothing else is updated, so
        // signDays keeps its previous value.
        if (data == null || mRvSign == null || data.getSignin_list() == null || data.getSignin_list().size() == 0) {
            mRvSign.setVisibility(View.GONE);
            tvSignTitle.setVisibility(View.GONE);
            flSign.setVisibility(View.GONE);
            return;
        }
        flSign.setVisibility(View.VISIBLE);

        int signin_today = data.getSignin_today();
        signDays = data.getSignin_days();

        List<RedPackRewardBean.SigninListDTO> signin_list = data.getSignin_list();
        // Only the first entry whose signined is 0 is marked as the tip item. For signined values
        // 1,1,0,0, only index 2 gets setTips(true).
        for (int i = 0; i < signin_list.size(); i++) {
            if (signin_list.get(i).getSignined() == 0) {
                signin_list.get(i).setTips(true);
                break;
            }
        }
        if (mRewardAdapter != null) {
            mRewardAdapter.updateItems(signin_list);
            mRewardAdapter.setSignin_today(signin_today);
        }
        mRvSign.setVisibility(View.VISIBLE);

        tvSignTitle.setVisibility(View.VISIBLE);
        // A signin_today of 1 disables the button and switches it to the grey colors and the
        // signed label. A value of 0 enables it with the other color pair and label. Any other
        // value also disables it but keeps the unsigned colors and label.
        tvSignTitle.setEnabled(signin_today == 0);
        tvSignTitle.setBackgroungColor(Color.parseColor(signin_today == 1 ? "#EEEEEE" : "#CC45FF"),
                Color.parseColor(signin_today == 1 ? "#EEEEEE" : "#9A36FF"));
        tvSignTitle.setTextColor(getResources().getColor(signin_today == 1 ? R.color.color_999999 : R.color.white));
        tvSignTitle.setText(signin_today == 1 ? "已签到" : "立即签到");
        tvSignCount.setText(getSpannable(data.getSignin_days()));
    }

    /**
     * Builds the streak line as a fixed prefix, the number and a fixed suffix, with
     * ChangePrivacySpan covering only the number. For days 12, the span runs from 0 to 2 over the
     * two-character string.
     */
    private SpannableStringBuilder getSpannable(int days) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        builder.append("已连续签到 ");
        SpannableString string = new SpannableString(days + "");
        string.setSpan(new ChangePrivacySpan(), 0, string.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        builder.append(string);
        builder.append(" 天");
        return builder;
    }

    private void initSignAdapter() {
        if (mRewardAdapter == null) {
            mRewardAdapter = new RedPackSignAdapter(mContext, 0);
            // Four columns, where position 6 takes two spans. Positions 0 to 3 fill the first row
            // and 4, 5 and 6 fill the second, giving a seven-item grid whose last cell is double
            // width.
            GridLayoutManager manager = new GridLayoutManager(mContext, 4);
            manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    if (position == 6) {
                        return 2;
                    }
                    return 1;
                }
            });
            mRvSign.setLayoutManager(manager);
            mRvSign.setAdapter(mRewardAdapter);
        }
    }

    /**
     * 初始化新人期或者每日任务adapter
     */
    private void initDailyAdapter() {
        // Both task lists use the same adapter class, each with its own instance and layout
        // manager. The null checks keep a repeated call from rebuilding them.
        if (mDailyAdapter == null) {
            mDailyAdapter = new RedPackDailyAdapter(mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvDaily.setLayoutManager(manager);
            mRvDaily.setAdapter(mDailyAdapter);
        }
        if (mNewAdapter == null) {
            mNewAdapter = new RedPackDailyAdapter(mContext);
            LinearLayoutManager manager = new LinearLayoutManager(mContext);
            manager.setOrientation(LinearLayoutManager.VERTICAL);
            mRvNew.setLayoutManager(manager);
            mRvNew.setAdapter(mNewAdapter);
        }
    }


    @OnClick({R.id.iv_back, R.id.tv_title, R.id.tv_sign_title})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_sign_title:
                // The sign-in request is sent only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) return;
                toSign();
                break;
        }
    }

    /**
     * 签到
     */
    private void toSign() {
        KLog.d("  toSign -->> ");
        OkGo.<LzyResponse<RedPackSignBean>>post("https://api.app.example/act/signin")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RedPackSignBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<RedPackSignBean>> response) {
                        KLog.d(" onSuccess -->> ");
                        if (mContext == null || mContext.isFinishing() || mContext.isDestroyed()
                                || response == null || response.body().data == null)
                            return;
                        RedPackSignBean signBean = response.body().data;
                        // A result of 1 counts as success. Any other result toasts the server's
                        // res_info, or a fixed failure text when that is null.
                        if (signBean.getResult() == 1) {
                            DaySignSuccessDialog successDialog = new DaySignSuccessDialog(mContext, signBean);
                            // signDays still holds the streak from before this sign-in, because
                            // getSignData below updates it only when its response arrives.
                            successDialog.setSignDayNum(signDays);
                            successDialog.show();
                            // Reloads sign-in state so the button switches to its signed look and
                            // the grid shows the newly signed day.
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
     * Used only to style the streak number: it removes the underline and applies the sp_20 size
     * and a fixed color.
     */
    public class ChangePrivacySpan extends ClickableSpan {

        @Override
        public void onClick(@NonNull View widget) {

        }

        @Override
        public void updateDrawState(@NonNull TextPaint ds) {
            super.updateDrawState(ds);
            ds.setUnderlineText(false);
            // getDimensionPixelSize returns pixels, which is the unit TextPaint.setTextSize
            // expects.
            ds.setTextSize(mContext.getResources().getDimensionPixelSize(R.dimen.sp_20));
            ds.setColor(Color.parseColor("#A388FF"));
        }

    }


}
