package com.brareto.scanking.common;

/** Binding variable ids of the common module's layouts (as the common mapper's InnerBrLookup). */
public class BR {
  public static final int _all = 0;

  public static final int info = 1;
}
