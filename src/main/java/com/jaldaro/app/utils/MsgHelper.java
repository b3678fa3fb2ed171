package com.jaldaro.app.utils;

import com.jaldaro.app.bean.message.MsgTopBean;

import java.util.ArrayList;
import java.util.List;

/**
 * Unread conversations shown in the message strip of the home page.
 */
public class MsgHelper {

    public static List<MsgTopBean> mList = new ArrayList<>();
}
