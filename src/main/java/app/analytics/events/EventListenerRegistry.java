/*
 * Registers an event listener with the wrapped measurement object, keeping each listener at most
 * once in that object's pair list. Each new listener gets an E0_2 wrapper, and the listener and
 * wrapper are stored together as a pair under the list's lock. The wrapper is then handed to
 * measurement.f on the calling thread, or passed inside an A0_2 to measurement.a when f is null or
 * that call throws.
 */
package app.analytics.events;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.A0_2;
import com.google.android.gms.internal.measurement.E0_2;
import com.google.android.gms.internal.measurement.N0_2;

import events.EventListenerBase;

import java.util.ArrayList;

public final class EventListenerRegistry {
    public final N0_2 measurement;

    public EventListenerRegistry(N0_2 measurement) {
        this.measurement = measurement;
    }

    /**
     * A listener equal to one already paired is skipped with a warning. The scan and the add
     * happen under one lock, so two concurrent calls can't both add the same listener.
     */
    public final void register(OnEventListener listenerRegistry) {
        N0_2 measurement = this.measurement;
        measurement.getClass();
        ArrayList listeners = measurement.c;
        E0_2 wrapper;
        synchronized (listeners) {
            for (int i = 0; i < measurement.c.size(); i++) {
                if (listenerRegistry.equals(((Pair) measurement.c.get(i)).first)) {
                    Log.w("", "OnEventListener already registered.");
                    return;
                }
            }

            wrapper = new E0_2(listenerRegistry);
            measurement.c.add(new Pair(listenerRegistry, wrapper));
        }

        // The pair is already stored at this point, so a failure below still leaves it listed.
        // Only the caught exception types lead to the fallback; any other exception propagates.
        if (measurement.f != null) {
            try {
                measurement.f.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering on the dynamite thread
        measurement.a(new A0_2(measurement, wrapper));
    }

    public static interface OnEventListener extends EventListenerBase {

    }
}
