/*
 * Integer ids that name the bindable variables used by this module's bindings.
 */
package com.norlavio.reader.bookcategory;

public class BR {
    public static final int ALL = 0;

    public static final int VIEW_MODEL = 1;

    public static final int ITEM_ID = 2;
}
