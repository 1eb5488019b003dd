/*
 * Two-argument function object that captures the arguments of
 * PaletteChangeBackgroundResultScreenKt.ResultActions and, given a k_2 composer, calls
 * ResultActions with them and returns Unit.a.
 */
package app.ui.dialog3;

import Za.Unit;

import app.ui.actions.ThreeFieldActionRunner;

import nb.Function0;
import nb.Function2;

import app.state3.k_2;
import app.state3.t_2;

public final class ContentEffectLauncher implements Function2 {
    public final androidx.compose.ui.f_2 modifier;
    public final int flags;
    public final Function0 onClose;
    public final Function0 onSave;
    public final ThreeFieldActionRunner sheetState;
    /**
     * Holds a GalleryPicker, so ResultActions gets that gallery callback in its second slot.
     */
    public final GalleryPicker navController;

    public ContentEffectLauncher(Function0 onSave, GalleryPicker galleryPicker, ThreeFieldActionRunner threeFieldActionRunner, Function0 onClose, androidx.compose.ui.f_2 modifier, int flags) {
        this.onSave = onSave;
        this.navController = galleryPicker;
        this.sheetState = threeFieldActionRunner;
        this.onClose = onClose;
        this.modifier = modifier;
        this.flags = flags;
    }

    @Override // nb.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        k_2 composer = (k_2) composerArg;
        ((Integer) changedArg).getClass();
        // Bit 0 of the captured flags is forced on before t_2.a; for example, flags 4 become 5.
        int updatedFlags = t_2.a(this.flags | 1);
        PaletteChangeBackgroundResultScreenKt.ResultActions(this.onSave, this.navController, this.sheetState, this.onClose, this.modifier, composer, updatedFlags);
        return Unit.a;
    }
}
