package telemetry

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/**
 * The application component's entry point for telemetry; it asks for nothing yet.
 */
@EntryPoint
@InstallIn(SingletonComponent::class)
interface TelemetryDependencies
