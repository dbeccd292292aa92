package com.brareto.scanking.home;

/**
 * The home module's binding variable ids (its BR), the same as in its DataBinderMapperImpl's
 * InnerBrLookup. 0 is the id reported when a whole observable or LiveData changes.
 */
public class BindingVariables {
  public static final int _all = 0;

  public static final int icon = 1;

  public static final int imageUrl = 2;

  public static final int time = 3;

  public static final int title = 4;

  public static final int vm = 5;
}
