package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.logging.DisposeHandle;
import app.logging.HandleHolder;
import app.sections.PaletteHomeBannerItem;
import app.transport.PermissionLauncher;

import archive.detail.VisibilityAction;

/**
 * One callback type serving five unrelated behaviours, chosen by kind; target and argument are
 * cast differently in each branch, so the constructor caller must pair them with the right kind.
 */
public final class ActionLambda implements kotlin.jvm.functions.Function1 {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ActionLambda(Object target, int kind, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final Object invoke(Object input) {
        Object argument = this.argument;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Runs the selection callback only on a true result and when a Uri is present; a
                // null Uri is silently dropped.
                if ((Boolean) input) {
                    Uri value = (Uri) ((androidx.compose.runtime.MutableState) target).getValue();
                    if (value != null) {
                        ((UriSelectionLambda) argument).invoke(value);
                    }
                }
                return kotlin.Unit.INSTANCE;
            case 1:
                {
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((androidx.compose.runtime.DisposableEffectScope) input, "$this$DisposableEffect");
                    PermissionLauncher launcher = (PermissionLauncher) argument;
                    HandleHolder holder = (HandleHolder) target;
                    // The launcher is stored on the holder before the dispose handle is returned,
                    // so the handle sees the current launcher.
                    holder.launcher = launcher;
                    return new DisposeHandle(0, holder);
                }
            case 2:
                {
                    PaletteHomeBannerItem banner = (PaletteHomeBannerItem) argument;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter((Context) input, "it");
                    ImageView view = new pl.droidsonroids.gif.GifImageView((Context) target);
                    // Shows the GIF paused on its first frame.
                    try {
                        pl.droidsonroids.gif.GifDrawable drawable = new pl.droidsonroids.gif.GifDrawable(banner.filePath);
                        // Stopping and seeking to frame zero leaves the view showing the first
                        // frame without animating.
                        drawable.stop();
                        drawable.seekTo(0);
                        view.setImageDrawable(drawable);
                        kotlin.Unit unit = kotlin.Unit.INSTANCE;
                    } catch (Throwable e) {
                        // A file that fails to load still yields the view, just with no image set.
                        kotlin.ResultKt.createFailure(e);
                    }
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    return view;
                }
            case 3:
                {
                    Throwable e = (Throwable) input;
                    if (!((androidx.compose.material3.SheetState) target).isVisible()) {
                        ((VisibilityAction) argument).invoke();
                    }
                    return kotlin.Unit.INSTANCE;
                }
            // Any kind other than 0 to 3 lands here, so an unknown kind is treated as a
            // pointer-change forwarder.
            default:
                {
                    androidx.compose.ui.input.pointer.PointerInputChange change = (androidx.compose.ui.input.pointer.PointerInputChange) input;
                    kotlin.jvm.internal.Intrinsics.checkNotNullParameter(change, "pointerInputChange");
                    ((kotlin.jvm.internal.Ref.ObjectRef) target).element = change;
                    ((kotlin.jvm.functions.Function1) argument).invoke(change);
                    return kotlin.Unit.INSTANCE;
                }
        }
    }
}
