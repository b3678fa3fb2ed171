/*
 * Drives the host application screen: it checks that submitting with no WeChat id and then with no
 * skill is refused, in that order, and that two picked skills plus an id end in a kept
 * application.
 */
package com.jaldaro.app.money;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.dialog.CommonTwoDialog;
import com.jaldaro.app.ui.me.activity.SkillActivity;

import java.util.List;
import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import stub.backend.Money;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HostApplyJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    @After
    public void fresh() {
        Rows.freshProcess();
    }

    /** SkillActivity (nothing in the app starts it): pick skills, give a WeChat id, apply; the backend keeps the application. */
    @Test
    public void applyToBecomeHost() {
        int me = AppRunner.signIn("13800003601");
        // Nothing in the app navigates here, so Robolectric builds the activity directly; setup()
        // takes it through create, start and resume.
        SkillActivity skill = Robolectric.buildActivity(SkillActivity.class).setup().get();
        RecyclerView skills = skill.findViewById(R.id.rv_list);
        Rows.await(skills, 3);
        Rows.tap(skill.findViewById(R.id.tv_sub));
        // The id is checked before the skills: with neither one given, the first refusal asks for
        // the id.
        AppRunner.waitFor(() -> "请输入微信号".equals(ShadowToast.getTextOfLatestToast()));
        ((EditText) skill.findViewById(R.id.edt_weixin)).setText("wx_anna");
        Rows.tap(skill.findViewById(R.id.tv_sub));
        AppRunner.waitFor(() -> "请选择技能".equals(ShadowToast.getTextOfLatestToast()));
        // Rows 0 and 2 are picked, and the backend stores their names joined by a comma in row
        // order, as asserted below.
        Rows.tap(Rows.seen(skills, 0));
        Rows.tap(Rows.seen(skills, 2));
        Rows.shot("host_apply_skills", skill.getWindow().getDecorView());
        Rows.tap(skill.findViewById(R.id.tv_sub));
        // Success shows a CommonTwoDialog rather than a toast, so the wait is on the dialog's
        // type.
        AppRunner.waitFor(() -> AppRunner.latestDialog() instanceof CommonTwoDialog);
        Dialog done = AppRunner.latestDialog();
        assertTrue(AppRunner.texts(done.getWindow().getDecorView()).contains("提交成功"));
        // Exactly one application must be kept for this user, carrying both the skills and the id
        // that were typed.
        List<Map<String, Object>> applies = Money.hostApplies(me);
        assertEquals(1, applies.size());
        assertEquals("聊天,情感", applies.get(0).get("skills"));
        assertEquals("wx_anna", applies.get(0).get("wechat_account"));
    }
}
