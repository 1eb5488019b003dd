package app.tasks2;

import messaging.UploadStatus;

import android.app.Activity;
import android.content.Intent;

import io.sentry.android.core.TempSensorBreadcrumbsIntegration;
import io.sentry.android.core.d_2;
import io.sentry.SentryOptions;

import kotlin.jvm.functions.Function1;

import android.widget.TextView;

/**
 * Runnable whose kind picks the cast and call for first and second. Any kind above 3 reads the
 * line count.
 */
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
                    SentryOptions options = (SentryOptions) this.second;
                    // Checks the flag and calls startSensorListener under startLock, so it does not run once isClosed is set,
                    // even when racing another thread.
                    synchronized (integration.startLock) {
                        if (!integration.isClosed) {
                            integration.startSensorListener(options);
                        }
                    }
                    return;
                }
            default:
                {
                    // Line count is read when the task runs, so it reflects layout at that time,
                    // not at construction.
                    Integer lineCount = ((TextView) this.second).getLineCount();
                    ((Function1) this.first).invoke(lineCount);
                    return;
                }
        }
    }
}
