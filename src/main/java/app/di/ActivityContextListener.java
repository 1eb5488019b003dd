/*
 * Context-available callback that injects the owning activity through that activity's component
 * the first time a context arrives, using the activity's injected flag as a one-time guard.
 */
package app.di;

import ai.ralrevia.app.MainActivity;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

public final class ActivityContextListener
        implements OnContextAvailableListener {

    public final HiltBaseActivity activity;

    public ActivityContextListener(
            HiltBaseActivity activity
    ) {
        this.activity = activity;
    }

    @Override
    public final void onContextAvailable(
            Context context
    ) {
        HiltBaseActivity typedActivity =
                this.activity;

        // Inject only once, the first time a context becomes available.
        if (!typedActivity.injected) {
            // Set before injecting, so any later callback skips injection; the casts throw if the
            // component or the activity is of another type.
            typedActivity.injected = true;

            ((MainActivityInjector)
                    typedActivity.generatedComponent())
                    .injectMainActivity(
                            (MainActivity) typedActivity
                    );
        }
    }
}
