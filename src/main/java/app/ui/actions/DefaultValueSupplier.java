/*
 * Supplies a fixed default value chosen by kind: a state flow seeded with false or true, a
 * permission status built from 0, or Unit. Kind 1 throws instead of returning anything.
 */
package app.ui.actions;

import app.flow.FlowKt;
import app.permissions.PermissionStatusFactory;
import app.state3.NeverEqualPolicy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DefaultValueSupplier implements Function0 {
    public final int kind;

    public DefaultValueSupplier(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Kinds 0, 9 and any kind above 10 return a flow that starts at false; kind 2 is
                // the only one that starts at true.
                return FlowKt.toStateFlow(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
            case 1:
                // Kind 1 never returns a value; invoking it always throws with this message.
                throw new IllegalStateException("no shared pref cache is provided");
            case 2:
                return FlowKt.toStateFlow(Boolean.TRUE, NeverEqualPolicy.INSTANCE);
            case 3:
                return Unit.INSTANCE;
            case 4:
                return Unit.INSTANCE;
            case 5:
                return Unit.INSTANCE;
            case 6:
                return Unit.INSTANCE;
            case 7:
                return Unit.INSTANCE;
            case 8:
                // Kinds 8 and 10 both return the status made from 0.
                return PermissionStatusFactory.of(0);
            case 9:
                return FlowKt.toStateFlow(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
            case 10:
                return PermissionStatusFactory.of(0);
            default:
                return FlowKt.toStateFlow(Boolean.FALSE, NeverEqualPolicy.INSTANCE);
        }
    }
}
