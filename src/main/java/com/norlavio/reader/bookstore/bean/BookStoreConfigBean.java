/*
 * Models the book store page config: a list of modules, each with its server fields, a list of
 * items, and client fields used for statistics. ListDTO serves both as a server item and as a row
 * the client builds. It therefore carries a second set of camelCase fields with setters, a back
 * reference to its module and a shallow clone. Among the snake_case server fields of ListDTO only
 * name, alias and style_id have setters, so the client may overwrite them.
 */
package com.norlavio.reader.bookstore.bean;

import java.util.List;

/**
 * A module of the book store page (alias names its style) with its items. moduleName and
 * modulePosition are set on the client for statistics.
 */
public class BookStoreConfigBean {

    private String id;
    private String name;
    private String alias;
    private String types;
    private String style_id;
    private String more_type;
    /**
     * Kept as received text, while ListDTO.styleBookLimit is an int; copying it down means
     * converting it.
     */
    private String style_book_limit;
    /**
     * Null when the response has no list; the getter returns the list itself, not a copy.
     */
    private List<ListDTO> list;
    private String moduleName;
    /**
     * 0 until setModulePosition is called, so an unset module reads the same as the first one.
     */
    private int modulePosition;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getAlias() {
        return alias;
    }

    public String getTypes() {
        return types;
    }

    public String getStyle_id() {
        return style_id;
    }

    public String getMore_type() {
        return more_type;
    }

    public String getStyle_book_limit() {
        return style_book_limit;
    }

    public List<ListDTO> getList() {
        return list;
    }

    public String getModuleName() {
        return moduleName;
    }

    public void setModuleName(String moduleName) {
        this.moduleName = moduleName;
    }

    public int getModulePosition() {
        return modulePosition;
    }

    public void setModulePosition(int modulePosition) {
        this.modulePosition = modulePosition;
    }

    /**
     * An item of a module (a book, a banner, a category, a card) or a row made on the client
     * (header, carousel, guess-like...). The camelCase fields are set on the client. clone() is a
     * shallow copy (the "change batch" rows are copies of the module's items).
     */
    public static class ListDTO implements Cloneable {

        private String id;
        private String book_id;
        private String name;
        private String title;
        private String sub_title;
        private String author;
        private String thumb;
        private String cover_thumb_corner;
        private String img_url;
        private String bgcolor;
        private String book_desc;
        private String fnum;
        private String end;
        private String label;
        private String type;
        private String listen;
        private String card_name;
        /**
         * Items of a card, typed as ListDTO themselves, so items can nest one level inside
         * another.
         */
        private List<ListDTO> book_list;
        private String home_cate_id;
        private String home_cate_name;
        private String home_cate_icon;
        private String alias;
        private String style_id;
        /**
         * Client field; starts null on items read from the server.
         */
        private String headerAlias;
        private String moduleAlias;
        private String moduleName;
        /**
         * Client fields: the module's index on the page and the item's index inside it, both 0
         * until set.
         */
        private int modulePosition;
        private int moduleBookPosition;
        private int moduleEid;
        private String moduleId;
        private String moreType;
        private int styleBookLimit;
        /**
         * Rows for the change batch; since clone is shallow, this list object is shared by an
         * original and every copy made of it.
         */
        private List<ListDTO> changeList;
        /**
         * 0 until set, like the other int client fields.
         */
        private int changeStart;
        /**
         * Back reference to the owning module, whose list may hold this item, so walking both
         * references recursively never ends.
         */
        private BookStoreConfigBean bookStoreConfigBean;

        /**
         * Works because the class implements Cloneable; without it, Object.clone would throw
         * CloneNotSupportedException. For example, a clone's setModulePosition(3) leaves the
         * original at its own position, but adding to the clone's getChangeList() also changes the
         * original's list.
         */
        @Override
        public Object clone() throws CloneNotSupportedException {
            return super.clone();
        }

        public String getId() {
            return id;
        }

        public String getBook_id() {
            return book_id;
        }

        public String getName() {
            return name;
        }

        /**
         * Overwrites the server value on this object and on nothing else, so clones made earlier
         * keep the old name.
         */
        public void setName(String name) {
            this.name = name;
        }

        public String getTitle() {
            return title;
        }

        public String getSub_title() {
            return sub_title;
        }

        public String getAuthor() {
            return author;
        }

        public String getThumb() {
            return thumb;
        }

        public String getCover_thumb_corner() {
            return cover_thumb_corner;
        }

        public String getImg_url() {
            return img_url;
        }

        public String getBgcolor() {
            return bgcolor;
        }

        public String getBook_desc() {
            return book_desc;
        }

        public String getFnum() {
            return fnum;
        }

        public String getEnd() {
            return end;
        }

        public String getLabel() {
            return label;
        }

        public String getType() {
            return type;
        }

        public String getListen() {
            return listen;
        }

        public String getCard_name() {
            return card_name;
        }

        public List<ListDTO> getBook_list() {
            return book_list;
        }

        public String getHome_cate_id() {
            return home_cate_id;
        }

        public String getHome_cate_name() {
            return home_cate_name;
        }

        public String getHome_cate_icon() {
            return home_cate_icon;
        }

        public String getAlias() {
            return alias;
        }

        /**
         * Server field, but settable, so client-built rows can be given a style alias.
         */
        public void setAlias(String alias) {
            this.alias = alias;
        }

        public String getStyle_id() {
            return style_id;
        }

        /**
         * Settable like alias, so a client row can carry a style id.
         */
        public void setStyle_id(String style_id) {
            this.style_id = style_id;
        }

        public String getHeaderAlias() {
            return headerAlias;
        }

        public void setHeaderAlias(String headerAlias) {
            this.headerAlias = headerAlias;
        }

        public String getModuleAlias() {
            return moduleAlias;
        }

        public void setModuleAlias(String moduleAlias) {
            this.moduleAlias = moduleAlias;
        }

        public String getModuleName() {
            return moduleName;
        }

        public void setModuleName(String moduleName) {
            this.moduleName = moduleName;
        }

        public int getModulePosition() {
            return modulePosition;
        }

        public void setModulePosition(int modulePosition) {
            this.modulePosition = modulePosition;
        }

        public int getModuleBookPosition() {
            return moduleBookPosition;
        }

        public void setModuleBookPosition(int moduleBookPosition) {
            this.moduleBookPosition = moduleBookPosition;
        }

        public int getModuleEid() {
            return moduleEid;
        }

        public void setModuleEid(int moduleEid) {
            this.moduleEid = moduleEid;
        }

        public String getModuleId() {
            return moduleId;
        }

        public void setModuleId(String moduleId) {
            this.moduleId = moduleId;
        }

        public String getMoreType() {
            return moreType;
        }

        public void setMoreType(String moreType) {
            this.moreType = moreType;
        }

        public int getStyleBookLimit() {
            return styleBookLimit;
        }

        public void setStyleBookLimit(int styleBookLimit) {
            this.styleBookLimit = styleBookLimit;
        }

        public List<ListDTO> getChangeList() {
            return changeList;
        }

        public void setChangeList(List<ListDTO> changeList) {
            this.changeList = changeList;
        }

        public int getChangeStart() {
            return changeStart;
        }

        public void setChangeStart(int changeStart) {
            this.changeStart = changeStart;
        }

        public BookStoreConfigBean getBookStoreConfigBean() {
            return bookStoreConfigBean;
        }

        public void setBookStoreConfigBean(BookStoreConfigBean bookStoreConfigBean) {
            this.bookStoreConfigBean = bookStoreConfigBean;
        }
    }
}
