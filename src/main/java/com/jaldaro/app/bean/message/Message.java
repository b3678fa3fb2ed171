/*
 * Wraps one Rong IM message and prepares a reused chat-row holder for it; subclasses add save,
 * summary and showMessage logic on top. Before a subclass fills a row, getBubbleView,
 * getCustomView or getTvCustomView shows exactly one of three containers, sets the date header and
 * returns that container. setupWildfireMessageUI does the same bubble setup for Wildfire messages,
 * taking the sender side and time as arguments. A tap on the error icon posts this wrapper on the
 * default EventBus. setHasTime compares send times with the previous message to set the hasTime
 * flag.
 */
package com.jaldaro.app.bean.message;

import android.content.Context;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Gravity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wildfirechat.model.UserInfo;
import cn.wildfirechat.remote.ChatManager;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.db.DbManager;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.message.adapter.ChatAdapter;
import com.jaldaro.app.utils.IMUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.UmEvent;

import io.rong.imlib.RongIMClient;
import io.rong.message.RecallNotificationMessage;

import java.util.Calendar;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 消息Bean 解析msgbean 填充布局，发送状态显示
 */
public abstract class Message {
    protected final String TAG = "Message";
    /**
     * The wrapped Rong message; isSelf, showStatus, the layout helpers, equals and hashCode read
     * it without a null check, so it must be set before they run.
     */
    io.rong.imlib.model.Message message;
    /**
     * Written only by setHasTime; true when this message starts a new time group, meaning it is
     * the first message or was sent more than three minutes after the previous one.
     */
    private boolean hasTime;

    public io.rong.imlib.model.Message getMessage() {
        return message;
    }

    public void setMessage(io.rong.imlib.model.Message message) {
        this.message = message;
    }

    public abstract void save();

    /**
     * 消息摘要
     *
     * @return 消息内容
     */
    public abstract String getSummary();

    /**
     * Binds this message into a recycled row; the helpers below reset the shared holder views and
     * return the container a subclass can fill.
     */
    public abstract void showMessage(ChatAdapter.ChatViewHolder holder, Context context);

