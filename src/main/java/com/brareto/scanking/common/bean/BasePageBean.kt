/*
 * Holds one page of a paged result: row and page markers, navigation flags, and a nullable item
 * list.
 */
package com.brareto.scanking.common.bean

import java.util.ArrayList

data class BasePageBean<T>
constructor(
    var endRow:Int = 0,
    var firstPage:Int = 0,
    var hasNextPage:Boolean = false,
    var hasPreviousPage:Boolean = false,
    var isFirstPage:Boolean = false,
    var isLastPage:Boolean = false,
    var lastPage:Int = 0,
    var list:ArrayList<T>? = null,
)
