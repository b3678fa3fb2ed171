package com.jaldaro.app.profile;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Test
    public void meTabShowsProfileAndMenu() {
        AppRunner.signIn("13800000001");
        Activity main = AppRunner.start(MainActivity.class);
        main.findViewById(R.id.ll_me).performClick();
        AppRunner.settle(1500);
        View me = main.findViewById(R.id.recycler_view).getRootView();
        System.out.println("[probe] " + AppRunner.texts(me));
    }
}
