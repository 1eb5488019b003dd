package app.border;

public final class DpToPxThunk implements nb.a_2 {
    public final E4.b_2 owner;
    public final float size;

    /**
     * Argument order differs from the field order: size first, density second.
     */
    public DpToPxThunk(float f, E4.b_2 density) {
        this.owner = density;
        this.size = f;
    }

    @Override // nb.a_2
    public final Object invoke() {
        E4.b_2 density = this.owner;
        // Converts the stored size to pixels with the given density when invoked.
        return density.A0(this.size);
    }
}
