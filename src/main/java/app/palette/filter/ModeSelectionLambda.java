/*
 * Takes an ImageOperation, a clear flag and a Mode, and posts a Gallery destination for them to
 * the sink, clearing the sink first when the flag is true.
 */
package app.palette.filter;

import app.navigation2.Destination;
import gallery.Mode;
import navigation.EventSink;
import navigation.ModeSelector;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ModeSelectionLambda implements Function3 {
    public final EventSink sink;

    public ModeSelectionLambda(EventSink sink) {
        this.sink = sink;
    }

    @Override
    public final Object invoke(Object typeArg, Object clearArg, Object modeArg) {
        // The first argument must be an ImageOperation and the third a Mode. Both are
        // null-checked, and the Boolean is unboxed, so a null flag throws.
        ImageOperation paletteItemType = (ImageOperation) typeArg;
        boolean booleanValue = ((Boolean) clearArg).booleanValue();
        Mode mode = (Mode) modeArg;
        Intrinsics.checkNotNullParameter(paletteItemType, "type");
        Intrinsics.checkNotNullParameter(mode, "mode");
        // clear runs before post, so when the flag is true the new Gallery destination is posted
        // after the clear.
        if (booleanValue) {
            ModeSelector.clear(this.sink);
        }
        ModeSelector.post(this.sink, new Destination.Gallery(paletteItemType, mode));
        return Unit.INSTANCE;
    }
}
