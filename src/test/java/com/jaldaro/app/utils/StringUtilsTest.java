/*
 * Tests StringUtils switch texts, the fallback for empty text and the date key for today.
 */
package com.jaldaro.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Server switches, fallbacks and the once-a-day date key. */
@RunWith(RobolectricTestRunner.class)
public class StringUtilsTest {

    @Test
    public void switchesAreOnForOneOrTrue() {
        assertTrue(StringUtils.isTrue("1"));
        // The upper-case TRUE counts as on, and null counts as off.
        assertTrue(StringUtils.isTrue("TRUE"));
        assertFalse(StringUtils.isTrue("0"));
        assertFalse(StringUtils.isTrue(null));
    }

    @Test
    public void emptyTextShowsTheFallbackAndDatesAreDays() {
        assertEquals("暂无签名", StringUtils.show("", "暂无签名"));
        assertEquals("hi", StringUtils.show("hi", "暂无签名"));
        // The expected key is today in yyyy-MM-dd for the default locale, and StringUtils and
        // DateUtils must both give it.
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(new Date());
        assertEquals(today, StringUtils.formatTime());
        assertEquals(today, DateUtils.formatTime());
    }
}
