/*
 * Bundles five unrelated callbacks into one class: the constructor's kind picks the branch that
 * invoke runs, and target and argument are cast in each branch to the types it needs. Kind 0
 * passes on a stored Uri when the input is true. Kind 1 gives a launcher to a holder and returns a
 * dispose handle. Kind 2 builds an image view for a banner file, and kind 3 may run a visibility
 * action. Any other kind records a pointer change and passes it on.
 */
package app.gallery;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

import app.logging.DisposeHandle;
import app.logging.HandleHolder;
import app.sections.PaletteHomeBannerItem;
import app.transport.PermissionLauncher;

import archive.detail.VisibilityAction;

public final class ActionLambda implements nb.l_2 {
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
        // Each caller must pair kind with matching target and argument types; a mismatch is not
        // caught at construction and only shows up as a ClassCastException when invoke runs.
        switch (kind) {
            case 0:
                if ((Boolean) input) {
                    Uri value = (Uri) ((y3.p0_2) target).getValue();
                    // A null stored Uri is skipped, so a true input with nothing selected does
                    // nothing.
                    if (value != null) {
                        ((UriSelectionLambda) argument).invoke(value);
                    }
                }
                return Za.z_2.a;
            case 1:
                {
                    ob.l_2.f((app.state3.N_2) input, "$this$DisposableEffect");
                    PermissionLauncher launcher = (PermissionLauncher) argument;
                    HandleHolder holder = (HandleHolder) target;
                    // The holder keeps the launcher from now on, and the returned DisposeHandle is
                    // built with kind 0 around that same holder.
                    holder.launcher = launcher;
                    return new DisposeHandle(0, holder);
                }
            case 2:
                {
                    PaletteHomeBannerItem banner = (PaletteHomeBannerItem) argument;
                    ob.l_2.f((Context) input, "it");
                    ImageView view = new pl.droidsonroids.gif.c_2((Context) target);
                    // Shows the GIF paused on its first frame.
                    try {
                        pl.droidsonroids.gif.GifDrawable drawable = new pl.droidsonroids.gif.GifDrawable(banner.filePath);
                        drawable.stop();
                        drawable.seekTo(0);
                        view.setImageDrawable(drawable);
                        Za.z_2 unit = Za.z_2.a;
                    } catch (Throwable e) {
                        Za.m_2.a(e);
                    }
                    view.setScaleType(ImageView.ScaleType.FIT_XY);
                    return view;
                }
            case 3:
                {
                    Throwable e = (Throwable) input;
                    // The throwable itself is never read; the action runs only when target.d()
                    // returns false.
                    if (!((c.e0_2) target).d()) {
                        ((VisibilityAction) argument).invoke();
                    }
                    return Za.z_2.a;
                }
            default:
                {
                    d4.x_2 change = (d4.x_2) input;
                    // The change is stored in the target's field a before the argument callback is
                    // invoked with it.
                    ob.l_2.f(change, "pointerInputChange");
                    ((ob.y_2) target).a = change;
                    ((nb.l_2) argument).invoke(change);
                    return Za.z_2.a;
                }
        }
    }
}
