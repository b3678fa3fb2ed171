/*
 * Checks that a chat sends quick topics from two places: the topic strip above the input, and the
 * QuickTopicDialog opened by the topic button. Each send is checked by reading the text of the
 * last message stored for the target account. The backend is set up once for the whole class, and
 * taps are forgotten once after it.
 */
package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.QuickTopicDialog;
import com.jaldaro.app.ui.message.activity.ChatActivity;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.wildfirechat.message.Message;
import cn.wildfirechat.message.TextMessageContent;

@RunWith(RobolectricTestRunner.class)
public class QuickTopicJobsTest {

    @BeforeClass
    public static void backend() {
        Chats.backend();
    }

    @AfterClass
    public static void forgetTaps() {
        Chats.forgetTaps();
    }

    private static String lastSent(String target) {
        // all holds the messages stored for this target account.
        List<Message> all = Chats.stored(target);
        // Takes the newest stored message and casts its content to text. An empty store, or a last
        // message that is not text, throws instead of returning.
        return ((TextMessageContent) all.get(all.size() - 1).content).getContent();
    }

    /**
     * Returns the first QuickTopicDialog among the activity's fragments. When no such fragment is
     * attached it returns null, which the closing assertion accepts as "closed".
     */
    private static QuickTopicDialog topicDialog(ChatActivity chat) {
        for (Fragment f : chat.getSupportFragmentManager().getFragments()) {
            if (f instanceof QuickTopicDialog) return (QuickTopicDialog) f;
        }
        return null;
    }

    @Test
    public void quickTopicsAreSentFromTheStripAndTheDialog() {
        ChatActivity chat = Chats.openChat("13800000301", "10002", "hey");
        RecyclerView strip = chat.findViewById(R.id.rv_topic);
        // The strip's adapter is set after the chat loads, so the test waits for both the adapter
        // and the topic row.
        Chats.until(() -> strip.getAdapter() != null && Chats.rows(strip).contains("Mei平时喜欢做什么？"));
        Chats.tap(Chats.shownRow(strip, "Mei平时喜欢做什么？"));
        assertEquals("Mei平时喜欢做什么？", lastSent("10002"));
        // A topic that has been sent from the strip must leave it.
        assertFalse(Chats.rows(strip).contains("Mei平时喜欢做什么？"));

        Chats.tap(chat.findViewById(R.id.btn_topic));
        QuickTopicDialog dialog = topicDialog(chat);
        // The dialog holds its topic list in its first child fragment, and that fragment's view
        // contains the rv_list RecyclerView.
        RecyclerView topics = dialog.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rv_list);
        Chats.tap(Chats.shownRow(topics, "今天过得怎么样？"));
        assertEquals("今天过得怎么样？", lastSent("10002"));
        // After a topic in the dialog is sent, the dialog counts as closed if its fragment is gone
        // or is no longer added.
        assertTrue(topicDialog(chat) == null || !topicDialog(chat).isAdded());
    }
}
