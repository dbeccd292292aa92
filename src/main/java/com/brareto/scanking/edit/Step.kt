/*
 * Four constants without data; Null is a constant, not Kotlin null.
 */
package com.brareto.scanking.edit

enum class Step {
    Null, Edit, Preview, PreviewOnline
}
