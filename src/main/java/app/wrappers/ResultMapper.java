/*
 * Passes a value on to a callback, chosen by kind: kind 0 forwards a non-null ImageResult
 * unchanged, and any other kind wraps a non-null String id in a new TrackingEvent and forwards
 * that. In both cases a null argument makes checkNotNullParameter throw before the callback runs,
 * and the result is always Unit.INSTANCE.
 */
package app.wrappers;

import app.imaging.ImageResult;

import app.tracking.TrackingEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class ResultMapper implements Function1 {
    public final int kind;
    public final Function1 callback;

    public ResultMapper(final int kind, final Function1 callback) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override // Function1
    public final Object invoke(final Object itemId) {
        switch (this.kind) {
            case 0:
                final ImageResult imageResult = (ImageResult) itemId;
                Intrinsics.checkNotNullParameter(imageResult, "it");
                this.callback.invoke(imageResult);
                return Unit.INSTANCE;
            default:
                final String itemId2 = (String) itemId;
                Intrinsics.checkNotNullParameter(itemId2, "itemId");
                final TrackingEvent.TrackingAction action = TrackingEvent.TrackingAction.Regenerate;
                this.callback.invoke(new TrackingEvent(itemId2));
                return Unit.INSTANCE;
        }
    }
}
