/*
 * Looks up the stylization result for the currently selected style. When one is present and
 * non-empty, it logs a tick event and hands the result to the DeferredAction.
 */
package app.ui.screen2;

import analytics.EventHandler;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.request.params.ParamSpec;

import app.state3.w0_2;

public final class StylizationTicker implements Function0 {
    public final PaletteStylizationViewModel viewModel;
    public final EventHandler analytics;
    public final DeferredAction onResult;
    public final w0_2 selectedStyle;

    public StylizationTicker(PaletteStylizationViewModel paletteStylizationViewModel, EventHandler eventHandler, DeferredAction deferredAction, w0_2 state) {
        this.viewModel = paletteStylizationViewModel;
        this.analytics = eventHandler;
        this.onResult = deferredAction;
        this.selectedStyle = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The selected style's current value is the map key; a style with no entry gives null.
        String str = (String) this.viewModel.getResultsByStyle().get((PaletteStyle) this.selectedStyle.getValue());
        // Both null and the empty string skip the event and the callback, so a tick is logged only
        // when a result is handed on.
        if (str != null && str.length() != 0) {
            // The event is logged before onResult runs.
            this.analytics.logEvent(new ParamSpec("image_stylization_tick"));
            this.onResult.invoke(str);
        }
        return Unit.INSTANCE;
    }
}
