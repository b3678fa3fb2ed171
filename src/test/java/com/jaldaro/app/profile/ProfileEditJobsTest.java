package com.jaldaro.app.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.home.TagsActivity;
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
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

import stub.backend.Profile;

/** Job 37: editing my profile (nickname, signature, tags, voice intro). */
@RunWith(RobolectricTestRunner.class)
public class ProfileEditJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @Before
    public void freshStart() throws Exception {
        Person.freshStart();
    }

    @Test
    public void nicknameEmptyIsRefusedThenSavedAndShownAgain() {
        int me = AppRunner.signIn("13800000031");
        SetNickNameActivity edit = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.ed_content)).setText("  ");
        Person.click(edit.findViewById(R.id.tv_save));
        Person.waitToast("内容不能为空");
        assertEquals("user" + me, Person.stored(me).get("nick_name"));

        ((EditText) edit.findViewById(R.id.ed_content)).setText("小雨");
        Person.click(edit.findViewById(R.id.tv_save));
        Person.waitToast("已提交审核");
        assertEquals("小雨", Person.stored(me).get("nick_name"));
        SetNickNameActivity again = Robolectric.buildActivity(SetNickNameActivity.class).setup().get();
        assertEquals("小雨", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
    }

    @Test
    public void signatureIsSavedAndShownAgain() {
        int me = AppRunner.signIn("13800000032");
        SetSignatureActivity edit = Robolectric.buildActivity(SetSignatureActivity.class).setup().get();
        ((EditText) edit.findViewById(R.id.ed_content)).setText("喜欢旅行和电影");
        Person.click(edit.findViewById(R.id.tv_save));
        Person.waitToast("已提交审核");
        assertEquals("喜欢旅行和电影", Person.stored(me).get("self_intro"));
        SetSignatureActivity again = Robolectric.buildActivity(SetSignatureActivity.class).setup().get();
        assertEquals("喜欢旅行和电影", ((EditText) again.findViewById(R.id.ed_content)).getText().toString());
    }

    @Test
    public void tagsAreSaved() {
        int me = AppRunner.signIn("13800000033");
        TagsActivity tags = Robolectric.buildActivity(TagsActivity.class).setup().get();
        RecyclerView rv = tags.findViewById(R.id.rv_tags);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        rv.findViewHolderForAdapterPosition(2).itemView.performClick();
        assertEquals("已选 2/12", ((TextView) tags.findViewById(R.id.tv_num)).getText().toString());
        Person.click(tags.findViewById(R.id.tv_save));
        Person.waitToast("保存成功");
        assertEquals("1,3", Person.stored(me).get("tags"));
    }

    @Test
    public void voiceIntroIsRecordedUploadedAndShownAgain() throws Exception {
        int me = AppRunner.signIn("13800000034");
        VoiceintroduceActivity voice = Robolectric.buildActivity(VoiceintroduceActivity.class).setup().get();
        Person.click(voice.findViewById(R.id.iv_sub));
        Person.waitToast("请先录制语音");

        Person.click(voice.findViewById(R.id.cbv));
        // The microphone: what the recorder writes while it runs.
        Files.write(new File(voice.getCacheDir(), "voice/introduce").toPath(), new byte[]{'#', '!', 'A', 'M', 'R', '\n', 1, 2, 3});
        ShadowSystemClock.advanceBy(Duration.ofSeconds(3));
        Person.click(voice.findViewById(R.id.cbv));
        AppRunner.settle(100);
        Person.click(voice.findViewById(R.id.iv_sub));
        Person.waitToast("已提交审核");
        Map<?, ?> stored = (Map<?, ?>) Person.stored(me).get("voice");
        String link = String.valueOf(stored.get("link"));
        assertNotNull(Profile.object(link.substring(link.indexOf("/app-media/"))));
        assertEquals(link, Shareds.getInstance().getMyInfo().getVoice().getLink());
        VoiceintroduceActivity again = Robolectric.buildActivity(VoiceintroduceActivity.class).setup().get();
        assertTrue(again.findViewById(R.id.ll_voice_history).isShown());
    }
}
