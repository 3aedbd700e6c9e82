/*
 * Int codes for download and install states, numbered 2002 to 2013, with -1 as the no-status
 * default.
 */
package com.dorbebex.updater.upsdk.api;

public interface AppStatusCode {
    // 无意义默认值
    int STATUS_NONE = -1;

    int DOWNLOAD_INIT = 2002;

    int DOWNLOAD_START = 2003;

    int DOWNLOAD_RUNNING = 2004;

    int DOWNLOAD_SUCCESS = 2005;

    int DOWNLOAD_FAIL = 2006;

    int DOWNLOAD_PAUSE = 2007;

    int DOWNLOAD_CANCEL = 2008;

    int DOWNLOAD_WAIT = 2009;

    /**
     * No constant takes 2010.
     */
    int INSTALL_RUNNING = 2011;

    int INSTALL_SUCCESS = 2012;

    int INSTALL_FAIL = 2013;
}
