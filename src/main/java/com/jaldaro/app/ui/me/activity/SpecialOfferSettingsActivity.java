/*
 * Lets a user switch a special-offer setting on or off and set its price, loading current values
 * from my_profile and saving through special_offer/save. Both requests disable the controls while
 * they run and capture the logged-in account id first. Each callback checks active() before
 * touching the views, so responses that arrive after the screen closes or the account changes are
 * ignored. A profile whose gender is non-zero closes the screen instead of showing the form. For
 * two specific server error codes, a save failure opens an identity-verification dialog that is
 * kept in authDialog so onDestroy can dismiss it.
 */
package com.jaldaro.app.ui.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.home.SpecialOfferSettingBean;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.ui.identity.IdentityCenterActivity;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.ToastUtil;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.PostRequest;

public class SpecialOfferSettingsActivity extends BaseActivity {

    private Switch enabled;
    private EditText price;
    private View save;
    private TextView state;
    /**
     * Kept only so onDestroy can dismiss the verification dialog if it is still open.
     */
    private Dialog authDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_special_offer_settings;
    }

    @Override
    protected void init() {
        enabled = findViewById(R.id.switch_special_offer);
        price = findViewById(R.id.et_special_offer_price);
        save = findViewById(R.id.btn_special_offer_save);
        state = findViewById(R.id.tv_special_offer_state);
        findViewById(R.id.iv_back).setOnClickListener(v -> finish());
        // The price field is editable only while the switch is on; setChecked in the callbacks
        // also fires this listener.
        enabled.setOnCheckedChangeListener((buttonView, isChecked) -> price.setEnabled(isChecked));
        save.setOnClickListener(v -> saveSetting());
        loadProfile();
    }

    /**
     * Clears any earlier retry listener and locks all controls, so nothing can be edited or saved
     * until a valid profile has arrived.
     */
    private void loadProfile() {
        int accountId = Shareds.getInstance().getUserId();
        state.setOnClickListener(null);
        save.setEnabled(false);
        enabled.setEnabled(false);
        price.setEnabled(false);
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.app-backend.example/user/my_profile")
                .tag(this)
                .execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        if (!active(accountId)) {
                            return;
                        }
                        // A missing body or data turns the state text into a retry button that
                        // calls loadProfile again.
                        if (response.body() == null || response.body().data == null) {
                            state.setText("读取设置失败，点击这里重试");
                            state.setOnClickListener(v -> loadProfile());
                            return;
                        }
                        LoginBean.UserInfoBean info = response.body().data;
                        // A non-zero gender closes the screen without ever enabling the controls.
                        if (info.getGender() != 0) {
                            finish();
                            return;
                        }
                        enabled.setChecked(info.getSpecial_offer_enabled() == 1);
                        // A stored price of 0 or less is shown as an empty field rather than "0".
                        price.setText(info.getSpecial_offer_price() > 0
                                ? String.valueOf(info.getSpecial_offer_price()) : "");
                        price.setEnabled(enabled.isChecked());
                        state.setText(enabled.isChecked()
                                ? "已加入专区，普通视频价格保持原设置"
                                : "未加入专区");
                        enabled.setEnabled(true);
                        save.setEnabled(true);
                    }

                    @Override
                    public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                        if (!active(accountId)) {
                            return;
                        }
                        // The base handler runs first, and the retry prompt is set only if the
                        // screen is still active afterwards.
                        super.onError(response);
                        if (active(accountId)) {
                            state.setText("读取设置失败，点击这里重试");
                            state.setOnClickListener(v -> loadProfile());
                        }
                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialog does not outlive the activity's window.
        if (authDialog != null) {
            authDialog.dismiss();
        }
        super.onDestroy();
    }

    // True while the screen is alive and the same account is still logged in
    private boolean active(int accountId) {
        return !isFinishing() && !isDestroyed()
                && accountId == Shareds.getInstance().getUserId();
    }

    private void saveSetting() {
        int accountId = Shareds.getInstance().getUserId();
        // Stays 0 when the switch is off, in which case no price is sent at all.
        int setPrice = 0;
        if (enabled.isChecked()) {
            String priceText = price.getText().toString();
            // Only whole numbers from 30 to 60
            if (!priceText.matches("[3-5][0-9]|60")) {
                price.setError("请输入30～60的整数");
                return;
            }
            setPrice = Integer.parseInt(priceText);
        }
        // Locks the form while saving; onFinish unlocks it again if the screen is still active.
        save.setEnabled(false);
        enabled.setEnabled(false);
        price.setEnabled(false);
        // retryCount(0) turns off OkGo's automatic retries, so each tap sends the save at most
        // once.
        PostRequest<LzyResponse<SpecialOfferSettingBean>> request = OkGo.<LzyResponse<SpecialOfferSettingBean>>post("https://api.app-backend.example/user/special_offer/save")
                .params("enabled", enabled.isChecked() ? 1 : 0)
                .retryCount(0)
                .tag(this);
        if (enabled.isChecked()) {
            request.params("price", setPrice);
        }
        request.execute(new JsonCallback<LzyResponse<SpecialOfferSettingBean>>() {
                    @Override
                    public void onSuccess(Response<LzyResponse<SpecialOfferSettingBean>> response) {
                        if (!active(accountId)) {
                            return;
                        }
                        SpecialOfferSettingBean data = response.body() == null ? null : response.body().data;
                        // Accepts the reply only if enabled is 0 or 1, price is present, and price
                        // is within 30 to 60 when enabled; for example enabled=1 with price=25 is
                        // rejected, while enabled=0 with price=0 is accepted. On rejection the
                        // form keeps what the user typed.
                        if (data == null
                                || data.enabled == null || data.price == null
                                || (data.enabled != 0 && data.enabled != 1)
                                || (data.enabled == 1
                                        && (data.price < 30 || data.price > 60))) {
                            ToastUtil.showToast("保存结果异常，请重新进入设置确认");
                            return;
                        }
                        // The form is rewritten from the server's saved values, not from what was
                        // typed.
                        enabled.setChecked(data.enabled == 1);
                        price.setText(data.price > 0 ? String.valueOf(data.price) : "");
                        state.setText(data.enabled == 1 ? "已加入专区" : "已退出专区，上次价格已保留");
                        ToastUtil.showToast("保存成功");
                    }

                    @Override
                    public void onError(Response<LzyResponse<SpecialOfferSettingBean>> response) {
                        if (!active(accountId)) {
                            return;
                        }
                        Throwable exception = response.getException();
                        if (exception instanceof MyServerException) {
                            MyServerException e = (MyServerException) exception;
                            // Codes 400005 and 400027 show the server's message in a dialog whose
                            // confirm opens IdentityCenterActivity, and they skip the base error
                            // handling; every other error goes to super.onError.
                            if (e.getCode() == 400005 || e.getCode() == 400027) {
                                CommonDialog dialog = new CommonDialog(SpecialOfferSettingsActivity.this, "实名认证");
                                dialog.setShowHint(exception.getMessage());
                                dialog.setOkText("去认证");
                                dialog.setOnSureListener(() -> startActivity(new Intent(SpecialOfferSettingsActivity.this, IdentityCenterActivity.class)));
                                authDialog = dialog;
                                dialog.show();
                                return;
                            }
                        }
                        super.onError(response);
                    }

                    @Override
                    public void onFinish() {
                        // Runs after success or error; the price field's state again follows the
                        // switch.
                        if (active(accountId)) {
                            save.setEnabled(true);
                            enabled.setEnabled(true);
                            price.setEnabled(enabled.isChecked());
                        }
                    }
                });
    }
}
