package com.brareto.scanking.edit;

/**
 * Binding variable ids of the edit module's layouts (as the edit mapper's BrIdLookup). all and
 * editStep are the id a LiveData change is reported with (_all).
 */
public class BindingIds {
  public static final int _all = 0;

  public static final int all = 0;

  public static final int editStep = 0;

  public static final int action = 1;

  public static final int filter = 2;

  public static final int info = 3;

  public static final int menu = 4;

  public static final int pageLabel = 5;

  public static final int url = 6;

  public static final int viewModel = 7;

  public static final int vm = 8;
}
