/*
 * Captures the arguments for LocalizedContent.FocusedContent and calls it again with them when
 * invoked with a Composer. Those arguments are a count, a composable lambda, a modifier, a focus
 * tracker and an E4.m_2 value. The Integer second argument is only unboxed. No defaults mask is
 * kept, so only the changed mask goes with the call, with its lowest bit set and normalized by
 * updateChangedFlags.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SheetContent implements Function2 {
    public final FocusTracker focusTracker;
    public final E4.m_2 spacing;
    public final Modifier modifier;
    public final int changed;
    public final ComposableLambdaImpl content;
    public final int count;

    public SheetContent(int count, ComposableLambdaImpl composableLambda, Modifier modifier, FocusTracker focusTracker, E4.m_2 spacing, int changed) {
        this.count = count;
        this.content = composableLambda;
        this.modifier = modifier;
        this.focusTracker = focusTracker;
        this.spacing = spacing;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        LocalizedContent.FocusedContent(this.count, this.content, this.modifier, this.focusTracker, this.spacing, composer, flags);
        return Unit.INSTANCE;
    }
}
