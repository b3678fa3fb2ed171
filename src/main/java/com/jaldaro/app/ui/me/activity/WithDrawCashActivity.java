/*
 * Shows the user's withdrawal screen. Each resume posts a request for withdrawal info, stores the
 * result in withdrawBean and fills in the account type, rules, account, name, balance and a grid
 * of amount choices. Picking an amount stores it in choiceMoney and shows the amount left after
 * the fee. Submitting checks the agreement box and that an amount is chosen, then posts the apply
 * request with force 0. When the server answers with code 100028, a bind dialog appears whose
 * cancel button resends with force 1. A success toasts the tip, broadcasts a payment event and
 * closes the screen.
 */
package com.jaldaro.app.ui.me.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.me.CashItemBean;
import com.jaldaro.app.bean.me.WithdrawBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.BindWechatDialog;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.acountCard.activity.AccountCardActivity;
import com.jaldaro.app.ui.me.adapter.WithDrawCashItemAdapter;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

public class WithDrawCashActivity extends BaseActivity {

    /**
     * These fields are assigned by WithDrawCashActivity_ViewBinding and set back to null by its
     * unbind, so they are only usable while bound.
     */
    @BindView(R.id.cb_check)
    CheckBox cbCheck;
    @BindView(R.id.rv_choice)
    RecyclerView rvChoice;
    @BindView(R.id.iv_type)
    ImageView ivType;
    @BindView(R.id.tv_zhifubao_title)
    TextView tvTitle;
    @BindView(R.id.tv_hint_5)
    TextView tv_hint_5;
    @BindView(R.id.tv_current_money)
    TextView tvCurrentMoney;
    @BindView(R.id.tv_cost_note)
    TextView tvCostNote;
    @BindView(R.id.tv_zhanghao)
    TextView tv_zhanghao;
    @BindView(R.id.tv_name)
    TextView tv_name;

