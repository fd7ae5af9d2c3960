/*
 * Wraps the user record in info; getInfo returns null until an answer sets it. InfoBean holds the
 * id, nickname, avatar, token, an is_auth int, device and book ids and a sort number.
 */
package com.norlavio.reader.baselib.bean;

/**
 * Login / device registration answer.
 */
public class LoginBean {

    private InfoBean info;

    public InfoBean getInfo() {
        return info;
    }

    /**
     * The user. loginType is set on the client (wechat, qq, mobile...).
     */
    public static class InfoBean {

        private String id;
        private String nickname;
        private String avatar;
        /**
         * token has a setter, so the held user can take a new token in place without rebuilding
         * the bean.
         */
        private String token;
        /**
         * is_auth is an int, not a boolean, so code reading it compares numbers.
         */
        private int is_auth;
        /**
         * device_uid, book_id and sort have getters only, so nothing in this class changes them
         * after the answer is read.
         */
        private String device_uid;
        private String book_id;
        private int sort;
        private String loginType;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getToken() {
            return token;
        }

        public void setToken(String token) {
            this.token = token;
        }

        public int getIs_auth() {
            return is_auth;
        }

        public void setIs_auth(int is_auth) {
            this.is_auth = is_auth;
        }

        public String getDevice_uid() {
            return device_uid;
        }

        public String getBook_id() {
            return book_id;
        }

        public int getSort() {
            return sort;
        }

        public String getLoginType() {
            return loginType;
        }

        public void setLoginType(String loginType) {
            this.loginType = loginType;
        }
    }
}
