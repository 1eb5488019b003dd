package app.border;

public final class PxOfIndexThunk implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.unit.Density owner;
    public final int index;

    public PxOfIndexThunk(androidx.compose.ui.unit.Density density, int i) {
        this.owner = density;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.ui.unit.Density density = this.owner;
        // Converts the index to dp first, then back to pixels with the same density.
        return Float.valueOf((this.index / density.getDensity()) * density.getDensity());
    }
}