    /**
     * 获取消息气泡布局
     *
     * @param holder   基础数据
     * @param chatType 消息类型
     * @return 消息气泡布局
     */
    public RelativeLayout getBubbleView(ChatAdapter.ChatViewHolder holder, int chatType) {
        // Switches the row to bubble mode; the custom container and the plain text view are hidden
        // because the same holder is reused across message kinds.
        holder.rl_custom.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        holder.rl_content.setVisibility(View.VISIBLE);
        // The centred date header shows only when the message's extra field is exactly "1"; its
        // text is set on every bind, even when it stays hidden.
        holder.systemMessage.setVisibility(TextUtils.equals(message.getExtra(), "1") ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        // The bubble time goes on the sender's side; chat type 5 passes false, which hides it.
        bindSendTime(holder, isSelf(), message.getSentTime(), chatType != 5);
        //重发
        holder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The subscriber receives this wrapper itself, so it has the underlying failed
                // message to send again.
                EventBus.getDefault().post(Message.this);
            }
        });
        // Runs for both sides; for own messages it only hides the income label.
        addIncomeView(holder.itemView);
        if (isSelf()) {
            // myInfo may be null; the avatar then loads from an empty string and the frame is
            // hidden.
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            // Only types 0 and 1 get the right bubble background; other types start with none, and
            // type 6 sets its own background further down.
            if (chatType == 0 || chatType == 1) {
                holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_bg);
            } else {
                holder.rightMessage.setBackground(null);
            }
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(myInfo == null ? "" : myInfo.getAvatar(), holder.iv_head_right);
            // Frame priority: the reward image first, then the VIP frame when is_vip is 1,
            // otherwise hidden. The GONE case is needed because the recycled holder may still show
            // another user's frame.
            if (myInfo != null && !TextUtils.isEmpty(myInfo.getReward_img())) {
                holder.ivHeadRightBg.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(myInfo.getReward_img(), holder.ivHeadRightBg);
            } else if (myInfo != null && myInfo.getIs_vip() == 1) {
                holder.ivHeadRightBg.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(holder.itemView.getContext(), R.drawable.vip_avatar_frame, holder.ivHeadRightBg);
            } else {
                holder.ivHeadRightBg.setVisibility(View.GONE);
            }
            // Type 5 hides both avatar slots; type 6 replaces the background chosen above with the
            // svga bubble background.
            if (chatType == 5) {
                holder.flHeadRight.setVisibility(View.GONE);
                holder.flHeadLeft.setVisibility(View.GONE);
            } else if (6 == chatType) {
                holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_svga_bg);
                holder.flHeadRight.setVisibility(View.VISIBLE);
            } else {
                holder.flHeadRight.setVisibility(View.VISIBLE);
            }
            return holder.rightMessage;
        }
        // From here on the message is from someone else and is drawn in the left panel.
        if (chatType == 0 || chatType == 1) {
            holder.leftMessage.setBackgroundResource(R.drawable.chat_item_lelf_bg);
        } else {
            holder.leftMessage.setBackground(null);
        }
        holder.leftPanel.setVisibility(View.VISIBLE);
        holder.rightPanel.setVisibility(View.GONE);
        // The sender's profile comes from the local conversation table, keyed by sender id; when
        // no row exists, the left avatar and frame views are left untouched.
        ConversationBean conversationBean = DbManager.getInstance().getConversationDataDao().queryOne(message.getSenderUserId());
        if (conversationBean != null) {
            if (!TextUtils.isEmpty(conversationBean.getReward_img())) {
                holder.ivHeadLeftBg.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(conversationBean.getReward_img(), holder.ivHeadLeftBg);
            } else if (conversationBean.getIs_vip() == 1) {
                holder.ivHeadLeftBg.setVisibility(View.VISIBLE);
                ImageLoadeUtils.loadImage(holder.itemView.getContext(), R.drawable.vip_avatar_frame, holder.ivHeadLeftBg);
            } else {
                holder.ivHeadLeftBg.setVisibility(View.GONE);
            }
            ImageLoadeUtils.loadImage(conversationBean.getAvatar(), holder.iv_head_lelf);
        }
        if (chatType == 5) {
            holder.flHeadRight.setVisibility(View.GONE);
            holder.flHeadLeft.setVisibility(View.GONE);
        } else {
            holder.flHeadLeft.setVisibility(View.VISIBLE);
        }
        // The listener is replaced on every bind. With no local row the tap does nothing;
        // otherwise it logs an analytics event and opens the sender's profile by user id.
        holder.flHeadLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (conversationBean == null) {
                    return;
                }
                UmEvent.onEventObject(UmEvent.MESSAGE_CLICK_AVA, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CLICK_AVA_NAME);
                UserDetailNewActivity.toActivity(holder.iv_head_lelf.getContext(), conversationBean.getUser_id());
            }
        });
        // Type 5 centres the left bubble's content both horizontally and vertically.
        if (chatType == 5) {
            holder.leftMessage.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        }
        return holder.leftMessage;
    }

    /**
     * Shows the income text stored under "msg_extra_income" in the message's expansion map, only
     * for messages from others. The label is hidden first so a recycled row never keeps an old
     * value. A missing view, an own message, a null or empty map, or an empty value all leave it
     * hidden.
     */
    public void addIncomeView(View view) {
        if (view == null) {
            return;
        }
        TextView tvIncome = view.findViewById(R.id.tv_income);
        if (tvIncome == null) {
            return;
        }
        tvIncome.setVisibility(View.GONE);
        if (isSelf()) {
            return;
        }
        if (message != null && message.getExpansion() != null) {
            final Map<String, String> expansion = message.getExpansion();
            if (!expansion.isEmpty()) {
                final String income = expansion.get("msg_extra_income");
                if (!TextUtils.isEmpty(income)) {
                    tvIncome.setVisibility(View.VISIBLE);
                    tvIncome.setText(income);
                }
            }
        }
    }

    /**
     * 获取系统消息布局
     *
     * @param holder 基础数据
     * @return 系统消息布局
     */
    public RelativeLayout getCustomView(ChatAdapter.ChatViewHolder holder) {
        // System layout: only rl_custom is visible, and both bubble time labels are hidden because
        // no bubble is shown.
        holder.rl_custom.setVisibility(View.VISIBLE);
        holder.rl_content.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        hideBubbleSendTime(holder);
        holder.systemMessage.setVisibility(TextUtils.equals(message.getExtra(), "1") ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        return holder.rl_custom;
    }

    /**
     * Same setup as getCustomView, but returns the single text view tv_custom_text instead of the
     * rl_custom container.
     */
    public TextView getTvCustomView(ChatAdapter.ChatViewHolder holder) {
        holder.rl_custom.setVisibility(View.GONE);
        holder.rl_content.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.VISIBLE);
        hideBubbleSendTime(holder);
        holder.systemMessage.setVisibility(TextUtils.equals(message.getExtra(), "1") ? View.VISIBLE : View.GONE);
        holder.systemMessage.setText(IMUtil.getDate(message.getSentTime()));
        return holder.tv_custom_text;
    }

    /**
     * Maps the send state to the progress, error and read indicators; a null state leaves them
     * unchanged. SENDING, SENT and FAILED hide tv_read, READ leaves it as it was, and other states
     * change nothing. FAILED also hides leftPanel.
     */
    public void showStatus(ChatAdapter.ChatViewHolder holder) {
        if (message.getSentStatus() == null) {
            return;
        }
        switch (message.getSentStatus()) {
            case SENDING:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.VISIBLE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            case SENT:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            case READ:
                holder.error.setVisibility(View.GONE);
                holder.sending.setVisibility(View.GONE);
                break;
            case FAILED:
                holder.error.setVisibility(View.VISIBLE);
                holder.sending.setVisibility(View.GONE);
                holder.leftPanel.setVisibility(View.GONE);
                holder.tv_read.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    /**
     * 当前是不是自己发的消息
     *
     * @return 是否自己发消息
     */
    public boolean isSelf() {
        // Compares the sender id with the logged-in Rong user id. TextUtils.equals treats two
        // nulls as equal, so with no current user, a message with a null sender counts as own.
        return TextUtils.equals(message.getSenderUserId(), RongIMClient.getInstance().getCurrentUserId());
    }

    /**
     * 如果有撤回消息显示撤回摘要
     *
     * @return 撤回消息摘要
     */
    String getRevokeSummary() {
        // Only own messages whose status is DESTROYED get this text; in every other case null is
        // returned.
        if (message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.DESTROYED && isSelf()) {
            return "你撤回了一条消息";
        }
        return null;
    }

    /**
     * 删除消息
     */
    public void remove() {
        // Deletes from the Rong local store by message id, with no result callback; the adapter is
        // not updated here.
        RongIMClient.getInstance().deleteMessages(new int[]{message.getMessageId()}, null);
    }

    public boolean getHasTime() {
        return hasTime;
    }

    /**
     * 是否超出时间
     *
     * @param prviusBean 上一条消息
     */
    public void setHasTime(io.rong.imlib.model.Message prviusBean) {
        // A null previous message means this is the first one, so it always shows a time.
        if (prviusBean == null) {
            hasTime = true;
        } else {
            // The gap must exceed 180000 ms (3 minutes). For example, 10:00:00 followed by
            // 10:03:00 gives exactly 180000, which is false; one more millisecond makes it true.
            hasTime = message.getSentTime() - prviusBean.getSentTime() > 180000L;
        }
    }

    /**
     * 消息发送失败
     *
     * @return 是否发送失败
     */
    public boolean isSendFail() {
        // Only FAILED counts; SENDING is not treated as a failure.
        return message.getSentStatus() == io.rong.imlib.model.Message.SentStatus.FAILED;
    }

    protected void clearView(ChatAdapter.ChatViewHolder holder) {
        // Goes through getBubbleView with chat type 0, so the full bubble setup runs again before
        // the returned side's container is emptied and its click listener dropped.
        getBubbleView(holder, 0).removeAllViews();
        getBubbleView(holder, 0).setOnClickListener(null);
    }

    protected void clearCustomView(ChatAdapter.ChatViewHolder holder) {
        // Likewise re-runs the custom layout setup, then empties rl_custom and clears its
        // listener.
        getCustomView(holder).removeAllViews();
        getCustomView(holder).setOnClickListener(null);
    }

    protected void clearCustomTextView(ChatAdapter.ChatViewHolder holder) {
        // Only the listener is cleared; a TextView has no child views to remove.
        getTvCustomView(holder).setOnClickListener(null);
    }

    /**
     * 判断是否撤回，如果撤回展示撤回
     *
     * @param holder 基础数据
     * @return 是否撤回
     */
    boolean checkRevoke(ChatAdapter.ChatViewHolder holder) {
        // A recall notice hides both panels and shows its recall text in the centred system line;
        // true is returned only in this case.
        if (message.getContent() instanceof RecallNotificationMessage) {
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.GONE);
            holder.systemMessage.setVisibility(View.VISIBLE);
            holder.systemMessage.setText(((RecallNotificationMessage) message.getContent()).getRecallContent());
            return true;
        }
        return false;
    }

    public String getSender() {
        // The name comes from the user info attached to the content; an empty string is returned
        // when none is attached.
        if (message.getContent().getUserInfo() == null)
        {
            return "";
        }
        return message.getContent().getUserInfo().getName();
    }

    @Override
    public boolean equals(Object obj) {
        // Two wrappers are equal when their underlying Rong messages are equal, whatever their
        // subclass.
        if (obj == this) {
            return true;
        }
        if (obj instanceof Message) {
            final Message other = (Message) obj;
            return other.getMessage().equals(message);
        }
        return false;
    }

    @Override
    public int hashCode() {
        // The hash is the local message id, so wrappers around the same stored message hash alike.
        return message.getMessageId();
    }

    /**
     * Wildfire counterpart of getBubbleView. The sender side, send time and header visibility come
     * from the arguments, not the Rong message, and the header follows showTime instead of the
     * extra field. Unlike getBubbleView, it adds no income label, and type 6 gets its background
     * in the first type branch. Own avatar and frame load only when own info exists.
     */
    protected RelativeLayout setupWildfireMessageUI(ChatAdapter.ChatViewHolder holder, cn.wildfirechat.message.Message wildfireMessage,
                                                    final boolean isSelf, long sentTime, final boolean showTime, int chatType) {
        holder.rl_custom.setVisibility(View.GONE);
        holder.tv_custom_text.setVisibility(View.GONE);
        holder.rl_content.setVisibility(View.VISIBLE);
        bindSendTime(holder, isSelf, sentTime, chatType != 5);
        // The header appears only when the caller passes showTime; the bubble time still depends
        // only on chatType and sentTime.
        holder.systemMessage.setVisibility(showTime ? View.VISIBLE : View.GONE);
        if (showTime) {
            holder.systemMessage.setText(IMUtil.getDate(sentTime));
        }
        holder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(Message.this);
            }
        });
        if (isSelf) {
            LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
            if (chatType == 0 || chatType == 1) {
                holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_bg);
            } else if (chatType == 6) {
                holder.rightMessage.setBackgroundResource(R.drawable.chat_item_right_svga_bg);
            } else {
                holder.rightMessage.setBackground(null);
            }
            holder.leftPanel.setVisibility(View.GONE);
            holder.rightPanel.setVisibility(View.VISIBLE);
            if (myInfo != null) {
                ImageLoadeUtils.loadImage(myInfo.getAvatar(), holder.iv_head_right);
                if (!TextUtils.isEmpty(myInfo.getReward_img())) {
                    holder.ivHeadRightBg.setVisibility(View.VISIBLE);
                    ImageLoadeUtils.loadImage(myInfo.getReward_img(), holder.ivHeadRightBg);
                } else if (myInfo.getIs_vip() == 1) {
                    holder.ivHeadRightBg.setVisibility(View.VISIBLE);
                    ImageLoadeUtils.loadImage(holder.itemView.getContext(), R.drawable.vip_avatar_frame, holder.ivHeadRightBg);
                } else {
                    holder.ivHeadRightBg.setVisibility(View.GONE);
                }
            }
            if (chatType == 5) {
                holder.flHeadRight.setVisibility(View.GONE);
                holder.flHeadLeft.setVisibility(View.GONE);
            } else {
                holder.flHeadRight.setVisibility(View.VISIBLE);
            }
            return holder.rightMessage;
        }
        if (chatType == 0 || chatType == 1) {
            holder.leftMessage.setBackgroundResource(R.drawable.chat_item_lelf_bg);
        } else {
            holder.leftMessage.setBackground(null);
        }
        holder.leftPanel.setVisibility(View.VISIBLE);
        holder.rightPanel.setVisibility(View.GONE);
        // Sender lookup order: the local conversation row first, then Wildfire's user info. With a
        // null message or sender, neither the avatar nor the click listener is touched.
        if (wildfireMessage != null && wildfireMessage.sender != null) {
            final ConversationBean finalBean = DbManager.getInstance().getConversationDataDao().queryOne(wildfireMessage.sender);
            if (finalBean != null) {
                ImageLoadeUtils.loadImage(finalBean.getAvatar(), holder.iv_head_lelf);
                if (!TextUtils.isEmpty(finalBean.getReward_img())) {
                    holder.ivHeadLeftBg.setVisibility(View.VISIBLE);
                    ImageLoadeUtils.loadImage(finalBean.getReward_img(), holder.ivHeadLeftBg);
                } else if (finalBean.getIs_vip() == 1) {
                    holder.ivHeadLeftBg.setVisibility(View.VISIBLE);
                    ImageLoadeUtils.loadImage(holder.itemView.getContext(), R.drawable.vip_avatar_frame, holder.ivHeadLeftBg);
                } else {
                    holder.ivHeadLeftBg.setVisibility(View.GONE);
                }
                holder.flHeadLeft.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        UmEvent.onEventObject(UmEvent.MESSAGE_CLICK_AVA, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CLICK_AVA_NAME);
                        UserDetailNewActivity.toActivity(holder.iv_head_lelf.getContext(), finalBean.getUser_id());
                    }
                });
            } else {
                // With no local row, the old listener is cleared first so a recycled row cannot
                // open a stale profile. A click is wired only when a portrait exists and the
                // sender id parses as an int: "123" works, but "abc" leaves the avatar
                // unclickable.
                holder.flHeadLeft.setOnClickListener(null);
                UserInfo userInfo = ChatManager.Instance().getUserInfo(wildfireMessage.sender, false);
                if (userInfo != null && !TextUtils.isEmpty(userInfo.portrait)) {
                    ImageLoadeUtils.loadImage(userInfo.portrait, holder.iv_head_lelf);
                    holder.ivHeadLeftBg.setVisibility(View.GONE);
                    try {
                        final int userId = Integer.parseInt(wildfireMessage.sender);
                        holder.flHeadLeft.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                UmEvent.onEventObject(UmEvent.MESSAGE_CLICK_AVA, UmEvent.MESSAGE_FRAGMENT_NAME, UmEvent.MESSAGE_CLICK_AVA_NAME);
                                UserDetailNewActivity.toActivity(holder.iv_head_lelf.getContext(), userId);
                            }
                        });
                    } catch (NumberFormatException e) {
                        // 非数字的发送者ID不设置头像点击
                    }
                }
            }
        }
        // Type 5 hides both avatar slots here as well.
        if (chatType == 5) {
            holder.flHeadRight.setVisibility(View.GONE);
            holder.flHeadLeft.setVisibility(View.GONE);
        } else {
            holder.flHeadLeft.setVisibility(View.VISIBLE);
        }
        return holder.leftMessage;
    }

    /**
     * Shows the time label on the sender's side (right for own, left for others) and always hides
     * the opposite one. The label appears only when showTime is true and sentTime is positive; 0
     * or a negative value hides it. A null holder or null label is skipped.
     */
    private void bindSendTime(ChatAdapter.ChatViewHolder holder, boolean isSelf, long sentTime, boolean showTime) {
        if (holder == null) {
            return;
        }
        TextView tvTime = isSelf ? holder.tvRightSendTime : holder.tvLeftSendTime;
        TextView tvHiddenTime = isSelf ? holder.tvLeftSendTime : holder.tvRightSendTime;
        if (tvHiddenTime != null) {
            tvHiddenTime.setVisibility(View.GONE);
        }
        if (tvTime == null) {
            return;
        }
        if (showTime && sentTime > 0) {
            tvTime.setText(formatBubbleSendTime(sentTime));
            tvTime.setVisibility(View.VISIBLE);
            return;
        }
        tvTime.setVisibility(View.GONE);
    }

    /**
     * The same year and day of year gives "HH:mm", e.g. 09:05. Any other day, including the same
     * day in another year, gives the month and day followed by HH:mm. Both calendars use the
     * device's default time zone.
     */
    private String formatBubbleSendTime(long sentTime) {
        final Calendar now = Calendar.getInstance();
        final Calendar target = Calendar.getInstance();
        target.setTimeInMillis(sentTime);
        final boolean isSameDay = now.get(Calendar.YEAR) == target.get(Calendar.YEAR)
                && now.get(Calendar.DAY_OF_YEAR) == target.get(Calendar.DAY_OF_YEAR);
        if (isSameDay) {
            return DateFormat.format("HH:mm", sentTime).toString();
        }
        return DateFormat.format("M月d日 HH:mm", sentTime).toString();
    }

    /**
     * Hides both bubble time labels, skipping null views, for the layouts that have no bubble.
     */
    private void hideBubbleSendTime(ChatAdapter.ChatViewHolder holder) {
        if (holder == null) {
            return;
        }
        if (holder.tvLeftSendTime != null) {
            holder.tvLeftSendTime.setVisibility(View.GONE);
        }
        if (holder.tvRightSendTime != null) {
            holder.tvRightSendTime.setVisibility(View.GONE);
        }
    }
}
