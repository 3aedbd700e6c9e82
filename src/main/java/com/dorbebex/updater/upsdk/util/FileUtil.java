/*
 * Computes a file's SHA-256 digest as a hex string. computeSha256 streams the file in 16 KiB
 * chunks, toHexString turns each digest byte into two hex characters, and getFileHashWithCase
 * picks lower or upper case; the other public methods use lower case. A null or empty path, a
 * missing or non-regular file, or a read error yields null.
 */
package com.dorbebex.updater.upsdk.util;

import android.text.TextUtils;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;
import java.util.Locale;

public class FileUtil {
   private static final String logTag = "FileUtil";

   /**
    * Returns null for directories or missing files and on any read or digest error. The stream is
    * closed by try-with-resources in every case.
    */
   private static byte[] computeSha256(File file) {
      if (!file.isFile()) {
         return null;
      } else {
         byte[] buffer = new byte[16384];
         MessageDigest mdTemp = null;

         try (FileInputStream fis = new FileInputStream(file)) {
            mdTemp = MessageDigest.getInstance("SHA-256");

            int readBytes;
            while((readBytes = fis.read(buffer, 0, 16384)) != -1) {
               mdTemp.update(buffer, 0, readBytes);
            }
         } catch (Exception e) {
            Logger.errorWithCause("FileUtil", "getFileHash: error ", e);
            return null;
         }

         byte[] sha256Code = mdTemp.digest();
         return sha256Code;
      }
   }

   public static String getFileHash(File file) {
      return getFileHashWithCase(file, true);
   }

   public static String getFileHashWithCase(File file, boolean isLowerCase) {
      if (!file.exists()) {
         return null;
      } else {
         String sha256 = null;
         try {
            byte[] digest = computeSha256(file);
            sha256 = toHexString(digest);
            if (sha256 == null) {
               return null;
            }

            if (isLowerCase) {
               // Case conversion uses a fixed locale, so the result does not depend on device
               // settings.
               sha256 = sha256.toLowerCase(Locale.ENGLISH);
            } else {
               sha256 = sha256.toUpperCase(Locale.ENGLISH);
            }
         } catch (Exception e) {
            Logger.errorWithCause("FileUtil", "get file code: error ", e);
         }

         return sha256;
      }
   }

   public static String getFileHashByPath(String filePath) {
      // A null or empty path returns null without touching the file system.
      if (TextUtils.isEmpty(filePath)) {
         return null;
      } else {
         File file = new File(filePath);
         return getFileHash(file);
      }
   }

   private static String toHexString(byte[] bytes) {
      // A null or empty digest yields null.
      if (bytes != null && bytes.length != 0) {
         StringBuilder sb = new StringBuilder(bytes.length * 2);

         for (byte b : bytes) {
            // Integer.toHexString sign-extends the byte. For example, 10 gives "a", padded here to
            // "0a", while -1 gives "ffffffff", cut to its last two characters "ff". Values from 16
            // to 127 already give two characters.
            String str = Integer.toHexString(b);
            if (str.length() == 1) {
               sb.append("0");
            } else if (str.length() == 8) {
               str = str.substring(6);
            }

            sb.append(str);
         }

         return sb.toString();
      } else {
         return null;
      }
   }
}
