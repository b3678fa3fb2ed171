/*
 * Main screen with four pages in a pager, kept in step with a bottom tab bar; selecting a tab
 * moves the pager and posts a MainTabEvent. On data load it starts two IM logins. Notification
 * extras are handled in both initData and onNewIntent, and they open a chat or the message tab.
 * The message tab badge is the sum of unread single-chat counts, refreshed on resume, on
 * ReadMsgEvent and when MessageEvent reports a new message. EventBus and the observer are
 * registered in init and removed in onDestroy.
 */
package com.jaldaro.app.ui.main;

import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.jaldaro.app.MyApplication;
import com.jaldaro.app.R;
import com.jaldaro.app.base.BaseActivity;
import com.jaldaro.app.bean.main.MessageEvent;
import com.jaldaro.app.databinding.ActivityMainBinding;
import com.jaldaro.app.dialog.userGuide.GuideUpHeadDialog;
import com.jaldaro.app.event.CallEvaluateEvent;
import com.jaldaro.app.event.CompressHeadEvent;
import com.jaldaro.app.event.MainTabEvent;
import com.jaldaro.app.event.ReadMsgEvent;
import com.jaldaro.app.interfaces.CallResultBack;
import com.jaldaro.app.ui.evaluate.activity.CallEvaluateActivity;
import com.jaldaro.app.ui.home.UserDynamicListFragment;
import com.jaldaro.app.ui.home.fragment.HomeAllFragment;
import com.jaldaro.app.ui.me.fragment.MyFragment;
import com.jaldaro.app.ui.message.fragment.MessageNewFragment;
import com.jaldaro.app.utils.RouterUtilKt;
import com.jaldaro.app.utils.UserUtilKt;
import com.socks.library.KLog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import java.util.Collections;
import java.util.Observer;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.model.ConversationInfo;
import cn.wildfirechat.remote.ChatManager;

/**
 * 首页：底部四个 tab（main/dynamic/msg/me），登录后连接融云和野火IM
 */
public class MainActivity extends BaseActivity<ActivityMainBinding> {

    /**
     * Tag of the message tab. It must match the tag the tab bar reports, so that isMsgIndex and
     * handlePush agree.
     */
    private static final String TAB_MSG = "msg";

    /**
     * Tag of the selected tab, updated by selectTab. It starts on the main tab and is applied to
     * the bar in init.
     */
    private String mCurrentTab = "main";

    /**
     * 收到野火IM消息后刷新消息 tab 的未读角标
     */
    private final Observer mUnreadObserver = (observable, o) -> {
        // The observer may be notified off the main thread, so the badge update is posted to the
        // UI thread. Payloads that are not messages are ignored.
        if (o instanceof cn.wildfirechat.message.Message) {
            runOnUiThread(this::refreshUnreadCount);
        }
    };

