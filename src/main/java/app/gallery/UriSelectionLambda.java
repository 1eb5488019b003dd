/*
 * Holds four captured objects and a tag and reacts to one incoming value. Tag 0 handles a picked
 * Uri. Depending on the gallery mode, it either trims the item list back before the last matching
 * entry and attaches a new filter destination for that image, or it stores the Uri in a Bundle and
 * refreshes the list. Any other tag handles a packed size: it forwards sizes with both halves
 * non-zero to a callback, rescales the stored picker offset when the size changed, and runs the
 * layout block once, guarded by a boolean state.
 */
package app.gallery;

import android.net.Uri;
import android.os.Bundle;

import app.palette.filter.ImageOperation;
import app.navigation2.Destination;
import app.predicates.PredicateLambda;
import app.ui.compose.ItemListOps;
import app.ui.compose.ItemListPolicy;
import app.ui.compose.ItemListState;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import ui.colorpicker.ColorPickerLayoutBlock;
import ui.colorpicker.ColorPickerSizeState;

import java.util.List;
import java.util.ListIterator;

public final class UriSelectionLambda implements Function1 {
        public final int tag;
        public final Object first;
        public final Object second;
        public final Object third;
        public final Object fourth;

        public UriSelectionLambda(Object first, Object second, Object third, Object fourth, int tag) {
            this.tag = tag;
            this.first = first;
            this.second = second;
            this.third = third;
            this.fourth = fourth;
        }

        @Override
        public Object invoke(Object value) {
            switch (tag) {
                case 0:
                    Uri uri = (Uri) value;
                    Intrinsics.checkNotNullParameter(uri, "uri");
                    // Only ordinals 0 and 1 are handled; any further mode value leaves the switch
                    // and throws Fb.u_2.
                    switch (((GalleryMode) first).ordinal()) {
                        case 0:
                            FilterLambda f = new FilterLambda(0);
                            ItemListState d_ = (ItemListState) second;
                            Intrinsics.checkNotNullParameter(d_, "<this>");
                            List items = d_.currentState().items;
                            PredicateLambda c_ = new PredicateLambda(2, f);
                            // Scans from the end, so ts becomes the index of the last item
                            // matching the predicate built on FilterLambda(0), or -1 when none
                            // matches; with matches at positions 1 and 3 of five items, ts is 3.
                            ListIterator iterator = items.listIterator(items.size());
                            int ts;
                            while (true) {
                                if (!iterator.hasPrevious()) {
                                    ts = -1;
                                    break;
                                }
                                Boolean bool = ((Boolean) c_.invoke(iterator.previous()));
                                if (bool) {
                                    // After previous() the cursor sits before the returned
                                    // element, so nextIndex() is that element's own index.
                                    ts = iterator.nextIndex();
                                    break;
                                }
                            }
                            if (ts >= 0) {
                                // Keeps items 0 to ts-1 and drops the match and everything after
                                // it, so for ts 3 only the first three remain before the new
                                // filter is attached.
                                d_.replaceItems(d_.currentState().items.subList(0, ts), ItemListPolicy.Replace.INSTANCE);
                            } else {
                                // With no match the list is refreshed instead of cut, and the new
                                // filter is still attached afterwards.
                                ItemListOps.refresh(d_);
                            }
                            Object item = new Destination.NewFilter((ImageOperation) third, uri);
                            ItemListOps.attach(d_, item);
                            return Unit.INSTANCE;
                        case 1:
                            ((Bundle) fourth).putParcelable("paletteGallery", uri);
                            ItemListState d_2 = (ItemListState) second;
                            ItemListOps.refresh(d_2);
                            return Unit.INSTANCE;
                    }
                    throw new Fb.u_2();
                default:
                    E4.l_2 l_ = (E4.l_2) value;
                    long packed = l_.a;
                    boolean sizeInvalid = false;
                    // The packed long carries one 32-bit value in its high half and another in its
                    // low half; if either is zero the branch returns before any callback, rescale
                    // or block runs.
                    int x = (int)(packed >> 32);
                    boolean hEq = false;
                    if (x == 0) { sizeInvalid = true; }
                    int y = (int)(packed & 0xFFFFFFFFL);
                    if (y == 0) { hEq = true; }
                    if (sizeInvalid || hEq) return Unit.INSTANCE;

                    Function1 lrp = (Function1) first;
                    lrp.invoke(l_);

                    long sz = b4.c_2.w(l_.a);
                    ColorPickerSizeState st = (ColorPickerSizeState) second;
                    // The offset is rescaled only when the new size differs from the stored one:
                    // each coordinate is multiplied by the matching component of the new size and
                    // divided by that of the stored size, so 50 with a component going from 100 to
                    // 200 becomes 100.
                    if (!Q3.f_2.a(sz, st.size)) {
                        y3.f1_2 mo = st.offset;
                        long off = ((Q3.c_2) mo.getValue()).a;
                        float x_f = Q3.c_2.f(off);
                        float xfrac = x_f * Q3.f_2.d(sz);
                        float xnew = xfrac / Q3.f_2.d(st.size);
                        float y_f = Q3.c_2.g(off);
                        float yfrac = y_f * Q3.f_2.b(sz);
                        float ynew = yfrac / Q3.f_2.b(st.size);
                        long comb = B7.c_2.b(xnew, ynew);
                        mo.setValue(new Q3.c_2(comb));
                        // Storing the size after the rescale makes the next comparison run against
                        // the size the offset now matches.
                        st.size = sz;
                    }
                    y3.p0_2 ms = (y3.p0_2) fourth;
                    boolean v_bool = ((Boolean) ms.getValue()).booleanValue();
                    // The block runs only while the flag is false; setting it true afterwards
                    // keeps later size changes from running it again.
                    if (!v_bool) {
                        ColorPickerLayoutBlock block = (ColorPickerLayoutBlock) third;
                        block.invoke(st);
                        ms.setValue(Boolean.TRUE);
                    }
                    return Unit.INSTANCE;
            }
        }
    }
