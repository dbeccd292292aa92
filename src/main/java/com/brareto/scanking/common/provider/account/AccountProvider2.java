/*
 * Declares an empty public class with no fields or methods.
 */
package com.brareto.scanking.common.provider.account;

public class AccountProvider2 {
}
