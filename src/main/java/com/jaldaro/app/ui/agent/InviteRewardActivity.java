/*
 * Shows the agent's total invitation reward and a paged list of reward entries. onCreate reads the
 * agent id, binds the views, then calls loadRealData, which requests the total and page 1.
 * Scrolling to the bottom requests the next page. There is no filter or refresh control, so after
 * creation only scrolling loads more data. Pages accumulate in loadedItems, guarded by isLoading,
 * hasMore and listRequestSeq so that only the newest list response changes state.
 */
package com.jaldaro.app.ui.agent;

import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.agent.InviteRewardItem;
import com.jaldaro.app.ui.agent.adapter.InviteRewardAdapter;
import com.jaldaro.app.ui.agent.api.InviteRewardApi;
import com.jaldaro.app.utils.Shareds;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 代理商后台 - 用户邀请奖励日报页面
 */
public class InviteRewardActivity extends AppCompatActivity {
    
    private static final String TAG = "InviteReward";
    /**
     * Sent as the page size. hasMore depends on the server's total, not on this value.
     */
    private static final int PAGE_SIZE = 20;
    
    private ImageView ivBack;
    private TextView tvTotalRewards;  // 总邀请奖励金额
    private RecyclerView rvInviteList;
    
    private InviteRewardAdapter adapter;
    private DecimalFormat decimalFormat = new DecimalFormat("0.00");
    
    // 当前代理商ID
    private int agentId;
    
    // 分页参数
    private int currentPage = 1;
    
    // 已加载的列表数据（分页累加）
    private final List<InviteRewardItem> loadedItems = new ArrayList<>();
    private boolean isLoading = false;
    private boolean hasMore = true;
    /**
     * Incremented per list request. Responses carrying an older number are ignored.
     */
    private int listRequestSeq = 0;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_invite_reward);
        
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
        
        tvTotalRewards = findViewById(R.id.tv_total_rewards);
        rvInviteList = findViewById(R.id.rv_invite_list);
    }
    
    private void initRecyclerView() {
        rvInviteList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new InviteRewardAdapter(this);
        rvInviteList.setAdapter(adapter);
        // 滑动到底部时加载下一页
        rvInviteList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads only on downward scroll, with no request pending, more pages remaining,
                // and the list unable to scroll further down.
                if (dy > 0 && !isLoading && hasMore && !rv.canScrollVertically(1)) {
                    currentPage++;
                    loadInviteRewardList();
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
        // The total and the list are fetched independently, so a failure in one does not affect
        // the other.
        loadSummaryData();
        loadInviteRewardList();
        Log.d(TAG, "=======================================================");
    }
    
    /**
     * 加载统计数据
     */
    private void loadSummaryData() {
        InviteRewardApi.getInviteRewardSummary(agentId, new InviteRewardApi.SummaryCallback() {
            @Override
            public void onSuccess(Map<String, Object> summary) {
                Log.d(TAG, "统计数据加载成功");
                
                // The cast expects a boxed Double under this key.
                double totalRewardRmb = (double) summary.get("total_reward_rmb");
                
                Log.d(TAG, "总邀请奖励(元): " + totalRewardRmb);
                
                // Two decimals with no grouping, for example 12.5 becomes "12.50".
                tvTotalRewards.setText(decimalFormat.format(totalRewardRmb));
            }
            
            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "统计数据加载失败: " + errorMsg);
                Toast.makeText(InviteRewardActivity.this, "统计数据加载失败: " + errorMsg, Toast.LENGTH_SHORT).show();
                
                // 显示默认值
                tvTotalRewards.setText("0.00");
            }
        });
    }
    
    /**
     * 加载邀请奖励列表
     */
    private void loadInviteRewardList() {
        final int requestPage = currentPage;
        // If a newer request starts before this one returns, the value stored here no longer
        // matches and the response is dropped.
        final int seq = ++listRequestSeq;
        isLoading = true;
        // The two null arguments send no filter values, so every reward entry for the agent is
        // paged.
        InviteRewardApi.getInviteRewardList(agentId, currentPage, PAGE_SIZE, 
            null, null, new InviteRewardApi.InviteRewardListCallback() {
            @Override
            public void onSuccess(List<InviteRewardItem> dataList, int total, int page) {
                Log.d(TAG, "邀请奖励列表加载成功");
                Log.d(TAG, "总条数: " + total);
                Log.d(TAG, "当前页: " + page);
                Log.d(TAG, "本页数据量: " + dataList.size());
                
                // Stale responses are logged above but otherwise ignored.
                if (seq != listRequestSeq) return;
                isLoading = false;
                // Page 1 replaces the accumulated list, and later pages append to it.
                if (requestPage == 1) loadedItems.clear();
                loadedItems.addAll(dataList);
                // Example with total 30: page 1 gives 20 < 30, so more remain; page 2 adds 10 and
                // 30 < 30 is false. An empty page also stops loading.
                hasMore = !dataList.isEmpty() && loadedItems.size() < total;
                // A copy is passed, so appending to loadedItems later does not change the
                // adapter's list until the next call.
                adapter.setDataList(new ArrayList<>(loadedItems));
            }
            
            @Override
            public void onError(String errorMsg) {
                Log.e(TAG, "邀请奖励列表加载失败: " + errorMsg);
                Toast.makeText(InviteRewardActivity.this, "邀请奖励列表加载失败: " + errorMsg, Toast.LENGTH_SHORT).show();
                if (seq != listRequestSeq) return;
                isLoading = false;
                // Example: a failed page 3 resets currentPage to 2, so the next scroll to the
                // bottom asks for page 3 again.
                if (requestPage > 1) currentPage = requestPage - 1;
            }
        });
    }
    
}
