/*
 * Shows an agent's users as a searchable, paged list with a total count, and lets the agent copy a
 * share link. onCreate reads the agent id and any cached guild manage id from Shareds, wires the
 * views, then calls loadRealData, which sends the summary request and the page-1 list request.
 * Search, Enter and the clear button set currentPage back to 1 and call loadRealData again.
 * Scrolling to the bottom raises currentPage and fetches only the next list page; the scroll
 * listener and the list callbacks share listRequestSeq, isLoading and hasMore. The summary
 * callback caches the guild manage id and rebuilds shareLink, which handleShareClick copies to the
 * clipboard.
 */
package com.jaldaro.app.ui.agent;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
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
import com.jaldaro.app.bean.agent.UserManageItem;
import com.jaldaro.app.ui.agent.adapter.UserManageAdapter;
import com.jaldaro.app.ui.agent.api.UserManageApi;
import com.jaldaro.app.utils.Shareds;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class UserManageActivity extends AppCompatActivity {

    private static final String TAG = "UserManage";

    // 分享链接中的 guild_id = guild_manage_id + 偏移量
    private static final int GUILD_ID_OFFSET = 600000;

    private ImageView ivBack;
    private EditText etSearch;
    private TextView btnSearch;
    private TextView tvShare;
    private TextView tvTotalUsers;
    private RecyclerView rvUserList;
    private ImageView btnClearSearch;

    private UserManageAdapter adapter;
    private String currentKeyword = "";
    /**
     * Sent with every list request; no code here changes it from "all".
     */
    private String currentStatus = "all";
    private int currentPage = 1;
    private static final int PAGE_SIZE = 20;

    // 已加载的列表数据（分页累加）
    private final List<UserManageItem> loadedItems = new ArrayList<>();
    /**
     * Set when a list request starts and cleared only by the callback of the newest request, so
     * the scroll listener cannot start a second page load while one is pending.
     */
    private boolean isLoading = false;
    /**
     * False once the loaded rows reach the server's total or a page comes back empty, which stops
     * further scroll loads until a page-1 reload recomputes it.
     */
    private boolean hasMore = true;
    /**
     * Incremented for each list request, so a callback can tell whether a newer request has
     * replaced it.
     */
    private int listRequestSeq = 0;

    private int agentId;

    /**
     * Stays null until a positive guild manage id is known, from the Shareds cache or from the
     * summary response.
     */
    private String shareLink;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_manage);

        // 从 Shareds 获取当前登录用户的 ID
        agentId = Shareds.getInstance().getUserId();

        Log.d(TAG, "当前代理商ID: " + agentId);

        // Using the cached id lets the share button work at once, before the summary request
        // returns.
        int cachedGuildId = Shareds.getInstance().getAgentGuildManageId();
        if (cachedGuildId > 0) {
            shareLink = buildShareLink(cachedGuildId);
        }

        initViews();
        initRecyclerView();
        loadRealData();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());

        etSearch = findViewById(R.id.et_search);
        btnClearSearch = findViewById(R.id.iv_clear_search);
        btnSearch = findViewById(R.id.btn_search);
        tvShare = findViewById(R.id.tv_share);

        // Every new search starts again from page 1 with the trimmed text, so page-1 handling in
        // loadUserList replaces the old rows.
        btnSearch.setOnClickListener(v -> {
            currentKeyword = etSearch.getText().toString().trim();
            currentPage = 1;
            hideKeyboard();
            loadRealData();
        });

        // Null-checked because findViewById returns null when the layout has no view with that id;
        // the button stays hidden until the box holds text.
        if (btnClearSearch != null) {
            btnClearSearch.setVisibility(View.GONE);
            btnClearSearch.setOnClickListener(v -> {
                etSearch.setText("");
                currentKeyword = "";
                currentPage = 1;
                hideKeyboard();
                loadRealData();
            });
        }

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (btnClearSearch != null) {
                    btnClearSearch.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });

        etSearch.setOnKeyListener((v, keyCode, event) -> {
            // Reacting only to ACTION_DOWN keeps the matching key-up event from starting a second
            // load; returning true consumes the key.
            if (event.getAction() == KeyEvent.ACTION_DOWN &&
                    keyCode == KeyEvent.KEYCODE_ENTER) {
                currentKeyword = etSearch.getText().toString().trim();
                currentPage = 1;
                hideKeyboard();
                loadRealData();
                return true;
            }
            return false;
        });

        tvTotalUsers = findViewById(R.id.tv_total_users);
        rvUserList = findViewById(R.id.rv_user_list);

        if (tvShare != null) {
            tvShare.setOnClickListener(v -> handleShareClick());
        }
    }

    private void hideKeyboard() {
        // The keyboard is closed through the focused view's window token; with nothing focused
        // there is nothing to close.
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)
                    getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void initRecyclerView() {
        rvUserList.setLayoutManager(new LinearLayoutManager(this));
        adapter = new UserManageAdapter(this);
        rvUserList.setAdapter(adapter);
        // 滑动到底部时加载下一页
        rvUserList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView rv, int dx, int dy) {
                // Loads the next page only while scrolling downward, when the list can scroll no
                // further down, no request is pending and more rows remain.
                if (dy > 0 && !isLoading && hasMore && !rv.canScrollVertically(1)) {
                    currentPage++;
                    loadUserList();
                }
            }
        });
    }

    /**
     * Refreshes both the count and the first list page, and relies on callers having set
     * currentPage to 1.
     */
    private void loadRealData() {
        Log.d(TAG, "==================== 开始加载真实数据 ====================");
        loadSummaryData();
        loadUserList();
        Log.d(TAG, "=======================================================");
    }

    private void loadSummaryData() {
        UserManageApi.getUserSummary(agentId, new UserManageApi.SummaryCallback() {
            @Override
            public void onSuccess(Map<String, Object> data) {
                Log.d(TAG, "统计数据加载成功");
                // Both values are read from the response map as Integer and unboxed.
                int totalUsers = (Integer) data.get("total_users");
                int guildManageId = (Integer) data.get("guild_manage_id");
                Log.d(TAG, "总用户数: " + totalUsers);
                Log.d(TAG, "guild_manage_id: " + guildManageId);

                // A non-positive id leaves the cache and any existing shareLink untouched.
                if (guildManageId > 0) {
                    Shareds.getInstance().setAgentGuildManageId(guildManageId);
                    shareLink = buildShareLink(guildManageId); // 构建链接
                }

                tvTotalUsers.setText(String.valueOf(totalUsers));
            }

            @Override
            public void onError(String error) {
                Log.e(TAG, "统计数据加载失败: " + error);
                Toast.makeText(UserManageActivity.this,
                        "统计数据加载失败: " + error, Toast.LENGTH_SHORT).show();
                // A failed summary shows 0 rather than keeping an older count.
                tvTotalUsers.setText("0");
            }
        });
    }

    private void loadUserList() {
        // The page is captured now, because currentPage can change before the response arrives and
        // the callbacks need the page this request asked for.
        final int requestPage = currentPage;
        final int seq = ++listRequestSeq;
        isLoading = true;
        UserManageApi.getUserList(agentId, currentPage, PAGE_SIZE,
                currentKeyword, currentStatus, new UserManageApi.UserListCallback() {
                    @Override
                    public void onSuccess(List<UserManageItem> users, int total, int page) {
                        Log.d(TAG, "用户列表加载成功");
                        Log.d(TAG, "总条数: " + total);
                        Log.d(TAG, "当前页: " + page);
                        Log.d(TAG, "本页数据量: " + users.size());

                        // A response from a superseded request is dropped, so an older search's
                        // rows never overwrite a newer one's.
                        if (seq != listRequestSeq) return;
                        isLoading = false;
                        // Page 1 replaces the accumulated rows and later pages append; with a
                        // total of 45 and 20 rows per page, hasMore stays true after 20 and 40
                        // rows and becomes false at 45.
                        if (requestPage == 1) loadedItems.clear();
                        loadedItems.addAll(users);
                        hasMore = !users.isEmpty() && loadedItems.size() < total;
                        // The adapter gets a fresh copy, not loadedItems itself, so later pages do
                        // not change the list it was handed.
                        adapter.setDataList(new ArrayList<>(loadedItems));
                        updateShareLink(users);
                    }

                    @Override
                    public void onError(String error) {
                        Log.e(TAG, "用户列表加载失败: " + error);
                        Toast.makeText(UserManageActivity.this,
                                "用户列表加载失败: " + error, Toast.LENGTH_SHORT).show();
                        // The error toast still appears for a superseded request, but its state
                        // changes do not.
                        if (seq != listRequestSeq) return;
                        isLoading = false;
                        // Undoes the increment made by the scroll listener, so a failed page 3
                        // sets currentPage back to 2 and the next scroll asks for page 3 again.
                        if (requestPage > 1) currentPage = requestPage - 1;
                    }
                });
    }

    private void handleShareClick() {
        // shareLink is empty until a guild manage id has come from the cache or the summary.
        if (TextUtils.isEmpty(shareLink)) {
            Toast.makeText(this, "分享链接获取中，请稍后再试", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipboardManager clipboardManager =
                (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        if (clipboardManager == null) {
            Toast.makeText(this, "无法访问剪贴板", Toast.LENGTH_SHORT).show();
            return;
        }

        ClipData clipData = ClipData.newPlainText("agent_share_link", shareLink);
        clipboardManager.setPrimaryClip(clipData);
        Toast.makeText(this, "分享链接已复制", Toast.LENGTH_SHORT).show();
        Log.d(TAG, "分享链接已复制: " + shareLink);
    }

    private String buildShareLink(int guildManageId) {
        // A non-positive id yields null, which handleShareClick treats as not yet available.
        if (guildManageId <= 0) {
            return null;
        }
        // The guild id in the link is the manage id plus the offset, so a manage id of 1234 gives
        // 601234.
        int guildId = guildManageId + GUILD_ID_OFFSET;
        return "https://share.example/guild/bind.html?guild_id=" + guildId;
    }

    private void updateShareLink(List<UserManageItem> users) {
        // 分享链接只由统计数据决定，这里不做处理
    }
}
