package com.norlavio.reader.bookcategory.bean;

/**
 * One filter choice: the request parameter key and value, its name, and whether it is chosen.
 */
public class FilterBean {

    private String key;
    private String name;
    private String value;
    private boolean select;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