    public static void toActivity() {
        // The activity is started from the application context, which needs NEW_TASK. CLEAR_TASK
        // removes the activities already in the task, so back cannot return to the screen that
        // opened this one.
        Intent intent = new Intent(MyApplication.getInstance(), MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        MyApplication.getInstance().startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void init() {
        MainTabAdpter adapter = new MainTabAdpter(getSupportFragmentManager());
        for (Fragment fragment : createTabs()) {
            adapter.addFragment(fragment);
        }
        // The offscreen limit equals the page count, 4 here, so all tab fragments stay alive while
        // switching.
        bind.vpMain.setOffscreenPageLimit(adapter.getCount());
        bind.vpMain.setAdapter(adapter);
        bind.maintab.setOnHomeCheckedChangeListener((position, tag) -> selectTab(position, tag));
        bind.maintab.setSelectTab(mCurrentTab);
        // Paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        MessageEvent.getInstance().addObserver(mUnreadObserver);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the badge on every return to the screen, catching changes made while it was
        // paused.
        refreshUnreadCount();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        MessageEvent.getInstance().deleteObserver(mUnreadObserver);
    }

    /**
     * 已读、删除会话后刷新未读角标
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onReadMsg(ReadMsgEvent event) {
        refreshUnreadCount();
    }

    /**
     * 消息 tab 角标：野火IM单聊会话的未读总数
     */
    private void refreshUnreadCount() {
        ChatManager chatManager = ChatManager.Instance();
        // Leaves the badge untouched when the IM client is not available.
        if (chatManager == null) {
            return;
        }
        int count = 0;
        // Counts only single-chat conversations, with 0 as the second filter. For example, chats
        // with 2 and 3 unread give a badge of 5.
        for (ConversationInfo info : chatManager.getConversationList(
                Collections.singletonList(Conversation.ConversationType.Single), Collections.singletonList(0))) {
            count += info.unreadCount.unread;
        }
        bind.maintab.setUnReadMessageCount(count);
    }

    /**
     * 通话超过一分钟挂断后进入评价页
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCallEvaluate(CallEvaluateEvent event) {
        CallEvaluateActivity.toActivity();
    }

    /**
     * tab 顺序与 MainTabLayout 的 tabTags 一致；动态 tab 用不限用户的动态列表
     */
    private Fragment[] createTabs() {
        // This order fixes pager positions 0 to 3. handlePush selects index 2, so the message
        // fragment must stay third.
        return new Fragment[]{new HomeAllFragment(), new UserDynamicListFragment(), new MessageNewFragment(), new MyFragment()};
    }

    private void selectTab(int position, String tag) {
        // The tag is recorded before the event is posted, so isMsgIndex already reflects the new
        // tab for MainTabEvent subscribers.
        mCurrentTab = tag;
        // false switches pages without a scroll animation.
        bind.vpMain.setCurrentItem(position, false);
        EventBus.getDefault().post(new MainTabEvent(tag));
    }

    @Override
    protected void initData() {
        // Both logins are started one after the other and only log their outcome; the screen does
        // not wait for either.
        loginIM();
        handlePush(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the latest notification intent.
        setIntent(intent);
        handlePush(intent);
    }

    private void loginIM() {
        UserUtilKt.loginIM(new CallResultBack() {
            @Override
            public void onSuccess() {
                KLog.d("MainActivity", "融云连接成功");
            }

            @Override
            public void onError() {
                KLog.d("MainActivity", "融云连接失败");
            }
        });
        UserUtilKt.loginWildfireIM(new CallResultBack() {
            @Override
            public void onSuccess() {
                KLog.d("MainActivity", "野火IM连接成功");
            }

            @Override
            public void onError() {
                KLog.d("MainActivity", "野火IM连接失败");
            }
        });
    }

    /**
     * 点击通知打开：单聊通知进入会话，其余推送停在消息 tab
     */
    private void handlePush(Intent intent) {
        // The chat account is read from "identify" first, with "im_account" as a fallback; a
        // non-empty value opens that chat.
        String imAccount = intent.getStringExtra("identify");
        if (TextUtils.isEmpty(imAccount)) {
            imAccount = intent.getStringExtra("im_account");
        }
        if (!TextUtils.isEmpty(imAccount)) {
            RouterUtilKt.navChat(this, imAccount);
        } else if ("rong".equals(intent.getStringExtra("scheme"))) {
            // The bar is set first, then selectTab moves the pager, stores the tag and posts
            // MainTabEvent.
            bind.maintab.setSelectTab(TAB_MSG);
            selectTab(2, TAB_MSG);
        }
    }

    /**
     * 上传头像引导弹窗在本页打开图片选择，选中的图片交给 MyFragment 压缩上传
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result from the head-upload guide that carries data is forwarded; its
        // selected paths go out in a CompressHeadEvent.
        if (requestCode == GuideUpHeadDialog.REQUEST_CODE_HEAD && resultCode == RESULT_OK && data != null) {
            EventBus.getDefault().post(new CompressHeadEvent(data.getStringArrayListExtra("selectItems")));
        }
    }

    public boolean isMsgIndex() {
        return TAB_MSG.equals(mCurrentTab);
    }
}
