/*
 * Checks the Me tab's profile header and its menu. After sign-in the menu must hold seven rows,
 * and the user's name and the follow counter must show. Each row, tapped in turn, must start its
 * own screen. Started intents are read in order from AppRunner.nextStarted, and intents without a
 * component are skipped. The result is compared by simple class name.
 */
package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;

import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** The Me tab and the entry to profile editing: the profile, and the menu of /setting/app_menu with its routes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MeTabJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        // This resets the static click gates and finishes screens that earlier tests left open.
        Person.freshStart();
    }

    @Test
    public void meTabShowsProfileAndEachMenuRouteOpensItsScreen() {
        int me = AppRunner.signIn("13800000041");
        Activity main = Person.meTab();
        RecyclerView list = main.findViewById(R.id.recycler_view);
        AppRunner.waitFor(() -> list.getAdapter().getItemCount() == 7);
        AppRunner.shot("me_tab", main.getWindow().getDecorView());
        List<String> texts = AppRunner.texts(main.getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("user" + me) && texts.contains("关注"));
        TextView edit = main.findViewById(R.id.edit_info);
        // The edit button passes whether its label is set as text or only as a hint.
        assertTrue(AppRunner.onScreen(edit) && "编辑资料".contentEquals(edit.getText().length() > 0 ? edit.getText() : edit.getHint()));
        ViewGroup counters = main.findViewById(R.id.ll_attention_about);
        assertTrue(AppRunner.onScreen(counters.getChildAt(0)));

        // Titles and screen names pair by index, so both arrays must keep the same order and
        // length.
        String[] titles = {"认证中心", "隐私设置", "青少年模式", "美颜设置", "帮助中心", "意见投诉", "设置"};
        String[] screens = {"IdentityCenterActivity", "PrivacySettingActivity", "YouthModeActivity", "FaceSettingActivity",
                "HelpCenterActivity", "FeedBackActivity", "SettingActivity"};
        for (int i = 0; i < screens.length; i++) {
            Person.click(Person.menuRow(main, titles[i]));
            Intent next;
            // Implicit intents carry no component, so they are skipped until the intent that names
            // a screen comes up.
            while ((next = AppRunner.nextStarted()) != null && next.getComponent() == null) {
                continue;
            }
            // The regex strips everything up to the last dot, so a name such as
            // .ui.me.SettingActivity compares as SettingActivity.
            assertEquals(screens[i], next.getComponent().getShortClassName().replaceAll(".*\\.", ""));
        }
        AppRunner.shot("me_tab_scrolled", main.getWindow().getDecorView());
        // The first counter opens the list of followed users.
        Person.click(counters.getChildAt(0));
        assertEquals("MyAttentionActivity", AppRunner.nextStarted().getComponent().getShortClassName().replaceAll(".*\\.", ""));
        View icons = main.findViewById(R.id.ll_normal);
        assertEquals(View.VISIBLE, icons.getVisibility());
    }
}
