/*
 * Two constants, Local and Online, with no fields or behavior.
 */
package com.brareto.scanking.edit

enum class TaskType {
    Local, Online
}
