/*
 * Holds the Context given at construction and exposes it unchanged as a public final field.
 */
package app.ui.helpers;

import android.content.Context;

/**
 * The app-wide (singleton) holder of the application context that the UI layer is given.
 */
public final class UiContextHelper {
    public final Context context;

    public UiContextHelper(Context context) {
        this.context = context;
    }
}
