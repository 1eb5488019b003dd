/*
 * Re-invokes BrushComposables.BrushToolbar with every argument captured at construction, in the
 * (Composer, Int) shape Compose uses when it restarts a composable's scope.
 */
package app.brush.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.drawing.BrushMode;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeInvoker implements Function2 {
    public final BrushMode brushMode;
    public final float brushSize;
    public final boolean enabled;
    public final Modifier modifier;
    public final Function1 onModeChange;
    public final Function1 onSizeChange;
    /**
     * These are the changed bits from the original call, reused on each restart.
     */
    public final int changed;

    public ComposeInvoker(BrushMode brushMode, float f, boolean z, Modifier modifier, Function1 function1, Function1 function12, int i) {
        this.brushMode = brushMode;
        this.brushSize = f;
        this.enabled = z;
        this.modifier = modifier;
        this.onModeChange = function1;
        this.onSizeChange = function12;
        this.changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The integer from the runtime is ignored. Instead, the stored changed bits with bit value
        // 1 ORed in are passed through updateChangedFlags before the call.
        int flags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BrushComposables.BrushToolbar(this.brushMode, this.brushSize, this.enabled, this.modifier, this.onModeChange, this.onSizeChange, composer, flags);
        return Unit.INSTANCE;
    }
}
