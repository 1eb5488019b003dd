package app.sync;

import app.node.BaseNode;

/**
 * Adds no members of its own beyond BaseNode.
 */
public final class SyncSpanD extends BaseNode {
}
