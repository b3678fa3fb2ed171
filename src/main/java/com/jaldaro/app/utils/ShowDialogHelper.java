/*
 * Holds one static, mutable map from string keys to dialog entries.
 */
package com.jaldaro.app.utils;

import com.jaldaro.app.bean.guide.AllDialogBean;

import java.util.HashMap;

public class ShowDialogHelper {
    public static HashMap<String,AllDialogBean.ShowListDTO> extraDialogMap = new HashMap<>();
}
