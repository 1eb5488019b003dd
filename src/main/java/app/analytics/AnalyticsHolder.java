/*
 * Static holder for one shared FirebaseAnalytics instance and a lock object; the instance field is
 * volatile, so every thread sees the latest write.
 */
package app.analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

public final class AnalyticsHolder {
    public static volatile FirebaseAnalytics analytics;
    public static final Object lock = new Object();
}
