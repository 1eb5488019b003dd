/*
 * Re-invokes TalravioFileCreationScreen with the view model, state, callbacks and handler captured
 * at construction, plus the Composer it receives, so the same screen call can be repeated with
 * identical inputs. The second argument must be an Integer or the cast throws.
 */
package app.talravio.filecreation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ContentWrapper implements Function2 {

    public final PaletteEnhancementContent viewModel;
    public final TalravioFileState state;
    public final TalravioCallbacks callbacks;
    public final SpeakTextHandler fileHandler;
    public final int flags;

    public ContentWrapper(
        PaletteEnhancementContent viewModel,
        TalravioFileState state,
        TalravioCallbacks callbacks,
        SpeakTextHandler fileHandler,
        int flags
    ) {
        this.viewModel = viewModel;
        this.state = state;
        this.callbacks = callbacks;
        this.fileHandler = fileHandler;
        this.flags = flags;
    }

    @Override
    public Object invoke(Object object0, Object object1) {
        Composer composer = (Composer) object0;

        ((Integer) object1).intValue();

        // Or-ing in 1 sets bit 0 of the stored changed mask before it is recomputed; stored flags
        // of 6 go in as 7.
        int update2 = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);

        TalravioFileCreationScreenKt.TalravioFileCreationScreen(
            this.viewModel,
            this.state,
            this.callbacks,
            this.fileHandler,
            composer,
            update2
        );

        return Unit.INSTANCE;
    }

}
