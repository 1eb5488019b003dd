/*
 * Builds a new CleanupAction on each call. Its value is the third argument, its scope is the first
 * argument cast to ValueEvent, and its channel is the stored one. The second argument is ignored.
 */
package app.coroutines;

import events.ValueEvent;

import functions.Fn3;

public final class CollectorFactory implements Fn3 {
    public final Channel collector;

    public CollectorFactory(Channel channel) {
        this.collector = channel;
    }

    @Override // functions.Fn3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        ValueEvent valueEvent = (ValueEvent) obj;
        return new CleanupAction(obj3, this.collector, valueEvent);
    }
}
