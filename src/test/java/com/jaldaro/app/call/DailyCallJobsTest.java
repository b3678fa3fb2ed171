/*
 * Exercises the daily call screen, which rings while a callee is being found. dailyCall signs in,
 * grants camera and microphone, and starts EveryDayCallActivity directly with the call type as an
 * extra. In the video test, the callee refuses through MatchJobsTest.hostAnswers, a different
 * callee is then tried with the call still marked CALL_FROM_DAY, and a later acceptance opens the
 * video call. The voice test starts with no coins and expects the refusal toast and no call.
 */
package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.content.Intent;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.callhelper.AgoraConstant;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.ui.everyday.EveryDayCallActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The daily call rings while the server finds a callee, and tries the next one when refused. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DailyCallJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        new CallJobsTest().closeScreens();
    }

    /** Nothing in the app opens this screen: it is started as its own toActivity would. */
    static EveryDayCallActivity dailyCall(String phone, int coins, int type) {
        MainActivity main = CallJobsTest.signIn(phone, coins);
        org.robolectric.Shadows.shadowOf(main.getApplication())
                .grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The call type goes in under EveryDayCallActivity.CALL_TYPE, such as
        // AgoraConstant.CALL_VIDEO or CALL_SOUND.
        Intent intent = new Intent(main, EveryDayCallActivity.class).putExtra(EveryDayCallActivity.CALL_TYPE, type);
        // setup() takes the screen through create, start and resume before the wait below.
        EveryDayCallActivity ringing = Robolectric.buildActivity(EveryDayCallActivity.class, intent).setup().get();
        CallJobsTest.advance(1500);
        return ringing;
    }

    @Test
    public void dailyVideoCallRetriesWhenRefused() {
        EveryDayCallActivity ringing = dailyCall("13900000061", 1000, AgoraConstant.CALL_VIDEO);
        assertTrue(AppRunner.onScreen(ringing.findViewById(R.id.tv_note)) && AppRunner.onScreen(ringing.findViewById(R.id.tv_cancel)));
        AppRunner.shot("daily_call", ringing.findViewById(R.id.tv_note));
        // The first callee is kept so the retry can be shown to pick someone else.
        int first = AgoraProxy.getInstance().getToUserId();
        assertEquals(AgoraConstant.CALL_FROM_DAY, AgoraProxy.getInstance().getCallFrom());

        // A refusal must move the invitation to a new callee without changing where the call came
        // from.
        MatchJobsTest.hostAnswers(false);
        assertNotEquals(first, AgoraProxy.getInstance().getToUserId());
        assertEquals(AgoraConstant.CALL_FROM_DAY, AgoraProxy.getInstance().getCallFrom());

        // Acceptance opens the video call and closes the ringing screen.
        MatchJobsTest.hostAnswers(true);
        VideoCallActivity call = AppRunner.launchNext(VideoCallActivity.class);
        assertTrue(ringing.isFinishing());
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }

    @Test
    public void dailyVoiceCallWithoutCoinsShowsTheRefusal() {
        // With 0 coins and a voice call, the screen is expected to stay open with no call placed.
        EveryDayCallActivity ringing = dailyCall("13900000062", 0, AgoraConstant.CALL_SOUND);
        assertEquals("余额不足，请先充值", ShadowToast.getTextOfLatestToast());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        // The cancel button still closes the screen when no call was made.
        AppRunner.tapSeen(ringing.findViewById(R.id.tv_cancel));
        assertTrue(ringing.isFinishing());
    }
}
