/*
 * Shows a pop-up of suggested hosts built from a DialogVideoCallDetailBean. The title, text and
 * button label come from the bean, with fixed fallbacks when empty, and the host list feeds a
 * horizontal row of round avatars. Tapping an avatar, or the button when the list is non-empty,
 * goes through toHost, which opens that host's detail page and then dismisses, so the inherited
 * close listener fires. With a null or empty host list, the button only closes the dialog.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.guide.DialogVideoCallDetailBean;
import com.jaldaro.app.bean.guide.DialogVideoCallListBean;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;

/**
 * Home pop-up (call_video) suggesting hosts to video-call. A head, or the button for the first
 * host, opens that host's page.
 */
public class GuideVideoCallDialog extends GuidePopupDialog {

    /**
     * Read in initView and must be non-null there, since its getters are called without a check.
     */
    private DialogVideoCallDetailBean bean;

    public GuideVideoCallDialog(Context context, DialogVideoCallDetailBean bean) {
        super(context);
        this.bean = bean;
    }

    @Override
    protected void initView() {
        TextView tvSure = findViewById(R.id.tv_sure);
        ((TextView) findViewById(R.id.tv_title)).setText(TextUtils.isEmpty(bean.getTitle()) ? "视频聊天" : bean.getTitle());
        ((TextView) findViewById(R.id.tv_content)).setText(TextUtils.isEmpty(bean.getText()) ? "她们正在线，和她视频聊聊吧" : bean.getText());
        tvSure.setText(TextUtils.isEmpty(bean.getButton_text()) ? "去看看" : bean.getButton_text());
        findViewById(R.id.iv_del).setOnClickListener(v -> dismiss());
        tvSure.setOnClickListener(v -> {
            // The button targets the first host only; for example, a list of three hosts opens the
            // host at index 0.
            if (bean.getHost_list() != null && bean.getHost_list().size() > 0) {
                toHost(bean.getHost_list().get(0));
            } else {
                dismiss();
            }
        });
        // Returns before the RecyclerView is shown or given an adapter, so an empty list leaves
        // closing as the only action.
        if (bean.getHost_list() == null || bean.getHost_list().size() == 0) return;
        RecyclerView rvList = findViewById(R.id.rv_list);
        rvList.setVisibility(android.view.View.VISIBLE);
        rvList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
        HeadAdapter adapter = new HeadAdapter(mContext);
        rvList.setAdapter(adapter);
        adapter.updateItems(bean.getHost_list());
    }

    /**
     * Dismisses after starting the activity so that the close listener from GuidePopupDialog runs
     * on this path too.
     */
    private void toHost(DialogVideoCallListBean host) {
        UserDetailNewActivity.toActivity(mContext, host.getUser_id());
        dismiss();
    }

    private class HeadAdapter extends BaseRecyclerMoreAdapter<DialogVideoCallListBean> {

        HeadAdapter(Context context) {
            super(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Each item is a bare 56dp square ImageView with an 8dp gap on its right, built in
            // code rather than inflated. The empty anonymous ViewHolder is needed because
            // RecyclerView.ViewHolder is abstract.
            int size = ScreenUtils.dip2px(mContext, 56);
            ImageView imageView = new ImageView(mContext);
            RecyclerView.LayoutParams lp = new RecyclerView.LayoutParams(size, size);
            lp.rightMargin = ScreenUtils.dip2px(mContext, 8);
            imageView.setLayoutParams(lp);
            return new RecyclerView.ViewHolder(imageView) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            DialogVideoCallListBean host = mDatas.get(position);
            ImageLoadeUtils.loadOvalImage(mContext, host.getAvatar(), (ImageView) holder.itemView);
            holder.itemView.setOnClickListener(v -> toHost(host));
        }
    }
}
