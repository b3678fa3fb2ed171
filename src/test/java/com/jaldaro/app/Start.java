/*
 * Launches the app from its launcher intent under Robolectric and walks the first-run path as a
 * person would: splash, privacy dialog, under-age dialog, then the login screen. At each stop,
 * save draws the given view into a bitmap and writes a numbered PNG and a text list to
 * target/start/, so the files sort in the order they were reached. backend() runs before the test
 * so the app's backend setting is in place before the Application is created.
 */
package com.jaldaro.app;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.jaldaro.app.ui.entrance.SplashActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app from its launcher as Android would, against the backend stand-in, and
 * saves a PNG and the visible texts of each screen it reaches in target/start/. Run with
 * `mvn -B test -Dtest=Start`. It accepts the privacy and under-age dialogs as a person would.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class Start {

    private final File out = new File("target/start");
    /**
     * Counts saves so each file name gets the next two-digit prefix.
     */
    private int shot;

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Test
    public void start() throws IOException {
        out.mkdirs();
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // Lets the splash work run and the first dialog show before anything is read.
        AppRunner.settle(500);
        save("splash", splash.getWindow().getDecorView());
        Dialog privacy = AppRunner.latestDialog();
        save("privacy", privacy.getWindow().getDecorView());
        privacy.findViewById(R.id.tv_agree).performClick();
        // The under-age dialog is looked up only once the latest dialog is no longer the privacy
        // one.
        AppRunner.waitFor(() -> AppRunner.latestDialog() != privacy);
        Dialog underAge = AppRunner.latestDialog();
        save("under-age", underAge.getWindow().getDecorView());
        underAge.findViewById(R.id.tv_sure).performClick();
        Activity login = AppRunner.launchNext(com.jaldaro.app.ui.login.LoginUserActivity.class);
        AppRunner.settle(500);
        save("login", login.getWindow().getDecorView());
    }

    private void save(String name, View view) throws IOException {
        // E.g. the fourth save, named login, becomes 04-login.
        String file = String.format("%02d-%s", ++shot, name);
        // The bitmap is at least 1x1 pixel because createBitmap rejects a zero side, and a view
        // not yet laid out may measure zero.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream o = new FileOutputStream(new File(out, file + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, o);
        }
        Files.write(new File(out, file + ".txt").toPath(),
                String.join("\n", AppRunner.texts(view)).getBytes(StandardCharsets.UTF_8));
        System.out.println("[start] " + file + ": " + AppRunner.texts(view));
    }
}
