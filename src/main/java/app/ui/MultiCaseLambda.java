/*
 * Six one-argument UI callbacks chosen by kind, each using the fields state and owner as
 * differently typed collaborators. They cover a visibility toggle, a voice play/pause switch, a
 * speaker selection filter, a GIF view factory, a pre-draw listener effect, and a Canvas block
 * that draws a handle over the canvas. The kind fixes the argument's type as well as the types
 * expected in the two fields.
 */
package app.ui;

import kotlin.ResultKt;
import kotlin.Unit;

import voices.Speaker;
import app.gallery.DeferredActionLambda;
import app.cyraro.descriptor.RemovePreDrawListenerEffect;
import app.cyraro.descriptor.ViewPreDrawListener;
import runtime.DisposableEffectScope;
import app.state3.MutableState;
import app.ui.screen.VoicePlayer;

import offsets.LifecycleScopeKt;

import app.dispatch.ComposeErrorsKt;

import draw.DrawHelpers;

import geometry.Offset;
import geometry.SizeUtils;

import graphics.ArcBrush;
import graphics.Painter;

import drawing.DrawScope;
import drawing.Stroke;

import geometry.ConversionUtils;

import arcs.ArcSpec;

import functions.Function1;

import internal.Intrinsics;

import pl.droidsonroids.gif.GifDrawable;
import pl.droidsonroids.gif.GifImageView;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public final class MultiCaseLambda implements Function1 {

    public final int kind;
    public final Object state;
    public final Object owner;

    /**
     * Parameter order is (owner, kind, state).
     */
    public MultiCaseLambda(
            Object owner,
            int kind,
            Object state
    ) {
        this.kind = kind;
        this.owner = owner;
        this.state = state;
    }

    @Override
    public final Object invoke(Object ob) {
        Object obj = this.state;
        Object obj2 = this.owner;

        switch (this.kind) {
            case 0:
                boolean booleanValue = ((Boolean) ob).booleanValue();
                ((MutableState) obj).setValue(Boolean.valueOf(booleanValue));
                // The deferred action runs only when the new value is false; true just updates the
                // state.
                if (!booleanValue) {
                    ((DeferredActionLambda) obj2).invoke();
                }
                return Unit.INSTANCE;

            case 1:
                ((Boolean) ob).booleanValue();
                // Whether to play or pause is read from the player in state, while the call goes
                // to the player in owner; when both fields hold the same player, this toggles it.
                boolean isPlaying = ((VoicePlayer) obj).isPlaying();
                VoicePlayer voicePlayer = (VoicePlayer) obj2;
                if (!isPlaying) {
                    voicePlayer.play();
                } else {
                    voicePlayer.pause();
                }
                return Unit.INSTANCE;

            case 2:
                Speaker it = (Speaker) ob;
                Intrinsics.checkNotNullParameter(it, "speaker");
                Speaker initialSelection = (Speaker) obj2;
                // Reference comparison: picking the same Speaker instance again is ignored, and
                // the callback fires only for a different one.
                if (initialSelection != it) {
                    ((Function1) obj).invoke(it);
                }
                return Unit.INSTANCE;

            case 3: {
                String path = (String) obj;
                Context context = (Context) ob;
                Intrinsics.checkNotNullParameter(context, "it");
                Context context2 = (Context) obj2;
                // The view is built with the Context held in owner; the Context passed in is only
                // null-checked.
                ImageView imageView = new GifImageView(context2);
                try {
                    GifDrawable gifDrawable = new GifDrawable(path);
                    // Stopping and seeking to 0 leaves the GIF showing its first frame without
                    // animating.
                    gifDrawable.stop();
                    gifDrawable.seekTo(0);
                    imageView.setImageDrawable(gifDrawable);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable e) {
                    // A failure to open the GIF is swallowed; the view is still returned, without
                    // a drawable, and still gets the FIT_XY scale type.
                    ResultKt.createFailure(e);
                }
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            case 4: {
                DisposableEffectScope disposableEffectScope = (DisposableEffectScope) ob;
                Intrinsics.checkNotNullParameter(disposableEffectScope, "$this$DisposableEffect");

                MutableState mutableState = (MutableState) obj;
                View view = (View) obj2;
                ViewPreDrawListener viewPreDrawListener = new ViewPreDrawListener(view, mutableState, 0);
                view.getViewTreeObserver().addOnPreDrawListener(viewPreDrawListener);
                // The returned effect is built with the same view and the same listener instance
                // registered just above.
                return new RemovePreDrawListenerEffect(view, viewPreDrawListener);
            }

            default: {
                DrawScope drawScope = (DrawScope) ob;
                Intrinsics.checkNotNullParameter(drawScope, "$this$Canvas");
                float width = SizeUtils.width(drawScope.size());
                // Maps the angle onto the width counted from the right: width 360 and angle 90
                // give 360 - 90*360/360 = 270; angle 0 gives the full width, and 360 gives 0.
                float newAngle = width - ((ArcSpec) obj2).angle * width / 360.0F;
                long size = ComposeErrorsKt.packSize(12.0F, 12.0F);
                DrawHelpers.drawPainter(drawScope, (Painter) obj, 0L, 0L, size, null, 0, 246);
                Intrinsics.checkNotNullParameter(drawScope, "<this>");
                float handleWidth = drawScope.toPx(4);
                float strokeWidth = drawScope.toPx(1);
                // The handle spans twice handleWidth, so it is centred horizontally on newAngle,
                // and it starts one stroke above the top edge.
                long handleOffset = LifecycleScopeKt.packOffset(newAngle - handleWidth, -strokeWidth);
                float height = SizeUtils.height(drawScope.size());
                float doubleStroke = strokeWidth * 2;
                // The handle is as tall as the canvas plus a stroke at each end; with handleWidth
                // 8, stroke 2 and height 20, it measures 16 by 24.
                long packFloatPair = ConversionUtils.packFloatPair(handleWidth * 2.0F, height + doubleStroke);
                Stroke stroke = new Stroke(strokeWidth, 0.0F, 0, 0, null, 30);
                DrawHelpers.drawArc(drawScope, ArcBrush.TRACK, handleOffset, packFloatPair,
                        ComposeErrorsKt.packSize(4.0F, 4.0F), stroke, 224);
                // The second arc is inset by one stroke on every side: its offset moves by
                // (stroke, stroke) and both sizes shrink by two strokes, so 16 by 24 becomes 12 by
                // 20.
                DrawHelpers.drawArc(drawScope, ArcBrush.PROGRESS,
                        Offset.plus(handleOffset, LifecycleScopeKt.packOffset(strokeWidth, strokeWidth)),
                        ConversionUtils.packFloatPair(SizeUtils.width(packFloatPair) - doubleStroke,
                                SizeUtils.height(packFloatPair) - doubleStroke),
                        ComposeErrorsKt.packSize(4.0F, 4.0F), stroke, 224);

                return Unit.INSTANCE;
            }
        }
    }
}
