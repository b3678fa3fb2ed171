package com.jaldaro.app.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.LuckPiPeiDialog;
import com.jaldaro.app.dialog.ManAccostDialog;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.utils.SpUtils;

import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class GreetJobsTest {

    @BeforeClass
    public static void backend() {
        Chats.backend();
    }

    @AfterClass
    public static void forgetTaps() {
        Chats.forgetTaps();
    }

    @SuppressWarnings("unchecked")
    private static <T extends Dialog> T shown(Class<T> cls) {
        Dialog[] found = new Dialog[1];
        Chats.until(() -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (cls.isInstance(d) && d.isShowing()) found[0] = d;
            }
            return found[0] != null;
        });
        return (T) found[0];
    }

    @Test
    public void manGreetsManyUsersFromTheHomeAccostDialogs() {
        // A fresh install: SpUtils outlives the Application of an earlier test in this JVM.
        SpUtils.INSTANCE.put("man_accost_show_dialog", "");
        AppRunner.signIn("13800000501");
        AppRunner.start(MainActivity.class);

        ManAccostDialog hosts = shown(ManAccostDialog.class);
        RecyclerView list = hosts.findViewById(R.id.rv_list);
        assertTrue(Chats.rows(list).containsAll(List.of("Lina", "Mei", "Yue")));
        AppRunner.settle(300);
        Chats.tap(hosts.findViewById(R.id.view_accost));
        Chats.until(() -> "一键打招呼成功~".equals(ShadowToast.getTextOfLatestToast()));

        ShadowToast.reset();
        LuckPiPeiDialog luck = shown(LuckPiPeiDialog.class);
        RecyclerView users = luck.findViewById(R.id.rv_list);
        for (String name : List.of("Lina", "Mei", "Yue")) {
            Chats.tap(Chats.row(users, name));
        }
        Chats.tap(luck.findViewById(R.id.view_accost));
        assertEquals("至少要选择一位网友", ShadowToast.getTextOfLatestToast());
        Chats.tap(Chats.row(users, "Mei"));
        Chats.tap(luck.findViewById(R.id.view_accost));
        Chats.until(() -> "一键打招呼成功~".equals(ShadowToast.getTextOfLatestToast()));
    }
}
