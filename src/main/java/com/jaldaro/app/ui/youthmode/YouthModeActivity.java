/*
 * Shows whether youth mode is on and routes the toggle button to the matching flow. The status is
 * fetched again on every onResume, so the screen reflects changes made in the password screens it
 * opens. The response sets isOpen, which decides both the button text and status visibility and
 * which screen a tap on tv_open opens.
 */
package com.jaldaro.app.ui.youthmode;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.YouthModeBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.utils.ClickUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

public class YouthModeActivity extends BaseActivity {

    @BindView(R.id.tv_status)
    TextView tvStatus;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    /**
     * false until a status response arrives.
     */
    private boolean isOpen;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_youth_mode;
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Fetching in onResume rather than once at creation lets the screen update after the open
        // or close flow returns here.
        getModeStatus();
    }

    private void getModeStatus() {
        String url = "https://api.service.example/user/teen/get";
        OkGo.<LzyResponse<YouthModeBean>>post(url).tag(this)
                .execute(new JsonCallback<LzyResponse<YouthModeBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<YouthModeBean>> response) {
                        KLog.d("  onSuccess ");
                        if (mContext == null || mContext.isFinishing() || isDestroyed()) {
                            return;
                        }
                        if (response == null || response.body().data == null) {
                            return;
                        }
                        // Only status 1 counts as open; any other value is shown as closed.
                        isOpen = response.body().data.getStatus() == 1;
                        if (isOpen) {
                            tvOpen.setText("关闭青少年模式");
                            tvStatus.setVisibility(View.VISIBLE);
                        } else {
                            tvStatus.setVisibility(View.GONE);
                            tvOpen.setText("开启青少年模式");
                        }
                    }

                    @Override
                    public void onError(Response<LzyResponse<YouthModeBean>> response) {
                        super.onError(response);
                        KLog.d("  onError ");
                    }
                });
    }

    @OnClick({R.id.tv_open, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_open:
                // The tap goes on only when ClickUtils.isFastClick() returns true.
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Before the first status response, isOpen is still false, so a tap opens the
                // turn-on flow.
                if (isOpen) {//开启状态，点击跳到关闭

                    ActivityUtils.startActivity(YouthClosePasswordActivity.class);
                } else {
                    ActivityUtils.startActivity(YouthFirstPasswordActivity.class);
                }
                break;
        }
    }

}
