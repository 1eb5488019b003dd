/*
 * Holds the recorder screen's two dialog states, which are saved and restored by constant name, so
 * renaming a constant stops an old saved state from restoring. entries wraps values() in a
 * read-only list, so it keeps declaration order, and adding or removing through it throws
 * UnsupportedOperationException.
 */
package app.options;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Which confirmation the recorder screen shows. Its saver keeps it by name() (app.ui.screen.SaverLambda
 * kind 0, where the same enum stands as L.RecorderDialog) and app.gallery.UtilityLambda kind 3 restores it
 * from {@link #entries} by that name. The screen starts at BackConfirm (app.ui.screen.SimpleAction kind 0)
 * and asks StartAgainConfirmation before recording again (app.ui.screen.RecordStartAction).
 */
public enum Option {
    BackConfirm,
    StartAgainConfirmation;

    /** The values in declaration order, as Kotlin's enum entries. */
    public static final List<Option> entries = Collections.unmodifiableList(Arrays.asList(values()));
}
