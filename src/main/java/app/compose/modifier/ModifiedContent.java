/*
 * Re-runs UploadAction.Content when Compose invokes this restart function with a Composer and an
 * int. The captured modifier, integer, title, subtitle and style are passed through unchanged.
 */
package app.compose.modifier;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import app.ui.actions.DismissAction2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ModifiedContent implements Function2 {
    public final Modifier modifier;
    public final int changedFlags;
    public final String title;
    public final String subtitle;
    public final DismissAction2 style;
    public final int changedBits;

    public ModifiedContent(Modifier modifier, int i, String str, String str2, DismissAction2 dismissAction2, int i2) {
        this.modifier = modifier;
        this.changedFlags = i;
        this.title = str;
        this.subtitle = str2;
        this.style = dismissAction2;
        this.changedBits = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // ORing in 1 sets the lowest changed bit, which Compose uses to force the restarted call
        // to recompose, before updateChangedFlags adjusts the flags for the new call.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        DismissAction2 style2 = this.style;
        String subtitle = this.subtitle;
        String title = this.title;
        UploadAction.Content(this.modifier, this.changedFlags, title, subtitle, style2, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
