package app.jobs;

import app.state3.MagnifierOffsetState;

/**
 * Stores the new Float in the offset state and ignores the previous value, apart from unboxing it.
 */
public final class FloatChangeHandler implements kotlin.jvm.functions.Function2 {
    public final MagnifierOffsetState setter;

    public FloatChangeHandler(MagnifierOffsetState setter) {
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
