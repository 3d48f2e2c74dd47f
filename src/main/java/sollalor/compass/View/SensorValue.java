/*
 * Carries readings from the sensor callbacks to a view. The views of this package read the fields
 * directly in onDraw, and each setter invalidates the view so a new frame follows.
 */
package sollalor.compass.View;

import android.view.View;

/**
 * The latest sensor readings a view draws: rotation in degrees and field strength in uT. Every
 * change redraws the view.
 */
public class SensorValue {
    private final View view;
    float azimuth, pitch, roll, magneticField;

    SensorValue(View view) {
        this.view = view;
    }

    public void setRotation(float azimuth, float pitch, float roll) {
        this.azimuth = azimuth;
        this.pitch = pitch;
        this.roll = roll;
        view.invalidate();
    }

    public void setMagneticField(float strength) {
        this.magneticField = strength;
        view.invalidate();
    }
}
