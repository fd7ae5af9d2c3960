package com.norlavio.reader.bookcategory.callback;

import com.norlavio.reader.bookcategory.bean.FilterBean;

/**
 * A filter tag was tapped: the tapped choice and its index in its group (0 is the group's "全部").
 */
public interface OnTagClickListener {
    void itemCLick(FilterBean filterBean, int pos);
}
