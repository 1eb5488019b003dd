package app.utils.ratelimit;

import androidx.lifecycle.S_2;

import app.function.Supplier;

public final class LifecycleOwnerProvider implements Supplier {
    public final RateLimitedSender owner;

    public LifecycleOwnerProvider(RateLimitedSender rateLimitedSender) {
        this.owner = rateLimitedSender;
    }

    @Override
    public final Object get() {
        // Resolved each time get is called, from the owner's extras at that moment.
        return S_2.a(this.owner.extras);
    }
}
