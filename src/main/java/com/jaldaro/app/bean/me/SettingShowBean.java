package com.jaldaro.app.bean.me;

/**
 * /user/v1_2_7/set/my_show: nothing of the answer is read.
 */
public class SettingShowBean {
}
