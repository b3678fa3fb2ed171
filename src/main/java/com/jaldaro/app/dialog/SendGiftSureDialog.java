/*
 * Confirmation dialog shown before a gift is sent, showing the gift's image, name, coin cost and
 * recipient. The constructor copies the gift currently chosen in GiftDataHelper into plain fields,
 * and initView later puts them into the views bound by SendGiftSureDialog_ViewBinding. Confirming
 * calls mOnItemListener.onSure and closes the dialog; cancel or the close icon only closes it.
 */
package com.jaldaro.app.dialog;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.gift.HSvgaBean;
import com.jaldaro.app.ui.gift.GiftDataHelper;
import com.jaldaro.app.utils.ImageLoadeUtils;
import com.jaldaro.app.utils.ScreenUtils;

public class SendGiftSureDialog extends BaseDialog {

    @BindView(R.id.tv_content)
    TextView tvContent;
    @BindView(R.id.iv_gift)
    ImageView ivGift;
    @BindView(R.id.tv_coin)
    TextView tvCoin;
    @BindView(R.id.tv_gift_name)
    TextView tvGiftName;

    public OnItemListener mOnItemListener;
    private String nickName;
    private int num;
    private String giftName;
    private String giftUrl;
    private String giftCoin;

    public SendGiftSureDialog(Context context, String nikeName, int num) {
        // Passes 0 and a 270 dp value converted to pixels to BaseDialog.
        super(context, 0, ScreenUtils.dip2px(MyApplication.getInstance(), 270.0F));
        this.num = num;

        // The gift is read once, at construction, so a later change to the choice does not update
        // this dialog. If nothing is chosen, the name, image and cost fields stay unset.
        HSvgaBean mChoiceBean = GiftDataHelper.getChoiceBean();
        if (mChoiceBean != null) {
            giftName = mChoiceBean.getName();
            giftUrl = mChoiceBean.getImage_host() + mChoiceBean.getIcon();
            // The cost shows the multiplier only for more than one gift: coin 10 with num 3 gives
            // "10 X 3", while num 1 gives "10".
            if (num > 1) {
                giftCoin = mChoiceBean.getCoin() + " X " + num;
            } else {
                giftCoin = mChoiceBean.getCoin() + "";
            }
        }
        this.nickName = nikeName;
    }

    @Override
    protected void initView() {
        ImageLoadeUtils.loadImage(mContext, giftUrl, ivGift);
        tvCoin.setText("" + giftCoin);
        tvGiftName.setText(giftName);
        if (!TextUtils.isEmpty(nickName)) {
            tvContent.setVisibility(View.VISIBLE);
            // The nickname is HTML-escaped before it goes into the markup, so characters such as <
            // or & in a name display as text instead of being read as tags.
            tvContent.setText(Html.fromHtml("赠送给<font color= \"#F333333\"> '" + TextUtils.htmlEncode(nickName) + "'</font>"));
        } else {
            // Without a nickname, the dialog falls back to a generic "to the other party" text.
            tvContent.setText("赠送给对方");
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.dialog_send_gift_sure;
    }

    @OnClick({R.id.iv_del, R.id.tv_cancel, R.id.tv_sure})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_sure:
                if (mOnItemListener != null) {
                    // The listener runs before dismiss, and a null listener simply closes the
                    // dialog.
                    mOnItemListener.onSure();
                }
                dismiss();
                break;
            case R.id.tv_cancel:
            case R.id.iv_del:
                dismiss();
                break;
        }
    }

    public interface OnItemListener {
        void onSure();

        void onCancel();
    }

    public OnItemListener getOnItemListener() {
        return mOnItemListener;
    }

    public void setOnItemListener(OnItemListener onItemListener) {
        mOnItemListener = onItemListener;
    }
}
