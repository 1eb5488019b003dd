/*
 * Writes an int into an ArchiveCounter. Kind 0 accepts any Number and uses its intValue, while
 * kind 1 and every other kind accept an UnsignedInt and keep only the low 32 bits of its value.
 */
package app.ui.files;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.units.UnsignedInt;
import app.state3.ArchiveCounter;

public final class IntValueSetter implements Function1 {
    public final int kind;
    public final ArchiveCounter target;

    public IntValueSetter(int kind, ArchiveCounter target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0:
                this.target.set(((Number) p1).intValue());
                return Unit.INSTANCE;
            case 1:
                // low 32 bits of the packed value
                int value = (int) (((UnsignedInt) p1).value() & 4294967295L);
                // For example, a value of 4294967295 is kept whole by the mask and becomes -1 once
                // narrowed to int.
                this.target.set(value);
                return Unit.INSTANCE;
            default:
                // Same conversion as kind 1; the two kinds differ only in their number.
                int value2 = (int) (((UnsignedInt) p1).value() & 4294967295L);
                this.target.set(value2);
                return Unit.INSTANCE;
        }
    }
}
