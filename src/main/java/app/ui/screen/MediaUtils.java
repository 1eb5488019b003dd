/*
 * Groups two framework calls: creating a MediaRecorder from a context and clearing a view's render
 * effect.
 */
package app.ui.screen;

import android.media.MediaRecorder;
import android.view.View;

/**
 * Calls that need API 31.
 */
public final class MediaUtils {

    /**
     * Builds a MediaRecorder bound to the given application context.
     */
    public static MediaRecorder createMediaRecorder(final app.di.BaseViraApplication application) {
        return new MediaRecorder(application);
    }

    /**
     * Passing null removes any render effect currently set on the view.
     */
    public static void clearRenderEffect(final View view) {
        view.setRenderEffect(null);
    }
}
