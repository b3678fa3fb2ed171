/*
 * Checks that turning off the shake alert on the call-alerts screen is written to MMKV under
 * "shakeChk" and still shows as off when the screen is opened again from settings. The sound alert
 * under "soundChk" is checked to stay on throughout. After each test, the shared screen clean-up
 * from CallJobsTest runs.
 */
package com.jaldaro.app.call;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.CheckBox;

import com.jaldaro.app.AppRunner;
import com.jaldaro.app.R;
import com.jaldaro.app.ui.main.MainActivity;
import com.jaldaro.app.ui.me.activity.CallAlertsActivity;
import com.jaldaro.app.ui.me.activity.SettingActivity;
import com.tencent.mmkv.MMKV;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The incoming-call alert switches are saved and shown again. */
@RunWith(RobolectricTestRunner.class)
public class CallSettingsJobsTest {

    @BeforeClass
    public static void backend() {
        // Runs once for the whole class, before any test signs in.
        AppRunner.backend();
    }

    @After
    public void closeScreens() throws Exception {
        new CallJobsTest().closeScreens();
    }

    @Test
    public void callAlertsSaved() {
        // Signs in with no coins, since this test never places a call.
        MainActivity main = CallJobsTest.signIn("13900000041", 0);
        main.startActivity(new Intent(main, SettingActivity.class));
        SettingActivity settings = AppRunner.launchNext(SettingActivity.class);
        // Lets the settings screen settle before its alerts row is tapped.
        CallJobsTest.advance(600);
        AppRunner.tapSeen(settings.findViewById(R.id.tel_video_set));
        CallAlertsActivity alerts = AppRunner.launchNext(CallAlertsActivity.class);
        CheckBox shake = alerts.findViewById(R.id.shake_chk);
        assertTrue(shake.isChecked());
        AppRunner.tapSeen(shake);
        // Both reads default to true, so only a stored false can make this one fail; the sound
        // flag reads true whether it was stored as true or never stored.
        assertFalse(MMKV.defaultMMKV().decodeBool("shakeChk", true));
        assertTrue(MMKV.defaultMMKV().decodeBool("soundChk", true));

        // Finishing and reopening builds a new CallAlertsActivity, so the states checked below
        // must come from storage and not from the old views.
        alerts.finish();
        CallJobsTest.advance(600);
        AppRunner.tapSeen(settings.findViewById(R.id.tel_video_set));
        CallAlertsActivity again = AppRunner.launchNext(CallAlertsActivity.class);
        assertFalse(((CheckBox) again.findViewById(R.id.shake_chk)).isChecked());
        assertTrue(((CheckBox) again.findViewById(R.id.sound_chk)).isChecked());
    }
}
