package com.jaldaro.app.entry;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.bean.message.wildfire.WfCommandMessageContent;
import com.jaldaro.app.dialog.TaskDoneDialog;
import com.jaldaro.app.eventbean.EventBean;
import com.jaldaro.app.ui.login.LoginUserActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.RouterChainUtil;

import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Observer;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;
import io.rong.message.CommandMessage;
import io.rong.message.TextMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Push, IM commands, in-app routes and the first-install report, driven through the stand-ins. */
@RunWith(RobolectricTestRunner.class)
public class NoScreenJobsTest {

    /**
     * Creates the backend once before any test of this class runs.
     */
    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshInstall() throws Exception {
        // Shares EntryJobsTest's reset so both classes start from the same fresh-install state.
        EntryJobsTest.resetStatics();
    }

    @After
    public void closeScreens() {
        ActivityUtils.finishAllActivities();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void imMessage_raisesNotification_clickOpensChat() {
        AppRunner.signIn("13900000201");
        AppRunner.start(MainActivity.class);
        Message message = Message.obtain("u30001", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                TextMessage.obtain("hello"));
        message.setSenderUserId("u30001");
        RongIMClient.getInstance().deliverIncomingMessage(message);
        NotificationManager nm = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        // Exactly one notification must appear for the private text message from u30001.
        AppRunner.waitFor(() -> shadowOf(nm).getAllNotifications().size() == 1);

        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification's text must be the message body.
        assertEquals("hello", String.valueOf(shadowOf(n).getContentText()));
        Intent click = shadowOf(n.contentIntent).getSavedIntent();
        // Cleared before MainActivity is built again so its first load is not answered from the
        // page cached during the earlier start.
        clearResponseCache();
        // The notification's saved content intent is fed to a new MainActivity directly, in place
        // of a tap on the notification.
        org.robolectric.Robolectric.buildActivity(MainActivity.class, click).setup();
        Intent chat = awaitStarted("com.jaldaro.app.ui.message.activity.ChatActivity");
        // MainActivity must request ChatActivity with the sender as im_account.
        assertEquals("u30001", chat.getStringExtra("im_account"));
    }

    @Test
    public void pushClicked_opensMainOnMessages() {
        AppRunner.signIn("13900000202");
        // The RongIM click broadcast is limited to this package with setPackage. The receiver must
        // bring up MainActivity on its message tab, which isMsgIndex reports.
        Intent clicked = new Intent("io.rong.push.intent.MESSAGE_CLICKED")
                .setPackage(RuntimeEnvironment.getApplication().getPackageName())
                .putExtra("pushContent", "new message").putExtra("pushData", "{}");
        RuntimeEnvironment.getApplication().sendBroadcast(clicked);
        MainActivity main = AppRunner.launchNext(MainActivity.class);
        assertTrue(main.isMsgIndex());
    }

    @Test
    public void rongCommands_reachTheirHandlers() {
        AppRunner.signIn("13900000203");
        AppRunner.start(MainActivity.class);
        List<EventBean> events = new ArrayList<>();
        // Only EventBean arguments are kept, in arrival order, so the three commands below map to
        // indices 0, 1 and 2.
        Observer observer = (o, arg) -> {
            if (arg instanceof EventBean) events.add((EventBean) arg);
        };
        MessageEvent.getInstance().addObserver(observer);
        // The finally block removes the observer even when an assertion fails, because the
        // MessageEvent instance outlives this test.
        try {
            command("msg_lack_coin", "{}");
            command("msg_enough_coin", "{}");
            command("msg_no_coin", "{}");
            AppRunner.waitFor(() -> events.size() == 3);
            assertTrue(events.get(0).isMsg_lack_coin());
            assertTrue(events.get(1).isMsg_enough_coin());
            assertTrue(events.get(2).isMsg_leave());
            // msg_no_coin also raises this toast, and it is the latest one after the three
            // commands.
            assertEquals("您的账户没有余额了", ShadowToast.getTextOfLatestToast());

            // task_reward carries a JSON object whose title must appear in a TaskDoneDialog.
            command("task_reward", "{\"title\":\"签到完成\",\"content\":\"奖励 10 金币\",\"coin\":\"10\",\"task_id\":\"1\"}");
            AppRunner.settle(100);
            // Settling and then advancing 600 ms lets delayed posts run before the dialog is
            // looked for.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
            AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof TaskDoneDialog && AppRunner.latestDialog().isShowing());
            assertTrue(AppRunner.texts(AppRunner.latestDialog().getWindow().getDecorView()).contains("签到完成"));
        } finally {
            MessageEvent.getInstance().deleteObserver(observer);
        }
    }

    @Test
    public void wildfireNoCoin_endsTheCall() {
        AppRunner.signIn("13900000204");
        AppRunner.start(MainActivity.class);
        List<EventBean> events = new ArrayList<>();
        Observer observer = (o, arg) -> {
            if (arg instanceof EventBean) events.add((EventBean) arg);
        };
        MessageEvent.getInstance().addObserver(observer);
        try {
            // A Wildfire command from system with msg_no_coin must reach the same EventBean path
            // and toast as the RongIM command does.
            cn.wildfirechat.message.Message m = new cn.wildfirechat.message.Message();
            m.conversation = new Conversation(Conversation.ConversationType.Single, "system", 0);
            m.sender = "system";
            m.content = new WfCommandMessageContent("msg_no_coin", "{}");
            ChatManager.Instance().deliverIncomingMessage(m);
            AppRunner.waitFor(() -> !events.isEmpty());
            assertTrue(events.get(0).isMsg_leave());
            assertEquals("您的账户没有余额了", ShadowToast.getTextOfLatestToast());
        } finally {
            MessageEvent.getInstance().deleteObserver(observer);
        }
    }

