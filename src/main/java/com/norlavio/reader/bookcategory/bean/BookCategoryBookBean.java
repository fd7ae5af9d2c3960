/*
 * Holds one page of category books: the total page count and the rows. In ListDTO only itemType
 * and filterBeans have setters. Through them the client can make a row a non-book entry of a
 * multi-type list by giving it a type and, for a filter row, the choices to show.
 */
package com.norlavio.reader.bookcategory.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

/**
 * One page of books of the category screen.
 */
public class BookCategoryBookBean {

    /**
     * How many pages the query has in total.
     */
    private int total_page;
    private List<ListDTO> list;

    public int getTotal_page() {
        return total_page;
    }

    public List<ListDTO> getList() {
        return list;
    }

    /**
     * A book row. itemType and filterBeans are set on the client for the filter and extra rows.
     */
    public static class ListDTO implements MultiItemEntity {

        private String book_id;
        private String book_name;
        private String cover_thumb;
        private String intro;
        private String author;
        private String font_num_str;
        private String is_end;
        private String tags;
        private String category_str;
        /**
         * Returned as the MultiItemEntity type that picks the row's layout; it is 0 unless set.
         */
        private int itemType;
        /**
         * Stays null unless the client sets it.
         */
        private List<FilterBean> filterBeans;

        public String getBook_id() {
            return book_id;
        }

        public String getBook_name() {
            return book_name;
        }

        public String getCover_thumb() {
            return cover_thumb;
        }

        public String getIntro() {
            return intro;
        }

        public String getAuthor() {
            return author;
        }

        public String getFont_num_str() {
            return font_num_str;
        }

        public String getIs_end() {
            return is_end;
        }

        public String getTags() {
            return tags;
        }

        public String getCategory_str() {
            return category_str;
        }

        public int getItemType() {
            return itemType;
        }

        public void setItemType(int itemType) {
            this.itemType = itemType;
        }

        public List<FilterBean> getFilterBeans() {
            return filterBeans;
        }

        public void setFilterBeans(List<FilterBean> filterBeans) {
            this.filterBeans = filterBeans;
        }
    }
}
