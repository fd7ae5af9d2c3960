/*
 * Models the hot search keys as a list of id and name pairs read from the response.
 */
package com.norlavio.reader.bookstore.bean;

import java.util.List;

/**
 * Hot search keys.
 */
public class BookSearchHotBean {

    private List<KeysDTO> keys;

    public List<KeysDTO> getKeys() {
        return keys;
    }

    public static class KeysDTO {

        private String bid;
        private String name;

        public String getBid() {
            return bid;
        }

        public String getName() {
            return name;
        }

        /**
         * The only setter, so the shown name can be replaced on the client while bid stays as
         * received.
         */
        public void setName(String name) {
            this.name = name;
        }
    }
}
