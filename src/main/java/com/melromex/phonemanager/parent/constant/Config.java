package com.melromex.phonemanager.parent.constant;

/**
 * Settings of the app's servers and storage.
 */
public class Config {

    /**
     * Base of the parent API, put before every relative request path when the request is made.
     * NetServer.checkNetwork switches it to the server that answers. The system property
     * parent.baseUrl sets it (a run or a test points it at the backend stand-in).
     */
    public static String BASE_URL = System.getProperty("parent.baseUrl", "https://api.service.example:10443/parent/v27");

    /**
     * Root of the app's files (downloads, thumbnails, posters, OCR text).
     */
    public static String getFileSPath() {
        return MyApplication.getInstance().getExternalFilesDir(null).getAbsolutePath();
    }
}
