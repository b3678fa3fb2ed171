/*
 * Shows a list of ActionBean entries as banner images, each loaded from the bean's image path into
 * a single image view per item. Tapping an item passes through the ClickUtils.isFastClick check
 * and then goes to jumpClick. Depending on the jump type, jumpClick opens the jump URL in
 * CommonWebViewActivity or starts an activity of this app named by that same field.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.ActionBean;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.socks.library.KLog;

public class ActionBannerAdapter extends BaseRecyclerMoreAdapter<ActionBean> {
    public ActionBannerAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_action_banner, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder viewHolder = (ViewHolder) holder;
        // With no data, binding returns at once and the holder keeps whatever it showed before.
        if (mDatas == null || mDatas.size() == 0) {
            return;
        }
        final ActionBean bean = mDatas.get(position);
        // A null entry leaves the holder untouched, including any click listener from an earlier
        // binding.
        if (bean != null) {
            ImageLoadeUtils.loadImage(mContext, bean.getImgPath(), viewHolder.mIvImg);
            viewHolder.mIvImg.setVisibility(View.VISIBLE);
            viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tap is dropped whenever isFastClick returns false.
                    if (!ClickUtils.isFastClick()) {
                        return;
                    }
                    jumpClick(bean);
                }
            });
        }
    }

    //点击广告后如果需要弹出外部应用或者进入到其他模块
    private void jumpClick(ActionBean bean) {
        if (bean == null) {
            ToastUtil.showToast("获取数据为空");
            return;
        }
        //0网页 1Android原生
        if (bean.getJumpType() == 0) {
            if (!TextUtils.isEmpty(bean.getJumpUrl())) {
                Intent intent = new Intent(mContext, CommonWebViewActivity.class);
                intent.putExtra("url", bean.getJumpUrl());
                // The id is passed as a string, so an id of 12 becomes "12".
                intent.putExtra("from_act", "" + bean.getId());
                KLog.d("  url = " + bean.getJumpUrl());
                mContext.startActivity(intent);
            } else {
                ToastUtil.showToast("获取链接为空");
            }
        } else {
            // For native jumps an empty jump URL does nothing, with no toast.
            if (!TextUtils.isEmpty(bean.getJumpUrl())) {
                try {
                    Intent intent2 = new Intent();
                    // The jump URL is used as a class name inside this application's package.
                    ComponentName cn = new ComponentName(MyApplication.getInstance(), bean.getJumpUrl());
                    intent2.setComponent(cn);
                    mContext.startActivity(intent2);
                } catch (Exception e) {
                    KLog.d("  Exception = " + e.toString());
                }
            }
        }
    }


    public static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_img)
        ImageView mIvImg;

        public ViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
