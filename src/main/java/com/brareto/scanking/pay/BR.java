package com.brareto.scanking.pay;

/** Binding variable ids of the pay module's layouts (as the pay mapper's InnerBrLookup). */
public class BR {
  public static final int _all = 0;

  public static final int vm = 1;
}
