/*
 * Builds a StartupManager through AndroidX App Startup, once ProcessLifecycleInitializer has run.
 */
package ai.ralrevia.app.utils.initializers

import android.content.Context

import androidx.lifecycle.ProcessLifecycleInitializer
import androidx.startup.Initializer

import startup.StartupManager

class ViraStartupManagerInitializer : Initializer<Any> {

    /**
     * Because the class declares Initializer<Any>, this override can narrow its return type to
     * StartupManager.
     */
    override fun create(context: Context): StartupManager = StartupManager(context)

    override fun dependencies(): List<Class<out Initializer<*>>> = listOf(ProcessLifecycleInitializer::class.java)
}
