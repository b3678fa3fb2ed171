/*
 * Simulates an incoming video call. ring signs in, grants camera and microphone, and hands
 * AgoraProxy a RemoteInvitation from user 10004 whose JSON content names the caller and the call
 * type. This opens VideoCallActivity in the ringing state 0. The answer test taps accept, expects
 * state 1 and the in-call controls, then hangs up and expects state -1 and the evaluation screen.
 * The refuse test taps cancel while ringing and expects the screen to close with state -1.
 */
package com.jaldaro.app.call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.callhelper.AgoraProxy;
import com.jaldaro.app.utils.Shareds;
import com.jaldaro.app.ui.evaluate.activity.CallEvaluateActivity;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.video.VideoCallActivity;

import io.agora.rtm.RemoteInvitation;
import stub.backend.Calls;

import org.json.JSONObject;
import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An invitation arrives through the RTM listener; the callee answers or refuses. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class IncomingCallJobsTest {

    @BeforeClass
    public static void backend() {
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        new CallJobsTest().closeScreens();
    }

    /** A video invitation from user 10004, as the signalling server hands it over. */
    static VideoCallActivity ring(String phone) throws Exception {
        MainActivity main = CallJobsTest.signIn(phone, 0);
        shadowOf(main.getApplication()).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        // The content carries the caller's account, nickname, user id, call_type 100 and call_from
        // 0, as read by the proxy's invitation handler.
        JSONObject content = new JSONObject().put("im_account", "10004").put("nick_name", "Hao")
                .put("chat_user_id", 10004).put("call_type", 100).put("call_from", 0);
        // The invitation goes straight to the proxy's listener callback. Its channel name includes
        // the test's phone number, so each test gets its own channel.
        AgoraProxy.getInstance().onRemoteInvitationReceived(
                RemoteInvitation.fromServer("10004", "ch-10004-" + phone, content.toString()));
        VideoCallActivity call = AppRunner.launchNext(VideoCallActivity.class);
        assertEquals(0, AgoraProxy.getInstance().getCallState());
        assertEquals(10004, AgoraProxy.getInstance().getToUserId());
        return call;
    }

    @Test
    public void incomingVideoCallAnswered() throws Exception {
        VideoCallActivity call = ring("13900000031");
        CallJobsTest.seesPeer(call, "Hao", "video_call_incoming", R.id.fl_call_accept, R.id.fl_call_cancel);
        AppRunner.tapSeen(call.findViewById(R.id.fl_call_accept));
        // Gives the answer time to take effect before state 1 is checked.
        CallJobsTest.advance(1500);
        assertEquals(1, AgoraProxy.getInstance().getCallState());
        // The in-call layout must show the peer and all of these controls.
        CallJobsTest.seesPeer(call, "Hao", "video_call_in_call", R.id.iv_calling_stop, R.id.iv_small,
                R.id.iv_change, R.id.iv_sound, R.id.iv_mute, R.id.iv_face, R.id.iv_gift);

        // The stub backend is told the call began, with the argument 2, before hanging up. The
        // evaluation screen is expected after the hang-up.
        Calls.began(Shareds.getInstance().getUserId(), 2);
        CallJobsTest.hangUp(call, R.id.iv_calling_stop);
        assertTrue(call.isFinishing());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
        // a call of more than a minute is followed by its evaluation
        AppRunner.launchNext(CallEvaluateActivity.class);
    }

    @Test
    public void incomingVideoCallRefused() throws Exception {
        VideoCallActivity call = ring("13900000032");
        // Lets the ringing screen settle before cancel is tapped.
        CallJobsTest.advance(600);
        AppRunner.tapSeen(call.findViewById(R.id.fl_call_cancel));
        CallJobsTest.advance(500);
        assertTrue(call.isFinishing());
        assertEquals(-1, AgoraProxy.getInstance().getCallState());
    }
}
