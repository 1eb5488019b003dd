/*
 * Packs four one-argument callbacks over a single MutableState, chosen by variant. Variant 0 draws
 * the wrapped content only while the state holds true, 1 flips the boolean, 2 clears it to false,
 * and any other variant writes the argument into the state. Variants 0 to 2 cast the value to
 * Boolean, so a non-Boolean value makes them throw a ClassCastException.
 */
package app.compose4;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ContentToggler implements Function1 {
    public final MutableState state;
    public final int variant;

    public ContentToggler(MutableState mutableState, int i) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                ContentDrawScope contentDrawScope = (ContentDrawScope) obj;
                Intrinsics.checkNotNullParameter(contentDrawScope, "$this$drawWithContent");
                // When the state is false, drawContent is not called, so none of the wrapped
                // content is drawn in that pass.
                if (((Boolean) this.state.getValue()).booleanValue()) {
                    contentDrawScope.drawContent();
                }
                return Unit.INSTANCE;
            case 1:
                MutableState mutableState = this.state;
                mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                return Unit.INSTANCE;
            case 2:
                this.state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                // The size is stored as it came.
                this.state.setValue(obj);
                return Unit.INSTANCE;
        }
    }
}
