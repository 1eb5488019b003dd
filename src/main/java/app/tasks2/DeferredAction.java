/*
 * Runnable that performs one of five deferred steps, chosen by kind, on the objects captured in
 * first and second. Each branch casts those objects back to its own types. Kinds 0 to 3 pass the
 * captured objects into other components, and any other kind reads a text view's line count and
 * hands it to a callback.
 */
package app.tasks2;

import messaging.UploadStatus;

import android.app.Activity;
import android.content.Intent;

import io.sentry.android.core.TempSensorBreadcrumbsIntegration;
import io.sentry.android.core.d_2;
import io.sentry.w1_2;

import functions.Function1;

import widget.MeasuredTextView;

public final class DeferredAction implements Runnable {

    public final int kind;

    public final Object first;

    public final Object second;

    public DeferredAction(Object obj, int kind, Object obj2) {
        this.kind = kind;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 0:
                ir.dorravo.m.b_2.a((Runnable) first, (ir.dorravo.m.b_2) this.second);
                return;
            case 1:
                {
                    Intent intent = (Intent) this.second;
                    ((UploadStatus) this.first).getClass();
                    UploadStatus.handle(intent);
                    return;
                }
            case 2:
                {
                    ((d_2) first).a.a.c((Activity) this.second);
                    return;
                }
            case 3:
                {
                    TempSensorBreadcrumbsIntegration integration = (TempSensorBreadcrumbsIntegration) this.first;
                    w1_2 options = (w1_2) this.second;
                    // The check of e and the call to b both happen under the lock on f, so other
                    // code synchronizing on f cannot change e between them.
                    synchronized (integration.f) {
                        if (!integration.e) {
                            integration.b(options);
                        }
                    }
                    return;
                }
            default:
                {
                    // The count is boxed to Integer before the untyped callback receives it.
                    Integer lineCount = ((MeasuredTextView) this.second).getLineCount();
                    ((Function1) this.first).invoke(lineCount);
                    return;
                }
        }
    }
}
