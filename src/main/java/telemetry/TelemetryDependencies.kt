package telemetry

import ai.ralrevia.app.utils.common.notification.NotificationEventReceiver
import app.ui.helpers.UiComponentHelper
import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The application component's entry point for the framework-built notification pieces: the field
 * injection of the notification receiver and the builder of the service component the messaging
 * service uses.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TelemetryDependencies {
    fun injectNotificationEventReceiver(receiver: NotificationEventReceiver)

    fun getUiComponentHelper(): UiComponentHelper
}
