/*
 * Feeds a chat screen's RecyclerView from the message list mDatas, inherited from
 * BaseRecyclerMoreAdapter. It adds an optional profile card row at adapter position 0 and, when
 * the card's getReal_avatar() is 1, a static notice row after the last message. Each method that
 * maps between list indexes and adapter positions accounts for those extra rows: getItem and
 * getRawPosition shift by one when a card is set, and getItemCount adds one or two. Each message
 * object draws its own row through showMessage on a ChatViewHolder, while the adapter attaches
 * long-press menus; the card row is filled here and can toggle following through a network
 * request.
 */
package com.jaldaro.app.ui.message.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jaldaro.app.R;
import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.db.ConversationBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.message.ChatCardBean;
import com.jaldaro.app.bean.message.ChatMenuBean;
import com.jaldaro.app.bean.message.CustomCardMessage;
import com.jaldaro.app.bean.message.CustomGiftMessage;
import com.jaldaro.app.bean.message.CustomGiftReceiveMessage;
import com.jaldaro.app.bean.message.CustomImageMessage;
import com.jaldaro.app.bean.message.CustomSVGAMessage;
import com.jaldaro.app.bean.message.CustomSystemMessage;
import com.jaldaro.app.bean.message.CustomTellHintMessage;
import com.jaldaro.app.bean.message.CustomVideoHintMessage;
import com.jaldaro.app.bean.message.CustomVideoMessage;
import com.jaldaro.app.bean.message.HighVoiceMessage;
import com.jaldaro.app.bean.message.Message;
import com.jaldaro.app.bean.message.SystemHeartMessage;
import com.jaldaro.app.bean.message.SystemIdentifyMessage;
import com.jaldaro.app.bean.message.TextMessage;
import com.jaldaro.app.bean.message.wildfire.WfCardMessage;
import com.jaldaro.app.bean.message.wildfire.WfGiftMessage;
import com.jaldaro.app.bean.message.wildfire.WfHeartMessage;
import com.jaldaro.app.bean.message.wildfire.WfIdentifyMessage;
import com.jaldaro.app.bean.message.wildfire.WfImageMessage;
import com.jaldaro.app.bean.message.wildfire.WfSvgaMessage;
import com.jaldaro.app.bean.message.wildfire.WfSystemMessage;
import com.jaldaro.app.bean.message.wildfire.WfTextMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoCallTipMessage;
import com.jaldaro.app.bean.message.wildfire.WfVideoMessage;
import com.jaldaro.app.bean.message.wildfire.WfVoiceCallTipMessage;
import com.jaldaro.app.bean.message.wildfire.WfVoiceMessage;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.dialog.HeartDetailDialog;
import com.jaldaro.app.popwindow.ChatMenuPopWindow;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.home.adapter.HomeItemImageAdapter;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.UmEvent;
import com.jaldaro.app.view.MyTextView;
import com.jaldaro.app.widget.RoundImageView;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.ListIterator;

/**
 * description: 沟通适配器
 */
