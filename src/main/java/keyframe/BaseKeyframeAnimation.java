/*
 * Advances a value over a list of keyframes as a progress fraction changes, and caches the
 * computed value. The constructor picks one of three KeyframeTrack strategies by list size: empty,
 * single or multiple keyframes. setProgress clamps progress to the track's range, stores it and
 * notifies listeners when the track reports a change. getValue then turns progress into a fraction
 * within the current keyframe, eases it and asks a subclass's getValueInternal for the value,
 * reusing cachedValue when neither the keyframe nor the fraction moved since the last call.
 * Progress must change only through setProgress so the track's current keyframe stays in step with
 * it.
 */
package keyframe;

import android.animation.TimeInterpolator;

import app.animation.Keyframe;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseKeyframeAnimation<K, A> {
    /**
     * A plain list sized for one listener; each entry is cast to AnimationListener when notified.
     */
    public final ArrayList listeners = new ArrayList<>(1);
    public boolean isDiscrete = false;
    public final KeyframeTrack<K> keyframeTrack;
    public float progress = 0.0F;
    public A cachedValue = null;
    /**
     * A value of -1 marks both cached bounds as not yet computed; each is filled lazily from the
     * track and nothing here resets it, so the track's range is read once.
     */
    public float cachedEndProgress = -1.0F;
    public float cachedStartDelay = -1.0F;

    public interface AnimationListener {
        void onValueChanged();
    }

    /**
     * Strategy for locating the current keyframe. onProgressChanged returns whether listeners
     * should be told, and isCurrent doubles as a cache check that records its argument.
     */
    public interface KeyframeTrack<T> {
        Keyframe<T> getCurrentKeyframe();

        float getMaxProgress();

        float getMinProgress();

        boolean isCurrent(float progress);

        boolean isEmpty();

        boolean onProgressChanged(float progress);
    }

    /**
     * Fixed range of 0 to 1 with no keyframes. isCurrent and getCurrentKeyframe throw, so values
     * must not be read from an empty animation.
     */
    public static final class EmptyKeyframeTrack<T> implements KeyframeTrack<T> {
        @Override
        public final float getMaxProgress() {
            return 1.0F;
        }

        @Override
        public final float getMinProgress() {
            return 0.0F;
        }

        @Override
        public final boolean isCurrent(float progress) {
            throw new IllegalStateException("not implemented");
        }

        @Override
        public final boolean isEmpty() {
            return true;
        }

        @Override
        public final boolean onProgressChanged(float progress) {
            return false;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            throw new IllegalStateException("not implemented");
        }
    }

    public static final class MultiKeyframeTrack<T> implements KeyframeTrack<T> {
        public final List<? extends Keyframe<T>> keyframes;
        /**
         * The pair remembered by isCurrent, holding the keyframe and progress from the previous
         * call; the initial -1 and null make the first call miss.
         */
        public float cachedProgress = -1.0F;
        public Keyframe<T> cachedKeyframe = null;
        public Keyframe<T> currentKeyframe;
        /**
         * currentKeyframe is still null during this findKeyframe call, so no candidate is skipped
         * and the keyframe covering progress 0, or the first one, becomes current.
         */
        public MultiKeyframeTrack(List<? extends Keyframe<T>> keyframes) {
            this.keyframes = keyframes;
            this.currentKeyframe = this.findKeyframe(0.0F);
        }

        /**
         * The last keyframe wins whenever progress reaches its start; otherwise indices from the
         * second-last down to 1 are checked against a half-open [start, end) range, and index 0 is
         * the fallback. With ranges [0,0.3), [0.3,0.6) and [0.6,1], a progress of 0.45 fails the
         * last and matches index 1, 0.1 matches nothing in the loop and returns index 0, and 0.7
         * returns the last.
         */
        public final Keyframe<T> findKeyframe(float progress) {
            List<? extends Keyframe<T>> keyframes = this.keyframes;
            Keyframe<T> keyframe = keyframes.get(keyframes.size() - 1);
            if (progress >= keyframe.getStartProgress()) {
                return keyframe;
            } else {
                for (int i = keyframes.size() - 2; i >= 1; --i) {
                    keyframe = keyframes.get(i);
                    // The current keyframe is skipped because this search only runs after progress
                    // has left its range.
                    if (this.currentKeyframe != keyframe && progress >= keyframe.getStartProgress() && progress < keyframe.getEndProgress()) {
                        return keyframe;
                    }
                }

                return keyframes.get(0);
            }
        }

        /**
         * The range spans from the first keyframe's start to the last keyframe's end.
         */
        @Override
        public final float getMaxProgress() {
            List<? extends Keyframe<T>> keyframes = this.keyframes;
            return keyframes.get(keyframes.size() - 1).getEndProgress();
        }

        @Override
        public final float getMinProgress() {
            return this.keyframes.get(0).getStartProgress();
        }

        /**
         * Returns true only when the same keyframe is current and the same progress is passed as
         * on the previous call. A miss stores both, so two identical calls in a row give false and
         * then true.
         */
        @Override
        public final boolean isCurrent(float progress) {
            Keyframe<T> cached = this.cachedKeyframe;
            Keyframe<T> current = this.currentKeyframe;
            if (cached == current && this.cachedProgress == progress) {
                return true;
            } else {
                this.cachedKeyframe = current;
                this.cachedProgress = progress;
                return false;
            }
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        /**
         * Inside the current range, a change is reported only when the keyframe interpolates,
         * because without an interpolator the linear fraction is always 0 and the value stays
         * fixed. Leaving the range always switches keyframe and reports a change.
         */
        @Override
        public final boolean onProgressChanged(float progress) {
            Keyframe<T> current = this.currentKeyframe;
            if (progress >= current.getStartProgress() && progress < current.getEndProgress()) {
                return !this.currentKeyframe.hasNoInterpolator();
            }
            this.currentKeyframe = this.findKeyframe(progress);
            return true;
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.currentKeyframe;
        }
    }

    /**
     * The single keyframe never changes, so isCurrent remembers only the progress.
     */
    public static final class SingleKeyframeTrack<T> implements KeyframeTrack<T> {
        public float cachedProgress;
        public final Keyframe<T> keyframe;
        public SingleKeyframeTrack(List<? extends Keyframe<T>> keyframes) {
            this.cachedProgress = -1.0F;
            this.keyframe = keyframes.get(0);
        }

        @Override
        public final Keyframe<T> getCurrentKeyframe() {
            return this.keyframe;
        }

        @Override
        public final float getMaxProgress() {
            return this.keyframe.getEndProgress();
        }

        @Override
        public final float getMinProgress() {
            return this.keyframe.getStartProgress();
        }

        @Override
        public final boolean isCurrent(float progress) {
            if (this.cachedProgress == progress) {
                return true;
            } else {
                this.cachedProgress = progress;
                return false;
            }
        }

        @Override
        public final boolean isEmpty() {
            return false;
        }

        @Override
        public final boolean onProgressChanged(float progress) {
            // XOR with true negates the flag, so a change is reported on every progress move
            // unless the keyframe has no interpolator.
            return this.keyframe.hasNoInterpolator() ^ true;
        }
    }
    /**
     * A list of one keyframe gets the single-keyframe track, and a list of two or more gets the
     * searching track.
     */
    public BaseKeyframeAnimation(List<? extends Keyframe<K>> keyframes) {
        if (keyframes.isEmpty()) {
            this.keyframeTrack = new EmptyKeyframeTrack<>();
        } else if (keyframes.size() == 1) {
            this.keyframeTrack = new SingleKeyframeTrack<>(keyframes);
        } else {
            this.keyframeTrack = new MultiKeyframeTrack<>(keyframes);
        }
    }

    public final void addUpdateListener(AnimationListener listener) {
        this.listeners.add(listener);
    }

    public float getEndProgress() {
        if (this.cachedEndProgress == -1.0F) {
            this.cachedEndProgress = this.keyframeTrack.getMaxProgress();
        }

        return this.cachedEndProgress;
    }

    /**
     * Eases the linear fraction through the keyframe's interpolator. Returns 0 when there is no
     * keyframe, when the keyframe has no interpolator, or when its interpolator field is null.
     */
    public final float getInterpolatedCurrentKeyframeProgress() {
        Keyframe<K> keyframe = this.keyframeTrack.getCurrentKeyframe();
        if (keyframe != null && !keyframe.hasNoInterpolator()) {
            TimeInterpolator interpolator = keyframe.interpolator;
            if (interpolator != null) {
                return interpolator.getInterpolation(this.getLinearCurrentKeyframeProgress());
            }
        }

        return 0.0F;
    }

    /**
     * The fraction of the way through the current keyframe, forced to 0 for discrete animations
     * and for keyframes without an interpolator. For example, a keyframe from 0.2 to 0.6 at
     * progress 0.5 gives 0.3 / 0.4 = 0.75.
     */
    public final float getLinearCurrentKeyframeProgress() {
        if (this.isDiscrete) {
            return 0.0F;
        } else {
            Keyframe<K> keyframe = this.keyframeTrack.getCurrentKeyframe();
            if (keyframe.hasNoInterpolator()) {
                return 0.0F;
            } else {
                float progress = this.progress;
                float startProgress = keyframe.getStartProgress();
                return (progress - startProgress) / (keyframe.getEndProgress() - keyframe.getStartProgress());
            }
        }
    }

    public A getValue() {
        float linearProgress = this.getLinearCurrentKeyframeProgress();
        KeyframeTrack<K> track = this.keyframeTrack;
        // isCurrent is evaluated first because it records linearProgress as a side effect.
        // Checking skipCache first would leave its stored pair stale whenever the cache is
        // bypassed.
        if (track.isCurrent(linearProgress) && !this.skipCache()) {
            return this.cachedValue;
        } else {
            Keyframe<K> keyframe = track.getCurrentKeyframe();
            TimeInterpolator xInterpolator = keyframe.xInterpolator;
            TimeInterpolator yInterpolator;
            A value;
            // When a keyframe has both x and y interpolators, each eases the linear fraction
            // separately and the four-argument getValueInternal combines them; otherwise one eased
            // fraction is used.
            if (xInterpolator != null && (yInterpolator = keyframe.yInterpolator) != null) {
                value = this.getValueInternal(keyframe, linearProgress, xInterpolator.getInterpolation(linearProgress), yInterpolator.getInterpolation(linearProgress));
            } else {
                value = this.getValueInternal(keyframe, this.getInterpolatedCurrentKeyframeProgress());
            }

            // Stored so that the next call with an unchanged keyframe and fraction can return it
            // without recomputing.
            this.cachedValue = value;
            return value;
        }
    }

    /**
     * By default, split dimensions are rejected; any subclass used with keyframes that carry both
     * x and y interpolators must override this.
     */
    public A getValueInternal(Keyframe<K> keyframe, float linearProgress, float xProgress, float yProgress) {
        throw new UnsupportedOperationException("This animation does not support split dimensions!");
    }

    public abstract A getValueInternal(Keyframe<K> keyframe, float keyframeProgress);

    // When true, the cached value is recomputed even if the keyframe progress did not change.
    public boolean skipCache() {
        return false;
    }

    /**
     * Clamps progress to the track's min and max before storing it; with a range of 0.2 to 0.8,
     * 0.1 becomes 0.2 and 0.9 becomes 0.8. Nothing happens when the clamped value equals the
     * stored progress, so repeated calls do not notify again, and an empty track ignores every
     * call.
     */
    public void setProgress(float progress) {
        KeyframeTrack<K> track = this.keyframeTrack;
        if (!track.isEmpty()) {
            if (this.cachedStartDelay == -1.0F) {
                this.cachedStartDelay = track.getMinProgress();
            }

            float startDelay = this.cachedStartDelay;
            if (progress < startDelay) {
                if (startDelay == -1.0F) {
                    this.cachedStartDelay = track.getMinProgress();
                }

                progress = this.cachedStartDelay;
            } else if (progress > this.getEndProgress()) {
                progress = this.getEndProgress();
            }

            if (progress != this.progress) {
                this.progress = progress;
                // The track switches keyframe before the listeners run, so a listener that calls
                // getValue sees the new current keyframe.
                if (track.onProgressChanged(progress)) {
                    for (int i = 0; i < this.listeners.size(); ++i) {
                        ((AnimationListener) this.listeners.get(i)).onValueChanged();
                    }
                }

            }
        }
    }
}
