/*
 * Maps an incoming Offset to a Pair of a T_2 value and a new Offset. The input is combined with
 * colorState's current Offset by Offset.j and scaled by size's float. Each component is then
 * passed to ub.i_2.U together with 0 and a limit, and rounded to ints so that A1.k_2.H can read
 * the f0_2 at that point.
 */
package ui.colorpicker;

import R3.T_2;
import R3.f0_2;

import Q3.Offset;

import Za.Pair;

import app.state3.MutableState;
import app.state3.State;
import app.state3.l0_2;

import nb.Function1;

public final class AlternatePositionMapper implements Function1 {
    public final MutableState colorState;
    public final int height;
    public final l0_2 size;
    public final f0_2 state;
    public final int value;

    public AlternatePositionMapper(int value, int height, f0_2 state, MutableState colorState, l0_2 size) {
        this.value = value;
        this.height = height;
        this.state = state;
        this.colorState = colorState;
        this.size = size;
    }

    @Override // nb.Function1
    public final Object invoke(Object obj) {
        long position = ((Offset) obj).a;
        State state = this.colorState;
        long delta = Offset.j(position, ((Offset) state.getValue()).a);
        l0_2 floatState = this.size;
        long scaled = Offset.c(floatState.l(), delta);
        // The limits are one below each count: value 100 and height 50 give 99.0f and 49.0f.
        long clamped = B7.c_2.b(ub.i_2.U(Offset.f(scaled), 0.0f, this.value - 1.0f), ub.i_2.U(Offset.g(scaled), 0.0f, this.height - 1.0f));
        long pixel = E4.j_2.b(qb.b_2.b(Offset.f(clamped)), qb.b_2.b(Offset.g(clamped)));
        long color = A1.k_2.H(this.state, pixel);
        long result = Offset.k(Offset.l(floatState.l(), clamped), ((Offset) state.getValue()).a);
        return new Pair(new T_2(color), new Offset(result));
    }
}
