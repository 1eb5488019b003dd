/*
 * Adapts a ComposableLambda to the four-argument Function4 that navigation destinations take,
 * forwarding every argument.
 */
package app.navigation;

import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function4;

/**
 * Destination content that draws another composable lambda with the same animated scope, back
 * stack entry and composer (the home route draws TripleLambda kind 0 through it).
 */
public final class QuadLambda implements Function4 {
    public final int kind;
    public final ComposableLambda content;

    public QuadLambda(int kind, ComposableLambda content) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object scope, Object entry, Object composer, Object changed) {
        // The composer is cast to Composer and the change flags to Integer, so callers must pass
        // those types; the scope and the entry go through untouched.
        content.invoke(scope, entry, (androidx.compose.runtime.Composer) composer, (Integer) changed);
        return Unit.INSTANCE;
    }
}
