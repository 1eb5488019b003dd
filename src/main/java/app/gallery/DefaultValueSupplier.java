/*
 * Supplies fixed defaults by kind: kind 0 gives a value built from false by H7.b_2.b0, 1 gives
 * Za.z_2.a, 2 a byte-size limit, 3 the gate defaults, and 4 a new random UUID on every call.
 */
package app.gallery;

import java.util.UUID;

import app.gate.GateDefaults;

import app.state3.s1_2;

public final class DefaultValueSupplier implements nb.a_2 {
    public final int kind;

    public DefaultValueSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return H7.b_2.b0(Boolean.FALSE, s1_2.a);
            case 1:
                return Za.z_2.a;
            case 2:
                // 50 MB
                return 52428800L;
            case 3:
                return GateDefaults.DEFAULT;
            case 4:
                return UUID.randomUUID();
            // Any kind outside 0 to 4 throws IllegalStateException every time invoke is called.
            default:
                throw new IllegalStateException("no eventHandler provided");
        }
    }
}
