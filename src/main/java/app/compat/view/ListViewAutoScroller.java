/*
 * Turns a touch held near the top or bottom edge of a list into continuous vertical scrolling.
 * onTouch maps each down or move position to per-axis speeds with computeScrollDelta and
 * computeEdgeCoefficient, stores them in the shared ScrollState, and starts ScrollRunnable once
 * the tap timeout has passed. On each animation frame the runnable scrolls the list by elapsed
 * time times a speed curve built from ScrollState.interpolate. Lifting or cancelling the touch
 * calls updateAnimation, which records a stop point so the speed ramps down. The runnable ends
 * itself once that ramp is over or the list cannot move any further.
 */
package app.compat.view;

import X4.I_2;

import android.content.res.Resources;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.AnimationUtils;
import android.widget.ListView;

import java.lang.reflect.Field;

public abstract class ListViewAutoScroller implements View.OnTouchListener {
    /**
     * Wait before scrolling starts on a fresh touch. It is the system tap timeout, so a tap
     * released sooner is dropped by updateAnimation before any frame runs.
     */
    public static final int DEFAULT_ACTIVATION_DELAY = ViewConfiguration.getTapTimeout();
    public final int mActivationDelay;
    /**
     * Set after the first start in a gesture, so later restarts in the same gesture run at once;
     * each ACTION_DOWN clears it.
     */
    public boolean mAlreadyDelayed;
    public final int mEdgeType;
    public boolean mEnabled;
    public final AccelerateInterpolator mEdgeInterpolator = new AccelerateInterpolator();
    /**
     * Edge zone size per axis as a fraction of the touched view's size, with index 0 for x and 1
     * for y, capped in pixels by mMaximumEdges.
     */
    public final float[] mRelativeEdges = new float[] { 0, 0 };
    public final float[] mMaximumEdges = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };
    /**
     * Speed per axis as a fraction of the list's size per millisecond; 1/1000 means one list
     * height per second at full coefficient.
     */
    public final float[] mRelativeVelocity = new float[] { 0, 0 };
    public final float[] mMinimumVelocity = new float[] { 0, 0 };
    public final float[] mMaximumVelocity = new float[] { Float.MAX_VALUE, Float.MAX_VALUE };

    private static final int EDGE_TYPE_INSIDE = 0;
    private static final int EDGE_TYPE_INSIDE_EXTEND = 1;
    private static final int EDGE_TYPE_OUTSIDE = 2;

    public final ScrollState mScrollState = new ScrollState();
    /**
     * Set on ACTION_DOWN so that the first runnable frame sends exactly one cancel event to the
     * list.
     */
    public boolean mNeedsCancel;
    /**
     * True from the start of scrolling until the runnable or updateAnimation clears it. With
     * INSIDE_EXTEND it also keeps full speed while the finger is outside the view.
     */
    public boolean mAnimating;
    /**
     * True until the runnable resets ScrollState for this start; updateAnimation uses it to drop a
     * start that never ran.
     */
    public boolean mNeedsReset;
    public ScrollRunnable mRunnable;
    public final ListView mListView;

    public ListViewAutoScroller(ListView listView) {
        mListView = listView;

        float density = Resources.getSystem().getDisplayMetrics().density;
        // Speeds are in pixels per millisecond: a dp-per-second value times density, rounded, then
        // divided by 1000. At density 2.0 this gives 1575*2+0.5 = 3150.5, cut to 3150, so 3.15
        // px/ms at most; the minimum works out to 630/1000 = 0.63 px/ms.
        float maxValue = (int) (1575f * density + 0.5f) / 1000.0f;
        mMaximumVelocity[0] = maxValue;
        mMaximumVelocity[1] = maxValue;
        float minValue = (int) (315f * density + 0.5f) / 1000.0f;
        mMinimumVelocity[0] = minValue;
        mMinimumVelocity[1] = minValue;
        mEdgeType = EDGE_TYPE_INSIDE_EXTEND;
        mMaximumEdges[0] = Float.MAX_VALUE;
        mMaximumEdges[1] = Float.MAX_VALUE;
        mRelativeEdges[0] = 0.2f;
        mRelativeEdges[1] = 0.2f;

        mRelativeVelocity[0] = 1.0f / 1000;
        mRelativeVelocity[1] = 1.0f / 1000;

        mActivationDelay = DEFAULT_ACTIVATION_DELAY;
        // With 500 ms ramps, interpolate reaches 0.5, the point of full speed, half a second after
        // the start.
        mScrollState.rampUpTime = 500;
        mScrollState.rampDownTime = 500;
    }
    /**
     * Max is checked first, so when min > max the result is max.
     */
    public static float constrain(float value, float min, float max) {
        if (value > max) {
            return max;
        }
        if (value < min) {
            return min;
        }
        return value;
    }
    /**
     * Returns a signed speed in px/ms for one axis: negative near the start edge, positive near
     * the end edge, zero in the middle. Example at density 2 with both sizes 1000: edgeSize is
     * 200, and position 50 gives coefficient 0.75 at the start edge and 0 at the end edge. That
     * yields -0.75, squared by the interpolator to -0.5625, times 1000/1000 stays -0.5625, and
     * raising it to the 0.63 minimum gives -0.63.
     */
    public final float computeScrollDelta(float position, float size, float xySize, int index) {
        float relativeEdge = mRelativeEdges[index];
        float maximumEdge = mMaximumEdges[index];
        float edgeSize = constrain(relativeEdge * size, 0, maximumEdge);
        float value = computeEdgeCoefficient(position, edgeSize);
        float relativeValue = computeEdgeCoefficient(size - position, edgeSize);
        // The far edge is measured inward from size - position. A view smaller than two edge zones
        // can therefore get coefficients on both sides, and they partly cancel.
        float clampedValue = relativeValue - value;
        if (clampedValue < 0) {
            clampedValue = -mEdgeInterpolator.getInterpolation(-clampedValue);
            clampedValue = constrain(clampedValue, -1f, 1f);
        } else if (clampedValue > 0) {
            clampedValue = mEdgeInterpolator.getInterpolation(clampedValue);
            clampedValue = constrain(clampedValue, -1f, 1f);
        } else {
            return 0;
        }
        if (clampedValue == 0) {
            return 0;
        }
        float velocity = mRelativeVelocity[index];
        float minimumVelocity = mMinimumVelocity[index];
        float maximumVelocity = mMaximumVelocity[index];
        // Any nonzero coefficient yields at least the minimum speed, so a finger just inside the
        // zone still scrolls visibly.
        float xyVelocity = velocity * xySize;
        if (clampedValue > 0) {
            return constrain(clampedValue * xyVelocity, minimumVelocity, maximumVelocity);
        }
        return -constrain(-clampedValue * xyVelocity, minimumVelocity, maximumVelocity);
    }

    /**
     * For the inside types, a distance from the edge maps to 1 at the edge, falling linearly to 0
     * at the zone's inner boundary; position 100 in a 200 zone gives 0.5. A negative position,
     * outside the view, gives 1 only while animating with INSIDE_EXTEND, and 0 otherwise. The
     * outside type instead grows with the distance past the edge, without a bound, and the caller
     * clamps it.
     */
    public final float computeEdgeCoefficient(float position, float edges) {
        // An empty zone, from a zero-size view or a zero relative edge, turns scrolling off on
        // that axis.
        if (edges == 0) {
            return 0;
        }
        switch (mEdgeType) {
            case EDGE_TYPE_INSIDE_EXTEND:
            case EDGE_TYPE_INSIDE:
                if (position < edges) {
                    if (position >= 0) {
                        return 1 - position / edges;
                    } else if (mAnimating && mEdgeType == EDGE_TYPE_INSIDE_EXTEND) {
                        return 1;
                    }
                }
                break;
            case EDGE_TYPE_OUTSIDE:
                if (position < 0) {
                    return position / -edges;
                }
                break;
        }
        return 0;
    }
    /**
     * Called on touch up or cancel. If the runnable has not yet started this run, the pending
     * start is simply dropped. Otherwise the current ramp-up value becomes stopScale and the time
     * spent ramping up becomes the ramp-down length, capped at rampDownTime. Released 200 ms in,
     * stopCredit is 200 and stopScale is 0.2.
     */
    public final void updateAnimation() {
        if (mNeedsReset) {
            mAnimating = false;
        } else {
            ScrollState state = mScrollState;
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            int elapsed = (int) (currentTime - state.startTime);
            int credit = elapsed > state.rampDownTime ? state.rampDownTime
                    : elapsed >= 0 ? elapsed : 0;
            state.stopCredit = credit;
            state.stopScale = state.interpolate(currentTime);
            state.stopTime = currentTime;
        }
    }

    public final boolean canScrollFurther() {
        ScrollState state = mScrollState;
        // Takes the sign of the vertical speed. When deltaY is 0 the division is 0/0, which is
        // NaN, and the int cast turns that into 0, so no direction means no scrolling.
        int direction = (int) (state.deltaY / Math.abs(state.deltaY));
        boolean canVertical = false;
        if (direction != 0) {
            // The cast to ListViewScroller means only that subclass can use this method. An empty
            // item count leaves nothing to scroll.
            if (((ListViewScroller)this).scrollView.getCount() != 0) {
                int childCount = ((ListViewScroller)this).scrollView.getChildCount();
                int firstPosition = ((ListViewScroller)this).scrollView.getFirstVisiblePosition();
                if (direction > 0) {
                    // Scrolling down is possible while items lie past the last visible one, or
                    // while the last child's bottom is below the list height.
                    canVertical = firstPosition + childCount < ((ListViewScroller)this).scrollView.getCount()
                                    || ((ListViewScroller)this).scrollView.getChildAt(childCount - 1).getBottom() > ((ListViewScroller)this).scrollView.getHeight();
                } else if (direction < 0) {
                    // Scrolling up is possible while the first visible position is past 0, or
                    // while the first child's top is above the list.
                    canVertical = firstPosition > 0
                            || ((ListViewScroller)this).scrollView.getChildAt(0).getTop() < 0;
                }
            }
        }
        return canVertical;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        if (!mEnabled) {
            return false;
        }
        boolean stateChanged = false;
        switch (motionEvent.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A new gesture needs one cancel of the list's own touch tracking, and the
                // activation delay applies again.
                mNeedsCancel = true;
                mAlreadyDelayed = false;
                // fall through
            case MotionEvent.ACTION_MOVE:
                float deltaX = computeScrollDelta(motionEvent.getX(), view.getWidth(),
                        mListView.getWidth(), 0);
                float deltaY = computeScrollDelta(motionEvent.getY(), view.getHeight(),
                        mListView.getHeight(), 1);
                ScrollState state = mScrollState;
                state.deltaX = deltaX;
                state.deltaY = deltaY;
                // Starts only when not already running, so later moves just update the speeds that
                // the running loop reads.
                if (!mAnimating && canScrollFurther()) {
                    if (mRunnable == null) {
                        mRunnable = new ScrollRunnable();
                    }
                    mAnimating = true;
                    mNeedsReset = true;
                    // Runs at once if this gesture already waited once; otherwise the first frame
                    // waits for the tap timeout.
                    if (mAlreadyDelayed || mActivationDelay <= 0) {
                        mRunnable.run();
                    } else {
                        Field field = I_2.a;
                        mListView.postOnAnimationDelayed(mRunnable, mActivationDelay);
                    }
                    mAlreadyDelayed = true;
                }
                break;
            case MotionEvent.ACTION_CANCEL:
            // Ending the touch starts the ramp-down rather than stopping at once.
            case MotionEvent.ACTION_UP:
                updateAnimation();
                break;
        }

        // Always false, since stateChanged is never set, so the event still goes on to the list's
        // own handling.
        return stateChanged;
    }

    /**
     * Shared by onTouch, updateAnimation and ScrollRunnable: it holds the current per-axis speeds
     * and the ramp timing, with times from AnimationUtils.currentAnimationTimeMillis.
     */
    public static final class ScrollState {
        public float deltaX;
        public float deltaY;
        public int rampUpTime;
        public int rampDownTime;
        public long startTime = Long.MIN_VALUE;
        public long stopTime = -1;
        public int stopCredit;
        public float stopScale;
        public long lastUpdateTime;

        /**
         * Returns progress from 0 to 1. It is 0 before the start, rises to 0.5 over rampUpTime
         * until a stop is set, then runs from 1 - stopScale up to 1 over stopCredit ms. With
         * stopScale 0.2 and stopCredit 200, progress jumps from 0.2 to 0.8 at the stop and reaches
         * 1 after 200 ms.
         */
        public final float interpolate(long currentTime) {
            long startTime = this.startTime;
            if (currentTime < startTime) {
                return 0;
            }
            long stopTime = this.stopTime;
            if (stopTime < 0 || currentTime < stopTime) {
                return 0.5f * constrain((currentTime - startTime) / (float) rampUpTime, 0, 1f);
            }

            // Calculate how long we should be decelerating.
            float stopScale = this.stopScale;
            return (1f - stopScale) + stopScale * constrain(
                    (currentTime - stopTime) / (float) stopCredit, 0, 1f);
        }
    }
    /**
     * Runs once per animation frame while scrolling and reschedules itself until it stops.
     */
    public final class ScrollRunnable implements Runnable {
        @Override
        public final void run() {
            if (!mAnimating) {
                return;
            }
            if (mNeedsReset) {
                mNeedsReset = false;
                // Start scrolling immediately.
                ScrollState state = mScrollState;
                // The first frame after a start resets the timing, so the ramp-up begins now and
                // any earlier stop point is discarded.
                state.startTime
                        = state.lastUpdateTime
                        = AnimationUtils.currentAnimationTimeMillis();
                state.stopTime = -1;
                state.stopScale = 0.5f;
            }
            ScrollState state = mScrollState;
            // Ends once the ramp-down has lasted stopCredit ms, or once the list can no longer
            // move in the current direction.
            if ((state.stopTime > 0 && AnimationUtils.currentAnimationTimeMillis() >
                    (state.stopTime + state.stopCredit))
                    || !canScrollFurther()) {
                // No need to continue, just stop.
                mAnimating = false;
                return;
            }

            if (mNeedsCancel) {
                mNeedsCancel = false;
                // Cancel the gesture the list view is currently tracking.
                long now = SystemClock.uptimeMillis();
                // A synthetic ACTION_CANCEL at 0,0 stops the list's own handling of the current
                // touch while this scroller drives scrolling; it is sent once per gesture.
                MotionEvent mockCancelEvent = MotionEvent.obtain(now, now,
                        MotionEvent.ACTION_CANCEL, 0, 0, 0);
                mListView.onTouchEvent(mockCancelEvent);
                mockCancelEvent.recycle();
            }

            if (state.lastUpdateTime == 0) {
                throw new RuntimeException("Cannot compute scroll delta before calling start()");
            }
            // Retrieve the interpolated value.
            long currentTime = AnimationUtils.currentAnimationTimeMillis();
            float value = state.interpolate(currentTime);
            // Scale the elapsed time by the interpolated value and the vertical delta.
            long deltaMillis = currentTime - state.lastUpdateTime;
            state.lastUpdateTime = currentTime;
            // Turns progress v into a speed factor 4v(1-v), which is 0 at v=0, peaks at 1 at v=0.5
            // and returns to 0 at v=1. The curve is symmetric around 0.5, so the jump from 0.2 to
            // 0.8 at a stop keeps the factor at 0.64 and the speed stays continuous.
            float scrollDelta = -4 * value * value + 4 * value;

            // Pixels to scroll this frame, truncated toward zero: 16 ms at factor 1 and speed
            // -0.63 px/ms gives -10.08, so -10. Only the vertical speed is used.
            int deltaY = (int) (deltaMillis * scrollDelta * state.deltaY);
            ((ListViewScroller)ListViewAutoScroller.this).scrollView.scrollListBy(deltaY);

            Field field = I_2.a;
            // Schedule next frame.
            mListView.postOnAnimation(this);
        }
    }
}
