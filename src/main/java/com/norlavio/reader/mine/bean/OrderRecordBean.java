/*
 * Holds one page of recharge records from getOrderRecord, along with the total page count. Its
 * rows also act as list items, whose type depends on whether create_ts is set.
 */
package com.norlavio.reader.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of recharge records.
 */
public class OrderRecordBean {

    /**
     * Read from the key page_total, while PayRecordBean reads its total from total_page.
     */
    private int page_total;
    private List<DataBean> list;

    public int getPage_total() {
        return page_total;
    }

    public List<DataBean> getList() {
        return list;
    }

    /**
     * A record row (type 1), or a title-only row made on the client (type 0: no records / no more).
     */
    public static class DataBean implements MultiItemEntity {

        private String title;
        private String title_coin;
        private String title_gift;
        private String status_str;
        private String create_ts;

        @Override
        public int getItemType() {
            // Rows from the server carry a create_ts and are type 1. A row made on the client
            // through setTitle has a null create_ts and is type 0.
            return create_ts == null ? 0 : 1;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_coin() {
            return title_coin;
        }

        public String getTitle_gift() {
            return title_gift;
        }

        public String getStatus_str() {
            return status_str;
        }

        public String getCreate_ts() {
            return create_ts;
        }
    }
}
