package com.jaldaro.app.engage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.redPack.DaySignDialog;
import com.jaldaro.app.dialog.redPack.DaySignSuccessDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.widget.MainTabLayout;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Daily sign-in from the "me" tab and its success dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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
     * Opens the "me" tab twice: MyFragment offers the sign-in dialog on the second visit while today
     * is unsigned.
     */
    static DaySignDialog openSignDialog(MainActivity main) {
        tab(main, R.id.ll_me);
        tab(main, R.id.ll_home);
        tab(main, R.id.ll_me);
        AppRunner.waitFor(() -> AppRunner.shown(DaySignDialog.class) != null);
        return AppRunner.shown(DaySignDialog.class);
    }

    /**
     * A tap on the tab bar, which drops a tap within 500 ms of wall-clock time after the last one
     * (a person's taps are further apart than this test's): its last tap time is cleared first.
     */
    static void tab(MainActivity main, int id) {
        MainTabLayout bar = main.findViewById(R.id.maintab);
        try {
            Field last = MainTabLayout.class.getDeclaredField("clickTime");
            last.setAccessible(true);
            last.setLong(bar, 0);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
        Jobs.tap(bar.findViewById(id));
    }

    @Test
    public void dailySignInOnceShowsSuccess() {
        AppRunner.signIn("13800004201");
        MainActivity main = AppRunner.start(MainActivity.class);
        DaySignDialog sign = openSignDialog(main);
        assertTrue(AppRunner.texts(sign.getWindow().getDecorView()).contains("已连续签到 0 天"));
        // the 7 days of the week show with their rewards
        RecyclerView days = sign.findViewById(R.id.rv_list);
        AppRunner.waitFor(() -> days.getChildCount() == 7);
        for (int i = 0; i < 7; i++) {
            assertTrue(AppRunner.onScreen(days.getChildAt(i)));
            assertTrue(AppRunner.texts(days.getChildAt(i)).contains("第" + (i + 1) + "天"));
        }
        AppRunner.shot("engage_sign_in", sign.getWindow().getDecorView());
        Jobs.tap(sign.findViewById(R.id.tv_sign));
        AppRunner.waitFor(() -> AppRunner.shown(DaySignSuccessDialog.class) != null);
        Dialog done = AppRunner.shown(DaySignSuccessDialog.class);
        AppRunner.shot("engage_sign_success", done.getWindow().getDecorView());
        assertFalse(sign.isShowing());
        assertTrue(AppRunner.texts(done.getWindow().getDecorView()).contains("连续签到 1 天"));
        assertTrue(AppRunner.texts(done.getWindow().getDecorView()).contains("获得10金币"));
        assertEquals(10, Jobs.coins("13800004201"));

        // the same day the "me" tab's button reads signed, and a sign-in sent anyway is refused
        TextView button = main.findViewById(R.id.tv_sign_title);
        AppRunner.waitFor(() -> "已签到".equals(button.getText().toString()));
        assertFalse(button.isEnabled());
        Jobs.tap(button);
        AppRunner.waitFor(() -> "今天已经签到过了".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(10, Jobs.coins("13800004201"));
        // the "me" tab's banner shows the host with the most charm
        View banner = Jobs.seen(main.findViewById(R.id.ad_banner));
        AppRunner.waitFor(() -> AppRunner.onScreen(banner));
        AppRunner.shot("engage_me_banner", main.getWindow().getDecorView());
    }
}
