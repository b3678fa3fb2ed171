/*
 * Walks through the support screens the way the app reaches them, starting from rows of the Me tab
 * menu. The tests cover the help center's service chat, the feedback form with its empty-input
 * refusal, and a link in a service message that opens a QR-code screen whose picture is saved.
 * menu() signs in, starts the main activity, switches to the Me tab and taps the row whose texts
 * contain the title. Before and after each test, taps are forgotten and every open activity is
 * finished, so screens left by one test do not stay open into the next. The Gallery provider is
 * registered as the media store so the saved picture can be counted and inspected.
 */
package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;
import android.os.SystemClock;
import android.text.Spannable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.Utils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.bean.message.wildfire.WfSystemMessageContent;
import com.jaldaro.app.dialog.ImageDownDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.HelpCenterActivity;
import com.jaldaro.app.ui.message.activity.ChatActivity;
import com.jaldaro.app.ui.message.activity.FeedBackActivity;
import com.jaldaro.app.ui.wechat.WeChatCustomerActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Messages;

/** The support screens, entered as the app enters them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SupportJobsTest {

    @BeforeClass
    public static void backend() {
        Chats.backend();
    }

    @Before
    @After
    public void forgetTaps() {
        Chats.forgetTaps();
        // ActivityUtils finds open activities through the application given to Utils.init, so init
        // must come before finishAllActivities.
        Utils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.finishAllActivities();
    }

    /** The device's picture gallery, which Robolectric lacks: keeps the files written into it. */
    public static class Gallery extends ContentProvider {
        /**
         * The list is static so the test can read the files the provider was handed after the
         * save. Only the QR-code test adds to it.
         */
        static final List<File> saved = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // The file is named by the DISPLAY_NAME value the app supplies and sits in the cache
            // directory. Nothing is written here; the test later checks that the file ends in .png
            // and has content.
            File f = new File(getContext().getCacheDir(), values.getAsString(MediaStore.Images.Media.DISPLAY_NAME));
            saved.add(f);
            // The returned file Uri is what the app receives as the location of the new picture.
            return Uri.fromFile(f);
        }

        /**
         * The save does not need queries, type lookups, deletes or updates, so these return null
         * or 0.
         */
        @Override
        public Cursor query(Uri uri, String[] p, String s, String[] a, String o) {
            return null;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public int delete(Uri uri, String s, String[] a) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues v, String s, String[] a) {
            return 0;
        }
    }

    /** Logged in on the Me tab: taps the menu item of /setting/app_menu with this title. */
    private static void menu(String phone, String title) {
        AppRunner.signIn(phone);
        MainActivity main = AppRunner.start(MainActivity.class);
        Chats.tap(main.findViewById(R.id.ll_me));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Chats.until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        // findViewHolderForAdapterPosition gives null for a row that has not been laid out, so the
        // list is given 300 ms before its rows are read.
        AppRunner.settle(300);
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            // The first row whose texts include the title is tapped, and the method returns there.
            if (AppRunner.texts(row).contains(title)) {
                Chats.tap(row);
                return;
            }
        }
        // Reached only when no row of the loaded menu shows the title.
        throw new AssertionError("no menu item " + title);
    }

    @Test
    public void helpCenterOpensTheServiceChatWhichAnswers() {
        menu("13800000221", "帮助中心");
        HelpCenterActivity help = AppRunner.launchNext(HelpCenterActivity.class);
        Chats.tap(help.findViewById(R.id.tv_kefu));
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        // The help center must open the chat with the service account kefu as its im_account
        // extra.
        assertEquals("kefu", chat.getIntent().getStringExtra("im_account"));
        TextView name = chat.findViewById(R.id.tv_username);
        // The title is loaded after the chat opens, so the test waits until it shows the service
        // name before checking that it is on screen.
        Chats.until(() -> "在线客服".contentEquals(name.getText()));
        assertTrue(AppRunner.onScreen(name));

        ((EditText) chat.findViewById(R.id.input)).setText("充值没有到账");
        Chats.tap(chat.findViewById(R.id.btn_send));
        // The reply is pushed only after the user's own message is sent, so both must appear in
        // the list.
        Chats.incoming("kefu", "您好，请提供订单号");
        RecyclerView list = chat.findViewById(R.id.rv_chat_list);
        Chats.shownRow(list, "您好，请提供订单号");
        assertTrue(Chats.rows(list).contains("充值没有到账"));
        // The store holds exactly the two messages: the one sent and the one answered.
        assertEquals(2, Chats.stored("kefu").size());
        AppRunner.shot("service_chat", list);
    }

    @Test
    public void feedbackIsSentAndAnEmptyOneRefused() {
        // signIn returns the user's id, which is later used to look up the feedback the backend
        // stored for that user.
        int me = AppRunner.signIn("13800000222");
        menu("13800000222", "意见投诉");
        FeedBackActivity feedback = AppRunner.launchNext(FeedBackActivity.class);
        // Submitting with no content must be refused with a toast. The later count of exactly one
        // stored feedback shows this refused submit sent nothing.
        Chats.tap(feedback.findViewById(R.id.btn_submit));
        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());

        ((EditText) feedback.findViewById(R.id.et_content)).setText("视频总是卡顿");
        ((EditText) feedback.findViewById(R.id.et_contact)).setText("13800000222");
        Chats.tap(feedback.findViewById(R.id.btn_submit));
        // On success the activity finishes, and the success toast is read only after that.
        Chats.until(feedback::isFinishing);
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        List<Map<String, Object>> sent = Messages.feedback(me);
        assertEquals(1, sent.size());
        assertEquals("视频总是卡顿", sent.get(0).get("content"));
    }

    @Test
    public void serviceChatLinkOpensWeChatServiceAndSavesItsQrCode() {
        AppRunner.signIn("13800000223");
        menu("13800000223", "帮助中心");
        HelpCenterActivity help = AppRunner.launchNext(HelpCenterActivity.class);
        // the service account's answer waits in its chat
        Chats.incoming("kefu", new WfSystemMessageContent("<a href=\"in://weixinkefu\">添加微信客服</a>", "1"));
        Chats.tap(help.findViewById(R.id.tv_kefu));
        ChatActivity chat = AppRunner.launchNext(ChatActivity.class);
        AppRunner.settle(300);

        // The system message's row is found by its link text, and its tip view carries the
        // clickable span.
        TextView tip = Chats.row(chat.findViewById(R.id.rv_chat_list), "添加微信客服").findViewById(R.id.tv_tip);
        // The tip is measured to at most 600 pixels wide and laid out by hand, which gives its
        // text a layout and so gives the link a position that a touch can hit.
        tip.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.AT_MOST), 0);
        tip.layout(0, 0, tip.getMeasuredWidth(), tip.getMeasuredHeight());
        long t = SystemClock.uptimeMillis();
        // The link is the whole text of the tip, so an ACTION_UP at (2, 2) passed straight to the
        // movement method lands on it and opens the next activity.
        tip.getMovementMethod().onTouchEvent(tip, (Spannable) tip.getText(), MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 2, 2, 0));
        WeChatCustomerActivity wechat = AppRunner.launchNext(WeChatCustomerActivity.class);
        TextView id = wechat.findViewById(R.id.tv_wechat_text);
        // The account text is filled in after the screen opens, so the test waits for it.
        Chats.until(() -> "jaldaro_kefu".contentEquals(id.getText()));
        assertEquals("长按保存图片", ((TextView) wechat.findViewById(R.id.tv_wechat_note)).getText().toString());

        wechat.findViewById(R.id.iv_wechat).performLongClick();
        ImageDownDialog save = AppRunner.shown(ImageDownDialog.class);
        Chats.until(() -> AppRunner.onScreen(save.findViewById(R.id.ll_top)));
        AppRunner.shot("wechat_save", save.findViewById(R.id.ll_top));
        // The toast is reset so the wait below can only be satisfied by a toast raised by the save
        // itself.
        ShadowToast.reset();
        // The provider is registered under the authority media, the one MediaStore Uris use, and
        // this happens before the save is tapped.
        Robolectric.setupContentProvider(Gallery.class, "media");
        Chats.tap(save.findViewById(R.id.ll_top));
        // The picture is written into the gallery (Robolectric's file descriptor then fails to
        // close, so the toast that follows can't be read as the outcome).
        Chats.until(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(!save.isShowing());
        // Exactly one file must have been handed to the gallery, and it must be a non-empty PNG.
        assertEquals(1, Gallery.saved.size());
        assertTrue(Gallery.saved.get(0).getName().endsWith(".png") && Gallery.saved.get(0).length() > 0);
    }
}
