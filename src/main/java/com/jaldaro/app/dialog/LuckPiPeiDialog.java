/*
 * Lets the user greet several recommended users with one request. initView marks every passed user
 * as selected and shows them three per row. It then loads greeting phrases and picks one at random
 * as autoMsg. The user can refresh the users, pick another phrase from a popup and tap the accost
 * view, which joins the selected ids and posts them with autoMsg through chat_quick. mDatas, list
 * and autoMsg are shared by these callbacks and read when the request is built.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.adapter.ManAccostAdapter;
import com.jaldaro.app.bean.home.RecListBean;
import com.jaldaro.app.bean.home.YuanGreetBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.eventbean.QuickChatBean;
import com.jaldaro.app.popwindow.YuanAutoMsgPopWindow;
import com.jaldaro.app.ui.message.activity.SayHelloSettingActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.DoubleClickUtil;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.StringUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;
import com.socks.library.KLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.EventBus;

public class LuckPiPeiDialog extends BaseDialog {
    private Context context;
    private TextView tvText;
    private ImageView arrow;
    private RecyclerView rv_list;
    private CheckBox mCheckbox;
    private View tv_dasan;
    private LinearLayout llText;
    private View ivReplace;

    /**
     * The greeting sent by chat_quick. It stays empty until the phrase list loads or the user
     * picks one, so an early tap sends an empty greet_words.
     */
    private String autoMsg = "";
    private YuanAutoMsgPopWindow popWindow;
    /**
     * Null until getTextData succeeds, and showPopWindow treats null as still loading.
     */
    private List<String> list;
    /**
     * The users whose isSelect flags the accost tap reads. The same beans are handed to the
     * adapter.
     */
    private List<RecListBean.ListBean> mDatas;
    /**
     * The constructor's users, and after a refresh the latest server list.
     */
    private List<RecListBean.ListBean> datas;
    private ManAccostAdapter mAdapter;

    private OnItemClickLis onItemClickLis;

    public LuckPiPeiDialog(Context context, List<RecListBean.ListBean> datas) {
        super(context);
        this.datas = datas;
    }

    public void setOnItemClickLis(OnItemClickLis onItemClickLis) {
        this.onItemClickLis = onItemClickLis;
    }

    /**
     * chat_userids is a comma-joined id list such as "12,34". The request is tagged with the
     * dialog's context.
     */
    public void chat_quick(String chat_userids) {

        PostRequest<LzyResponse<QuickChatBean>> request = OkGo.<LzyResponse<QuickChatBean>>post("https://api.service.example/message/v1_0_4/chat/quick")
                .params("chat_userids", chat_userids)
                .params("greet_words", autoMsg)
                .tag(getContext());
        request.execute(new JsonCallback<LzyResponse<QuickChatBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<QuickChatBean>> response) {
                KLog.i("chat_userids", response != null && response.body() != null && response.body().data != null);
                // The toast and EventBus post need a non-null body and data. The dialog closes
                // after any success response, even one without data.
                if (response != null && response.body() != null && response.body().data != null) {
                    ToastUtil.showToast("一键打招呼成功~");
                    QuickChatBean data = response.body().data;
                    KLog.i("data = " + data.toString());
                    EventBus.getDefault().post(data);
                }
                dismiss();
            }

            @Override
            public void onError(Response<LzyResponse<QuickChatBean>> response) {
                super.onError(response);
                // A MyServerException with code 3000003 opens SayHelloSettingActivity and closes
                // the dialog, while other errors leave it open. Either way the exception message
                // is toasted.
                if (null != response.getException() && response.getException() instanceof MyServerException) {
                    MyServerException serverException = (MyServerException) response.getException();
                    if (null != serverException && serverException.getCode() == 3000003) {
                        //跳设置
                        ActivityUtils.startActivity(SayHelloSettingActivity.class);
                        dismiss();
                    }
                }
                ToastUtil.showToast(response.getException().getMessage());
                KLog.d("  onError  = " + response.getException().getMessage());
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });

    }

    @Override
    protected void initView() {
        context = getContext();
        tv_dasan = findViewById(R.id.view_accost);
        rv_list = this.findViewById(R.id.rv_list);
        mCheckbox = (CheckBox) findViewById(R.id.checkbox);
        tvText = findViewById(R.id.tv_text);
        arrow = findViewById(R.id.arrow);
        llText = findViewById(R.id.ll_text);
        ivReplace = findViewById(R.id.iv_replace);
        // Replaced below by the adapter's own layout manager when the adapter is first created.
        rv_list.setLayoutManager(new GridLayoutManager(context, 3));
        mDatas = new ArrayList<>();
        // Every user starts selected. The beans are the caller's own objects, so their flags
        // change in place.
        if (datas != null) {
            for (RecListBean.ListBean data : datas) {
                data.setSelect(true);
            }
            mDatas.addAll(datas);
        }
        // The adapter is created once; later view builds reuse it and only swap the items.
        if (mAdapter == null) {
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
            rv_list.setLayoutManager(layoutManager);
            mAdapter = new ManAccostAdapter(mContext);
            rv_list.setAdapter(mAdapter);
        }
        mAdapter.updateItems(mDatas);
        rv_list.setAdapter(mAdapter);

        // Records StringUtils.formatTime() under today_no_tips each time the view is built.
        Shareds.getInstance().putString("today_no_tips", StringUtils.formatTime());

        tv_dasan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!DoubleClickUtil.isFastClick()) {
                    return;
                }
                // With users 12 and 34 selected the builder holds "12,34,". The trailing comma is
                // cut below, giving "12,34".
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < mDatas.size(); i++) {
                    RecListBean.ListBean bean = mDatas.get(i);
                    if (bean.isSelect()) {
                        String user_id = bean.getUser_id();
                        sb.append(user_id + ",");
                    }
                }
                // No selected user leaves the builder empty, so the user is told to choose at
                // least one and nothing is sent.
                if (sb.length() == 0) {
                    ToastUtil.showToast("至少要选择一位网友");
                    return;
                }
                if (sb.length() > 0) {
                    sb.delete(sb.length() - 1, sb.length());
                }
                KLog.d(" chat_userids =  " + sb);
                chat_quick(sb.toString());
            }
        });
        Shareds.getInstance().putString("today_no_tips", StringUtils.formatTime());
        getTextData();//加载数据
        onClick();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        init();
    }

    private void init() {
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_luck_pipei;
    }

    private void onClick() {
        ivReplace.setOnClickListener(view -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            getRec_list();
        });

        llText.setOnClickListener(view -> {
            if (!ClickUtils.isFastClick()) {
                return;
            }
            showPopWindow();
        });

        findViewById(R.id.iv_del).setOnClickListener(view -> {
            dismiss();
        });

    }

    /**
     * Fetches a fresh list with caching off. Each new user is marked selected, and mDatas is
     * cleared and refilled so the next accost tap joins only the new users. A failure leaves the
     * current list untouched.
     */
    private void getRec_list() {
        KLog.d("  getRec_list ");
        PostRequest post = OkGo.<LzyResponse<RecListBean>>post("https://api.service.example/message/v1_0_4/user/rec_list").cacheMode(CacheMode.NO_CACHE).tag(this);
        post.execute(new JsonCallback<LzyResponse<RecListBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<RecListBean>> response) {
                if (response != null && response.body().data != null) {
                    if (response.body().data.getList() != null) {
                        if (mContext == null)
                            return;
                        datas = response.body().data.getList();
                        if (datas != null) {
                            for (RecListBean.ListBean data : datas) {
                                data.setSelect(true);
                            }
                            mDatas.clear();
                            mDatas.addAll(datas);
                            if (mAdapter != null) {
                                mAdapter.updateItems(datas);
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<RecListBean>> response) {
                super.onError(response);
            }
        });
    }

    /**
     * The popup is created on first use, and later calls reuse it with its listener. Choosing
     * non-empty text replaces autoMsg and the label, and an empty choice changes nothing. The
     * arrow icon shows "on" while the popup is open and "off" after it closes.
     */
    private void showPopWindow() {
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
                    if (!TextUtils.isEmpty(text)) {
                        autoMsg = text;
                        tvText.setText(autoMsg);
                    }
                }

                @Override
                public void dismiss() {
                    arrow.setImageResource(R.mipmap.icon_yuan_arrow_off);
                }
            });
        }
        popWindow.show(list, llText);
        arrow.setImageResource(R.mipmap.icon_yuan_arrow_on);
    }

    /**
     * A failure leaves list null and autoMsg unchanged, so the popup keeps reporting that it is
     * loading.
     */
    public void getTextData() {
        PostRequest request = OkGo.<LzyResponse<YuanGreetBean>>post("https://api.service.example/message/v1_3_4/greet_words").tag(this);
        request.execute(new JsonCallback<LzyResponse<YuanGreetBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<YuanGreetBean>> response) {
                if (response != null && response.body().data != null) {
                    if (response.body().data.getList() != null) {
                        if (mContext == null)
                            return;
                        list = response.body().data.getList();
                        KLog.d("  onSuccess " + list.size());
                        if (list.size() > 0) {
                            // 随机选一条招呼语作为默认内容
                            int index = new Random().nextInt(list.size());
                            if (index < list.size()) {
                                autoMsg = list.get(index);
                                tvText.setText("" + autoMsg);
                            }
                        }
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

    public interface OnItemClickLis {
        void onClickSend(String greet_words);
    }

    @Override
    protected float getWidthRatio() {
        return 0.867f;
    }

}
