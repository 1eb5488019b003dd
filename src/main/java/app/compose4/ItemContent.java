/*
 * Replays one of two composable calls with captured arguments, picked by variant. Variant 0 calls
 * LocalizedContent.Content with primary as a composable lambda and secondary as an E4.m_2 value.
 * Any other variant calls LabeledValueField with primary as a String and secondary as a Function1
 * callback. Both paths unbox the Integer argument without using it and adjust the changed mask the
 * same way.
 */
package app.compose4;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.Modifier;

import app.fields.LabeledValueFieldKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ItemContent implements Function2 {
    public final int variant;
    public final int index;
    public final Modifier modifier;
    public final int changed;
    public final Object primary;
    public final Object secondary;

    /**
     * The last int picks the variant. primary and secondary are untyped so that one class covers
     * both calls. If the variant and the stored types do not match, the casts in invoke throw a
     * ClassCastException.
     */
    public ItemContent(int index, Object obj, Modifier modifier, Object obj2, int changed, int i) {
        this.variant = i;
        this.index = index;
        this.primary = obj;
        this.modifier = modifier;
        this.secondary = obj2;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ComposableLambdaImpl composableLambda = (ComposableLambdaImpl) this.primary;
                E4.m_2 spacing = (E4.m_2) this.secondary;
                LocalizedContent.Content(this.index, composableLambda, this.modifier, spacing, composer, flags);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int flags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                LabeledValueFieldKt.LabeledValueField(this.index, (String) this.primary, this.modifier, (Function1) this.secondary, composer2, flags2);
                return Unit.INSTANCE;
        }
    }
}
