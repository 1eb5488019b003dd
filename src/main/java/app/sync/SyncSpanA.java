/*
 * An empty commonmark custom block node type that declares no fields or behaviour of its own.
 */
package app.sync;

import org.commonmark.node.CustomBlock;

public final class SyncSpanA extends CustomBlock {
}
