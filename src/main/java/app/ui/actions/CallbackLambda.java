/*
 * A one-argument callback whose integer selector picks what to do with the argument and the
 * captured target. The cases cover several jobs: looking up a stored permission-denied flag,
 * passing on text capped at 2500 characters, pushing a search query, copying zoom values onto a
 * graphics layer, dismissing a sheet dialog and seeking playback to a fraction. The argument type
 * differs by case, so each caller must pass the type its selector expects.
 */
package app.ui.actions;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class CallbackLambda implements Function1 {
    public final int selector;
    public final Object target;

    public CallbackLambda(int selector, Object target) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final Object invoke(Object arg) {
        // Selectors 0 to 5 have their own cases, and every other value seeks the voice player.
        switch (selector) {
            case 0: {
                String permission = (String) arg;
                Intrinsics.checkNotNullParameter(permission, "permission");
                // Reads the flag stored under "deniedPermission_" plus the permission name, and
                // yields false when nothing was stored; for a permission "X" the key is
                // "deniedPermission_X".
                return ((ArchiveListViewModel) target).prefs.getBoolean("deniedPermission_".concat(permission), false);
            }
            case 1: {
                ((grid.ImageArchiveListViewModel) target).isEstimateWarningPending = false;
                return Unit.INSTANCE;
            }
            case 2: {
                String it = (String) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Text longer than 2500 characters is cut to its first 2500. The substring end is
                // last + 1 because substring excludes its end while the range's last index is
                // meant to be included. Shorter text is passed on unchanged.
                if (it.length() > 2500) {
                    ranges.IndexRange range = ranges.Ranges.until(0, 2500);
                    Intrinsics.checkNotNullParameter(range, "range");
                    it = it.substring(range.first, range.last + 1);
                    Intrinsics.checkNotNullExpressionValue(it, "substring(...)");
                }
                ((Function1) target).invoke(it);
                return Unit.INSTANCE;
            }
            case 3: {
                String text = (String) arg;
                Intrinsics.checkNotNullParameter(text, "text");
                flows.QueryFlow queryState = ((app.archive.TalravioSearchViewModel) target).queryState;
                queryState.getClass();
                // Pushes the new search text into the query flow, with null as the first argument.
                queryState.update(null, text);
                return Unit.INSTANCE;
            }
            case 4: {
                graphics.LayerTransform $this$graphicsLayer = (graphics.LayerTransform) arg;
                Intrinsics.checkNotNullParameter($this$graphicsLayer, "$this$graphicsLayer");
                zoom.ZoomState zoomState = (zoom.ZoomState) target;
                Intrinsics.checkNotNullParameter(zoomState, "zoomState");
                // The single zoom scale is applied to both axes, so zooming never distorts the
                // aspect ratio. The packed offset is split into x and y translations, and the
                // rotation goes to the Z axis.
                float scale = ((Number) zoomState.scale.value()).floatValue();
                $this$graphicsLayer.setScaleX(scale);
                $this$graphicsLayer.setScaleY(scale);
                long packedOffset = zoomState.offset.value().packedValue;
                float pX = geometry.PackedPoint.x(packedOffset);
                float pY = geometry.PackedPoint.y(packedOffset);
                $this$graphicsLayer.setTranslationX(pX);
                $this$graphicsLayer.setTranslationY(pY);
                $this$graphicsLayer.setRotationZ(((Number) zoomState.rotation.value()).floatValue());
                return Unit.INSTANCE;
            }
            case 5: {
                Intrinsics.checkNotNullParameter((View) arg, "it");
                ((dialogs.SheetDialog) target).dismiss();
                return Unit.INSTANCE;
            }
            default: {
                ((Float) arg).floatValue();
                ((app.ui.screen.VoicePlayer) target).seekToFraction(((Float) arg).floatValue());
                return Unit.INSTANCE;
            }
        }
    }
}
