package app.dispatch;

import java.util.Collections;

import tree.TreeVisitor;

public final class EmptyDispatcher extends Dispatcher {
    public EmptyDispatcher() {
        super(0);
    }

    @Override
    public final void dispatchTree(TreeVisitor left, TagTree cascade) {
        /*
         * This dispatcher discards the pending tags without dispatching them.
         */
        cascade.pendingInline.clear();
        // Both pending inline tags and the block tree are reset, so the state after this call
        // matches the state after a full dispatch.
        cascade.currentBlock = new TagNode.Block("", 0, Collections.emptyMap(), null);
    }

    @Override
    public final NodeHandler handlerFor(String type) {
        /*
         * No handlers are registered here.
         */
        return null;
    }
}
