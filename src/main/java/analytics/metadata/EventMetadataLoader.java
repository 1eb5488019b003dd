/*
 * Loads a batch of rows through m_2 and attaches rows from the event_metadata table to them, and
 * the same class also serves two other callback interfaces. The two fields are cast to different
 * types in each interface method, so each object suits only one role: apply needs an m_2 and a
 * j_2, execute needs a k_2 and an Iterable, and onUserIdReceived needs the bridge instance and a
 * String. Any other pairing fails with ClassCastException when that method runs. In apply, results
 * are gathered first, one query then reads metadata for all of them, and matching items are
 * rebuilt in place.
 */
package analytics.metadata;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import c7.d_2;

import f7.j_2;
import f7.s_2;

import ir.dorravo.analytics.UserIdListener;
import ir.dorravo.analytics.webbridge.MetrixBridgeInstance;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.ListIterator;
import java.util.Set;

import l7.k_2;

import m7.e_2;
import m7.h_2;
import m7.m_2;

import n7.b_2;

public final class EventMetadataLoader implements UserIdListener, b_2.a_2, m_2.a_2 {
    public final Object loader;
    public final Object tObject;

    public EventMetadataLoader(Object loader, Object tObject) {
        this.loader = loader;
        this.tObject = tObject;
    }

    @Override
    public Object apply(Object obj) {
        SQLiteDatabase database = (SQLiteDatabase) obj;
        m_2 store = (m_2) loader;
        e_2 config = store.d;
        int limit = config.c();
        j_2 context = (j_2) tObject;
        // The first call asks for up to limit items for the given context; the loop below tops up
        // from the other d_2 constants in declaration order.
        ArrayList events = store.l(database, context, limit);
        // Fill the remaining capacity with events of the other enum values.
        for (d_2 value : d_2.values()) {
            if (value != context.c) {
                // config.c() is read again on each pass, so remaining is the cap minus what has
                // been gathered. For example, a cap of 10 with 4 items so far leaves 6, and once
                // the list holds 10 the loop breaks before querying further constants.
                int remaining = config.c() - events.size();
                if (remaining <= 0) {
                    break;
                }
                events.addAll(store.l(database, context.d(value), remaining));
            }
        }
        HashMap metadataByEvent = new HashMap<>();
        // Each item's b() is appended in list order with commas between them but not after the
        // last, so ids 5 and 8 give event_id IN (5,8).
        StringBuilder selection = new StringBuilder("event_id IN (");
        for (int i = 0; i < events.size(); i++) {
            selection.append(((h_2) events.get(i)).b());
            if (i < events.size() - 1) {
                selection.append(',');
            }
        }
        StringBuilder closedSelection = selection.append(')');
        // No bind arguments are passed; the ids are written into the selection as numbers.
        Cursor cursor = database.query("event_metadata", new String[]{"event_id", "name", "value"}, closedSelection.toString(),
                null, null, null, null);
        try {
            while (cursor.moveToNext()) {
                long eventId = cursor.getLong(0);
                // Rows are grouped by event id: a set is created the first time an id is seen and
                // reused for its later rows.
                Set entries = (Set) metadataByEvent.get(eventId);
                if (entries == null) {
                    entries = new HashSet<>();
                    metadataByEvent.put(eventId, entries);
                }
                entries.add(new m_2.b_2(cursor.getString(1), cursor.getString(2)));
            }
        } finally {
            // Closing in finally releases the cursor even if reading a row throws.
            cursor.close();
        }
        ListIterator iterator = events.listIterator();
        while (iterator.hasNext()) {
            h_2 event = (h_2) iterator.next();
            // Items whose id has no metadata rows stay in the list unchanged.
            if (!metadataByEvent.containsKey(event.b())) {
                continue;
            }
            f7.h_2.a_2 builder = event.a().i();
            for (m_2.b_2 entry : (Set<m_2.b_2>) metadataByEvent.get(event.b())) {
                builder.a(entry.a, entry.b);
            }
            long id = event.b();
            s_2 eventContext = event.c();
            f7.h_2 rebuilt = builder.b();
            // The rebuilt item replaces the old one at the same position through the iterator, so
            // the list keeps its length and order.
            iterator.set(new m7.b_2(id, eventContext, rebuilt));
        }
        return events;
    }

    @Override
    public Object execute() {
        ((k_2) loader).c.B((Iterable) tObject);
        return null;
    }

    @Override
    public void onUserIdReceived(String userId) {
        // Forwards the bridge instance, the stored String and the received user id to the bridge's
        // static a.
        MetrixBridgeInstance.a((MetrixBridgeInstance) loader, (String) tObject, userId);
    }
}
