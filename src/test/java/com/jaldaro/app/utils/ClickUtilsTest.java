/*
 * Tests the tap guards against Robolectric's system clock: a call after a 5-second gap passes, one
 * 499 ms later (999 ms for the one-second guards) is refused, and one more millisecond lets it
 * pass again.
 */
package com.jaldaro.app.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSystemClock;

/** The tap debounce in front of most buttons. */
@RunWith(RobolectricTestRunner.class)
public class ClickUtilsTest {

    @Test
    public void aSecondTapWithinHalfASecondIsDropped() {
        // Moves the clock 5 seconds first, so the first call is well past any earlier tap time the
        // guard may hold.
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(499));
        assertFalse(ClickUtils.isFastClick());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(ClickUtils.isFastClick());
    }

    @Test
    public void doubleClickGuardsWaitOneSecond() {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
        assertTrue(DoubleClickUtil.isFastClick());
        // Passes at the same instant as the DoubleClickUtil call, so the two guards keep separate
        // times.
        assertTrue(AppUtil.noFastClick2());
        ShadowSystemClock.advanceBy(Duration.ofMillis(999));
        assertFalse(DoubleClickUtil.isFastClick());
        assertFalse(AppUtil.noFastClick2());
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        assertTrue(DoubleClickUtil.isFastClick());
    }
}
