package app.border;

public final class PxOfIndexThunk2 implements nb.a_2 {
    public final E4.b_2 owner;
    public final int index;

    public PxOfIndexThunk2(E4.b_2 density, int i) {
        this.owner = density;
        this.index = i;
    }

    @Override // nb.a_2
    public final Object invoke() {
        E4.b_2 density = this.owner;
        // Same computation as PxOfIndexThunk: k0 on the index, then A0.
        return density.A0(density.k0(this.index));
    }
}
