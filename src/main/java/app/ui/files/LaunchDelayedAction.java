/*
 * Acts as a click handler that bundles the callback, upload view and enabled flag into a
 * ConditionalAction of kind 1 and passes it to SafeClick.debounceClick. Taps therefore go through
 * the debounce instead of reaching onValue directly.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import app.ui3.SafeClick;
import app.ui.screen.ConditionalAction;
import app.ui.tracking.UploadingFileView;

public final class LaunchDelayedAction implements Function0 {
    public final boolean enabled;
    public final Function1 onValue;
    public final UploadingFileView state;

    public LaunchDelayedAction(boolean z, Function1 function1, UploadingFileView uploadingFileView) {
        this.enabled = z;
        this.onValue = function1;
        this.state = uploadingFileView;
    }

    @Override
    public final Object invoke() {
        SafeClick.debounceClick(new ConditionalAction(1, this.onValue, this.state, this.enabled));
        return Unit.INSTANCE;
    }
}
