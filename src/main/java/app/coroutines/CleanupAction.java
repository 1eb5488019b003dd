/*
 * Passes a stored value to a channel's handler through LazyFactory.invokeHandler when invoked,
 * unless that value is the shared ConfigEntryKt.sentinel. The throwable and the middle argument
 * are not used. The context comes from the stored scope event, not from the third argument.
 */
package app.coroutines;

import callbacks.LazyFactory;

import events.ValueEvent;

import core.UnitValue;

import app.state.SentinelValue;

import db.RunContext;

import functions.Fn3;

public final class CleanupAction implements Fn3 {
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
        RunContext context = (RunContext) obj3;
        SentinelValue sentinelValue = ConfigEntryKt.sentinel;
        Object obj4 = this.value;
        // Compares by reference, so only the exact sentinel object skips the handler; an equal but
        // distinct object still reaches it.
        if (obj4 != sentinelValue) {
            Channel channel = this.channel;
            RunContext scopeContext = this.scope.getContext();
            LazyFactory.invokeHandler(channel.handler, obj4, scopeContext);
        }
        return UnitValue.INSTANCE;
    }
}
