package com.norlavio.reader.bookreader.bean;

/**
 * Answer of a read mode switch.
 */
public class SwitchModeBean {

    private boolean is_first;

    public boolean isIs_first() {
        return is_first;
    }
}
