package archive.detail;

import android.content.Context;
import android.widget.Toast;
import bottomsheet.ViraBottomSheetState;

public final class ToastAction implements kotlin.jvm.functions.Function0 {
    public final bottomsheet.ViraBottomSheetState navigator;
    public final boolean showToast;
    public final kotlin.jvm.internal.Ref.LongRef toastTimer;
    public final android.content.Context context;
    public final kotlin.jvm.functions.Function1 onRetry;
    public final androidx.compose.runtime.MutableState state;
    public final kotlin.jvm.functions.Function1 onDismiss;

    public ToastAction(bottomsheet.ViraBottomSheetState navigator, boolean showToast, kotlin.jvm.internal.Ref.LongRef toastTimer, android.content.Context context, kotlin.jvm.functions.Function1 onRetry, kotlin.jvm.functions.Function1 onDismiss, androidx.compose.runtime.MutableState state) {
        this.navigator = navigator;
        this.showToast = showToast;
        this.toastTimer = toastTimer;
        this.context = context;
        this.onRetry = onRetry;
        this.onDismiss = onDismiss;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        ArchiveDetailState screenState = (ArchiveDetailState) this.state.getValue();

        boolean deniedState = (kotlin.jvm.internal.Intrinsics.areEqual(screenState, ArchiveDetailState.DeniedState.INSTANCE));
        // Denied, busy, loading and done states just dismiss. Error uses the double-press logic.
        // Any other state throws.
        if (!deniedState && !(screenState instanceof ArchiveDetailState.Busy) && !(screenState instanceof ArchiveDetailState.Loading) && !(screenState instanceof ArchiveDetailState.Done)) {
            if (!(screenState instanceof ArchiveDetailState.Error)) {
                throw new kotlin.NoWhenBranchMatchedException();
            }
            if (!this.showToast) {
                this.navigator.hide();
            } else {
                // A second press within two seconds of the toast closes the sheet.
                kotlin.jvm.internal.Ref.LongRef toastTimerRef = this.toastTimer;
                // The toast is shown only when more than 2000 ms have passed since the last one;
                // for example a second press 1500 ms later closes the sheet.
                boolean canNotify = toastTimerRef.element + 2000 < System.currentTimeMillis();
                if (canNotify) {
                    Context context = this.context;
                    String src = context.getString(2131689968);
                    Toast toast = Toast.makeText(context, src, 0);
                    toast.show();
                    // The timestamp is updated only after the toast is shown, so a press inside
                    // the window does not extend it.
                    toastTimerRef.element = System.currentTimeMillis();
                } else {
                    java.lang.Boolean falseVal = (false);
                    this.onRetry.invoke(falseVal);
                    this.onDismiss.invoke(falseVal);
                    this.navigator.hide();
                }
            }
        } else {
            this.navigator.hide();
        }
        return kotlin.Unit.INSTANCE;
    }
}
