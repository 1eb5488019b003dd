/*
 * A no-argument handler that chooses, from the current ArchiveDetailState, between dismissing the
 * sheet, showing a toast, or closing after a repeat press. DeniedState, Busy, Loading and Done
 * dismiss at once, Error goes through the toast logic, and any other state throws Fb.u_2.
 * toastTimer.a keeps the time of the last toast between calls.
 */
package archive.detail;

import android.content.Context;
import android.widget.Toast;

public final class ToastAction implements nb.a_2 {
    public final bottomsheet.ScreenNavigator navigator;
    public final boolean showToast;
    public final ob.x_2 toastTimer;
    public final android.content.Context context;
    public final nb.l_2 onRetry;
    public final y3.p0_2 state;
    public final nb.l_2 onDismiss;

    public ToastAction(bottomsheet.ScreenNavigator navigator, boolean showToast, ob.x_2 toastTimer, android.content.Context context, nb.l_2 onRetry, nb.l_2 onDismiss, y3.p0_2 state) {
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

        boolean deniedState = (ob.l_2.a(screenState, ArchiveDetailState.DeniedState.INSTANCE));
        if (!deniedState && !(screenState instanceof ArchiveDetailState.Busy) && !(screenState instanceof ArchiveDetailState.Loading) && !(screenState instanceof ArchiveDetailState.Done)) {
            if (!(screenState instanceof ArchiveDetailState.Error)) {
                throw new Fb.u_2();
            }
            // With showToast false, an error state dismisses on the first press, as the other
            // states do.
            if (!this.showToast) {
                this.navigator.dismiss();
            } else {
                // A second press within two seconds of the toast closes the sheet.
                ob.x_2 toastTimerRef = this.toastTimer;
                // With a toast shown at 10000 ms, a press at 11500 tests 12000 < 11500, which is
                // false, so the sheet closes. A press at 12500 shows the toast again and resets
                // the time.
                boolean canNotify = toastTimerRef.a + 2000 < System.currentTimeMillis();
                if (canNotify) {
                    Context context = this.context;
                    String src = context.getString(2131689968);
                    Toast toast = Toast.makeText(context, src, 0);
                    toast.show();
                    toastTimerRef.a = System.currentTimeMillis();
                } else {
                    java.lang.Boolean falseVal = (false);
                    // Both callbacks receive false before the navigator is dismissed.
                    this.onRetry.invoke(falseVal);
                    this.onDismiss.invoke(falseVal);
                    this.navigator.dismiss();
                }
            }
        } else {
            this.navigator.dismiss();
        }
        return Za.z_2.a;
    }
}
