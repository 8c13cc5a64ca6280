package aurora.lib.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

import java.util.Calendar;

import com.quatetix.resources.DrawableIds;

/**
 * An analog clock with hour, minute and second hands over a dial, moved on every tick while the
 * clock is attached to a window.
 */
public class AuroraAnalogClock extends View {

    private final Drawable dial;

    private final Drawable hourHand;

    private final Drawable minuteHand;

    private final Drawable secondHand;

    final Runnable tickRunnable = new ClockTickRunnable(this);

    private final Calendar calendar = Calendar.getInstance();

    private float hours;

    private float minutes;

    private float seconds;

    public AuroraAnalogClock(Context context) {
        this(context, null);
    }

    public AuroraAnalogClock(Context context, AttributeSet attrs) {
        super(context, attrs);
        dial = context.getResources().getDrawable(DrawableIds.aurora_appwidget_clock_dial);
        hourHand = context.getResources().getDrawable(DrawableIds.aurora_appwidget_clock_hour);
        minuteHand = context.getResources().getDrawable(DrawableIds.aurora_appwidget_clock_minute);
        secondHand = context.getResources().getDrawable(DrawableIds.aurora_appwidget_clock_second);
        updateTime();
    }

    void updateTime() {
        calendar.setTimeInMillis(System.currentTimeMillis());
        seconds = calendar.get(Calendar.SECOND);
        // Fractions make the hands move between marks. At 3:30:45, minutes is 30.75 and hours is 3
        // + 30.75 / 60 = 3.5125.
        minutes = calendar.get(Calendar.MINUTE) + seconds / 60.0f;
        // HOUR is the 12-hour field, 0 to 11, so noon and midnight both give 0.
        hours = calendar.get(Calendar.HOUR) + minutes / 60.0f;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The first tick is posted only once the view is attached.
        post(tickRunnable);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending tick stops updates for a clock that is no longer in a window.
        removeCallbacks(tickRunnable);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for the dial's intrinsic size, within whatever the parent's specs allow.
        setMeasuredDimension(resolveSize(dial.getIntrinsicWidth(), widthMeasureSpec),
                resolveSize(dial.getIntrinsicHeight(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int centerX = getWidth() / 2;
        int centerY = getHeight() / 2;
        // The dial is drawn as a centred square on the smaller side. The hands keep their
        // intrinsic size.
        int size = Math.min(getWidth(), getHeight());
        dial.setBounds(centerX - size / 2, centerY - size / 2, centerX + size / 2, centerY + size / 2);
        dial.draw(canvas);
        // Degrees clockwise from twelve: 3.5 hours gives 105 and 30.75 minutes gives 184.5.
        drawHand(canvas, hourHand, hours / 12.0f * 360.0f, centerX, centerY);
        drawHand(canvas, minuteHand, minutes / 60.0f * 360.0f, centerX, centerY);
        drawHand(canvas, secondHand, seconds / 60.0f * 360.0f, centerX, centerY);
    }

    /**
     * Draws a hand standing up from the centre, turned clockwise by the given degrees.
     */
    private void drawHand(Canvas canvas, Drawable hand, float degrees, int centerX, int centerY) {
        int halfWidth = hand.getIntrinsicWidth() / 2;
        // save and restore keep this hand's rotation from affecting the next hand.
        canvas.save();
        canvas.rotate(degrees, centerX, centerY);
        // The bottom edge of the hand sits on the centre, so before rotating it points straight
        // up.
        hand.setBounds(centerX - halfWidth, centerY - hand.getIntrinsicHeight(), centerX + halfWidth, centerY);
        hand.draw(canvas);
        canvas.restore();
    }
}
