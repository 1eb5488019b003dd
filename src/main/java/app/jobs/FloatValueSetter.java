package app.jobs;

import app.state3.MagnifierOffsetState;

/**
 * Writes the first Float into the offset state; the second argument is only unboxed, so a null
 * there still throws.
 */
public final class FloatValueSetter implements kotlin.jvm.functions.Function2 {
    public final MagnifierOffsetState setter;

    public FloatValueSetter(MagnifierOffsetState setter) {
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
