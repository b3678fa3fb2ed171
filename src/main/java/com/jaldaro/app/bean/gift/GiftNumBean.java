package com.jaldaro.app.bean.gift;

/**
 * One entry of the gift count picker, e.g. 10 with the text "十全十美".
 */
public class GiftNumBean {
    private int num;
    private String text;

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getText() {
        return text == null ? "" : text;
    }

    public void setText(String text) {
        this.text = text;
    }
}
