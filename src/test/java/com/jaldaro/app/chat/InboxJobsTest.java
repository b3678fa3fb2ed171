package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;

import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.wildfirechat.model.Conversation;
import cn.wildfirechat.remote.ChatManager;

@RunWith(RobolectricTestRunner.class)
public class InboxJobsTest {

    @BeforeClass
    public static void backend() {
        Chats.backend();
    }

    @AfterClass
    public static void forgetTaps() {
        Chats.forgetTaps();
    }

    /** Waits until the inbox shows what the test expects, then returns its rows. */
    private static List<String> inbox(MainActivity main, Predicate<List<String>> shows) {
        RecyclerView rv = main.findViewById(R.id.rv_message);
        try {
            Chats.until(() -> shows.test(Chats.rows(rv)));
        } catch (AssertionError e) {
            throw new AssertionError(Chats.rows(rv).toString());
        }
        return Chats.rows(rv);
    }

    @Test
    public void inboxListsConversationsMarksReadAndDeletesAll() {
        AppRunner.signIn("13800000101");
        MainActivity main = AppRunner.start(MainActivity.class);
        Chats.incoming("10001", "hello there");
        Chats.incoming("10001", "are you free?");
        Chats.incoming("10002", "good evening");
        inbox(main, r -> r.containsAll(List.of("Lina", "are you free?", "2", "Mei", "good evening", "1")));

        Chats.tap(main.findViewById(R.id.iv_msg_more));
        Chats.tap(Chats.latestPopup().getContentView().findViewById(R.id.tv_read));
        inbox(main, r -> r.containsAll(List.of("Lina", "Mei")) && !r.contains("2") && !r.contains("1"));

        Chats.tap(main.findViewById(R.id.iv_msg_more));
        Chats.tap(Chats.latestPopup().getContentView().findViewById(R.id.tv_del));
        Chats.tap(AppRunner.latestDialog().findViewById(R.id.tv_ok));
        inbox(main, r -> !r.contains("Lina") && !r.contains("Mei"));
        assertEquals(Collections.emptyList(), ChatManager.Instance().getConversationList(
                List.of(Conversation.ConversationType.Single), List.of(0)));
    }
}
