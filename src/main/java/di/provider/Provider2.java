package di.provider;

/** Provider type implemented by the caching providers in this package. */
public interface Provider2<T> extends dagger.internal.Provider<T> {
}
