/*
 * Shows an agent's daily settlement records: summary totals, a paged list of daily rows, and a
 * dialog for requesting a withdrawal. onCreate reads the agent id, wires the views, then starts
 * three independent asynchronous requests for the summary, the first list page and the payment
 * accounts. Scrolling to the bottom advances currentPage and requests the next page, and a
 * sequence counter makes only the newest list response update the loading flags and the
 * accumulated rows. The withdraw dialog relies on state filled by earlier callbacks (a non-empty
 * account list and a positive available amount), and a successful withdrawal reloads the summary
 * and restarts the list from page 1.
 */
package com.jaldaro.app.ui.agent;

import android.app.Dialog;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.PaymentAccountItem;
import com.jaldaro.app.bean.agent.SettlementDailyItem;
import com.jaldaro.app.ui.agent.adapter.SettlementDailyAdapter;
import com.jaldaro.app.ui.agent.api.SettlementDailyApi;
import com.jaldaro.app.utils.Shareds;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 日结算Activity
 */
public class SettlementDailyActivity extends AppCompatActivity {

    private static final String TAG = "SettlementDaily";
    /**
     * Sent as the page size of each list request; whether more pages exist is decided by comparing
     * the accumulated row count with the server total, not with this size.
     */
    private static final int PAGE_SIZE = 20; // 每页数据量

    private ImageView ivBack;
    private TextView tvTotalIncome;        // 总收益
    private TextView tvAvailableIncome;    // 可提现金额
    private TextView tvWithdrawNote;
    private TextView btnWithdrawApply;     // 提现申请按钮

    private RecyclerView rvSettlementList;
    private SettlementDailyAdapter adapter;

    /**
     * Formats every amount with exactly two decimals, so 98540.3 shows as "98540.30" and 0 as
     * "0.00".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    /** 当前可提现金额 */
    private double availableIncomeValue = 0;

    /** 收款账号列表 */
    private List<PaymentAccountItem> paymentAccounts = new ArrayList<>();

    /** 当前代理商ID */
    private int agentId;

    /** 当前页码 */
    private int currentPage = 1;

    /** 当前筛选日期类型 */
    private String currentDateType = "all";

