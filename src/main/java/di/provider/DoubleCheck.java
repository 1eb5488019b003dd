package di.provider;

import java.util.Objects;

/** Caches the first value of a provider, using double-checked locking. */
@SuppressWarnings("rawtypes")
public final class DoubleCheck<T> implements Provider2<T>, dagger.Lazy<T> {
  /**
   * Sentinel marking that no value is cached yet, so that a null result can still be cached.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider2<T> provider;
  public volatile Object instance = UNINITIALIZED;

  public DoubleCheck(Provider2<T> provider) {
    this.provider = provider;
  }

  /**
   * Returns a {@link Provider2} that caches the value from the given delegate provider.
   */
  public static <P extends Provider2<T>, T> Provider2<T> provider(P delegate) {
    // Wrapping an existing DoubleCheck again would only add a second lock around the same cache.
    if (delegate instanceof DoubleCheck) {
      return delegate;
    }
    return new DoubleCheck<T>(delegate);
  }

  /**
   * Returns a lazy value that caches the value from the given provider.
   *
   * @throws NullPointerException if {@code provider} is null
   */
  public static <P extends Provider2<T>, T> dagger.Lazy<T> lazy(P provider) {
    // A provider that is already lazy is returned as is, so its cached value is shared.
    if (provider instanceof dagger.Lazy) {
      @SuppressWarnings("unchecked")
      dagger.Lazy<T> lazy = (dagger.Lazy<T>) provider;
      return lazy;
    }
    return new DoubleCheck<T>(Objects.requireNonNull(provider));
  }

  @SuppressWarnings("NullAway")
  @Override
  public T get() {
    // The first read skips the lock once a value is cached; both fields are volatile, so the
    // unlocked read sees a completed store.
    Object result = instance;
    if (result == UNINITIALIZED) {
      synchronized (this) {
        // Re-read under the lock, because another thread may have stored the value while this one
        // waited.
        result = instance;
        if (result == UNINITIALIZED) {
          // The provider is called while the lock is held, so a recursive get on the same thread
          // re-enters here.
          result = provider.get();
          /* A recursive call may already have stored a value; it must match this result. */
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          /* The provider is not needed once the value is cached. */
          provider = null;
        }
      }
    }
    // A cached null is returned as null; only the sentinel triggers the provider call.
    return (T) result;
  }
}
