/*
 * Two-argument callback that draws one of two screens from two captured values, chosen by variant.
 */
package result;

import Za.z_2;

import app.palette.changebackground.PaletteChangeBackgroundActionLoadingData;
import app.palette.changebackground.PaletteScreenKt;

import java.util.List;

public final class ComposeRenderer implements nb.p_2 {
    public final Object first;
    public final Object second;
    public final int changedFlags;
    public final int variant;

    public ComposeRenderer(int changedFlags, int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object l(Object obj, Object obj2) {
        // Variant 0 passes first as a String and second as a List to ResultScreen; any other
        // variant passes them to FileInfoCard. The captured types must match the variant, or the
        // casts fail.
        switch (this.variant) {
            case 0:
                y3.k_2 composer = (y3.k_2) obj;
                ((Number) obj2).intValue();
                // The stored flags get their lowest bit set before being passed on, on every call.
                ResultScreenKt.ResultScreen((String) this.first, (List) this.second, composer, y3.t_2.a(this.changedFlags | 1));
                return z_2.a;
            default:
                y3.k_2 composer2 = (y3.k_2) obj;
                ((Number) obj2).intValue();
                PaletteScreenKt.FileInfoCard((PaletteChangeBackgroundActionLoadingData) this.first, (androidx.compose.ui.f_2) this.second, composer2, y3.t_2.a(this.changedFlags | 1));
                return z_2.a;
        }
    }
}
