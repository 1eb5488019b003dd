/*
 * Supplier that returns the viewModelScope of the held RateLimitedSender's extras, looked up
 * through ViewModelKt on every get().
 */
package app.utils.ratelimit;

import androidx.lifecycle.ViewModelKt;

import app.function.Supplier;

public final class LifecycleOwnerProvider implements Supplier {
    public final RateLimitedSender owner;

    public LifecycleOwnerProvider(RateLimitedSender rateLimitedSender) {
        this.owner = rateLimitedSender;
    }

    @Override
    public final Object get() {
        return ViewModelKt.getViewModelScope(this.owner.extras);
    }
}
