/*
 * Takes two arguments and writes the first into a MutableFloatState, then returns Unit. Both
 * arguments must be non-null Floats or the casts throw.
 */
package app.jobs;

import androidx.compose.runtime.MutableFloatState;

public final class FloatChangeHandler implements kotlin.jvm.functions.Function2 {
    public final MutableFloatState setter;

    public FloatChangeHandler(MutableFloatState setter) {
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
