/*
 * Holds the fixed integer ids that bindings use to name variables.
 */
package com.obbetia.module_web;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;

  public static final int pop = 2;

  public static final int viewModel = 3;
}
