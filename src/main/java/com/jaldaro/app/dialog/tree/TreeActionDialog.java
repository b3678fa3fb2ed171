/*
 * Runs the wish tree screen. initView sets up a ticker list and a three-column choice grid, then
 * calls getInfo. getInfo fills both and starts pollRunnable, which scrolls the ticker one step
 * every POLL_DELAY until the dialog is dismissed. A choice tap calls wish with its times, from and
 * toUserId, and the gifts won appear in a win dialog. The rule, rank and history icons each fetch
 * their data and show it through showList in a shared list layout. Every request is tagged with
 * this dialog, and each callback returns early once the dialog is no longer showing.
 */
package com.jaldaro.app.dialog.tree;

import android.app.Dialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.R;
import com.jaldaro.app.adapter.tree.TreeAutoPollAdapter;
import com.jaldaro.app.adapter.tree.TreeChoiceAdapter;
import com.jaldaro.app.adapter.tree.TreeGiftAdapter;
import com.jaldaro.app.adapter.tree.TreeGiftHistoryAdapter;
import com.jaldaro.app.adapter.tree.TreeRankAdapter;
import com.jaldaro.app.bean.tree.TreeChoiceBean;
import com.jaldaro.app.bean.tree.TreeGiftBean;
import com.jaldaro.app.bean.tree.TreeHistoryBean;
import com.jaldaro.app.bean.tree.TreeInfoBean;
import com.jaldaro.app.bean.tree.TreeRuleBean;
import com.jaldaro.app.bean.tree.TreeWishListBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.databinding.DialogTreeActionBinding;
import com.jaldaro.app.databinding.DialogTreeWinBinding;
import com.jaldaro.app.dialog.BaseDialog;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.ScreenUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;

import java.util.List;

/**
 * Wish tree: pick a number of wishes, pay their coins and win gifts. Opened from a home banner
 * (from 1) or from a chat, where the chat partner is passed along with the wish.
 */
public class TreeActionDialog extends BaseDialog {

    /**
     * Base path; info, wish, rule, rank and history are appended to it for the five requests.
     */
    private static final String HOST = "https://api.app.example/act/wish_tree/";
    /**
     * Milliseconds between ticker scroll steps, and before the first one.
     */
    private static final long POLL_DELAY = 2000;

    private DialogTreeActionBinding mBind;
    private TreeChoiceAdapter mChoiceAdapter;
    private TreeAutoPollAdapter mPollAdapter;
    /**
     * Sent with every wish; stays 0 unless setFrom is called first.
     */
    private int from;
    /**
     * 0 means no chat partner, which showWin uses to pick the plain title; setToUserInfo sets a
     * partner.
     */
    private int toUserId;
    private String toNickName = "";
    /**
     * Grows by one on every tick with data and is never reset, so after three ticks it is 3.
     */
    private int pollPosition;

    /**
     * Reschedules itself on every run, even with no data, so it keeps running until the dismiss
     * listener removes it.
     */
    private final Runnable pollRunnable = new Runnable() {
        @Override
        public void run() {
            if (mPollAdapter.getDataSize() > 0) {
                // Pre-increment: the first tick scrolls to position 1, not 0.
                mBind.rvPoll.smoothScrollToPosition(++pollPosition);
            }
            mBind.rvPoll.postDelayed(this, POLL_DELAY);
        }
    };

    public TreeActionDialog(Context context) {
        // Full screen width.
        super(context, 1, ScreenUtils.getScreenWidth(context));
    }

    public void setFrom(int from) {
        this.from = from;
    }

    public void setToUserInfo(String imAccount, int userId, String nickName) {
        // The id is sent with each wish and the nickname goes into the win dialog's title.
        this.toUserId = userId;
        this.toNickName = nickName;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_tree_action;
    }

