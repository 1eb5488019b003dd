/*
 * Derives drop-shadow parameters for a layer from five animated properties of a DropShadowEffect.
 * The constructor builds the color, opacity, direction, distance and radius animations, subscribes
 * to each one and registers each with strokeContent, and every change is forwarded to
 * shadowContent. getShadow samples the current values into a new ShadowData, then maps it through
 * the parent matrix and after that through the inverse of strokeContent's own matrix.
 */
package keyframe;

import android.graphics.Color;
import android.graphics.Matrix;

import layer.ContentLayer;

import effect.DropShadowEffect;

import utils.ShadowData;

public final class DropShadowContent implements BaseKeyframeAnimation.AnimationListener {
    public final FloatKeyframeAnimation directionAnimation;
    public final FloatKeyframeAnimation opacityAnimation;
    public final FloatKeyframeAnimation radiusAnimation;
    public final FloatKeyframeAnimation distanceAnimation;
    public final ContentLayer shadowContent;
    public Matrix shadowMatrix;
    public final ContentLayer strokeContent;
    public final IntegerKeyframeAnimation colorAnimation;
    public DropShadowContent(ContentLayer shadowContent, ContentLayer strokeContent, DropShadowEffect dropShadowEffect) {
        this.shadowContent = shadowContent;
        this.strokeContent = strokeContent;
        BaseKeyframeAnimation<Integer, Integer> colorKeyframes = dropShadowEffect.color.createAnimation();
        // The effect's color animation must be an IntegerKeyframeAnimation; any other type fails
        // this cast.
        this.colorAnimation = (IntegerKeyframeAnimation) colorKeyframes;
        colorKeyframes.addUpdateListener(this);
        strokeContent.addAnimation(colorKeyframes);

        this.opacityAnimation = dropShadowEffect.opacity.createAnimation();
        this.opacityAnimation.addUpdateListener(this);
        strokeContent.addAnimation(this.opacityAnimation);

        this.directionAnimation = dropShadowEffect.direction.createAnimation();
        this.directionAnimation.addUpdateListener(this);
        strokeContent.addAnimation(this.directionAnimation);

        this.distanceAnimation = dropShadowEffect.distance.createAnimation();
        this.distanceAnimation.addUpdateListener(this);
        strokeContent.addAnimation(this.distanceAnimation);

        this.radiusAnimation = dropShadowEffect.radius.createAnimation();
        this.radiusAnimation.addUpdateListener(this);
        strokeContent.addAnimation(this.radiusAnimation);
    }

    @Override
    public final void onValueChanged() {
        this.shadowContent.onValueChanged();
    }

    public final ShadowData getShadow(Matrix parentMatrix, int parentAlpha) {
        // Direction is stored in degrees.
        float directionRadians = this.directionAnimation.getFloatValue() * 0.017453292F;
        float distance = this.distanceAnimation.getValue();
        double direction = (double) directionRadians;
        // The offsets are dx = sin(a)·d and dy = cos(a + π)·d = −cos(a)·d. For example, 90° with
        // distance 10 gives dx 10 and dy about 0, while 0° gives dx 0 and dy −10.
        float dx = (float) Math.sin(direction) * distance;
        float dy = (float) Math.cos(direction + 3.141592653589793) * distance;
        float radius = this.radiusAnimation.getValue();
        int color = this.colorAnimation.getValue();
        // Alpha is the opacity scaled by parentAlpha / 255 and rounded, so opacity 200 with
        // parentAlpha 128 gives round(100.39) = 100. The RGB channels come from the animated
        // color, and its own alpha is dropped.
        int argb = Color.argb(Math.round(this.opacityAnimation.getValue().floatValue() * parentAlpha / 255.0F), Color.red(color), Color.green(color), Color.blue(color));
        ShadowData shadow = new ShadowData();
        // The radius is stored at 0.33 of the animated value.
        shadow.radius = radius * 0.33F;
        shadow.dx = dx;
        shadow.dy = dy;
        shadow.color = argb;
        shadow.source = null;
        shadow.transform(parentMatrix);
        if (this.shadowMatrix == null) {
            this.shadowMatrix = new Matrix();
        }

        this.strokeContent.transform.getMatrix().invert(this.shadowMatrix);
        shadow.transform(this.shadowMatrix);
        return shadow;
    }
}