public class ChatAdapter extends BaseRecyclerMoreAdapter<Message> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder. Any value other than NORMAL and FOOTER is built as the card row.
     */
    private static int VIEW_TYPE_TOP = 0;
    private static int VIEW_TYPE_NORMAL = 1;
    private static int VIEW_TYPE_FOOTER = 2;
    /**
     * The list this adapter feeds. Only scrollToBottom uses it, to jump to the last adapter
     * position.
     */
    private RecyclerView recyclerView;
    /**
     * Conversation partner info from setChatUserInfo. initCardHolder uses it for the partner's
     * frame and name color, but only when its user id equals the card's.
     */
    private ConversationBean chatUserInfo;
    /**
     * Card shown in the top row. Null means there is no card row, and setChatCardBean sets it at
     * most once. Its presence and its getReal_avatar() value decide the position offsets
     * throughout this adapter.
     */
    private ChatCardBean mChatCardBean;
    /**
     * Callback passed into HeartDetailDialog from the card's heart-value click. The lambda reads
     * this field only when the dialog invokes it, so setShowGift must have been called by then.
     */
    private showGift showGift;

    public void setChatUserInfo(ConversationBean chatUserInfo) {
        this.chatUserInfo = chatUserInfo;
    }

    /**
     * Accepts only the first non-null card; later calls are ignored. With getReal_avatar() == 1,
     * two rows appear at once (the card and the footer), so the whole list is refreshed and
     * scrolled to the end. Otherwise only the card row is reported as inserted at position 0.
     */
    public void setChatCardBean(ChatCardBean bean) {
        if (bean != null && mChatCardBean == null) {
            mChatCardBean = bean;
            if (mChatCardBean.getReal_avatar() == 1) {
                notifyDataSetChanged();
                scrollToBottom();
            } else {
                notifyItemInserted(0);
            }
        }
    }

    /**
     * The RecyclerView given here is the view scrollToBottom scrolls.
     */
    public ChatAdapter(Context context, RecyclerView recyclerView) {
        super(context);
        this.recyclerView = recyclerView;
    }


    /**
     * Prepends older messages to mDatas and reports them right after the card row, if there is
     * one. Example: with a card and 3 new messages, rows 1 to 3 are reported as inserted; without
     * a card, rows 0 to 2.
     */
    @Override
    public void addTopItems(List<Message> data) {
        int size = data.size();
        int nTop = mChatCardBean != null ? 1 : 0;
        mDatas.addAll(0, data);
        notifyItemRangeInserted(nTop, size);
    }

    /**
     * Appends one message and reports its adapter position. position is the row count before the
     * append. Because the new message lands before the footer, one is subtracted when the footer
     * exists. Example: a card, 3 messages and a footer give a count of 5, so the new message is
     * row 4 and the footer moves to 5. With a card but no footer, the count of 4 is already the
     * new row's position.
     */
    @Override
    public void addEndItem(Message data) {
        int position = getItemCount();
        mDatas.add(data);
        int metaPos = position;
        if (mChatCardBean != null) {
            if (mChatCardBean.getReal_avatar() == 1) {
                metaPos -= 1;
            }
        }
        notifyItemRangeInserted(metaPos, 1);
        scrollToBottom();
    }

    /**
     * Jumps without animation to the last row, which is the footer when one is shown.
     */
    public void scrollToBottom() {
        recyclerView.scrollToPosition(getItemCount() - 1);
    }

    /**
     * position is an index into mDatas, not an adapter position. The stored wrapper object stays
     * in place; only its underlying Rong IM message is swapped before the row is redrawn.
     */
    public void replaceItem(io.rong.imlib.model.Message message, int position) {
        mDatas.get(position).setMessage(message);
        notifyItemChanged(getRawPosition(position));
    }

    /**
     * Replaces the wrapper itself at mDatas index position. A different message class can take the
     * slot and so pick another branch in initItemHolder.
     */
    public void replaceItem(Message message, int position) {
        mDatas.set(position, message);
        notifyItemChanged(getRawPosition(position));
    }

    /**
     * Turns an mDatas index into an adapter position by skipping the card row. The footer needs no
     * offset because it sits after all messages. Example: with a card, index 2 becomes row 3.
     */
    private int getRawPosition(int position) {
        // 有卡片云数据 避免角标越界
        return mChatCardBean != null ? position + 1 : position;
    }

    /**
     * Removes the first entry that is the same object as message (reference equality, not equals).
     * It counts the index on the way so the removal is reported at the matching adapter position.
     * A null or absent message leaves the list unchanged.
     */
    @Override
    public void removeItem(Message message) {
        if (message == null) {
            return;
        }

        int i = 0;
        ListIterator<Message> iterator = mDatas.listIterator();
        while (iterator.hasNext()) {
            Message next = iterator.next();
            if (next == message) {
                iterator.remove();
                notifyItemRemoved(getRawPosition(i));
                break;
            }
            i++;
        }
    }

    /**
     * Rows = messages, plus 1 for the card, plus 1 more for the footer when getReal_avatar() is 1.
     * Example: 10 messages and a card with real_avatar 1 give 12; without a card, 10.
     */
    @Override
    public int getItemCount() {
        int count = mDatas.size();
        if (mChatCardBean != null) {
            count++; // 有卡片 +1
        }
        if (mChatCardBean != null && mChatCardBean.getReal_avatar() == 1) {
            count += 1;
        }
        return count;
    }

    /**
     * Row 0 is the card and the last row is the footer, but only while a card exists; the footer
     * check also requires getReal_avatar() == 1. Example: a card with real_avatar 1 and no
     * messages gives row 0 as the card and row 1 as the footer.
     */
    @Override
    public int getItemViewType(int position) {
        if (position == 0 && mChatCardBean != null) {
            return VIEW_TYPE_TOP;
        }
        if (mChatCardBean != null && position == getItemCount() - 1 && mChatCardBean.getReal_avatar() == 1) {
            return VIEW_TYPE_FOOTER;
        }
        return VIEW_TYPE_NORMAL;
    }

    /**
     * Maps a message row's adapter position back to its mDatas index by removing the card offset.
     * Callers must not pass the card row or the footer row; onBindViewHolder routes those
     * elsewhere.
     */
    private Message getItem(int position) {
        int index = position;
        if (mChatCardBean != null) { // 有卡片个,所有标记-1
            index = index - 1;
        }
        return mDatas.get(index);
    }


    /**
     * Inflates item_message for messages, a static layout for the footer, and the card layout for
     * any other type.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_NORMAL) {
            return new ChatViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message, parent, false));
        } else if (viewType == VIEW_TYPE_FOOTER) {
            // The footer has no fields to bind, so an empty anonymous holder just wraps the
            // inflated view.
            return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_system_identity_view, parent, false)) {
            };
        } else {
            return new ChatCardTopHolder(LayoutInflater.from(mContext).inflate(R.layout.item_message_card_view, parent, false));
        }
    }

    /**
     * Card rows go to initCardHolder, and every other non-footer row goes to initItemHolder with
     * its adapter position.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_TOP) {
            initCardHolder(holder);
        } else if (getItemViewType(position) == VIEW_TYPE_FOOTER) {
            // 底部认证提示为静态布局，无需绑定
        } else {
            initItemHolder(holder, position);
        }
    }

    /**
     * Binds one message row in three steps. It resets state the recycled holder may carry, lets
     * the message draw itself through showMessage, then installs long-press handlers that open the
     * action menu for this item. The first matching instanceof in the chain wins. A type that
     * matches none is not drawn but still gets the listeners.
     */
    private void initItemHolder(RecyclerView.ViewHolder holder, int position) {
        Message item = getItem(position);
        ChatViewHolder chatHolder = (ChatViewHolder) holder;

        // Holders are reused, so visibility changed for an earlier message is restored here before
        // the current message draws. An example is a row hidden for a card message.
        chatHolder.itemView.setVisibility(View.VISIBLE);
        chatHolder.flHeadLeft.setVisibility(View.VISIBLE);
        chatHolder.ivHeadLeftBg.setVisibility(View.GONE);
        chatHolder.ivHeadRightBg.setVisibility(View.GONE);

        if (item instanceof TextMessage) {
            KLog.d(" TextMessage -->> ");
            TextMessage mes = (TextMessage) item;
            // Registered on the message before showMessage runs. It opens the same menu as the
            // row-level listener below and returns false, which leaves the long press unconsumed.
            mes.setOnLongClickListener(v -> {
                KLog.d("  setOnLongClickListener -->>");
                showMenu(chatHolder, item);
                return false;
            });
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomImageMessage) {
            KLog.d(" CustomImageMessage -->> ");
            CustomImageMessage mes = (CustomImageMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomTellHintMessage) {
            KLog.d(" CustomTellHintMessage -->> ");
            CustomTellHintMessage mes = (CustomTellHintMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomVideoHintMessage) {
            KLog.d(" CustomVideoHintMessage -->> ");
            CustomVideoHintMessage mes = (CustomVideoHintMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof HighVoiceMessage) {
            KLog.d(" HighVoiceMessage -->> ");
            HighVoiceMessage mes = (HighVoiceMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomGiftMessage) {
            KLog.d(" CustomGiftMessage -->> ");
            CustomGiftMessage mes = (CustomGiftMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomSystemMessage) {
            KLog.d(" CustomSystemMessage -->> ");
            CustomSystemMessage mes = (CustomSystemMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomGiftReceiveMessage) {
            KLog.d(" CustomGiftReceiveMessage -->> ");
            CustomGiftReceiveMessage mes = (CustomGiftReceiveMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomSVGAMessage) {
            KLog.d(" CustomSVGAMessage -->> ");
            CustomSVGAMessage mes = (CustomSVGAMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomVideoMessage) {
            KLog.d(" CustomVideoMessage -->> ");
            CustomVideoMessage mes = (CustomVideoMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof CustomCardMessage) {
            KLog.d(" CustomCardMessage -->> ");
            // Card messages draw nothing, so the whole row is hidden. The reset at the top of this
            // method makes the row visible again when the holder is reused.
            holder.itemView.setVisibility(View.GONE);
        } else if (item instanceof SystemHeartMessage) {
            KLog.d(" SystemHeartMessage -->> ");
            SystemHeartMessage mes = (SystemHeartMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof SystemIdentifyMessage) {
            KLog.d(" SystemIdentifyMessage -->> ");
            SystemIdentifyMessage mes = (SystemIdentifyMessage) item;
            mes.showMessage(chatHolder, mContext);

        } else if (item instanceof WfTextMessage) {
            KLog.d(" WfTextMessage (野火IM) -->> ");
            WfTextMessage mes = (WfTextMessage) item;
            mes.setOnLongClickListener(v -> {
                KLog.d("  WfTextMessage setOnLongClickListener -->>");
                showMenu(chatHolder, item);
                return false;
            });
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfImageMessage) {
            KLog.d(" WfImageMessage (野火IM) -->> ");
            WfImageMessage mes = (WfImageMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfVideoMessage) {
            KLog.d(" WfVideoMessage (野火IM) -->> ");
            WfVideoMessage mes = (WfVideoMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfVoiceMessage) {
            KLog.d(" WfVoiceMessage (野火IM) -->> ");
            WfVoiceMessage mes = (WfVoiceMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfGiftMessage) {
            KLog.d(" WfGiftMessage (野火IM) -->> ");
            WfGiftMessage mes = (WfGiftMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfSystemMessage) {
            KLog.d(" WfSystemMessage (野火IM) -->> ");
            WfSystemMessage mes = (WfSystemMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfCardMessage) {
            KLog.d(" WfCardMessage (野火IM) -->> ");
            WfCardMessage mes = (WfCardMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfHeartMessage) {
            KLog.d(" WfHeartMessage (野火IM) -->> ");
            WfHeartMessage mes = (WfHeartMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfIdentifyMessage) {
            KLog.d(" WfIdentifyMessage (野火IM) -->> ");
            WfIdentifyMessage mes = (WfIdentifyMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfVoiceCallTipMessage) {
            KLog.d(" WfVoiceCallTipMessage (野火IM) -->> ");
            WfVoiceCallTipMessage mes = (WfVoiceCallTipMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfVideoCallTipMessage) {
            KLog.d(" WfVideoCallTipMessage (野火IM) -->> ");
            WfVideoCallTipMessage mes = (WfVideoCallTipMessage) item;
            mes.showMessage(chatHolder, mContext);
        } else if (item instanceof WfSvgaMessage) {
            KLog.d(" WfSvgaMessage (野火IM) -->> ");
            WfSvgaMessage mes = (WfSvgaMessage) item;
            mes.showMessage(chatHolder, mContext);
        }

        // One listener is shared by both bubbles, both panels and both avatar frames. It captures
        // this bind's item, so after a rebind it opens the menu for the new message. Returning
        // false leaves the event unconsumed.
        View.OnLongClickListener listener = (View.OnLongClickListener) v -> {
            KLog.d(" onLongClick  i =  " + position);
            showMenu(chatHolder, item);
            return false;
        };


        chatHolder.rightMessage.setOnLongClickListener(listener);
        chatHolder.leftMessage.setOnLongClickListener(listener);
        chatHolder.leftPanel.setOnLongClickListener(listener);
        chatHolder.rightPanel.setOnLongClickListener(listener);
        chatHolder.flHeadLeft.setOnLongClickListener(listener);
        chatHolder.flHeadRight.setOnLongClickListener(listener);
        // For Wf image and voice messages, the first child of the bubble container also gets a
        // listener: the right container for own messages, the left one otherwise. That listener
        // returns true and so consumes the long press there. A container without children is
        // skipped.
        if (item instanceof WfImageMessage || item instanceof WfVoiceMessage) {
            RelativeLayout message = item.isSelf() ? chatHolder.rightMessage : chatHolder.leftMessage;
            View itemView = message.getChildAt(0);
            if (itemView != null) {
                itemView.setOnLongClickListener(v -> {
                    showMenu(chatHolder, item);
                    return true;
                });
            }
        }
    }


    /**
     * Builds the long-press menu. Item id 0 is copy (TextMessage and WfTextMessage only) and id 1
     * is delete (every message). Then comes either id 3, resend, for failed sends, or id 2,
     * recall, when the rules below pass. Every entry carries the message into ChatMenuPopWindow.
     */
    private void showMenu(ChatViewHolder holder, Message message) {
        List<ChatMenuBean> chatMenuBeans = new ArrayList<>();
        if (message == null) return;

        // 判断是否是野火IM消息类型
        boolean isWildfireMessage = message instanceof WfTextMessage ||
                message instanceof WfImageMessage ||
                message instanceof WfVoiceMessage ||
                message instanceof WfVideoMessage ||
                message instanceof WfGiftMessage ||
                message instanceof WfSvgaMessage;

        // 添加调试日志
        Log.d("ChatAdapter", "showMenu - isWildfireMessage: " + isWildfireMessage);
        Log.d("ChatAdapter", "showMenu - message.isSelf(): " + message.isSelf());
        Log.d("ChatAdapter", "showMenu - message.isSendFail(): " + message.isSendFail());
        Log.d("ChatAdapter", "showMenu - message class: " + message.getClass().getSimpleName());

        // 复制功能：根据具体消息类型判断 支持WF文本消息复制
        if (message instanceof TextMessage || message instanceof WfTextMessage) {
            chatMenuBeans.add(new ChatMenuBean(0, mContext.getString(R.string.chat_copy), message));
        }

        // 删除功能：所有消息类型都支持
        chatMenuBeans.add(new ChatMenuBean(1, mContext.getString(R.string.chat_del), message));
        
        // 重发功能：发送失败的消息
        if (message.isSendFail()) {
            // Resend and recall exclude each other: a failed message can only be resent.
            chatMenuBeans.add(new ChatMenuBean(3, mContext.getString(R.string.chat_resend), message));
            Log.d("ChatAdapter", "添加重发选项");
        } else {
            // 撤回功能：只对自己发送且未发送失败的消息
            if (isWildfireMessage && message.isSelf()) {
                // 野火消息：添加撤回功能（区别于融云消息）
                chatMenuBeans.add(new ChatMenuBean(2, mContext.getString(R.string.chat_pullback), message));
                // Only the six Wf types listed in isWildfireMessage count here. An own message of
                // one of those types may be recalled with no time limit.
                Log.d("ChatAdapter", "添加撤回选项(野火消息)");
            } else if (!isWildfireMessage && message.isSelf() && message.getMessage() != null && (new Date().getTime() - message.getMessage().getSentTime()) < (60 * 1000)) {
                // 融云消息：只能撤回发送成功一分钟内的消息
                chatMenuBeans.add(new ChatMenuBean(2, mContext.getString(R.string.chat_pullback), message));
                // Any other own message qualifies only if its Rong IM message is present and was
                // sent less than 60 * 1000 = 60000 ms ago by the device clock. Example: sent 45000
                // ms ago, it qualifies; sent 61000 ms ago, it does not.
                Log.d("ChatAdapter", "添加撤回选项(融云消息)");
            }
        }
        
        Log.d("ChatAdapter", "菜单项总数: " + chatMenuBeans.size());

        // The popup is anchored to the right avatar image for own messages and to the left avatar
        // frame otherwise.
        ChatMenuPopWindow window = new ChatMenuPopWindow(mContext);
        if (message.isSelf()) {
            window.showPop(chatMenuBeans, holder.iv_head_right);
        } else {
            window.showPop(chatMenuBeans, holder.flHeadLeft);
        }
    }

    /**
     * Fills the card row from mChatCardBean. It sets avatar frames for both users, a one-line
     * summary, the intro, avatars with gender-based borders, up to three poster photos, the follow
     * button and the click handlers. It returns early if no card is set.
     */
    @SuppressLint("SetTextI18n")
    private void initCardHolder(RecyclerView.ViewHolder holder) {
        ChatCardTopHolder holder1 = (ChatCardTopHolder) holder;
        if (mChatCardBean == null) return;

        // The partner's frame and VIP name color apply only when chatUserInfo belongs to the same
        // user as the card. Otherwise the partner frame is hidden, unless its reward image is
        // supplied, which it is not here.
        boolean sameUser = chatUserInfo != null && chatUserInfo.getUser_id() == mChatCardBean.getUser_id();
        boolean otherVip = sameUser && chatUserInfo.getIs_vip() == 1;
        bindCardFrame(holder1.ivHeadFrame, otherVip, sameUser ? chatUserInfo.getReward_img() : null);

        // The signed-in user's profile from Shareds. A null profile gives no self frame, no VIP
        // state and a null avatar URL.
        LoginBean.UserInfoBean myInfo = Shareds.getInstance().getMyInfo();
        boolean selfVip = myInfo != null && myInfo.getIs_vip() == 1;
        bindCardFrame(holder1.ivHeadFrameSelf, selfVip, myInfo != null ? myInfo.getReward_img() : null);

        // Summary format is nick name | age岁 | gender, where gender 0 prints 女 and any other value
        // prints 男. Example: nick A, age 24, gender 0 gives A | 24岁 | 女.
        StringBuilder sb = new StringBuilder();
        sb.append(mChatCardBean.getNick_name());
        sb.append(" | ");
        sb.append(mChatCardBean.getAge() + "岁");
        sb.append(" | ");
        sb.append(mChatCardBean.getGender() == 0 ? "女" : "男");
        SpannableString spanText = new SpannableString(sb);
        // The VIP color covers only the nick name characters, from 0 to the name's length. A null
        // nick name skips the color; StringBuilder has already printed it as the text null.
        if (otherVip && mChatCardBean.getNick_name() != null) {
            spanText.setSpan(new ForegroundColorSpan(Color.parseColor("#FFB800")), 0,
                    mChatCardBean.getNick_name().length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        holder1.tvInfo.setText(spanText);
        holder1.tvSign.setText(StringUtils.show(mChatCardBean.getSelf_intro(), "暂无签名"));
        // Border colors swap with the viewer's gender. When myInfo's gender is 0, ivHead2 (own
        // avatar) gets one color and ivHead (the partner) the other. A null myInfo takes the else
        // branch.
        if (myInfo != null && myInfo.getGender() == 0) {
            holder1.ivHead2.setBorderColor(Color.parseColor("#FF6B9C"));
            holder1.ivHead.setBorderColor(Color.parseColor("#6BCDFF"));
        } else {
            holder1.ivHead2.setBorderColor(Color.parseColor("#6BCDFF"));
            holder1.ivHead.setBorderColor(Color.parseColor("#FF6B9C"));
        }
        ImageLoadeUtils.loadImageDefault(mChatCardBean.getAvatar(), holder1.ivHead);
        ImageLoadeUtils.loadImageDefault(myInfo != null ? myInfo.getAvatar() : null, holder1.ivHead2);
        // The poster strip and photo icon show only for a non-empty poster list. A fresh layout
        // manager and adapter are set on every bind.
        if (mChatCardBean.getPosters() != null && mChatCardBean.getPosters().size() > 0) {
            holder1.rvPhoto.setVisibility(View.VISIBLE);
            holder1.photoImg.setVisibility(View.VISIBLE);
            List<String> photoList;
            // subList returns a view of the first three entries, not a copy. Example: 5 posters
            // show 3; 2 posters show both.
            if (mChatCardBean.getPosters().size() > 3) {
                photoList = mChatCardBean.getPosters().subList(0, 3);
            } else {
                photoList = mChatCardBean.getPosters();
            }
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            holder1.rvPhoto.setLayoutManager(linearLayoutManager);
            HomeItemImageAdapter adapter1 = new HomeItemImageAdapter(mContext, R.layout.item_user_card_photo_list);
            holder1.rvPhoto.setAdapter(adapter1);
            adapter1.updateItems(photoList);
        } else {
            holder1.rvPhoto.setVisibility(View.GONE);
            holder1.photoImg.setVisibility(View.GONE);
        }

        // Closeness label: 0 prints 0 >, a value above 999 prints 999+ >, and anything else prints
        // with one decimal, for example 5 becomes 5.0 >.
        StringBuilder heartStr = new StringBuilder();
        heartStr.append("亲密值");
        if (mChatCardBean.getClose_value() == 0) {
            heartStr.append("0 >");
        } else {
            String formatStr = new DecimalFormat("0.0").format(mChatCardBean.getClose_value());
            if (mChatCardBean.getClose_value() > 999) {
                heartStr.append("999+ >");
            } else {
                heartStr.append(formatStr).append(" >");
            }
        }
        holder1.tvHeartValue.setText(heartStr.toString());
        // On every bind the heart value is set to GONE and the follow button to VISIBLE.
        holder1.tvHeartValue.setVisibility(View.GONE);
        holder1.tvAttention.setVisibility(View.VISIBLE);
        // The follow button's state comes from getFollowed(). A value of 1 shows the followed text
        // with the grey pair; any other value shows the follow prompt with the other color pair.
        holder1.tvAttention.setText(mChatCardBean.getFollowed() == 1 ? "已关注" : "加关注");
        holder1.tvAttention.setBackgroungColor(Color.parseColor(mChatCardBean.getFollowed() == 1 ? "#EEEEEE" : "#FF90E3"),
                Color.parseColor(mChatCardBean.getFollowed() == 1 ? "#EEEEEE" : "#AF66FD"));
        holder1.tvAttention.setTextColor(ContextCompat.getColor(mContext, mChatCardBean.getFollowed() == 1 ? R.color.color_999999 : R.color.white));
        // Proceeds only when ClickUtils.isFastClick() returns true. The dialog's callback forwards
        // to showGift.
        holder1.tvHeartValue.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            new HeartDetailDialog(mContext, mChatCardBean.getUser_id(),
                    () -> showGift.show()).showNow();
        });
        holder1.tvAttention.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            KLog.d(" onClick -->> ");
            // Toggles the follow state: a followed card sends op 0, and anything else sends op 1
            // after logging a UmEvent. The bean is not changed here; userAttention updates it only
            // after a successful reply.
            if (mChatCardBean.getFollowed() == 1) {
                userAttention("" + mChatCardBean.getUser_id(), 0, holder1.tvAttention, mChatCardBean);
            } else {
                UmEvent.onEventObject("msg_cardgz", "消息名片-关注", "关注");
                userAttention("" + mChatCardBean.getUser_id(), 1, holder1.tvAttention, mChatCardBean);
            }
        });
        // Tapping elsewhere on the card opens the user's detail screen by user id.
        holder1.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserDetailNewActivity.toActivity(mContext, mChatCardBean.getUser_id());
            }
        });
    }

    /**
     * Posts a follow (op 1) or unfollow (op 0) request for userId. On a reply whose body and data
     * are both non-null, it does four things: records op on chatCardBean, asks a ChatActivity
     * context to refresh, shows a toast and restyles tvAttention. Other replies and errors leave
     * the bean and the button as they were.
     */
    public void userAttention(String userId, int op, MyTextView tvAttention, ChatCardBean chatCardBean) {
        KLog.d(" op = " + op);
        // Tagged with this adapter, so OkGo can cancel the request by tag.
        OkGo.<LzyResponse<CommonBean>>post("https://api.chatapp.example/user/follow")
                .params("profile_user_id", userId)
                .params("op", op)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        KLog.d(" onSuccess --->> ");
                        if (response != null && response.body() != null && response.body().data != null) {
                            // setFollowed runs before the restyle below. The text color reads
                            // mChatCardBean, so it sees the new value when chatCardBean is
                            // mChatCardBean, as in the card's click handler.
                            chatCardBean.setFollowed(op);
                            // The refresh hook runs only when the adapter was built with a
                            // ChatActivity as its context.
                            if (mContext instanceof ChatActivity) {
                                ((ChatActivity) mContext).refreshAfterFollowChange();
                            }
                            if (op == 1) {
                                ToastUtil.showToast("关注成功");
                            } else {
                                ToastUtil.showToast("取消关注成功");
                            }
                            tvAttention.setText(op == 1 ? "已关注" : "加关注");
                            tvAttention.setBackgroungColor(Color.parseColor(op == 1 ? "#EEEEEE" : "#FF90E3"),
                                    Color.parseColor(op == 1 ? "#EEEEEE" : "#AF66FD"));
                            tvAttention.setTextColor(ContextCompat.getColor(mContext, mChatCardBean.getFollowed() == 1 ? R.color.color_999999 : R.color.white));
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<CommonBean>> response) {
                        super.onError(response);
                        KLog.d(" onError --->> ");
                    }
                });

    }

    /**
     * Stores the callback for the heart-detail dialog. The dialog's lambda reads the field at call
     * time, so a replacement also applies to dialogs that are already open.
     */
    public void setShowGift(ChatAdapter.showGift show) {
        this.showGift = show;
    }

    /**
     * Chooses an avatar frame. A non-empty reward image URL wins; otherwise the built-in VIP frame
     * is used if requested; otherwise the view is hidden. Example: a VIP with no reward image gets
     * the VIP frame, and a non-VIP with a reward image gets the reward image.
     */
    private void bindCardFrame(ImageView imageView, boolean showBuiltInVipFrame, String rewardImageUrl) {
        if (!TextUtils.isEmpty(rewardImageUrl)) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, rewardImageUrl, imageView);
        } else if (showBuiltInVipFrame) {
            imageView.setVisibility(View.VISIBLE);
            ImageLoadeUtils.loadImage(mContext, R.drawable.vip_avatar_frame, imageView);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Single no-argument callback, run from the heart-detail dialog opened on the card.
     */
    public interface showGift {
        void show();
    }

    /**
     * Holder for the card row. ButterKnife.bind fills its fields in the constructor, and
     * initCardHolder configures the views.
     */
    public class ChatCardTopHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_card_head_frame)
        ImageView ivHeadFrame;
        @BindView(R.id.iv_card_head_frame_self)
        ImageView ivHeadFrameSelf;

        @BindView(R.id.rv_photo)
        RecyclerView rvPhoto;
        @BindView(R.id.iv_head)
        RoundImageView ivHead;
        @BindView(R.id.iv_head2)
        RoundImageView ivHead2;
        @BindView(R.id.tv_info)
        TextView tvInfo;
        @BindView(R.id.tv_sign)
        TextView tvSign;
        @BindView(R.id.tv_attention)
        MyTextView tvAttention;
        @BindView(R.id.tv_heart_value)
        MyTextView tvHeartValue;
        @BindView(R.id.photo_img)
        RoundImageView photoImg;

        public ChatCardTopHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for every message row. Its fields are public and so reachable outside the adapter,
     * including from the showMessage methods that receive this holder.
     */
    public class ChatViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.rl_content)
        public RelativeLayout rl_content;
        @BindView(R.id.leftMessage)
        public RelativeLayout leftMessage;
        @BindView(R.id.rightMessage)
        public RelativeLayout rightMessage;
        @BindView(R.id.leftPanel)
        public RelativeLayout leftPanel;
        @BindView(R.id.rightPanel)
        public RelativeLayout rightPanel;
        @BindView(R.id.sending)
        public ProgressBar sending;
        /**
         * The sendError view is stored under the field name error.
         */
        @BindView(R.id.sendError)
        public ImageView error;
        @BindView(R.id.systemMessage)
        public TextView systemMessage;
        @BindView(R.id.rl_custom)
        public RelativeLayout rl_custom;
        @BindView(R.id.tv_custom_text)
        public TextView tv_custom_text;
        @BindView(R.id.tv_read)
        public TextView tv_read;
        @BindView(R.id.tv_left_send_time)
        public TextView tvLeftSendTime;
        @BindView(R.id.tv_right_send_time)
        public TextView tvRightSendTime;

        @BindView(R.id.iv_head_right)
        public ImageView iv_head_right;

        @BindView(R.id.iv_head_lelf)
        public ImageView iv_head_lelf;

        @BindView(R.id.fl_head_left)
        public FrameLayout flHeadLeft;
        @BindView(R.id.fl_head_right)
        public FrameLayout flHeadRight;
        @BindView(R.id.iv_head_left_bg)
        public ImageView ivHeadLeftBg;
        @BindView(R.id.iv_head_right_bg)
        public ImageView ivHeadRightBg;

        public ChatViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
