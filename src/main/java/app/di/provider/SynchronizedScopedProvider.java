package app.di.provider;

/**
 * Scoped provider that creates its value once, under a lock.
 */
public final class SynchronizedScopedProvider<T> implements Provider<T>{
    public static final Object UNINITIALIZED = new Object();
    public volatile Provider<T> provider;
    public volatile Object value = UNINITIALIZED;

    public SynchronizedScopedProvider(Provider<T> delegate) {
        this.provider = delegate;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    @Override
    public T get() {
        // Fast path: once value is stored, reads take no lock.
        Object result = value;
        if (result == UNINITIALIZED) {
            return getOrCreate();
        }
        return (T) result;
    }

    @SuppressWarnings("unchecked") // cast only happens when result comes from the factory
    public final synchronized T getOrCreate() {
        // Checked again under the lock because another thread may have stored the value while this
        // one waited.
        Object result = value;
        if (result == UNINITIALIZED) {
            Object newValue = provider.get();
            value = resolveValue(value, newValue);
            result = (T) value;
            // Releases the reference to the provider.
            provider = null;
        }
        return (T) result;
    }

    /**
     * Returns a scoped provider for the given delegate.
     */
    public static <T> Provider<T> wrap(Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);
        // Already scoped, so it is returned as is instead of being wrapped twice.
        if (delegate instanceof SynchronizedScopedProvider) {
            return delegate;
        }
        return new SynchronizedScopedProvider<T>(delegate);
    }

    /**
     * Accepts the new value only when nothing was stored or it is the same instance; a different
     * instance throws.
     */
    private static Object resolveValue(Object current, Object newValue) {
        if (current == UNINITIALIZED) {
            return newValue;
        }
        if (current != newValue) {
            throw new IllegalStateException(
                    "Scoped provider was invoked recursively returning "
                            + "different results: "
                            + current + " & " + newValue
                            + ". This is likely due to a circular dependency."
            );
        }
        return newValue;
    }
}
