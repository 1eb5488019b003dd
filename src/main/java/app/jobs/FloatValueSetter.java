/*
 * Two-argument callback that stores its first argument in the held MutableFloatState. Each
 * argument must be a non-null Float, otherwise the cast or unboxing throws.
 */
package app.jobs;

import androidx.compose.runtime.MutableFloatState;

public final class FloatValueSetter implements kotlin.jvm.functions.Function2 {
    public final MutableFloatState setter;

    public FloatValueSetter(MutableFloatState setter) {
        this.setter = setter;
    }

    @Override
    public final Object invoke(Object value, Object previous) {
        float floatValue = (Float) value;
        ((Float) previous).floatValue();
        setter.setFloatValue(floatValue);
        return kotlin.Unit.INSTANCE;
    }
}
