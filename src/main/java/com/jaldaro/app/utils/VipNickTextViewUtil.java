/*
 * Sets a nickname on a TextView and colours it with the VIP colour for VIP users, and otherwise
 * with a fixed grey or a given colour resource. The Object overload works out VIP status by
 * reflection and then goes through the boolean overload.
 */
package com.jaldaro.app.utils;

import android.graphics.Color;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import java.lang.reflect.Method;

/**
 * 昵称：会员显示为会员色，其余为默认色
 */
public class VipNickTextViewUtil {

    private static final int VIP_COLOR = Color.parseColor("#FF4B4B");
    private static final int NORMAL_COLOR = Color.parseColor("#333333");

    /**
     * The bean is any user bean; it counts as VIP when its getIs_vip() returns 1.
     */
    public static void setTextData(TextView textView, String text, Object bean) {
        setTextData(textView, text, isVip(bean));
    }

    public static void setTextData(TextView textView, String text, boolean isVip) {
        // A null view is ignored, so callers may pass a view that was not found.
        if (textView == null) {
            return;
        }
        textView.setText(text);
        textView.setTextColor(isVip ? VIP_COLOR : NORMAL_COLOR);
    }

    /**
     * normalColorRes is the colour resource for a user who is not VIP.
     */
    public static void setTextData(TextView textView, String text, boolean isVip, int normalColorRes) {
        if (textView == null) {
            return;
        }
        textView.setText(text);
        // The resource is resolved through the view's own Context, so that context's theme
        // applies.
        textView.setTextColor(isVip ? VIP_COLOR : ContextCompat.getColor(textView.getContext(), normalColorRes));
    }

    private static boolean isVip(Object bean) {
        if (bean == null) {
            return false;
        }
        try {
            // getMethod finds only public methods, inherited ones included. A bean without a
            // public no-argument getIs_vip() lands in the catch and counts as not VIP.
            Method method = bean.getClass().getMethod("getIs_vip");
            Object value = method.invoke(bean);
            // The value is compared as text, so Integer 1, Long 1 and "1" all count, while true, 2
            // or "01" do not.
            return value != null && "1".equals(String.valueOf(value));
        } catch (ReflectiveOperationException e) {
            return false;
        }
    }
}
