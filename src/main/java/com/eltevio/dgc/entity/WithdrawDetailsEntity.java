/*
 * A read-only view of one withdrawal record, with private fields, getters and no setters.
 */
package com.eltevio.dgc.entity;

/**
 * One withdrawal record as the server sends it.
 */
public class WithdrawDetailsEntity {

    private String title;
    private String time;
    /**
     * 0 pending, 1 done, 2 refused.
     */
    private int status;
    private String reason;
    /**
     * Starts as an empty string, so getOrder_sn returns "" rather than null when no value was ever
     * set.
     */
    private String order_sn = "";

    public String getTitle() {
        return title;
    }

    public String getTime() {
        return time;
    }

    public int getStatus() {
        return status;
    }

    public String getReason() {
        return reason;
    }

    public String getOrder_sn() {
        return order_sn;
    }
}
