package com.norlavio.reader.bookshelf;

/**
 * Generated binding variable ids; 0 (_all) is the id used to signal that every bound property
 * changed.
 */
public class BR {
  public static final int _all = 0;

  /** The name this module's bindings read _all under. */
  public static final int allId = _all;

  public static final int viewModel = 1;

  public static final int extra = 2;
}
