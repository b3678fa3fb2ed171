/*
 * Lists preset message strings in rows whose width is the screen width minus 133 dp, and hands a
 * tapped non-empty string to a registered listener. onBindViewHolder resets the layout params and
 * the text on every bind. The click handler reads the list again at tap time using the position it
 * was bound with.
 */
package com.jaldaro.app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;

public class YuanAutoMsgAdapter extends BaseRecyclerMoreAdapter<String> {
  private onItemClickListener onItemClickListener;
  /**
   * This width is computed once per adapter instance from the application context, so later
   * changes to the screen width do not reach it.
   */
  int itemW = ScreenUtils.getScreenWidth(MyApplication.getInstance())-ScreenUtils.dip2px(MyApplication.getInstance(),133);

  public YuanAutoMsgAdapter(Context context) {
    super(context);
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    return new AutoViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_yuan_auto_msg, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    AutoViewHolder autoViewHolder = (AutoViewHolder) holder;
    // Each row gets the fixed itemW width and a wrapping height, and these params replace whatever
    // params the inflated layout had.
    LinearLayout.LayoutParams lp= new LinearLayout.LayoutParams(itemW,  LinearLayout.LayoutParams.WRAP_CONTENT);
    autoViewHolder.itemView.setLayoutParams(lp);
    // A null or empty entry clears the text.
    if (!TextUtils.isEmpty(mDatas.get(position))) {
      autoViewHolder.tvContent.setText(mDatas.get(position));
    } else {
      autoViewHolder.tvContent.setText("");
    }
    autoViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (!ClickUtils.isFastClick()) return;
        // Nothing happens when there is no listener, or when the entry is null or empty at tap
        // time.
        if (onItemClickListener != null && !TextUtils.isEmpty(mDatas.get(position))) {
          onItemClickListener.onClick(mDatas.get(position));
        }
      }
    });
  }

  public static class AutoViewHolder extends RecyclerView.ViewHolder {
    private TextView tvContent;

    public AutoViewHolder(View itemView) {
      super(itemView);
      tvContent = itemView.findViewById(R.id.tv_content);
    }
  }

  public YuanAutoMsgAdapter.onItemClickListener getOnItemClickListener() {
    return onItemClickListener;
  }

  public void setOnItemClickListener(YuanAutoMsgAdapter.onItemClickListener onItemClickListener) {
    this.onItemClickListener = onItemClickListener;
  }

  public interface onItemClickListener {
    void onClick(String content);
  }
}