    @Override
    protected void initView() {
        mBind = DialogTreeActionBinding.bind(((ViewGroup) findViewById(android.R.id.content)).getChildAt(0));
        mPollAdapter = new TreeAutoPollAdapter(mContext);
        mBind.rvPoll.setLayoutManager(new LinearLayoutManager(mContext));
        mBind.rvPoll.setAdapter(mPollAdapter);
        mChoiceAdapter = new TreeChoiceAdapter(mContext);
        // Three wish choices per row.
        mBind.rvChoice.setLayoutManager(new GridLayoutManager(mContext, 3));
        mBind.rvChoice.setAdapter(mChoiceAdapter);
        // A tap on a choice sends a wish for that choice right away, with no confirm step.
        mChoiceAdapter.setOnItemClickListener(position -> wish(mChoiceAdapter.getDatas().get(position)));
        mBind.ivRule.setOnClickListener(v -> {
            // Rule, rank and history each run only when ClickUtils.isFastClick returns true.
            if (ClickUtils.isFastClick()) getRule();
        });
        mBind.ivRank.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) getRank();
        });
        mBind.ivPack.setOnClickListener(v -> {
            if (ClickUtils.isFastClick()) getHistory();
        });
        // Stops the ticker on dismiss; without this the runnable would keep posting to rvPoll
        // after the dialog has closed.
        setOnDismissListener(dialog -> mBind.rvPoll.removeCallbacks(pollRunnable));
        // Runs once per initView; the ticker starts only after this returns data.
        getInfo();
    }

    private void getInfo() {
        OkGo.<LzyResponse<TreeInfoBean>>post(HOST + "info")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TreeInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TreeInfoBean>> response) {
                        // Skips the view updates once the dialog has closed or when data is null.
                        if (!isShowing() || response.body().data == null) return;
                        TreeInfoBean data = response.body().data;
                        // A null wish_coin leaves the choice grid unchanged.
                        if (data.getWish_coin() != null) mChoiceAdapter.updateItems(data.getWish_coin());
                        if (data.getTips() != null && data.getTips().size() > 0) {
                            mPollAdapter.updateItems(data.getTips());
                            // Removing before posting keeps a repeat load from stacking a second
                            // runnable, which would double the scroll rate.
                            mBind.rvPoll.removeCallbacks(pollRunnable);
                            mBind.rvPoll.postDelayed(pollRunnable, POLL_DELAY);
                        }
                    }
                });
    }

    private void wish(TreeChoiceBean choice) {
        // times comes from the chosen entry; to_user_id is 0 when no partner was set.
        OkGo.<LzyResponse<List<TreeGiftBean>>>post(HOST + "wish")
                .params("times", choice.getTimes())
                .params("from", from)
                .params("to_user_id", toUserId)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<List<TreeGiftBean>>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<List<TreeGiftBean>>> response) {
                        if (!isShowing() || response.body().data == null) return;
                        // The win dialog opens on top of the tree, which stays open.
                        showWin(response.body().data);
                    }
                });
    }

    private void showWin(List<TreeGiftBean> gifts) {
        DialogTreeWinBinding win = DialogTreeWinBinding.inflate(LayoutInflater.from(mContext));
        Dialog dialog = newDialog(win.getRoot());
        // With no partner the title is fixed text; with a partner the nickname is placed between
        // the title's two fixed parts.
        win.tvTitle.setText(toUserId == 0 ? "恭喜获得" : "为" + toNickName + "许愿，获得");
        TreeGiftAdapter adapter = new TreeGiftAdapter(mContext);
        win.rvGift.setLayoutManager(new GridLayoutManager(mContext, 3));
        win.rvGift.setAdapter(adapter);
        adapter.updateItems(gifts);
        win.tvSure.setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    private void getRule() {
        OkGo.<LzyResponse<TreeRuleBean>>post(HOST + "rule")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TreeRuleBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TreeRuleBean>> response) {
                        if (!isShowing() || response.body().data == null) return;
                        // Rule gifts go in a three-column grid below the rule text.
                        TreeGiftAdapter adapter = new TreeGiftAdapter(mContext);
                        adapter.updateItems(response.body().data.getGift_list());
                        showList("许愿规则", response.body().data.getRules(), adapter, new GridLayoutManager(mContext, 3));
                    }
                });
    }

    private void getRank() {
        OkGo.<LzyResponse<TreeWishListBean>>post(HOST + "rank")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TreeWishListBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TreeWishListBean>> response) {
                        // A missing list shows nothing at all.
                        if (!isShowing() || response.body().data == null || response.body().data.getList() == null) return;
                        List<TreeWishListBean.ListDTO> list = response.body().data.getList();
                        // the first three are listed in the text above, the adapter numbers the rest from 4
                        StringBuilder top = new StringBuilder();
                        for (int i = 0; i < Math.min(3, list.size()); i++) {
                            // Only lines after the first start with a newline, so the text has no
                            // leading blank line.
                            top.append(i == 0 ? "" : "\n").append(i + 1).append("  ").append(list.get(i).getNick_name())
                                    .append("  获得").append(list.get(i).getWish_num()).append("个愿望");
                        }
                        TreeRankAdapter adapter = new TreeRankAdapter(mContext);
                        // subList(3, size) skips the three entries already written into the text.
                        if (list.size() > 3) adapter.updateItems(list.subList(3, list.size()));
                        showList("许愿榜", top.toString(), adapter, new LinearLayoutManager(mContext));
                    }
                });
    }

    private void getHistory() {
        OkGo.<LzyResponse<TreeHistoryBean>>post(HOST + "history")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<TreeHistoryBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<TreeHistoryBean>> response) {
                        if (!isShowing() || response.body().data == null) return;
                        TreeGiftHistoryAdapter adapter = new TreeGiftHistoryAdapter(mContext);
                        if (response.body().data.getList() != null) adapter.updateItems(response.body().data.getList());
                        // The empty-history message appears only when the list is missing or
                        // empty; otherwise the text is blank.
                        showList("许愿记录", adapter.getDataSize() == 0 ? "还没有许过愿" : "", adapter, new LinearLayoutManager(mContext));
                    }
                });
    }

    /**
     * Fills the shared list layout and shows it in a new sub-dialog. Both the sure button and the
     * close icon close only that sub-dialog, never the tree.
     */
    private void showList(String title, String text, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        // Inflated with a null parent because newDialog sets it as the sub-dialog's content.
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_guide_common, null);
        Dialog dialog = newDialog(root);
        ((TextView) root.findViewById(R.id.tv_title)).setText(title);
        ((TextView) root.findViewById(R.id.tv_content)).setText(text);
        RecyclerView rvList = root.findViewById(R.id.rv_list);
        // rv_list is made visible explicitly before it is filled.
        rvList.setVisibility(View.VISIBLE);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(adapter);
        TextView tvSure = root.findViewById(R.id.tv_sure);
        tvSure.setText("知道了");
        tvSure.setOnClickListener(v -> dialog.dismiss());
        root.findViewById(R.id.iv_del).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Same style as other sub-dialogs; width is the screen width less 40dp and height wraps the
     * content.
     */
    private Dialog newDialog(View root) {
        Dialog dialog = new Dialog(mContext, R.style.CustomDialogStyle2);
        dialog.setContentView(root);
        dialog.getWindow().setLayout(ScreenUtils.getScreenWidth(mContext) - ScreenUtils.dip2px(mContext, 40), ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }
}
