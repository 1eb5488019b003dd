/*
 * A one-argument callback whose selector picks an action on the captured target. The actions
 * include launching a permission request, writing state, creating a filter view model, closing a
 * resource, building a label string, computing a sheet offset, handling drag moves and color
 * picks, drawing an overlay, and starting view-model coroutines. The whole switch sits inside a
 * try block whose catch passes every Throwable to rethrow. That helper throws the same object
 * again without wrapping it, so callers see the original exception, checked or not, even though
 * invoke declares none.
 */
package app.ui.actions;

import androidx.lifecycle.ViewModelKt;

import grid.ImageArchiveListViewModel.SaveNotifier;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class GuardedLambda implements Function1 {
    public final int selector;
    public final Object target;

    public GuardedLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        try {
            switch (selector) {
                case 0: {
                    String permission = (String) arg;
                    Intrinsics.checkNotNullParameter(permission, "permission");
                    ((transport.TransportAction) target).launch(permission);
                    return Unit.INSTANCE;
                }
                case 1: {
                    Boolean value = (Boolean) arg;
                    ((Function1) target).invoke(value);
                    return Unit.INSTANCE;
                }
                case 2: {
                    input.FrameKey key = (input.FrameKey) arg;
                    Intrinsics.checkNotNullParameter(key, "it");
                    ((app.state3.MutableState) target).setValue(key);
                    return Unit.INSTANCE;
                }
                case 3: {
                    app.palette.filter.EditorViewModel.ViewModelFactory vmFactory =
                            (app.palette.filter.EditorViewModel.ViewModelFactory) arg;
                    Intrinsics.checkNotNullParameter(vmFactory, "factory");
                    // Returns the view model that the supplied factory creates for the captured
                    // filter selection, instead of Unit.
                    return vmFactory.create((app.palette.filter.FilterSelection) target);
                }
                case 4: {
                    String text = (String) arg;
                    Intrinsics.checkNotNullParameter(text, "it");
                    ((editor.DispatchingLambda) target).invoke(text);
                    return Unit.INSTANCE;
                }
                case 5: {
                    resources.Resource disposable = (resources.Resource) target;
                    // The argument is ignored; the call only closes the captured resource.
                    disposable.close();
                    return Unit.INSTANCE;
                }
                case 6: {
                    app.files.SaveResult.Failure failure = (app.files.SaveResult.Failure) arg;
                    Intrinsics.checkNotNullParameter(failure, "it");
                    grid.ImageArchiveListViewModel vm = (grid.ImageArchiveListViewModel) target;
                    coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), null, null, new SaveNotifier(vm, failure, null), 3);
                    return Unit.INSTANCE;
                }
                case 7: {
                    ((Float) arg).floatValue();
                    ((app.talravio.detail.TalravioDetailsViewModel) target).playback.seekToFraction(((Float) arg).floatValue());
                    return Unit.INSTANCE;
                }
                case 8: {
                    int pId = (Integer) arg;
                    serialization.ItemList progressState = (serialization.ItemList) target;
                    // Builds "label: name" for one index, for example "Step: DONE" when labels[2]
                    // is "Step" and items[2].name() is "DONE". An index outside either array
                    // throws ArrayIndexOutOfBoundsException.
                    return progressState.labels[pId] + ": " + progressState.items[pId].name();
                }
                case 9: {
                    unit.ScreenDensity $this$offset = (unit.ScreenDensity) arg;
                    Intrinsics.checkNotNullParameter($this$offset, "$this$offset");
                    // The sheet size is truncated to an int and used as the second packed
                    // coordinate, with 0 as the first; a size of 412.7 gives 412.
                    long packedOffset = geometry.CursorColumns.pack(0, (int) ((bottomsheet.SheetState) target).size.value());
                    return new unit.PackedOffset(packedOffset);
                }
                case 10: {
                    graphics.ImageData newImage = (graphics.ImageData) arg;
                    Intrinsics.checkNotNullParameter(newImage, "newImage");
                    imageedit.ImageEditViewModel vm = (imageedit.ImageEditViewModel) target;
                    // Replacing the image runs on IoScheduler inside the view model's scope, not
                    // on the calling thread.
                    coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), scheduling.IoScheduler.INSTANCE, null, new imageedit.ReplaceImageJob(newImage, vm, null), 2);
                    return Unit.INSTANCE;
                }
                case 11: {
                    pointer.PointerChange change = (pointer.PointerChange) arg;
                    Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                    ui.ScreenStatus status = ui.ScreenStatus.Move;
                    app.drawing.CanvasState canvasState = (app.drawing.CanvasState) target;
                    // During a drag the canvas is marked Move and its background takes the pointer
                    // position.
                    canvasState.setStatus(status);
                    canvasState.setBackground(change.position);
                    // The change is consumed only when the pointer actually moved; a zero position
                    // change leaves it for other handlers.
                    if (!geometry.PackedPoint.equals(pointer.PointerUtils.positionChange(change, false), 0L)) {
                        change.consume();
                    }
                    return Unit.INSTANCE;
                }
                case 12: {
                    long it = ((geometry.PackedPoint) arg).packedValue;
                    colorpicker.ColorPickerState colorPickerState =
                            (colorpicker.ColorPickerState) target;
                    // Selects the tapped packed position in the color picker, with true as the
                    // second argument.
                    colorPickerState.select(it, true);
                    return Unit.INSTANCE;
                }
                case 13: {
                    drawing.OverlayCanvas drawOverlay = (drawing.OverlayCanvas) arg;
                    Intrinsics.checkNotNullParameter(drawOverlay, "$this$drawOverlay");
                    long graphicsLayerColor = graphics.Defaults.overlayColor;
                    // Draws the captured overlay state using the default overlay color; the values
                    // 7 and 28 are passed through unchanged.
                    graphics.OverlayRenderer.draw(drawOverlay,
                            (graphics.OverlayState) target, graphicsLayerColor, 7, 28);
                    return Unit.INSTANCE;
                }
                default: {
                    app.palette.changebackground.ImageSampleView imageSampleView = (app.palette.changebackground.ImageSampleView) arg;
                    app.palette.changebackground.PaletteChangeBackgroundActionViewModel vm =
                            (app.palette.changebackground.PaletteChangeBackgroundActionViewModel) target;
                    // Syncing the chosen sample image runs on IoScheduler in the view model's
                    // scope.
                    coroutines.CoroutineBuilders.launch(ViewModelKt.getViewModelScope(vm), scheduling.IoScheduler.INSTANCE, null, new app.palette.changebackground.SyncSampleSelectionJob(null, vm, imageSampleView), 2);
                    return Unit.INSTANCE;
                }
            }
        } catch (Throwable throwable) {
            // rethrow never returns normally, so this throw is never reached; it exists only so
            // that Java's flow analysis accepts the method as always ending in a throw.
            throw rethrow(throwable);
        }
    }

    /**
     * T is inferred as RuntimeException at the call site, and the generic cast is unchecked and
     * erased, so the original Throwable is thrown as is without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable exception) throws T {
        throw (T) exception;
    }
}
