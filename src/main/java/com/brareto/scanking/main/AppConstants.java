/*
 * Holds two fixed int codes, 0 and 18, which a static block sets once.
 */
package com.brareto.scanking.main;

public class AppConstants {
    public static final int DEFAULT_CODE;
    public static final int MAX_CODE;

    static {
        DEFAULT_CODE = 0;
        MAX_CODE = 18;
    }
}
