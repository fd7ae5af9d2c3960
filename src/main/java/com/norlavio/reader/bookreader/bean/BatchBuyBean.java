/*
 * Holds the server's batch-purchase options for a book: a label for the VIP button and a list of
 * priced choices, filled by the JSON parser through the snake_case field names. Only select can
 * change after parsing; it marks the choice the user picked.
 */
package com.norlavio.reader.bookreader.bean;

import java.util.List;

/**
 * Batch purchase choices of a book.
 */
public class BatchBuyBean {

    private String vip_button_text;
    /**
     * Null when the reply has no list, so callers check before iterating.
     */
    private List<PriceListBean> list;

    public String getVip_button_text() {
        return vip_button_text;
    }

    public List<PriceListBean> getList() {
        return list;
    }

    public static class PriceListBean {

        private String id;
        private String title;
        /**
         * Prices and discounts stay the server's strings, not numbers, so they are shown as sent.
         */
        private String price;
        private String cash_payment;
        private String enough_payment;
        private String original_price;
        private String discount;
        private String discount_price;
        private String vip_discount;
        private String vip_benefit;
        /**
         * Starts false unless the reply sets it; setSelect changes it as the user picks.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getPrice() {
            return price;
        }

        public String getCash_payment() {
            return cash_payment;
        }

        public String getEnough_payment() {
            return enough_payment;
        }

        public String getOriginal_price() {
            return original_price;
        }

        public String getDiscount() {
            return discount;
        }

        public String getDiscount_price() {
            return discount_price;
        }

        public String getVip_discount() {
            return vip_discount;
        }

        public String getVip_benefit() {
            return vip_benefit;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
