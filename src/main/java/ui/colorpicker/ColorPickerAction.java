/*
 * Packs two callbacks into one Function1 chosen by variant, and casts the Object fields
 * differently for each. Variant 0 receives a packed target size and, depending on the
 * EnhancementSink ordinal, lets UploadStatus2.b or UploadStatus2.c turn the bitmap and target
 * sizes into a Pair. The Pair's float goes into the l0_2 scope and its Offset into valueState. Any
 * other variant receives an image path, records it once in a Bundle, starts
 * DeleteStaleImagesContinuation on a dispatcher and calls E_2.b on the scope.
 */
package ui.colorpicker;

import Fb.X_2;
import Fb.u_2;

import Q3.Offset;

import Q9.D_2;
import Q9.E_2;

import R3.f0_2;

import Za.Pair;
import Za.Unit;

import android.os.Bundle;

import app.palette.chooseresult.DeleteStaleImagesContinuation;
import app.palette.chooseresult.PaletteChooseResultViewModel;

import nb.Function1;

import ob.Intrinsics;

import app.state3.MutableState;
import app.state3.l0_2;

public final class ColorPickerAction implements Function1 {
    /**
     * Any value other than 0 takes the image-path branch.
     */
    public final int variant;
    public final Object size;
    public final Object scope;
    public final Object state;
    public final Object valueState;

    public ColorPickerAction(Object size, Object state, Object scope, Object valueState, int variant) {
        this.variant = variant;
        this.size = size;
        this.state = state;
        this.scope = scope;
        this.valueState = valueState;
    }

    @Override // nb.Function1
    public final Object invoke(Object obj) {
        Pair pair;
        Unit unit = Unit.a;
        int variant = this.variant;
        Object scope = this.scope;
        Object state = this.state;
        Object valueState = this.valueState;
        Object size = this.size;
        switch (variant) {
            case 0:
                long targetSize = ((E4.l_2) obj).a;
                int ordinal = ((EnhancementSink) size).ordinal();
                f0_2 bitmap = (f0_2) state;
                if (ordinal != 0) {
                    if (ordinal != 1) {
                        // Only ordinals 0 and 1 are handled; any other EnhancementSink constant
                        // throws u_2.
                        throw new u_2();
                    }
                    long bitmapSize = b4.c_2.d(bitmap.c(), bitmap.b());
                    // Compares the two sizes' ratios by cross-multiplying their packed halves. For
                    // example, bitmap 400 by 300 against target 200 by 200 gives 80000 > 60000, so
                    // ordinal 1 takes b and ordinal 0 takes c.
                    if (((int) (bitmapSize >> 32)) * ((int) (4294967295L & targetSize)) > ((int) (targetSize >> 32)) * ((int) (bitmapSize & 4294967295L))) {
                        pair = UploadStatus2.b(bitmapSize, targetSize);
                    } else {
                        pair = UploadStatus2.c(bitmapSize, targetSize);
                    }
                } else {
                    long bitmapSize = b4.c_2.d(bitmap.c(), bitmap.b());
                    // Same test as the other branch, with b and c swapped.
                    if (((int) (bitmapSize >> 32)) * ((int) (4294967295L & targetSize)) > ((int) (targetSize >> 32)) * ((int) (bitmapSize & 4294967295L))) {
                        pair = UploadStatus2.c(bitmapSize, targetSize);
                    } else {
                        pair = UploadStatus2.b(bitmapSize, targetSize);
                    }
                }
                float floatValue = ((Number) pair.a).floatValue();
                ((l0_2) scope).i(floatValue);
                ((MutableState) valueState).setValue(new Offset(((Offset) pair.b).a));
                return unit;
            default:
                String imagePath = (String) obj;
                Intrinsics.f(imagePath, "imagePath");
                Bundle bundle = (Bundle) size;
                // The saved key ties the result to the first path: later paths return without
                // saving it or launching work.
                if (bundle.getString("paletteChooseResult") != null) {
                    return unit;
                }
                bundle.putString("paletteChooseResult", imagePath);
                // reading the holder makes sure it is initialised before the dispatcher is used
                Mb.c_2 dispatcherHolder = X_2.a;
                Mb.b_2 dispatcher = Mb.b_2.c;
                Fb.e_2.c((Kb.c_2) state, dispatcher, null, new DeleteStaleImagesContinuation((PaletteChooseResultViewModel) valueState, imagePath, null), 2);
                E_2.b((D_2) scope);
                return unit;
        }
    }
}
