package com.jaldaro.app.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.TextView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.redPack.DaySignDialog;
import com.jaldaro.app.dialog.redPack.DaySignSuccessDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.web.CommonWebViewActivity;
import com.jaldaro.app.utils.Shareds;


import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in from the "me" tab, its success dialog and the invite link it offers. */
@RunWith(RobolectricTestRunner.class)
public class SignInJobsTest {

    @Before
    public void fresh() throws Exception {
        Jobs.freshApp();
    }

    @After
    public void leave() throws Exception {
        Jobs.clearClicks();
    }

    /**
     * Offers the sign-in dialog as MyFragment does on the second visit of the "me" tab (the tab
     * itself can't be opened here yet: its placeholder layout lacks the head frame it resizes).
     */
    static DaySignDialog openSignDialog(MainActivity main, int[] closed) {
        DaySignDialog dialog = new DaySignDialog(main);
        dialog.setCloseListener(() -> closed[0]++);
        dialog.showDialog();
        AppRunner.waitFor(dialog::isShowing);
        return dialog;
    }

    @Test
    public void dailySignInOnceShowsSuccess() {
        AppRunner.signIn("13800004201");
        MainActivity main = AppRunner.start(MainActivity.class);
        int[] closed = {0};
        DaySignDialog sign = openSignDialog(main, closed);
        assertTrue(AppRunner.texts(sign.getWindow().getDecorView()).contains("已连续签到 0 天"));
        Jobs.tap(sign.findViewById(R.id.tv_sign));
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof DaySignSuccessDialog);
        Dialog done = AppRunner.latestDialog();
        assertFalse(sign.isShowing());
        assertEquals(1, closed[0]);
        assertTrue(AppRunner.texts(done.getWindow().getDecorView()).contains("连续签到 1 天"));
        assertTrue(AppRunner.texts(done.getWindow().getDecorView()).contains("获得10金币"));
        assertEquals(10, Jobs.coins("13800004201"));

        // the same day the dialog reads signed, and a sign-in sent anyway is refused
        DaySignDialog again = openSignDialog(main, closed);
        TextView button = again.findViewById(R.id.tv_sign);
        assertEquals("今日已签", button.getText().toString());
        assertFalse(button.isEnabled());
        Jobs.tap(button);
        AppRunner.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(again.isShowing());
        assertEquals(10, Jobs.coins("13800004201"));
    }

    @Test
    public void inviteOpensWebWithInviteLink() {
        int id = AppRunner.signIn("13800004601");
        MainActivity main = AppRunner.start(MainActivity.class);
        // the home tab refreshes the profile, which carries the invite link
        AppRunner.waitFor(() -> Shareds.getInstance().getMyInfo().getInvite_link() != null);
        Jobs.tap(openSignDialog(main, new int[1]).findViewById(R.id.tv_sign));
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof DaySignSuccessDialog);
        Dialog done = AppRunner.latestDialog();
        Jobs.tap(done.findViewById(R.id.tv_invitate));
        assertFalse(done.isShowing());
        CommonWebViewActivity web = AppRunner.launchNext(CommonWebViewActivity.class);
        assertEquals("https://h5.app.example/invite?code=" + id, web.getIntent().getStringExtra("url"));
        assertEquals("邀请有奖", web.getIntent().getStringExtra("title"));
    }
}
