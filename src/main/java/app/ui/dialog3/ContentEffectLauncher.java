package app.ui.dialog3;

import kotlin.Unit;

import app.ui.actions.ThreeFieldActionRunner;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ContentEffectLauncher implements Function2 {
    public final androidx.compose.ui.Modifier modifier;
    public final int flags;
    public final Function0 onClose;
    public final Function0 onSave;
    public final ThreeFieldActionRunner sheetState;
    public final GalleryPicker navController;

    public ContentEffectLauncher(Function0 onSave, GalleryPicker galleryPicker, ThreeFieldActionRunner threeFieldActionRunner, Function0 onClose, androidx.compose.ui.Modifier modifier, int flags) {
        this.onSave = onSave;
        this.navController = galleryPicker;
        this.sheetState = threeFieldActionRunner;
        this.onClose = onClose;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 1 is set on the flags before conversion by RecomposeScopeImplKt.a, as in ContentEffect; for example 4
        // becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        PaletteChangeBackgroundResultScreenKt.ResultActions(this.onSave, this.navController, this.sheetState, this.onClose, this.modifier, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
