/*
 * Captures the view model and six callbacks of
 * PaletteStylizationScreenKt.PaletteStylizationContent and calls it again with them and a given
 * Composer. Its arguments follow the field order exactly.
 */
package app.ui.screen2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ActionBarRenderer implements Function2 {
    public final PaletteStylizationViewModel $viewModel;
    public final Function1 $sourceConfig;
    public final Function1 $onShareImage;
    public final Function0 $onScreenLoaded;
    public final Function0 $onBackPressed;
    public final Function1 $onSaveImage;
    /**
     * Declared as DeferredAction rather than a general Function1, so only that class can be
     * supplied in this slot.
     */
    public final DeferredAction $onImageStylizationFeedbackSent;
    public final int $$changed;

    public ActionBarRenderer(PaletteStylizationViewModel paletteStylizationViewModel, Function1 function1, Function1 function12, Function0 function0, Function0 function02, Function1 function13, DeferredAction deferredAction, int i) {
        this.$viewModel = paletteStylizationViewModel;
        this.$sourceConfig = function1;
        this.$onShareImage = function12;
        this.$onScreenLoaded = function0;
        this.$onBackPressed = function02;
        this.$onSaveImage = function13;
        this.$onImageStylizationFeedbackSent = deferredAction;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The low bit is set on the stored flags before updateChangedFlags; nothing else is
        // changed.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PaletteStylizationViewModel paletteStylizationViewModel = this.$viewModel;
        DeferredAction deferredAction = this.$onImageStylizationFeedbackSent;
        // The three Function1 fields share a type, and so do the two Function0 fields. Swapping
        // two of them would still compile but wire the wrong callback, so their positions matter.
        PaletteStylizationScreenKt.PaletteStylizationContent(paletteStylizationViewModel, this.$sourceConfig, this.$onShareImage, this.$onScreenLoaded, this.$onBackPressed, this.$onSaveImage, deferredAction, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
