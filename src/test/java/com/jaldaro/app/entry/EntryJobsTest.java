/*
 * Drives the app's entry and account flows in Robolectric the way a person would. Each flow starts
 * from the launcher intent, passes or refuses the privacy dialogs, and logs in by SMS code or by
 * password. The tests then cover settings, phone binding, account deletion, bans and a token ended
 * elsewhere, and check both the screens and the records AppRunner.backend() keeps. resetStatics
 * runs before every test to wipe state that outlives a test in statics and stores, and
 * closeScreens finishes every activity afterward. The helpers chain in order: launch opens the
 * splash, toLogin passes its two dialogs to LoginUserActivity, toPhoneLogin passes the consent
 * dialog to LoginPhoneActivity, and smsLogin completes a code login from there.
 */
package com.jaldaro.app.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.AutoPriviteDialog;
import com.jaldaro.app.dialog.CommonDialog;
import com.jaldaro.app.dialog.ProhibitUserDialog;
import com.jaldaro.app.ui.entrance.SplashActivity;
import com.jaldaro.app.ui.login.BindOtherAccountActivity;
import com.jaldaro.app.ui.login.BindPhoneActivity;
import com.jaldaro.app.ui.login.LoginPhoneActivity;
import com.jaldaro.app.ui.login.LoginSupplyInfoActivity;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.CancelPhoneActivity;
import com.jaldaro.app.ui.me.activity.SettingActivity;
import com.jaldaro.app.utils.RouterChainUtil;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.utils.SpUtils;
import com.tencent.mmkv.MMKV;

import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import com.lzy.okgo.OkGo;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

