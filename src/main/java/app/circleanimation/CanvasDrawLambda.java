/*
 * Acts as the draw callback for a canvas that paints three dots in turn. Each dot takes its values
 * from a pair of animation states, a float state and an Offset state. On every call it reads both
 * current values and passes them to DotDrawKt.drawDot, along with the dot and the constant 120.
 */
package app.circleanimation;

import figures.Dot;

import animation.Transition;

import points.Offset;

import drawing.DrawScope;

import dots.DotDrawKt;

import lang.Unit;

import functions.Function1;

import intrinsics.Intrinsics;

/**
 * Draws the three dots, each with its own animated float value and offset.
 */
public final class CanvasDrawLambda implements Function1 {
    public final Dot dot1;
    public final Dot dot2;
    public final Dot dot3;
    /**
     * The states are consumed in pairs: offset1 and offset2 feed dot1, offset3 and offset4 feed
     * dot2, and offset5 and offset6 feed dot3. The odd-numbered states must hold a Number and the
     * even-numbered ones an Offset, or the casts in invoke throw.
     */
    public final Transition.AnimationState offset1;
    public final Transition.AnimationState offset2;
    public final Transition.AnimationState offset3;
    public final Transition.AnimationState offset4;
    public final Transition.AnimationState offset5;
    public final Transition.AnimationState offset6;

    public CanvasDrawLambda(Dot dot, Dot dot2, Dot dot3, Transition.AnimationState animationState, Transition.AnimationState animationState2, Transition.AnimationState animationState3, Transition.AnimationState animationState4, Transition.AnimationState animationState5, Transition.AnimationState animationState6) {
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
        // Throws if the draw scope is null, before any state is read.
        Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
        // The values are read from the states on every invocation, so each draw uses the current
        // animated values rather than values captured when the object was built.
        float floatValue = ((Number) offset1.state.getValue()).floatValue();
        // packedValue holds the Offset's x and y together in a single long, which is handed to
        // drawDot without being unpacked.
        long packed1 = ((Offset) offset2.state.getValue()).packedValue;
        DotDrawKt.drawDot(drawScope, dot1, floatValue, packed1, 120);
        float y = ((Number) offset3.state.getValue()).floatValue();
        long packedY = ((Offset) offset4.state.getValue()).packedValue;
        DotDrawKt.drawDot(drawScope, dot2, y, packedY, 120);
        float z = ((Number) offset5.state.getValue()).floatValue();
        long packedZ = ((Offset) offset6.state.getValue()).packedValue;
        DotDrawKt.drawDot(drawScope, dot3, z, packedZ, 120);
        return Unit.INSTANCE;
    }
}
