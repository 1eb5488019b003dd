package result;

import kotlin.Unit;

import app.palette.changebackground.PaletteChangeBackgroundActionLoadingData;
import app.palette.changebackground.PaletteScreenKt;

import java.util.List;

/**
 * Recomposition lambda for two composables, selected by variant. first and second carry that
 * composable's arguments.
 */
public final class ComposeRenderer implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final int changedFlags;
    public final int variant;

    public ComposeRenderer(int changedFlags, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                // The lowest bit of changedFlags is forced on before the flags are passed through
                // y3.t_2.a.
                ResultScreenKt.ResultScreen((String) this.first, (List) this.second, composer, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer composer2 = (androidx.compose.runtime.Composer) obj;
                ((Number) obj2).intValue();
                PaletteScreenKt.FileInfoCard((PaletteChangeBackgroundActionLoadingData) this.first, (androidx.compose.ui.Modifier) this.second, composer2, androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                return Unit.INSTANCE;
        }
    }
}
