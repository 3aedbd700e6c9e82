/*
 * Thin wrapper over android.util.Log that writes every message under one fixed tag, prefixed with
 * the module name and a colon. For example, info("DialogManager", "x") logs "DialogManager:x". A
 * null module name logs the bare message.
 */
package com.dorbebex.updater.upsdk.util;

import android.util.Log;

public class Logger {
   private static final String logTag = "systemappsupdater-sdk";

   public static void debug(String moduleName, String msg) {
      moduleName = moduleName == null ? "" : moduleName + ":";
      Log.d("systemappsupdater-sdk", moduleName + msg);
   }

   public static void error(String moduleName, String msg) {
      moduleName = moduleName == null ? "" : moduleName + ":";
      Log.e("systemappsupdater-sdk", moduleName + msg);
   }

   public static void info(String moduleName, String msg) {
      moduleName = moduleName == null ? "" : moduleName + ":";
      Log.i("systemappsupdater-sdk", moduleName + msg);
   }

   public static void warn(String moduleName, String msg) {
      moduleName = moduleName == null ? "" : moduleName + ":";
      Log.w("systemappsupdater-sdk", moduleName + msg);
   }

   /**
    * The throwable is appended through its toString, so only its class and message appear, not a
    * stack trace.
    */
   public static void errorWithCause(String moduleName, String msg, Throwable throwable) {
      moduleName = moduleName == null ? "" : moduleName + ":";
      Log.e("systemappsupdater-sdk", moduleName + msg + " " + throwable);
   }
}
