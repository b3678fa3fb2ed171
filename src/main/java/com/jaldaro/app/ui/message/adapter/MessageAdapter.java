/*
 * Message list adapter whose first HEAD_COUNT rows are fixed notification entries and whose
 * remaining rows are conversations, so adapter position p maps to mDatas index p - HEAD_COUNT.
 * Head rows show a name and an unread count from mHeadCounts, updated by refreshHead when a
 * matching target id arrives. Conversation rows show nick, summary, time, avatar, unread badge and
 * an online marker from the online-state map; they open the chat on tap and report long presses.
 * updateItems runs the data-applied callback after the base class applies the list.
 */
package com.jaldaro.app.ui.message.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.message.MessageReadBean;
import com.jaldaro.app.bean.message.NomalConversation;
import com.jaldaro.app.databinding.ItemMsgHeadNotifyBinding;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.IMUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.VipNickTextViewUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 消息列表: 前三行是通知入口（系统通知、微信申请、小秘书），之后是会话
 */
public class MessageAdapter extends BaseRecyclerMoreAdapter<NomalConversation> {
    /**
     * HEAD_NAMES, HEAD_TARGETS and mHeadCounts are indexed up to HEAD_COUNT - 1, so each must keep
     * at least this many entries.
     */
    public static final int HEAD_COUNT = 3;
    private static final String[] HEAD_NAMES = {"系统通知", "微信申请", "小秘书"};
    /**
     * Target ids matched against incoming conversations in refreshHead. Their order matches
     * HEAD_NAMES and mHeadCounts.
     */
    private static final String[] HEAD_TARGETS = {"notice_system", "notice_wechat", "notice_secretary"};

    private final int[] mHeadCounts = new int[HEAD_COUNT];
    /**
     * Keyed by user id as a string when that id is positive, else by IM account. A value above 0
     * shows the online marker. The whole map is replaced by updateOnlineStates.
     */
    private Map<String, Integer> mOnlineStates = new HashMap<>();
    private OnLongClickListener mLongClickListener;
    private Runnable mOnDataAppliedListener;

    public interface OnLongClickListener {
        void OnLongClickListener(NomalConversation nomalConversation, int position);
    }

    public MessageAdapter(Context context) {
        super(context);
    }

    public void setsubClickListener(OnLongClickListener listener) {
        mLongClickListener = listener;
    }

    public void setOnDataAppliedListener(Runnable listener) {
        mOnDataAppliedListener = listener;
    }

    @Override
    public void updateItems(List<NomalConversation> items) {
        super.updateItems(items);
        // Runs after super.updateItems so the listener sees the new list.
        if (mOnDataAppliedListener != null) {
            mOnDataAppliedListener.run();
        }
    }

    public Map<String, Integer> getOnlineStates() {
        return mOnlineStates;
    }

    public void updateOnlineStates(Map<String, Integer> states, boolean idle) {
        mOnlineStates = states;
        // When not idle the map is swapped without a redraw. Rows then pick up the new states on
        // their next bind or through refreshOnlineStates.
        if (idle) {
            // Starts at HEAD_COUNT to skip the head rows, which show no online state.
            notifyItemRangeChanged(HEAD_COUNT, mDatas.size());
        }
    }

    public void refreshOnlineStates(int first, int last) {
        // Ignores negative or reversed ranges. For example, first 3 and last 7 redraws 5 rows.
        if (first >= 0 && last >= first) {
            notifyItemRangeChanged(first, last - first + 1);
        }
    }

    public void refreshHead(MessageReadBean bean) {
        if (bean == null || bean.getConversation() == null) {
            return;
        }
        for (int i = 0; i < HEAD_COUNT; i++) {
            // Only a head whose target id equals the conversation's is updated. Other ids change
            // nothing.
            if (HEAD_TARGETS[i].equals(bean.getConversation().getTargetId())) {
                mHeadCounts[i] = bean.getConversation().getUnreadMessageCount();
                notifyItemChanged(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Adds the fixed head rows, so an empty conversation list still shows three rows.
        return mDatas.size() + HEAD_COUNT;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // One layout serves both head and conversation rows, so every bind must reset each field
        // it uses.
        return new Holder(ItemMsgHeadNotifyBinding.inflate(LayoutInflater.from(mContext), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ItemMsgHeadNotifyBinding b = ((Holder) holder).binding;
        if (position < HEAD_COUNT) {
            b.tvName.setText(HEAD_NAMES[position]);
            b.tvContent.setText("");
            b.tvTime.setText("");
            b.ivHead.setImageResource(R.mipmap.ic_launcher);
            setCount(b, mHeadCounts[position]);
            // Clears listeners because a recycled holder may still carry those of a conversation
            // row.
            holder.itemView.setOnClickListener(null);
            holder.itemView.setOnLongClickListener(null);
            return;
        }
        // Index into mDatas. It is passed to the long-press listener as the data index, not the
        // adapter position.
        int index = position - HEAD_COUNT;
        NomalConversation item = mDatas.get(index);
        VipNickTextViewUtil.setTextData(b.tvName, item.getDisplayName(), item);
        b.tvContent.setText(item.getLastMessageSummary());
        // A time of 0 or less leaves the time blank.
        b.tvTime.setText(item.getLastMessageTime() > 0 ? IMUtil.getDate(item.getLastMessageTime()) : "");
        ImageLoadeUtils.loadImage(mContext, item.getAvatar(), b.ivHead);
        setCount(b, item.getUnreadNum());
        Integer online = mOnlineStates.get(item.getUser_id() > 0 ? String.valueOf(item.getUser_id()) : item.getIm_account());
        b.right.setVisibility(online != null && online > 0 ? View.VISIBLE : View.GONE);
        holder.itemView.setOnClickListener(v -> {
            Intent intent = new Intent(mContext, ChatActivity.class);
            intent.putExtra("im_account", item.getIm_account());
            mContext.startActivity(intent);
        });
        holder.itemView.setOnLongClickListener(v -> {
            if (mLongClickListener != null) {
                mLongClickListener.OnLongClickListener(item, index);
            }
            // Returns true even with no listener, so the long press is consumed and no click
            // follows.
            return true;
        });
    }

    private void setCount(ItemMsgHeadNotifyBinding b, int count) {
        b.tvMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        // Counts above 99 show as "99+"; a count of 0 or less hides the badge.
        b.tvMessageCount.setText(count > 99 ? "99+" : String.valueOf(count));
    }

    static class Holder extends RecyclerView.ViewHolder {
        final ItemMsgHeadNotifyBinding binding;

        Holder(ItemMsgHeadNotifyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
