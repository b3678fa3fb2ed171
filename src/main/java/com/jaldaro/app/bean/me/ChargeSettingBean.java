package com.jaldaro.app.bean.me;

/**
 * One price a host can choose (or one charge mode, its id in coin); level_limit is the charm level it needs.
 */
public class ChargeSettingBean {

    private int coin;
    private String text;
    private String sub_text;
    private int level_limit;
    private int selected;

    public int getCoin() {
        return coin;
    }

    public String getText() {
        return text;
    }

    public String getSub_text() {
        return sub_text;
    }

    public int getLevel_limit() {
        return level_limit;
    }

    public int getSelected() {
        return selected;
    }
}
