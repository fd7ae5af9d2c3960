/*
 * Data-binding variable ids; 0 and 1 are the ids named in DataBinderMapperImpl's lookup.
 */
package com.norlavio.reader.baselib;

public class BR {
  public static final int ALL = 0;

  public static final int VIEW_MODEL = 1;

  public static final int BINDING_VARIABLE_2 = 2;
}
