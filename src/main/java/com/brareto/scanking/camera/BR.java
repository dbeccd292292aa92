package com.brareto.scanking.camera;

/** Binding variable ids of the camera module's layouts (as the camera mapper's InnerBrLookup). */
public class BR {
  public static final int _all = 0;

  public static final int cameraVm = 1;

  public static final int curSelectedFunction = 2;

  public static final int guideHint = 3;

  public static final int guideResource = 4;

  public static final int icon = 5;

  public static final int info = 6;

  public static final int item = 7;

  public static final int title = 8;

  public static final int vm = 9;
}
