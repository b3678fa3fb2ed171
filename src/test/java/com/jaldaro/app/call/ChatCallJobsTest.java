/*
 * Drives calls that start inside a one-to-one chat. chatWith10001 signs in, grants camera and
 * microphone, delivers a text from user 10001 and opens that chat from its inbox row. choose then
 * taps the chat's call button and the wanted entry of its pop-up. The tests check the call screen
 * that opens, the callee id and call state held by AgoraProxy, the refusal when coins run short,
 * and a host-invite push that turns into a video call. The expected call states are 0 while
 * ringing and -1 after hanging up.
 */
package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.dialog.AuchorInviteCallDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;
import com.jaldaro.app.ui.voice.SoundCallActivity;

import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;
import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;
import io.rong.imlib.RongIMClient;
import io.rong.message.CommandMessage;

/** Calls from a chat: the call button's voice/video choice. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatCallJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        new CallJobsTest().closeScreens();
    }

    /** Logged in with these coins; user 10001 writes first, and the inbox row a person sees opens the chat. */
    static ChatActivity chatWith10001(String phone, int coins) {
        MainActivity main = CallJobsTest.signIn(phone, coins);
        // Permissions are granted before any call screen opens, so no permission prompt comes
        // between the tap and the call screen.
        org.robolectric.Shadows.shadowOf(main.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        CallJobsTest.tab(main, R.id.fl_message);
        // A single-chat text from 10001 is built and delivered through ChatManager as if it had
        // come in; it is what makes the inbox row appear.
        Message m = new Message();
        m.conversation = new Conversation(Conversation.ConversationType.Single, "10001", 0);
        m.sender = "10001";
        m.content = new TextMessageContent("call me");
        ChatManager.Instance().deliverIncomingMessage(m);
        RecyclerView rv = main.findViewById(R.id.rv_message);
        // A one-slot array lets the polling lambda below store the row it finds.
        View[] row = new View[1];
        // Each pass advances 200 and scans the visible rows for one showing "call me". The loop
        // condition stops at the first match, and polling ends once a row is held.
        AppRunner.waitFor(() -> {
            CallJobsTest.advance(200);
            for (int i = 0; i < rv.getChildCount() && row[0] == null; i++) {
                if (AppRunner.texts(rv.getChildAt(i)).contains("call me")) row[0] = rv.getChildAt(i);
            }
            return row[0] != null;
        });
        AppRunner.tapSeen(row[0]);
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        // Gives the chat screen time to load before the call button is used.
        CallJobsTest.advance(800);
        return chat;
    }

    /** Taps the chat's call button and picks this choice of its pop-up. */
    static void choose(ChatActivity chat, int choice) {
        AppRunner.tapSeen(chat.findViewById(R.id.voice_and_video));
        // The pop-up is taken right after the tap. The choice id is then looked up inside that
        // pop-up, not in the chat screen.
        Dialog popup = AppRunner.latestDialog();
        CallJobsTest.advance(300);
        AppRunner.tapSeen(popup.findViewById(choice));
        CallJobsTest.advance(1500);
    }

    @Test
    public void videoCallFromChat() {
        ChatActivity chat = chatWith10001("13900000041", 1000);
        choose(chat, R.id.video);
        VideoCallActivity call = AppRunner.launchNext(VideoCallActivity.class);
        CallJobsTest.seesPeer(call, "Lina", "video_call_from_chat", R.id.fl_call_cancel);
        List<String> shown = AppRunner.texts(call.getWindow().getDecorView());
        assertTrue(shown.toString(), shown.contains("视频邀请中"));
        // The callee is the chat partner, 10001.
        assertEquals(10001, AgoraProxy.getInstance().getToUserId());

        CallJobsTest.hangUp(call, R.id.fl_call_cancel);
        assertTrue(call.isFinishing());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void voiceCallFromChat() {
        ChatActivity chat = chatWith10001("13900000042", 1000);
        choose(chat, R.id.voice);
        SoundCallActivity call = AppRunner.launchNext(SoundCallActivity.class);
        // State 0 is the ringing state, before the peer answers.
        assertEquals(0, AgoraProxy.getInstance().getCallState());
        assertEquals(10001, AgoraProxy.getInstance().getToUserId());
        CallJobsTest.seesPeer(call, "Lina", "voice_call_ringing", R.id.tv_cancel);
        List<String> shown = AppRunner.texts(call.getWindow().getDecorView());
        // Besides the invite text, the voice call screen is expected to show the per-minute rate
        // of 60 coins.
        assertTrue(shown.toString(), shown.contains("语音邀请中") && shown.contains("60金币/分钟"));

        CallJobsTest.hangUp(call, R.id.tv_cancel);
        assertTrue(call.isFinishing());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void voiceCallWithTooFewCoinsIsRefused() {
        // 10 coins is below the 60-coins-per-minute rate that voiceCallFromChat sees on screen.
        ChatActivity chat = chatWith10001("13900000043", 10);
        choose(chat, R.id.voice);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        // No call was started, so the state stays at -1.
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        // A dialog is still showing after the refusal.
        assertTrue(AppRunner.latestDialog().isShowing());
    }

    @Test
    public void hostInviteInChatStartsAVideoCall() {
        ChatActivity chat = chatWith10001("13900000044", 1000);
        // the server's push that asks this user to call the host
        io.rong.imlib.model.Message m = io.rong.imlib.model.Message.obtain("system", io.rong.imlib.model.Conversation.ConversationType.PRIVATE,
                CommandMessage.obtain("cmd", "{\"msg_type\":\"msg_host_call_video_tip\",\"msg_obj\":"
                        + "{\"user_id\":\"10001\",\"text\":\"Lina 想和你视频聊天\",\"button_text\":\"立即视频\"}}"));
        // The Rong command message carries msg_type msg_host_call_video_tip, and its msg_obj holds
        // the host's user_id, the text and the button label.
        RongIMClient.getInstance().deliverIncomingMessage(m);
        AppRunner.waitFor(() -> AppRunner.shown(AuchorInviteCallDialog.class) != null);
        Dialog invite = AppRunner.shown(AuchorInviteCallDialog.class);
        AppRunner.shot("chat_host_invite", invite.getWindow().getDecorView());
        assertTrue(AppRunner.texts(invite.getWindow().getDecorView()).contains("Lina 想和你视频聊天"));
        // Tapping the dialog's call button should start a video call to the user_id named in
        // msg_obj.
        AppRunner.tapSeen(invite.findViewById(R.id.tv_to_call));
        CallJobsTest.advance(1500);
        VideoCallActivity call = AppRunner.launchNext(VideoCallActivity.class);
        // 10001 matches the user_id in the pushed msg_obj.
        assertEquals(10001, AgoraProxy.getInstance().getToUserId());
        CallJobsTest.hangUp(call, R.id.fl_call_cancel);
    }
}
