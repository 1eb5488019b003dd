package app.dispatch;

import java.util.Collection;

import tree.TreeVisitor;

public abstract class NodeHandler {
    public abstract void dispatch(TreeVisitor le, Dispatcher op, Tag icon);

    /**
     * The tag names this handler is registered under; the registry gives each name only to the
     * first handler that claims it.
     */
    public abstract Collection<String> keys();

    // Closed children with a handler are dispatched to it; the others are descended into.
    public static void dispatchChildren(TreeVisitor left, Dispatcher da, Tag.Block icon) {
        for (var component: icon.children()) {
            // An open child is skipped together with its whole subtree.
            if (!component.isClosed())
                continue;

            var handler = da.handlerFor(component.name());
            if (handler != null)
                handler.dispatch(left, da, component);
            else
                dispatchChildren(left, da, component);
        }
    }
}
