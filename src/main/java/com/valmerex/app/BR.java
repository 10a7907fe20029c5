/*
 * Integer ids for data-binding properties: _all is zero and the named variables are numbered from
 * one.
 */
package com.valmerex.app;

public class BR {
  public static final int _all = 0;

  public static final int scenarioText = 1;

  public static final int testCardsViewModel = 2;

  public static final int viewData = 3;

  public static final int viewModel = 4;
}
