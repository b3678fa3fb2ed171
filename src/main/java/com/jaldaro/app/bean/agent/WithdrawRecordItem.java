/*
 * One withdrawal request record with a getter and setter per field. No value is computed or
 * checked here. The three amounts are stored separately, so actual_amount is whatever was set, not
 * derived from withdraw_amount minus service_fee.
 */
package com.jaldaro.app.bean.agent;

import java.io.Serializable;

/**
 * 代理提现记录
 */
public class WithdrawRecordItem implements Serializable {
    private int id;
    private String payment_method;
    /**
     * Amounts are doubles, so arithmetic on them rounds in binary: 0.1 + 0.2 gives
     * 0.30000000000000004. Each amount defaults to 0.0 until set.
     */
    private double withdraw_amount;
    private double service_fee;
    private double actual_amount;
    private String real_name;
    private String id_card_number;
    private String bank_name;
    private String account_number;
    /**
     * Raw status string. Unlike PaymentAccountItem, this class has no label method for
     * payment_method.
     */
    private String status;
    private String apply_time;
    /**
     * process_time and reject_reason are plain strings and stay null unless set.
     */
    private String process_time;
    private String reject_reason;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPayment_method() {
        return payment_method;
    }

    public void setPayment_method(String payment_method) {
        this.payment_method = payment_method;
    }

    public double getWithdraw_amount() {
        return withdraw_amount;
    }

    public void setWithdraw_amount(double withdraw_amount) {
        this.withdraw_amount = withdraw_amount;
    }

    public double getService_fee() {
        return service_fee;
    }

    public void setService_fee(double service_fee) {
        this.service_fee = service_fee;
    }

    public double getActual_amount() {
        return actual_amount;
    }

    public void setActual_amount(double actual_amount) {
        this.actual_amount = actual_amount;
    }

    public String getReal_name() {
        return real_name;
    }

    public void setReal_name(String real_name) {
        this.real_name = real_name;
    }

    public String getId_card_number() {
        return id_card_number;
    }

    public void setId_card_number(String id_card_number) {
        this.id_card_number = id_card_number;
    }

    public String getBank_name() {
        return bank_name;
    }

    public void setBank_name(String bank_name) {
        this.bank_name = bank_name;
    }

    public String getAccount_number() {
        return account_number;
    }

    public void setAccount_number(String account_number) {
        this.account_number = account_number;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getApply_time() {
        return apply_time;
    }

    public void setApply_time(String apply_time) {
        this.apply_time = apply_time;
    }

    public String getProcess_time() {
        return process_time;
    }

    public void setProcess_time(String process_time) {
        this.process_time = process_time;
    }

    public String getReject_reason() {
        return reject_reason;
    }

    public void setReject_reason(String reject_reason) {
        this.reject_reason = reject_reason;
    }
}
