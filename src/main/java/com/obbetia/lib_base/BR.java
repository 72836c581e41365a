package com.obbetia.lib_base;

/**
 * Ids of the data-binding variables; the same numbers as every module's BR, so a module's
 * BR.viewModel also sets lib_base's layouts.
 */
public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int pop = 2;

  public static final int viewModel = 3;
}
