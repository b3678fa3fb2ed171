/*
 * Drives the chat inbox on the main screen under Robolectric. Messages are pushed in through the
 * Chats helper, and the inbox RecyclerView rows are read back as text until they match what each
 * step expects. One test marks everything read and then deletes every conversation from the
 * more-button popup, checking both the rows and the chat manager's stored conversations. The other
 * opens a chat from its row, goes back, and checks the row is still there without its unread
 * count. Chats.backend() and Chats.forgetTaps() run before each test, and forgetTaps() runs again
 * after it.
 */
package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class InboxJobsTest {

    /** Each test is a fresh install (the screens of the other test leave the event bus). */
    @Before
    public void freshInstall() {
        Chats.backend();
        Chats.forgetTaps();
    }

    @After
    public void forgetTaps() {
        Chats.forgetTaps();
    }

    /** Waits until the inbox shows what the test expects, then returns its rows. */
    private static List<String> inbox(MainActivity main, Predicate<List<String>> shows) {
        RecyclerView rv = main.findViewById(R.id.rv_message);
        // Chats.until is handed a condition that re-reads the rows each time it is tested, so the
        // predicate always sees the current list and never a copy taken before the wait.
        try {
            Chats.until(() -> shows.test(Chats.rows(rv)));
        } catch (AssertionError e) {
            // The failed wait's own message is dropped and replaced by the rows currently shown,
            // so a broken expectation reports what the inbox actually held.
            throw new AssertionError(Chats.rows(rv).toString());
        }
        // The rows are read once more after the wait succeeds, so the caller gets the list that
        // satisfied the predicate or a later one.
        return Chats.rows(rv);
    }

    @Test
    public void inboxListsConversationsMarksReadAndDeletesAll() {
        AppRunner.signIn("13800000101");
        MainActivity main = Chats.inbox();
        Chats.incoming("10001", "hello there");
        Chats.incoming("10001", "are you free?");
        Chats.incoming("10002", "good evening");
        // Two messages from 10001 and one from 10002 should give two rows, each with its latest
        // text and its unread count: 2 for the first sender and 1 for the second.
        inbox(main, r -> r.containsAll(List.of("Lina", "are you free?", "2", "Mei", "good evening", "1")));
        TextView badge = main.findViewById(R.id.tv_chat_message_count);
        Chats.shownRow(main.findViewById(R.id.rv_message), "good evening");
        assertTrue(AppRunner.onScreen(badge));
        // The tab badge is the sum of the rows' unread counts: 2 + 1 = 3.
        assertEquals("3", badge.getText().toString());
        AppRunner.shot("inbox", main.findViewById(R.id.rv_message));

        Chats.tap(main.findViewById(R.id.iv_msg_more));
        // The popup's read item must clear every count, so neither 2 nor 1 may remain in any row
        // and the badge stops being shown.
        Chats.tap(Chats.latestPopup().getContentView().findViewById(R.id.tv_read));
        inbox(main, r -> r.containsAll(List.of("Lina", "Mei")) && !r.contains("2") && !r.contains("1"));
        assertFalse(badge.isShown());

        Chats.tap(main.findViewById(R.id.iv_msg_more));
        Chats.tap(Chats.latestPopup().getContentView().findViewById(R.id.tv_del));
        // Deleting takes effect only after the dialog's confirm button is tapped.
        Chats.tap(AppRunner.latestDialog().findViewById(R.id.tv_ok));
        inbox(main, r -> !r.contains("Lina") && !r.contains("Mei"));
        // Asking the chat manager for single conversations with List.of(0) must give an empty
        // list. This proves the delete reached the stored conversations and did not only clear the
        // view.
        assertEquals(Collections.emptyList(), ChatManager.Instance().getConversationList(
                List.of(Conversation.ConversationType.Single), List.of(0)));
    }

    @Test
    public void leavingAChatLeavesTheInboxFilled() {
        AppRunner.signIn("13800000102");
        MainActivity main = Chats.inbox();
        Chats.incoming("10002", "see you later");
        RecyclerView rv = main.findViewById(R.id.rv_message);
        Chats.tap(Chats.shownRow(rv, "see you later"));
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        // The chat title is filled in after the activity starts, so the test waits for it before
        // the screenshot.
        Chats.until(() -> ((TextView) chat.findViewById(R.id.tv_username)).length() > 0);
        AppRunner.shot("chat_opened", chat.findViewById(R.id.rv_chat_list));

        Chats.tap(chat.findViewById(R.id.iv_back));
        // Back must finish the chat activity. settle(500) then gives the inbox time before its
        // rows are read.
        assertTrue(chat.isFinishing());
        AppRunner.settle(500);
        // Having opened the chat, the row must still show the sender and the message, but no
        // longer the unread count of 1.
        inbox(main, r -> r.containsAll(List.of("Mei", "see you later")) && !r.contains("1"));
        Chats.shownRow(rv, "see you later");
    }
}
