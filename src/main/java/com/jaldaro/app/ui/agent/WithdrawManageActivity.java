/*
 * Lists the agent's withdrawal records page by page, optionally filtered by a start and an end
 * date. onCreate reads the agent id from Shareds, wires the back and reset buttons, the list and
 * the two date pickers, then loads page 1. Picking a date or pressing reset sets currentPage to 1
 * and reloads, and scrolling to the bottom fetches the next page. Each request carries a sequence
 * number, so only the newest response updates loadedItems, isLoading and hasMore, which the scroll
 * listener reads before loading more.
 */
package com.jaldaro.app.ui.agent;

import android.app.DatePickerDialog;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.WithdrawRecordItem;
import com.jaldaro.app.ui.agent.adapter.WithdrawRecordAdapter;
import com.jaldaro.app.ui.agent.api.WithdrawRecordApi;
import com.jaldaro.app.utils.Shareds;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class WithdrawManageActivity extends AppCompatActivity {

    private static final String TAG = "WithdrawManage";

    private ImageView ivBack;
    private RecyclerView rvWithdrawList;
    private TextView tvStartDate;
    private TextView tvEndDate;
    private TextView tvReset;

    private WithdrawRecordAdapter adapter;

    // 当前登录用户ID
    private int agentId;

    // 分页参数
    private int currentPage = 1;
    private static final int PAGE_SIZE = 20;

    // 已加载的列表数据（分页累加）
    private final List<WithdrawRecordItem> loadedItems = new ArrayList<>();
    /**
     * Set when a request starts and cleared only by the newest request's callback, so scrolling
     * cannot start a second page load while one is pending.
     */
    private boolean isLoading = false;
    /**
     * Becomes false when a page is empty or the loaded rows reach the server's total; a page-1
     * reload recomputes it.
     */
    private boolean hasMore = true;
    /**
     * Incremented for each request, so a callback can tell whether a newer request has replaced
     * it.
     */
    private int listRequestSeq = 0;

    // 时间筛选
    private String startDate = "";
    /**
     * An empty string means no date has been picked; both values go with every request, and reset
     * returns them to empty.
     */
    private String endDate = "";
    /**
     * Produces zero-padded dates such as 2023-01-05 as sent to the API, in Latin digits whatever
     * the device's language.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd", Locale.US);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdraw_manage);

        // The same agent id is used for every request this screen makes.
        agentId = Shareds.getInstance().getUserId();
        Log.d(TAG, "当前代理商ID: " + agentId);

        initViews();
        initRecyclerView();
        setupDatePickers();

        loadRealData();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());

        // 获取列表、开始日期和结束日期View
        rvWithdrawList = findViewById(R.id.rv_withdraw_list);
        tvStartDate = findViewById(R.id.tv_start_date);
        tvEndDate = findViewById(R.id.tv_end_date);
        tvReset = findViewById(R.id.tv_reset);

        // 重置按钮点击事件
        tvReset.setOnClickListener(v -> {
            // 清除日期
            startDate = "";
            endDate = "";
            // 重置显示文字
            tvStartDate.setText("开始日期");
            tvEndDate.setText("结束日期");
            // 重新加载数据
            currentPage = 1;
            loadWithdrawRecordList();
        });
    }

    private void initRecyclerView() {
        rvWithdrawList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new WithdrawRecordAdapter(this);
        rvWithdrawList.setAdapter(adapter);
        // 滑动到底部时加载下一页
        rvWithdrawList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads the next page only while scrolling downward, when the list cannot scroll
                // further down, nothing is pending and more records remain.
                if (dy > 0 && !isLoading && hasMore && !rv.canScrollVertically(1)) {
                    currentPage++;
                    loadWithdrawRecordList();
                }
            }
        });
    }

    private void setupDatePickers() {
        // Both pickers share this Calendar and each pick writes into it, so a dialog opens on the
        // last date picked in either one, or on today before any pick.
        Calendar calendar = Calendar.getInstance();

        // 开始日期选择器
        tvStartDate.setOnClickListener(v -> {
            DatePickerDialog startPicker = new DatePickerDialog(
                    this,
                    (view, year, month, dayOfMonth) -> {
                        // DatePickerDialog reports a zero-based month, which is what Calendar.set
                        // expects, so no adjustment is needed before formatting.
                        calendar.set(year, month, dayOfMonth);
                        startDate = dateFormat.format(calendar.getTime());
                        tvStartDate.setText(startDate);
                        currentPage = 1;
                        loadWithdrawRecordList();
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            startPicker.show();
        });

        // 结束日期选择器
        tvEndDate.setOnClickListener(v -> {
            DatePickerDialog endPicker = new DatePickerDialog(
                    this,
                    (view, year, month, dayOfMonth) -> {
                        calendar.set(year, month, dayOfMonth);
                        endDate = dateFormat.format(calendar.getTime());
                        tvEndDate.setText(endDate);
                        currentPage = 1;
                        loadWithdrawRecordList();
                    },
                    calendar.get(Calendar.YEAR),
                    calendar.get(Calendar.MONTH),
                    calendar.get(Calendar.DAY_OF_MONTH)
            );
            endPicker.show();
        });
    }

    /**
     * Loads only the list; it relies on currentPage still being 1 from its initial value.
     */
    private void loadRealData() {
        Log.d(TAG, "==================== 开始加载提现记录数据 ====================");

        // 加载提现记录数据
        loadWithdrawRecordList();

        Log.d(TAG, "=============================================================");
    }

    /**
     * 加载提现记录列表
     */
    private void loadWithdrawRecordList() {
        // Captured now, because currentPage may change before the response arrives.
        final int requestPage = currentPage;
        final int seq = ++listRequestSeq;
        isLoading = true;
        WithdrawRecordApi.getWithdrawRecordList(agentId, currentPage, PAGE_SIZE,
                startDate, endDate,
                new WithdrawRecordApi.WithdrawRecordListCallback() {
                    @Override
                    public void onSuccess(List<WithdrawRecordItem> records, int total, int page) {
                        Log.d(TAG, "提现记录列表加载成功");
                        Log.d(TAG, "总条数: " + total);
                        Log.d(TAG, "当前页: " + page);
                        Log.d(TAG, "本页数据量: " + records.size());

                        // 更新RecyclerView数据
                        if (seq != listRequestSeq) return;
                        isLoading = false;
                        // Page 1 replaces the accumulated records and later pages append; with a
                        // total of 45, hasMore stays true after 20 and 40 records and turns false
                        // at 45.
                        if (requestPage == 1) loadedItems.clear();
                        loadedItems.addAll(records);
                        hasMore = !records.isEmpty() && loadedItems.size() < total;
                        // The adapter gets a fresh copy, not loadedItems itself, so later pages do
                        // not change the list it was handed.
                        adapter.setDataList(new ArrayList<>(loadedItems));
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "提现记录列表加载失败: " + error);
                        Toast.makeText(WithdrawManageActivity.this,
                                "提现记录列表加载失败: " + error,
                                Toast.LENGTH_SHORT).show();
                        // The toast appears even for a superseded request, but only the newest one
                        // changes state.
                        if (seq != listRequestSeq) return;
                        isLoading = false;
                        // Undoes the scroll listener's increment, so a failed page 3 sets
                        // currentPage back to 2 and the next scroll requests page 3 again.
                        if (requestPage > 1) currentPage = requestPage - 1;
                    }
                });
    }
}
