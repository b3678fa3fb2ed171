/*
 * Walks a signed-in user through blocking and then reporting the person they chat with, all by
 * taps on real screens against the stub backend. The chat's more button opens a menu: its block
 * entry leads to a confirm dialog, and the result is read back from a separately built black list
 * screen. The same menu opens the report screen, which refuses a submit with no reason and accepts
 * one with a reason and text.
 */
package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.me.activity.BlackListActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.activity.UserReportActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BlockReportJobsTest {

    /**
     * The class has one test, so the backend is started once for it.
     */
    @BeforeClass
    public static void backend() {
        Chats.backend();
    }

    @AfterClass
    public static void forgetTaps() {
        Chats.forgetTaps();
    }

    @Test
    public void blockFromChatThenReport() {
        // Signs in as 13800000401, lets 10003 send a first message to the inbox, and opens that
        // conversation.
        ChatActivity chat = Chats.openChat("13800000401", "10003", "hello from Yue");
        Chats.tap(chat.findViewById(R.id.iv_more));
        Dialog more = AppRunner.latestDialog();
        Chats.tap(more.findViewById(R.id.tv_black));
        Dialog sure = AppRunner.latestDialog();
        // The test expects tv_cancel on this confirm dialog to carry out the block; the wait then
        // polls until the block toast appears.
        Chats.tap(sure.findViewById(R.id.tv_cancel));
        Chats.until(() -> "已拉黑".equals(ShadowToast.getTextOfLatestToast()));

        // Built on its own, so its list has to come from the stored block; the wait polls the
        // adapter rows until Yue is listed.
        BlackListActivity blacks = Robolectric.buildActivity(BlackListActivity.class).setup().get();
        RecyclerView list = blacks.findViewById(R.id.rv_list);
        Chats.until(() -> Chats.rows(list).contains("Yue"));

        Chats.tap(chat.findViewById(R.id.iv_more));
        Chats.tap(AppRunner.latestDialog().findViewById(R.id.tv_report));
        UserReportActivity report = AppRunner.launchNext(UserReportActivity.class);
        // A submit before any reason is checked must be answered by a toast and go no further.
        Chats.tap(report.findViewById(R.id.btn_submit));
        assertEquals("请选择举报原因", ShadowToast.getTextOfLatestToast());
        ((RadioGroup) report.findViewById(R.id.rg_reason)).check(2);
        ((EditText) report.findViewById(R.id.et_content)).setText("rude words");
        // With reason 2 checked and text entered, the submit succeeds: the success toast appears
        // and the report screen finishes.
        Chats.tap(report.findViewById(R.id.btn_submit));
        Chats.until(() -> "举报成功".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(report.isFinishing());
    }
}
