/*
 * Calls the wrapped handler with the stored int, which is boxed to an Integer on each call.
 */
package app.palette.filter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeActionLambda implements Function0 {
    public final ActionHandlerLambda handler;
    public final int value;

    public InvokeActionLambda(ActionHandlerLambda handler, int value) {
        this.handler = handler;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        ActionHandlerLambda handler = this.handler;
        // The handler casts this argument for its kind. Kind 0 reads it as a banner id; kinds 1, 2
        // and the voice branch would throw ClassCastException.
        Integer num = this.value;
        handler.invoke(num);
        return unit;
    }
}
