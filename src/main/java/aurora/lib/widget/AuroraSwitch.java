package aurora.lib.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.CompoundButton;

import com.quatetix.note.AuroraResourceIds;
import com.quatetix.note.util.Logger;
import com.quatetix.resources.DrawableIds;

/**
 * A two-state switch whose track is a run of frame drawables: toggling plays the frames from
 * one end to the other, and dragging shows the frame under the finger and plays the rest on
 * release.
 */
public class AuroraSwitch extends CompoundButton {

    private static final String TAG = "AuroraSwitch";

    /**
     * In milliseconds per frame; a full run over the 29 steps takes 290 ms.
     */
    private static final long FRAME_DURATION = 10;

    /** Frames from off to on. */
    final int[] onTrackResources = {
            DrawableIds.aurora_switch_anim_000, DrawableIds.aurora_switch_anim_001, DrawableIds.aurora_switch_anim_002,
            DrawableIds.aurora_switch_anim_003, DrawableIds.aurora_switch_anim_004, DrawableIds.aurora_switch_anim_005,
            DrawableIds.aurora_switch_anim_006, DrawableIds.aurora_switch_anim_007, DrawableIds.aurora_switch_anim_008,
            DrawableIds.aurora_switch_anim_009, DrawableIds.aurora_switch_anim_010, DrawableIds.aurora_switch_anim_011,
            DrawableIds.aurora_switch_anim_012, DrawableIds.aurora_switch_anim_013, DrawableIds.aurora_switch_anim_014,
            DrawableIds.aurora_switch_anim_015, DrawableIds.aurora_switch_anim_016, DrawableIds.aurora_switch_anim_017,
            DrawableIds.aurora_switch_anim_018, DrawableIds.aurora_switch_anim_019, DrawableIds.aurora_switch_anim_020,
            DrawableIds.aurora_switch_anim_021, DrawableIds.aurora_switch_anim_022, DrawableIds.aurora_switch_anim_023,
            DrawableIds.aurora_switch_anim_024, DrawableIds.aurora_switch_anim_025, DrawableIds.aurora_switch_anim_026,
            DrawableIds.aurora_switch_anim_027, DrawableIds.aurora_switch_anim_028, DrawableIds.aurora_switch_anim_029 };

    /** Frames from on to off. */
    final int[] offTrackResources = new int[onTrackResources.length];

    final ValueAnimator onAnimator;

    final ValueAnimator offAnimator;

    ValueAnimator dragAnimator;

    private Drawable trackDrawable;

    private final int switchMinWidth;

    private final int touchSlop;

    private float touchX;

    private boolean dragging;

    private int dragFrame;

    public AuroraSwitch(Context context) {
        this(context, null);
    }

    public AuroraSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        for (int i = 0; i < onTrackResources.length; i++) {
            // Reversed copy, so offTrackResources[last] is onTrackResources[0], the off frame at
            // rest.
            offTrackResources[i] = onTrackResources[onTrackResources.length - 1 - i];
        }
        TypedArray a = context.obtainStyledAttributes(attrs, AuroraResourceIds.AuroraSwitch);
        switchMinWidth = a.getDimensionPixelSize(AuroraResourceIds.AuroraSwitch_switchMinWidth, 0);
        int track = a.getResourceId(AuroraResourceIds.AuroraSwitch_track, 0);
        a.recycle();
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setClickable(true);

        int last = onTrackResources.length - 1;
        onAnimator = ValueAnimator.ofInt(0, last);
        onAnimator.setDuration(last * FRAME_DURATION);
        onAnimator.addUpdateListener(new SwitchValueAnimatorListener(this));
        onAnimator.addListener(new SwitchCheckAnimatorListener(this));
        offAnimator = ValueAnimator.ofInt(0, last);
        offAnimator.setDuration(last * FRAME_DURATION);
        offAnimator.addUpdateListener(new SwitchAnimatorUpdateListener(this));
        offAnimator.addListener(new SwitchAnimatorEndListener(this));

