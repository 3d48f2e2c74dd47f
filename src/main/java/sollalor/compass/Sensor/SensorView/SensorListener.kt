/*
 * Turns raw accelerometer and magnetometer events into rotation and field-strength callbacks. The
 * latest reading of each sensor is kept, and an event of either kind recomputes the rotation from
 * the pair, so no rotation is reported until both have arrived. Events flow only between start and
 * stop, and the listener may be swapped or cleared at any time.
 */
package sollalor.compass.Sensor.SensorView

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import kotlin.math.sqrt

/**
 * Listens to the accelerometer and the magnetometer between [start] and [stop] and reports the
 * device rotation in degrees (azimuth 0..360 from north, pitch, roll) and the field strength in uT.
 */
class SensorListener(context: Context) : SensorEventListener {
    interface OnValueChangedListener {
        fun onRotationChanged(azimuth: Float, pitch: Float, roll: Float)
        fun onMagneticFieldChanged(strength: Float)
    }

    private val sensorManager = context.getSystemService(Context.SENSOR_SERVICE) as SensorManager
    private var listener: OnValueChangedListener? = null
    private var gravity: FloatArray? = null
    private var geomagnetic: FloatArray? = null
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    fun setOnValueChangedListener(listener: OnValueChangedListener?) {
        this.listener = listener
    }

    fun start() {
        for (type in intArrayOf(Sensor.TYPE_ACCELEROMETER, Sensor.TYPE_MAGNETIC_FIELD)) {
            // A sensor the device lacks is skipped; without a magnetometer no rotation is ever
            // reported.
            sensorManager.getDefaultSensor(type)?.let { sensorManager.registerListener(this, it, SensorManager.SENSOR_DELAY_UI) }
        }
    }

    fun stop() {
        sensorManager.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        val v = event.values
        when (event.sensor?.type) {
            // Cloned because the framework may reuse the event's values array for later events.
            Sensor.TYPE_ACCELEROMETER -> gravity = v.clone()
            Sensor.TYPE_MAGNETIC_FIELD -> {
                geomagnetic = v.clone()
                // Strength is the vector's length: (30, 0, 40) uT gives 50.
                listener?.onMagneticFieldChanged(sqrt(v[0] * v[0] + v[1] * v[1] + v[2] * v[2]))
            }
            else -> return
        }
        val g = gravity ?: return
        val m = geomagnetic ?: return
        // Reports nothing when the two readings cannot give a rotation matrix, such as when
        // gravity is near zero.
        if (SensorManager.getRotationMatrix(rotation, null, g, m)) {
            SensorManager.getOrientation(rotation, orientation)
            // getOrientation gives the azimuth in -180..180 degrees; adding 360 and taking the
            // remainder maps -90 to 270 and leaves 45 as 45.
            val azimuth = (Math.toDegrees(orientation[0].toDouble()).toFloat() + 360f) % 360f
            listener?.onRotationChanged(
                azimuth,
                Math.toDegrees(orientation[1].toDouble()).toFloat(),
                Math.toDegrees(orientation[2].toDouble()).toFloat()
            )
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
