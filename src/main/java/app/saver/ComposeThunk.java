package app.saver;

import app.drawing.CanvasState;
import app.palette.editbrush.EditBrushScreenKt;

/**
 * Recomposition thunk that calls back into a composable with the same arguments.
 */
public final class ComposeThunk implements kotlin.jvm.functions.Function2 {
    public final int id;
    public final Object content;
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;

    public ComposeThunk(Object obj, androidx.compose.ui.Modifier modifier, int i, int id) {
        this.id = id;
        this.content = obj;
        this.modifier = modifier;
        this.flags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object second) {
        switch (this.id) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Integer) second).getClass();
                // Bit 0 is forced on before the flags are passed back to the composable.
                int changedFlags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
                kotlin.jvm.functions.Function0 action = (kotlin.jvm.functions.Function0) this.content;
                SubmitForm.showSubmitRow(changedFlags, this.modifier, action, composer);
                return kotlin.Unit.INSTANCE;
            default:
                ((Integer) second).getClass();
                EditBrushScreenKt.brushSizeSection((CanvasState) this.content, this.modifier, (androidx.compose.runtime.Composer) obj, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.flags | 1));
                return kotlin.Unit.INSTANCE;
        }
    }
}
