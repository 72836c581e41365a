/*
 * Assigns integer ids to bindable variable names, which DataBinderMapperImpl maps back.
 */
package com.obbetia.module_user;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int pop = 2;

  public static final int viewModel = 3;
}
