package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.me.activity.PrivacySettingActivity;
import com.jaldaro.app.ui.me.activity.SettingActivity;
import com.jaldaro.app.ui.youthmode.YouthClosePasswordActivity;
import com.jaldaro.app.ui.youthmode.YouthFirstPasswordActivity;
import com.jaldaro.app.ui.youthmode.YouthModeActivity;
import com.jaldaro.app.ui.youthmode.YouthSecondPasswordActivity;
import com.jaldaro.app.utils.ClickUtils;
import com.jaldaro.app.utils.Shareds;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Profile;

/** Jobs 39-41: privacy switches, the settings hub (cache, logout) and youth mode. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void clicksAllowed() throws Exception {
        java.lang.reflect.Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -ClickUtils.MIN_CLICK_DELAY_TIME);
        // ButterKnife re-enables its clicks from a posted task, which a test that ends drops.
        java.lang.reflect.Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // ActivityUtils keeps the Application and the screens of the first test that used it.
        com.blankj.utilcode.util.Utils.init(org.robolectric.RuntimeEnvironment.getApplication());
        ActivityUtils.finishAllActivities();
    }

    /** Clicks as a person would: a while after the last click, so ClickUtils lets it through. */
    static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        v.performClick();
    }

    static Map<String, Object> stored(int userId) {
        return Profile.user(AppRunner.backend(), userId);
    }

    static void waitToast(String text) {
        AppRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void privacySwitchIsSaved() {
        int me = AppRunner.signIn("13800000011");
        Activity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        AppRunner.settle(300);
        click(privacy.findViewById(R.id.iv_ml_on));
        AppRunner.waitFor(() -> stored(me).containsKey("show_rich"));
        assertEquals(1, ((Number) stored(me).get("show_rich")).intValue());
        assertEquals(1, Shareds.getInstance().getMyInfo().getShow_rich());
    }

    @Test
    public void onlineStealthIsRefusedWithoutVip() {
        int me = AppRunner.signIn("13800000012");
        Activity privacy = Robolectric.buildActivity(PrivacySettingActivity.class).setup().get();
        android.widget.CompoundButton online = privacy.findViewById(R.id.switch_online_hidden);
        AppRunner.waitFor(online::isEnabled);
        stored(me).put("show_online", 1);
        online.setChecked(false);
        click(online);
        AppRunner.waitFor(() -> AppRunner.latestDialog() != null && AppRunner.latestDialog().isShowing());
        assertTrue(AppRunner.texts(AppRunner.latestDialog().getWindow().getDecorView()).contains("开通会员"));
        assertEquals(1, ((Number) stored(me).get("show_online")).intValue());
    }

    @Test
    public void cacheIsShownAndCleared() throws Exception {
        AppRunner.signIn("13800000013");
        Activity app = Robolectric.buildActivity(Activity.class).get();
        Files.write(new File(app.getCacheDir(), "junk.bin").toPath(), new byte[200 * 1024]);
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        TextView size = setting.findViewById(R.id.tv_cache);
        assertEquals("200K", size.getText().toString());
        click(setting.findViewById(R.id.tv_cache_title));
        AppRunner.latestDialog().findViewById(R.id.tv_ok).performClick();
        waitToast("缓存已清理");
        assertEquals("0K", size.getText().toString());
    }

    @Test
    public void logoutLeavesForLogin() {
        AppRunner.signIn("13800000014");
        SettingActivity setting = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(setting.findViewById(R.id.tv_logout));
        assertNotNull(AppRunner.launchNext(LoginUserActivity.class));
        assertEquals("", String.valueOf(Shareds.getInstance().getToken() == null ? "" : Shareds.getInstance().getToken()));
    }

    @Test
    public void youthModeOnAndOffWithPassword() {
        int me = AppRunner.signIn("13800000015");
        YouthModeActivity mode = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        AppRunner.settle(300);
        click(mode.findViewById(R.id.tv_open));
        YouthFirstPasswordActivity first = AppRunner.launchNext(YouthFirstPasswordActivity.class);
        ((EditText) first.findViewById(R.id.input_view)).setText("1234");
        YouthSecondPasswordActivity second = AppRunner.launchNext(YouthSecondPasswordActivity.class);
        ((EditText) second.findViewById(R.id.input_view)).setText("1235");
        waitToast("前后密码输入不一致");
        ((EditText) second.findViewById(R.id.input_view)).setText("1234");
        waitToast("开启成功");
        assertEquals(1, ((Number) stored(me).get("teen_status")).intValue());

        YouthModeActivity again = Robolectric.buildActivity(YouthModeActivity.class).setup().get();
        TextView open = again.findViewById(R.id.tv_open);
        AppRunner.waitFor(() -> "关闭青少年模式".equals(open.getText().toString()));
        click(open);
        YouthClosePasswordActivity close = AppRunner.launchNext(YouthClosePasswordActivity.class);
        ((EditText) close.findViewById(R.id.input_view)).setText("9999");
        waitToast("关闭失败");
        ((EditText) close.findViewById(R.id.input_view)).setText("1234");
        waitToast("关闭成功");
        assertEquals(0, ((Number) stored(me).get("teen_status")).intValue());
    }
}
