package app.border;

public final class DpToPxThunk implements kotlin.jvm.functions.Function0 {
    public final androidx.compose.ui.unit.Density owner;
    public final float size;

    /**
     * Argument order differs from the field order: size first, density second.
     */
    public DpToPxThunk(float f, androidx.compose.ui.unit.Density density) {
        this.owner = density;
        this.size = f;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        androidx.compose.ui.unit.Density density = this.owner;
        // Converts the stored size to pixels with the given density when invoked.
        return Float.valueOf(this.size * density.getDensity());
    }
}
