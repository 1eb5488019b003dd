/*
 * When invoked, calls the stored callback with true only if enabled was set at construction, and
 * otherwise does nothing; either way it returns Unit.
 */
package app.talravio.filecreation;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ConditionalTrueAction implements Function0 {

    public final Function1 onResult;
    public final boolean enabled;

    public ConditionalTrueAction(Function1 onResult, boolean enabled) {
        this.onResult = onResult;
        this.enabled = enabled;
    }

    @Override
    public Object invoke() {
        if (this.enabled) {
            this.onResult.invoke(true);
        }
        return Unit.INSTANCE;
    }

}
