/*
 * Shows the social accounts a user can bind, loaded by a server request into a RecyclerView
 * adapter. The adapter is created once in init. The list is requested again on every resume, and
 * again whenever a MediaBean event reaches the main thread through EventBus while the activity is
 * still alive. Activity results are passed on to UMShareAPI, so the share SDK gets the outcome of
 * any authorization it starts from this screen.
 */
package com.jaldaro.app.ui.login;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.BindOtherInfoBean;
import com.jaldaro.app.bean.login.MediaBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.ui.login.adapter.BindOtherAccountAdapter;
import com.google.gson.Gson;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;
import com.umeng.socialize.UMShareAPI;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BindOtherAccountActivity extends BaseActivity {

    @BindView(R.id.rv_content)
    RecyclerView rvContent;


    /**
     * Starts from the application context rather than an activity, which is why
     * FLAG_ACTIVITY_NEW_TASK is added; without that flag, startActivity from a non-activity
     * context throws.
     */
    public static void toActivity() {
        Intent intent = new Intent(MyApplication.getInstance(), BindOtherAccountActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_other_account;

    }

    @Override
    protected void init() {
        super.init();
        // Registration here is paired with the unregister in onDestroy, one of each per instance,
        // so a destroyed screen no longer receives bind events.
        EventBus.getDefault().register(this);
        initAdapter();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The event's payload is ignored and only triggers a reload; the finishing and destroyed
     * checks skip the request once the activity is going away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onBindSuccessEvent(MediaBean mediaBean) {
        if (null != mContext && !isFinishing() && !isDestroyed()) {
            initBindData();
        }
    }

    @OnClick({R.id.iv_del})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_del:
                finish();
                break;
            default:
                break;
        }
    }

    private BindOtherAccountAdapter mBindAdapter;

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on each resume shows the current bind state after returning from another
        // screen, so one bind can lead to two requests: one from the event and one from the
        // resume.
        initBindData();
    }

    private void initAdapter() {
        // The guard keeps a single adapter and layout manager; a response handled while
        // mBindAdapter is still null is dropped, so this must run before any load.
        if (null == mBindAdapter) {
            mBindAdapter = new BindOtherAccountAdapter(mContext);
            LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
            rvContent.setLayoutManager(layoutManager);
            rvContent.setAdapter(mBindAdapter);
        }
    }

    private void initBindData() {
        // tag(this) labels the request with this activity so it can be cancelled by tag; a
        // successful list replaces the adapter's items whole rather than being appended.
        OkGo.<LzyResponse<BindOtherInfoBean>>post("https://api.example/auth/social/bind_info").tag(this).execute(new JsonCallback<LzyResponse<BindOtherInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<BindOtherInfoBean>> response) {
                if (null != mContext && mContext.isFinishing()) {
                } else if (null != mContext && mContext.isDestroyed()) {
                }
                // A missing body, data or list leaves the list currently shown untouched instead
                // of clearing it.
                if (null == response ||
                        null == response.body().data ||
                        null == response.body().data.getList()) {
                    return;
                } else {
                    KLog.d(" onSuccess  = " + new Gson().toJson(response.body().data));
                    if (null != mBindAdapter) {
                        mBindAdapter.updateItems(response.body().data.getList());
                    }
                }
            }

            @Override
            public void onError(Response<LzyResponse<BindOtherInfoBean>> response) {
                super.onError(response);
                KLog.d(" onError ");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
