/*
 * An event carrying a WeChat sign-in result: a public numeric type and a user whose values are all
 * fixed when it is built.
 */
package com.norlavio.reader.mine.bean;

/**
 * EventBus event of a WeChat sign-in; mType 100 carries the authorized user.
 */
public class WxUserEvent {

    /**
     * Public and not final, so any holder can read or change it.
     */
    public int mType;
    private WxUser wxUser;

    public WxUserEvent(int type, WxUser wxUser) {
        this.mType = type;
        this.wxUser = wxUser;
    }

    public WxUser getWxUser() {
        return wxUser;
    }

    /**
     * Holds the ids, name and icon from the sign-in. They are set only in the constructor and have
     * no setters.
     */
    public static class WxUser {

        private String openId;
        private String unionId;
        private String name;
        private String icon;

        public WxUser(String openId, String unionId, String name, String icon) {
            this.openId = openId;
            this.unionId = unionId;
            this.name = name;
            this.icon = icon;
        }

        public String getOpenId() {
            return openId;
        }

        public String getUnionId() {
            return unionId;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
