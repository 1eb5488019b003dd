package app.border;

public final class PxOfIndexThunk2 implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.unit.Density owner;
    public final int index;

    public PxOfIndexThunk2(androidx.compose.ui.unit.Density density, int i) {
        this.owner = density;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.ui.unit.Density density = this.owner;
        // Same computation as PxOfIndexThunk: the index to dp, then back to pixels.
        return Float.valueOf((this.index / density.getDensity()) * density.getDensity());
    }
}
