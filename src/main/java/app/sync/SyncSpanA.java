package app.sync;

import app.node.BaseBlock;

/**
 * Adds no members of its own beyond BaseBlock.
 */
public final class SyncSpanA extends BaseBlock {
}
