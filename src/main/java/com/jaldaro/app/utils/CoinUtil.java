package com.jaldaro.app.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * 金币单位与金额显示
 */
public class CoinUtil {

    private static final String COIN_UNIT = "金币";

    public static String getCoinUnit() {
        return COIN_UNIT;
    }

    /**
     * Server texts name the coin "金币"; they are shown with the app's coin unit. Null gives "".
     */
    public static String replaceCoinText(String text) {
        if (TextUtils.isEmpty(text)) {
            return "";
        }
        return text.replace("金币", getCoinUnit());
    }

    /**
     * Below 10000 the plain number; from 10000 on in 万 with at most one decimal, rounded down,
     * e.g. 12345 -> "1.2万", 20000 -> "2万".
     */
    public static String formatCoin(long coin) {
        if (Math.abs(coin) < 10000) {
            return String.valueOf(coin);
        }
        BigDecimal wan = BigDecimal.valueOf(coin).divide(BigDecimal.valueOf(10000), 1, RoundingMode.DOWN);
        return wan.stripTrailingZeros().toPlainString() + "万";
    }

    /**
     * A numeric text is formatted like a number; any other text is returned as it is.
     */
    public static String formatCoin(String coin) {
        if (TextUtils.isEmpty(coin)) {
            return "0";
        }
        try {
            return formatCoin(Long.parseLong(coin.trim()));
        } catch (NumberFormatException e) {
            return coin;
        }
    }
}
