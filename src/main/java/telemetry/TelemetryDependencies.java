/*
 * Declares two calls for the app component to implement: filling a NotificationEventReceiver's
 * fields, and handing out a UiComponentHelper.
 */
package telemetry;

import ai.ralrevia.app.utils.common.notification.NotificationEventReceiver;

import app.ui.helpers.UiComponentHelper;

/**
 * Entry points of the app component for the framework-built notification pieces: the notification
 * receiver's field injection and the builder of the service component the messaging service uses.
 */
public interface TelemetryDependencies {
    void injectNotificationEventReceiver(NotificationEventReceiver receiver);

    UiComponentHelper getUiComponentHelper();
}
