/*
 * Displays a four-column grid of users whose avatars can be toggled, and keeps a list of the
 * selected user ids in step with those toggles. The constructor marks every user as selected and
 * seeds userIdList with all their ids. Each tap flips one user's flag, redraws its check icon,
 * rebuilds userIdList from the whole list and hands it to the listener. Tile size comes from the
 * display width, so four square tiles plus five 15 dp gaps fill one row.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.RecListV4Bean;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.view.CirImageView;

import java.util.ArrayList;
import java.util.List;

public class GridAdapter extends RecyclerView.Adapter<GridAdapter.ViewHolder> {
    private List<RecListV4Bean.ListBean.Users> mList;
    private Context mContext;
    /**
     * The same list instance is returned by getUserIdList and passed to the listener, and it is
     * cleared and refilled on every tap.
     */
    private List<String> userIdList ;
    private OnItemClickListener mListener;
    /**
     * The list must be non-null because the loop walks it directly; the caller's beans have their
     * select flag forced to true.
     */
    public GridAdapter(Context context, List<RecListV4Bean.ListBean.Users> list) {
        userIdList = new ArrayList<>();
        mList = list;
        mContext = context;
        for (RecListV4Bean.ListBean.Users user : mList) {
            user.setSelect(true);
            userIdList.add(String.valueOf(user.getUser_id()));
        }
    }

    /**
     * Returns the live list, so a caller holding it sees later taps.
     */
    public List<String> getUserIdList() {
        return userIdList;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gird_list, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RecListV4Bean.ListBean.Users users = mList.get(position);
        ImageLoadeUtils.loadImage(mContext, users.getAvatar(), holder.iv_head);
        if (users.isSelect()) {
            holder.iv_select.setImageResource(R.mipmap.icon_blue_select);
        } else {
            holder.iv_select.setImageResource(R.mipmap.icon_not_select);
        }
        // The listener is replaced on every bind, so a recycled holder toggles the user it
        // currently shows.
        holder.item_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                users.setSelect(!users.isSelect());
                if (users.isSelect()) {
                    holder.iv_select.setImageResource(R.mipmap.icon_blue_select);
                } else {
                    holder.iv_select.setImageResource(R.mipmap.icon_not_select);
                }
                // Rebuilt from the full list rather than patched, so ids follow mList order and
                // match every user's current flag.
                userIdList.clear();
                for (RecListV4Bean.ListBean.Users user : mList) {
                    if (user.isSelect()) {
                        userIdList.add(String.valueOf(user.getUser_id()));
                    }
                }
                if (mListener != null) {
                    mListener.onClick(userIdList);
                }
            }
        });
        // Positions 0, 4, 8 and so on get 15 dp left and 7.5 dp right padding; the other three
        // columns get 7.5 dp left and 15 dp right; all get 15 dp top and none at the bottom.
        if (position % 4 == 0) {
            holder.iv_head.setPadding(DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 7.5f), DensityUtils.dp2px(mContext, 0));
        } else {
            holder.iv_head.setPadding(DensityUtils.dp2px(mContext, 7.5f), DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 15), DensityUtils.dp2px(mContext, 0));
        }

        ViewGroup.LayoutParams linearParams = holder.iv_head.getLayoutParams(); //取头像当前的布局参数
        ViewGroup.LayoutParams params = holder.item_view.getLayoutParams();
        // If 15 dp is 45 px on a 1080 px wide display, the size is (1080 - 225) / 4 = 213 px after
        // integer division.
        int imgSize = (DensityUtils.getDisplayWidth(mContext) - DensityUtils.dp2px(mContext, 15) * 5) / 4;
        linearParams.width = imgSize;
        linearParams.height = imgSize;
        holder.iv_head.setLayoutParams(linearParams); //使设置好的布局参数应用到控件
        // The container is given the same square as the avatar so each tile is exactly imgSize on
        // both sides.
        params.height = imgSize;
        params.width = imgSize;
        holder.item_view.setLayoutParams(params);
    }

    @Override
    public int getItemCount() {
        return mList == null ? 0 : mList.size();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public CirImageView iv_head;
        public ImageView iv_select;
        public RelativeLayout item_view;

        public ViewHolder(View view) {
            super(view);
            iv_head = (CirImageView) view.findViewById(R.id.iv_head);
            iv_select = (ImageView) view.findViewById(R.id.iv_select);
            item_view = (RelativeLayout) view.findViewById(R.id.item_view);
        }
    }

    /**
     * Receives the rebuilt id list after each tap; with no listener set, taps only update local
     * state.
     */
    public interface OnItemClickListener {
        void onClick(List<String> uidList);
    }

    public void setListener(OnItemClickListener listener) {
        mListener = listener;
    }
}
