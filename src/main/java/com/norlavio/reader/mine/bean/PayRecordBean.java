/*
 * Holds one page of spending records from getPayRecord, along with the total page count. Its rows
 * also act as list items, whose type depends on whether create_ts is set.
 */
package com.norlavio.reader.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of spending records.
 */
public class PayRecordBean {

    /**
     * Read from the key total_page, while OrderRecordBean reads its total from page_total.
     */
    private int total_page;
    private List<DataBean> list;

    public int getTotal_page() {
        return total_page;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * A record row (type 1), or a title-only row made on the client (type 0: no records / no more).
     */
    public static class DataBean implements MultiItemEntity {

        private String title;
        private String book_name;
        private String behavior;
        private String behavior_gift;
        private String create_ts;

        @Override
        public int getItemType() {
            // A null create_ts makes the row type 0, a title row made on the client; a row with a
            // timestamp is type 1.
            return create_ts == null ? 0 : 1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getBehavior() {
            return behavior;
        }

        public String getBehavior_gift() {
            return behavior_gift;
        }

        public String getCreate_ts() {
            return create_ts;
        }
    }
}
