/*
 * Shows an already bound payout account and offers to unbind it. The account arrives through a
 * ShowCardEvent with index 1. setData then picks the title and icon from account_type, fills in
 * the name, and shows the number row only when an account string is present. Tapping unbind shows
 * a single UnBindAccountDialog, created lazily, reused on later taps and dismissed in onDestroy.
 */
package com.jaldaro.app.ui.acountCard.Fragment;

import android.app.Dialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseFragment;
import com.jaldaro.app.bean.account.AccountInfoBean;
import com.jaldaro.app.dialog.UnBindAccountDialog;
import com.jaldaro.app.event.ShowCardEvent;
import com.google.gson.Gson;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 已经绑定.解绑
 */
public class AcountUnbindFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_acount_number)
    TextView tvAcountNumber;
    @BindView(R.id.iv_type)
    ImageView ivType;
    /**
     * Holds the last account passed to setData; it is stored even when the views cannot be
     * updated.
     */
    private AccountInfoBean bean;

    @Override
    public void init() {
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != unBindDialog && unBindDialog.isShowing()) {
            unBindDialog.dismiss();
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(ShowCardEvent event) {
        KLog.d(" ShowCardEvent  ");
        // Only index 1 is meant for this fragment, and the attachment checks keep the views from
        // being written while detached.
        if (null != getActivity() && !isDetached() && event.getIndex() == 1) {
            setData(event.getBean());
        }

    }

    /**
     * Types other than 0, 1 and 2 leave the title and icon unchanged, while the name and number
     * are still updated. A null bean is stored but changes nothing on screen.
     */
    public void setData(AccountInfoBean bean) {
        this.bean = bean;
        KLog.d(" setData  ");
        if (null != this.bean) {
            KLog.d(" setData  1" + new Gson().toJson(this.bean));
            if (null != getActivity() && !isDetached()) {
                if (this.bean.getAccount_type() == 0) {
                    tvTitle.setText("收款方式 (支付宝)");
                    ivType.setImageResource(R.mipmap.icon_acount_zhifb);
                } else if (this.bean.getAccount_type() == 1) {
                    tvTitle.setText("收款方式 (银联)");
                    ivType.setImageResource(R.mipmap.icon_acount_yinlian);
                } else if (this.bean.getAccount_type() == 2) {
                    tvTitle.setText("收款方式 (微信零钱)");
                    ivType.setImageResource(R.mipmap.icon_bind_wechat);

                }
                tvName.setText("姓名：" + this.bean.getReal_name());
                // An empty account hides the number row; a non-empty account shows it again.
                if (!TextUtils.isEmpty(this.bean.getAccount())) {
                    tvAcountNumber.setText("账号：" + this.bean.getAccount());
                    tvAcountNumber.setVisibility(View.VISIBLE);
                } else {
                    tvAcountNumber.setVisibility(View.GONE);
                }
            } else {
                KLog.d(" setData  2");
            }

        }
    }

    /**
     * Created on the first tap and kept for the fragment's lifetime.
     */
    private Dialog unBindDialog;

    public static AcountUnbindFragment getInstance() {
        return new AcountUnbindFragment();
    }

    @Override
    public View initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.fragment_acount_unbind, null);
        return view;
    }

    @OnClick(R.id.tv_unbind)
    public void onClick() {
        showUnbindDialog();
    }

    /**
     * A dialog that is already showing is not shown again, so repeated taps open it only once.
     */
    private void showUnbindDialog() {
        if (null == unBindDialog) {
            unBindDialog = new UnBindAccountDialog(getActivity());
            unBindDialog.show();
        } else if (!unBindDialog.isShowing()) {
            unBindDialog.show();
        }
    }


}
