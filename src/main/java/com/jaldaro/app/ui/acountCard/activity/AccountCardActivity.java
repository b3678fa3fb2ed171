/*
 * Shows the user's withdrawal account state in a two-page MyViewPager, where page 0 holds
 * AcountAddFragment and page 1 holds AcountUnbindFragment. Each onResume, and each BindEvent
 * received while the activity is alive, posts to the account_info endpoint. Success selects page 1
 * and error selects page 0, and both then post a ShowCardEvent with that same page index, the last
 * known infoBean and userName. The activity registers with EventBus in init and unregisters in
 * onDestroy, so BindEvent is only delivered between those two calls.
 */
package com.jaldaro.app.ui.acountCard.activity;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.account.AccountInfoBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.event.BindEvent;
import com.jaldaro.app.event.ShowCardEvent;
import com.jaldaro.app.ui.acountCard.Fragment.AcountAddFragment;
import com.jaldaro.app.ui.acountCard.Fragment.AcountUnbindFragment;
import com.jaldaro.app.ui.main.MainTabAdpter;
import com.jaldaro.app.view.MyViewPager;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountCardActivity extends BaseActivity {


    @BindView(R.id.vp_main)
    MyViewPager vpMain;


    /**
     * Rebuilt on each initFragment call; the order fragments are added there fixes the page
     * indexes 0 and 1 that getData selects.
     */
    private MainTabAdpter mAdapter;


    private AcountUnbindFragment mUnbindFragment;
    private AcountAddFragment mAddFragment;
    /**
     * Set only from a successful response. An error leaves it unchanged, so the ShowCardEvent
     * posted on error may carry null or an earlier value.
     */
    private AccountInfoBean infoBean;

    /**
     * Filled only from an error payload. It starts empty and keeps its previous value when an
     * error carries no AccountInfoBean.
     */
    private String userName = "";

    @Override
    protected void init() {
        super.init();
        EventBus.getDefault().register(this);
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. The lifecycle check skips the request when the activity is already
     * being torn down.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void Event(BindEvent event) {


        //绑定成功刷新数据
        if (!isDestroyed() && !isFinishing())
            getData();

    }

    @Override
    protected void initData() {
        super.initData();
        initFragment();
    }


    /**
     * Fragments are created once and kept, so a repeated call re-adds the same instances after
     * clear() empties the adapter.
     */
    private void initFragment() {
        if (mAddFragment == null)
            mAddFragment = AcountAddFragment.getInstance();
        if (mUnbindFragment == null)
            mUnbindFragment = AcountUnbindFragment.getInstance();


        mAdapter = new MainTabAdpter(getSupportFragmentManager());
        vpMain.setAdapter(mAdapter);
        mAdapter.clear();
        // A limit of 2 covers both pages, so neither fragment is released while the user switches
        // between them.
        vpMain.setOffscreenPageLimit(2);
        mAdapter.addFragment(mAddFragment);
        mAdapter.addFragment(mUnbindFragment);
        mAdapter.notifyDataSetChanged();


    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_acount_card;
    }


    @OnClick(R.id.iv_back)
    public void onClick() {
        finish();
    }

    /**
     * Re-queries each time the screen returns to the foreground, so a bind done in another
     * activity shows here even without a BindEvent.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //获取用户信息
        getData();


    }

    private void getData() {

        // The request is tagged with this activity, which OkGo uses to cancel requests by tag. The
        // callbacks still check isDestroyed/isFinishing before touching the UI.
        OkGo.<LzyResponse<AccountInfoBean>>post("https://api.app.example/user/v1_0_8/withdraw/account_info")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<AccountInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<AccountInfoBean>> response) {
                        KLog.d("  onSuccess =  ");
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }
                        // A null response or body leaves infoBean at its earlier value, but the
                        // switch to page 1 still happens.
                        if (response != null && response.body() != null) {
                            infoBean = response.body().data;
                        }

                        if (vpMain != null)
                            vpMain.setCurrentItem(1);

                        EventBus.getDefault().post(new ShowCardEvent(1, infoBean, userName));

                    }

                    @Override
                    public void onError(Response<LzyResponse<AccountInfoBean>> response) {
                        super.onError(response);
                        KLog.d("  onError =  ");
                        if (isDestroyed() || isFinishing()) {
                            return;
                        }

                        // Only a MyServerException whose data is an AccountInfoBean supplies a
                        // real name. Any other failure keeps userName as it was. Exceptions thrown
                        // here are only logged, so the switch to page 0 and the event below still
                        // run.
                        try {

                            if (response != null && response.getException() != null) {
                                if (response.getException() instanceof MyServerException) {
                                    MyServerException serverException = (MyServerException) response.getException();
                                    if (serverException != null && serverException.getData() != null) {
                                        if (serverException.getData() instanceof AccountInfoBean) {

                                            AccountInfoBean accountInfoBean = (AccountInfoBean) serverException.getData();

                                            userName = accountInfoBean != null ? accountInfoBean.getReal_name() : "";

                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {

                            KLog.d("  Exception =  " + e.getMessage());

                        }


                          if (vpMain != null)
                        vpMain.setCurrentItem(0);

                        EventBus.getDefault().post(new ShowCardEvent(0, infoBean, userName));
                    }
                });

    }
}
