/*
 * Holds one filter with a mutable value that starts from the given number, or from the filter's
 * default when that is null.
 */
package com.brareto.scanking.common.provider.filter

class FilterConfig(
    val type: Filter,
    private val initialValue: Float?,
) {

    var value=initialValue ?: type.defaultValue
}
