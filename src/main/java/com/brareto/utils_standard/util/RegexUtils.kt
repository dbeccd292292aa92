/*
 * Tests text against an e-mail pattern whose domain must end in a dot and two or more letters;
 * null never matches.
 */
package com.brareto.utils_standard.util

object RegexUtils {
    private val EMAIL = Regex("^[\\w.+-]+@[A-Za-z0-9-]+(\\.[A-Za-z0-9-]+)*\\.[A-Za-z]{2,}$")

    /** A plain e-mail address: name@domain.tld. */
    @JvmStatic
    fun isEmail(input: CharSequence?): Boolean = input != null && EMAIL.matches(input)
}
