/*
 * Adapts one Function1 shape to many unrelated callbacks. The int kind chosen at construction
 * picks one branch of invoke, and target holds the object that branch needs, cast to the type that
 * branch expects. Most branches forward the argument to the target, or launch a coroutine in the
 * target view model's scope, and return Unit. Kind 1 returns a DisposeAction, kind 2 a Boolean and
 * kind 5 a nullable Pair, while any kind outside 0 to 10 falls through to the default branch that
 * configures a tooltip builder. No state is kept between calls apart from what the targets
 * themselves hold.
 */
package app.ui.actions;

import android.content.res.Resources;
import android.util.TypedValue;

import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.runtime.MutableState;
import androidx.lifecycle.ViewModelKt;

import java.io.IOException;

import archive.detail.ArchiveDetailViewModel;
import archive.detail.DisposeAction;
import chat.ChatModeState;
import chat.ChecksumVerifier;
import colorconvert.ColorConverter;
import coroutine.Launcher;
import errors.ErrorHolder;
import app.home.HomeViewModel;
import kotlin.Lazy;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.flow.MutableStateFlow;
import loading.LoadingState;
import mathutil.Rounding;
import app.ui.screen2.PaletteStylizationItemView;
import app.palette.changebackground.ChangeModeCoroutine;
import app.palette.changebackground.ImageItem;
import palettebackground.PaletteBackgroundUiState;
import app.palette.changebackground.PaletteChangeBackgroundActionViewModel;
import app.ui.dialog3.PaletteChangeBackgroundResultViewModel;
import app.ui.dialog3.SaveItemCoroutine;
import serialdesc.SerialDescriptorBuilder;
import serialimpl.SerializerImpl;
import sheet.BottomSheetState;
import theme.AppColors;
import app.ticketing.webview.LoadState;
import app.ticketing.webview.TicketingWebViewState;
import app.ticketing.webview.TicketingWebViewViewModel;
import tooltip.ArrowAlignment;
import tooltip.Tooltip;
import tooltip.TooltipAnimation;
import tooltiptext.BalloonTextStyle;
import uievents.ActionEvent;
import uistate.ModifierState;
import geometry.SizeValue;
import app.ui3.UiExceptionMapper;
import visuals.ColorValues;

public final class ActionDispatcher implements Function1 {
    /**
     * Branch selector; a value outside 0 to 10 lands in the tooltip branch, so a wrong kind
     * configures a tooltip instead of failing.
     */
    public final int kind;
    /**
     * Must have the runtime type that the chosen branch casts to, otherwise invoke throws
     * ClassCastException; the default branch also requires it to be a non-null BalloonTextStyle.
     */
    public final Object target;

