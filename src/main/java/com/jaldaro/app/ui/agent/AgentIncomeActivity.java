/*
 * Shows the agent's earnings menu as a vertical list of six entries, each paired with a screen
 * class, and opens that screen when an entry is tapped. onCreate sets the layout and then calls
 * initViews before initMenu. That order is required because initMenu attaches the adapter to the
 * list view that initViews looks up.
 */
package com.jaldaro.app.ui.agent;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.ui.agent.adapter.AgentMenuAdapter;
import com.jaldaro.app.ui.agent.model.AgentMenuItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 代理收益菜单
 */
public class AgentIncomeActivity extends AppCompatActivity {

    private ImageView ivBack;
    private RecyclerView rvMenu;
    private AgentMenuAdapter menuAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_agent_income_menu);
        
        initViews();
        initMenu();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        
        rvMenu = findViewById(R.id.rv_menu);
        // The list needs a layout manager before it can lay out the rows that the adapter supplies
        // in initMenu.
        rvMenu.setLayoutManager(new LinearLayoutManager(this));
    }

    private void initMenu() {
        List<AgentMenuItem> menuItems = new ArrayList<>();
        // The list shows entries in the order they are added here. The click handler ignores the
        // position and navigates only by the item's target class.
        menuItems.add(new AgentMenuItem("结算日报", SettlementDailyActivity.class));
        menuItems.add(new AgentMenuItem("女用户收益", HostIncomeActivity.class));
        menuItems.add(new AgentMenuItem("用户管理", UserManageActivity.class));
        menuItems.add(new AgentMenuItem("用户邀请奖励日报", InviteRewardActivity.class));
        menuItems.add(new AgentMenuItem("提现记录", WithdrawManageActivity.class));
        menuItems.add(new AgentMenuItem("收款账号配置", PaymentAccountActivity.class));

        menuAdapter = new AgentMenuAdapter(menuItems);
        // A new Intent is built on each tap, so tapping the same entry twice opens two instances
        // unless the target screen's manifest settings say otherwise.
        menuAdapter.setOnMenuItemClickListener((item, position) -> {
            startActivity(new Intent(this, item.getTargetActivity()));
        });
        rvMenu.setAdapter(menuAdapter);
    }
}
