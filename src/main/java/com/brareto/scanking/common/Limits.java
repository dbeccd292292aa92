/*
 * Holds two int constants: a start value of 0 and a limit of 10.
 */
package com.brareto.scanking.common;

public class Limits {
  public static final int START = 0;
  public static final int LIMIT = 10;
}
