/*
 * Lists the agent's payment accounts and lets the agent add one through a dialog form. onCreate
 * reads the agent id, binds the views, attaches the adapter and then fetches the list. The add
 * button opens the dialog, whose confirm handler checks the fields locally and submits them. On
 * success it closes the dialog and fetches the list again. The payment type is either alipay or
 * bank, and the bank name field is only shown and only required for bank.
 */
package com.jaldaro.app.ui.agent;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.PaymentAccountItem;
import com.jaldaro.app.ui.agent.adapter.PaymentAccountAdapter;
import com.jaldaro.app.ui.agent.api.PaymentAccountApi;
import com.jaldaro.app.utils.Shareds;

import java.util.List;

/**
 * 代理商后台 - 收款账号配置页面
 * 
 * 功能说明：
 * 1. 显示收款账号列表（支持支付宝和银行卡）
 * 2. 支持添加新的收款账号
 */
public class PaymentAccountActivity extends AppCompatActivity {

    private static final String TAG = "PaymentAccount";
    // ==================== 变量定义 ====================

    private ImageView ivBack;                // 返回按钮
    private TextView tvAdd;                  // 添加按钮
    private RecyclerView rvAccountList;      // 账号列表RecyclerView

    private PaymentAccountAdapter adapter;   // 账号列表适配器

    /**
     * 当前代理商ID
     */
    private int agentId;
    

    // ==================== 生命周期方法 ====================

    /**
     * Activity创建时调用
     * @param savedInstanceState 保存的实例状态
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 设置布局文件
        setContentView(R.layout.activity_payment_account);

        // 获取当前登录的代理商ID
        agentId = Shareds.getInstance().getUserId();
        Log.d(TAG, "当前代理商ID: " + agentId);
        
        // 初始化视图
        initViews();
        
        // 初始化账号列表
        initRecyclerView();
        
        // 初始化数据
        loadPaymentAccountList();
    }

    /**
     * 初始化视图组件
     */
    private void initViews() {
        // 返回按钮
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());

        // 添加按钮
        tvAdd = findViewById(R.id.tv_add);
        // Each tap inflates a new dialog with empty fields.
        tvAdd.setOnClickListener(v -> showAddAccountDialog());

