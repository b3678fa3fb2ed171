/*
 * Presents a grid of recommended users, all preselected, and sends one greeting to every selected
 * user in a single request. initView starts fetching greeting texts and fills a three-column grid
 * from the list passed in. It also starts an endless pulse on the send button and records in
 * SpUtils that the dialog was shown. The send button joins the selected user ids, passes a
 * teen-mode check and calls chatQuick, which broadcasts the result on EventBus. The replace icon
 * reloads the users through getAllData, and the text row opens a picker over the fetched greetings
 * that sets autoMsg.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.adapter.ManAccostAdapter;
import com.jaldaro.app.bean.accost.ManAccostShowBean;
import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.bean.home.YuanGreetBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.eventbean.QuickChatBean;
import com.jaldaro.app.interfaces.TeenCallBack;
import com.jaldaro.app.popwindow.YuanAutoMsgPopWindow;
import com.jaldaro.app.ui.me.activity.TopUpMoneyActivity;
import com.jaldaro.app.ui.redPack.EveryRedPackActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.DateUtils;
import com.jaldaro.app.utils.DensityUtils;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.jaldaro.app.view.recyclerview.GridSpacingItemDecoration;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

/**
 * 男用户一键打招呼弹窗
 */
public class ManAccostDialog extends BaseDialog {
    /**
     * Users shown in the grid; getAllData replaces this list wholesale, and toChat scans the
     * isSelect flags on these objects.
     */
    private List<RecListBean.ListBean> dataList;
    private ManAccostAdapter mAdapter;
    @BindView(R.id.iv_del)
    ImageView mIvDel;
    @BindView(R.id.rv_list)
    RecyclerView mRvList;
    @BindView(R.id.view_accost)
    View mTvAccost;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.ll_text)
    LinearLayout llText;
    @BindView(R.id.arrow)
    ImageView arrow;

    /**
     * Greeting texts from getTextData; stays null until that request succeeds, which showPopWindow
     * uses as its loading check.
     */
    private List<String> list;
    /**
     * Greeting that will be sent; starts empty and is set either from a random fetched text or
     * from the picker.
     */
    private String autoMsg = "";
    /**
     * Picker created on first use and reused for later opens.
     */
    private YuanAutoMsgPopWindow popWindow;

    public ManAccostDialog(Context context,List<RecListBean.ListBean> dataList) {
        super(context);
        this.dataList = dataList;
    }
    @Override
    protected void initView() {
        // The greeting request is started before the views are filled; its result arrives later
        // and writes into tvText.
        getTextData();
        // Grid setup runs only while no adapter exists, so a repeated initView does not stack
        // another spacing decoration.
        if (mAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            mRvList.setLayoutManager(layoutManager);
            GridSpacingItemDecoration itemDecoration = new GridSpacingItemDecoration(3, DensityUtils.dp2px(mContext, 10), false);
            mRvList.addItemDecoration(itemDecoration);
            mAdapter = new ManAccostAdapter(mContext);
            mRvList.setAdapter(mAdapter);
        }

        if (dataList != null) {
            // Every user starts selected, so sending right away greets the whole list.
            for (RecListBean.ListBean dataBean : dataList) {
                dataBean.setSelect(true);
            }
            mAdapter.updateItems(dataList);
        }

        initButtonAnimator();
        saveStatus();
    }

    private void initButtonAnimator() {
        // Grows the button from 1.0 to 1.1 times its size around its centre over 1500 ms.
        ScaleAnimation scaleAnimation = new ScaleAnimation(
                1.0f, 1.1f, 1.0f, 1.1f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(1500);
        scaleAnimation.setFillAfter(true);
        ScaleAnimation scaleAnimation1 = new ScaleAnimation(
                1.1f, 1.0f, 1.1f, 1.0f,
                Animation.RELATIVE_TO_SELF, 0.5f,
                Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation1.setDuration(1500);
        scaleAnimation1.setFillAfter(true);
        //设置动画
        scaleAnimation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // Each animation starts the other when it ends, which gives an endless 3000 ms
                // grow-and-shrink cycle; fillAfter holds the end scale between the two halves.
                mTvAccost.startAnimation(scaleAnimation1);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        scaleAnimation1.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                mTvAccost.startAnimation(scaleAnimation);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        // Starting the first half sets the loop going.
        mTvAccost.startAnimation(scaleAnimation);
    }

    public void getAllData() {
        OkGo.<LzyResponse<RecListBean>>post("https://api.app.example/message/v1_3_0/rec_host")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<RecListBean>>() {


                    @Override
                    public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                        KLog.d(" showManAccostDialog onSuccess -->> " + new Gson().toJson(response.body().data));
                        if (mContext == null) {
                            return;
                        }
                        // A missing list leaves the previous users in place.
                        if (response == null || response.body().data == null || response.body().data.getList() == null) {
                            return;
                        }

                        // The new users replace the old ones and are all preselected, so earlier
                        // choices are lost.
                        dataList = response.body().data.getList();
                        if (dataList != null) {
                            for (RecListBean.ListBean dataBean : dataList) {
                                dataBean.setSelect(true);
                            }
                            // mAdapter is null only if this runs before initView has created it.
                            if (mAdapter != null) {
                                mAdapter.updateItems(dataList);
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<RecListBean>> response) {
                        super.onError(response);
                        KLog.d(" onError -->> ");
                    }

                });
    }

    public void getTextData(){
        OkGo.<LzyResponse<YuanGreetBean>>post("https://api.app.example/message/v1_3_4/greet_words")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<YuanGreetBean>>() {

                    @Override
                    public void onSuccess(Response<LzyResponse<YuanGreetBean>> response) {
                        // Missing data or views leave list and autoMsg at their previous values.
                        if (response == null || response.body().data == null || response.body().data.getList() == null
                                || mContext == null||mTvAccost==null) {
                            return;
                        }
                        list = response.body().data.getList();
                        KLog.d("  onSuccess " + list.size());
                        if (list.size() > 0) {
                            // nextInt(size) gives 0 to size - 1; with 5 texts it picks one of
                            // indexes 0 to 4, and that text becomes the preset greeting.
                            Random random = new Random();
                            int index = random.nextInt(list.size());
                            if (index < list.size()) {
                                autoMsg = list.get(index);
                                tvText.setText(autoMsg + "");
                            }
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YuanGreetBean>> response) {
                        super.onError(response);
                        KLog.d(" onError = ");
                    }

                });
    }

    /**
     * 一键打招呼
     */
    public void chatQuick(String chaID, String text) {

        final PostRequest<LzyResponse<QuickChatBean>> request = OkGo.<LzyResponse<QuickChatBean>>post("https://api.app.example/message/v1_3_0/send_greet");
        // chat_userids takes the comma-joined id string built by toChat, such as "11,22"; this
        // request is tagged with the dialog's Context.
        request.params("chat_userids", chaID)
                .params("greet_words", text + "")
                .tag(getContext())
                .execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                        // Only a response carrying data counts as sent: a toast is shown and the
                        // QuickChatBean, marked with setFromMan(true), is posted on EventBus.
                        if (response != null && response.body() != null && response.body().data != null) {
                            ToastUtil.showToast("一键打招呼成功~");
                            QuickChatBean quickChatBean = response.body().data;
                            KLog.i("data = " + quickChatBean.toString());
                            quickChatBean.setFromMan(true);
                            EventBus.getDefault().post(quickChatBean);
                        }
                        // The dialog closes after any success, even when no data came back.
                        ManAccostDialog.this.dismiss();
                    }

                    @Override
                    public void onError(Response<LzyResponse<QuickChatBean>> response) {
                        if (response.getException() != null && (response.getException() instanceof MyServerException)) {
                            MyServerException bean = (MyServerException) response.getException();
                            // Code 100009 is answered with showNoteDialog and skips JsonCallback's
                            // own error handling; every other error goes to super.onError.
                            if (bean != null && bean.getCode() == 100009) {
                                showNoteDialog(bean.getMsg());
                                return;
                            }
                        }
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();

                    }
                });
    }

    private void showNoteDialog(String msg) {
        // An empty server message is replaced by a fixed default text.
        if (TextUtils.isEmpty(msg)) {
            msg = "今日免费次数已用完，为保障交友提现需完成任务或充值获得礼金继续畅聊";
        }
        CommonDialog dialog = new CommonDialog(mContext, "温馨提示");
        dialog.setOkText("充值");
        // The cancel button's text is built from CoinUtil's coin unit.
        dialog.setCancelText("领" + CoinUtil.getCoinUnit());
        dialog.setShowHint(msg);

        dialog.setOnSureListener(new CommonDialog.OnSureListener() {
            @Override
            public void onClickOk() {
                //充值入口
                Intent it = new Intent(mContext, TopUpMoneyActivity.class);
                // Both buttons close the note dialog and then this dialog; OK leads to
                // TopUpMoneyActivity and cancel to EveryRedPackActivity.
                mContext.startActivity(it);
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.setOnCancelListener(new CommonDialog.OnCancalClickLis() {
            @Override
            public void onClick() {
                // 进入红包页面
                EveryRedPackActivity.toActivity();
                dialog.dismiss();
                dismiss();
            }
        });
        dialog.show();
    }


    @OnClick({R.id.iv_del, R.id.view_accost, R.id.ll_text, R.id.iv_replace})
    public void onClick(View view) {
        // Closing needs no click gate; the other three actions run only when
        // ClickUtils.isFastClick() returns true.
        switch (view.getId()) {
            case R.id.iv_del:
                dismiss();
                break;
            case R.id.view_accost:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                toChat();
                break;
            case R.id.ll_text:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                showPopWindow();
                break;
            case R.id.iv_replace:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                getAllData();
                break;
        }
    }
    private void showPopWindow() {
        // Until getTextData succeeds there is nothing to pick, so a loading toast is shown
        // instead.
        if (list == null) {
            ToastUtil.showToast("正在加载中");
            return;
        }
        if (popWindow == null) {
            popWindow = new YuanAutoMsgPopWindow(mContext);
            popWindow.setOnItemClickListener(new YuanAutoMsgPopWindow.OnItemClickListener() {
                @Override
                public void onChoice(String text) {
                    KLog.d("text = " + text);
                    // An empty choice leaves the current greeting unchanged.
                    if (!TextUtils.isEmpty(text)) {
                        autoMsg = text;
                        tvText.setText(autoMsg);
                    }
                }

                @Override
                public void dismiss() {
                    // The arrow switches to the off icon when the picker closes and back to the on
                    // icon each time it is shown.
                    arrow.setImageResource(R.mipmap.icon_yuan_arrow_off);
                }
            });

        }
        popWindow.show(list, llText);
        arrow.setImageResource(R.mipmap.icon_yuan_arrow_on);
    }
    private void toChat() {
        // Without a user list, the send button does nothing and shows no message.
        if (dataList==null){
            return;
        }
        StringBuilder builder = new StringBuilder();
        // Collects ids from selected users only; with ids 11 and 22 selected the builder holds
        // "11,22," and the trailing comma is then deleted, leaving "11,22".
        for (int i = 0; i < dataList.size(); i++) {
            RecListBean.ListBean listBean = dataList.get(i);
            if (listBean.isSelect()) {
                builder.append(listBean.getUser_id() + ",");
            }
        }

        // No selected user leaves the builder empty, so a toast asks for at least one and nothing
        // is sent.
        if (builder.length() == 0) {
            ToastUtil.showToast("至少要选择一位网友");
            return;
        }
        if (builder.length() > 0) {
            builder.delete(builder.length() - 1, builder.length());
        }

        KLog.d(" chat_userids =  " + builder);
        // The anonymous callback needs an effectively final reference to the builder.
        StringBuilder finalBuilder = builder;
        // The greeting is sent only when checkOpenTeen reports isOpen as false; otherwise the
        // callback does nothing.
        RouterUtilKt.checkOpenTeen(mContext, true, new TeenCallBack() {
            @Override
            public void onOpen(boolean isOpen) {
                if (!isOpen) {
                    chatQuick(finalBuilder.toString(), autoMsg);
                }
            }
        });
    }

    /**
     * 保留男用户弹窗状态
     */
    private void saveStatus() {
        // Stores the current user id, DateUtils.formatTime() and true as JSON under
        // "man_accost_show_dialog", overwriting any earlier record each time initView runs.
        ManAccostShowBean bean = new ManAccostShowBean(Shareds.getInstance().getUserId(), DateUtils.formatTime(), true);
        String status = GsonUtils.toJson(bean);
        SpUtils.put("man_accost_show_dialog", status);
    }

    @Override
    protected int getLayout() {
        // Layout whose ids the generated binding class looks up.
        return R.layout.dialog_man_accost;
    }

    @Override
    protected float getWidthRatio() {
        return 0.867f;
    }
}
