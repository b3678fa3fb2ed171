package com.jaldaro.app.ui.gift;

import com.jaldaro.app.bean.gift.GiftNumBean;
import com.jaldaro.app.bean.gift.HSvgaBean;

import java.util.ArrayList;
import java.util.List;

/**
 * The lists of the last gift/list answer, shared by GiftDialog and its pages, and the gift chosen
 * on either page.
 */
public class GiftDataHelper {

    public static List<GiftNumBean> numBaseList = new ArrayList<>();
    public static List<HSvgaBean> giftBaseList = new ArrayList<>();
    public static List<HSvgaBean> packBaseList = new ArrayList<>();

    private static HSvgaBean choiceBean;

    public static HSvgaBean getChoiceBean() {
        return choiceBean;
    }

    public static void setChoiceBean(HSvgaBean bean) {
        choiceBean = bean;
    }
}
