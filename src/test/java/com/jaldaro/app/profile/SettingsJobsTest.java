package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.RouterChainUtil;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.me.activity.PrivacySettingActivity;
import com.jaldaro.app.ui.me.activity.SettingActivity;
import com.jaldaro.app.ui.youthmode.YouthClosePasswordActivity;
import com.jaldaro.app.ui.youthmode.YouthFirstPasswordActivity;
import com.jaldaro.app.ui.youthmode.YouthForgetCodeActivity;
import com.jaldaro.app.ui.youthmode.YouthModeActivity;
import com.jaldaro.app.ui.youthmode.YouthSecondPasswordActivity;
import com.jaldaro.app.utils.Shareds;

import java.io.File;
import java.nio.file.Files;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Jobs 39-41: privacy switches, the settings hub (cache, logout) and youth mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        Person.freshStart();
    }

    @Test
    public void privacySwitchIsSaved() {
        int me = AppRunner.signIn("13800000011");
        Activity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        AppRunner.settle(300);
        Person.click(privacy.findViewById(R.id.iv_ml_on));
        AppRunner.waitFor(() -> Person.stored(me).containsKey("show_rich"));
        assertEquals(1, ((Number) Person.stored(me).get("show_rich")).intValue());
        AppRunner.waitFor(() -> Shareds.getInstance().getMyInfo().getShow_rich() == 1);
    }

    @Test
    public void onlineStealthIsRefusedWithoutVip() {
        int me = AppRunner.signIn("13800000012");
        Activity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        android.widget.CompoundButton online = privacy.findViewById(R.id.switch_online_hidden);
        AppRunner.waitFor(online::isEnabled);
        Person.stored(me).put("show_online", 1);
        online.setChecked(false);
        Person.click(online);
        AppRunner.waitFor(() -> AppRunner.latestDialog() != null && AppRunner.latestDialog().isShowing());
        assertTrue(AppRunner.texts(AppRunner.latestDialog().getWindow().getDecorView()).contains("开通会员"));
        assertEquals(1, ((Number) Person.stored(me).get("show_online")).intValue());
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        AppRunner.signIn("13800000013");
        Activity app = Robolectric.buildActivity(Activity.class).get();
        Files.write(new File(app.getCacheDir(), "junk.bin").toPath(), new byte[200 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cache);
        assertEquals("200K", size.getText().toString());
        Person.click(setting.findViewById(R.id.tv_cache_title));
        AppRunner.latestDialog().findViewById(R.id.tv_ok).performClick();
        Person.waitToast("缓存已清理");
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void logoutLeavesForLogin() {
        AppRunner.signIn("13800000014");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        Person.click(setting.findViewById(R.id.tv_logout));
        assertNotNull(AppRunner.launchNext(LoginUserActivity.class));
        assertEquals("", String.valueOf(Shareds.getInstance().getToken() == null ? "" : Shareds.getInstance().getToken()));
    }

    @Test
    public void youthModeOnAndOffWithPassword() {
        int me = AppRunner.signIn("13800000015");
        YouthModeActivity mode = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        AppRunner.settle(300);
        Person.click(mode.findViewById(R.id.tv_open));
        YouthFirstPasswordActivity first = AppRunner.launchNext(YouthFirstPasswordActivity.class);
        ((EditText) first.findViewById(R.id.input_view)).setText("1234");
        YouthSecondPasswordActivity second = AppRunner.launchNext(YouthSecondPasswordActivity.class);
        ((EditText) second.findViewById(R.id.input_view)).setText("1235");
        Person.waitToast("前后密码输入不一致");
        ((EditText) second.findViewById(R.id.input_view)).setText("1234");
        Person.waitToast("开启成功");
        assertEquals(1, ((Number) Person.stored(me).get("teen_status")).intValue());

        YouthModeActivity again = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        TextView open = again.findViewById(R.id.tv_open);
        AppRunner.waitFor(() -> "关闭青少年模式".equals(open.getText().toString()));
        Person.click(open);
        YouthClosePasswordActivity close = AppRunner.launchNext(YouthClosePasswordActivity.class);
        ((EditText) close.findViewById(R.id.input_view)).setText("9999");
        Person.waitToast("关闭失败");
        ((EditText) close.findViewById(R.id.input_view)).setText("1234");
        Person.waitToast("关闭成功");
        assertEquals(0, ((Number) Person.stored(me).get("teen_status")).intValue());
    }

    @Test
    public void youthForgottenPasswordIsResetBySms() {
        String phone = "13700002301";
        int me = AppRunner.signIn(phone);
        Person.stored(me).put("teen_status", 1);
        Person.stored(me).put("teen_password", "1234");
        RouterChainUtil.parseChain(AppRunner.start(MainActivity.class), "in://youthModeSetting");
        TextView open = AppRunner.launchNext(YouthModeActivity.class).findViewById(R.id.tv_open);
        AppRunner.waitFor(() -> "关闭青少年模式".equals(open.getText().toString()));
        Person.click(open);
        Person.click(AppRunner.launchNext(YouthClosePasswordActivity.class).findViewById(R.id.tv_forget_pwd));
        YouthForgetCodeActivity code = AppRunner.launchNext(YouthForgetCodeActivity.class);
        AppRunner.waitFor(() -> AppRunner.backend().smsCode(phone) != null);
        String sms = AppRunner.backend().smsCode(phone);
        ((EditText) code.findViewById(R.id.viv_code)).setText(sms.equals("1000") ? "1001" : "1000");
        Person.waitToast("验证码错误");
        ((EditText) code.findViewById(R.id.viv_code)).setText(sms);
        ((EditText) AppRunner.launchNext(YouthFirstPasswordActivity.class).findViewById(R.id.input_view)).setText("5678");
        ((EditText) AppRunner.launchNext(YouthSecondPasswordActivity.class).findViewById(R.id.input_view)).setText("5678");
        Person.waitToast("重置成功");
        assertEquals("5678", Person.stored(me).get("teen_password"));
    }

    @Test
    public void youthModeRefusesAPaidCall() {
        int me = AppRunner.signIn("13700002302");
        Person.stored(me).put("teen_status", 1);
        Person.stored(me).put("total_coin", 1000);
        UserDetailNewActivity.toActivity(AppRunner.start(MainActivity.class), 10001);
        UserDetailNewActivity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        AppRunner.settle(600);
        View video = profile.findViewById(R.id.fl_video);
        // a person scrolls the profile to its video call button
        video.requestRectangleOnScreen(new android.graphics.Rect(0, 0, video.getWidth(), video.getHeight()), true);
        Person.click(video);
        AppRunner.waitFor(() -> AppRunner.shown(YouthModeLimitDialog.class) != null);
        AppRunner.settle(300);
        assertNull(AppRunner.nextStarted());
    }
}
