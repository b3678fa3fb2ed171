/*
 * Lays out greeting images as two-column cards, where a bean with an empty URL is a placeholder
 * slot offering an add action. Cards with a URL show the image with rounded corners, a
 * review-status label and a delete action, and a tap on the image opens a full-screen viewer. Card
 * size is computed once from the screen width when the adapter is created. Add and delete taps are
 * reported to the listener with the bind-time position.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.coorchice.library.SuperTextView;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.hello.HelloBaseBean;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.core.BasePopupView;
import com.lxj.xpopup.interfaces.OnImageViewerLongPressListener;
import com.lxj.xpopup.util.SmartGlideImageLoader;
import com.socks.library.KLog;

/**
 * 招呼图片适配器
 */
public class HelloImgAdapter extends BaseRecyclerMoreAdapter<HelloBaseBean> {

    /**
     * May stay null; every tap checks it before calling.
     */
    private OnItemClickListener mOnItemClickListener;
    /**
     * These initializers run after super(context), so they rely on the base adapter having set
     * mContext by then.
     */
    private int margin = ScreenUtils.dip2px(mContext, 12);
    /**
     * With a 1080 px screen and a 36 px margin, itemW = (1080 - 108) / 2 = 486 px and itemH =
     * (int)(486 * 1.3) = 631 px.
     */
    private int itemW = (ScreenUtils.getScreenWidth(mContext) - margin * 3) / 2;
    private int itemH = (int) (itemW * 1.3);

    public HelloImgAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ImgHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hello_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ImgHolder mHolder = ((ImgHolder) holder);
        HelloBaseBean bean = mDatas.get(position);
        // When itemW is not positive, the container and image keep their inflated sizes.
        if (itemW > 0) {
            RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(itemW, itemH);
            lp.topMargin = margin;
            lp.leftMargin = margin;
            mHolder.rlMain.setLayoutParams(lp);

            // The image gets the same card size, centred in its container.
            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(itemW, itemH);
            lp2.addRule(RelativeLayout.CENTER_IN_PARENT);
            mHolder.image.setLayoutParams(lp2);
        }
        // Each branch sets all four views' visibility, so a recycled holder never keeps the other
        // state's views.
        if (TextUtils.isEmpty(bean.getUrl())) {
            mHolder.tvStatus.setVisibility(View.GONE);
            mHolder.image.setVisibility(View.GONE);
            mHolder.tvDel.setVisibility(View.GONE);
            mHolder.rlNone.setVisibility(View.VISIBLE);
            mHolder.rlNone.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A false result from isFastClick drops the tap; only true lets it through to
                    // the listener.
                    if (ClickUtils.isFastClick() == false) {
                        return;
                    } else {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onAdd(position);
                    }
                }
            });

        } else {
            mHolder.tvStatus.setVisibility(View.VISIBLE);
            mHolder.rlNone.setVisibility(View.GONE);
            mHolder.image.setVisibility(View.VISIBLE);
            mHolder.tvDel.setVisibility(View.VISIBLE);
            // The URL is loaded with a corner radius of 12.
            ImageLoadeUtils.loadCornerImage(mContext, bean.getUrl(), 12, mHolder.image);
            //状态显示
            showStatus(mHolder, bean);
            // The position passed is the one captured when this holder was last bound.
            mHolder.tvDel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick() == false) {
                        return;
                    } else {
                        if (mOnItemClickListener != null)
                            mOnItemClickListener.onDel(position);
                    }
                }
            });
            mHolder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ClickUtils.isFastClick() == false) {
                        return;
                    } else {
                        // 预览图片
                        if (!TextUtils.isEmpty(bean.getUrl())) {
                            // The popup is destroyed on dismiss, and long presses inside the
                            // viewer are only logged.
                            new XPopup.Builder(mContext)
                                    .isDestroyOnDismiss(true)
                                    .asImageViewer(mHolder.image, bean.getUrl(), false, mContext.getResources().getColor(R.color.transparent), -1, 0, false, Color.BLACK, new SmartGlideImageLoader(R.mipmap.ic_launcher), new OnImageViewerLongPressListener() {
                                        @Override
                                        public void onLongPressed(BasePopupView popupView, int position) {
                                            KLog.d("长按了第" + position + "个图片");
                                        }
                                    })
                                    .isInfinite(false)
                                    .show();
                        }

                    }
                }
            });

        }
    }

    /**
     * Status 1 and 2 both show the label but differ in selected state; any other value leaves the
     * label visible as the bind set it.
     */
    private void showStatus(ImgHolder holder, HelloBaseBean bean) {
        KLog.d("  showStatus =  " + bean.getStatus());
        if (bean.getStatus() == 0) {  //通过
            holder.tvStatus.setVisibility(View.GONE);
        } else if (bean.getStatus() == 1) { // 审核中
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("审核中");
            holder.tvStatus.setSelected(false);
        } else if (bean.getStatus() == 2) { // 审核失败
            holder.tvStatus.setVisibility(View.VISIBLE);
            holder.tvStatus.setText("审核不通过");
            holder.tvStatus.setSelected(true);
        }
    }

    /**
     * All five fields are filled by ButterKnife.bind from the item view.
     */
    static class ImgHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_show_select_pic)
        ImageView image;
        @BindView(R.id.tv_status)
        TextView tvStatus;
        @BindView(R.id.stv_delete_select_image)
        SuperTextView tvDel;
        @BindView(R.id.rl_main)
        RelativeLayout rlMain;
        @BindView(R.id.rl_no_select_pic)
        RelativeLayout rlNone;

        public ImgHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Positions refer to mDatas as they were at bind time.
     */
    public interface OnItemClickListener {
        void onAdd(int position);

        void onDel(int position);
    }

    public OnItemClickListener getOnItemClickListener() {
        return mOnItemClickListener;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.mOnItemClickListener = onItemClickListener;
    }
}
