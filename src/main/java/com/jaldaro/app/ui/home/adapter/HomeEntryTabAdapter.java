/*
 * Shows the home entry tabs as a grid or row of images, one per HomeTopTabBean in mDatas. Taps are
 * passed on as the bean's type string to a single optional listener. Binding loads the tab image
 * and logs the view size before and 500 ms after the load request, along with whether a drawable
 * is present by then. addItems logs the counts and the items as JSON around the base class's add.
 * clickType lets callers fire the same listener with any type, without a tap.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.HomeTopTabBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.google.gson.Gson;
import com.socks.library.KLog;

import java.util.List;

public class HomeEntryTabAdapter extends BaseRecyclerMoreAdapter<HomeTopTabBean> {

    /**
     * Null until setOnItemClickListenter is called. Taps and clickType calls do nothing while it
     * is null.
     */
    private OnItemClickListenter mOnItemClickListenter;

    public HomeEntryTabAdapter(Context context) {
        super(context);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(mContext)
                .inflate(R.layout.item_top_tab_view, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ViewHolder mHolder = (ViewHolder) holder;
        HomeTopTabBean bean = mDatas.get(position);
        
        // Debug: 打印当前 item 信息
        KLog.d("【金刚位渲染】onBindViewHolder position=" + position + 
               ", type=" + bean.getType() + ", name=" + bean.getName());
        KLog.d("【金刚位渲染】图片 URL: " + bean.getImg());
        
        // The field is read at click time, so a listener set after binding still receives taps on
        // rows that were already bound.
        mHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mOnItemClickListenter !=null){
                    mOnItemClickListenter.onClick(bean.getType());
                }
            }
        });
        
        // 加载前检查 ImageView 尺寸
        mHolder.ivImg.post(() -> {
            // Runs later from the view's message queue, so the size logged is the one after
            // pending layout, not the size at bind time.
            KLog.d("【金刚位渲染】ImageView[" + position + "] 加载前 Width: " + mHolder.ivImg.getWidth() + 
                   ", Height: " + mHolder.ivImg.getHeight());
        });
        
        ImageLoadeUtils.loadImageDefault(mContext, bean.getImg(), mHolder.ivImg);
        
        // 加载后检查 ImageView 尺寸和 Drawable
        mHolder.ivImg.postDelayed(() -> {
            // Checked once, 500 ms after the load request. The log uses the captured position even
            // if the holder has since been rebound to another item.
            KLog.d("【金刚位渲染】ImageView[" + position + "] 加载后 Width: " + mHolder.ivImg.getWidth() + 
                   ", Height: " + mHolder.ivImg.getHeight());
            if (mHolder.ivImg.getDrawable() != null) {
                KLog.d("【金刚位渲染】ImageView[" + position + "] Drawable 不为 null");
            } else {
                KLog.e("【金刚位渲染】ImageView[" + position + "] Drawable 为 null，图片加载失败");
            }
        }, 500);
    }

    @Override
    public void addItems(List<HomeTopTabBean> list) {
        KLog.d("【金刚位渲染】Adapter.addItems 被调用，当前 mDatas 数量: " + mDatas.size());
        KLog.d("【金刚位渲染】要添加的 items 数量: " + (list == null ? "null" : list.size()));
        if (list != null) {
            // The full JSON of the list is built only when the list is non-null.
            KLog.d("【金刚位渲染】要添加的 items 详情: " + new Gson().toJson(list));
        }
        // The base class adds the items. The log that follows reports the count and getItemCount
        // after the add.
        super.addItems(list);
        KLog.d("【金刚位渲染】addItems 完成，mDatas 数量: " + mDatas.size() + ", getItemCount: " + getItemCount());
    }

    /**
     * The image view is looked up once per holder and reused on every bind.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{
        ImageView ivImg;
        public ViewHolder(View itemView) {
            super(itemView);
            ivImg = itemView.findViewById(R.id.iv_img);
        }
    }

    public interface OnItemClickListenter{
        public void onClick(String type);
    }

    public OnItemClickListenter getOnItemClickListenter() {
        return mOnItemClickListenter;
    }

    public void setOnItemClickListenter(OnItemClickListenter onItemClickListenter) {
        mOnItemClickListenter = onItemClickListenter;
    }

    /**
     * Sends the given type through the same listener a tap would use. It does nothing if no
     * listener is set.
     */
    public void clickType(String type){
        if (mOnItemClickListenter !=null){
            mOnItemClickListenter.onClick(type);
        }
    }
}
