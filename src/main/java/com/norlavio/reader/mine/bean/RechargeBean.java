/*
 * Holds the recharge screen's data: the balance, texts and links, plus a list of price choices.
 * Each choice carries amounts and display texts, and a select flag that only the client sets.
 */
package com.norlavio.reader.mine.bean;

import java.util.List;

/**
 * Recharge page data: price choices and texts.
 */
public class RechargeBean {

    /**
     * A String here, while MineInfoBean holds the balance as an int, so the two need different
     * handling when shown or compared.
     */
    private String coin_balance;
    private String notice;
    private String customer_link;
    private String service_contract;
    /**
     * A plain int with no range check. A caller using it as a position in pay_group must check it
     * against the list size, which also covers a null or empty list.
     */
    private int default_index;
    private List<PayGroupBean> pay_group;

    public String getCoin_balance() {
        return coin_balance;
    }

    public String getNotice() {
        return notice;
    }

    public String getCustomer_link() {
        return customer_link;
    }

    public String getService_contract() {
        return service_contract;
    }

    public int getDefault_index() {
        return default_index;
    }

    public List<PayGroupBean> getPay_group() {
        return pay_group;
    }

    /**
     * A price choice; select is set on the client.
     */
    public static class PayGroupBean {

        /**
         * money, gain and gift are ints, so totals can be computed without parsing.
         */
        private int money;
        private int gain;
        private int gift;
        private String title;
        private String title_bg;
        private String icon;
        private boolean select;

        public int getMoney() {
            return money;
        }

        public int getGain() {
            return gain;
        }

        public int getGift() {
            return gift;
        }

        public String getTitle() {
            return title;
        }

        public String getTitle_bg() {
            return title_bg;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Each choice keeps its own flag, so making a single choice selected means clearing the
         * flag on the others.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
