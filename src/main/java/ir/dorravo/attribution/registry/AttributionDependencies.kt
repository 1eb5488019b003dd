/*
 * Groups the last-interaction holder, message courier and config into one value so they can be
 * passed together.
 */
package ir.dorravo.attribution.registry

import ir.dorravo.attribution.LastInteractionHolder
import ir.dorravo.internal.MetrixConfig
import ir.dorravo.internal.messaging.message.MessageCourier

internal class AttributionDependencies(
    val lastInteractionHolder: LastInteractionHolder,
    val messageCourier: MessageCourier,
    val metrixConfig: MetrixConfig
)
