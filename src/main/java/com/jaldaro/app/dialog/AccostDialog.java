/*
 * Shows the gift a greeting requires, with its icon and price, and on confirm posts one send of
 * that gift to toUserId. Cancel only closes. Confirm sends only when ClickUtils.isFastClick()
 * returns true. When the request succeeds, the dialog shows a toast, notifies the listener and
 * closes. No failure branch is overridden here, so any failure handling is left to JsonCallback.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.bean.base.ChatAccostBean;
import com.jaldaro.app.bean.me.CoinBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.CoinUtil;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.Response;

/**
 * Shown when a greeting needs a gift (error 400015): the gift and its price. Sure sends that gift
 * once to the user, which makes the greeting; the listener then hears of it.
 */
public class AccostDialog extends BaseDialog {

    /**
     * Supplies the gift id sent to the server and the icon, name and price shown.
     */
    private ChatAccostBean bean;
    private int toUserId;
    /**
     * Forwarded unchanged as the send_from parameter.
     */
    private int sendFrom;
    private int[] clickLocation;
    private OnSuccessListener listener;

    public AccostDialog(Context context, ChatAccostBean bean, int toUserId, int sendFrom, int[] clickLocation) {
        super(context);
        this.bean = bean;
        this.toUserId = toUserId;
        this.sendFrom = sendFrom;
        this.clickLocation = clickLocation;
    }

    /**
     * If the listener is still null when the request succeeds, success only shows the toast and
     * closes the dialog.
     */
    public void setListener(OnSuccessListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_accost;
    }

    @Override
    protected void initView() {
        ImageLoadeUtils.loadImage(mContext, bean.getGift_icon(), (ImageView) findViewById(R.id.iv_gift));
        ((TextView) findViewById(R.id.tv_cost)).setText("赠送" + bean.getGift_name() + "(" + bean.getGift_coin() + CoinUtil.getCoinUnit() + ")即可搭讪");
        findViewById(R.id.tv_cancel).setOnClickListener(v -> dismiss());
        findViewById(R.id.tv_sure).setOnClickListener(v -> {
            // A tap is ignored unless ClickUtils.isFastClick() returns true.
            if (!ClickUtils.isFastClick()) {
                return;
            }
            sendGift();
        });
    }

    private void sendGift() {
        // Sends gift_num fixed at 1 and uses NO_CACHE so each confirm reaches the server; the
        // dialog itself is the request tag, so OkGo can cancel the request by that tag.
        OkGo.<LzyResponse<CoinBean>>post("https://api.app.example/message/v1_1_0/gift/send")
                .params("gift_id", bean.getGift_id())
                .params("chat_user_id", toUserId)
                .params("send_from", sendFrom)
                .params("gift_num", 1)
                .cacheMode(CacheMode.NO_CACHE)
                .tag(this)
                .execute(new JsonCallback<LzyResponse<CoinBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<CoinBean>> response) {
                        ToastUtil.showToast("搭讪成功~");
                        if (listener != null) {
                            // The listener is told before dismiss, while the dialog is still
                            // showing.
                            listener.onAccost();
                        }
                        dismiss();
                    }
                });
    }

    public interface OnSuccessListener {
        void onAccost();
    }
}
