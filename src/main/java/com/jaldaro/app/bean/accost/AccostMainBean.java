/*
 * Holds three string values, rec_score, today_income and charm_value, through plain getters and
 * setters. Getters return null for any value never set; charm_value is declared after its
 * accessors, which Java allows for fields.
 */
package com.jaldaro.app.bean.accost;

public class AccostMainBean {

    private String rec_score;
    private String today_income;

    public String getRec_score() {
        return rec_score;
    }

    public void setRec_score(String rec_score) {
        this.rec_score = rec_score;
    }

    public String getToday_income() {
        return today_income;
    }

    public void setToday_income(String today_income) {
        this.today_income = today_income;
    }

    public String getCharm_value() {
        return charm_value;
    }

    public void setCharm_value(String charm_value) {
        this.charm_value = charm_value;
    }

    private String charm_value;
}
