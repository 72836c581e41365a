/*
 * Integer ids for bindable variable names, which DataBinderMapperImpl turns back into names.
 */
package com.obbetia.module_login;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int pop = 2;

  public static final int viewModel = 3;
}
