/*
 * bbox holds triple-nested float lists; labels holds plain strings.
 */
package com.brareto.scanking.edit.bean

data class AICountResultBean(
    val bbox: List<List<List<Float>>>,
    val labels: List<String>,
)
