package app.di.provider;

/**
 * A {@link javax.inject.Provider} used by the providers in this package.
 */
public interface Provider<T> extends javax.inject.Provider<T> {}
