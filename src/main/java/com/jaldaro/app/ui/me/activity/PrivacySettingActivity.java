/*
 * Shows and edits the user's privacy toggles: location hiding, online invisibility, charm or
 * wealth value display, and gift wall display. The starting state comes from the user info cached
 * in Shareds and held in mData. Each change posts to the my_show endpoint, and on success the new
 * flag is written back into mData and the cache. Online invisibility is fetched again from
 * my_profile on every resume and after each save, and its switch stays disabled until that fetch
 * succeeds. Server code 10001 on a hide request opens a membership dialog, and non-VIP users
 * trying to hide their location get that dialog before any request is sent.
 */
package com.jaldaro.app.ui.me.activity;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.bean.me.SettingShowBean;
import com.jaldaro.app.callback.JsonCallback;
import com.jaldaro.app.callback.LzyResponse;
import com.jaldaro.app.callback.MyServerException;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.ui.vip.VipActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Response;
import com.socks.library.KLog;

/*
* 隐私设置*/
public class PrivacySettingActivity extends BaseActivity {

    @BindView(R.id.switch_location_hidden)
    Switch locationHidden;
    @BindView(R.id.tv_location_hidden_state)
    TextView locationHiddenState;
    /**
     * Icon for the charm flag (gender 0) or the wealth flag (other genders); tapping it goes
     * through onClick to setShow type 1.
     */
    @BindView(R.id.iv_ml_on)
    ImageView ivMLOn;
    @BindView(R.id.iv_wall_on)
    ImageView ivWallOn;
    @BindView(R.id.level_name)
    TextView levelName;
    /**
     * Gift wall row, shown only for gender 0.
     */
    @BindView(R.id.rl_gift_wall)
    View rlGiftWall;
    @BindView(R.id.switch_online_hidden)
    Switch onlineHidden;
    @BindView(R.id.tv_online_hidden_state)
    TextView onlineHiddenState;
    /**
     * Entry to the special offer settings, visible only for gender 0.
     */
    @BindView(R.id.tv_special_offer_settings)
    View specialOfferSettings;
    // 隐身弹窗
    private Dialog onlineDialog;
    // 隐藏位置 VIP 弹窗
    private Dialog locationVipDialog;
    /**
     * Cached user info, re-read from Shareds before most actions; a null here means no user is
     * cached, and handlers then bail out.
     */
    private LoginBean.UserInfoBean mData;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_privacy_setting;
    }

    @Override
    protected void initData() {
        super.initData();

        // With no cached user, initData returns before any listener or render is set up, leaving
        // the layout defaults in place.
        mData = Shareds.getInstance().getMyInfo();
        if (mData == null){
            return;
        }
        specialOfferSettings.setVisibility(mData.getGender() == 0 ? View.VISIBLE : View.GONE);
        specialOfferSettings.setOnClickListener(v -> {
            startActivity(new Intent(PrivacySettingActivity.this, SpecialOfferSettingsActivity.class));
        });

        // By the time this listener runs, the Switch has already toggled itself, so isChecked() is
        // the requested state: op 1 means the user asked to hide location.
        locationHidden.setOnClickListener(v -> {
            int op = locationHidden.isChecked() ? 1 : 0;
            // 方式闪烁即刻恢复
            locationHidden.setChecked(!locationHidden.isChecked());
            // The displayed state is rebuilt from the cached show_location; the switch only moves
            // after setShow succeeds and calls renderLocationHidden.
            mData = Shareds.getInstance().getMyInfo();
            renderLocationHidden();
            if (mData != null){
                // 保存隐藏位置开关
                if (ClickUtils.isFastClick()) {
                    // setShow inverts op, so a hide request (op 1) sends op 0 for show_type
                    // location.
                    setShow(2, op, null);
                }

            }
        });

        renderLocationHidden();
        onlineHidden.setOnClickListener(v -> {
            // op mirrors the requested switch state, but the server expects the inverse:
            // requesting hidden (op 1) sends 0, and requesting visible sends 1.
            int op = onlineHidden.isChecked() ? 1 : 0;
            // 立刻还原状态，避免点击闪烁
            renderOnlineHidden();

            // Only a gender-0 user with role 2 must confirm before hiding; confirming sends op 0,
            // and cancelling leaves the restored state unchanged.
            if (op == 1 && mData.getGender() == 0 && mData.getRole() == 2){
                CommonDialog dialog = new CommonDialog(PrivacySettingActivity.this, "在线隐身");
                dialog.setShowHint("开启后首页在线推荐不再展示你");
                dialog.setOnSureListener(() -> {
                    // 保存隐身最新状态
                    saveOnlineHidden(0);
                });
                onlineDialog = dialog;
                dialog.show();
                return;
            }

            // 保存隐身最新状态
            saveOnlineHidden(op != 1 ? 1 : 0);
        });

        renderOnlineHidden();

        // Gender 0 reads show_charm, while other genders read show_rich and relabel the row; a
        // value of 1 shows the show icon, and any other value the hide icon.
        if (mData.getGender() == 0){
            if (mData.getShow_charm() == 1){
                ivMLOn.setImageResource(R.mipmap.icon_show_off);
            }else{
                ivMLOn.setImageResource(R.mipmap.icon_hide_off);
            }
           
        }else{

            if (mData.getShow_rich() == 1){
                ivMLOn.setImageResource(R.mipmap.icon_show_off);
            }else{
                ivMLOn.setImageResource(R.mipmap.icon_hide_off);
            }
            levelName.setText("豪气值与豪气等级");            
        }

        rlGiftWall.setVisibility(mData.getGender() == 0 ? View.VISIBLE : View.GONE);

        // The gift icon is set for every gender, even when its row is hidden.
        if (mData.getShow_gift() == 1){
            ivWallOn.setImageResource(R.mipmap.icon_show_off);
        }else{
            ivWallOn.setImageResource(R.mipmap.icon_hide_off);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // onlineHidden is null once the bindings are cleared; otherwise the online and VIP fields
        // are refreshed each time the screen returns, for example after VipActivity.
        if (onlineHidden != null){
            // 加载在线隐身数据
            loadOnlineHidden();
        }

    }

    @Override
    protected void onDestroy() {
        // Dialogs are dismissed before super.onDestroy so no dialog window outlives the activity.
        if (onlineDialog != null){
            onlineDialog.dismiss();
        }
        if (locationVipDialog != null){
            locationVipDialog.dismiss();
        }
        super.onDestroy();
    }

    /* 渲染隐藏位置 最新状态*/
    private void renderLocationHidden(){
        if (mData == null){
            return;
        }
        // show_location 0 means hidden, so the switch is on only for 0; any other value counts as
        // visible.
        boolean hidden = mData.getShow_location() == 0;
        locationHidden.setChecked(hidden);
        locationHiddenState.setText(hidden ? "已开启隐藏位置" : "位置可见");
    }

    /* 渲染在线隐身 最新状态*/
    private void renderOnlineHidden(){
        if (mData == null){
            return;
        }
        // The switch shows the saved preference, while the label also reflects whether hiding is
        // in effect; for example, show_online 0 with online_hidden 0 gives a checked switch and
        // the "saved but not active" text.
        onlineHidden.setChecked(mData.getShow_online() == 0);
        onlineHiddenState.setText(mData.getOnline_hidden() == 1 ? "隐身中" :
                mData.getShow_online() == 0 ? "已保存隐身偏好，当前未生效" : "在线状态可见");
    }
    
    /*加载在线隐身 数据*/
    private void loadOnlineHidden(){
        // accountId pins the user this request belongs to, so responses that arrive after an
        // account change are dropped.
        final int accountId = Shareds.getInstance().getUserId();
        // Clears any retry handler left by an earlier failure and keeps the switch disabled until
        // fresh data arrives, so a stale state can't be toggled.
        onlineHiddenState.setOnClickListener(null);
        onlineHidden.setEnabled(false);
        OkGo.<LzyResponse<LoginBean.UserInfoBean>>post("https://api.service.example/user/my_profile").tag(this).execute(new JsonCallback<LzyResponse<LoginBean.UserInfoBean>>() {
            @Override
            public void onSuccess(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                if (isFinishing() || isDestroyed() || accountId != Shareds.getInstance().getUserId()){
                    return;
                }
                // A body without data leaves the switch disabled and turns the state label into a
                // retry button.
                if (response.body() == null || response.body().data == null){
                    onlineHiddenState.setText("读取状态失败，点击这里重试");
                    onlineHiddenState.setOnClickListener(v -> loadOnlineHidden());
                    return;
                }
                LoginBean.UserInfoBean data = response.body().data;
                
                // Only the online and VIP fields are copied onto the freshly read cache entry, so
                // other cached fields keep their local values.
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null){
                    return;
                }
                mData.setShow_online(data.getShow_online());
                mData.setOnline_hidden(data.getOnline_hidden());
                // The refreshed is_vip is what setShow checks before allowing location hiding.
                mData.setIs_vip(data.getIs_vip());
                mData.setVip_expire_date(data.getVip_expire_date());
                Shareds.getInstance().setMyInfo(mData);
                renderOnlineHidden();
                onlineHidden.setEnabled(true);
            }

            @Override
            public void onError(Response<LzyResponse<LoginBean.UserInfoBean>> response) {
                if (isFinishing() || isDestroyed() || accountId != Shareds.getInstance().getUserId()){
                    return;
                }
                // The alive and account checks are repeated after the inherited error handling,
                // before the label is touched.
                super.onError(response);
                if (isFinishing() || isDestroyed() || accountId != Shareds.getInstance().getUserId()){
                    return;
                }
                // After an error the switch stays disabled until a retry through the label
                // succeeds.
                onlineHiddenState.setText("读取状态失败，点击这里重试");
                onlineHiddenState.setOnClickListener(v -> loadOnlineHidden());
            }
        });
    }

    /*保存在线隐身*/
    private void saveOnlineHidden(final int op){

        // 保存时候关闭，防止错误操作多次请求
        final int accountId = Shareds.getInstance().getUserId();
        // The switch is re-enabled only in onError or by the reload after success; retryCount(0)
        // stops OkGo from resending the change on its own.
        onlineHidden.setEnabled(false);
        OkGo.<LzyResponse<SettingShowBean>>post("https://api.service.example/user/v1_2_7/set/my_show")
                .params("show_type", "online")
                .params("op", op)
                .retryCount(0).tag(this).execute(new JsonCallback<LzyResponse<SettingShowBean>>(){
            @Override
            public void onSuccess(Response<LzyResponse<SettingShowBean>> response) {
                // On success nothing is set locally; the reload from my_profile decides what the
                // switch shows and re-enables it.
                if (isFinishing() || isDestroyed() || accountId != Shareds.getInstance().getUserId()){
                    return;
                }
                // 加载在线隐身数据
                loadOnlineHidden();
            }

            @Override
            public void onError(Response<LzyResponse<SettingShowBean>> response) {
                if (isFinishing() || isDestroyed() || accountId != Shareds.getInstance().getUserId()){
                    return;
                }

                // On failure the switch is restored to the cached state.
                onlineHidden.setEnabled(true);
                renderOnlineHidden();

                // op 0 is a hide request; code 10001 replaces the default error handling with a
                // membership dialog that carries the server's message.
                if (op == 0 && response.getException() instanceof MyServerException &&  (((MyServerException) (response.getException())).getCode() == 10001)){
                    CommonDialog dialog = new CommonDialog(PrivacySettingActivity.this, "会员在线隐身");
                    dialog.setShowHint(response.getException().getMessage());
                    dialog.setOkText("开通会员");
                    dialog.setOnSureListener(() -> startActivity(new Intent(PrivacySettingActivity.this, VipActivity.class)));
                    onlineDialog = dialog;
                    dialog.show();
                }else{
                    super.onError(response);
                }
            }
        });
    }

    private void showLocationVipDialog() {
        if (isFinishing() || isDestroyed()) return;
        // Returns early while the same dialog is showing, so repeated taps don't stack dialogs.
        if (locationVipDialog != null && locationVipDialog.isShowing()) return;

        CommonDialog dialog = new CommonDialog(PrivacySettingActivity.this, "会员隐藏位置");
        dialog.setShowHint("隐藏位置为VIP会员权益，男女会员均可在隐私设置中开启。");
        dialog.setOkText("开通会员");
        dialog.setOnSureListener(() -> {
            startActivity(new Intent(PrivacySettingActivity.this, VipActivity.class));
        });
        locationVipDialog = dialog;
        dialog.show();
    }

    // 设置是否显示  0 礼物墙 1 魅力/豪气 2 位置
    private void setShow(int type, int op, ImageView iv){
        // Type 0 maps to gift, type 1 to charm for gender 0 or rich otherwise, and any other value
        // to location.
        String type_s ;

        if (type == 0){
            type_s = "gift";
        }else if (type == 1){
            if (mData.getGender() == 0){
                type_s = "charm";
            }else{
                type_s = "rich";
            }
        }else{
            type_s = "location";
        }

        // op is inverted before sending: a current show_gift of 1 sends 0 and, on success, sets
        // the hide icon and stores 0.
        final int finalOp = op == 1 ? 0 : 1;
        // Hiding location (finalOp 0) is checked against the cached is_vip before any request, so
        // non-VIP users only see the dialog.
        if (type == 2 && finalOp == 0 && (mData == null || mData.getIs_vip() != 1)) {
            showLocationVipDialog();
            return;
        }

        final int accountId = Shareds.getInstance().getUserId();
        if (type == 2){
            // Only the location switch is disabled during the request; the icons remain tappable,
            // gated by ClickUtils in onClick.
            locationHidden.setEnabled(false);
        }
        OkGo.<LzyResponse<SettingShowBean>>post("https://api.service.example/user/v1_2_7/set/my_show").params("show_type", type_s)
                .params("op", finalOp).tag(this).execute(new JsonCallback<LzyResponse<SettingShowBean>>(){
            @Override
            public void onSuccess(Response<LzyResponse<SettingShowBean>> response) {
                if (mContext == null || isFinishing() || isDestroyed()){
                    return;
                }
                if (type == 2){
                    // 位置开关需要在接口结束后才能开启 防止关闭多次
                    if (accountId != Shareds.getInstance().getUserId()){
                        return;
                    }
                    // For location, the latest cached info is re-read so the flag is written onto
                    // current data.
                    locationHidden.setEnabled(true);
                    mData = Shareds.getInstance().getMyInfo();
                    if (mData == null){
                        return;
                    }
                }
                if (finalOp == 1){
                    // iv is null for location, whose state is shown by the switch instead of an
                    // icon.
                    if (iv != null){
                        iv.setImageResource(R.mipmap.icon_show_off);
                    }
                }else{
                    if (iv != null){
                        iv.setImageResource(R.mipmap.icon_hide_off);
                    }
                }

                // The new flag is stored in mData and written back to Shareds so later reads see
                // it.
                if (type == 0){
                    if (mData!= null){
                        mData.setShow_gift(finalOp);
                        Shareds.getInstance().setMyInfo(mData);
                    }

                }else if(type == 1){
                    if (mData != null){
                        if (mData.getGender() == 0){
                            mData.setShow_charm(finalOp);
                        }else{
                            mData.setShow_rich(finalOp);
                        }
                        Shareds.getInstance().setMyInfo(mData);
                    }


                }else{
                    if (mData != null){
                        mData.setShow_location(finalOp);
                        Shareds.getInstance().setMyInfo(mData);
                        renderLocationHidden();
                    }
                    
                }
                KLog.d(" onSuccess -->> " );
            }

            @Override
            public void onError(Response<LzyResponse<SettingShowBean>> response) {
                // Only location errors get the alive and account checks and a local restore; gift
                // and charm errors go straight to the inherited handler with their icons
                // unchanged.
                if (type == 2){
                    if (isFinishing() || isDestroyed() || accountId != Shareds.getInstance().getUserId()){
                        return;
                    }
                    locationHidden.setEnabled(true);
                    renderLocationHidden();
                    // A hide request rejected with code 10001 shows the membership dialog instead
                    // of the default error.
                    if (finalOp == 0 && response.getException() instanceof MyServerException
                            && (((MyServerException) (response.getException())).getCode() == 10001)) {
                        showLocationVipDialog();
                        return;
                    }
                }
                super.onError(response);
                KLog.d(" onError -->> " );
            }
        });
    }


    /**
     * Back finishes the activity; the two icon taps are gated by ClickUtils.isFastClick() and pass
     * the current cached flag to setShow, which sends its inverse.
     */
    @OnClick({R.id.iv_back, R.id.iv_ml_on, R.id.iv_wall_on})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_ml_on:
                if (!ClickUtils.isFastClick()) return;
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null){
                    return;
                }
                if (mData.getGender() == 0){
                    setShow(1, mData.getShow_charm(), ivMLOn);
                }else{
                    setShow(1, mData.getShow_rich(), ivMLOn);
                }
                break;
            case R.id.iv_wall_on:
                if (!ClickUtils.isFastClick()) return;
                mData = Shareds.getInstance().getMyInfo();
                if (mData == null){
                    return;
                }
                setShow(0, mData.getShow_gift(), ivWallOn);
                break;
        }
    }
}
