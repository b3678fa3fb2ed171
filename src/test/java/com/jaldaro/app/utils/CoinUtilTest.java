/*
 * Checks CoinUtil's texts: amounts below 10000 print unchanged, larger ones in 万 with one decimal.
 */
package com.jaldaro.app.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Coin amounts and texts shown on the recharge, gift and pay screens. */
@RunWith(RobolectricTestRunner.class)
public class CoinUtilTest {

    @Test
    public void formatsAmountsInWanFromTenThousand() {
        assertEquals("9999", CoinUtil.formatCoin(9999));
        assertEquals("1万", CoinUtil.formatCoin(10000));
        // 12999 / 10000 is 1.2999, yet the text is 1.2万, so digits past the first decimal are
        // dropped, not rounded.
        assertEquals("1.2万", CoinUtil.formatCoin(12999));
        assertEquals("1.2万", CoinUtil.formatCoin("12345"));
        // Numeric strings are parsed first (12345 gives 1.2万), while text that is no number comes
        // back as it was.
        assertEquals("abc", CoinUtil.formatCoin("abc"));
    }

    @Test
    public void serverTextsGetTheCoinUnitAndNullBecomesEmpty() {
        assertEquals("当前余额(" + CoinUtil.getCoinUnit() + ")", CoinUtil.replaceCoinText("当前余额(金币)"));
        // null gives empty text rather than an exception.
        assertEquals("", CoinUtil.replaceCoinText(null));
    }
}
