/*
 * Holds one recharge offer parsed from the server's snake_case fields, readable through getters.
 * Only end_timestamp and rechargeType can be set after parsing. Every field is a String or a
 * primitive, so the whole object can be written out through Java serialization.
 */
package com.norlavio.reader.bookshelf.bean;

import java.io.Serializable;

/**
 * A recharge activity (coin or VIP offer), passed to its template screen as an Intent extra.
 * rechargeType is set on the client ("recharge_coin" / "recharge_vip").
 */
public class ActivityRechargeBean implements Serializable {

    private String id;
    private String title;
    private String sub_title;
    private String explain;
    private String start_time;
    private String end_time;
    /**
     * The only server field with a setter, so callers may replace the parsed value.
     */
    private long end_timestamp;
    private String template_style;
    private String background_picture;
    private String background_color;
    /**
     * The money amount is kept as a string while the coin counts are ints, which default to 0 when
     * absent.
     */
    private String amount;
    private int exchange_coin;
    private int give_coin;
    private int total_coin;
    private int is_quota;
    private int quota;
    private int stock;
    private int surplus_stock;
    /**
     * Serialized with the server fields, so it travels in the same extra.
     */
    private String rechargeType;

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getSub_title() {
        return sub_title;
    }

    public String getExplain() {
        return explain;
    }

    public String getStart_time() {
        return start_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public long getEnd_timestamp() {
        return end_timestamp;
    }

    public void setEnd_timestamp(long end_timestamp) {
        this.end_timestamp = end_timestamp;
    }

    public String getTemplate_style() {
        return template_style;
    }

    public String getBackground_picture() {
        return background_picture;
    }

    public String getBackground_color() {
        return background_color;
    }

    public String getAmount() {
        return amount;
    }

    public int getExchange_coin() {
        return exchange_coin;
    }

    public int getGive_coin() {
        return give_coin;
    }

    public int getTotal_coin() {
        return total_coin;
    }

    public int getIs_quota() {
        return is_quota;
    }

    public int getQuota() {
        return quota;
    }

    public int getStock() {
        return stock;
    }

    public int getSurplus_stock() {
        return surplus_stock;
    }

    public String getRechargeType() {
        return rechargeType;
    }

    public void setRechargeType(String rechargeType) {
        this.rechargeType = rechargeType;
    }
}