    /** 已加载的列表数据（分页累加） */
    private final List<SettlementDailyItem> loadedItems = new ArrayList<>();
    /**
     * Set when a list request starts and cleared only by the callback of the newest request; while
     * set, the scroll listener will not start another page.
     */
    private boolean isLoading = false;
    /**
     * Stays true until a page comes back empty or the accumulated rows reach the server total;
     * once false, scrolling loads nothing more.
     */
    private boolean hasMore = true;
    /**
     * Incremented for every list request and captured by its callback; a response whose captured
     * value no longer matches, such as page 3 arriving after a refresh back to page 1, is dropped.
     */
    private int listRequestSeq = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settlement_daily);

        // 从Shared获取代理商ID
        agentId = Shareds.getInstance().getUserId();
        Log.d(TAG, "当前代理商ID: " + agentId);

        // Order matters: initViews finds the RecyclerView that initRecyclerView configures, and
        // both must run before loadRealData because its callbacks write into these views and the
        // adapter.
        initViews();
        initRecyclerView();
        loadRealData();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());

        tvTotalIncome = findViewById(R.id.tv_total_income);
        tvAvailableIncome = findViewById(R.id.tv_available_income);
        tvWithdrawNote = findViewById(R.id.tv_withdraw_note);
        btnWithdrawApply = findViewById(R.id.btn_withdraw_apply);

        rvSettlementList = findViewById(R.id.rv_settlement_list);

        // 提现申请按钮点击
        btnWithdrawApply.setOnClickListener(v -> showWithdrawApplyDialog());
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView() {
        rvSettlementList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new SettlementDailyAdapter();
        rvSettlementList.setAdapter(adapter);
        // 滑动到底部时加载下一页
        rvSettlementList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Fires only on a downward scroll that has reached the bottom
                // (canScrollVertically(1) is false) with no request pending and more rows
                // expected. currentPage is raised before the call because loadSettlementList reads
                // it, and the error path lowers it again.
                if (dy > 0 && !isLoading && hasMore && !rv.canScrollVertically(1)) {
                    currentPage++;
                    loadSettlementList();
                }
            }
        });
    }

    /**
     * 加载真实数据
     */
    private void loadRealData() {
        // The three requests are started back to back without waiting on each other, so their
        // callbacks may arrive in any order and each updates only its own views and fields.
        Log.d(TAG, "==================== 开始加载真实数据 ====================");

        // 1. 加载汇总数据（总收益、可提现金额）
        loadSummaryData();

        // 2. 加载结算列表
        loadSettlementList();

        // 3. 加载收款账号列表
        loadPaymentAccounts();

        Log.d(TAG, "=======================================================");
    }

    /**
     * 加载汇总数据（总收益、可提现金额）
     */
    private void loadSummaryData() {
        SettlementDailyApi.getSettlementSummary(agentId, new SettlementDailyApi.SummaryCallback() {
            @Override
            public void onSuccess(Map<String, Object> summary) {
                Log.d(TAG, "汇总数据加载成功");

                // The unboxing casts need both map values to be Double; a missing key or another
                // number type would throw here instead of reaching onError.
                double totalIncome = (double) summary.get("total_income");
                double availableIncome = (double) summary.get("available_income");

                Log.d(TAG, "总收益: " + totalIncome);
                Log.d(TAG, "可提现金额: " + availableIncome);

                // 更新UI
                tvTotalIncome.setText(decimalFormat.format(totalIncome));
                // The raw value is kept in availableIncomeValue because the withdraw dialog checks
                // it before opening and shows it formatted.
                tvAvailableIncome.setText(decimalFormat.format(availableIncome));

                // 保存可提现金额
                availableIncomeValue = availableIncome;
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "汇总数据加载失败: " + error);
                Toast.makeText(SettlementDailyActivity.this,
                        "汇总数据加载失败: " + error, Toast.LENGTH_SHORT).show();

                // 设置默认值
                tvTotalIncome.setText("0.00");
                // Only the labels are reset; availableIncomeValue keeps whatever it held before (0
                // if never loaded), so the dialog gate follows that value rather than the "0.00"
                // shown.
                tvAvailableIncome.setText("0.00");
            }
        });
    }

    /**
     * 加载结算列表
     */
    private void loadSettlementList() {
        // The page number and sequence are captured before the asynchronous call, since a later
        // scroll or refresh can change currentPage and listRequestSeq before this callback runs.
        final int requestPage = currentPage;
        final int seq = ++listRequestSeq;
        isLoading = true;
        // Requests page currentPage with PAGE_SIZE rows under the currentDateType filter. Pages
        // accumulate; the response total decides whether more pages remain, and page is only
        // logged.
        SettlementDailyApi.getSettlementList(agentId, currentPage, PAGE_SIZE,
                currentDateType, new SettlementDailyApi.SettlementListCallback() {
                    @Override
                    public void onSuccess(List<SettlementDailyItem> list, int total, int page) {
                        Log.d(TAG, "结算列表加载成功");
                        Log.d(TAG, "总条数: " + total);
                        Log.d(TAG, "当前页: " + page);
                        Log.d(TAG, "本页数据量: " + list.size());

                        // 显示数据
                        if (seq != listRequestSeq) return;
                        // Reached only for the newest request. Page 1 replaces the accumulated
                        // rows, which covers both the first load and the refresh after a
                        // withdrawal; any other page appends.
                        isLoading = false;
                        if (requestPage == 1) loadedItems.clear();
                        loadedItems.addAll(list);
                        // With a total of 45: page 1 gives 20 < 45, page 2 gives 40 < 45, page 3
                        // adds 5 and 45 < 45 ends paging. An empty page also ends paging even if
                        // the total claims more rows.
                        hasMore = !list.isEmpty() && loadedItems.size() < total;
                        // A fresh copy is handed over, so rows appended to loadedItems by later
                        // pages do not alter the list the adapter was given.
                        adapter.setData(new ArrayList<>(loadedItems));

                        // 打印第一条数据的详细信息
                        if (!list.isEmpty()) {
                            SettlementDailyItem first = list.get(0);
                            Log.d(TAG, "第一条数据示例:");
                            Log.d(TAG, "  日期: " + first.getDt());
                            Log.d(TAG, "  语音流水: " + first.getVoice_turnover());
                            Log.d(TAG, "  视频流水: " + first.getVideo_turnover());
                            Log.d(TAG, "  总分成: " + first.getCtui_total_share());
                            Log.d(TAG, "  提现状态: " + first.getWithdraw_status());
                        }
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "结算列表加载失败: " + error);
                        Toast.makeText(SettlementDailyActivity.this,
                                "结算列表加载失败: " + error, Toast.LENGTH_SHORT).show();
                        // The toast appears even for a stale response; the state changes below
                        // apply only to the newest request.
                        if (seq != listRequestSeq) return;
                        isLoading = false;
                        // Undoes the increment made by the scroll listener, so a failed page 3
                        // leaves currentPage at 2 and the next bottom scroll asks for page 3
                        // again.
                        if (requestPage > 1) currentPage = requestPage - 1;

                        // 设置空数据（仅首页失败时；翻页失败保留已加载的行）
                        if (requestPage == 1) adapter.setData(new ArrayList<>());
                    }
                });
    }

    /**
     * 加载测试数据
     */
    @Deprecated
    private void loadTestData() {
        // 设置汇总数据
        double totalIncome = 125680.50;
        // Fills the summary and list with fixed sample values instead of calling the API; setting
        // availableIncomeValue lets the withdraw dialog's amount check pass.
        availableIncomeValue = 98540.30;

        tvTotalIncome.setText(decimalFormat.format(totalIncome));
        tvAvailableIncome.setText(decimalFormat.format(availableIncomeValue));

        // 加载收款账号
        loadPaymentAccounts();

        // 加载日结算数据
        List<SettlementDailyItem> list = new ArrayList<>();

        // 第1天数据（未提现）
        SettlementDailyItem item1 = new SettlementDailyItem();
        // In each sample, ctui_total_turnover is the sum of the five turnover fields and
        // ctui_total_share is that total times ctui_share_ratio, e.g. 3200+5800+2680+1500+2500 =
        // 15680 and 15680 × 0.40 = 6272.
        item1.setDt("2024-11-07");
        item1.setVoice_turnover(3200.00);
        item1.setVideo_turnover(5800.00);
        item1.setGift_turnover(2680.00);
        item1.setFree_turnover(1500.00);
        item1.setMsg_turnover(2500.00);
        item1.setInvite_recharge_rebate(320.00);
        item1.setActive_host_count(28);
        item1.setIncome_host_count(18);
        item1.setCtui_total_turnover(15680.00);
        item1.setCtui_share_ratio(0.40);
        item1.setCtui_total_share(6272.00);
        item1.setWithdraw_status("未提现");
        list.add(item1);

        // 第2天数据（已提现）
        SettlementDailyItem item2 = new SettlementDailyItem();
        item2.setDt("2024-11-06");
        item2.setVoice_turnover(3600.00);
        item2.setVideo_turnover(6200.50);
        item2.setGift_turnover(2900.00);
        item2.setFree_turnover(1800.00);
        item2.setMsg_turnover(3700.00);
        item2.setInvite_recharge_rebate(420.00);
        item2.setActive_host_count(32);
        item2.setIncome_host_count(20);
        item2.setCtui_total_turnover(18200.50);
        item2.setCtui_share_ratio(0.40);
        item2.setCtui_total_share(7280.20);
        item2.setWithdraw_status("已提现");
        list.add(item2);

        // 第3天数据（已提现）
        SettlementDailyItem item3 = new SettlementDailyItem();
        item3.setDt("2024-11-05");
        item3.setVoice_turnover(2800.00);
        item3.setVideo_turnover(4500.00);
        item3.setGift_turnover(2200.00);
        item3.setFree_turnover(1200.00);
        item3.setMsg_turnover(1800.00);
        item3.setInvite_recharge_rebate(280.00);
        item3.setActive_host_count(25);
        item3.setIncome_host_count(15);
        item3.setCtui_total_turnover(12500.00);
        item3.setCtui_share_ratio(0.40);
        item3.setCtui_total_share(5000.00);
        item3.setWithdraw_status("已提现");
        list.add(item3);

        // The samples go straight to the adapter without touching loadedItems, currentPage or
        // hasMore.
        adapter.setData(list);
    }

    /**
     * 加载收款账号列表
     */
    private void loadPaymentAccounts() {
        SettlementDailyApi.getPaymentAccounts(agentId, new SettlementDailyApi.PaymentAccountsCallback() {
            @Override
            public void onSuccess(List<PaymentAccountItem> accounts) {
                Log.d(TAG, "收款账号加载成功: 共 " + accounts.size() + " 个已审核账号");
                // The previous list is replaced wholesale. The dialog maps spinner positions to
                // this list by index, so its order is what the account spinner reflects.
                paymentAccounts.clear();
                paymentAccounts.addAll(accounts);
            }

            @Override
            public void onError(String error) {
                // On failure paymentAccounts keeps its previous contents, which is empty after a
                // first failed load, so the withdraw dialog refuses to open.
                Log.e(TAG, "收款账号加载失败: " + error);
                Toast.makeText(SettlementDailyActivity.this,
                        "收款账号加载失败: " + error, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示提现申请对话框
     */
    private void showWithdrawApplyDialog() {
        // Both checks use state filled by earlier callbacks; until the accounts and summary
        // requests succeed, the button only shows a toast.
        if (paymentAccounts.isEmpty()) {
            Toast.makeText(this, "请先配置收款账号", Toast.LENGTH_SHORT).show();
            return;
        }

        if (availableIncomeValue <= 0) {
            Toast.makeText(this, "暂无可提现金额", Toast.LENGTH_SHORT).show();
            return;
        }

        // 创建对话框
        Dialog dialog = new Dialog(this, R.style.CustomDialog);
        View dialogView = getLayoutInflater().inflate(R.layout.dialog_withdraw_apply, null);
        dialog.setContentView(dialogView);
        dialog.setCancelable(true);

        // 获取视图组件
        TextView tvAvailableAmount = dialogView.findViewById(R.id.tv_available_amount);
        EditText etWithdrawAmount = dialogView.findViewById(R.id.et_withdraw_amount);
        Spinner spinnerAccount = dialogView.findViewById(R.id.spinner_payment_account);
        LinearLayout layoutAccountInfo = dialogView.findViewById(R.id.layout_account_info);
        LinearLayout layoutBankName = dialogView.findViewById(R.id.layout_bank_name);
        TextView tvAccountName = dialogView.findViewById(R.id.tv_account_name);
        TextView tvAccountIdCard = dialogView.findViewById(R.id.tv_account_id_card);
        TextView tvAccountBankName = dialogView.findViewById(R.id.tv_account_bank_name);
        TextView tvAccountNumberLabel = dialogView.findViewById(R.id.tv_account_number_label);
        TextView tvAccountNumber = dialogView.findViewById(R.id.tv_account_number);
        TextView btnCancel = dialogView.findViewById(R.id.btn_cancel);
        TextView btnSubmit = dialogView.findViewById(R.id.btn_submit);

        // 设置可提现金额
        tvAvailableAmount.setText(decimalFormat.format(availableIncomeValue));

        // 隐藏金额输入框
        etWithdrawAmount.setVisibility(View.GONE);

        // 设置收款账号列表
        List<String> accountList = new ArrayList<>();
        for (PaymentAccountItem account : paymentAccounts) {
            String displayText = "";
            if ("alipay".equals(account.getPayment_method())) {
                displayText = "支付宝 - " + account.getReal_name() + " - " +
                        maskAccount(account.getAccount_number());
            } else if ("bank".equals(account.getPayment_method())) {
                displayText = "银行卡 - " + account.getBank_name() + " - " +
                        maskAccount(account.getAccount_number());
            }
            // Accounts with a payment method other than alipay or bank still get an entry, with an
            // empty label, so spinner position n always refers to paymentAccounts.get(n).
            accountList.add(displayText);
        }

        ArrayAdapter<String> adapter = new ArrayAdapter<>(this,
                android.R.layout.simple_spinner_item, accountList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerAccount.setAdapter(adapter);

        // 账号选择监听
        spinnerAccount.setOnItemSelectedListener(new android.widget.AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(android.widget.AdapterView<?> parent, View view, int position, long id) {
                // Valid because accountList was built with exactly one entry per account, in the
                // same order as paymentAccounts.
                PaymentAccountItem selectedAccount = paymentAccounts.get(position);

                // 显示账号详情
                layoutAccountInfo.setVisibility(View.VISIBLE);
                tvAccountName.setText(selectedAccount.getReal_name());
                tvAccountIdCard.setText(maskIdCard(selectedAccount.getId_card_number()));
                tvAccountNumber.setText(maskAccount(selectedAccount.getAccount_number()));

                // 根据账号类型显示不同字段
                if ("bank".equals(selectedAccount.getPayment_method())) {
                    layoutBankName.setVisibility(View.VISIBLE);
                    tvAccountBankName.setText(selectedAccount.getBank_name());
                    // The bank name row and the account number label switch with the method; any
                    // method other than bank is labelled as an Alipay account.
                    tvAccountNumberLabel.setText("银行卡号:");
                } else {
                    layoutBankName.setVisibility(View.GONE);
                    tvAccountNumberLabel.setText("支付宝账号:");
                }
            }

            @Override
            public void onNothingSelected(android.widget.AdapterView<?> parent) {
                layoutAccountInfo.setVisibility(View.GONE);
            }
        });

        // 取消按钮
        btnCancel.setOnClickListener(v -> dialog.dismiss());

        // 提交按钮
        btnSubmit.setOnClickListener(v -> {
            // The amount input is hidden, so the request carries only the agent id and the account
            // id; the amount, fee and net amount shown afterwards all come from the server result.
            int selectedIndex = spinnerAccount.getSelectedItemPosition();
            PaymentAccountItem selectedAccount = paymentAccounts.get(selectedIndex);

            // 提交提现申请
            SettlementDailyApi.applyWithdraw(agentId, selectedAccount.getId(),
                    new SettlementDailyApi.WithdrawApplyCallback() {
                        @Override
                        public void onSuccess(Map<String, Object> result, String message) {
                            // As with the summary, these casts require Double values under these
                            // keys in the result map.
                            double amount = (double) result.get("amount");
                            double serviceCharges = (double) result.get("service_charges");
                            double actualAmount = (double) result.get("actual_amount");

                            Toast.makeText(SettlementDailyActivity.this,
                                    "提现申请已提交\n提现金额: " + decimalFormat.format(amount) + "元\n" +
                                            "手续费: " + decimalFormat.format(serviceCharges) + "元\n" +
                                            "实际到账: " + decimalFormat.format(actualAmount) + "元\n" +
                                            "账号: " + selectedAccount.getReal_name() + " - " +
                                            maskAccount(selectedAccount.getAccount_number()),
                                    Toast.LENGTH_LONG).show();

                            dialog.dismiss();

                            // 刷新数据（列表从第1页重新加载）
                            loadSummaryData();
                            // Resetting to page 1 makes loadSettlementList clear the accumulated
                            // rows, and its new sequence number makes any page response still in
                            // flight stale.
                            currentPage = 1;
                            loadSettlementList();
                        }

                        @Override
                        public void onError(String error) {
                            Toast.makeText(SettlementDailyActivity.this,
                                    "提现申请失败: " + error,
                                    Toast.LENGTH_LONG).show();
                        }
                    });
        });

        // 显示对话框
        dialog.show();
    }

    /**
     * 证件号脱敏显示
     */
    private String maskIdCard(String idCard) {
        // Keeps the first 3 and last 4 characters around a fixed run of 11 asterisks regardless of
        // length, so "ABCDEFGHIJ" becomes "ABC***********GHIJ"; null or values shorter than 8
        // characters come back unchanged. The minimum of 8 means at least one character is always
        // hidden.
        if (idCard == null || idCard.length() < 8) {
            return idCard;
        }
        return idCard.substring(0, 3) + "***********" + idCard.substring(idCard.length() - 4);
    }

    /**
     * 账号脱敏显示
     */
    private String maskAccount(String account) {
        // Same rule with four asterisks: "1234567890123" becomes "123****0123", while null or
        // values under 8 characters are returned as they are.
        if (account == null || account.length() < 8) {
            return account;
        }
        return account.substring(0, 3) + "****" + account.substring(account.length() - 4);
    }
}
