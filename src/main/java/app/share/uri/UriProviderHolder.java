package app.share.uri;

/**
 * Holds the shared UriProvider instance.
 */
public abstract class UriProviderHolder {
    /**
     * Static and null until assigned, so callers must check it before use.
     */
    public static UriProvider provider;
}
