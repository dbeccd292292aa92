/*
 * Lists the three flash settings the camera module can switch between.
 */
package com.brareto.scanking.camera.vm

//枚举类，管理相机模块的闪照模式
enum class CameraFlashMode{
    AUTO,
    ON,
    OFF
}
