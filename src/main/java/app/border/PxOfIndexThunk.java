package app.border;

public final class PxOfIndexThunk implements nb.a_2 {
    public final E4.b_2 owner;
    public final int index;

    public PxOfIndexThunk(E4.b_2 density, int i) {
        this.owner = density;
        this.index = i;
    }

    @Override // nb.a_2
    public final Object invoke() {
        E4.b_2 density = this.owner;
        // Converts the index through k0 first, then to pixels with A0.
        return density.A0(density.k0(this.index));
    }
}
