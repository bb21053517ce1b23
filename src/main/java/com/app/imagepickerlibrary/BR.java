/*
 * Variable ids for data binding, with 0 reserved for the _all entry.
 */
package com.app.imagepickerlibrary;

public class BR {
  public static final int _all = 0;

  public static final int clickHandler = 1;

  public static final int clickListener = 2;

  public static final int folder = 3;

  public static final int image = 4;
}
