/*
 * Data holder for a paged list of sign records: a page total, a sum, and a list of
 * SignRecordListBean rows. Each row implements MultiItemEntity from the
 * BaseRecyclerViewAdapterHelper library. Its getItemType returns sign_type, so a multi-type
 * adapter from that library picks each row's view type from that field.
 */
package com.norlavio.reader.bookshelf.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class SignRecordBean {

    /**
     * Both ints default to 0 if never set.
     */
    int page_total;
    int sum;
    /**
     * Null until setList is called, and the setter stores the given reference.
     */
    List<SignRecordListBean> list;

    public List<SignRecordListBean> getList() {
        return list;
    }

    public int getPage_total() {
        return page_total;
    }

    public int getSum() {
        return sum;
    }

    public void setList(List<SignRecordListBean> list) {
        this.list = list;
    }

    public void setPage_total(int page_total) {
        this.page_total = page_total;
    }

    public void setSum(int sum) {
        this.sum = sum;
    }

    /**
     * Implementing MultiItemEntity lets a multi-item adapter ask each row for its type through
     * getItemType.
     */
    public static class SignRecordListBean implements MultiItemEntity {

        String sign_in_time;
        int number;
        String expire_time;
        int sign_type;
        String status_msg;
        String title;

        public String getExpire_time() {
            return expire_time;
        }

        @Override
        public int getItemType() {
            // Returns sign_type unchanged. For example, a row with sign_type 2 reports item type
            // 2, and an unset row reports 0. Changing sign_type after the row is shown changes
            // which layout it maps to on the next bind.
            return sign_type;
        }

        public int getNumber() {
            return number;
        }

        public String getSign_in_time() {
            return sign_in_time;
        }

        /**
         * Returns the same value as getItemType.
         */
        public int getSign_type() {
            return sign_type;
        }

        public String getStatus_msg() {
            return status_msg;
        }

        public String getTitle() {
            return title;
        }

        public void setExpire_time(String expire_time) {
            this.expire_time = expire_time;
        }

        public void setNumber(int number) {
            this.number = number;
        }

        public void setSign_in_time(String sign_in_time) {
            this.sign_in_time = sign_in_time;
        }

        public void setSign_type(int sign_type) {
            this.sign_type = sign_type;
        }

        public void setStatus_msg(String status_msg) {
            this.status_msg = status_msg;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
