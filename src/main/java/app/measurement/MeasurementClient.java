package app.measurement;

import analytics.MeasurementApi;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.measurement.zzdv;
import com.google.android.gms.internal.measurement.zzdi;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.zzdz;
import com.google.android.gms.internal.measurement.zzec;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.zzep;
import com.google.android.gms.internal.measurement.zzeo;
import com.google.android.gms.internal.measurement.zzen;
import com.google.android.gms.internal.measurement.zzeq;
import com.google.android.gms.internal.measurement.zzel;
import com.google.android.gms.internal.measurement.zzes;
import com.google.android.gms.internal.measurement.zzew;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementClient implements MeasurementApi {

    public final zzdv sdk;

    public MeasurementClient(zzdv sdk) {
        this.sdk = sdk;
    }

    @Override // analytics.MeasurementApi
    public final String getAppInstanceId() {
        // Each getter posts a task to sdk and reads the result through receiver.b. The argument
        // differs per call (50 here, and 500, 5000 or 10000 elsewhere), and each method handles a
        // missing result in its own way.
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzeo(sdk, receiver));
        // A null result is passed to the caller unchanged; only some methods below substitute a
        // default.
        return zzdi.zza(receiver.zza(50), String.class);
    }

    @Override // analytics.MeasurementApi
    public final String getGmpAppId() {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzel(sdk, receiver));
        return zzdi.zza(receiver.zza(500), String.class);
    }

    @Override // analytics.MeasurementApi
    public final String getCurrentScreenName() {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzeq(sdk, receiver));
        return zzdi.zza(receiver.zza(500), String.class);
    }

    @Override // analytics.MeasurementApi
    public final String getCurrentScreenClass() {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzep(sdk, receiver));
        return zzdi.zza(receiver.zza(500), String.class);
    }

    @Override // analytics.MeasurementApi
    public final long generateEventId() {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzen(sdk, receiver));
        // When no result arrives, a local id is returned instead. It is a Random seeded with
        // nanoTime XOR currentTimeMillis plus the pre-incremented sdk.d, so every fallback also
        // advances that shared counter.
        Long l = zzdi.zza(receiver.zza(500), Long.class);
        if (l == null) {
            long nanoTime = System.nanoTime();
            long currentTimeMillis = System.currentTimeMillis();
            Random random = new Random(nanoTime ^ currentTimeMillis);
            return random.nextLong() + ++sdk.zzg;
        }
        return l.longValue();
    }

    @Override // analytics.MeasurementApi
    public final void resetAnalyticsData(String name) {
        zzdv sdk = this.sdk;
        // Setters only post a task and return without reading any result.
        sdk.zza(new o0_2(sdk, name));
    }

    @Override // analytics.MeasurementApi
    public final void setDefaultEventParameters(Bundle bundle) {
        zzdv sdk = this.sdk;
        sdk.zza(new j0_2(sdk, bundle));
    }

    @Override // analytics.MeasurementApi
    public final int getMaxUserProperties(String str) {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzew(sdk, str, receiver));
        Integer num = zzdi.zza(receiver.zza(10000), Integer.class);
        // When no result arrives, 25 is returned as the limit.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override // analytics.MeasurementApi
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzec(sdk, str, str2, receiver));
        List<Bundle> list = zzdi.zza(receiver.zza(5000), List.class);
        if (list == null) {
            // A null result becomes the immutable empty list rather than null.
            return Collections.emptyList();
        }
        return list;
    }

    @Override // analytics.MeasurementApi
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        zzdv sdk = this.sdk;
        sdk.zza(new B0_2(sdk, str, str2, bundle, true));
    }

    @Override // analytics.MeasurementApi
    public final void setUserId(String str) {
        zzdv sdk = this.sdk;
        sdk.zza(new p0_2(sdk, str));
    }

    @Override // analytics.MeasurementApi
    public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        zzdv sdk = this.sdk;
        zzdi receiver = new zzdi();
        sdk.zza(new zzes(sdk, str, str2, z, receiver));
        BaseBundle bundle = receiver.zza(5000);
        if (bundle != null && bundle.size() != 0) {
            HashMap hashMap = new HashMap(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                // Only Double, Long and String values are copied, and entries of any other type
                // are dropped without notice.
                if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        }
        // A null or empty bundle yields the immutable empty map, so callers must not modify the
        // result.
        return Collections.emptyMap();
    }

    @Override // analytics.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        zzdv sdk = this.sdk;
        sdk.zza(new zzdz(sdk, str, str2, bundle));
    }
}
