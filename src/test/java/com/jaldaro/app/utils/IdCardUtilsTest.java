/*
 * Tests IdCardUtils on 15- and 18-character card numbers, and the age it works out from the birth
 * date inside an 18-character number.
 */
package com.jaldaro.app.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The identity-card check behind the real-name verification job. */
@RunWith(RobolectricTestRunner.class)
public class IdCardUtilsTest {

    @Test
    public void acceptsFifteenOrEighteenCharacterNumbers() {
        assertTrue(IdCardUtils.isIdCardNum("110101199006151234"));
        assertTrue(IdCardUtils.isIdCardNum("11010119900615123X"));
        assertTrue(IdCardUtils.isIdCardNum("110101900615123"));
        // 16 characters is refused, and so are 18 characters with the X anywhere but last.
        assertFalse(IdCardUtils.isIdCardNum("1101011990061512"));
        assertFalse(IdCardUtils.isIdCardNum("1101011990061512X4"));
    }

    @Test
    public void ageCountsOnlyBirthdaysAlreadyPassed() {
        Calendar now = Calendar.getInstance();
        int year = now.get(Calendar.YEAR) - 30;
        // January 1st has always passed; December 31st only on that day
        assertEquals(30, IdCardUtils.getAgeFromIdCard("110101" + year + "01011234"));
        // Skipped only on December 31st, when that birthday has also passed and the age would be
        // 30, not 29.
        if (now.get(Calendar.MONTH) != Calendar.DECEMBER || now.get(Calendar.DAY_OF_MONTH) != 31) {
            assertEquals(29, IdCardUtils.getAgeFromIdCard("110101" + year + "12311234"));
        }
        // Text that is not a card number gives -1.
        assertEquals(-1, IdCardUtils.getAgeFromIdCard("abc"));
    }
}
