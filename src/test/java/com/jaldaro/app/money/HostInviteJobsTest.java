/*
 * Covers two host paths. The first test makes a user a host by setting gender 0 on the backend
 * user map, calling Money.approveHost and signing in again; it then checks the binding form's
 * refusals, the kept invite and the records dialog. The second test replaces the home pop-up
 * replies with backend.on, so that AuchorInviteDialog appears, and follows it to the invite link
 * screen.
 */
package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.AuchorInviteDialog;
import com.jaldaro.app.ui.home.AuchorInviteActivity;
import com.jaldaro.app.ui.host.HostInviteApplyActivity;
import com.jaldaro.app.ui.main.MainActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Money;

/** A host (a woman with role 2) applies to bind a user she invited and sees her applications. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostInviteJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    @After
    public void fresh() {
        Rows.freshProcess();
    }

    /** Me tab -> 申请绑定: an empty ID and an unknown one are refused; an application for Hao is kept and listed as pending. */
    @Test
    public void hostInviteApplyAndRecords() {
        int me = AppRunner.signIn("13800003501");
        // gender is written on the backend's user map before approval, and the second sign-in
        // loads the changed profile.
        AppRunner.backend().user("13800003501").put("gender", 0);
        Money.approveHost(AppRunner.backend(), me);
        AppRunner.signIn("13800003501");
        MainActivity main = AppRunner.start(MainActivity.class);
        Rows.tap(main.findViewById(R.id.ll_me));
        RecyclerView list = main.findViewById(R.id.recycler_view);
        Rows.await(list, 8);
        // For a host, row 6 of the Me list is the binding entry; the agent tests find their agent
        // entry at the same index.
        assertTrue(AppRunner.texts(Rows.seen(list, 6)).contains("申请绑定"));
        Rows.tap(Rows.seen(list, 6));
        HostInviteApplyActivity apply = AppRunner.launchNext(HostInviteApplyActivity.class);
        Rows.shot("host_invite_apply", apply.getWindow().getDecorView());

        // An empty id is refused before any request, with a toast asking for the invited user's
        // id.
        Rows.tap(apply.findViewById(R.id.btn_submit));
        AppRunner.waitFor(() -> "请输入被邀请人ID".equals(ShadowToast.getTextOfLatestToast()));
        EditText invited = apply.findViewById(R.id.et_invited_user_id);
        // An id the backend does not know is refused with the backend's not-found text.
        invited.setText("99999");
        Rows.tap(apply.findViewById(R.id.btn_submit));
        AppRunner.waitFor(() -> "被邀请人不存在".equals(ShadowToast.getTextOfLatestToast()));
        // A known id is accepted; after success the input is cleared, as the next assertion
        // checks.
        invited.setText("10004");
        Rows.tap(apply.findViewById(R.id.btn_submit));
        AppRunner.waitFor(() -> "邀请申请已提交，请等待管理员审核".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("", invited.getText().toString());
        List<Map<String, Object>> sent = Money.hostInvites(me);
        assertEquals(1, sent.size());
        // The invited id is kept as the string "10004", not as a number.
        assertEquals("10004", sent.get(0).get("invited_profile_id"));

        // The records open in a dialog whose list holds the pending application with the invited
        // user's name and id.
        Rows.tap(apply.findViewById(R.id.btn_view_records));
        Dialog records = AppRunner.latestDialog();
        RecyclerView rows = records.findViewById(R.id.recycler_view);
        Rows.await(rows, 1);
        Rows.shot("host_invite_records", records.getWindow().getDecorView());
        assertTrue(AppRunner.texts(Rows.seen(rows, 0)).containsAll(List.of("Hao", "ID: 10004", "待审核")));
    }

    /**
     * The home pop-up queue with a host_invite entry (the stand-in's queue has none: it is served
     * here) -> AuchorInviteDialog -> 去邀请 -> AuchorInviteActivity shows the invite link, which copies.
     */
    @Test
    public void hostInvitePopUpLeadsToInviteScreen() {
        int me = AppRunner.signIn("13800003502");
        // Replaces the pop-up queue reply with a single host_invite entry, with show set to 1 and
        // trigger_num set to 0.
        AppRunner.backend().on("/index/v1_3_0/pop_show", c -> Map.of("show_list", List.of(Map.of("type", "host_invite", "show", 1, "trigger_num", 0))));
        // The detail reply supplies the two percentages that the dialog must show, as asserted
        // below.
        AppRunner.backend().on("/index/v1_3_0/pop_detail", c -> Map.of("host_invite", Map.of("recharge_percent", "10%", "income_percent", "5%")));
        AppRunner.start(MainActivity.class);
        // The dialog appears only after both replies arrive, so its presence is polled.
        AppRunner.waitFor(() -> AppRunner.shown(AuchorInviteDialog.class) != null);
        AuchorInviteDialog pop = AppRunner.shown(AuchorInviteDialog.class);
        assertTrue(AppRunner.texts(pop.getWindow().getDecorView()).containsAll(List.of("10%", "5%")));
        Rows.tap(pop.findViewById(R.id.tv_to_invite));
        AuchorInviteActivity invite = AppRunner.launchNext(AuchorInviteActivity.class);
        // The link is polled until it ends with code= followed by this user's id.
        AppRunner.waitFor(() -> ((TextView) invite.findViewById(R.id.tv_invite_link)).getText().toString().endsWith("code=" + me));
        Rows.tap(invite.findViewById(R.id.tv_copy));
        AppRunner.waitFor(() -> "邀请链接已复制".equals(ShadowToast.getTextOfLatestToast()));
    }
}
