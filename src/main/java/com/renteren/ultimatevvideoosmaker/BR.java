/*
 * Holds the data binding variable ids: 0 for _all and 1 for data.
 */
package com.renteren.ultimatevvideoosmaker;

public class BR {
  public static final int _all = 0;

  public static final int data = 1;
}
