/*
 * Exercises the chat screen against the stub IM client. One test opens a chat from the inbox,
 * sends text, an emoji, a voice note and a picture, recalls a message and checks that blank text
 * is refused. The other reaches a chat from a profile in the home feed. Both compare what the IM
 * client stored for the conversation, via stored, with what the list rows show. Every test starts
 * from a fresh backend with the tap guards reset.
 */
package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.home.UserDetailNewActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.utils.SpUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChatJobsTest {

    /** Each test is a fresh install (the screens of the other test leave the event bus). */
    @Before
    public void freshInstall() {
        Chats.backend();
        Chats.forgetTaps();
    }

    @AfterClass
    public static void forgetTaps() {
        Chats.forgetTaps();
    }

    /**
     * Flattens each stored message to "SimpleClassName:text", with empty text for non-text
     * content, so one list equality checks both kind and order; a voice note becomes
     * "SoundMessageContent:".
     */
    private static List<String> stored(String target) {
        List<String> out = new ArrayList<>();
        for (Message m : Chats.stored(target)) {
            out.add(m.content.getClass().getSimpleName() + ":" + (m.content instanceof TextMessageContent
                    ? ((TextMessageContent) m.content).getContent() : ""));
        }
        return out;
    }

    /**
     * Goes through Chats.tap, which moves the clock on 1 s first, so sends made back to back are
     * not taken as a double tap.
     */
    private static void type(ChatActivity chat, String text) {
        ((EditText) chat.findViewById(R.id.input)).setText(text);
        Chats.tap(chat.findViewById(R.id.btn_send));
    }

    /**
     * Sends one touch event one pixel inside the view's top-left corner on screen, with down time
     * and event time both set to now; the voice panel is held and released this way.
     */
    private static void press(View v, int action) {
        long t = SystemClock.uptimeMillis();
        int[] at = new int[2];
        v.getLocationOnScreen(at);
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, action, at[0] + 1, at[1] + 1, 0));
    }

    /**
     * Writes a 40x30 PNG into the cache dir so the faked picker result points at a real file.
     */
    private static File picture() throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo.png");
        try (FileOutputStream o = new FileOutputStream(f)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        return f;
    }

    @Test
    public void chatSendsTextEmojiVoiceImageAndRecalls() throws IOException {
        ChatActivity chat = Chats.openChat("13800000201", "10001", "hi, anyone there?");
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        type(chat, "hello Lina");
        type(chat, "how are you?");

        Chats.tap(chat.findViewById(R.id.btnEmoticon));
        GridView emoji = chat.findViewById(R.id.gv_emoji);
        // The emoji grid fills its cells only after it is shown, so the test waits for the first
        // child before tapping it.
        Chats.until(() -> emoji.getChildCount() > 0);
        AppRunner.shot("chat_emoji", emoji);
        Chats.tap(emoji.getChildAt(0));
        // Tapping a face puts its text in the input; it is sent as ordinary text and expected back
        // as a TextMessageContent.
        String face = ((EditText) chat.findViewById(R.id.input)).getText().toString();
        assertTrue(face, face.length() > 0);
        Chats.tap(chat.findViewById(R.id.btn_send));

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        Chats.tap(chat.findViewById(R.id.iv_voice));
        View panel = chat.findViewById(R.id.ll_voice_panel);
        press(panel, MotionEvent.ACTION_DOWN);
        // The main looper's clock moves 3.5 s between press and release; the voice row is then
        // expected to show 3″.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3500));
        press(panel, MotionEvent.ACTION_UP);
        AppRunner.settle(200);

        Chats.tap(chat.findViewById(R.id.btn_image));
        // The image button starts an intent; the test answers it as the picker would, with the
        // file path under selectItems and is_ori set.
        Intent pick = AppRunner.nextStarted();
        Intent picked = new Intent().putStringArrayListExtra("selectItems", new ArrayList<>(List.of(picture().getPath())))
                .putExtra("is_ori", true);
        shadowOf(chat).receiveResult(pick, Activity.RESULT_OK, picked);
        AppRunner.settle(300);

        // The incoming message comes first, then the sends in the order they were made, ending
        // with the voice note and the picture.
        assertEquals(List.of("TextMessageContent:hi, anyone there?", "TextMessageContent:hello Lina",
                "TextMessageContent:how are you?", "TextMessageContent:" + face, "SoundMessageContent:",
                "ImageMessageContent:"), stored("10001"));
        assertTrue(Chats.rows(list).toString(), Chats.rows(list).containsAll(List.of("hello Lina", "how are you?", face, "3″")));
        Chats.shownRow(list, "3″");
        AppRunner.shot("chat", list);

        View mine = Chats.shownRow(list, "how are you?");
        // A long click on the bubble of one's own message opens a popup menu whose list holds the
        // recall entry.
        mine.findViewById(R.id.rightMessage).performLongClick();
        AppRunner.settle(200);
        RecyclerView menu = Chats.latestPopup().getContentView().findViewById(R.id.rv_list);
        AppRunner.shot("chat_menu", menu);
        Chats.tap(Chats.shownRow(menu, "撤回"));
        Chats.until(() -> !Chats.rows(list).contains("how are you?"));
        // Index 2 held "how are you?" before, so the recall replaces that message in place and the
        // count stays the same.
        assertEquals("RecallMessageContent:", stored("10001").get(2));

        int before = stored("10001").size();
        // Text of spaces only must be refused with a toast and add nothing to the store.
        type(chat, "   ");
        assertEquals("不能发送空白消息", ShadowToast.getTextOfLatestToast());
        assertEquals(before, stored("10001").size());
    }

    @Test
    public void profileMessageOpensTheChatWithThatUser() {
        // a man who asked not to be shown the home's accost dialog again
        SpUtils.INSTANCE.put("man_accost_show_dialog", "{\"remind\":true}");
        AppRunner.signIn("13800000202");
        MainActivity main = AppRunner.start(MainActivity.class);
        RecyclerView feed = main.findViewById(R.id.rv_list);
        Chats.until(() -> Chats.rows(feed).contains("Mei"));
        // Scrolls the feed until Mei's name view is on screen, so that the tap lands on a visible
        // row.
        Chats.reach(feed, "Mei", R.id.tv_name);
        Chats.tap(Chats.shownRow(feed, "Mei"));
        UserDetailNewActivity profile = AppRunner.launchNext(UserDetailNewActivity.class);
        AppRunner.settle(500);
        Chats.tap(profile.findViewById(R.id.view_msg));

        // The wait on the name shows that the chat has loaded the user it was opened for.
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        TextView name = chat.findViewById(R.id.tv_username);
        Chats.until(() -> "Mei".contentEquals(name.getText()));
        type(chat, "hi Mei");
        // Mei is user 10002; no message came in first, so the typed one is the only one stored.
        assertEquals(List.of("TextMessageContent:hi Mei"), stored("10002"));
        Chats.shownRow(chat.findViewById(R.id.rv_chat_list), "hi Mei");
        AppRunner.shot("chat_from_profile", chat.getWindow().getDecorView());
    }
}
