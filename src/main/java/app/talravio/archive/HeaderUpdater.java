/*
 * Holds two two-argument callbacks chosen by kind. Kind 0 writes a selection index into the view
 * model's pendingSelection, storing -1 instead when the boolean is false. The default kind takes a
 * header key and its list of values and passes them to sink.l: Content-Length and Content-Type are
 * skipped, keys contained in m_2.a get one call per value, and every other key gets a single call
 * with the result of q0.
 */
package app.talravio.archive;

import java.util.Iterator;
import java.util.List;

import Za.Unit;

import nb.Function2;

import ob.Intrinsics;

import ab.CollectionsKt___CollectionsKt;

import W9.g;

import V9.m_2;

import ja.p_2;

public final class HeaderUpdater implements Function2 {
    public final int kind;
    public final Object target;

    public HeaderUpdater(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object o, Object o1) {
        Object target = this.target;
        switch (this.kind) {
            case 0:
                boolean booleanValue = (Boolean) o;
                int intValue = (Integer) o1;
                // Example: (true, 3) stores 3, while (false, 3) stores -1 whatever the index.
                int index = !booleanValue ? -1 : intValue;

                ((TalravioArchiveListViewModel) target).pendingSelection.setValue(index);
                return Unit.INSTANCE;
            default:
                String key = (String) o;
                List values = (List) o1;
                Intrinsics.checkNotNullParameter(key, "key");
                Intrinsics.checkNotNullParameter(values, "values");

                List<String> ignoredNames = p_2.a;
                // The comparisons use exact, case-sensitive equals, so a key spelled
                // content-length is not skipped by these branches.
                if ("Content-Length".equals(key)) {
                    // not copied
                } else if ("Content-Type".equals(key)) {
                    // not copied
                } else {
                    boolean contains = m_2.a.contains(key);
                    g sink = (g) target;
                    if (contains) {
                        // For keys in m_2.a the values are handed over one by one, so a key with
                        // two values leads to two sink.l calls with the same key.
                        Iterator it = values.iterator();
                        while (it.hasNext()) {
                            String value = (String) it.next();
                            sink.l(key, value);
                        }
                    } else {
                        // Cookie uses "; " as the separator passed to q0 and every other key uses
                        // ",", and q0's result goes to sink.l in one call.
                        String separator = "Cookie".equals(key) ? "; " : ",";
                        sink.l(key, CollectionsKt___CollectionsKt.q0((Iterable) values, separator, null, null, null, 62));
                    }
                }

                return Unit.INSTANCE;

        }
    }
}
