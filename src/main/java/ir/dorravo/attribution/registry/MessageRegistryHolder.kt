/*
 * Wraps a message registry in one read-only property for passing around.
 */
package ir.dorravo.attribution.registry

import ir.dorravo.internal.messaging.message.MessageRegistry

internal class MessageRegistryHolder(val messageRegistry: MessageRegistry)
