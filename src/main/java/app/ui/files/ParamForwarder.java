/*
 * Restarts ArchiveItemKt.ArchiveItem with the item model, four flags, index and the two click
 * callbacks captured at construction, so the composer can replay the same call on recomposition.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import app.state3.Composer;
import app.state3.ComposerUtils;
import app.ui.tracking.ArchiveItemModel;

public final class ParamForwarder implements Function2 {
    public final ArchiveItemModel item;
    public final boolean isEnabled;
    public final boolean isChecked;
    public final boolean isPressed;
    public final boolean isSelected;
    public final int index;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int changedBits;

    public ParamForwarder(ArchiveItemModel item, boolean isEnabled, boolean isChecked, boolean isPressed,
                          boolean isSelected, int index, Function1 onClick, Function1 onLongClick,
                          int changedBits) {
        this.item = item;
        this.isEnabled = isEnabled;
        this.isChecked = isChecked;
        this.isPressed = isPressed;
        this.isSelected = isSelected;
        this.index = index;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Number) p2).intValue();
        // Bit 1 is forced on in the stored mask before normalizing, and the result is the changed
        // argument.
        int updateChangedFlags = ComposerUtils.updateChangedFlags(this.changedBits | 1);
        // Arguments are passed in constructor order, so the captured boolean order must match
        // ArchiveItem's parameters.
        ArchiveItemKt.ArchiveItem(this.item, this.isEnabled, this.isChecked, this.isPressed,
                this.isSelected, this.index, this.onClick, this.onLongClick,
                composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
