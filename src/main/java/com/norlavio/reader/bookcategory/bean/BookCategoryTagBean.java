package com.norlavio.reader.bookcategory.bean;

import java.util.List;

/**
 * Category tags.
 */
public class BookCategoryTagBean {

    private List<ListDTO> list;

    public List<ListDTO> getList() {
        return list;
    }

    public static class TagItemBean {

        private String tag_name;
        private boolean selected;

        public String getTag_name() {
            return tag_name;
        }

        public void setTag_name(String tag_name) {
            this.tag_name = tag_name;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    /**
     * A tag as the tag list sends it. The list rows read it as TagItemBean.
     */
    public static class ListDTO extends TagItemBean {

    }
}
