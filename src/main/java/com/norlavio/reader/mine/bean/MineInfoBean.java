/*
 * Holds the user's "mine" page data: a customer link, plus an info object with coin balances, the
 * auto-buy and VIP states, and a nested block of VIP texts. Only getters are declared, so the
 * values can be read but not changed through these classes.
 */
package com.norlavio.reader.mine.bean;

/**
 * The "mine" page data of the user.
 */
public class MineInfoBean {

    private String customer_link;
    /**
     * May be null if the response has no info object; every balance and flag is read through it.
     */
    private DataBean info;

    public String getCustomer_link() {
        return customer_link;
    }

    public DataBean getInfo() {
        return info;
    }

    public static class DataBean {

        /**
         * The balance and gift fields are ints here, while RechargeBean carries coin_balance as a
         * String.
         */
        private int coin_balance;
        private int coin_balance_origin;
        private String coin_balance_tip;
        private int coin_gift;
        /**
         * The is_ fields are plain ints, not booleans, so callers compare them against numbers.
         */
        private int is_autobuy;
        private String autobuy_tip;
        private int is_vip;
        private int is_user_vip;
        /**
         * Holds the VIP text block, typed as UserInfoBean.
         */
        private UserInfoBean vip_info;

        public int getCoin_balance() {
            return coin_balance;
        }

        public int getCoin_balance_origin() {
            return coin_balance_origin;
        }

        public String getCoin_balance_tip() {
            return coin_balance_tip;
        }

        public int getCoin_gift() {
            return coin_gift;
        }

        public int getIs_autobuy() {
            return is_autobuy;
        }

        public String getAutobuy_tip() {
            return autobuy_tip;
        }

        public int getIs_vip() {
            return is_vip;
        }

        public int getIs_user_vip() {
            return is_user_vip;
        }

        public UserInfoBean getVip_info() {
            return vip_info;
        }
    }

    /**
     * Holds display texts only (title, description, VIP text and button text), all Strings with no
     * numbers.
     */
    public static class UserInfoBean {

        private String vip_user_title;
        private String vip_user_des;
        private String vip_user_vip;
        private String vip_user_buttun;

        public String getVip_user_title() {
            return vip_user_title;
        }

        public String getVip_user_des() {
            return vip_user_des;
        }

        public String getVip_user_vip() {
            return vip_user_vip;
        }

        public String getVip_user_buttun() {
            return vip_user_buttun;
        }
    }
}
