/*
 * Wraps an item callback so it runs through SafeClick.debounceClick: kind 0 builds an ItemCallback
 * with the constant 6, any other kind builds an ItemActionCallback with the constant 7, and each
 * carries the stored callback and item.
 */
package app.grid;

import app.tracking.ArchiveFile;
import app.ui.download.ItemActionCallback;
import app.ui.download.ItemCallback;
import app.ui3.SafeClick;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Runs an item callback through a debounced click.
public final class ContextAction implements Function0 {
    public final int kind;
    public final Function1 callback;
    public final ArchiveFile item;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                // A new wrapper is built on every invoke; nothing is reused between clicks.
                SafeClick.debounceClick(new ItemCallback(this.callback, 6, this.item));
                return Unit.INSTANCE;
            }
            default: {
                SafeClick.debounceClick(new ItemActionCallback(this.callback, 7, this.item));
                return Unit.INSTANCE;
            }
        }
    }

    public ContextAction(Function1 dispatch, ArchiveFile item, int kind) {
        super();
        this.kind = kind;
        this.callback = dispatch;
        this.item = item;
    }
}
