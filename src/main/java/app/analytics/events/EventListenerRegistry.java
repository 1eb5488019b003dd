package app.analytics.events;

import android.os.BadParcelableException;
import android.os.NetworkOnMainThreadException;
import android.os.RemoteException;
import android.util.Log;
import android.util.Pair;

import com.google.android.gms.internal.measurement.zzfb;
import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.measurement.internal.zzjj;



import java.util.ArrayList;

public final class EventListenerRegistry {
    public final zzdv measurement;

    public EventListenerRegistry(zzdv measurement) {
        this.measurement = measurement;
    }

    public final void register(OnEventListener listenerRegistry) {
        zzdv measurement = this.measurement;
        measurement.getClass();
        ArrayList listeners = measurement.zzf;
        zzdv.zzd wrapper;
        synchronized (listeners) {
            for (int i = 0; i < measurement.zzf.size(); i++) {
                if (listenerRegistry.equals(((Pair) measurement.zzf.get(i)).first)) {
                    Log.w("", "OnEventListener already registered.");
                    return;
                }
            }

            wrapper = new zzdv.zzd(listenerRegistry);
            measurement.zzf.add(new Pair(listenerRegistry, wrapper));
        }

        if (measurement.zzj != null) {
            try {
                measurement.zzj.registerOnMeasurementEventListener(wrapper);
                return;
            } catch (RemoteException | BadParcelableException | IllegalArgumentException | IllegalStateException | NetworkOnMainThreadException | NullPointerException | SecurityException | UnsupportedOperationException e) {
                Log.w("", "Failed to register event listener on calling thread. Trying again on the dynamite thread.");
            }
        }
        // Fall back to registering on the dynamite thread
        measurement.zza(new zzfb(measurement, wrapper));
    }

    public static interface OnEventListener extends zzjj {

    }
}
