package com.jaldaro.app;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.jaldaro.app.bean.login.LoginBean;
import com.jaldaro.app.ui.entrance.SplashActivity;
import com.jaldaro.app.utils.Shareds;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import stub.backend.BackendServer;

/**
 * Runs the app as Android would under Robolectric, against the backend stand-in on 127.0.0.1.
 * {@link #backend()} must run before the Application is created (a @BeforeClass method).
 */
public final class AppRunner {

    private static BackendServer backend;

    private AppRunner() {
    }

    /** Starts the backend once and points the app's jaldaro.backend setting at it. */
    public static synchronized BackendServer backend() {
        if (backend == null) {
            try {
                backend = new BackendServer().start();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            System.setProperty("jaldaro.backend", backend.baseUrl());
        }
        // endless pulses (e.g. the home greeting pop-up) would keep Robolectric's looper busy for ever
        org.robolectric.shadows.ShadowView.setUseRealViewAnimations(true);
        return backend;
    }

    /**
     * Begins logged in as the user of this phone: stores the session that a login stores
     * (token, user id, profile, IM and RTM tokens). Returns the user id.
     */
    @SuppressWarnings("unchecked")
    public static int signIn(String phone) {
        Gson gson = new Gson();
        LoginBean login = gson.fromJson(gson.toJson(backend().signIn(phone)), LoginBean.class);
        Shareds.getInstance().setToken(login.getToken());
        Shareds.getInstance().setUserId(login.getUser_info().getUser_id());
        Shareds.getInstance().setMyInfo(login.getUser_info());
        Shareds.getInstance().setImAccount(login.getIm_info().getIm_account());
        Shareds.getInstance().setIm_Token(login.getIm_info().getIm_token());
        Shareds.getInstance().setWildfireImToken(login.getIm_info().getWildfire_im_token());
        Shareds.getInstance().setAgoraRtmToken(login.getIm_info().getAgora_rtm_token());
        return login.getUser_info().getUser_id();
    }

    /** Launches the app from its launcher as Android would and returns the screen it opens next. */
    public static <T extends Activity> T start(Class<T> next) {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Robolectric.buildActivity(SplashActivity.class, launcher).setup();
        return launchNext(next);
    }

    /** Lets the main looper and the network threads run until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not reached in 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Lets queued work run for a while (network replies included). */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The next Activity the app asked to start, or null. */
    public static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Waits for the app to start an Activity of this class and starts it as Android would. */
    @SuppressWarnings("unchecked")
    public static <T extends Activity> T launchNext(Class<T> cls) {
        Intent[] found = new Intent[1];
        waitFor(() -> {
            Intent i;
            while ((i = nextStarted()) != null) {
                if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
                    found[0] = i;
                    return true;
                }
            }
            return false;
        });
        return Robolectric.buildActivity(cls, found[0]).setup().get();
    }

    /** The last shown dialog of this class that is still showing, or null (pop-ups may come in between). */
    @SuppressWarnings("unchecked")
    public static <T extends Dialog> T shown(Class<T> cls) {
        List<Dialog> dialogs = ShadowDialog.getShownDialogs();
        for (int i = dialogs.size() - 1; i >= 0; i--) {
            if (cls.isInstance(dialogs.get(i)) && dialogs.get(i).isShowing()) {
                return (T) dialogs.get(i);
            }
        }
        return null;
    }

    public static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Whether a person sees this view: shown, with an area on the screen and not below its window
     * (a screen or dialog). A test taps only what it sees.
     */
    public static boolean onScreen(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        View root = v.getRootView();
        return v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0
                && r.bottom <= root.getHeight() && r.right <= root.getWidth();
    }

    /** A person's swipe: scrolls the view's scrolling parent until the view shows. */
    public static void reveal(View v) {
        if (onScreen(v)) {
            return;
        }
        int top = 0;
        for (View at = v; at.getParent() instanceof View; at = (View) at.getParent()) {
            View parent = (View) at.getParent();
            if (parent instanceof android.widget.ScrollView || parent instanceof androidx.core.widget.NestedScrollView) {
                parent.scrollTo(0, top - parent.getHeight() / 3);
                settle(0);
                return;
            }
            top += at.getTop();
        }
    }

    /** A person's tap on a view they see, scrolled to first (the test fails if it stays off screen). */
    public static void tapSeen(View v) {
        reveal(v);
        if (!onScreen(v)) {
            throw new AssertionError("not on screen: " + v);
        }
        v.performClick();
    }

    /**
     * Saves a PNG and the visible texts of this screen (or dialog) as target/shots/NAME, so a person
     * can look at it (the test class runs in GraphicsMode NATIVE for the PNG to hold pixels).
     */
    public static void shot(String name, View view) {
        File dir = new File("target/shots");
        dir.mkdirs();
        View root = view.getRootView();
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(Math.max(1, root.getWidth()),
                Math.max(1, root.getHeight()), android.graphics.Bitmap.Config.ARGB_8888);
        root.draw(new android.graphics.Canvas(bitmap));
        try (FileOutputStream o = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, o);
            Files.write(new File(dir, name + ".txt").toPath(),
                    String.join("\n", texts(root)).getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The texts a person sees in this view tree. */
    public static List<String> texts(View root) {
        List<String> out = new ArrayList<>();
        collect(root, out);
        return out;
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            out.add(((TextView) v).getText().toString());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                collect(g.getChildAt(i), out);
            }
        }
    }
}
