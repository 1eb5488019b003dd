/*
 * A no-argument provider whose selector picks what to create on each call. It makes no use of a
 * captured target. Depending on the selector it returns a new state holder, a random UUID, a scope
 * for the process lifecycle, or Unit. Each call builds a new object, so callers must keep the
 * result if they need the same instance again.
 */
package app.ui.actions;

import androidx.lifecycle.ProcessLifecycleOwner;

import java.util.UUID;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ProviderAction implements Function0 {
    public final int selector;

    public ProviderAction(int selector) {
        this.selector = selector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            // Selectors 0, 1, 2 and 7 each return a separate new state holder that starts at
            // false.
            case 0: return helpers.StateUtils.mutableStateOf(false, app.state3.NeverEqualPolicy.INSTANCE);
            case 1: return helpers.StateUtils.mutableStateOf(false, app.state3.NeverEqualPolicy.INSTANCE);
            case 2: return helpers.StateUtils.mutableStateOf(false, app.state3.NeverEqualPolicy.INSTANCE);
            case 3: return Unit.INSTANCE;
            // Returns a new random UUID on every call.
            case 4: return UUID.randomUUID();
            // Returns a scope built for the process-wide lifecycle owner, not for any single
            // screen.
            case 5: return lifecyclescope.LifecycleScopeKt.scopeOf(ProcessLifecycleOwner.get());
            // The holder starts with a PromptEvent whose three strings are empty.
            case 6: return helpers.StateUtils.mutableStateOf(new prompts.PromptEvent("", "", ""), app.state3.NeverEqualPolicy.INSTANCE);
            case 7: return helpers.StateUtils.mutableStateOf(false, app.state3.NeverEqualPolicy.INSTANCE);
            case 8: return Unit.INSTANCE;
            // Selectors 3, 8 and every unlisted value return Unit and do nothing.
            default: return Unit.INSTANCE;
        }
    }
}