    public ActionDispatcher(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                {
                    ActionEvent it = (ActionEvent) obj;
                    Intrinsics.checkNotNullParameter(it, "it");
                    ((NavigationEvent) this.target).invoke(it);
                    return Unit.INSTANCE;
                }
            case 1:
                Intrinsics.checkNotNullParameter((DisposableEffectScope) obj, "$this$DisposableEffect");
                // Returns the effect's disposal result rather than Unit, built around the captured
                // view model; the scope argument is only null-checked.
                return new DisposeAction(0, (ArchiveDetailViewModel) this.target);
            case 2:
                Intrinsics.checkNotNullParameter((BottomSheetState) obj, "it");
                // True whenever the home view model's state is anything but Idle, null included,
                // since areEqual compares null-safely; the sheet state argument itself is ignored.
                return !Intrinsics.areEqual(((HomeViewModel) this.target).uiState.getValue(), ModifierState.Idle.INSTANCE);
            case 3:
                {
                    Intrinsics.checkNotNullParameter((SerialDescriptorBuilder) obj, "$this$buildSerialDescriptor");
                    ((SerializerImpl) this.target).getClass();
                    return Unit.INSTANCE;
                }
            case 4:
                {
                    PaletteStylizationItemView style = (PaletteStylizationItemView) obj;
                    Intrinsics.checkNotNullParameter(style, "style");
                    ((Function1) this.target).invoke(style);
                    return Unit.INSTANCE;
                }
            case 5:
                {
                    TicketingWebViewState it2 = (TicketingWebViewState) obj;
                    Intrinsics.checkNotNullParameter(it2, "it");
                    TicketingWebViewViewModel viewModel = (TicketingWebViewViewModel) this.target;
                    Pair result;
                    // The lazy readiness flag is forced first: until the web view is ready the
                    // result is null, meaning nothing to show, whatever the token state is.
                    if (!(Boolean) ((Lazy) it2.webViewReady).getValue()) {
                        result = null;
                    } else {
                        LoadState<Unit> ls = it2.tokenStatus;
                        // A token error carries its own message and retry flag, which pass through
                        // unchanged and take priority over the connectivity check.
                        if (ls instanceof LoadState.Error) {
                            LoadState.Error error = (LoadState.Error) ls;
                            String message = error.message;
                            Boolean canRetry = error.canRetry;
                            result = new Pair<>(message, canRetry);
                        } else {
                            boolean isOnline = it2.isNetworkConnected;
                            UiExceptionMapper resources = viewModel.resources;
                            // Without a token error, connectivity picks the fallback: online gives
                            // a string resource with retry allowed, offline gives the
                            // no-connection message with retry off.
                            if (isOnline) {
                                String string = resources.context.getString(2131690052);
                                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                                Boolean retry = Boolean.TRUE;
                                result = new Pair<>(string, retry);
                            } else {
                                String noConnectionMessage = resources.noConnectionMessage();
                                Boolean retry = Boolean.FALSE;
                                result = new Pair<>(noConnectionMessage, retry);
                            }
                        }
                    }
                    return result;
                }
            case 6:
                {
                    ImageItem item = (ImageItem) obj;
                    Intrinsics.checkNotNullParameter(item, "item");
                    PaletteChangeBackgroundActionViewModel viewModel = (PaletteChangeBackgroundActionViewModel) this.target;
                    MutableStateFlow uiState;
                    Object current;
                    PaletteBackgroundUiState state;
                    // Retries until the selected item is written without a concurrent change in between
                    do {
                        // The value is re-read on each pass because compareAndSet succeeds only if
                        // the flow still holds exactly current, so a write from elsewhere in
                        // between costs one more loop with the fresh state.
                        uiState = viewModel.uiState;
                        Object value;
                        current = value = uiState.getValue();
                        state = (PaletteBackgroundUiState) value;
                        Intrinsics.checkNotNullParameter(state, "<this>");
                    } while (!uiState.compareAndSet(current,
                            PaletteBackgroundUiState.copy(state, null, false, item, false, null, null, false, false, false, false,
                            false, 0L, false, false, false, 524283)));
                    // The coroutine is launched only after the new item is in the state, and it
                    // also receives the item directly.
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new ChangeModeCoroutine(viewModel, item, null), 3);
                    return Unit.INSTANCE;
                }
            case 7:
                {
                    long value = ((SizeValue) obj).packedValue;
                    // Stores a fresh SizeValue wrapping the same packed long rather than the
                    // incoming instance.
                    SizeValue size = new SizeValue(value);
                    ((MutableState) this.target).setValue(size);
                    return Unit.INSTANCE;
                }
            case 8:
                {
                    IOException it3 = (IOException) obj;
                    ((ErrorHolder) this.target).hasError = true;
                    return Unit.INSTANCE;
                }
            case 9:
                {
                    LoadingState.Error it4 = (LoadingState.Error) obj;
                    Intrinsics.checkNotNullParameter(it4, "it");
                    PaletteChangeBackgroundResultViewModel viewModel = (PaletteChangeBackgroundResultViewModel) this.target;
                    // The error is handed to the coroutine; nothing is saved synchronously here.
                    Launcher.launch(ViewModelKt.getViewModelScope(viewModel), null, null, new SaveItemCoroutine(viewModel, it4, null), 3);
                    return Unit.INSTANCE;
                }
            case 10:
                {
                    ChatModeState it5 = (ChatModeState) obj;
                    Intrinsics.checkNotNullParameter(it5, "it");
                    ((ChecksumVerifier) this.target).setScreenState(it5);
                    return Unit.INSTANCE;
                }
            default:
                {
                    Tooltip.Builder builder = (Tooltip.Builder) obj;
                    Intrinsics.checkNotNullParameter(builder, "$this$rememberBalloonBuilder");
                    // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so 10 dp is converted with the system
                    // display metrics; at a density of 2.0 that is 20 px after rounding.
                    builder.sizePx = Rounding.roundFloat(TypedValue.applyDimension(1, 10, Resources.getSystem().getDisplayMetrics()));
                    builder.arrowAlignmentFactor = 0.5F;
                    builder.arrowAlignment = ArrowAlignment.ALIGN_ANCHOR;
                    builder.wrapWidth();
                    builder.wrapHeight();
                    // Same dp conversion as the size but kept as a float: 8 dp at density 2.0
                    // gives 16.0 px.
                    builder.cornerRadius = TypedValue.applyDimension(1, 8.0F, Resources.getSystem().getDisplayMetrics());
                    builder.setHorizontalPadding(0);
                    builder.setVerticalPadding(8);
                    builder.backgroundColor = ColorConverter.toArgb(AppColors.tooltipBackground);
                    builder.animation = TooltipAnimation.FADE;
                    builder.textColor = ColorConverter.toArgb(AppColors.tooltipText);
                    BalloonTextStyle textStyle = (BalloonTextStyle) this.target;
                    // The captured text style must be non-null; it is the only per-instance value
                    // in this branch, every other setting is fixed.
                    Intrinsics.checkNotNullParameter(textStyle, "value");
                    builder.textStyle = textStyle;
                    // The border colour is derived from the base colour through copy with 0.7
                    // rather than taken directly from the theme.
                    builder.borderColor = ColorConverter.toArgb(ColorValues.copy(ColorValues.base, 0.7F, 0.0F, 0.0F, 0.0F, 14));
                    builder.dismissOnClick = true;
                    builder.focusable = false;
                    return Unit.INSTANCE;
                }
        }
    }
}
