/*
 * Turns an analytics message bundle into a breadcrumb. It logs the raw message when verbose
 * logging is on, reads the event name and parameters, and records them to one of two sinks chosen
 * by the parameters' origin.
 */
package app.di;

import android.os.Bundle;
import android.util.Log;

import java.util.Locale;

import analytics.BreadcrumbSink;
import analytics.ClxBreadcrumbSink;
import analytics.DefaultBreadcrumbSink;

public final class CrashlyticsBreadcrumbListener {

    /**
     * Both sinks are held as plain Object and cast only when chosen; a null sink drops the event.
     */
    public Object clxListener;
    public Object defaultListener;

    public void onAnalyticsMessage(
            int messageType,
            Bundle extras
    ) {
        String message =
                String.format(
                        Locale.US,
                        "Analytics listener received message. ID: %d, Extras: %s",
                        messageType,
                        extras
                );

        if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", message, null);
        }

        String eventName = extras.getString("name");

        // Messages without a name are only logged; extras itself must be non-null or getString
        // throws.
        if (eventName == null)
            return;

        Bundle eventBundle =
                extras.getBundle("params");

        // A missing params bundle becomes an empty one, whose absent origin routes the event to
        // the default sink.
        if (eventBundle == null)
            eventBundle = new Bundle();

        BreadcrumbSink sink;

        // Events that originate from Crashlytics itself go to their own sink.
        if (
                "clx".equals(
                        eventBundle.getString("_o")
                )
        ) {
            sink = (ClxBreadcrumbSink) clxListener;
        } else {
            sink = (DefaultBreadcrumbSink) defaultListener;
        }

        if (sink != null) {
            sink.record(eventName, eventBundle);
        }
    }
}
