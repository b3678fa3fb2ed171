/*
 * Shows red-pack daily tasks as rows with an icon, name, reward text, progress bar and a status
 * button, and handles taps on that button. A tap on a claimable task posts the task id to the
 * reward endpoint. On success it shows TaskDoneDialog, and when the dialog calls back, the task is
 * marked claimed and only that row is redrawn. A tap on any other enabled task posts its action
 * string on the default EventBus so another component can act on it.
 */
package com.jaldaro.app.ui.redPack.adapter;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.me.TaskDoneBean;
import com.jaldaro.app.bean.redPack.RedPackTaskBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.TaskDoneDialog;
import com.jaldaro.app.event.TaskActionEvent;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.view.CirImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.greenrobot.eventbus.EventBus;

public class RedPackDailyAdapter extends BaseRecyclerMoreAdapter<RedPackTaskBean.DailyTaskDTO> {

    /**
     * Used to skip clicks and responses once the screen is finishing or destroyed.
     */
    private Activity mActivity;

    public RedPackDailyAdapter(Activity activity) {
        super(activity);
        this.mActivity = activity;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_red_pack_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder holder1 = (ViewHolder) holder;
        // Declared final so the click listener and the reward callback both update this same list
        // element.
        final RedPackTaskBean.DailyTaskDTO bean = mDatas.get(position);
        ImageLoadeUtils.loadImage(mContext, bean.getIcon(), holder1.mIvImg);
        holder1.mTvText.setText(bean.getName() + "");
        holder1.mTvReward.setText(bean.getReward_desc() + "");
        // Done over total in floating point, then scaled to a percent; for example 3 of 5 gives
        // 0.6 and a progress of 60. If the total is 0, a done count of 0 gives NaN, which casts to
        // 0, while a positive count gives Infinity, which casts to Integer.MAX_VALUE.
        float v = (float) bean.getTask_done() / bean.getTask_total();
        int p = (int) (v * 100);
        holder1.mProgress.setProgress(p);
        holder1.mTvProgressNote.setText(bean.getTask_done() + "/" + bean.getTask_total() + bean.getTask_unit());
        // Status 2 disables the button, so its click listener does not fire for those rows.
        holder1.mTvStatus.setEnabled(bean.getButtong_status() != 2);
        holder1.mTvStatus.setText(bean.getButtong_text() + "");
        // Only statuses 0, 1 and 2 restyle the button; any other value keeps whatever colors the
        // recycled holder last had.
        switch (bean.getButtong_status()) {
            case 0:
                holder1.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.mTvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.app_btn_bg));
                break;
            case 1:
                holder1.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.white));
                holder1.mTvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.day_task_item_yes));
                break;
            case 2:
                holder1.mTvStatus.setTextColor(mContext.getResources().getColor(R.color.color_999999));
                holder1.mTvStatus.setBackground(ContextCompat.getDrawable(mContext, R.drawable.day_task_item_no));
                break;
        }
        holder1.mTvStatus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The handler continues only when ClickUtils.isFastClick returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                if (mActivity == null || mActivity.isFinishing() || mActivity.isDestroyed()) {
                    return;
                }
                // Status 1 claims the reward, using the position captured when the row was bound;
                // an empty action string sends nothing.
                if (bean.getButtong_status() == 1) {
                    getReward(position, bean);
                } else {
                    String action = bean.getAction();
                    if (!TextUtils.isEmpty(action)) {
                        EventBus.getDefault().post(new TaskActionEvent(action));
                    }
                }
            }
        });
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        CirImageView mIvImg;
        @BindView(R.id.tv_text)
        TextView mTvText;
        @BindView(R.id.tv_reward)
        TextView mTvReward;
        @BindView(R.id.progress)
        ProgressBar mProgress;
        @BindView(R.id.tv_progress_note)
        TextView mTvProgressNote;
        @BindView(R.id.tv_status)
        TextView mTvStatus;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Sends the task id with is_win set to 1, bypassing the cache, and tags the request with this
     * adapter so it can be cancelled by tag.
     */
    public void getReward(final int position, final RedPackTaskBean.DailyTaskDTO bean) {
        OkGo.<LzyResponse<TaskDoneBean>>post("https://api.app.example/act/get_reward")
                .cacheMode(CacheMode.NO_CACHE)
                .params("is_win", "1")
                .params("task_id", bean.getId())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TaskDoneBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<TaskDoneBean>> response) {
                        KLog.d("getReward onSuccess -->>");
                        // If the screen is gone, the dialog is not shown and the task stays
                        // claimable in the list.
                        if (mActivity == null || mActivity.isFinishing()) {
                            return;
                        }
                        // The row is updated only when the dialog invokes this callback, not as
                        // soon as the response arrives.
                        TaskDoneDialog.show(mContext, response.body().data, new Function0<Unit>() {
                            @Override
                            public Unit invoke() {
                                // Setting status 2 makes the next bind disable the button and
                                // apply the grey style; the text changes to the claimed label.
                                bean.setButtong_status(2);
                                bean.setButtong_text("已领取");
                                notifyItemChanged(position, bean);
                                // Kotlin's Function0<Unit> requires a return value; the caller
                                // does not use it.
                                return null;
                            }
                        });
                    }

                    @Override
                    public void onError(Response<LzyResponse<TaskDoneBean>> response) {
                        // Error handling is left entirely to JsonCallback.
                        super.onError(response);
                    }
                });
    }

}
