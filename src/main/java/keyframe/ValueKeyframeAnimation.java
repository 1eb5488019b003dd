/*
 * Base for keyframe animations whose keyframe values and animated values share one type.
 */
package keyframe;

import java.util.List;

public abstract class ValueKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {
    public ValueKeyframeAnimation(List keyframes) {
        super(keyframes);
    }
}
