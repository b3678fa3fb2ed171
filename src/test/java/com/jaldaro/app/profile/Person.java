package com.jaldaro.app.profile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.userGuide.GuideUpHeadDialog;
import com.jaldaro.app.ui.home.UserEditInfoActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.ClickUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Profile;

/** What a person does on the profile screens, and what the backend stand-in then holds. */
final class Person {

    private Person() {
    }

    /**
     * Before each test: the app's click gates (ClickUtils, ButterKnife) and ActivityUtils keep
     * static state that an earlier test in the same JVM left behind.
     */
    static void freshStart() throws Exception {
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        last.setLong(null, -ClickUtils.MIN_CLICK_DELAY_TIME);
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        com.blankj.utilcode.util.Utils.init(RuntimeEnvironment.getApplication());
        ActivityUtils.finishAllActivities();
    }

    /** Taps a view a while after the last tap, as a person would: scrolled into sight, on screen. */
    static void click(View v) {
        AppRunner.settle(0);
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        AppRunner.tapSeen(v);
    }

    /** From the launcher to the Me tab, past the avatar prompt that an account without one gets. */
    static Activity meTab() {
        Activity main = AppRunner.start(MainActivity.class);
        click(main.findViewById(R.id.ll_me));
        RecyclerView menu = main.findViewById(R.id.recycler_view);
        AppRunner.waitFor(() -> menu.getAdapter() != null && menu.getAdapter().getItemCount() > 0);
        AppRunner.settle(300);
        GuideUpHeadDialog prompt = AppRunner.shown(GuideUpHeadDialog.class);
        if (prompt != null) {
            click(prompt.findViewById(R.id.iv_close));
        }
        return main;
    }

    /** The Me tab's menu row with this title. */
    static View menuRow(Activity main, String title) {
        RecyclerView menu = main.findViewById(R.id.recycler_view);
        for (int i = 0; i < menu.getChildCount(); i++) {
            if (AppRunner.texts(menu.getChildAt(i)).contains(title)) {
                return menu.getChildAt(i);
            }
        }
        throw new AssertionError("no menu row " + title);
    }

    /** Taps the Me tab's menu row with this title and opens the screen it starts. */
    static <T extends Activity> T openFromMe(Activity main, String title, Class<T> screen) {
        click(menuRow(main, title));
        return AppRunner.launchNext(screen);
    }

    /** From the launcher: Me tab, then 编辑资料. */
    static UserEditInfoActivity editScreen() {
        Activity main = meTab();
        click(main.findViewById(R.id.edit_info));
        UserEditInfoActivity edit = AppRunner.launchNext(UserEditInfoActivity.class);
        AppRunner.settle(300);
        return edit;
    }

    static void waitToast(String text) {
        AppRunner.waitFor(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static Map<String, Object> stored(int userId) {
        return Profile.user(AppRunner.backend(), userId);
    }

    /** A picture file, as the image picker would hand back. */
    static String picture(String name) throws IOException {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        Bitmap b = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xff3366cc);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f.getPath();
    }
}
