/*
 * Wraps a stamp registry in one read-only property for passing around.
 */
package ir.dorravo.attribution.registry

import ir.dorravo.internal.messaging.stamp.StampRegistry

internal class StampRegistryHolder(
    val stampRegistry: StampRegistry
)
