/*
 * Kinds of document conversion, each carrying its lowercase type string.
 */
package com.brareto.scanking.common.provider.aitask

enum class AIDocFunctionType(val typeStr: String) {
    DOC("doc"),
    EXCEL("excel"),
}
