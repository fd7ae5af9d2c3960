/*
 * Integer ids for the bindable variables used in this module's data-binding lookups.
 */
package com.norlavio.reader.bookstore;

public class BR {
  public static final int _all = 0;

  public static final int VIEW_MODEL = 1;

  public static final int MODEL = 2;
}
