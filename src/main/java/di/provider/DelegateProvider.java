package di.provider;

/** A {@link Provider2} whose delegate is assigned after construction. */
@SuppressWarnings({"rawtypes", "unchecked"})
public final class DelegateProvider<T> implements Provider2 {
  public Provider2<T> delegate;

  @Override
  public final T get() {
    dagger.internal.Provider current = delegate;
    // Throws when get is called before a delegate has been assigned.
    if (current == null) throw new IllegalStateException();
    return (T) current.get();
  }
}
