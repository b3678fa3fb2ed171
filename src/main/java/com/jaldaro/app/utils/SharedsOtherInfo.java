/*
 * Keeps a phone string and a keyboard height in a second private SharedPreferences file, through
 * the same lazily created singleton pattern as Shareds. initContext must run first, because every
 * method reads the file from mContext. The file name differs from the one Shareds uses, so these
 * values survive Shareds.clear(), and clear() here leaves the Shareds data alone. Besides the
 * phone and keyboard-height accessors, only the string accessors and clear are public; the other
 * typed helpers are private.
 */
package com.jaldaro.app.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedsOtherInfo {
    private Context mContext;
    private static SharedsOtherInfo shareds;

    private final String SHARED_PREFERENCE_KEY = "shared_preference_userinfo";
    private final String PHONE = "phone";
    private final String KEYBOARDHEIGHT = "KeyboardHeight";
    public SharedsOtherInfo() {
    }

    /**
     * Every call takes the class lock. The instance is built on the first call and reused after
     * that.
     */
    public static SharedsOtherInfo getInstance() {
        synchronized (SharedsOtherInfo.class) {
            if (shareds == null) {
                synchronized (SharedsOtherInfo.class) {
                    shareds = new SharedsOtherInfo();
                }
            }
            return shareds;
        }
    }

    public void initContext(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * 清除数据
     */
    public void clear() {
        // Empties only this file: the phone, the keyboard height and any string saved through
        // putString.
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    /**
     * StringInfo
     */
    public void putString(String key, String info) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(key, info).commit();
        editor.commit();
    }

    public String getString(String key, String defaultStr) {
        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getString(key, defaultStr);
    }

    /**
     * IntInfo
     */
    private void putInt(String key, int info) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putInt(key, info).commit();
        editor.commit();
    }

    private void putLong(String key, long info) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putLong(key, info).commit();
        editor.commit();
    }

    private int getInt(String key, int defaulit) {

        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getInt(key, defaulit);
    }

    private Long getLong(String key, long defaulit) {

        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getLong(key, defaulit);
    }

    private void putBoolean(String key, boolean isBoolean) {
        SharedPreferences.Editor editor = mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).edit();
        editor.putBoolean(key, isBoolean).commit();
        editor.commit();
    }

    private boolean getBoolean(String key, boolean isBoolean) {
        return mContext.getSharedPreferences(SHARED_PREFERENCE_KEY, Context.MODE_PRIVATE).getBoolean(key, isBoolean);
    }

    public void setPhone(String type){
        putString(PHONE,type);
    }

    /**
     * Returns null when no phone has been stored.
     */
    public String getPhone(){
        return getString(PHONE,null);
    }

    public void setKeyboardHeight(int height){
        putInt(KEYBOARDHEIGHT,height);
    }

    public int getKeyboardHeight(){
        // When no height is stored, the default is computed on each read as PUtil.dip2px(310).
        return getInt(KEYBOARDHEIGHT, PUtil.dip2px(310));//键盘的默认高度
    }
}
