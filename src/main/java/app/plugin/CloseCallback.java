/*
 * Completion handler for a client that does nothing when the throwable it receives is null.
 * Otherwise kind 0 cancels the client's scope and kind 1 raises the CLOSED event on the client's
 * monitor. The constructor used picks the kind.
 */
package app.plugin;

import support.ScopeFactory;

import receive.Marker;

import events.ClientEvents;

import core.Unit;

import functions.Function1;

public final class CloseCallback implements Function1 {
    public final int kind;
    public final HttpClient owner;

    public CloseCallback(HttpClient httpClient) {
        this.kind = 0;
        this.owner = httpClient;
    }

    @Override public final Object invoke(Object obj) {
        int kind = this.kind;
        Throwable th = (Throwable) obj;
        switch (kind) {
            case 0:
                if (th != null) {
                    ScopeFactory.cancel(owner.scope, null);
                }
                return Unit.INSTANCE;
            default:
                if (th != null) {
                    owner.monitor.raise(ClientEvents.CLOSED);
                }
                return Unit.INSTANCE;
        }
    }

    /**
     * Selects kind 1; only the client is stored.
     */
    public CloseCallback(HttpClient httpClient, Marker marker) {
        this.kind = 1;
        this.owner = httpClient;
    }
}
