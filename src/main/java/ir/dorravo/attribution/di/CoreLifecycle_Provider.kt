package ir.dorravo.attribution.di

import ir.dorravo.attribution.internal.CoreComponentHolder
import ir.dorravo.internal.CoreLifecycle
import ir.dorravo.utils.common.di.Provider

/**
 * This provider is used to inject core-lifecycle in attribution module
 */

internal object CoreLifecycle_Provider : Provider<CoreLifecycle> {
    /**
     * Resolved on each call, so the core component must be set before injection.
     */
    override fun get(): CoreLifecycle = CoreComponentHolder.coreComponent.coreLifecycle()
}
