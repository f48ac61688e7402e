/*
 * Seven String values for one payment, declared on a single line and each null until its setter
 * runs; the accessors copy values in and out unchanged.
 */
package com.prilavia.bean;

/**
 * One payment in the signed-in user's transaction history.
 */
public class TransactionHistoryBean {
    /**
     * Amounts and statuses are kept as text, so payment_gross is not a number here and a caller
     * that sums or compares amounts must parse it first.
     */
    private String content_category, txn_id, payment_gross, payment_status, payment_id, title, created_at;

    public String getContent_category() {
        return content_category;
    }

    public void setContent_category(String content_category) {
        this.content_category = content_category;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public void setTxn_id(String txn_id) {
        this.txn_id = txn_id;
    }

    public String getPayment_gross() {
        return payment_gross;
    }

    public void setPayment_gross(String payment_gross) {
        this.payment_gross = payment_gross;
    }

    public String getPayment_status() {
        return payment_status;
    }

    public void setPayment_status(String payment_status) {
        this.payment_status = payment_status;
    }

    public void setPayment_id(String payment_id) {
        this.payment_id = payment_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Stored as given; no date parsing or formatting happens in this class.
     */
    public String getCreated_at() {
        return created_at;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }
}
