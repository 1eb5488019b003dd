/*
 * Stateless Comparator, shared through INSTANCE, that orders Scope objects by comparing their b
 * fields.
 */
package auth.signin;

import com.google.android.gms.common.api.Scope;

import java.util.Comparator;

public final class ScopeComparator implements Comparator {
    public static final ScopeComparator INSTANCE = new ScopeComparator();

    @Override // java.util.Comparator
    public final int compare(Object first, Object second) {
        // Non-Scope arguments throw ClassCastException, and a null one throws NullPointerException
        // on the field read.
        Scope scope = (Scope) first;
        Scope scope2 = (Scope) second;
        return scope.b.compareTo(scope2.b);
    }
}