/** Entry, login and account jobs, run from the launcher against the backend stand-in. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class EntryJobsTest {

    /**
     * Runs once for the class so the backend exists before the first test starts an activity.
     */
    @BeforeClass
    public static void backend() {
        // The returned backend is not needed here; the call only creates it.
        AppRunner.backend();
    }

    /**
     * Each test is a fresh install: the app's click guards and the OkGo stand-in's response cache
     * live in statics, and blankj and SpUtils keep the Application, screens and stores of an
     * earlier test.
     */
    @Before
    public void freshInstall() throws Exception {
        resetStatics();
    }

    /**
     * Finishing every activity through blankj's ActivityUtils and then idling the main looper lets
     * their destroy callbacks run, so no screen of this test is still open when the next test
     * starts.
     */
    @After
    public void closeScreens() {
        ActivityUtils.finishAllActivities();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Public and static because NoScreenJobsTest and smsLogin reuse it. Utils.init comes first so
     * the SPUtils and ActivityUtils calls that follow use this test's Application. After that it
     * empties the default SPUtils store and the SharedPreferences behind SpUtils' MMKV, clears
     * OkGo's cache map, and resets ClickUtils' last click time and ButterKnife's debounce flag.
     */
    static void resetStatics() throws Exception {
        Utils.init(RuntimeEnvironment.getApplication());
        SPUtils.getInstance().clear(true);
        // SpUtils holds its MMKV in a Kotlin lazy delegate field named kv$delegate. getValue
        // creates the instance if no code has touched it yet, so the clear below always has an
        // object to act on.
        Field kv = SpUtils.class.getDeclaredField("kv$delegate");
        kv.setAccessible(true);
        Object mmkv = ((kotlin.Lazy<?>) kv.get(null)).getValue();
        // This MMKV keeps its data in a SharedPreferences field named prefs. commit, unlike apply,
        // writes synchronously, so the store is empty before the test's first read.
        Field prefs = MMKV.class.getDeclaredField("prefs");
        prefs.setAccessible(true);
        ((SharedPreferences) prefs.get(mmkv)).edit().clear().commit();
        // Clearing OkGo's response cache keeps replies cached by an earlier test from being served
        // to this one.
        Field cache = OkGo.class.getDeclaredField("cache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(OkGo.getInstance())).clear();
        // ClickUtils is looked up by name. Its static last click time is set to -500, so a last
        // click remembered from an earlier test cannot make this test's first click look too soon.
        Field last = Class.forName("com.jaldaro.app.utils.ClickUtils").getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -500);
        // ButterKnife's DebouncingOnClickListener keeps a static enabled flag that a click turns
        // off until a posted reset turns it on again. If an earlier test ended before that reset
        // ran, this test's first ButterKnife click would be ignored.
        Field enabled = Class.forName("butterknife.internal.DebouncingOnClickListener").getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    /**
     * Passing both privacy dialogs from a fresh launch must reach LoginUserActivity; toLogin does
     * the checking, and only a screenshot is added here.
     */
    @Test
    public void privacyAccepted_opensLogin() {
        LoginUserActivity login = toLogin();
        AppRunner.shot("entry-login", login.getWindow().getDecorView());
    }

    @Test
    public void privacyRefused_closesApp() {
        // The first dialog is the privacy one, and its tv_cancel refuses the terms.
        Activity splash = launch();
        click(AppRunner.latestDialog().findViewById(R.id.tv_cancel));
        // Refusing must finish the splash and must request no further activity, so nextStarted
        // returns null.
        assertTrue(splash.isFinishing());
        assertNull(AppRunner.nextStarted());
    }

    /**
     * A phone number the backend has not seen leads to LoginSupplyInfoActivity after the SMS
     * login.
     */
    @Test
    public void smsLogin_newWoman_suppliesInfo_thenWomensHome() throws Exception {
        String phone = "13900000101";
        smsLogin(phone);

        LoginSupplyInfoActivity supply = AppRunner.launchNext(LoginSupplyInfoActivity.class);
        AppRunner.shot("entry-supply-sex", supply.getWindow().getDecorView());
        // The first tv_next tap comes before a sex is chosen and must only raise the choose-sex
        // toast.
        click(supply.findViewById(R.id.tv_next));
        assertEquals("请选择性别", ShadowToast.getTextOfLatestToast());
        click(supply.findViewById(R.id.tv_woman));
        click(supply.findViewById(R.id.tv_next));
        type(supply, R.id.ed_name, "Lin");
        click(supply.findViewById(R.id.view_birthday));
        DatePickerDialog picker = (DatePickerDialog) AppRunner.latestDialog();
        // The date picker's positive button accepts its preset date, so no date is typed.
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
        AppRunner.shot("entry-supply-info", supply.getWindow().getDecorView());
        click(supply.findViewById(R.id.tv_complete));

        MainActivity main = AppRunner.launchNext(MainActivity.class);
        Map<String, Object> user = AppRunner.backend().user(phone);
        // Choosing tv_woman must be stored as gender "0" in the backend record. The app's stored
        // user id must also match the backend's user_id.
        assertEquals("0", String.valueOf(user.get("gender")));
        assertEquals("Lin", user.get("nick_name"));
        assertEquals(((Number) user.get("user_id")).intValue(), Shareds.getInstance().getUserId());
        // the women's home refreshes no profile: her invite page reads the link that the login stored
        assertEquals(user.get("invite_link"), Shareds.getInstance().getMyInfo().getInvite_link());
        // the women's home: one tab (no 特惠专区) and the special-offer settings entry
        AppRunner.waitFor(() -> AppRunner.onScreen(main.findViewById(R.id.tv_special_offer_settings_entry)));
        assertFalse(AppRunner.texts(main.getWindow().getDecorView()).contains("特惠专区"));
        AppRunner.shot("entry-womens-home", main.getWindow().getDecorView());
    }

    /**
     * An empty code is refused with a toast before any code has been requested.
     */
    @Test
    public void smsLogin_wrongOrEmptyCode_refused() {
        String phone = "13900000102";
        LoginPhoneActivity page = toPhoneLogin(toLogin());
        type(page, R.id.ed_phone, phone);
        click(page.findViewById(R.id.tv_login));
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());

        click(page.findViewById(R.id.tv_get_code));
        AppRunner.waitFor(() -> "发送成功,请稍等".equals(ShadowToast.getTextOfLatestToast()));
        // smsCode returns the code the backend issued for this phone. Appending "9" makes the
        // typed code differ from it, so login must fail, the app must keep user id 0 and the
        // backend must hold no user for the number.
        type(page, R.id.ed_code, AppRunner.backend().smsCode(phone) + "9");
        click(page.findViewById(R.id.tv_login));
        AppRunner.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, Shareds.getInstance().getUserId());
        assertNull(AppRunner.backend().user(phone));
    }

    /**
     * Signs in directly through AppRunner, sets a password in the settings dialog, logs out, then
     * logs back in with that password on the phone page's password mode.
     */
    @Test
    public void passwordSetInSettings_thenPasswordLogin() {
        String phone = "13900000103";
        AppRunner.signIn(phone);
        SettingActivity setting = toSettings();
        // the manifest's version
        assertEquals("1.4.0", ((TextView) setting.findViewById(R.id.tv_versions)).getText().toString());
        click(setting.findViewById(R.id.tv_set_password));
        Dialog set = AppRunner.latestDialog();
        ((EditText) set.findViewById(R.id.et_new_password)).setText("secret123");
        ((EditText) set.findViewById(R.id.et_confirm_password)).setText("secret123");
        click(set.findViewById(R.id.btn_confirm));
        AppRunner.waitFor(() -> "密码设置成功".equals(ShadowToast.getTextOfLatestToast()));
        // Logout leads back to LoginUserActivity, which launchNext picks up below before the phone
        // page is opened.
        click(setting.findViewById(R.id.tv_logout));

        LoginPhoneActivity page = toPhoneLogin(AppRunner.launchNext(LoginUserActivity.class));
        click(page.findViewById(R.id.tv_switch_login_mode));
        AppRunner.shot("entry-password-login", page.getWindow().getDecorView());
        type(page, R.id.ed_phone, phone);
        // In password mode the ed_code field takes the password, so one field serves both login
        // modes.
        type(page, R.id.ed_code, "wrong-pass");
        click(page.findViewById(R.id.tv_login));
        AppRunner.waitFor(() -> "账号或密码错误".equals(ShadowToast.getTextOfLatestToast()));

        type(page, R.id.ed_code, "secret123");
        click(page.findViewById(R.id.tv_login));
        AppRunner.launchNext(MainActivity.class);
        assertEquals(((Number) AppRunner.backend().user(phone).get("user_id")).intValue(), Shareds.getInstance().getUserId());
    }

    @Test
    public void oneKeyLogin_fallsBackToPhoneLogin() {
        // Ticking iv_check first lets the one-key button act without the consent dialog asking.
        LoginUserActivity login = toLogin();
        click(login.findViewById(R.id.iv_check));
        click(login.findViewById(R.id.fl_login_auto_phone));
        // The test expects the one-key login to fail with its retry toast. After that, the
        // phone-login link must start LoginPhoneActivity.
        AppRunner.waitFor(() -> "暂时无法一键登录，请稍后重试或使用其他手机号登录".equals(ShadowToast.getTextOfLatestToast()));
        click(login.findViewById(R.id.tv_login_phone));
        assertNotNull(AppRunner.launchNext(LoginPhoneActivity.class));
    }

    @Test
    public void bindPhone_storesNewPhone() {
        AppRunner.signIn("13900000104");
        // an account that signed in without a phone (e.g. through a social login)
        AppRunner.backend().user("13900000104").remove("phone");
        MainActivity main = AppRunner.start(MainActivity.class);
        RouterChainUtil.parseChain(main, "in://identifyCenter");
        Activity identity = AppRunner.launchNext(com.jaldaro.app.ui.identity.IdentityCenterActivity.class);
        // Gives the new screen time to finish its start-up work before its phone row is tapped.
        AppRunner.settle(300);
        click(identity.findViewById(R.id.rl_identity_phone));
        BindPhoneActivity bind = AppRunner.launchNext(BindPhoneActivity.class);
        AppRunner.shot("entry-bind-phone", bind.getWindow().getDecorView());
        String phone = "13900000105";
        type(bind, R.id.edt_phone, phone);
        click(bind.findViewById(R.id.tv_getcode));
        // The code field is filled only once the backend has issued a code for the new number,
        // which shows the tv_getcode request arrived.
        AppRunner.waitFor(() -> AppRunner.backend().smsCode(phone) != null);
        type(bind, R.id.edt_code, AppRunner.backend().smsCode(phone));
        click(bind.findViewById(R.id.tv_bind));
        AppRunner.waitFor(bind::isFinishing);
        // The new number must now belong to the signed-in account, so the backend's user for it
        // has the app's user id.
        assertEquals(Shareds.getInstance().getUserId(), ((Number) AppRunner.backend().user(phone).get("user_id")).intValue());
    }

    @Test
    public void boundAccounts_listed() {
        AppRunner.signIn("13900000106");
        SettingActivity setting = toSettings();
        click(setting.findViewById(R.id.rl_bind_account));
        BindOtherAccountActivity list = AppRunner.launchNext(BindOtherAccountActivity.class);
        View root = list.getWindow().getDecorView();
        // The list loads asynchronously. Waiting for one platform name before checking the others
        // avoids asserting on an empty list.
        AppRunner.waitFor(() -> AppRunner.texts(root).contains("微信"));
        assertTrue(AppRunner.texts(root).contains("QQ"));
        assertTrue(AppRunner.texts(root).contains("未绑定"));
        AppRunner.shot("entry-bound-accounts", root);
    }

    @Test
    public void logout_backToLogin() {
        AppRunner.signIn("13900000107");
        SettingActivity setting = toSettings();
        // hits counts the requests the backend received for a path. Reading it before the logout
        // makes the +1 check independent of earlier tests' logouts.
        int before = AppRunner.backend().hits("/auth/logout");
        click(setting.findViewById(R.id.tv_logout));
        AppRunner.launchNext(LoginUserActivity.class);
        assertEquals(before + 1, AppRunner.backend().hits("/auth/logout"));
        assertEquals(0, Shareds.getInstance().getUserId());
    }

    @Test
    public void deletionApplied_thenUndoneFromHome() {
        String phone = "13900000109";
        AppRunner.signIn(phone);
        // The tv_zhuxiao entry in settings opens the deletion application screen.
        click(toSettings().findViewById(R.id.tv_zhuxiao));
        Activity apply = AppRunner.launchNext(CancelPhoneActivity.class);
        AppRunner.shot("entry-delete-account", apply.getWindow().getDecorView());
        click(apply.findViewById(R.id.tv_submit));
        // Submitting asks for confirmation in a CommonDialog, and its tv_ok sends the application.
        click(AppRunner.shown(CommonDialog.class).findViewById(R.id.tv_ok));
        AppRunner.waitFor(() -> "注销申请已提交".equals(ShadowToast.getTextOfLatestToast()));

        // the next start of the app offers to take the application back
        AppRunner.start(MainActivity.class);
        // The pending application is found when MainActivity starts again, and must be offered for
        // undo in a CommonDialog.
        AppRunner.waitFor(() -> AppRunner.shown(CommonDialog.class) != null);
        CommonDialog undo = AppRunner.shown(CommonDialog.class);
        assertTrue(AppRunner.texts(undo.getWindow().getDecorView()).contains("你的账号正在注销中，确定撤销注销申请吗？"));
        AppRunner.shot("entry-delete-undo", undo.getWindow().getDecorView());
        click(undo.findViewById(R.id.tv_ok));
        AppRunner.waitFor(() -> "提交成功~".equals(ShadowToast.getTextOfLatestToast()));
        // Confirming the undo must remove cancel_pending from the backend record.
        assertFalse(AppRunner.backend().user(phone).containsKey("cancel_pending"));
    }

    @Test
    public void bannedUser_toldOnHome_thenLoggedOut() {
        String phone = "13900000110";
        AppRunner.signIn(phone);
        // The ban and its reason are set on the backend before MainActivity starts, so the home
        // screen's first check sees them.
        AppRunner.backend().ban(phone, "你的账号因发布违规内容已被封禁");
        AppRunner.start(MainActivity.class);
        AppRunner.waitFor(() -> AppRunner.shown(ProhibitUserDialog.class) != null);
        ProhibitUserDialog ban = AppRunner.shown(ProhibitUserDialog.class);
        // The reason is waited for separately because the dialog may show before its text is
        // filled in.
        AppRunner.waitFor(() -> AppRunner.texts(ban.getWindow().getDecorView()).contains("你的账号因发布违规内容已被封禁"));
        AppRunner.shot("entry-banned", ban.getWindow().getDecorView());
        // Closing the ban dialog must log out to LoginUserActivity and leave user id 0.
        click(ban.findViewById(R.id.iv_close));
        AppRunner.launchNext(LoginUserActivity.class);
        assertEquals(0, Shareds.getInstance().getUserId());
    }

    @Test
    public void reply99999_logsOut() throws IOException {
        AppRunner.signIn("13900000108");
        // Ends the app's token with a request sent outside the app, so the app's own session is
        // left holding a token the backend has logged out.
        post("/auth/logout", Shareds.getInstance().getToken());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // On the next launch the app must pass through MainActivity to LoginUserActivity, and both
        // the stored user id and the token must be cleared.
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        AppRunner.launchNext(MainActivity.class);
        AppRunner.launchNext(LoginUserActivity.class);
        assertEquals(0, Shareds.getInstance().getUserId());
        assertEquals("", Shareds.getInstance().getToken());
    }

    // --- the ways in, as a person goes ---

    /** From the launcher of a fresh install, logs in by phone and SMS code (the next screen is the caller's). */
    public static void smsLogin(String phone) throws Exception {
        // Resets statics itself so a caller from another class gets a fresh install even midway
        // through its own test.
        resetStatics();
        LoginPhoneActivity page = toPhoneLogin(toLogin());
        AppRunner.shot("entry-phone-login", page.getWindow().getDecorView());
        type(page, R.id.ed_phone, phone);
        click(page.findViewById(R.id.tv_get_code));
        // The code is typed only after the send toast, since the backend issues it when the
        // get-code request arrives.
        AppRunner.waitFor(() -> "发送成功,请稍等".equals(ShadowToast.getTextOfLatestToast()));
        type(page, R.id.ed_code, AppRunner.backend().smsCode(phone));
        click(page.findViewById(R.id.tv_login));
    }

    /**
     * Starts SplashActivity with a launcher intent, as the home screen would. The 100 ms settle
     * lets callers find its first dialog through AppRunner.latestDialog.
     */
    private static Activity launch() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        AppRunner.settle(100);
        return splash;
    }

    /**
     * Two dialogs stand between the splash and login: the privacy dialog's tv_agree, then a second
     * dialog's tv_sure.
     */
    static LoginUserActivity toLogin() {
        launch();
        Dialog privacy = AppRunner.latestDialog();
        click(privacy.findViewById(R.id.tv_agree));
        // Waiting until latestDialog is no longer the privacy dialog keeps the tv_sure lookup from
        // searching the first dialog.
        AppRunner.waitFor(() -> AppRunner.latestDialog() != privacy);
        click(AppRunner.latestDialog().findViewById(R.id.tv_sure));
        return AppRunner.launchNext(LoginUserActivity.class);
    }

    /**
     * Expects the agreement box unticked: if the consent dialog does not show, shown returns null
     * and the lookups on consent fail.
     */
    private static LoginPhoneActivity toPhoneLogin(LoginUserActivity login) {
        click(login.findViewById(R.id.tv_login_phone));
        // without the tick, the consent dialog asks first
        Dialog consent = AppRunner.shown(AutoPriviteDialog.class);
        AppRunner.shot("entry-consent", consent.getWindow().getDecorView());
        click(consent.findViewById(R.id.tv_agree));
        return AppRunner.launchNext(LoginPhoneActivity.class);
    }

    private static SettingActivity toSettings() {
        MainActivity main = AppRunner.start(MainActivity.class);
        RouterChainUtil.parseChain(main, "in://settingCenter");
        return AppRunner.launchNext(SettingActivity.class);
    }

    static void click(View view) {
        // the clock moves on as a person's pause would (click gates open), the page is swiped to
        // the view, and a frame is drawn (a pager's page change scrolls as it draws)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        view.requestRectangleOnScreen(new android.graphics.Rect(0, 0, view.getWidth(), view.getHeight()), true);
        View root = view.getRootView();
        android.graphics.Picture frame = new android.graphics.Picture();
        // Math.max(1, …) gives beginRecording at least a 1×1 size when the root has no width or
        // height yet.
        root.draw(frame.beginRecording(Math.max(1, root.getWidth()), Math.max(1, root.getHeight())));
        frame.endRecording();
        // tapSeen runs after the scroll and the drawn frame, so the tap lands on the view's
        // current position.
        AppRunner.tapSeen(view);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setText puts the text in directly without key events. Text watchers still see the change, so
     * the screens react as they would to typing.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** A request of another session of the same account (form fields as name, value pairs). */
    private static void post(String path, String token, String... form) throws IOException {
        // form is read as name, value pairs, so it needs an even length; with no pairs the body is
        // an empty form.
        FormBody.Builder body = new FormBody.Builder();
        for (int i = 0; i < form.length; i += 2) {
            body.add(form[i], form[i + 1]);
        }
        Request request = new Request.Builder().url(AppRunner.backend().baseUrl() + path)
                .header("Authorization", "Bearer " + token).post(body.build()).build();
        // The response is closed unread, since only its effect on the backend matters. execute
        // blocks the test thread until the reply arrives.
        new OkHttpClient().newCall(request).execute().close();
    }
}