        // A track set in the layout wins; otherwise the resting frame for the current state is
        // shown.
        setTrackResource(track != 0 ? track : (isChecked() ? onTrackResources[last] : offTrackResources[last]));
    }

    void log(String msg) {
        Logger.d(TAG, msg);
    }

    void setTrackResource(int resId) {
        trackDrawable = getResources().getDrawable(resId);
        invalidate();
    }

    @Override
    public void setChecked(boolean checked) {
        super.setChecked(checked);
        // CompoundButton's constructor may call this before the frames are filled in.
        if (offTrackResources != null && offTrackResources[0] != 0) {
            // Resting frame: the last on-frame when checked, the last off-frame, which is the
            // first on-frame, when not.
            setTrackResource(checked ? onTrackResources[onTrackResources.length - 1]
                    : offTrackResources[offTrackResources.length - 1]);
        }
    }

    void setCheckedDelayed(boolean checked) {
        post(new SwitchCheckRunnable(this, checked));
    }

    /**
     * A click plays the frames towards the other state; the state changes when they end.
     */
    @Override
    public void toggle() {
        // Clicks during a run are ignored, so the two runs never overlap.
        if (onAnimator.isRunning() || offAnimator.isRunning()) {
            return;
        }
        if (isChecked()) {
            offAnimator.start();
        } else {
            onAnimator.start();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return super.onTouchEvent(event);
        }
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
            touchX = event.getX();
            dragging = false;
            break;
        case MotionEvent.ACTION_MOVE:
            if (!dragging && Math.abs(event.getX() - touchX) > touchSlop) {
                dragging = true;
                // Past the touch slop the drag is ours; the parent may no longer take the gesture
                // to scroll.
                getParent().requestDisallowInterceptTouchEvent(true);
            }
            if (dragging) {
                dragFrame = frameAt(event.getX());
                setTrackResource(onTrackResources[dragFrame]);
                // The move is consumed so CompoundButton does not handle it.
                return true;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_CANCEL:
            if (dragging) {
                dragging = false;
                // Skipping super here means a drag never counts as a click, so the pressed state
                // is cleared by hand.
                setPressed(false);
                animateDragRelease();
                return true;
            }
            break;
        }
        return super.onTouchEvent(event);
    }

    private int frameAt(float x) {
        int last = onTrackResources.length - 1;
        // At least 1, so nothing divides by zero before layout.
        int width = Math.max(1, getWidth());
        // Scales x over the width to a frame, clamped to 0..29: width 300, x 150 gives 14;
        // negative x gives 0.
        return Math.max(0, Math.min(last, (int) (x * last / width)));
    }

    /**
     * Plays the frames from the dragged one to the nearer end; the state follows that end.
     */
    private void animateDragRelease() {
        int last = onTrackResources.length - 1;
        // last / 2 is 14: frames 15 to 29 end on, 0 to 14 end off.
        boolean toOn = dragFrame > last / 2;
        dragAnimator = ValueAnimator.ofInt(dragFrame, toOn ? last : 0);
        // Time matches the frames left to play: frame 20 to 29 takes 90 ms; a drag released at the
        // end takes 0.
        dragAnimator.setDuration(Math.abs((toOn ? last : 0) - dragFrame) * FRAME_DURATION);
        dragAnimator.addUpdateListener(new DragAnimatorUpdateListener(this, onTrackResources));
        // Tells the end listener whether the checked state must flip.
        dragAnimator.addListener(new DragAnimatorEndListener(this, toOn != isChecked()));
        dragAnimator.start();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width is at least switchMinWidth; height comes from the frame alone.
        int width = Math.max(switchMinWidth, trackDrawable != null ? trackDrawable.getIntrinsicWidth() : 0);
        int height = trackDrawable != null ? trackDrawable.getIntrinsicHeight() : 0;
        setMeasuredDimension(resolveSize(width + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (trackDrawable != null) {
            // The frame is stretched over the area inside the padding.
            trackDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            // A disabled switch shows its frame faded.
            trackDrawable.mutate().setAlpha(isEnabled() ? 255 : 96);
            trackDrawable.draw(canvas);
        }
    }
}
