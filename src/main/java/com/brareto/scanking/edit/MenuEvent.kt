/*
 * Eight constants without fields; ordinals follow declaration order.
 */
package com.brareto.scanking.edit

enum class MenuEvent {
    ToCut, Filter, WaterPrint, AllBound, AutoBound, RotateLeft, RotateRight, Remark
}
