/*
 * Tracks the device's pitch from accelerometer and magnetometer readings and turns two recorded
 * pitches into an object height. After initSensors and registerSensors, onSensorChanged copies
 * each reading into a buffer. Once both sensors have reported, it rebuilds the shared rotation
 * matrix and current pitch. recordFirstPitch and recordSecondPitch snapshot that state when the
 * user aims at the two points, and calculateHeight combines both snapshots with a given distance.
 * unregisterSensors stops the updates.
 */
package com.brareto.scanking.camera.vm

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import com.brareto.scanking.common.ui.BaseActivity
import com.brareto.scanking.common.ui.BaseViewModel
import com.brareto.utils_standard.util.LogUtils
import kotlin.math.tan

class HeightSensorMeasure : BaseViewModel(), SensorEventListener {
    private var sensorManager: SensorManager? = null
    private var accelerometer: Sensor? = null
    private var magnetometer: Sensor? = null
    /**
     * Set once each sensor has delivered a reading and never reset, so later events reuse the
     * other sensor's last values.
     */
    private var accelReady = false
    private var magnetReady = false
    private var currentPitch: Float? = null

    private var firstPitch: Float? = null
    private var secondPitch: Float? = null
    private var accelValues = FloatArray(3)
    private var magnetValues = FloatArray(3)
    private var rotationMatrix = FloatArray(9)
    private var orientationAngles = FloatArray(3)

    private var firstRotationMatrix = FloatArray(9)
    private var secondRotationMatrix = FloatArray(9)


    fun initSensors(act: BaseActivity<*>) {
        sensorManager = act.getSystemService(Context.SENSOR_SERVICE) as SensorManager
        // A field stays null when the device has no such sensor.
        accelerometer = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER)
        magnetometer = sensorManager?.getDefaultSensor(Sensor.TYPE_MAGNETIC_FIELD)
    }

    fun unregisterSensors() {
        sensorManager?.apply {
            accelerometer?.let {
                unregisterListener(this@HeightSensorMeasure, it)
            }
            magnetometer?.let {
                unregisterListener(this@HeightSensorMeasure, it)
            }
        }
    }

    fun registerSensors() {
        sensorManager?.apply {
            accelerometer?.let {
                registerListener(this@HeightSensorMeasure, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
            magnetometer?.let {
                registerListener(this@HeightSensorMeasure, it, SensorManager.SENSOR_DELAY_NORMAL)
            }
        }
    }

    fun recordFirstPitch() {
        // Before both sensors have reported, currentPitch is still null, which later makes
        // calculateHeight return 0.
        firstPitch = currentPitch
        firstRotationMatrix = rotationMatrix
        LogUtils.print("height firstPitchRadian=${firstPitch}")
    }

    fun recordSecondPitch() {
        secondPitch = currentPitch
        secondRotationMatrix = rotationMatrix
        LogUtils.print("height secondPitchRadian=${secondPitch}")
    }

    override fun onSensorChanged(event: SensorEvent?) {
        event ?: return
        when (event.sensor) {
            accelerometer -> {
                System.arraycopy(event.values, 0, accelValues, 0, event.values.size)
                accelReady = true
            }

            magnetometer -> {
                System.arraycopy(event.values, 0, magnetValues, 0, event.values.size)
                magnetReady = true
            }
        }
        if (accelReady && magnetReady) {
            // A fresh array per update keeps the matrices already stored by the record methods
            // from changing afterwards.
            val rotation = FloatArray(9)
            SensorManager.getRotationMatrix(rotation, null, accelValues, magnetValues)
            SensorManager.getOrientation(rotation, orientationAngles)
            rotationMatrix = rotation
            currentPitch = orientationAngles[1]  // Pitch角（绕X轴旋转）
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {
        //nothing to do
    }

    /**
     * Returns 0 unless both pitches were recorded. Example with distance 100, first pitch −30° and
     * a pitch change of 10°: horziDistance = 100·tan(−30°) ≈ −57.7 and the angle becomes
     * 90−(−30−10) = 130°. Then extraH ≈ −57.7·tan 130° ≈ 68.8, and result = (100−68.8).toInt() =
     * 31. With no pitch change, extraH equals the distance and the result is 0.
     */
    fun calculateHeight(distance: Int): Int {
        val firstPitchRadian = firstPitch
        val secondPitchRadian = secondPitch
        if (firstPitchRadian == null || secondPitchRadian == null) {
            return 0
        }
        val firstDegree = Math.toDegrees(firstPitchRadian.toDouble())
        val secondDegree = Math.toDegrees(secondPitchRadian.toDouble())
        val horziDistance = distance * tan(firstPitch!!.toDouble())
        val changeAngles = FloatArray(3)
        // Fills the azimuth, pitch and roll change in radians between the two matrices; only the
        // pitch entry is used.
        SensorManager.getAngleChange(changeAngles, firstRotationMatrix, secondRotationMatrix)
        //用两次记录之间的俯仰角变化推算额外高度，再从距离中扣除
        val extraH = horziDistance * tan(Math.toRadians(90-(firstDegree-Math.toDegrees(changeAngles[1].toDouble()))))
        val result = (distance - extraH).toInt()
        LogUtils.print("height changeAzimuth=${changeAngles[0]} changePitch=${changeAngles[1]} changeRoll=${changeAngles[2]} firstDegree=$firstDegree secondDegree=$secondDegree horziDistance=$horziDistance extraH=$extraH result=$result")
        return result
    }
}
