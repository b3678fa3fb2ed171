/*
 * An agent's payment account as plain data, with a getter and setter for each field and one
 * derived label. payment_method and status are kept as raw strings, and nothing here checks their
 * values or any relation between fields. Numeric id defaults to 0 and each string to null until
 * set.
 */
package com.jaldaro.app.bean.agent;

import java.io.Serializable;

/**
 * 代理收款账号
 */
public class PaymentAccountItem implements Serializable {
    private int id;
    /**
     * Raw method code that getPaymentMethodText turns into a label.
     */
    private String payment_method;
    private String real_name;
    private String id_card_number;
    private String phone;
    private String bank_name;
    private String account_number;
    /**
     * Raw status string; no set of allowed values is enforced here.
     */
    private String status;
    private String audit_reason;
    private String created_at;
    private String updated_at;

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

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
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

    public String getAudit_reason() {
        return audit_reason;
    }

    public void setAudit_reason(String audit_reason) {
        this.audit_reason = audit_reason;
    }

    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    /**
     * Maps the two known codes to labels, 支付宝 for "alipay" and 银行卡 for "bank". Any other value is
     * returned unchanged, null included, so callers may get null back.
     */
    public String getPaymentMethodText() {
        // The constant comes first in equals, so a null payment_method falls through instead of
        // throwing.
        if ("alipay".equals(payment_method)) {
            return "支付宝";
        } else if ("bank".equals(payment_method)) {
            return "银行卡";
        }
        return payment_method;
    }
}
