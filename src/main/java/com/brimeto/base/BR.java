package com.brimeto.base;

/**
 * Binding variable ids of the base module's layouts; 0 stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
