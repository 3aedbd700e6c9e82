/*
 * Downloads one file per queued intent, either an image into the "imge" folder or an APK into the
 * "apk" folder under Config.getFileSPath(), and reports progress and completion through sticky
 * EventBus DownloadEvent posts. onHandleIntent checks the file name and picks the target folder,
 * then downloadFile streams the HTTP body to disk. The fields hold state that these calls share:
 * onDestroy, which IntentService reaches once its queue has drained, uses the last filePath and
 * downloadFailed to either start the APK installer or post a "finish" event.
 */
package com.melromex.phonemanager.parent.service;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.FileProvider;

import com.melromex.phonemanager.parent.constant.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;

import app.util.FileUtils;
import app.util.FileUtils2;
import app.util.Logger;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

import event.DownloadEvent;

public class DownloadIntentService extends IntentService {
    public static final String TAG = "DownloadIntentService";
    /**
     * Set by onHandleIntent to folder + "/" + fileName before each download; onDestroy and
     * downloadFile test it for "apk" to choose between installing and reporting.
     */
    public String filePath="";
    /**
     * Accumulates the saved paths of every non-APK download handled by this service instance, and
     * is posted as the payload of the image "finish" event.
     */
    public ArrayList downloadedFiles=new ArrayList();
    public boolean isDownloadImage=false;
    /**
     * Reset at the start of each download and set when an IOException is caught, so only the most
     * recent download decides whether onDestroy acts.
     */
    private boolean downloadFailed=false;
    public DownloadIntentService() {
        super(TAG);
    }

    /**
     * Runs a blocking OkHttp GET on the IntentService worker thread and copies the body into file
     * in 1 KB chunks, posting sticky "update" events with an integer percentage. Any IOException,
     * including a non-2xx status, is logged and recorded in downloadFailed rather than thrown.
     */
    public final void downloadFile(File file, String downloadUri){
        downloadFailed = false;
        try {
            OkHttpClient mOkHttpClient= new OkHttpClient.Builder()
                    .build();
            Request.Builder mRequestBuilder = new Request.Builder().url(downloadUri).get();
            Call call = mOkHttpClient.newCall(mRequestBuilder.build());
            Response response = call.execute();
            // A non-success status closes the response and throws, so the catch below marks the
            // download as failed and no file path is recorded.
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body=response.body();
            InputStream in = body.byteStream();
            long total = body.contentLength();
            FileOutputStream outS = new FileOutputStream(file);
            int len = 0, sum = 0, progress = 0, lastProgress = 0;
            byte[] btye = new byte[1024];
            while ((len = in.read(btye)) != -1) {
                outS.write(btye, 0, len);
                sum += len;
                // Percentage of bytes written so far; for example sum 512 of total 2048 gives 512
                // / 2048 * 100 = 25.
                progress =(int) (sum *1.0F/ total * 100);
                // only report when the percentage changes
                if (progress != lastProgress) {
                    Logger.logDebug(TAG,"下载进度:"+progress+"%");
                    EventBus.getDefault().postSticky(new DownloadEvent("update", progress));
                    lastProgress = progress;
                }
            }
            // Only non-APK downloads are collected, because APK completion is handled by
            // installing rather than by listing files.
            if(!filePath.contains("apk")) {
                downloadedFiles.add(FileUtils.getFilePath(file));
            }
            outS.flush();
            in.close();
            outS.close();
        } catch (IOException e) {
            downloadFailed = true;
            Logger.logException(e);
        }
    }

    /**
     * Builds an ACTION_VIEW intent with the APK MIME type, pointing at a FileProvider content URI,
     * and launches it from the home activity. Any failure, such as the path lying outside the
     * provider's configured roots, is logged and swallowed.
     */
    public final void installApk(String path) {
        try {
            Logger.logDebug(TAG,  "installlApk");
            File apkFile = new File(path);
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Intent.ACTION_VIEW);
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            Uri uriForFile=FileProvider.getUriForFile(com.melromex.phonemanager.parent.constant.MyApplication.getMyApplication().getHomeActivity(), "com.melromex.phonemanager.parent.fileprovider", apkFile);
            Logger.logDebug(TAG,"uri:"+uriForFile.getPath());
            intent.setDataAndType(uriForFile, "application/vnd.android.package-archive");
            com.melromex.phonemanager.parent.constant.MyApplication.getMyApplication().getHomeActivity().startActivity(intent);
        } catch (Exception e) {
            Logger.logDebug(TAG, e.getLocalizedMessage());
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebug(TAG,"下载完成了");
        // After a failed download nothing is installed and no "finish" event is posted.
        if (downloadFailed) {
            return;
        }
        if(filePath.contains("apk")) {
            installApk(filePath);
        }else {
            // The intent flag "isDownloadImge" decides whether listeners receive the collected
            // paths or a plain 100 percent.
            if(isDownloadImage){
                EventBus.getDefault().postSticky(new DownloadEvent("finish", downloadedFiles));
            }else{
                EventBus.getDefault().postSticky(new DownloadEvent("finish", 100));
            }
        }
    }

    /**
     * Resolves both paths canonically, so "..", "." and symlinks are collapsed before the prefix
     * test; e.g. folder "/d/apk" with name "../x.apk" resolves to "/d/x.apk" and returns false. An
     * IOException during resolution also returns false.
     */
    private static boolean isInsideFolder(String folder, String fileName) {
        try {
            String basePath = new File(folder).getCanonicalPath();
            String targetPath = new File(folder, fileName).getCanonicalPath();
            // Appending the separator stops a sibling such as "/d/apkold/x" from matching base
            // "/d/apk".
            return targetPath.startsWith(basePath + File.separator);
        } catch (IOException e) {
            Logger.logException(e);
            return false;
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if(intent!=null){
           String fileName = intent.getStringExtra("fileName");
            isDownloadImage=intent.getBooleanExtra("isDownloadImge",false);
            // Image extensions are tested first, so a name like "a.apk.png" is stored as an image;
            // names matching neither branch are ignored.
            if (fileName.contains(".png")||fileName.contains(".jpg")) {
                String path = Config.getFileSPath() + "/imge";
                // Names that would resolve outside the target folder are logged and dropped before
                // filePath is set or anything is written.
                if (!isInsideFolder(path, fileName)) {
                    Logger.logDebug(TAG, "invalid fileName:" + fileName);
                    return;
                }
                filePath=path+"/"+fileName;
                FileUtils2 fileUtils2 = new FileUtils2(path);
                File savedFile = fileUtils2.getFile(fileName);
                Logger.logDebug(TAG,"开始下载下载");
                downloadFile(savedFile, intent.getStringExtra("url"));
            } else if(fileName.contains("apk")){
                String path = Config.getFileSPath()+ "/apk";
                if (!isInsideFolder(path, fileName)) {
                    Logger.logDebug(TAG, "invalid fileName:" + fileName);
                    return;
                }
                filePath=path+"/"+fileName;
                FileUtils2 fileUtils2 = new FileUtils2(path);
                File savedFile = fileUtils2.getFile(fileName);
                Logger.logDebug(TAG,"开始下载下载");
                downloadFile(savedFile, intent.getStringExtra("url"));
            }
        }
    }
}
