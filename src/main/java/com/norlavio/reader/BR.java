package com.norlavio.reader;

/**
 * Binding variable ids of the app module; 0 (_all) stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int itemViewModel = 1;

  public static final int viewModel = 2;
}
