package com.alreno.playground.theater;

/**
 * Binding variable ids of the theater's layouts; 0 stands for all properties. Decompiled code names the
 * first three by their shrunk names a, b and c.
 */
public class BR {
  public static final int _all = 0;

  public static final int a = _all;

  public static final int itemViewModel = 1;

  public static final int b = itemViewModel;

  public static final int viewModel = 2;

  public static final int c = viewModel;

  public static final int followItemVM = 3;

  public static final int praiseItemVM = 4;
}
