/*
 * Robolectric tests that drive the profile edit screen as a user would: each test opens the edit
 * screen, taps one row, works in the screen that row starts, then checks both the toast and the
 * map Person.stored gives for the signed-in user id. Every test signs in with its own phone number
 * after Person.freshStart has run, and AppRunner.backend runs once for the class. The nickname,
 * signature and voice tests then reopen the same editor from the edit screen that is still open,
 * so the saved value must be read back, not just sent. Decor views are passed to AppRunner.shot
 * under a name at the main steps.
 */
package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.home.TagsActivity;
import com.jaldaro.app.ui.home.UserEditInfoActivity;
import com.jaldaro.app.ui.me.activity.SetNickNameActivity;
import com.jaldaro.app.ui.me.activity.SetSignatureActivity;
import com.jaldaro.app.ui.me.activity.VoiceintroduceActivity;
import com.jaldaro.app.utils.Shareds;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.Map;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowSystemClock;

import stub.backend.Profile;

/** Editing my profile (nickname, signature, tags, voice intro). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ProfileEditJobsTest {

    /**
     * Runs once for the whole class, before any test signs in.
     */
    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        // Runs before every test, so no test starts from what an earlier one left behind.
        Person.freshStart();
    }

    @Test
    public void nicknameEmptyIsRefusedThenSavedAndShownAgain() {
        int me = AppRunner.signIn("13800000031");
        UserEditInfoActivity info = Person.editScreen();
        AppRunner.shot("edit_profile", info.getWindow().getDecorView());
        Person.click(info.findViewById(R.id.rl_nick));
        SetNickNameActivity edit = AppRunner.launchNext(SetNickNameActivity.class);
        AppRunner.shot("edit_nickname", edit.getWindow().getDecorView());
        ((EditText) edit.findViewById(R.id.ed_content)).setText("  ");
        // The text is two spaces, so the refusal shows that blank input counts as empty; the
        // stored nickname keeps its earlier value, "user" followed by the id (for id 7, "user7").
        Person.click(edit.findViewById(R.id.tv_save));
        Person.waitToast("内容不能为空");
        assertEquals("user" + me, Person.stored(me).get("nick_name"));

        ((EditText) edit.findViewById(R.id.ed_content)).setText("小雨");
        Person.click(edit.findViewById(R.id.tv_save));
        Person.waitToast("已提交审核");
        assertEquals("小雨", Person.stored(me).get("nick_name"));
        // info is the edit screen opened before the editor and is still alive, so this tap opens a
        // fresh editor that must show the saved nickname.
        Person.click(info.findViewById(R.id.rl_nick));
        SetNickNameActivity again = AppRunner.launchNext(SetNickNameActivity.class);
        assertEquals("小雨", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
    }

    @Test
    public void signatureIsSavedAndShownAgain() {
        int me = AppRunner.signIn("13800000032");
        UserEditInfoActivity info = Person.editScreen();
        Person.click(info.findViewById(R.id.rl_sign));
        SetSignatureActivity edit = AppRunner.launchNext(SetSignatureActivity.class);
        AppRunner.shot("edit_signature", edit.getWindow().getDecorView());
        ((EditText) edit.findViewById(R.id.ed_content)).setText("喜欢旅行和电影");
        Person.click(edit.findViewById(R.id.tv_save));
        Person.waitToast("已提交审核");
        assertEquals("喜欢旅行和电影", Person.stored(me).get("self_intro"));
        // Same row tapped on the edit screen still in hand, so the new signature editor has to
        // load the saved text.
        Person.click(info.findViewById(R.id.rl_sign));
        SetSignatureActivity again = AppRunner.launchNext(SetSignatureActivity.class);
        assertEquals("喜欢旅行和电影", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
    }

    @Test
    public void tagsAreSaved() {
        int me = AppRunner.signIn("13800000033");
        UserEditInfoActivity info = Person.editScreen();
        Person.click(info.findViewById(R.id.rl_tags));
        TagsActivity tags = AppRunner.launchNext(TagsActivity.class);
        RecyclerView rv = tags.findViewById(R.id.rv_tags);
        // Called before reading view holders, because findViewHolderForAdapterPosition returns
        // null for a row the RecyclerView has not laid out yet.
        AppRunner.settle(0);
        Person.click(rv.findViewHolderForAdapterPosition(0).itemView);
        Person.click(rv.findViewHolderForAdapterPosition(2).itemView);
        // Two taps give a count of 2 against a limit of 12.
        assertEquals("已选 2/12", ((TextView) tags.findViewById(R.id.tv_num)).getText().toString());
        AppRunner.settle(0);
        AppRunner.shot("edit_tags", tags.getWindow().getDecorView());
        Person.click(tags.findViewById(R.id.tv_save));
        Person.waitToast("保存成功");
        // Positions 0 and 2 come back as "1,3": the saved text is comma-joined, and each value is
        // one more than its position in this list.
        assertEquals("1,3", Person.stored(me).get("tags"));
    }

    @Test
    public void voiceIntroIsRecordedUploadedAndShownAgain() throws Exception {
        int me = AppRunner.signIn("13800000034");
        // RECORD_AUDIO is granted through the Robolectric shadow before the voice screen opens, so
        // recording does not wait on a permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        UserEditInfoActivity info = Person.editScreen();
        Person.click(info.findViewById(R.id.rl_voice));
        VoiceintroduceActivity voice = AppRunner.launchNext(VoiceintroduceActivity.class);
        AppRunner.shot("edit_voice", voice.getWindow().getDecorView());
        // The first tap on cbv begins the recording; the second tap, after the clock has moved,
        // ends it.
        Person.click(voice.findViewById(R.id.cbv));
        // The microphone: what the recorder writes while it runs.
        Files.write(new File(voice.getCacheDir(), "voice/introduce").toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        // Puts 3 seconds of Robolectric clock time between the two taps, so the clip has a nonzero
        // length.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        Person.click(voice.findViewById(R.id.cbv));
        AppRunner.settle(100);
        AppRunner.shot("edit_voice_recorded", voice.getWindow().getDecorView());
        Person.click(voice.findViewById(R.id.iv_sub));
        Person.waitToast("已提交审核");
        // The stored voice is itself a map, and its link is read as text.
        Map<?, ?> stored = (Map<?, ?>) Person.stored(me).get("voice");
        String link = String.valueOf(stored.get("link"));
        // The key looked up is the part of the link from "/app-media/" on, e.g.
        // "x/app-media/a.amr" gives "/app-media/a.amr"; if the marker is absent, indexOf gives -1
        // and substring throws, which fails the test.
        assertNotNull(Profile.object(link.substring(link.indexOf("/app-media/"))));
        // The same link must also reach the cached profile in Shareds, not only the stored map.
        assertEquals(link, Shareds.getInstance().getMyInfo().getVoice().getLink());
        Person.click(info.findViewById(R.id.rl_voice));
        VoiceintroduceActivity again = AppRunner.launchNext(VoiceintroduceActivity.class);
        assertTrue(AppRunner.onScreen(again.findViewById(R.id.ll_voice_history)));
        // A second edit screen is opened to check that the uploaded voice is drawn there; reveal
        // is applied to ll_voice before the onScreen checks.
        UserEditInfoActivity shown = Person.editScreen();
        AppRunner.reveal(shown.findViewById(R.id.ll_voice));
        assertTrue(AppRunner.onScreen(shown.findViewById(R.id.lvv)) && AppRunner.onScreen(shown.findViewById(R.id.tv_voice_time)));
        AppRunner.shot("edit_profile_voice", shown.getWindow().getDecorView());
    }
}
