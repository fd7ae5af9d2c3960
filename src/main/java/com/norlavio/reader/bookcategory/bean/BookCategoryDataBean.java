/*
 * A mutable holder for one row of the category list. The alias names the kind of row. A tag row
 * uses tag together with the tagShow and expand flags, while a book row uses dto. Nothing here
 * checks that the filled fields match the alias, and every field starts out null or false.
 */
package com.norlavio.reader.bookcategory.bean;

/**
 * A row of the category list: alias "category" (a tag), "header" or "book".
 */
public class BookCategoryDataBean {

    private String alias;
    private BookCategoryTagBean.TagItemBean tag;
    private boolean tagShow;
    private boolean expand;
    private BookCategoryBookBean.ListDTO dto;

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public BookCategoryTagBean.TagItemBean getTag() {
        return tag;
    }

    public void setTag(BookCategoryTagBean.TagItemBean tag) {
        this.tag = tag;
    }

    public boolean isTagShow() {
        return tagShow;
    }

    public void setTagShow(boolean tagShow) {
        this.tagShow = tagShow;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public BookCategoryBookBean.ListDTO getDto() {
        return dto;
    }

    public void setDto(BookCategoryBookBean.ListDTO dto) {
        this.dto = dto;
    }
}
