/*
 * Shows summary figures for the agent's female users and a paged list of their earnings, which can
 * be filtered by nickname. The agent id is read once at creation and sent with every request. The
 * query button, the Enter key and the clear button each reset to page 1 and call loadRealData,
 * which requests the summary and the list. Scrolling to the bottom only bumps currentPage and
 * requests the next list page. Pages accumulate in loadedItems. isLoading, hasMore and
 * listRequestSeq ensure that only the newest list response changes state, and a failed page
 * request rolls currentPage back.
 */
package com.jaldaro.app.ui.agent;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.IncomeListItem;
import com.jaldaro.app.ui.agent.adapter.IncomeListAdapter;
import com.jaldaro.app.ui.agent.api.HostIncomeApi;
import com.jaldaro.app.utils.Shareds;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 女用户收益页面
 */
public class HostIncomeActivity extends AppCompatActivity {
    
    private static final String TAG = "HostIncome";
    /**
     * Sent as the page size on every list request. hasMore is computed from the server's total,
     * not from this value.
     */
    private static final int PAGE_SIZE = 20;
    
    private ImageView ivBack;
    private TextView btnQuery;
    private EditText etNickName;
    private ImageView btnClearSearch;
    
    // 汇总数据TextView
    private TextView tvTotalTurnover;
    private TextView tvWomenCount;
    private TextView tvTotalIncome;
    private TextView tvPendingIncome;
    
    private RecyclerView recyclerView;
    private IncomeListAdapter adapter;
    
    /**
     * The pattern "0.00" always gives two decimals and no grouping, for example 1234.5 becomes
     * "1234.50".
     */
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    
    // 当前代理商ID
    private int agentId;
    
    // 当前筛选条件
    private String currentNickName = "";
    /**
     * Starts at 1. The scroll listener increments it before a request, and onError decrements it
     * if that page fails.
     */
    private int currentPage = 1;
    
