/*
 * Robolectric tests for the privacy screen, the settings screen and youth mode, each reached after
 * a fresh sign-in either by tapping rows on the Me tab or through a route link. Several tests
 * write values straight into the map Person.stored gives for the user to set up a case (a switch
 * already on, youth mode already on with a known password, a coin balance) and then read the same
 * map to see what the app saved. Youth mode codes go in through type, which first asserts that the
 * code box is on screen. Checks wait with AppRunner.waitFor on a condition, or with
 * Person.waitToast on a toast text.
 */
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
import com.jaldaro.app.ui.login.BindOtherAccountActivity;
import com.jaldaro.app.dialog.YouthModeLimitDialog;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.RouterChainUtil;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.me.activity.PrivacySettingActivity;
import com.jaldaro.app.ui.me.activity.CancelPhoneActivity;
import com.jaldaro.app.ui.me.activity.SettingActivity;
import com.jaldaro.app.ui.me.activity.SystemSettingActivity;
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
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Privacy switches, the settings hub (cache, logout) and youth mode. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SettingsJobsTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the class, before any sign-in.
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        // Runs before each test, so values one test put into the stored map do not carry over to
        // the next.
        Person.freshStart();
    }

    /**
     * Opens the row labelled "设置" on the Me tab and returns the SettingActivity it starts; the
     * logout and settings-row tests share it.
     */
    private static SettingActivity settings() {
        return Person.openFromMe(Person.meTab(), "设置", SettingActivity.class);
    }

    @Test
    public void privacySwitchIsSaved() {
        int me = AppRunner.signIn("13800000011");
        Activity privacy = Person.openFromMe(Person.meTab(), "隐私设置", PrivacySettingActivity.class);
        // Waits 300 on AppRunner.settle before the screen is captured and the switch is tapped.
        AppRunner.settle(300);
        AppRunner.shot("privacy", privacy.getWindow().getDecorView());
        Person.click(privacy.findViewById(R.id.iv_ml_on));
        // The tap on iv_ml_on must first add show_rich to the stored map, then it must equal 1,
        // and last the cached profile in Shareds must follow, so both the save and the local copy
        // are checked.
        AppRunner.waitFor(() -> Person.stored(me).containsKey("show_rich"));
        assertEquals(1, ((Number) Person.stored(me).get("show_rich")).intValue());
        AppRunner.waitFor(() -> Shareds.getInstance().getMyInfo().getShow_rich() == 1);
    }

    @Test
    public void onlineStealthIsRefusedWithoutVip() {
        int me = AppRunner.signIn("13800000012");
        Activity privacy = Person.openFromMe(Person.meTab(), "隐私设置", PrivacySettingActivity.class);
        android.widget.CompoundButton online = privacy.findViewById(R.id.switch_online_hidden);
        // The switch is tapped only once it is enabled.
        AppRunner.waitFor(online::isEnabled);
        // show_online is set to 1 in the stored map while the switch is unchecked locally, so the
        // click flips it to checked for a user without VIP.
        Person.stored(me).put("show_online", 1);
        online.setChecked(false);
        Person.click(online);
        AppRunner.waitFor(() -> AppRunner.latestDialog() != null && AppRunner.latestDialog().isShowing()
                && AppRunner.texts(AppRunner.latestDialog().getWindow().getDecorView()).contains("开通会员"));
        AppRunner.shot("privacy_vip_dialog", AppRunner.latestDialog().getWindow().getDecorView());
        // The stored value is still 1 after the "开通会员" dialog appears, so the refused tap saved
        // nothing.
        assertEquals(1, ((Number) Person.stored(me).get("show_online")).intValue());
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        AppRunner.signIn("13800000013");
        Activity main = Person.meTab();
        // Writes 204800 zero bytes into the cache folder; the label then reads 200K or 204K
        // depending on whether K is taken as 1024 or 1000 bytes, and the pattern 2\d\dK accepts
        // any value from 200K to 299K.
        Files.write(new File(main.getCacheDir(), "junk.bin").toPath(), new byte[200 * 1024]);
        SettingActivity setting = Person.openFromMe(main, "设置", SettingActivity.class);
        TextView size = setting.findViewById(R.id.tv_cache);
        assertTrue(size.getText().toString(), size.getText().toString().matches("2\\d\\dK"));
        AppRunner.shot("settings", setting.getWindow().getDecorView());
        Person.click(setting.findViewById(R.id.tv_cache_title));
        AppRunner.settle(0);
        AppRunner.shot("settings_clear_cache", AppRunner.latestDialog().getWindow().getDecorView());
        // Confirming the dialog clears the cache; the TextView read earlier must then show "0K",
        // so the label is updated in place without reopening the screen.
        Person.click(AppRunner.latestDialog().findViewById(R.id.tv_ok));
        Person.waitToast("缓存已清理");
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void logoutLeavesForLogin() {
        AppRunner.signIn("13800000014");
        SettingActivity setting = settings();
        Person.click(setting.findViewById(R.id.tv_logout));
        AppRunner.shot("settings_bottom", setting.getWindow().getDecorView());
        // After logout the next started activity must be the login screen.
        assertNotNull(AppRunner.launchNext(LoginUserActivity.class));
        // A null token is mapped to "" first, so both a null and an empty token pass.
        assertEquals("", String.valueOf(Shareds.getInstance().getToken() == null ? "" : Shareds.getInstance().getToken()));
    }

    @Test
    public void settingsRowsOpenPasswordAccountsDeletionAndVersion() {
        AppRunner.signIn("13800000016");
        SettingActivity setting = settings();
        Person.click(setting.findViewById(R.id.tv_set_password));
        // The password dialog is taken as the latest dialog right after the tap, and the same
        // object is used for both attempts below.
        android.app.Dialog dialog = AppRunner.latestDialog();
        AppRunner.settle(0);
        AppRunner.shot("settings_password", dialog.getWindow().getDecorView());
        ((EditText) dialog.findViewById(R.id.et_new_password)).setText("abc12345");
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText("abc12346");
        // The two fields differ only in the last digit, so the mismatch toast is expected; the
        // confirm field is then set to match and the same dialog is confirmed again.
        Person.click(dialog.findViewById(R.id.btn_confirm));
        Person.waitToast("两次输入的密码不一致");
        ((EditText) dialog.findViewById(R.id.et_confirm_password)).setText("abc12345");
        Person.click(dialog.findViewById(R.id.btn_confirm));
        Person.waitToast("密码设置成功");

        // Each row is checked only by the class of the activity it starts next; the settings
        // screen stays in hand, so the following rows are tapped on it without going back.
        Person.click(setting.findViewById(R.id.rl_bind_account));
        assertNotNull(AppRunner.launchNext(BindOtherAccountActivity.class));
        Person.click(setting.findViewById(R.id.tv_zhuxiao));
        assertNotNull(AppRunner.launchNext(CancelPhoneActivity.class));
        // The version label must show exactly what Utils.getVerName gives for this context.
        assertEquals(String.valueOf(com.jaldaro.app.utils.Utils.getVerName(setting)), ((TextView) setting.findViewById(R.id.tv_versions)).getText().toString());
        Person.click(setting.findViewById(R.id.tv_versions_title));
        Person.waitToast("当前已是最新版本");
        Person.click(setting.findViewById(R.id.tv_sys_setting));
        Activity system = AppRunner.launchNext(SystemSettingActivity.class);
        AppRunner.shot("settings_system", system.getWindow().getDecorView());
        // The system settings screen passes if "相机权限" is among its texts.
        assertTrue(AppRunner.texts(system.getWindow().getDecorView()).contains("相机权限"));
    }

    @Test
    public void youthModeOnAndOffWithPassword() {
        int me = AppRunner.signIn("13800000015");
        Activity main = Person.meTab();
        YouthModeActivity mode = Person.openFromMe(main, "青少年模式", YouthModeActivity.class);
        AppRunner.settle(300);
        AppRunner.shot("youth_mode_off", mode.getWindow().getDecorView());
        // Turning the mode on takes two screens: the code typed into YouthFirstPasswordActivity
        // leads to YouthSecondPasswordActivity.
        Person.click(mode.findViewById(R.id.tv_open));
        YouthFirstPasswordActivity first = AppRunner.launchNext(YouthFirstPasswordActivity.class);
        AppRunner.shot("youth_first_password", first.getWindow().getDecorView());
        type(first.findViewById(R.id.input_view), "1234");
        YouthSecondPasswordActivity second = AppRunner.launchNext(YouthSecondPasswordActivity.class);
        // 1235 against the first 1234 gives the mismatch toast, and the test then types 1234 into
        // the same second screen, after which teen_status must be 1.
        type(second.findViewById(R.id.input_view), "1235");
        Person.waitToast("前后密码输入不一致");
        AppRunner.shot("youth_second_password", second.getWindow().getDecorView());
        type(second.findViewById(R.id.input_view), "1234");
        Person.waitToast("开启成功");
        assertEquals(1, ((Number) Person.stored(me).get("teen_status")).intValue());

        // Opened again from the same Me tab, and the test waits until the button reads "关闭青少年模式"
        // before tapping it.
        YouthModeActivity again = Person.openFromMe(main, "青少年模式", YouthModeActivity.class);
        TextView open = again.findViewById(R.id.tv_open);
        AppRunner.waitFor(() -> "关闭青少年模式".equals(open.getText().toString()));
        AppRunner.shot("youth_mode_on", again.getWindow().getDecorView());
        Person.click(open);
        YouthClosePasswordActivity close = AppRunner.launchNext(YouthClosePasswordActivity.class);
        AppRunner.shot("youth_close_password", close.getWindow().getDecorView());
        // The wrong code 9999 gives "关闭失败" and the same box is typed into again with 1234;
        // teen_status must then be 0.
        type(close.findViewById(R.id.input_view), "9999");
        Person.waitToast("关闭失败");
        type(close.findViewById(R.id.input_view), "1234");
        Person.waitToast("关闭成功");
        assertEquals(0, ((Number) Person.stored(me).get("teen_status")).intValue());
    }

    /** Types a code into the code boxes a person sees. */
    private static void type(EditText boxes, String code) {
        // Asserting the box is on screen first makes the test fail if a person could not see the
        // box, instead of setting text on a hidden view.
        assertTrue(AppRunner.onScreen(boxes));
        boxes.setText(code);
    }

    @Test
    public void youthForgottenPasswordIsResetBySms() {
        String phone = "13700002301";
        int me = AppRunner.signIn(phone);
        // Youth mode is put on in the stored map with password 1234 before any screen opens.
        Person.stored(me).put("teen_status", 1);
        Person.stored(me).put("teen_password", "1234");
        RouterChainUtil.parseChain(AppRunner.start(MainActivity.class), "in://youthModeSetting");
        TextView open = AppRunner.launchNext(YouthModeActivity.class).findViewById(R.id.tv_open);
        AppRunner.waitFor(() -> "关闭青少年模式".equals(open.getText().toString()));
        Person.click(open);
        Person.click(AppRunner.launchNext(YouthClosePasswordActivity.class).findViewById(R.id.tv_forget_pwd));
        YouthForgetCodeActivity code = AppRunner.launchNext(YouthForgetCodeActivity.class);
        // Waits until the backend holds an SMS code for this phone before reading it.
        AppRunner.waitFor(() -> AppRunner.backend().smsCode(phone) != null);
        String sms = AppRunner.backend().smsCode(phone);
        AppRunner.settle(0);
        AppRunner.shot("youth_forget_code", code.getWindow().getDecorView());
        // The wrong code is chosen so it always differs from the real one: 1001 if the SMS code is
        // 1000, else 1000.
        type(code.findViewById(R.id.viv_code), sms.equals("1000") ? "1001" : "1000");
        Person.waitToast("验证码错误");
        type(code.findViewById(R.id.viv_code), sms);
        ((EditText) AppRunner.launchNext(YouthFirstPasswordActivity.class).findViewById(R.id.input_view)).setText("5678");
        ((EditText) AppRunner.launchNext(YouthSecondPasswordActivity.class).findViewById(R.id.input_view)).setText("5678");
        // After the right code, 5678 is entered on both password screens, and it must replace 1234
        // in the stored map.
        Person.waitToast("重置成功");
        assertEquals("5678", Person.stored(me).get("teen_password"));
    }

    @Test
    public void youthModeRefusesAPaidCall() {
        int me = AppRunner.signIn("13700002302");
        // Youth mode on together with 1000 coins, so a refused call comes from youth mode rather
        // than from a low balance.
        Person.stored(me).put("teen_status", 1);
        Person.stored(me).put("total_coin", 1000);
        // Opens the detail screen of user 10001 from MainActivity.
        UserDetailNewActivity.toActivity(AppRunner.start(MainActivity.class), 10001);
        UserDetailNewActivity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        AppRunner.settle(600);
        View video = profile.findViewById(R.id.fl_video);
        // a person scrolls the profile to its video call button
        video.requestRectangleOnScreen(new android.graphics.Rect(0, 0, video.getWidth(), video.getHeight()), true);
        Person.click(video);
        AppRunner.waitFor(() -> AppRunner.shown(YouthModeLimitDialog.class) != null);
        AppRunner.settle(300);
        AppRunner.shot("youth_limit", AppRunner.shown(YouthModeLimitDialog.class).getWindow().getDecorView());
        // No activity may start after the tap: the YouthModeLimitDialog is shown instead of a
        // call.
        assertNull(AppRunner.nextStarted());
    }
}
