/*
 * Reads device and system identifiers and runs a simple phone-number check. The identifier methods
 * reach system services through the MyApplication instance rather than a passed Context. They
 * swallow failures: IMEI and OAID fall back to an empty string, and the Android ID falls back to
 * its unhashed form.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.jaldaro.app.MyApplication;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.DeviceIdentifier;
import com.socks.library.KLog;

import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class PhoneUtil {

    /**
     * 获取AndroidID
     *
     * @return
     */
    public static String getAndroidID() {
        // ANDROID_ID and Build.SERIAL are joined before hashing, so the normal result is a
        // 32-character lowercase hex string; if MD5 is unavailable, the raw joined string is
        // returned.
        String id = Settings.Secure.getString(MyApplication.getInstance().getContentResolver(), Settings.Secure.ANDROID_ID) + Build.SERIAL;
        try {
            return toMD5(id);
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }
        return id;
    }

    /**
     * MD5加密算法
     *
     * @param str
     * @return
     * @throws NoSuchAlgorithmException
     */
    private static String toMD5(String str) throws NoSuchAlgorithmException {
        MessageDigest m = MessageDigest.getInstance("MD5");
        byte[] data = str.getBytes();
        m.update(data, 0, data.length);
        StringBuilder sb = new StringBuilder();
        byte[] b = m.digest();
        for (int offset = 0; offset < b.length; offset++) {
            // Masking with 0xff turns a signed byte into 0–255, e.g. byte -1 becomes 255 and
            // prints as ff.
            int tmpA = b[offset] & 0xff;
            String tmpB = Integer.toHexString(tmpA);
            // Pads single-digit values, e.g. 10 gives "a" and is written as "0a", so every byte
            // adds exactly two characters.
            if (tmpB.length() < 2)
                sb.append(0);
            sb.append(tmpB);
        }
        return sb.toString();
    }

    /**
     * @return Android 系统版本号
     */
    public static String getSystemVersion() {
        return android.os.Build.VERSION.RELEASE;
    }

    /**
     * @return 手机型号
     */
    public static String getSystemModel() {
        return android.os.Build.MODEL;
    }

    /**
     * 判断是否是手机号码
     *
     * @param phone
     * @return
     */
    public static boolean isMobileNO(String phone) {
        if (phone == null) {
            return false;
        }
        // Only the length is checked: any 11-character string passes, digits or not, while 10 or
        // 12 characters fail.
        return phone.length() == 11;
    }
    /**
     * 获取IMEI，Android 10 及以上返回空字符串
     */
    public static String getIMEI() {
        String strIMEI = "";
        // On API 29 and above nothing is read and the empty string is returned.
        if (Build.VERSION.SDK_INT < 29) {
            try {
                //实例化TelephonyManager对象
                TelephonyManager telephonyManager = (TelephonyManager) MyApplication.getInstance().getSystemService(Context.TELEPHONY_SERVICE);
                //获取IMEI号
                if (Build.VERSION.SDK_INT < 21) {
                    strIMEI = telephonyManager.getDeviceId();
                } else {
                    Class<?> c = telephonyManager.getClass();
                    // From API 21, getImei is looked up by reflection; any failure here is caught
                    // and leaves the empty string.
                    Method methodIMEI = c.getMethod("getImei");
                    strIMEI = (String) methodIMEI.invoke(telephonyManager);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        return strIMEI;
    }


    /**
     *   OAID 获取
     * @return
     */
    public static String getOAID(){
        String oaid = "";
        try {
            // OAID is read only when the library reports support; otherwise, or on an exception,
            // the empty string is returned.
            if (DeviceID.supportedOAID(MyApplication.getInstance())) {
                oaid = DeviceIdentifier.getOAID(MyApplication.getInstance());
                KLog.d(" oaid = "+oaid);
            }else {
                KLog.d(" 设备不支持获取 oaid ");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return oaid;
    }


}
