/*
 * Lists a new host's guide steps in a vertical list with a close icon. TaskAdapter fills each row
 * from one task: title, note, a tick that is selected when the task is done, and a connecting line
 * under every row but the last. TaskHolder keeps each row's binding so binding does no view
 * lookups.
 */
package com.jaldaro.app.dialog.userGuide;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.guide.DialogGuideNewBean;
import com.jaldaro.app.databinding.DialogWomanNewUserGuideBinding;
import com.jaldaro.app.databinding.ItemMyWomanGuideViewBinding;
import com.jaldaro.app.dialog.BaseDialog;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * Home pop-up (host_new): the steps a new host still has to take, done ones ticked.
 */
public class GuideWomanUserDialog extends BaseDialog {

    private DialogGuideNewBean bean;
    private DialogWomanNewUserGuideBinding mBind;

    public GuideWomanUserDialog(Context context, DialogGuideNewBean bean) {
        // Width is the screen width less 60dp.
        super(context, 0, ScreenUtils.getScreenWidth(context) - ScreenUtils.dip2px(context, 60));
        this.bean = bean;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_woman_new_user_guide;
    }

    @Override
    protected void initView() {
        // Binds to the first child of the content frame, which is the view from getLayout.
        mBind = DialogWomanNewUserGuideBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mBind.ivDel.setOnClickListener(v -> dismiss());
        TaskAdapter adapter = new TaskAdapter(mContext);
        mBind.rvList.setLayoutManager(new LinearLayoutManager(mContext));
        mBind.rvList.setAdapter(adapter);
        // With a null bean or task list the list stays empty, but the dialog still shows and can
        // be closed.
        if (bean != null && bean.getTask_list() != null) {
            adapter.updateItems(bean.getTask_list());
        }
    }

    /**
     * Rows come from the BaseRecyclerMoreAdapter's mDatas, filled by updateItems.
     */
    private static class TaskAdapter extends BaseRecyclerMoreAdapter<DialogGuideNewBean.TaskListDTO> {

        TaskAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Inflated against the parent without attaching, since RecyclerView adds the row
            // itself.
            ItemMyWomanGuideViewBinding item = ItemMyWomanGuideViewBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new TaskHolder(item);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder creates only TaskHolder rows.
            ItemMyWomanGuideViewBinding item = ((TaskHolder) holder).item;
            DialogGuideNewBean.TaskListDTO task = mDatas.get(position);
            item.tvTitle.setText(task.getTitle());
            item.tvNote.setText(task.getNote());
            // is_done 1 shows the tick as selected; any other value leaves it unselected.
            item.ivSelect.setSelected(task.getIs_done() == 1);
            // the line joins a step to the next one, so the last step has none
            item.lineSelect.setVisibility(position == mDatas.size() - 1 ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches its views directly.
     */
    private static class TaskHolder extends RecyclerView.ViewHolder {
        final ItemMyWomanGuideViewBinding item;

        TaskHolder(ItemMyWomanGuideViewBinding item) {
            super(item.getRoot());
            this.item = item;
        }
    }
}