    private WithDrawCashItemAdapter cashAdapter;
    /**
     * Amount string from the last grid choice; empty or null until the user picks one, which
     * blocks submission in toCash.
     */
    private String choiceMoney;
    private String costNoteText="";
    /**
     * Latest withdrawal info from the server; null until the first info request succeeds, and
     * replaced on every resume.
     */
    private WithdrawBean withdrawBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_withdraw_cash;
    }

    public static void toActivity() {
        // Starts from the application context rather than an activity, which Android only allows
        // with FLAG_ACTIVITY_NEW_TASK set.
        Intent intent = new Intent(MyApplication.getInstance(), WithDrawCashActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected void init() {
        super.init();
        // Creates the adapter here so the grid exists before data arrives; the null check inside
        // initCashAdapter keeps later calls from creating a second adapter.
        initCashAdapter();
    }

    @OnClick({R.id.iv_back, R.id.tv_mingxi, R.id.tv_xieyi, R.id.tv_sub, R.id.layout_info})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_xieyi:
                // Each action except back continues only when ClickUtils.isFastClick() returns
                // true.
                if (!ClickUtils.isFastClick()) return;
                toXieYi();
                break;
            case R.id.tv_mingxi:
                if (!ClickUtils.isFastClick()) return;
                toCostDetailActivitxy();
                break;
            case R.id.tv_sub:
                if (!ClickUtils.isFastClick()) return;
                toCash();
                break;
            case R.id.layout_info:
                if (!ClickUtils.isFastClick()) return;
                toCard();
                break;
        }
    }

    /**
     * 跳转提现账户列表
     */
    private void toCard() {
        startActivity(new Intent(mContext, AccountCardActivity.class));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so coming back from another screen shows whatever account data
        // the server now returns.
        getData();
    }

    /**
     * 获取提现状态
     */
    private void getData() {
        showLoadingDialog();
        OkGo.<LzyResponse<WithdrawBean>>post("https://api.app.example/user/withdraw/info")
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<WithdrawBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<WithdrawBean>> response) {
                        closeLoadingDialog();
                        // Stores the payload before drawing; dataToView reads withdrawBean and
                        // handles a null payload with a toast.
                        WithDrawCashActivity.this.withdrawBean = response.body().data;
                        dataToView();
                    }

                    @Override
                    public void onError(Response<LzyResponse<WithdrawBean>> response) {
                        super.onError(response);
                        closeLoadingDialog();
                    }

                    @Override
                    public void onFinish() {
                        closeLoadingDialog();
                    }
                });
    }

    /**
     * 显示数据
     */
    private void dataToView() {
        // The response can arrive after the screen has started closing; this guard skips touching
        // the views in that case.
        if (isFinishing() || isDestroyed()) return;
        if (withdrawBean == null) {
            ToastUtil.showToast(R.string.msg_error_is_loading_data);
            return;
        }
        // Only the types 0, 1 and 2 change the title and icon; any other value leaves whatever was
        // shown before.
        if (withdrawBean.getAccount_type() == 0) {
            tvTitle.setText("收款方式（支付宝）");
            ivType.setImageResource(R.mipmap.icon_acount_zhifb);
        } else if (withdrawBean.getAccount_type() == 1) {
            tvTitle.setText("收款方式（银联）");
            ivType.setImageResource(R.mipmap.icon_acount_yinlian);
        } else if (withdrawBean.getAccount_type() == 2) {
            tvTitle.setText("收款方式（微信零钱）");
            ivType.setImageResource(R.mipmap.icon_bind_wechat);
        }

        // An empty rules text hides the hint line instead of showing a blank row.
        if (!TextUtils.isEmpty(withdrawBean.getRules())) {
            tv_hint_5.setText(withdrawBean.getRules());
        } else {
            tv_hint_5.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(withdrawBean.getAccount())) {
            tv_zhanghao.setVisibility(View.VISIBLE);
            tv_zhanghao.setText("账号：" + withdrawBean.getAccount());
        } else {
            tv_zhanghao.setVisibility(View.GONE);
        }
        tv_name.setText("姓名：" + withdrawBean.getReal_name());


        tvCurrentMoney.setText(withdrawBean.getIncome_coin() + CoinUtil.getCoinUnit());

        // The amount grid is refilled from the server list on every load.
        initChoiceCash(withdrawBean.getWithdraw_list());


    }

    /**
     * 初始化提现选项
     */
    private void initChoiceCash(List<CashItemBean> list) {

        // A null or empty list falls back to a single item built from fixed values, so the grid is
        // never left empty.
        if (list != null && list.size() > 0) {
            initCashAdapter();
            if (null != cashAdapter)
                cashAdapter.updateItems(list);
        } else {
            list = new ArrayList<>();
            list.add(new CashItemBean("1","10",false));
            initCashAdapter();
            if (null != cashAdapter)
                cashAdapter.updateItems(list);
        }
    }

    /**
     * 初始化提现选项列表
     */
    private void initCashAdapter() {
        // Runs once per activity: the grid gets three columns, and the choice listener below is
        // registered together with the adapter.
        if (cashAdapter == null) {
            cashAdapter = new WithDrawCashItemAdapter(mContext);
            GridLayoutManager manager = new GridLayoutManager(mContext, 3);
            rvChoice.setLayoutManager(manager);
            rvChoice.setAdapter(cashAdapter);
            cashAdapter.setOnItemClickListener(new WithDrawCashItemAdapter.OnItemClickListener() {
                @Override
                public void onChoice(String money) {
                    // Stored before the checks, so a choice made before the info has loaded still
                    // enables submission, even though no fee note is shown.
                    choiceMoney = money;
                    try {
                        if (withdrawBean == null || TextUtils.isEmpty(choiceMoney)) {
                            KLog.d("  withdrawBean  = null");
                            return;
                        }
                        // The received amount is the chosen amount times one minus fee_percent,
                        // rounded half up to one decimal. For example, 100 with fee_percent 0.05
                        // gives about 95 and is shown as 95.0.
                        double price = Double.valueOf(choiceMoney) * (1.0 - withdrawBean.getFee_percent());
                        BigDecimal b = new BigDecimal(price);
                        double showPrice = b.setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue();
                        if (tvCostNote != null) {
                            tvCostNote.setVisibility(View.VISIBLE);
                            costNoteText = withdrawBean.getFee_tip() + ",本次提现到账" + showPrice + "元";
                            tvCostNote.setText(costNoteText);
                        }
                    } catch (Exception e) {
                        KLog.d("  Exception = " + e.toString());
                    }

                }
            });
        }

    }

    /**
     * 申请提现
     */
    private void toCash() {
        // Both checks run before any request, and each one shows its own toast and stops there.
        if (!cbCheck.isChecked()) {
            ToastUtil.showToast("请先阅读并勾选《共享经济合作伙伴协议》");
            return;
        }
        if (TextUtils.isEmpty(choiceMoney)) {
            ToastUtil.showToast("请选择提现金额");
            return;
        }
        // The first attempt always sends force 0; only the dialog path sends 1.
        withdraw(0);

    }

    /**
     * 提现
     *
     * @param force 是否强制
     */
    private void withdraw(int force) {
        showLoadingDialog();
        // The chosen amount string is sent unchanged as withdraw_rmb; the fee shown earlier is
        // only for display.
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/user/v1_3_4/withdraw/apply")
                .params("withdraw_rmb", choiceMoney)
                .params("force", force)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>(false) {

                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        // Success notifies other listeners through MessageEvent with pay_success
                        // set, then closes this screen.
                        ToastUtil.showToast(response.body().data.getTip());
                        EventBean eventBean = new EventBean();
                        eventBean.setPay_success(true);
                        MessageEvent.getInstance().sendEventBean(eventBean);
                        finish();
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        // Server-side failures arrive as MyServerException carrying a code and a
                        // message. Other failures fall back to the res_info text of the body when
                        // there is one.
                        if (response != null && response.getException() != null && response.getException() instanceof MyServerException) {
                            MyServerException ex = (MyServerException) response.getException();
                            if (ex != null) {
                                KLog.d("  onError  code =" + response.code());
                                // For code 100028 the message goes into the bind dialog instead of
                                // a toast, giving the user the choice to resend.
                                if (ex.getCode() == 100028) {
                                    String tip = ex.getMsg();
                                    showBindWechatDialog(tip);
                                } else {
                                    ToastUtil.showToast(ex.getMsg());
                                }
                            }
                        } else {
                            if (response != null && response.body() != null)
                                ToastUtil.showToast(response.body().res_info);
                        }
                    }

                    @Override
                    public void onFinish() {
                        // The loading dialog is closed here for both outcomes, since onSuccess
                        // does not close it itself.
                        closeLoadingDialog();
                    }
                });
    }

    private void showBindWechatDialog(String tip) {
        BindWechatDialog dialog = new BindWechatDialog(mContext, tip);
        dialog.setOnClickListener(new BindWechatDialog.onClickListener() {
            @Override
            public void onCancel() {
                // Cancelling the dialog resends the same choiceMoney with force 1.
                withdraw(1);
            }
        });
        dialog.show();
    }

    /**
     * 跳转提现协议
     */
    private void toXieYi() {
        Intent intent = new Intent(mContext, CommonWebViewActivity.class);
        // Before the info has loaded, the page opens without a url extra.
        if (withdrawBean != null) {
            intent.putExtra("url", withdrawBean.getProtocol_url());
        }
        startActivity(intent);
    }

    /**
     * 跳转提现明细
     */
    private void toCostDetailActivitxy() {
        startActivity(new Intent(mContext, WithdrawListActivity.class));
    }
}
