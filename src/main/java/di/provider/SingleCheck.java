package di.provider;

/**
 * A {@link Provider2} that caches the first value obtained from its delegate. It does not lock, so
 * callers racing on the first {@link #get()} may each invoke the delegate.
 */
@SuppressWarnings("rawtypes")
public final class SingleCheck<T> implements Provider2<T> {
  /**
   * Sentinel for no cached value yet, so that a cached null is told apart from the unset state.
   */
  public static final Object UNINITIALIZED = new Object();

  public volatile Provider2<T> delegate;
  public volatile Object value;

  /**
   * Returns a provider that caches the value from the given delegate, or the delegate itself if it
   * already caches.
   */
  public static <P extends Provider2<T>, T> Provider2<T> of(P delegate) {
    // Both caching types are returned unwrapped, so no provider is wrapped twice.
    if (delegate instanceof SingleCheck || delegate instanceof DoubleCheck) {
      return delegate;
    }
    SingleCheck<T> singleCheck = new SingleCheck<>();
    // The value is set to the sentinel before the delegate is assigned, so get calls the delegate
    // on first use.
    singleCheck.value = UNINITIALIZED;
    singleCheck.delegate = delegate;
    return singleCheck;
  }

  @Override
  @SuppressWarnings("unchecked")
  public T get() {
    Object local = value;
    if (local == UNINITIALIZED) {
      dagger.internal.Provider provider = delegate;
      if (provider == null) {
        /* Another thread already stored the value and cleared the delegate. */
        local = value;
      } else {
        // Without a lock, two threads can both reach this call, and the last write wins.
        local = provider.get();
        value = local;
        // Clearing the delegate is the signal, read above, that the value is already stored.
        delegate = null;
      }
    }
    return (T) local;
  }
}
