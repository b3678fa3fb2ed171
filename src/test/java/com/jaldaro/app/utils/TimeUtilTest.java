/*
 * Checks that TimeUtil.getTime shows seconds as mm:ss, or as h:mm:ss from one hour up: 3725 is 1
 * hour, 2 minutes and 5 seconds.
 */
package com.jaldaro.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

/** The duration label of video messages. */
public class TimeUtilTest {

    @Test
    public void secondsShowAsMinutesAndSecondsOrHours() {
        assertEquals("00:00", TimeUtil.getTime(0));
        assertEquals("01:05", TimeUtil.getTime(65));
        assertEquals("1:02:05", TimeUtil.getTime(3725));
    }
}
