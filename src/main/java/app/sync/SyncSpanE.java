/*
 * An empty commonmark custom node type that declares no fields or behaviour of its own.
 */
package app.sync;

import org.commonmark.node.CustomNode;

public final class SyncSpanE extends CustomNode {
}
