package com.norlavio.reader.baselib.bean;

import java.io.Serializable;

/**
 * A book store channel (tab): its name and its "sex" id (see BookConstant).
 */
public class BookChannelBean implements Serializable {

    private String name;
    private int sex;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }
}
