/*
 * Holds two shared integer constants for the account package: a default value of zero and a limit
 * of 18.
 */
package com.brareto.scanking.account;

public class AccountConstants {
    public static final int DEFAULT_VALUE = 0;
    public static final int LIMIT = 18;
}
