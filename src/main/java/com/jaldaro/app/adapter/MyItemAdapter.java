package com.jaldaro.app.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.me.AppMenuBean;
import com.jaldaro.app.utils.ImageLoadeUtils;

import java.util.List;

public class MyItemAdapter extends BaseQuickAdapter<AppMenuBean, BaseViewHolder> {

  public MyItemAdapter(List<AppMenuBean> data) {
    super(R.layout.item_my_item_adapter, data);
  }

  @Override
  protected void convert(BaseViewHolder helper, AppMenuBean item) {
    String imgUrl = item.getImgUrl();
    if (imgUrl != null && (imgUrl.startsWith("drawable://") || imgUrl.startsWith("mipmap://"))) {
      String resName = imgUrl.substring(imgUrl.indexOf("://") + 3);
      String type = imgUrl.startsWith("drawable://") ? "drawable" : "mipmap";
      int resId = mContext.getResources().getIdentifier(resName, type, mContext.getPackageName());
      // An id of 0 means no such resource; the image is then left untouched.
      if (resId != 0) {
        helper.setImageResource(R.id.img, resId);
      }
    } else {
      ImageLoadeUtils.loadImageDefault(imgUrl, (ImageView) helper.getView(R.id.img));
    }
    helper.setText(R.id.title, item.getTitle());
    helper.setGone(R.id.tv_share, item.getRoute().equals("in://inviteShare"));//分享好友永久分享好友字样显示
  }
}
