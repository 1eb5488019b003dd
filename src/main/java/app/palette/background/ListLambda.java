package app.palette.background;

import app.ui.download.DispatchingCallback;
import archive.detail.ParamCallback;

/**
 * Composable lambda wrapper for the screen builder composable.
 *
 * <p>This class wraps the parameters for ScreenComposables.buildScreen and delegates to it when invoked.
 */
public final class ListLambda implements kotlin.jvm.functions.Function2 {

  public final PaletteChangeBackgroundStartViewModel viewModel;
  public final kotlin.jvm.functions.Function1 firstCallback;
  public final ParamCallback paramCallback;
  public final DispatchingCallback dispatchingCallback;
  public final kotlin.jvm.functions.Function0 action;
  public final kotlin.jvm.functions.Function1 secondCallback;
  public final int changed;

  public ListLambda(
      PaletteChangeBackgroundStartViewModel viewModel,
      kotlin.jvm.functions.Function1 firstCallback,
      ParamCallback paramCallback,
      DispatchingCallback dispatchingCallback,
      kotlin.jvm.functions.Function0 action,
      kotlin.jvm.functions.Function1 secondCallback,
      int changed) {
    this.viewModel = viewModel;
    this.firstCallback = firstCallback;
    this.paramCallback = paramCallback;
    this.dispatchingCallback = dispatchingCallback;
    this.action = action;
    this.secondCallback = secondCallback;
    this.changed = changed;
  }

  /**
   * The second argument must be a Number and its value is ignored. The captured changed value,
   * with its low bit set, is passed on.
   */
  @Override
  public Object l(Object composerArg, Object changedArg) {
    androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
    ((Number) changedArg).intValue();

    // Update changed flags
    int flags = androidx.compose.runtime.RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);

    // Delegate to ScreenComposables.buildScreen
    ScreenComposables.buildScreen(
        this.viewModel,
        this.firstCallback,
        this.paramCallback,
        this.dispatchingCallback,
        this.action,
        this.secondCallback,
        composer,
        flags);

    return kotlin.Unit.INSTANCE;
  }
}
