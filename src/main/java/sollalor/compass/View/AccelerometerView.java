/*
 * Draws a spirit level from the pitch and roll held in its SensorValue, which redraws the view on
 * each new reading. The ring and cross stay fixed; only the bubble's offset changes.
 */
package sollalor.compass.View;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

/** A bubble level: the bubble moves to the raised side by the pitch and roll. */
public class AccelerometerView extends View {
    private final SensorValue sensorValue = new SensorValue(this);
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public AccelerometerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SensorValue getSensorValue() {
        return sensorValue;
    }

    /** The tilt about the X axis (pitch) and about the Y axis (roll), in whole degrees. */
    public int[] xy_Value() {
        return new int[]{Math.round(sensorValue.pitch), Math.round(sensorValue.roll)};
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // r is 90% of half the smaller side, and the bubble radius b is a quarter of r.
        float cx = getWidth() / 2f, cy = getHeight() / 2f, r = Math.min(cx, cy) * 0.9f, b = r * 0.25f;
        paint.setColor(Color.WHITE);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(r * 0.04f);
        canvas.drawCircle(cx, cy, r, paint);
        canvas.drawLine(cx - r, cy, cx + r, cy, paint);
        canvas.drawLine(cx, cy - r, cx, cy + r, paint);
        // a raised top edge gives pitch < 0 and a raised right edge roll < 0 (getOrientation)
        float dx = -sensorValue.roll / 90f * r, dy = sensorValue.pitch / 90f * r;
        float d = (float) Math.hypot(dx, dy), max = r - b;
        // Scaling both parts keeps the direction but holds the bubble inside the ring: with r 100
        // and b 25, dx 50 and dy 66.7 (length 83.3) become 45 and 60.
        if (d > max) {
            dx = dx * max / d;
            dy = dy * max / d;
        }
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.GREEN);
        canvas.drawCircle(cx + dx, cy + dy, b, paint);
    }
}
