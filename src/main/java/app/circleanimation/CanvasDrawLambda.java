package app.circleanimation;

import figures.Dot;

import androidx.compose.animation.core.Transition;

import app.drawing2.DrawCalls;

import androidx.compose.ui.graphics.drawscope.DrawScope;

import dots.DotDrawKt;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

/**
 * Draws the three dots, each with its own animated float value and offset.
 */
public final class CanvasDrawLambda implements Function1 {
    /**
     * Captures the three dots and six animation states. The states are read as pairs: a float
     * value, then an Offset.
     */
    public final Dot dot1;
    public final Dot dot2;
    public final Dot dot3;
    public final Transition.TransitionAnimationState offset1;
    public final Transition.TransitionAnimationState offset2;
    public final Transition.TransitionAnimationState offset3;
    public final Transition.TransitionAnimationState offset4;
    public final Transition.TransitionAnimationState offset5;
    public final Transition.TransitionAnimationState offset6;

    public CanvasDrawLambda(Dot dot, Dot dot2, Dot dot3, Transition.TransitionAnimationState animationState, Transition.TransitionAnimationState animationState2, Transition.TransitionAnimationState animationState3, Transition.TransitionAnimationState animationState4, Transition.TransitionAnimationState animationState5, Transition.TransitionAnimationState animationState6) {
        this.dot1 = dot;
        this.dot2 = dot2;
        this.dot3 = dot3;
        this.offset1 = animationState;
        this.offset2 = animationState2;
        this.offset3 = animationState3;
        this.offset4 = animationState4;
        this.offset5 = animationState5;
        this.offset6 = animationState6;
    }

    @Override
    public final Object invoke(Object scopeValue) {
        DrawScope drawScope = (DrawScope) scopeValue;
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // State values are read inside the draw block, so any change to them redraws the canvas.
        // Casting to Number and Offset assumes the odd states hold numbers and the even states
        // hold Offsets.
        float floatValue = ((Number) offset1.getValue()).floatValue();
        long packed1 = DrawCalls.packedOffset(offset2.getValue());
        // Each dot is drawn with its own float and packed offset. The trailing 120 is the same for
        // all three dots.
        DotDrawKt.drawDot(drawScope, dot1, floatValue, packed1, 120);
        float y = ((Number) offset3.getValue()).floatValue();
        long packedY = DrawCalls.packedOffset(offset4.getValue());
        DotDrawKt.drawDot(drawScope, dot2, y, packedY, 120);
        float z = ((Number) offset5.getValue()).floatValue();
        long packedZ = DrawCalls.packedOffset(offset6.getValue());
        DotDrawKt.drawDot(drawScope, dot3, z, packedZ, 120);
        return Unit.INSTANCE;
    }
}
