/*
 * Checks for the two sensors the compass needs before it is started; a sensor counts as present
 * when the system reports a default sensor of that type.
 */
package sollalor.compass.Sensor.SensorView

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager

object SensorUtil {
    @JvmStatic
    fun hasAccelerometer(context: Context) = hasSensor(context, Sensor.TYPE_ACCELEROMETER)

    @JvmStatic
    fun hasMagnetometer(context: Context) = hasSensor(context, Sensor.TYPE_MAGNETIC_FIELD)

    private fun hasSensor(context: Context, type: Int) =
        (context.getSystemService(Context.SENSOR_SERVICE) as SensorManager).getDefaultSensor(type) != null
}
