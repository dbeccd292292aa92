package com.brareto.scanking.account;

/** Binding variable ids of the account module's layouts (as the account mapper's InnerBrLookup). */
public class BR {
  public static final int _all = 0;

  public static final int info = 1;

  public static final int vm = 2;
}
