package com.alreno.playground.theater;

/**
 * Binding variable ids of the theater's layouts; 0 stands for all properties.
 */
public class BR {
  public static final int _all = 0;

  public static final int itemViewModel = 1;

  public static final int viewModel = 2;

  public static final int followItemVM = 3;

  public static final int praiseItemVM = 4;
}
