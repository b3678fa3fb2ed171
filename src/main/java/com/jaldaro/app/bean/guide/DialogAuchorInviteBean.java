/*
 * Adds six strings to the dialog base: a title, a body text and a percent for a recharge side, and
 * the same three for an income side. Every getter returns the stored value, which is null when
 * unset, unlike beans here that default to "".
 */
package com.jaldaro.app.bean.guide;

public class DialogAuchorInviteBean extends DialogDetailBaseBean {


    private String recharge_title;
    private String income_title;
    private String recharge_text;
    private String income_text;
    /**
     * Both percents are kept as text, not numbers, so they display as given, and any arithmetic or
     * comparison needs parsing by the caller.
     */
    private String recharge_percent;
    private String income_percent;

    public String getRecharge_title() {
        return recharge_title;
    }

    public void setRecharge_title(String recharge_title) {
        this.recharge_title = recharge_title;
    }

    public String getIncome_title() {
        return income_title;
    }

    public void setIncome_title(String income_title) {
        this.income_title = income_title;
    }

    public String getRecharge_text() {
        return recharge_text;
    }

    public void setRecharge_text(String recharge_text) {
        this.recharge_text = recharge_text;
    }

    public String getIncome_text() {
        return income_text;
    }

    public void setIncome_text(String income_text) {
        this.income_text = income_text;
    }

    public String getRecharge_percent() {
        return recharge_percent;
    }

    public void setRecharge_percent(String recharge_percent) {
        this.recharge_percent = recharge_percent;
    }

    public String getIncome_percent() {
        return income_percent;
    }

    public void setIncome_percent(String income_percent) {
        this.income_percent = income_percent;
    }
}
