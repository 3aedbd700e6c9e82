/*
 * Lets a provider be handed out before its target exists and wired in later. setDelegate casts and
 * defers to assignDelegate, which stores one non-null delegate; get forwards to it.
 */
package app.di.provider;

/**
 * A {@link Provider} whose delegate can be set only once.
 */
public final class DelegateProvider<T> implements Provider<T> {
    public Provider<T> delegate;

    public static <T> void setDelegate(Provider<T> delegateProvider, Provider<T> delegate) {
        assignDelegate((DelegateProvider<T>) delegateProvider, delegate);
    }

    public static <T> void assignDelegate(DelegateProvider<T> delegateProvider, Provider<T> delegate) {
        Preconditions.checkNotNull(delegate);

        // Any second assignment throws, even one that passes the same delegate.
        if (delegateProvider.delegate != null) {
            throw new IllegalStateException();
        }

        delegateProvider.delegate = delegate;
    }

    @Override
    public T get() {
        // Calling get before assignment throws.
        if (delegate == null) {
            throw new IllegalStateException();
        }

        return delegate.get();
    }
}
