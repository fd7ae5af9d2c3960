/*
 * Holds the VIP screen's data: the VIP state and expiry, the agreement and card texts, a list of
 * rights, and a list of price plans with a default plan value. Each plan carries a select flag
 * that only the client sets. Everything except the plan flags is read-only through getters.
 */
package com.norlavio.reader.mine.bean;

import java.util.List;

/**
 * VIP page data: card, state, rights and price choices.
 */
public class VipInfoBean {

    /**
     * An int, not a boolean, like the is_vip field in MineInfoBean.
     */
    private int is_vip;
    private String vip_overdue;
    private String vip_agreement;
    private String vip_card_image;
    private String vip_card_title;
    private String vip_card_des;
    private List<RightsBean> rights;
    private List<PayBean> pay;
    /**
     * A plain int with no range check. Before using it as a position in pay, a caller must check
     * it against the list size, which also covers a null or empty list.
     */
    private int pay_default;

    public int getIs_vip() {
        return is_vip;
    }

    public String getVip_overdue() {
        return vip_overdue;
    }

    public String getVip_agreement() {
        return vip_agreement;
    }

    public String getVip_card_image() {
        return vip_card_image;
    }

    public String getVip_card_title() {
        return vip_card_title;
    }

    public String getVip_card_des() {
        return vip_card_des;
    }

    public List<RightsBean> getRights() {
        return rights;
    }

    public List<PayBean> getPay() {
        return pay;
    }

    public int getPay_default() {
        return pay_default;
    }

    /**
     * One VIP right shown on the screen: title, description, tag text and image reference, all
     * Strings.
     */
    public static class RightsBean {

        private String title;
        private String desc;
        private String tag;
        private String image;

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getTag() {
            return tag;
        }

        public String getImage() {
            return image;
        }
    }

    /**
     * A VIP price choice; select is set on the client.
     */
    public static class PayBean {

        /**
         * The plan id is a String, so it is passed on as text rather than as a number.
         */
        private String id;
        private String title;
        /**
         * price and origin_price are Strings, so any arithmetic such as a discount needs parsing
         * first.
         */
        private String price;
        private String origin_price;
        private String discount_desc;
        private String discount_bg;
        private String icon;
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

        public String getOrigin_price() {
            return origin_price;
        }

        public String getDiscount_desc() {
            return discount_desc;
        }

        public String getDiscount_bg() {
            return discount_bg;
        }

        public String getIcon() {
            return icon;
        }

        public boolean isSelect() {
            return select;
        }

        /**
         * Each plan keeps its own flag, so making a single plan selected means clearing the flag
         * on the others.
         */
        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
