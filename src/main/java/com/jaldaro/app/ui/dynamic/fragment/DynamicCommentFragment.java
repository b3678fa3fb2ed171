/*
 * Lists a moment's comments through the shared paged loader and lets the user post, reply to and
 * delete them. A tap on a row stores that comment as the reply target and posts a CommentEvent
 * with the commenter's nick name. The text to post arrives back as a CommentTextEvent, which this
 * fragment receives because init() registers it on the EventBus and onDestroyView() unregisters
 * it. A successful post or delete reloads page 1 through initData(), which also refreshes the
 * total sent to the tab.
 */
package com.jaldaro.app.ui.dynamic.fragment;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.base.adapter.BaseRecyclerMoreAdapter;
import com.jaldaro.app.bean.base.CommonBean;
import com.jaldaro.app.bean.dynamic.DynamicCommentBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.ItemCommentBinding;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.event.CommentEvent;
import com.jaldaro.app.event.CommentNumEvent;
import com.jaldaro.app.event.CommentTextEvent;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.utils.VipNickTextViewUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Comments on a moment. Tapping a comment replies to its author; the text comes from the detail
 * screen as a CommentTextEvent. The moment's author and each commenter may delete a comment with
 * a long press.
 */
public class DynamicCommentFragment extends DynamicPagedFragment {

    /**
     * Compared with the signed-in user's id to decide who may delete a comment; it stays 0 until
     * setUserId is called.
     */
    private int userId;
    /**
     * The comment the next post answers. Null means a top-level comment, sent as reply_comment_id
     * 0. After a tap it stays set until a post succeeds.
     */
    private DynamicCommentBean.ListBean replyTo;

    public DynamicCommentFragment() {
        super("https://api.app.example/moment/comment/list", CommentNumEvent::new);
    }

    public static DynamicCommentFragment getInstance(int momentId) {
        return withMomentId(new DynamicCommentFragment(), momentId);
    }

    /**
     * The moment's author.
     */
    public void setUserId(int userId) {
        this.userId = userId;
    }

    @Override
    public void init() {
        EventBus.getDefault().register(this);
        // The adapter has to exist before super.init(), because that call attaches mAdapter to the
        // RecyclerView.
        mAdapter = new CommentAdapter();
        super.init();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCommentTextEvent(CommentTextEvent event) {
        // Whitespace-only text is refused before any request is made, and the same trimmed text is
        // sent as the content.
        if (TextUtils.isEmpty(event.getText().trim())) {
            ToastUtil.showToast("请输入评论内容");
            return;
        }
        OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/moment/comment")
                .params("moment_id", momentId)
                .params("content", event.getText().trim())
                .params("reply_comment_id", replyTo == null ? 0 : replyTo.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        ToastUtil.showToast("评论成功");
                        // Cleared only on success, so a failed post keeps the reply target for a
                        // retry. initData() then reloads page 1 so the new comment and the new
                        // total appear.
                        replyTo = null;
                        initData();
                    }
                });
    }

    private void deleteComment(DynamicCommentBean.ListBean item) {
        // The delete request runs only when the user confirms the dialog, and a successful delete
        // reloads page 1.
        CommonDialog dialog = new CommonDialog(mContext, "删除评论");
        dialog.setShowHint("确定删除这条评论吗？");
        dialog.setOnSureListener(() -> OkGo.<LzyResponse<CommonBean>>post("https://api.app.example/moment/comment/delete")
                .params("comment_id", item.getComment_id())
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CommonBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CommonBean>> response) {
                        initData();
                    }
                }));
        dialog.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the register in init(), so CommentTextEvents stop reaching this fragment once
        // its view is gone.
        EventBus.getDefault().unregister(this);
    }

    private class CommentAdapter extends BaseRecyclerMoreAdapter<DynamicCommentBean.ListBean> {

        CommentAdapter() {
            super(DynamicCommentFragment.this.mContext);
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemCommentBinding bind = ItemCommentBinding.inflate(LayoutInflater.from(mContext), parent, false);
            return new RecyclerView.ViewHolder(bind.getRoot()) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // Binds to the row root that already exists on each bind instead of keeping the
            // binding in a holder.
            ItemCommentBinding bind = ItemCommentBinding.bind(holder.itemView);
            DynamicCommentBean.ListBean item = mDatas.get(position);
            ImageLoadeUtils.loadImage(mContext, item.getAvatar(), bind.ivHead);
            VipNickTextViewUtil.setTextData(bind.tvName, item.getNick_name(), item.getIs_vip() == 1);
            bind.tvContent.setText(item.getContent());
            bind.tvTime.setText(item.getPub_time());
            bind.tvZan.setVisibility(View.GONE);
            bind.ivHead.setOnClickListener(v -> UserDetailNewActivity.toActivity(mContext, item.getUser_id()));
            // Tapping a row sets replyTo to this comment and replaces any earlier target.
            holder.itemView.setOnClickListener(v -> {
                replyTo = item;
                EventBus.getDefault().post(new CommentEvent(new CommentEvent.ReplyBean(item.getNick_name())));
            });
            // Read at bind time; the long-press check compares it with both the moment's author
            // and the comment's author.
            int me = Shareds.getInstance().getUserId();
            holder.itemView.setOnLongClickListener(v -> {
                // Returning false leaves the long press unconsumed for anyone else. For example,
                // with userId 7, user 7 may delete every comment, while user 12 may delete only
                // comments whose user_id is 12.
                if (me != userId && me != item.getUser_id()) return false;
                deleteComment(item);
                return true;
            });
        }
    }
}
