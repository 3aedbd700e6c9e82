package app.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.view.View;

import androidx.core.content.FileProvider;

import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * Saving images to the gallery (from base64 text or from a view drawn off screen), sharing a saved
 * image to WeChat or QQ, opening a downloaded image, and small file helpers.
 */
public class FileUtils {
    public static final int TARGET_ALBUM = 0;
    public static final int TARGET_WECHAT = 1;
    public static final int TARGET_QQ = 2;

    /** Saves a base64 image (a "data:image/...;base64," prefix is allowed) to the gallery. */
    public static void saveImage(Activity activity, String base64) {
        byte[] bytes = Base64.decode(base64.substring(base64.indexOf(',') + 1), Base64.DEFAULT);
        saveBitmap(activity, BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    public static void saveImageToGallery(Activity activity, String base64) {
        saveImage(activity, base64);
    }

    private static Uri saveBitmap(Activity activity, Bitmap bitmap) {
        String name = "parent_" + System.currentTimeMillis();
        String url = MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, name, name);
        return url == null ? null : Uri.parse(url);
    }

    /** Measures and lays out a view that is not on screen to width x height px, so it can be drawn. */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    public static void setViewSize(View view, int width, int height) {
        layoutView(view, width, height);
    }

    /**
     * Draws the view into a bitmap and saves it to the gallery; target TARGET_WECHAT or TARGET_QQ
     * then offers the saved image to that app's share screen.
     */
    public static void saveViewAsImage(Activity activity, View view, int target) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        Uri uri = saveBitmap(activity, bitmap);
        if (uri != null && (target == TARGET_WECHAT || target == TARGET_QQ)) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("image/*");
            intent.putExtra(Intent.EXTRA_STREAM, uri);
            intent.setPackage(target == TARGET_WECHAT ? "com.tencent.mm" : "com.tencent.mobileqq");
            activity.startActivity(intent);
        }
    }

    public static void saveToAlbum(Activity activity, View view, int target) {
        saveViewAsImage(activity, view, target);
    }

    /** Base64 (no line breaks) of the bitmap as PNG; "" for no bitmap. */
    public static String encodeBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return "";
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /**
     * Opens a file that DownloadIntentService saved under Config.getFileSPath(); type 1 is an
     * image in its "img" folder.
     */
    public static void openFile(Activity activity, String fileName, int type) {
        File file = new File(Config.getFileSPath() + (type == 1 ? "/img" : ""), fileName);
        Uri uri = FileProvider.getUriForFile(activity, "com.melromex.phonemanager.parent.fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, type == 1 ? "image/*" : "*/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
    }

    public static void show(Activity activity, String fileName, int type) {
        openFile(activity, fileName, type);
    }

    /** Lets the gallery pick up a file written outside MediaStore. */
    public static void scanFile(File file) {
        MediaScannerConnection.scanFile(MyApplication.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
    }

    public static String getFilePath(File file) {
        return file.getAbsolutePath();
    }

    public static void delete(File file) {
        file.delete();
    }

    /** The cache file name for a url: the MD5 hex of the url. */
    public static String computeFileName(String url) {
        return FileUtils2.md5Hex(url);
    }
}
