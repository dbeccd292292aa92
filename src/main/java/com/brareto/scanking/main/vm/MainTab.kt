/*
 * Lists the three tabs of the main screen: home, camera and mine.
 */
package com.brareto.scanking.main.vm

enum class MainTab {
    HOME,
    CAMERA,
    MINE
}
