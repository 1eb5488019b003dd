/*
 * A text layout callback that records in a MutableState whether the laid-out text has more than
 * two lines. It does this only while enabled is false.
 */
package app.meltevex.chat;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class LineCountObserver implements Function1 {
    public final boolean enabled;
    public final androidx.compose.runtime.MutableState state;

    public LineCountObserver(androidx.compose.runtime.MutableState state, boolean enabled) {
        this.enabled = enabled;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        androidx.compose.ui.text.TextLayoutResult layoutResult = (androidx.compose.ui.text.TextLayoutResult) value;
        Intrinsics.checkNotNullParameter(layoutResult, "textLayoutResult");
        // When enabled is true, the state keeps its previous value. Otherwise 3 or more lines
        // store true, and 2 or fewer store false.
        if (!this.enabled) {
            this.state.setValue(Boolean.valueOf(layoutResult.getLineCount() > 2));
        }
        return Unit.INSTANCE;
    }
}
