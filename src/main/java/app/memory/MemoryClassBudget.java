/*
 * Reads the heap limit in megabytes from ActivityManager, picking the large-heap value when the
 * app's flags request it, and scales the resulting byte count by multiplier.
 */
package app.memory;

import android.app.ActivityManager;
import android.content.Context;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

// Computes a byte budget as a fraction of the app's memory class.
public final class MemoryClassBudget implements Function0 {

    public final Context context;
    public final double multiplier;

    public MemoryClassBudget(double multiplier, Context context) {
        this.multiplier = multiplier;
        this.context = context;
    }

    @Override
    public Long invoke() {
        Context context = this.context;
        int memoryClass;
        try {
            Object service = ContextCompat.getSystemService(context, ActivityManager.class);
            Intrinsics.checkNotNull(service);
            ActivityManager activityManager = (ActivityManager) service;
            // Apps that request a large heap get the larger memory class.
            memoryClass = (context.getApplicationInfo().flags & 1048576) != 0 ? activityManager.getLargeMemoryClass() : activityManager.getMemoryClass();
        } catch (Exception e) {
            // Used when the lookup throws, including when checkNotNull rejects a null
            // ActivityManager.
            memoryClass = 256;
        }
        // Widening to long before multiplying avoids int overflow for classes of 2048 or more; 256
        // with multiplier 0.25 yields 67108864 bytes, truncated toward zero.
        return Long.valueOf((long) ((double) ((long) memoryClass * 1048576) * this.multiplier));
    }
}