    // 已加载的列表数据（分页累加）
    private final List<IncomeListItem> loadedItems = new ArrayList<>();
    /**
     * True from the moment a list request is sent until its current (non-stale) response arrives.
     * While it is true, scroll-triggered loads are suppressed.
     */
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Incremented for every list request. A callback carrying an older number is ignored, so a
     * slow earlier page cannot overwrite a newer query's results.
     */
    private int listRequestSeq = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_host_income);
        
        // 获取当前登录的代理商ID
        agentId = Shareds.getInstance().getUserId();
        Log.d(TAG, "当前代理商ID: " + agentId);
        
        initViews();
        initRecyclerView();
        loadRealData();
    }
    
    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        
        btnQuery = findViewById(R.id.btn_query);
        btnQuery.setOnClickListener(v -> {
            // The text is trimmed, so input of only spaces queries with an empty filter. The
            // filter is only read here and in the Enter handler, so text typed but not submitted
            // is not used by scroll loads.
            currentNickName = etNickName.getText().toString().trim();
            currentPage = 1;
            hideKeyboard(); // 点击查询按钮时收起键盘
            loadRealData();
        });
        
        etNickName = findViewById(R.id.et_nick_name);
        btnClearSearch = findViewById(R.id.btn_clear_search);
        
        // 清除按钮点击事件
        btnClearSearch.setOnClickListener(v -> {
            // Clearing the text also fires the TextWatcher below, which hides the clear button.
            etNickName.setText("");
            currentNickName = "";
            currentPage = 1;
            hideKeyboard(); // 点击清除按钮时收起键盘
            loadRealData(); // 清除后立即刷新数据
        });
        
        // 监听输入框文本变化，控制清除按钮显示
        etNickName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            
            // Only visibility is toggled here. Typing alone never triggers a query.
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // 有文本时显示清除按钮，无文本时隐藏
                btnClearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
            
            @Override
            public void afterTextChanged(Editable s) {}
        });
        
        // 监听键盘输入完成事件
        etNickName.setOnKeyListener((v, keyCode, event) -> {
            // Only the key-down of Enter triggers a load, so the matching key-up does not start a
            // second request. Returning true consumes the event.
            if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
                currentNickName = etNickName.getText().toString().trim();
                currentPage = 1; // 按昵称筛选时重置到第一页
                hideKeyboard(); // 输入完成后收起键盘
                loadRealData();
                return true;
            }
            return false;
        });
        
        // 绑定汇总数据TextView
        tvTotalTurnover = findViewById(R.id.tv_total_turnover);
        tvWomenCount = findViewById(R.id.tv_women_count);
        tvTotalIncome = findViewById(R.id.tv_total_income);
        tvPendingIncome = findViewById(R.id.tv_pending_income);
        
        recyclerView = findViewById(R.id.recycler_view);
    }
    
    /**
     * 隐藏键盘
     */
    private void hideKeyboard() {
        // When no view has focus, nothing is hidden.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
    
    private void initRecyclerView() {
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new IncomeListAdapter(this);
        recyclerView.setAdapter(adapter);
        // 滑动到底部时加载下一页
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // All four conditions must hold: downward scroll (dy > 0), no request pending,
                // more pages remaining, and canScrollVertically(1) false, meaning the list has
                // reached its bottom.
                if (dy > 0 && !isLoading && hasMore && !rv.canScrollVertically(1)) {
                    currentPage++;
                    loadIncomeList();
                }
            }
        });
    }
    
    // ==================== 加载真实数据 ====================
    
    /**
     * 加载真实数据
     */
    private void loadRealData() {
        Log.d(TAG, "==================== 开始加载真实数据 ====================");
        // The summary and list requests run independently. A summary failure leaves the list state
        // untouched, and the summary ignores the nickname filter.
        loadSummaryData();
        loadIncomeList();
        Log.d(TAG, "=======================================================");
    }
    
    /**
     * 加载汇总数据
     */
    private void loadSummaryData() {
        HostIncomeApi.getIncomeSummary(agentId, "all", new HostIncomeApi.SummaryCallback() {
            @Override
            public void onSuccess(Map<String, Object> summary) {
                Log.d(TAG, "汇总数据加载成功");
                
                // The casts expect boxed Double values under these keys and an Integer under
                // women_count.
                double totalTurnover = (double) summary.get("total_turnover");
                double totalIncome = (double) summary.get("total_share_income");
                int womenCount = (int) summary.get("women_count");
                double pendingIncome = (double) summary.get("pending_income");
                
                Log.d(TAG, "总流水: " + totalTurnover);
                Log.d(TAG, "总分成: " + totalIncome);
                Log.d(TAG, "女用户数: " + womenCount);
                
                tvTotalTurnover.setText(decimalFormat.format(totalTurnover));
                tvWomenCount.setText(String.valueOf(womenCount));
                tvTotalIncome.setText(decimalFormat.format(totalIncome));
                tvPendingIncome.setText(decimalFormat.format(pendingIncome));
            }
            
            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "汇总数据加载失败: " + errorMsg);
                // On failure every figure is reset to zero rather than keeping the previous
                // values.
                Toast.makeText(HostIncomeActivity.this, "汇总数据加载失败: " + errorMsg, Toast.LENGTH_SHORT).show();
                
                // 显示默认值
                tvTotalTurnover.setText("0.00");
                tvWomenCount.setText("0");
                tvTotalIncome.setText("0.00");
                tvPendingIncome.setText("0.00");
            }
        });
    }
    
    /**
     * 加载收益列表
     */
    private void loadIncomeList() {
        // The page is captured now because currentPage can change before the response arrives.
        final int requestPage = currentPage;
        // Example: page 3 is sent with seq 5, and the user then queries, which sends page 1 with
        // seq 6. When the page 3 reply arrives, 5 != 6, so it is dropped.
        final int seq = ++listRequestSeq;
        isLoading = true;
        HostIncomeApi.getIncomeList(agentId, currentPage, PAGE_SIZE, 
            "all", currentNickName, new HostIncomeApi.IncomeListCallback() {
            @Override
            public void onSuccess(List<IncomeListItem> dataList, int total, int page) {
                Log.d(TAG, "收益列表加载成功");
                Log.d(TAG, "总条数: " + total);
                Log.d(TAG, "当前页: " + page);
                Log.d(TAG, "本页数据量: " + dataList.size());
                
                // The check comes after the logging, so stale responses are still logged but
                // change nothing.
                if (seq != listRequestSeq) return;
                isLoading = false;
                // A page 1 response replaces the list, and later pages append to it.
                if (requestPage == 1) loadedItems.clear();
                loadedItems.addAll(dataList);
                // Example with total 45: after page 1, 20 < 45 is true; after page 2, 40 < 45 is
                // true; page 3 adds 5 and 45 < 45 is false. An empty page also stops further
                // loads.
                hasMore = !dataList.isEmpty() && loadedItems.size() < total;
                // A fresh copy is handed over, so later appends to loadedItems do not reach the
                // adapter until the next setDataList.
                adapter.setDataList(new ArrayList<>(loadedItems));
            }
            
            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "收益列表加载失败: " + errorMsg);
                Toast.makeText(HostIncomeActivity.this, "收益列表加载失败: " + errorMsg, Toast.LENGTH_SHORT).show();
                // The toast appears even for a stale error, but only the current request changes
                // state.
                if (seq != listRequestSeq) return;
                isLoading = false;
                // Example: if page 4 fails, currentPage returns to 3, so the next scroll to the
                // bottom retries page 4. A failed page 1 leaves loadedItems unchanged.
                if (requestPage > 1) currentPage = requestPage - 1;
            }
        });
    }
    
}
