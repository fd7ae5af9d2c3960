/*
 * Holds one page of gift records from getGiftLists, along with a description text and the total
 * page count. Its rows are also list items: getItemType decides between a real gift row and a
 * title-only row.
 */
package com.norlavio.reader.mine.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of gift coin records.
 */
public class GiftListsBean {

    private String desc;
    private int page_total;
    private List<ListBean> list;

    public String getDesc() {
        return desc;
    }

    public int getPage_total() {
        return page_total;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * A gift row (type 1), or a title-only row made on the client (type 0: no records / no more).
     */
    public static class ListBean implements MultiItemEntity {

        private String title;
        private String title_gift;
        private String title_attr;
        private String title_create;
        private String overdue;
        private String status;

        @Override
        public int getItemType() {
            // A null status marks a row made on the client. For example, a ListBean given only a
            // title through setTitle has a null status, so it is type 0; any row with a status is
            // type 1.
            return status == null ? 0 : 1;
        }

        public String getTitle() {
            return title;
        }

        /**
         * This is the only setter, which lets the client add a title row; the other fields can
         * only be read.
         */
        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle_gift() {
            return title_gift;
        }

        public String getTitle_attr() {
            return title_attr;
        }

        public String getTitle_create() {
            return title_create;
        }

        public String getOverdue() {
            return overdue;
        }

        public String getStatus() {
            return status;
        }
    }
}
