/*
 * Bundles four single-argument callbacks into one Function1 and picks the behaviour from kind.
 * Kind 0 turns a dragged pointer's horizontal position into an angle for a handler. Kind 1
 * attaches a pre-draw listener to a view and returns a disposable for it. Kind 2 records a color
 * selection and reports it onward. Any other kind resets a magnifier value and an offset. Each
 * branch casts target and handler to different types, so the objects passed in must match the kind
 * chosen.
 */
package app.compose.state;

import android.view.View;

import app.collections.ListFactory;
import app.cyraro.descriptor.ViewPreDrawListener;

import app.geometry.PackedOffset;

import app.graphics.Dimensions;

import app.input.PointerChange;
import app.input.PointerChanges;
import app.input.PointerScope;

import app.palette.changebackground.ColorPickerState;
import app.palette.changebackground.ColorSelectedHandler;
import app.palette.changebackground.ColorSelection;
import app.palette.changebackground.PreDrawListenerDisposable;

import app.ranges.RangeMath;

import app.state3.MagnifierOffsetState;
import app.state.ValueState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ComposeCallback implements Function1 {
    /**
     * Selects the branch in invoke: the view constructor fixes it at 1, and the general
     * constructor takes it from its caller.
     */
    public final int kind;

    public final Object target;

    public final Object handler;

    /**
     * Builds a kind-1 callback whose invoke hooks callback onto the view's pre-draw events.
     */
    public ComposeCallback(View view, Function1 callback) {
        this.kind = 1;
        this.target = view;
        this.handler = callback;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                PointerChange change = (PointerChange) obj;
                // The change is consumed only when positionChange reports a nonzero offset, so a
                // pointer that did not move is left unconsumed.
                if (!PackedOffset.areEqual(PointerChanges.positionChange(change, false), 0L)) {
                    change.consume();
                }
                // For a width of 200, x = 50 gives 360 - 50 * 360 / 200 = 270. Positions left of 0
                // or right of 200 are clamped first and give 360 and 0.
                float x = PackedOffset.x(change.position);
                // the width sits in the upper 32 bits of the packed size
                float width = (int) (((PointerScope) this.target).size() >> 32);
                // maps the horizontal position to an angle from 360 down to 0
                Float angle = 360.0f - RangeMath.coerceIn(x, 0.0f, width) * 360.0f / width;
                ((Function1) this.handler).invoke(angle);
                return Unit.INSTANCE;
            case 1:
                Function1 callback = (Function1) this.handler;
                View view = (View) this.target;
                ViewPreDrawListener listener = new ViewPreDrawListener(view, callback, 1);
                view.getViewTreeObserver().addOnPreDrawListener(listener);
                // Unlike the other branches, this one returns the view and listener paired in a
                // PreDrawListenerDisposable instead of Unit.
                return new PreDrawListenerDisposable(view, listener);
            case 2:
                // The picker state is updated before the handler is called. A null selection is
                // stored as it is and reported as null Dimensions.
                ColorSelection.ActualColor actualColor = (ColorSelection.ActualColor) obj;
                ((ColorPickerState) this.handler).setSelectedColor(actualColor);
                Dimensions dimensions = actualColor != null ? new Dimensions(actualColor.rgb) : null;
                ((ColorSelectedHandler) this.target).invoke(dimensions);
                return Unit.INSTANCE;
            // Any kind other than 0, 1 or 2 lands here. It sets the magnifier value to 1 and the
            // offset state to a PackedOffset of 0L.
            default:
                ((MagnifierOffsetState) this.handler).setFloatValue(1.0f);
                ((ValueState) this.target).setValue(new PackedOffset(0L));
                return Unit.INSTANCE;
        }
    }

    /**
     * The first argument becomes handler and the third becomes target, the reverse of the order in
     * which the fields are declared.
     */
    public ComposeCallback(Object obj, int i2, Object obj2) {
        this.kind = i2;
        this.handler = obj;
        this.target = obj2;
    }
}
