package app.dispatch;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import tree.TreeVisitor;

/**
 * Dispatches parsed tags to the handlers registered for their names.
 * Closed inline tags are handled first, then the children of the root block,
 * after which the pending tags of the tree are reset.
 */
public final class TreeDispatcher extends Dispatcher {
    public final Map<String, NodeHandler> handlers;

    public TreeDispatcher(Map<String, NodeHandler> handlers) {
        super(0);
        this.handlers = handlers;
    }

    @Override
    public final void dispatchTree(TreeVisitor visitor, TagTree tree) {
        // The inline list is wrapped read-only before iteration, so a handler can't add to or
        // remove from it while the loop runs; an empty list becomes the shared empty list.
        List<Tag.Inline> inlineTags =
            (tree.pendingInline.size() > 0) ?
            Collections.unmodifiableList(tree.pendingInline) :
            Collections.emptyList();

        for (var component: inlineTags) {
            // Tags that are still open are skipped and are then dropped by the clear below without
            // ever being dispatched.
            if (!component.isClosed())
                continue;

            var handler = handlerFor(component.name());
            // A name with no registered handler is ignored, not reported.
            if (handler == null) continue;

            handler.dispatch(visitor, this, component);
        }

        // Pending inline tags are cleared before the blocks are walked, so the subtree dispatch
        // never sees them.
        tree.pendingInline.clear();

        var subtreeDispatch = new SubtreeDispatch(this, visitor);
        var root = tree.currentBlock;
        // Walk up to the outermost block.
        while (root.parent != null) root = root.parent;

        List<Tag.Block> children = root.children();
        var subtrees =
            (children.size() > 0) ?
            children :
            Collections.<Tag.Block>emptyList();
        subtreeDispatch.dispatchAll(subtrees);

        // Resetting to a fresh empty root block with no parent leaves the tree ready for the next
        // parse.
        tree.currentBlock = new TagNode.Block("", 0, Collections.emptyMap(), null);
        tree.pendingInline.clear();
        tree.currentBlock = new TagNode.Block("", 0, Collections.emptyMap(), null);

    }

    @Override
    public final NodeHandler handlerFor(String name) {
        // Returns null for an unknown name, which callers treat as "no handler".
        return handlers.get(name);
    }

    public static final class Registry {
        // A key that is already registered keeps its first handler.
        public final void register(NodeHandler inst) {
            for (var key: inst.keys()) {
                // Registration order decides ownership: a later handler never replaces an earlier
                // one for a key it shares.
                if (!handlers.containsKey(key))
                    handlers.put(key, inst);
            }
        }

        public boolean dirty;
        public final HashMap<String, NodeHandler> handlers = new HashMap<>(2);
    }
}
