package com.norlavio.reader.mine;

/**
 * Binding variable ids of the mine module (its layouts declare no variables); 0 (_all) stands for
 * all properties.
 */
public class BR {
  public static final int _all = 0;

  /** The name this module's bindings read _all under. */
  public static final int all = _all;
}
