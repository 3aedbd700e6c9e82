package com.melromex.phonemanager.parent.push;

import android.app.IntentService;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;

import com.melromex.phonemanager.parent.event.MessageEvent;
import app.util.FileUtils2;
import app.util.FileUtils;
import app.util.Logger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;

public class DownloadIntentService extends IntentService {

    private static final String TAG = DownloadIntentService.class.getSimpleName();

    public DownloadIntentService() {
        super(TAG);
    }

    private String fileStr = "";

    private boolean downloadFailed = false;

    /**
     * @param file 需要保存的File对象
     * @param url 资源地址
     */
    private void downLoad(File file, String url) {
        try {

            // 用于统计目前已经下载的字节数
            int total = 0;
            //用于表示目前的下载百分比，若不使用该变量，那么很可能会在每次下载数据时都会更新百分比
            // 所以此处是表示百分比无变化时不需要再次发送进度事件。
            int lastPercentage = 0;

            //初始化okHttpClient
            OkHttpClient okHttpClient = new OkHttpClient.Builder().build();
            //初始化请求对象
            Request request = new Request.Builder().url(url).get().build();
            //同步执行请求
            Response response = okHttpClient.newCall(request).execute();
            if (!response.isSuccessful()) {
                response.close();
                throw new IOException("HTTP " + response.code());
            }
            ResponseBody body =  response.body();

            InputStream inputStream = body.byteStream();
            long fileSize = body.contentLength();
            //写入文件
            FileOutputStream outputStream = new FileOutputStream(file);
            byte[] buffer = new byte[1024];
            int length;
            while ((length = inputStream.read(buffer)) != -1) {

                outputStream.write(buffer, 0, length);

                // 累计已写入的数据量
                total += length;


                // 计算下载的百分比
                int percentage = (int) (total * 1.0f / fileSize * 100);

                // 仅当百分比与上次不同时再发送事件；否则会发送过多次，而显示时则仍是这个百分比
                if (percentage != lastPercentage) {
                    // 更新百分比
                    lastPercentage = percentage;
                    Logger.logDebug(TAG,"下载进度:" + percentage + "%");
                    EventBus.getDefault().postSticky(new MessageEvent("update",percentage));
                }
            }
            if (!fileStr.contains("apk")){
                FileUtils.delete(file);
            }
            //完成io操作,释放资源
            outputStream.flush();
            inputStream.close();
            outputStream.close();
        } catch (IOException e) {
            downloadFailed = true;
            Logger.logException(e);
        }
    }

    /**
     * 安装应用
     *
     * @param path 路径
     */
    private void installApk(String path) {
        try {
            Logger.logDebug(TAG, "installlApk");

            File file = new File(path);

            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            //执行动作
            intent.setAction(Intent.ACTION_VIEW);
            //兼容不同android系统版本
            Uri uri;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                uri = FileProvider.getUriForFile(MyApplication.getMyApplication().getHomeActivity(),
                    "com.melromex.phonemanager.parent.fileprovider", file);
            } else {
                uri = Uri.fromFile(file);
            }

            Logger.logDebug(TAG, "uri:" + uri.getPath());
            //执行的数据类型
            intent.setDataAndType(uri, "application/vnd.android.package-archive");

            MyApplication.getMyApplication().getHomeActivity().startActivity(intent);

        } catch (Exception e) {
            Logger.logDebug(TAG,e.getLocalizedMessage());
            Logger.logException(e);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Logger.logDebug(TAG,"下载完成了");
        if (downloadFailed) {
            return;
        }
        if (fileStr.contains("apk")){
            installApk(fileStr);
        }else {
            EventBus.getDefault().postSticky(new MessageEvent("finish",100));
        }
    }

    @Override
    public void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }

        String fileName =  intent.getStringExtra("fileName");

        if(fileName.contains(".png")){
            String filePath = Config.getFileSPath() + "/img";

            fileStr = filePath + "/" + fileName;
            FileUtils2 mDirectory = new FileUtils2(filePath);

            // 在目录中创建目标文件
            File file = mDirectory.getFile(fileName);
            Logger.logDebug(TAG,"开始下载下载");
            downLoad(file, intent.getStringExtra("url"));
        }else if(fileName.contains("apk")){
            String filePath = Config.getFileSPath() + "/apk";
            fileStr = filePath + "/" + fileName;
            FileUtils2 mDirectory = new FileUtils2(filePath);

            // 在目录中创建目标文件
            File file = mDirectory.getFile(fileName);
            Logger.logDebug(TAG,"开始下载下载");
            downLoad(file, intent.getStringExtra("url"));
        }

    }
}
