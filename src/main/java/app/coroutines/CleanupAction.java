package app.coroutines;

import kotlinx.coroutines.internal.OnUndeliveredElementKt;

import events.ValueEvent;

import kotlin.Unit;

import app.state.SentinelValue;

import kotlin.coroutines.CoroutineContext;

import kotlin.jvm.functions.Function3;

/**
 * Hands the captured value back to the channel handler when cleanup runs, unless it is the
 * sentinel.
 */
public final class CleanupAction implements Function3 {
    public final Channel channel;
    public final ValueEvent scope;
    public final Object value;

    public CleanupAction(Object obj, Channel channel, ValueEvent valueEvent) {
        this.value = obj;
        this.channel = channel;
        this.scope = valueEvent;
    }

    @Override // functions.Fn3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Throwable th = (Throwable) obj;
        CoroutineContext context = (CoroutineContext) obj3;
        SentinelValue sentinelValue = ConfigEntryKt.sentinel;
        Object obj4 = this.value;
        // The sentinel marks "no value", so the handler is skipped rather than given a
        // placeholder.
        if (obj4 != sentinelValue) {
            Channel channel = this.channel;
            // Uses the scope event's context, not the context passed in, so the handler runs where
            // the event was created.
            CoroutineContext scopeContext = this.scope.getContext();
            OnUndeliveredElementKt.callUndeliveredElement(channel.handler, obj4, scopeContext);
        }
        return Unit.INSTANCE;
    }
}
