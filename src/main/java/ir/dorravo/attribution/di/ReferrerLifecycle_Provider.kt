/*
 * Supplies the referrer lifecycle on each get call by asking the referrer component held in
 * ComponentHolder.
 */
package ir.dorravo.attribution.di

import ir.dorravo.attribution.component.ComponentHolder
import ir.dorravo.referrer.internal.ReferrerLifecycle
import ir.dorravo.utils.common.di.Provider

internal object ReferrerLifecycle_Provider : Provider<ReferrerLifecycle> {
    override fun get() = ComponentHolder.referrerComponent.referrerLifecycle()
}
