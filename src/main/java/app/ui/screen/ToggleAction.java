/*
 * Calls callback with a boolean: kind 0 passes value unchanged and every other kind passes its
 * negation.
 */
package app.ui.screen;

import kotlin.Unit;

public final class ToggleAction implements kotlin.jvm.functions.Function0 {

    public final kotlin.jvm.functions.Function1 callback;

    public final boolean value;
    public final int kind;

    public ToggleAction(final kotlin.jvm.functions.Function1 callback, final boolean z, final int kind) {
        this.kind = kind;
        this.callback=callback;
        this.value =z;
    }

    @Override
    public final Object invoke() {
        final boolean z;
        switch (kind) {
            case 0:
                // value is autoboxed to Boolean here, matching the explicit valueOf in the other
                // branch.
                this.callback.invoke(this.value);
            break;
            default:
                // For example, value true with kind 1 sends false. StateAction builds this class
                // with kind 1.
                z = !this.value;
                this.callback.invoke(Boolean.valueOf(z));
            break;
        }
        return Unit.INSTANCE;
    }
}
