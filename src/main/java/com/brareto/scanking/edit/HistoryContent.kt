/*
 * Parsed by Gson from history content; type picks the reopening screen.
 */
package com.brareto.scanking.edit

data class HistoryContent(
    val type: String,
    var content: String?,
)
