package app.gallery;

import java.util.UUID;

import app.gate.GateDefaults;

import androidx.compose.runtime.SnapshotMutationPolicy;

/**
 * Supplies a fixed default per kind; kinds above 4 throw, so they must not be constructed.
 */
public final class DefaultValueSupplier implements kotlin.jvm.functions.Function0 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return androidx.compose.runtime.SnapshotStateKt.mutableStateOf(Boolean.FALSE, androidx.compose.runtime.SnapshotStateKt.structuralEqualityPolicy());
            case 1:
                return kotlin.Unit.INSTANCE;
            case 2:
                // 50 MB
                return 52428800L;
            case 3:
                return GateDefaults.DEFAULT;
            case 4:
                // A fresh random UUID on every call, not a cached one.
                return UUID.randomUUID();
            default:
                throw new IllegalStateException("no eventHandler provided");
        }
    }
}
