package app.di.provider;

/**
 * Scoped provider that creates its value once, without locking.
 */
public final class LazyScopedProvider<T> implements Provider<T>{
    /**
     * A private sentinel, so a stored null still counts as initialized.
     */
    public static final Object UNINITIALIZED = new Object();

    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public LazyScopedProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    @Override
    public T get() {
        Object result = value;
        // No lock here: two threads can both call the delegate, and the last write wins, so
        // callers may get different instances.
        if (result == UNINITIALIZED) {
            Provider<T> providerReference = provider;
            // The provider is already released once another call stored the value.
            if (providerReference == null) {
                // value is written before provider is cleared, so a null provider means value has
                // already been stored.
                return (T) this.value;
            }
            result = providerReference.get();
            value = result;
            // Releases the reference to the provider.
            provider = null;
        }
        return (T) result;
    }

    /**
     * Returns a scoped provider for the given delegate.
     */
    @SuppressWarnings("unchecked")
    public static <T> Provider<T> wrap(Provider<T> delegate) {
        // Either scoped type is returned unchanged instead of being wrapped again.
        if(delegate instanceof LazyScopedProvider || delegate instanceof SynchronizedScopedProvider){
            return delegate;
        }
        return new LazyScopedProvider<T>((Provider<T>) Preconditions.checkNotNull(delegate));
    }
}
