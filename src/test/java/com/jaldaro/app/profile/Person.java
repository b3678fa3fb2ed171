package com.jaldaro.app.profile;

import android.graphics.Bitmap;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;

import com.blankj.utilcode.util.ActivityUtils;
import com.jaldaro.app.AppRunner;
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

    /** Clicks a while after the last click, as a person would. */
    static void click(View v) {
        ShadowSystemClock.advanceBy(Duration.ofMillis(600));
        v.performClick();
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