    @Test
    public void meMenuRoutes_openTheirScreens() {
        AppRunner.signIn("13900000205");
        AppRunner.backend().user("13900000205").put("id_card", "110101199003071234"); // price settings need a verified identity
        MainActivity main = AppRunner.start(MainActivity.class);
        // LinkedHashMap keeps insertion order, so the routes are opened and checked one at a time
        // in the listed order.
        Map<String, String> routes = new LinkedHashMap<>();
        routes.put("in://myAttentionList", "ui.me.activity.MyAttentionActivity");
        routes.put("in://myFansList", "ui.me.activity.MyFansActivity");
        routes.put("in://myVisitorList", "ui.me.activity.MyVisitorActivity");
        routes.put("in://myDynamicList", "ui.dynamic.activity.UserDynamicActivity");
        routes.put("in://taskCenter", "ui.redPack.EveryRedPackActivity");
        routes.put("in://myAccount", "ui.account.activity.MyNewAccountActivity");
        routes.put("in://rechargeCenter", "ui.me.activity.TopUpMoneyActivity");
        routes.put("in://inviteShare", "ui.web.CommonWebViewActivity");
        routes.put("in://identifyCenter", "ui.identity.IdentityCenterActivity");
        routes.put("in://myPriceSetting", "ui.me.activity.ChargeSettingActivity");
        routes.put("in://sayHelloSetting", "ui.message.activity.SayHelloSettingActivity");
        routes.put("in://privacySetting", "ui.me.activity.PrivacySettingActivity");
        routes.put("in://faceSetting", "ui.face.FaceSettingActivity");
        routes.put("in://youthModeSetting", "ui.youthmode.YouthModeActivity");
        routes.put("in://contactKefu", "ui.message.activity.ChatActivity");
        routes.put("in://weixinkefu", "ui.wechat.WeChatCustomerActivity");
        routes.put("in://helpCenter", "ui.me.activity.HelpCenterActivity");
        routes.put("in://myFeedBack", "ui.message.activity.FeedBackActivity");
        routes.put("in://settingCenter", "ui.me.activity.SettingActivity");
        routes.put("in://agentIncome", "ui.agent.AgentIncomeActivity");
        routes.put("in://hostInvite", "ui.host.HostInviteApplyActivity");
        for (Map.Entry<String, String> route : routes.entrySet()) {
            RouterChainUtil.parseChain(main, route.getKey());
            // awaitStarted drains requested intents until this route's class appears, so other
            // activities started along the way are skipped.
            awaitStarted("com.jaldaro.app." + route.getValue());
        }
        // A route with no match must raise the unsupported-route toast.
        RouterChainUtil.parseChain(main, "in://nowhere");
        AppRunner.waitFor(() -> "暂不支持此路由地址~".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void firstInstallReport_sentOnceOnly() {
        // The count is read before the first privacy acceptance, so only this test's report is
        // measured.
        int before = AppRunner.backend().hits("/setting/agree_protocol");
        Activity first = EntryJobsTest.toLogin();
        AppRunner.waitFor(() -> AppRunner.backend().hits("/setting/agree_protocol") > before);
        // After the first report arrives, 300 ms more lets any repeat land before the count is
        // fixed as sent.
        AppRunner.settle(300);
        int sent = AppRunner.backend().hits("/setting/agree_protocol");
        first.finish();
        // A second pass through the privacy dialogs in the same install must add no report; 1500
        // ms gives a delayed one time to arrive before the comparison.
        EntryJobsTest.toLogin();
        AppRunner.settle(1500);
        assertEquals(sent, AppRunner.backend().hits("/setting/agree_protocol"));
    }

    /** The moments tab reads its cached page first; the stand-in keeps it across screens. */
    private static void clearResponseCache() {
        try {
            java.lang.reflect.Field cache = com.lzy.okgo.OkGo.class.getDeclaredField("cache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(com.lzy.okgo.OkGo.getInstance())).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void command(String type, String obj) {
        Message m = Message.obtain("system", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                CommandMessage.obtain("cmd", "{\"msg_type\":\"" + type + "\",\"msg_obj\":" + obj + "}"));
        m.setSenderUserId("system");
        RongIMClient.getInstance().deliverIncomingMessage(m);
    }

    /** Waits until the app asks for an Activity of this class; returns its Intent (not started). */
    private static Intent awaitStarted(String className) {
        // A one-element array lets the lambda hand the matching Intent back to the method.
        Intent[] found = new Intent[1];
        AppRunner.waitFor(() -> {
            Intent i;
            // Intents that do not match are consumed and dropped, so a later call will not see
            // them again.
            while ((i = AppRunner.nextStarted()) != null) {
                // Intents without a component are skipped rather than compared.
                if (i.getComponent() != null && className.equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return found[0];
    }
}