        // 账号列表RecyclerView
        rvAccountList = findViewById(R.id.rv_account_list);
    }

    /**
     * 初始化账号列表RecyclerView
     * 设置适配器和布局管理器
     */
    private void initRecyclerView() {
        // 创建适配器
        adapter = new PaymentAccountAdapter(this);

        // 设置布局管理器
        rvAccountList.setLayoutManager(new LinearLayoutManager(this));

        // 设置适配器
        rvAccountList.setAdapter(adapter);
    }

    /**
     * 加载收款账号列表
     */
    private void loadPaymentAccountList() {
        // On success the adapter's whole list is replaced. On failure only a toast appears and the
        // adapter keeps whatever it showed before, which is empty on the first load.
        PaymentAccountApi.getPaymentAccountList(agentId, new PaymentAccountApi.PaymentAccountListCallback() {
            @Override
            public void onSuccess(List<PaymentAccountItem> dataList) {
                Log.d(TAG, "收款账号列表加载成功，数量: " + dataList.size());
                adapter.setDataList(dataList);
            }

            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "收款账号列表加载失败: " + errorMsg);
                Toast.makeText(PaymentAccountActivity.this, "收款账号列表加载失败: " + errorMsg, Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * 显示添加收款账号对话框
     * 包含收款信息表单，支持选择支付方式（支付宝/银行卡）
     */
    private void showAddAccountDialog() {
        // 创建自定义对话框布局
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_add_payment_account, null);

        // 获取对话框组件
        RadioGroup rgPaymentMethod = dialogView.findViewById(R.id.rg_payment_method);
        RadioButton rbAlipay = dialogView.findViewById(R.id.rb_alipay);
        RadioButton rbBank = dialogView.findViewById(R.id.rb_bank);

        EditText etRealName = dialogView.findViewById(R.id.et_real_name);
        EditText etIdCard = dialogView.findViewById(R.id.et_id_card);
        EditText etPhone = dialogView.findViewById(R.id.et_phone);
        TextView tvBankNameLabel = dialogView.findViewById(R.id.tv_bank_name_label);
        EditText etBankName = dialogView.findViewById(R.id.et_bank_name);
        EditText etAccountNumber = dialogView.findViewById(R.id.et_account_number);

        // 默认选择支付宝
        rbAlipay.setChecked(true);
        // Alipay is checked before the listener is attached, so the listener does not run for this
        // initial state. That is why the bank name views are hidden here explicitly.
        tvBankNameLabel.setVisibility(View.GONE);
        etBankName.setVisibility(View.GONE);

        // 支付方式切换监听器
        rgPaymentMethod.setOnCheckedChangeListener((group, checkedId) -> {
            // Any checked id other than the Alipay button is treated as bank.
            if (checkedId == R.id.rb_alipay) {
                // 选择支付宝，隐藏银行名称输入框
                tvBankNameLabel.setVisibility(View.GONE);
                etBankName.setVisibility(View.GONE);
            } else {
                // 选择银行卡，显示银行名称输入框
                tvBankNameLabel.setVisibility(View.VISIBLE);
                etBankName.setVisibility(View.VISIBLE);
            }
        });

        // 创建并显示对话框
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("添加收款账号")
                .setView(dialogView)
                .setPositiveButton("确定", null)
                .setNegativeButton("取消", null)
                .create();

        // getButton only returns the button once the dialog has been shown, so the real confirm
        // handler is attached after show.
        dialog.show();

        // 确认按钮点击事件；对话框在添加成功后才关闭
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> {
            // 获取选中的支付方式
            String paymentType = rbAlipay.isChecked() ? "alipay" : "bank";
            String realName = etRealName.getText().toString().trim();
            String idCard = etIdCard.getText().toString().trim();
            String phone = etPhone.getText().toString().trim();
            // Bank name is read and sent for both types. For alipay it is whatever the hidden
            // field holds, often empty.
            String bankName = etBankName.getText().toString().trim();
            String accountNumber = etAccountNumber.getText().toString().trim();

            // 验证姓名
            if (TextUtils.isEmpty(realName)) {
                Toast.makeText(this, "请输入真实姓名", Toast.LENGTH_SHORT).show();
                return;
            }

            // 验证身份证号
            if (TextUtils.isEmpty(idCard)) {
                Toast.makeText(this, "请输入身份证号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the length is checked: exactly 18 characters after trimming, of any kind.
            if (idCard.length() != 18) {
                Toast.makeText(this, "身份证号必须为18位", Toast.LENGTH_SHORT).show();
                return;
            }

            // 验证手机号
            if (TextUtils.isEmpty(phone)) {
                Toast.makeText(this, "请输入手机号", Toast.LENGTH_SHORT).show();
                return;
            }
            // Only the length is checked: exactly 11 characters after trimming, of any kind.
            if (phone.length() != 11) {
                Toast.makeText(this, "手机号必须为11位", Toast.LENGTH_SHORT).show();
                return;
            }

            // 验证银行名称（银行卡类型时）
            if ("bank".equals(paymentType) && TextUtils.isEmpty(bankName)) {
                Toast.makeText(this, "请输入银行名称", Toast.LENGTH_SHORT).show();
                return;
            }

            // 验证账号
            if (TextUtils.isEmpty(accountNumber)) {
                Toast.makeText(this, "请输入账号", Toast.LENGTH_SHORT).show();
                return;
            }

            // 调用API添加收款账号
            PaymentAccountApi.addPaymentAccount(agentId, paymentType, realName, idCard, phone, bankName, accountNumber, new PaymentAccountApi.AddPaymentAccountCallback() {
                @Override
                public void onSuccess(int paymentId) {
                    Log.d(TAG, "添加收款账号成功，ID: " + paymentId);
                    Toast.makeText(PaymentAccountActivity.this, "收款账号添加成功，等待审核", Toast.LENGTH_SHORT).show();
                    // The dialog closes only on success, and the list is fetched again so the new
                    // account appears.
                    dialog.dismiss();
                    // 刷新列表
                    loadPaymentAccountList();
                }

                @Override
                public void onError(String errorMsg) {
                    Log.e(TAG, "添加收款账号失败: " + errorMsg);
                    // On failure the dialog stays open with its fields intact, so the user can
                    // correct the input and tap confirm again.
                    Toast.makeText(PaymentAccountActivity.this, "添加失败: " + errorMsg, Toast.LENGTH_SHORT).show();
                }
            });
        });
    }

}
