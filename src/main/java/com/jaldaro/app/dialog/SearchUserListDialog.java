/*
 * Centered popup that lists several users returned by a search and opens the detail page of the
 * one tapped. SearchDialog builds it with the match list and calls showNow. initView fills the
 * title with the count, binds the list to a SearchUserAdapter, and closes the popup after a pick
 * or on cancel.
 */
package com.jaldaro.app.dialog;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.search.SearchUserBean;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.search.adapter.SearchUserAdapter;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.CenterPopupView;

import java.util.List;

public class SearchUserListDialog extends CenterPopupView {

    private Context mContext;
    private List<SearchUserBean> userList;
    private RecyclerView rvUserList;
    private TextView tvTitle;
    private TextView tvCancel;

    public SearchUserListDialog(Context context, List<SearchUserBean> userList) {
        super(context);
        this.mContext = context;
        this.userList = userList;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
    }

    private void initView() {
        rvUserList = findViewById(R.id.rv_user_list);
        tvTitle = findViewById(R.id.tv_title);
        tvCancel = findViewById(R.id.tv_cancel);
        
        // The title shows the number of users; a null list shows 0.
        tvTitle.setText("找到 " + (userList != null ? userList.size() : 0) + " 位用户");
        
        tvCancel.setOnClickListener(v -> dismiss());
        
        // With no users, no adapter is attached, and only the title and cancel button work.
        if (userList != null && userList.size() > 0) {
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            layoutManager.setOrientation(RecyclerView.VERTICAL);
            rvUserList.setLayoutManager(layoutManager);
            
            SearchUserAdapter adapter = new SearchUserAdapter(mContext);
            rvUserList.setAdapter(adapter);
            
            adapter.updateItems(userList);
            
            adapter.setOnItemClickListener(position -> {
                // The position is checked against the list before it is used, so an out-of-range
                // callback does nothing.
                if (position >= 0 && position < userList.size()) {
                    SearchUserBean userBean = userList.get(position);
                    UserDetailNewActivity.toActivity(mContext, userBean.user_id);
                    dismiss();
                }
            });
        }
    }

    public void showNow() {
        // The popup is not shown when its Activity is finishing or destroyed. This matters because
        // SearchDialog calls showNow from a network callback and then dismisses itself.
        if ((mContext instanceof Activity)) {
            Activity activity = (Activity) mContext;
            if (activity == null || activity.isDestroyed() || activity.isFinishing()) {
                return;
            }
        }
        new XPopup.Builder(mContext)
                .asCustom(this)
                .show();
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_search_user_list;
    }
}
