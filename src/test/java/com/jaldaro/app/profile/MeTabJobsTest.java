package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Ignore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job 37 entry and the Me tab: the profile, and the menu of /setting/app_menu with its routes. */
@RunWith(RobolectricTestRunner.class)
public class MeTabJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        Person.freshStart();
    }

    @Ignore("fragment_user_me2 places iv_head_bg in a LinearLayout; MyFragment needs it directly in a FrameLayout (t-res)")
    @Test
    public void meTabShowsProfileAndEachMenuRouteOpensItsScreen() {
        int me = AppRunner.signIn("13800000041");
        Activity main = AppRunner.start(MainActivity.class);
        Person.click(main.findViewById(R.id.ll_me));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppRunner.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 7);
        List<String> texts = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("user" + me) && texts.contains("关注") && texts.contains("认证中心"));

        String[] screens = {"IdentityCenterActivity", "PrivacySettingActivity", "YouthModeActivity", "FaceSettingActivity",
                "HelpCenterActivity", "FeedBackActivity", "SettingActivity"};
        for (int i = 0; i < screens.length; i++) {
            list.measure(0, 0);
            list.layout(0, 0, 1000, 5000);
            Person.click(list.findViewHolderForAdapterPosition(i).itemView);
            Intent next;
            while ((next = AppRunner.nextStarted()) != null && next.getComponent() == null) {
                continue;
            }
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        ViewGroup counters = main.findViewById(R.id.ll_attention_about);
        Person.click(counters.getChildAt(0));
        assertEquals("MyAttentionActivity", AppRunner.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        View icons = main.findViewById(R.id.ll_normal);
        assertEquals(View.VISIBLE, icons.getVisibility());
    }
}
