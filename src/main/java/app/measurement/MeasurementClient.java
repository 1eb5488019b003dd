/*
 * Forwards analytics calls to the SDK object held in sdk. Each method wraps its arguments,
 * together with sdk, in a new operation object and hands it to sdk.a. Getters also create a fresh
 * U_2 receiver, give it to the operation, then read a value back through receiver.b and convert it
 * with U_2.f to the expected type. Getters with a fallback replace a null result with their own
 * default. Setters return as soon as the operation is handed over.
 */
package app.measurement;

import analytics.MeasurementApi;

import android.os.BaseBundle;
import android.os.Bundle;

import com.google.android.gms.internal.measurement.B0_2;
import com.google.android.gms.internal.measurement.N0_2;
import com.google.android.gms.internal.measurement.U_2;
import com.google.android.gms.internal.measurement.j0_2;
import com.google.android.gms.internal.measurement.k0_2;
import com.google.android.gms.internal.measurement.l0_2;
import com.google.android.gms.internal.measurement.o0_2;
import com.google.android.gms.internal.measurement.p0_2;
import com.google.android.gms.internal.measurement.r0_2;
import com.google.android.gms.internal.measurement.s0_2;
import com.google.android.gms.internal.measurement.t0_2;
import com.google.android.gms.internal.measurement.u0_2;
import com.google.android.gms.internal.measurement.v0_2;
import com.google.android.gms.internal.measurement.w0_2;
import com.google.android.gms.internal.measurement.z0_2;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

public final class MeasurementClient implements MeasurementApi {

    /**
     * The class keeps nothing but this object; every call goes through it.
     */
    public final N0_2 sdk;

    public MeasurementClient(N0_2 sdk) {
        this.sdk = sdk;
    }

    @Override // analytics.MeasurementApi
    public final String getAppInstanceId() {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new s0_2(sdk, receiver));
        // Unlike the other string getters, this one passes 50 rather than 500 to receiver.b; a
        // null result is returned as is.
        return U_2.f(receiver.b(50), String.class);
    }

    @Override // analytics.MeasurementApi
    public final String getGmpAppId() {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new v0_2(sdk, receiver));
        return U_2.f(receiver.b(500), String.class);
    }

    @Override // analytics.MeasurementApi
    public final String getCurrentScreenName() {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new u0_2(sdk, receiver));
        return U_2.f(receiver.b(500), String.class);
    }

    @Override // analytics.MeasurementApi
    public final String getCurrentScreenClass() {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new r0_2(sdk, receiver));
        return U_2.f(receiver.b(500), String.class);
    }

    @Override // analytics.MeasurementApi
    public final long generateEventId() {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new t0_2(sdk, receiver));
        // If no id comes back, one is made locally: a Random seeded with nanoTime XOR
        // currentTimeMillis, plus sdk.d after incrementing it. This fallback changes the shared
        // sdk object's field.
        Long l = U_2.f(receiver.b(500), Long.class);
        if (l == null) {
            long nanoTime = System.nanoTime();
            long currentTimeMillis = System.currentTimeMillis();
            Random random = new Random(nanoTime ^ currentTimeMillis);
            return random.nextLong() + ++sdk.d;
        }
        return l.longValue();
    }

    @Override // analytics.MeasurementApi
    public final void resetAnalyticsData(String name) {
        N0_2 sdk = this.sdk;
        sdk.a(new o0_2(sdk, name));
    }

    @Override // analytics.MeasurementApi
    public final void setDefaultEventParameters(Bundle bundle) {
        N0_2 sdk = this.sdk;
        sdk.a(new j0_2(sdk, bundle));
    }

    @Override // analytics.MeasurementApi
    public final int getMaxUserProperties(String str) {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new z0_2(sdk, str, receiver));
        Integer num = U_2.f(receiver.b(10000), Integer.class);
        // A null result falls back to 25.
        if (num == null) {
            return 25;
        }
        return num.intValue();
    }

    @Override // analytics.MeasurementApi
    public final List<Bundle> getConditionalUserProperties(String str, String str2) {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new l0_2(sdk, str, str2, receiver));
        List<Bundle> list = U_2.f(receiver.b(5000), List.class);
        // A null result becomes an immutable empty list, so this never returns null.
        if (list == null) {
            return Collections.emptyList();
        }
        return list;
    }

    @Override // analytics.MeasurementApi
    public final void setConditionalUserProperty(String str, String str2, Bundle bundle) {
        N0_2 sdk = this.sdk;
        // Unlike the other setters, this passes an extra true flag to the operation object.
        sdk.a(new B0_2(sdk, str, str2, bundle, true));
    }

    @Override // analytics.MeasurementApi
    public final void setUserId(String str) {
        N0_2 sdk = this.sdk;
        sdk.a(new p0_2(sdk, str));
    }

    @Override // analytics.MeasurementApi
    public final Map<String, Object> getUserProperties(String str, String str2, boolean z) {
        N0_2 sdk = this.sdk;
        U_2 receiver = new U_2();
        sdk.a(new w0_2(sdk, str, str2, z, receiver));
        BaseBundle bundle = receiver.b(5000);
        // A null or empty bundle gives an immutable empty map. Otherwise only Double, Long and
        // String values are copied, so values of any other type are dropped; for example {a=1L,
        // b=true} gives {a=1}.
        if (bundle != null && bundle.size() != 0) {
            HashMap hashMap = new HashMap(bundle.size());
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if ((value instanceof Double) || (value instanceof Long) || (value instanceof String)) {
                    hashMap.put(key, value);
                }
            }
            return hashMap;
        }
        return Collections.emptyMap();
    }

    @Override // analytics.MeasurementApi
    public final void logEvent(String str, String str2, Bundle bundle) {
        N0_2 sdk = this.sdk;
        sdk.a(new k0_2(sdk, str, str2, bundle));
    }
}
