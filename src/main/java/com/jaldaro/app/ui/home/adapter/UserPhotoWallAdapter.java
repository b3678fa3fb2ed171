/*
 * Shows wall slots of two kinds. An add placeholder appears when a slot has no link; otherwise the
 * slot shows a loaded image with play and delete icons. Taps go to an optional listener with the
 * live adapter position. Delete clears the bean, redraws its row as a placeholder and posts a
 * DelWallEvent on the default EventBus for the edit screen to act on.
 */
package com.jaldaro.app.ui.home.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.home.PhotoWallBean;
import com.jaldaro.app.databinding.ItemPhotoWallAddEmptyBinding;
import com.jaldaro.app.databinding.ItemPhotoWallAddNormalBinding;
import com.jaldaro.app.event.DelWallEvent;
import com.jaldaro.app.utils.ImageLoadeUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.List;

/**
 * Photo wall of the edit screen: slot 0 is the video, the others images. It shows the caller's
 * own list, so drags and slot changes made on that list show at once.
 */
public class UserPhotoWallAdapter extends BaseRecyclerMoreAdapter<PhotoWallBean> {

    /**
     * The view type depends on the link alone: a null or empty link is TYPE_EMPTY, anything else
     * is TYPE_NORMAL.
     */
    private static final int TYPE_EMPTY = 0;
    private static final int TYPE_NORMAL = 1;
    /**
     * Optional. Taps are ignored while it is null.
     */
    private onClickItemListener mListener;

    public UserPhotoWallAdapter(Context context) {
        super(context);
    }

    @Override
    public void updateItems(List<PhotoWallBean> items) {
        // The adapter keeps the reference itself, so the delete handler's edits to a bean land in
        // the caller's list. notifyDataSetChanged redraws every slot because view types may have
        // changed.
        mDatas = items;
        notifyDataSetChanged();
    }

    public void setOnClickItemListener(onClickItemListener listener) {
        mListener = listener;
    }

    @Override
    public int getItemViewType(int position) {
        return TextUtils.isEmpty(mDatas.get(position).getLink()) ? TYPE_EMPTY : TYPE_NORMAL;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        if (viewType == TYPE_EMPTY) {
            return new EmptyHolder(ItemPhotoWallAddEmptyBinding.inflate(inflater, parent, false));
        }
        return new NormalHolder(ItemPhotoWallAddNormalBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PhotoWallBean bean = mDatas.get(position);
        // The position is read at click time rather than captured at bind. It can be
        // RecyclerView.NO_POSITION (-1) while a row is leaving.
        holder.itemView.setOnClickListener(v -> {
            if (mListener != null) {
                mListener.onClick(holder.getAdapterPosition());
            }
        });
        // An empty slot at bound position 0 is labelled as the video slot, and any other as a
        // photo slot. Nothing else is bound for it.
        if (holder instanceof EmptyHolder) {
            ((EmptyHolder) holder).bind.tvAdd.setText(position == 0 ? "添加视频" : "添加照片");
            return;
        }
        ItemPhotoWallAddNormalBinding bind = ((NormalHolder) holder).bind;
        ImageLoadeUtils.loadImage(mContext, bean.getLink(), bind.ivImg);
        // Type 2 marks a video, which gets the play icon.
        bind.ivPlay.setVisibility(bean.getType() == 2 ? View.VISIBLE : View.GONE);
        // The status text is always hidden by this adapter.
        bind.tvStatus.setVisibility(View.GONE);
        bind.ivDel.setOnClickListener(v -> {
            // The slot is emptied in place; the edit screen sends the new wall (type 1) or
            // clears the video (type 2).
            int type = bean.getType();
            // A null link is what makes getItemViewType return TYPE_EMPTY, so the
            // notifyItemChanged below rebinds this row as a placeholder.
            bean.setLink(null);
            bean.setName(null);
            bean.setType(0);
            notifyItemChanged(holder.getAdapterPosition());
            // The type was read before being reset to 0. A deleted video therefore posts 2, and
            // any other type posts 1.
            EventBus.getDefault().post(new DelWallEvent(type == 2 ? 2 : 1));
        });
    }

    /**
     * Receives the tapped slot's current adapter position, for placeholders and images alike.
     */
    public interface onClickItemListener {
        void onClick(int pos);
    }

    /**
     * Holds the placeholder row's binding.
     */
    static class EmptyHolder extends RecyclerView.ViewHolder {
        final ItemPhotoWallAddEmptyBinding bind;

        EmptyHolder(ItemPhotoWallAddEmptyBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }

    /**
     * Holds the image row's binding, with its play, status and delete views.
     */
    static class NormalHolder extends RecyclerView.ViewHolder {
        final ItemPhotoWallAddNormalBinding bind;

        NormalHolder(ItemPhotoWallAddNormalBinding bind) {
            super(bind.getRoot());
            this.bind = bind;
        }
    }
}
