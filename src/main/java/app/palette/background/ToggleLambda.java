/*
 * Carries the label text, seven boolean flags, three plain nb.a_2 actions, five typed callbacks
 * and two changed-bit words. On each l call it casts the composer and converts both words with
 * y3.t_2.a, ORing bit 1 into the first only. It then forwards everything, in field order, to
 * ScreenComposables.settingsItem.
 */
package app.palette.background;

import app.brush.ui.ActionSwitch;
import app.gallery.DeferredActionLambda;
import archive.detail.DispatchingAction;
import login.mobile.ViewModelCallbackAction;

/**
 * Composable lambda wrapper for the settings item composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.settingsItem and delegates to it when invoked.
 */
public final class ToggleLambda implements nb.p_2 {

  public final String text;
  /**
   * All seven flags are boolean and reach settingsItem purely by position. Swapping two of them in
   * the constructor or in the call compiles but feeds the wrong value to that setting.
   */
  public final boolean firstFlag;
  public final boolean secondFlag;
  public final boolean thirdFlag;
  public final boolean fourthFlag;
  public final boolean fifthFlag;
  public final boolean sixthFlag;
  public final boolean seventhFlag;
  /**
   * The three actions share type nb.a_2, so the same positional risk applies to them as to the
   * flags.
   */
  public final nb.a_2 firstAction;
  public final nb.a_2 secondAction;
  public final nb.a_2 thirdAction;
  public final ViewModelCallbackAction viewModelCallbackAction;
  public final PaletteRedoAction paletteRedoAction;
  public final ActionSwitch actionSwitch;
  public final DeferredActionLambda deferredAction;
  public final DispatchingAction dispatchingAction;
  /**
   * changed and changed1 are fixed at construction; every l call derives the same two flag words
   * from them.
   */
  public final int changed;
  public final int changed1;

  public ToggleLambda(
      String text,
      boolean firstFlag,
      boolean secondFlag,
      boolean thirdFlag,
      boolean fourthFlag,
      boolean fifthFlag,
      boolean sixthFlag,
      boolean seventhFlag,
      nb.a_2 firstAction,
      nb.a_2 secondAction,
      nb.a_2 thirdAction,
      ViewModelCallbackAction viewModelCallbackAction,
      PaletteRedoAction paletteRedoAction,
      ActionSwitch actionSwitch,
      DeferredActionLambda deferredAction,
      DispatchingAction dispatchingAction,
      int changed,
      int changed1) {
    this.text = text;
    this.firstFlag = firstFlag;
    this.secondFlag = secondFlag;
    this.thirdFlag = thirdFlag;
    this.fourthFlag = fourthFlag;
    this.fifthFlag = fifthFlag;
    this.sixthFlag = sixthFlag;
    this.seventhFlag = seventhFlag;
    this.firstAction = firstAction;
    this.secondAction = secondAction;
    this.thirdAction = thirdAction;
    this.viewModelCallbackAction = viewModelCallbackAction;
    this.paletteRedoAction = paletteRedoAction;
    this.actionSwitch = actionSwitch;
    this.deferredAction = deferredAction;
    this.dispatchingAction = dispatchingAction;
    this.changed = changed;
    this.changed1 = changed1;
  }

  @Override
  public Object l(Object composerArg, Object changedArg) {
    // A composer that is not a y3.k_2 throws ClassCastException here.
    y3.k_2 composer = (y3.k_2) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = y3.t_2.a(this.changed | 1);
    // changed1 is converted without the OR with 1 that changed receives.
    int flags1 = y3.t_2.a(this.changed1);

    // Delegate to ScreenComposables.settingsItem
    ScreenComposables.settingsItem(
        this.text,
        this.firstFlag,
        this.secondFlag,
        this.thirdFlag,
        this.fourthFlag,
        this.fifthFlag,
        this.sixthFlag,
        this.seventhFlag,
        this.firstAction,
        this.secondAction,
        this.thirdAction,
        this.viewModelCallbackAction,
        this.paletteRedoAction,
        this.actionSwitch,
        this.deferredAction,
        this.dispatchingAction,
        composer,
        flags,
        flags1);

    return Za.z_2.a;
  }
}
