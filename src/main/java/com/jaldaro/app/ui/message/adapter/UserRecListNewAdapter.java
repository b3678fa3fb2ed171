/*
 * Lists recommended-user groups. Each row shows a group title, a 4-column grid of that group's
 * users through GridAdapter, and a button to greet the group. The button asks the grid adapter for
 * its user id list and shows a toast when that list is null or empty. Otherwise it hands the ids,
 * joined by commas, and the row's tips text to UserRecListActivity.chat_quick.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.bean.message.RecListV4Bean;
import com.jaldaro.app.databinding.ItemRecListNewBinding;
import com.jaldaro.app.ui.message.activity.UserRecListActivity;
import com.jaldaro.app.utils.ToastUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 在线推荐用户分组，每组可一键打招呼
 */
public class UserRecListNewAdapter extends RecyclerView.Adapter<UserRecListNewAdapter.Holder> {
    private final Context mContext;
    private final List<RecListV4Bean.ListBean> mList;

    public UserRecListNewAdapter(Context context, List<RecListV4Bean.ListBean> list) {
        mContext = context;
        mList = list;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(ItemRecListNewBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        RecListV4Bean.ListBean bean = mList.get(position);
        ItemRecListNewBinding b = holder.binding;
        b.tvTime.setText(bean.getTitle());
        // A null user list becomes an empty list so the grid still binds.
        List<RecListV4Bean.ListBean.Users> users = bean.getUsers() == null ? new ArrayList<>() : bean.getUsers();
        // A new grid adapter and layout manager are created on each bind. Any state the grid
        // adapter holds belongs to that bind and is replaced when the row is rebound.
        GridAdapter gridAdapter = new GridAdapter(mContext, users);
        b.recyclerView.setLayoutManager(new GridLayoutManager(mContext, 4));
        b.recyclerView.setAdapter(gridAdapter);
        b.tvAllHello.setOnClickListener(v -> {
            List<String> ids = gridAdapter.getUserIdList();
            if (ids == null || ids.isEmpty()) {
                ToastUtil.showToast("请选择要打招呼的人");
                return;
            }
            // The greeting is sent only when the context is that activity; in any other context
            // the tap ends here. For example, ids "12" and "34" are sent as "12,34".
            if (mContext instanceof UserRecListActivity) {
                ((UserRecListActivity) mContext).chat_quick(TextUtils.join(",", ids), b.tvTips.getText().toString());
            }
        });
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemRecListNewBinding binding;

        Holder(ItemRecListNewBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
