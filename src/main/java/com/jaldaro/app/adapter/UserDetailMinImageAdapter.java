/*
 * Loads each RotationBean link into a round thumbnail and gives the checked item a white border.
 */
package com.jaldaro.app.adapter;

import android.graphics.Color;

import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.home.RotationBean;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.widget.RoundImageView;

import java.util.List;

public class UserDetailMinImageAdapter  extends BaseQuickAdapter<RotationBean, BaseViewHolder> {

    public UserDetailMinImageAdapter(List<RotationBean> data) {
        super(R.layout.item_user_detail_min_image, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RotationBean item) {
        RoundImageView view = helper.getView(R.id.image);
        ImageLoadeUtils.loadImageDefault(item.getLink(), view);
        if (item.isCheck()) {
            view.setBorderColor(ContextCompat.getColor(mContext, R.color.white));
        } else {
            // Unchecked items get a border whose alpha byte is 03, so the border stays in place
            // but is nearly transparent.
            view.setBorderColor(Color.parseColor("#03FFFFFF"));
        }
    }
}
