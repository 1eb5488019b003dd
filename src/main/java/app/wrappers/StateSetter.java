/*
 * Writes the argument into a MutableState, chosen by kind: kinds other than 1 store it as a
 * Boolean, while kind 1 stores the value DrawCalls.boxIntSize returns for DrawCalls.packedIntSize
 * of the argument.
 */
package app.wrappers;

import androidx.compose.runtime.MutableState;

import app.drawing2.DrawCalls;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class StateSetter implements Function1 {
    public final int kind;
    public final MutableState state;

    public StateSetter(MutableState state, int i) {
        this.kind = i;
        this.state = state;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
            case 1:
                this.state.setValue(DrawCalls.boxIntSize(DrawCalls.packedIntSize(obj)));
                return Unit.INSTANCE;
            default:
                ((Boolean) obj).booleanValue();
                this.state.setValue((Boolean) obj);
                return Unit.INSTANCE;
        }
    }
}
