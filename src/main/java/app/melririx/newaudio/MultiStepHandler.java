/*
 * Packs nine unrelated one-argument callbacks into one class: kind picks the branch and owner
 * holds the object that branch casts and acts on. Branches store a recorded file as a preview,
 * append to a capped text history, clear a processing flag, look up an archive key, build an entry
 * from a factory, map a zoom level to a scale, choose or clear a background sample, set a brush
 * mode, or call L0 on an E4.b_2 owner. Each kind must be paired with an owner of the matching
 * type, or that branch's cast throws ClassCastException.
 */
package app.melririx.newaudio;

import app.archive.ArchiveListViewModel;
import app.common.TextHistoryViewModel;
import app.drawing.BrushMode;
import app.drawing.CanvasState;
import app.navigation.EntryProvider;
import app.palette.changebackground.ImageSampleView;
import app.palette.changebackground.PaletteChangeBackgroundActionScreenState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.palette.filter.EditorViewModel;
import app.preview.state.PreviewState;
import app.zoom2.ZoomLevel;
import app.zoom2.ZoomState;
import java.io.File;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class MultiStepHandler implements Function1 {

    public final int kind;
    public final Object owner;

    public MultiStepHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0: {
                File recordedFile = (File) value;
                Intrinsics.checkNotNullParameter(recordedFile, "recordedFile");
                Ib.h0_2 selectedSource = ((AudioUploadViewModel) owner).previewState;
                PreviewState.Preview preview = new PreviewState.Preview(recordedFile);
                // getClass() throws NullPointerException if previewState is null, so a missing
                // flow fails before l receives the preview.
                selectedSource.getClass();
                selectedSource.l(null, preview);
                return Unit.INSTANCE;
            }
            case 1: {
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                TextHistoryViewModel vm = (TextHistoryViewModel) owner;
                List items = vm.entries;
                // keep at most 50 entries, dropping the oldest
                if (items.size() >= 50) {
                    items.remove(0);
                }
                items.add(text);
                vm.currentText.setValue(text);
                // Example: with 50 entries, index 0 is removed and the new text appended, leaving
                // 50 entries and passing 49 to selectedIndex.m; with 3 entries nothing is removed
                // and 3 is passed.
                int last = items.size() - 1;
                vm.selectedIndex.m(last);
                return Unit.INSTANCE;
            }
            case 2: {
                // The throwable is not examined; success and failure both end with isProcessing
                // set to false.
                Throwable error = (Throwable) value;
                Boolean no = Boolean.FALSE;
                ((EditorViewModel) owner).isProcessing.setValue(no);
                return Unit.INSTANCE;
            }
            case 3: {
                int intValue = (Integer) value;
                return ((ArchiveListViewModel) owner).keyAt(intValue);
            }
            case 4: {
                EntryProvider.Factory factory = (EntryProvider.Factory) value;
                Intrinsics.checkNotNullParameter(factory, "factory");
                return factory.create((String) owner);
            }
            case 5: {
                ZoomLevel zoomLevel = (ZoomLevel) value;
                Intrinsics.checkNotNullParameter(zoomLevel, "zoomLevel");
                int ordinal = zoomLevel.ordinal();
                float f;
                if (ordinal != 0) {
                    ZoomState owner = (ZoomState) this.owner;
                    if (ordinal != 1) {
                        if (ordinal != 2) {
                            // Only ordinals 0, 1 and 2 are mapped; any further ZoomLevel constant
                            // reaches this throw, so a new level needs its own branch.
                            throw new Fb.u_2();
                        }
                        f = ub.i_2.P(5.0F, owner.maxScale);
                    } else {
                        f = ub.i_2.U(3.0F, owner.minScale, owner.maxScale);
                    }
                } else {
                    // Ordinal 0 maps to a fixed scale of 1.0 without reading the owner's min or
                    // max scale.
                    f = 1.0F;
                }
                return f;
            }
            case 6: {
                ImageSampleView image = (ImageSampleView) value;
                Intrinsics.checkNotNullParameter(image, "it");
                PaletteChangeBackgroundActionViewModel vm = (PaletteChangeBackgroundActionViewModel) owner;
                // The options flag is read from the current uiState value at the moment of the
                // call, so the same image selects or clears depending on that flag.
                if (((Boolean) ((PaletteChangeBackgroundActionScreenState) vm.uiState.getValue()).options.enabled.getValue()).booleanValue()) {
                    vm.selectSample(image);
                } else {
                    vm.clearSample();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                BrushMode mode = (BrushMode) value;
                Intrinsics.checkNotNullParameter(mode, "it");
                ((CanvasState) owner).setMode(mode);
                return Unit.INSTANCE;
            }
            default: {
                Intrinsics.checkNotNullParameter((h4.K_2) value, "it");
                long time = A7.C_2.o(9);
                return ((E4.b_2) owner).L0(time);
            }
        }
    }
}
