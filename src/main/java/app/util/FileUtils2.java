/*
 * File and text helpers. An instance wraps one directory and creates it on construction. The
 * static methods hash strings to MD5 hex, read assets and files as text, resolve or copy content
 * URIs, write text under the img folder and map a points total to a level name. Several catch
 * their own exceptions and return an empty string, null or nothing instead of throwing.
 */
package app.util;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import com.melromex.phonemanager.parent.constant.Config;
import com.melromex.phonemanager.parent.constant.MyApplication;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class FileUtils2 {


	public String directory;

	/**
	 * mkdirs also creates missing parents, and its result is not checked, so a failed creation
	 * only shows when a file is used. getFile builds the path without creating the file.
	 */
	public FileUtils2(String dir){
		this.directory = dir;
		File destDir = new File(dir);
		if (!destDir.exists()) {
			destDir.mkdirs();    
        }  
	}

	public File getFile(String fileName){
		return new File(this.directory, fileName);
	}




	public static String md5Short(String input){

		String md5 = md5Hex(input);

		// Keeps hex characters 8 through 23 of the 32-character digest, the middle 16.
		return md5.substring(8, 24).toUpperCase();

	}

	public static String readAsset(String fn){
		StringBuilder sb = new StringBuilder();
		try {
			AssetManager am = MyApplication.getInstance().getAssets();
			BufferedReader br = new BufferedReader(new InputStreamReader(am.open(fn)));
			String line;
			// Lines are appended without separators, so a two-line asset a and b returns ab. On
			// error the text read so far is returned.
			while ((line = br.readLine()) != null) {
				sb.append(line);
			}
		}catch (Exception e){
			Logger.logException(e);
		}

		return sb.toString();
	}



	/**
	 * A missing scheme or the file scheme uses the URI path directly. Content URIs are looked up
	 * through MediaStore's DATA column. Any other scheme, a missing row or a missing column
	 * returns null.
	 */
	public static String getPathFromUri(Context ctx, Uri uri){
	    if(uri == null) return null;
	    final String scheme = uri.getScheme();
	    String data = null;
	    if(scheme == null)
	        data = uri.getPath();
	    else if(ContentResolver.SCHEME_FILE.equals(scheme)){
	        data = uri.getPath();
	    }else if(ContentResolver.SCHEME_CONTENT.equals(scheme)){
	        Cursor cursor = ctx.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
	        if(null != cursor){
	            if(cursor.moveToFirst()){
	                int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
					if (index > -1) {
						data = cursor.getString(index);
					}
	            }
	            cursor.close();
	        }
	    }
	    return data;
	}
	/**
	 * Each bound is an exclusive upper limit: 9.9 lands in the first tier, 10 in the second, 3999
	 * in the sixth, and 4000 or more in the last of seven.
	 */
	public static String getLevelName(double point){
		String levelName="";
		if(point<10){
			levelName="自律菜鸟";
		}else if(point<100){
			levelName="自律能手";
		}else if(point<500){
			levelName="自律标兵";
		}else if(point<1000){
			levelName="自律达人";
		}else if(point<3000){
			levelName="自律贤者";
		}else if(point<4000){
			levelName="自律圣人";
		}else{
			levelName="无极";
		}
		return levelName;
	}

	public static String readFileText(String filePath){
		try {
			StringBuilder builder = new StringBuilder();
			BufferedReader reader = new BufferedReader(new FileReader(filePath));
			String line;
			// Every line, the last included, gets a trailing newline, so the result ends with one
			// even if the file does not. Any failure returns an empty string.
			while((line = reader.readLine()) != null) {
				builder.append(line);
				builder.append("\n");
			}
			reader.close();
			return builder.toString();
		}catch (Exception e){
			e.printStackTrace();
		}
		return "";
	}


	public static String md5Hex(String input) {
		byte[] digest;
		try {
			MessageDigest md = MessageDigest.getInstance("MD5");
			digest = md.digest(input.getBytes(StandardCharsets.UTF_8));
		} catch (NoSuchAlgorithmException e) {
			Logger.logException(e);
			return null;
		}

		// Format the byte array as a 32 digit hexadecimal number.
		StringBuilder md5Builder = new StringBuilder(digest.length * 2);
		for (byte b : digest) {
			// Masking with 0xff turns the signed byte into 0 to 255, so byte -1 prints ff. Values
			// under 16 get a leading zero, so 10 prints 0a.
			int intVal = b & 0xff;
			if (intVal < 0x10) {
				// append a zero before a one digit hex number to make it two digits.
				md5Builder.append("0");
			}
			md5Builder.append(Integer.toHexString(intVal));
		}
		Logger.logDebug("MD5", "MD5_32:"+md5Builder.toString().toUpperCase());
		return md5Builder.toString().toUpperCase();
	}

	public static File copyUriToTempFile(Context context, Uri uri) {
		if (uri == null) return null;

		// The name uses the current millisecond and a .jpg suffix whatever the content, in the app
		// cache directory. Null comes back for a null uri, a null stream or any copy failure.
		File tempFile = new File(context.getCacheDir(), "temp_image_" + System.currentTimeMillis() + ".jpg");

		try (InputStream is = context.getContentResolver().openInputStream(uri);
			 FileOutputStream fos = new FileOutputStream(tempFile)) {

			if (is == null) return null;

			byte[] buffer = new byte[4096];
			int read;
			while ((read = is.read(buffer)) != -1) {
				fos.write(buffer, 0, read);
			}
			fos.flush();
		} catch (Exception e) {
			Logger.logException(e);
			return null;
		}

		return tempFile;
	}


	public static void saveTextToImgDir(String fileName,String content){
		try {
			String state = Environment.getExternalStorageState();
			// Writes only when external storage is mounted and creates the folder as needed. An
			// existing file is overwritten, the text uses the platform default charset, and every
			// exception is ignored.
			if (state.equals(Environment.MEDIA_MOUNTED)) {
				String filePath = Config.getFileSPath()+"/img";
				// 首先创建文件夹
				File dir = new File(filePath);
				if(!dir.exists()){
					dir.mkdirs();
				}
				File file = new File(filePath + "/" + fileName);
				FileOutputStream fout = new FileOutputStream(file);
				byte bytes[] = content.getBytes();
				fout.write(bytes);
				fout.close();
			}
		}catch (Exception e){}
	}
}
