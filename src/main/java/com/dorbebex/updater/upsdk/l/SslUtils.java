/*
 * Builds the TLS pieces for the updater's connections: a hostname verifier, and a socket factory
 * whose key store is read from a BKS asset found under the region provider's asset path.
 */
package com.dorbebex.updater.upsdk.l;

import android.content.Context;

import com.dorbebex.updater.upsdk.a.BksKeyStore;
import com.dorbebex.updater.upsdk.a.LenientHostnameVerifier;
import com.dorbebex.updater.upsdk.a.TlsSocketFactory;
import com.dorbebex.updater.upsdk.d.RegionProvider;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;

public class SslUtils {
    public static HostnameVerifier createHostnameVerifier() {
        return new LenientHostnameVerifier();
    }

    /**
     * Any I/O or crypto setup failure is rethrown as an AssertionError, so callers never get a
     * null factory or a checked exception; a missing asset stops the calling thread.
     */
    public static SSLSocketFactory createSslSocketFactory(Context context) {
        try {
            InputStream bksStream = context.getAssets().open(RegionProvider.getInstance().getAssetPath("/") + "grs_sp.bks");
            BksKeyStore bksKeyStore = new BksKeyStore(bksStream, "");
            return new TlsSocketFactory(bksKeyStore);
        } catch (IOException | NoSuchAlgorithmException | KeyManagementException e) {
            throw new AssertionError(e);
        }
    }
}
