/*
 * Draws a compass from the azimuth held in its SensorValue and formats the readings as text. The
 * dial, ticks and letters are drawn on a canvas turned by the negative heading, so N keeps
 * pointing north. The red mark stays fixed at the top and marks the current heading.
 */
package sollalor.compass.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A drawn compass dial that turns against the heading, with a fixed mark on top. */
public class CompassView extends View {
    private static final String[] DIRECTIONS = {"N", "NE", "E", "SE", "S", "SW", "W", "NW"};
    private final SensorValue sensorValue = new SensorValue(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Reused on every draw and reset first, so drawing allocates no new path.
     */
    private final Path mark = new Path();

    public CompassView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    /** The heading in whole degrees ("45°") and its direction of eight ("NE"). */
    public String[] getSW_Value() {
        // Normalising after rounding keeps the value in 0..359: 359.6 rounds to 360 and becomes 0.
        int degrees = (Math.round(sensorValue.azimuth) % 360 + 360) % 360;
        // Adding 22.5 centres each sector on its direction: 338 gives index 8, which wraps to N,
        // and 200 gives 4, which is S.
        return new String[]{degrees + "°", DIRECTIONS[(int) ((degrees + 22.5f) / 45) % 8]};
    }

    /** The field strength in whole uT, e.g. "45 uT". */
    public String getMagneticValue() {
        return Math.round(sensorValue.magneticField) + " uT";
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f;
        canvas.save();
        canvas.rotate(-sensorValue.azimuth, cx, cy);
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.02f);
        canvas.drawCircle(cx, cy, r, paint);
        for (int i = 0; i < 360; i += 15) {
            // Ticks fall every 15 degrees and are longer on multiples of 45; after 24 turns the
            // canvas is back where it started.
            canvas.drawLine(cx, cy - r, cx, cy - r + (i % 45 == 0 ? r * 0.12f : r * 0.06f), paint);
            canvas.rotate(15, cx, cy);
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(r * 0.18f);
        for (int i = 0; i < 4; i++) {
            paint.setColor(i == 0 ? Color.RED : Color.WHITE);
            // Index i*2 picks N, E, S and W as the canvas turns a quarter each time; only N is
            // red.
            canvas.drawText(DIRECTIONS[i * 2], cx, cy - r * 0.68f, paint);
            canvas.rotate(90, cx, cy);
        }
        // Restoring removes the heading rotation, so the mark below is drawn upright.
        canvas.restore();
        mark.reset();
        mark.moveTo(cx, cy - r * 1.05f);
        mark.lineTo(cx - r * 0.06f, cy - r * 0.9f);
        mark.lineTo(cx + r * 0.06f, cy - r * 0.9f);
        mark.close();
        paint.setColor(Color.RED);
        canvas.drawPath(mark, paint);
    }
}
