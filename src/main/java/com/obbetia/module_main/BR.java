/*
 * Integer ids for bindable variables; setVariable implementations match BR.viewModel.
 */
package com.obbetia.module_main;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int pop = 2;

  public static final int viewModel = 3;
}
