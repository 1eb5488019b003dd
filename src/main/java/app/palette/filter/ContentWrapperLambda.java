/*
 * Re-runs ContentWrapper with the editor and config view models, the header, body and footer slots
 * and the two action callbacks, all captured at construction.
 */
package app.palette.filter;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.config.ui.ConfigViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ContentWrapperLambda implements Function2 {
    public final EditorViewModel editorViewModel;
    public final ConfigViewModel configViewModel;
    public final Function3 header;
    public final Function2 body;
    public final Function3 footer;
    public final Function0 onPrimaryAction;
    public final Function0 onSecondaryAction;
    public final int changed;

    /**
     * Stores all seven arguments unchanged. invoke passes them to ContentWrapper in the same
     * order, so the constructor and the call must stay aligned.
     */
    public ContentWrapperLambda(EditorViewModel editorViewModel, ConfigViewModel configViewModel, Function3 header, Function2 body, Function3 footer, Function0 onPrimaryAction, Function0 onSecondaryAction, int changed) {
        this.editorViewModel = editorViewModel;
        this.configViewModel = configViewModel;
        this.header = header;
        this.body = body;
        this.footer = footer;
        this.onPrimaryAction = onPrimaryAction;
        this.onSecondaryAction = onSecondaryAction;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changedArg) {
        ((Number) changedArg).intValue();
        // The stored mask is ORed with 1 before updateChangedFlags, so a stored 0 becomes 1. The
        // changed value passed into invoke is not used.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        BannerListDto.ContentWrapper(this.editorViewModel, this.configViewModel, this.header, this.body, this.footer, this.onPrimaryAction, this.onSecondaryAction, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
