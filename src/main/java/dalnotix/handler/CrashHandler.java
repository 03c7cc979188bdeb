/*
 * Installs a process-wide uncaught-exception handler that lets registered modules vote on each
 * crash, tracks how quickly crashes repeat through stored timestamps and counters, and builds a
 * crash cache that goes to either an upload activity or a recovery service. install creates the
 * single static instance on the main thread, and installHandlers saves the previous default
 * handler, registers this one, creates the recovery manager and posts the startup work. That
 * startup work covers the version-change check, native init and cache cleanup. On a crash,
 * uncaughtException calls processCrash and uses its result to kill the process at once, kill it
 * after a pause, or leave it running. The static fields are shared state written during
 * installation and read by the posted tasks.
 */
package dalnotix.handler;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcel;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.File;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.crashrecovery.service.CrashRecoveryService;
import org.crashrecovery.service.CrashUploadActivity;

import app.analytics.EventReporter;
import app.cache2.ParcelableCache;
import app.crash2.CrashInfoCollector;
import app.crash2.CrashHandler.HandleResult;
import app.base.AppInfo;
import dalnotix.state.RecoveryState;
import app.crash.ExceptionHandlers;
import app.autostart.StringHelper;
import bolts.Continuation;
import bolts.Task;

public class CrashHandler implements java.lang.Thread.UncaughtExceptionHandler {
   /**
    * Set once by install and never cleared here, so every later install call returns early.
    */
   public static boolean installed;
   @VisibleForTesting
   public static CrashHandler instance;
   public final Context context;
   /**
    * Wall-clock seconds at installHandlers time, or -1 until then.
    */
   public static long wallSeconds = -1L;
   /**
    * Uptime seconds at installHandlers time, or -1 until then.
    */
   public static long uptimeSeconds = -1L;
   public AppInfo config;
   public CrashRecoveryManager recoveryManager;
   /**
    * Modules from the config, visited in list order by handleAll, createCache and releaseAll.
    */
   public List<app.crash2.CrashHandler> handlers;
   /**
    * The default handler that was registered before installHandlers replaced it; processCrash
    * forwards repeated rapid crashes to it.
    */
   public Thread.UncaughtExceptionHandler defaultHandler;
   @VisibleForTesting
   public int crashCount;
   /**
    * Written by the startup runnable and read again by the delayed cleanup task.
    */
   public static boolean versionChanged;

   public CrashHandler(Context context, AppInfo config) {
      this.crashCount = 0;
      this.context = context;
      this.config = config;
      this.handlers = config.getModules();
   }

   /**
    * Wraps whatever default handler is current with ExceptionHandlers.wrapIfEnabled, but only when
    * an installed instance with a config exists. The log text differs by whether the current
    * handler's class name contains a given substring.
    */
   public static void wrapDefaultHandler() {
      Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
      if (currentHandler == null) {
         Log.w(StringHelper.decodeString(""), StringHelper.decodeString(""));
         return;
      }

      CrashHandler handler = instance;
      if (handler != null) {
         AppInfo appInfo = handler.config;
         if (appInfo != null) {
            String handlerName = currentHandler.getClass().getName();
            String message;
            if (handlerName.contains(StringHelper.decodeString(""))) {
               message = StringHelper.decodeString("");
            } else {
               message = StringHelper.decodeString("");
            }

            Log.w(StringHelper.decodeString(""), message + handlerName);
            Thread.setDefaultUncaughtExceptionHandler(ExceptionHandlers.wrapIfEnabled(currentHandler, appInfo));
            return;
         }
      }

      Log.w(StringHelper.decodeString(""), StringHelper.decodeString(""));
      // With a null argument, isKeyValid checks the current session key instead, so the
      // AssertionError fires only when that key does not match.
      if (!isKeyValid((String) null)) {
         throw new AssertionError(StringHelper.decodeString(""));
      }
   }

   public static void runNativeInit(CrashHandler handler) {
      handler.initNative();
   }

   public static Context contextOf(CrashHandler handler) {
      return handler.context;
   }

   /**
    * Copies version name, channel, description, build type and extras from appInfo, and stores the
    * version code as a string. The session key comes from the package name combined with the crash
    * kind, so different kinds get different keys.
    */
   public static CrashContext buildCrashContext(RecoveryState.CrashKind kind, ParcelableCache cache, AppInfo appInfo) {
      CrashContext crashContext = new CrashContext();
      crashContext.versionName = appInfo.getVersionName();
      crashContext.channel = appInfo.getChannel();
      crashContext.sessionKey = RecoveryState.sessionKeyFor(appInfo.getAppPackageName(), kind);
      crashContext.description = appInfo.getDescription();
      crashContext.versionCode = String.valueOf(appInfo.getVersionCode());
      crashContext.buildType = CrashInfoCollector.buildTypeFor(appInfo);
      crashContext.extras = CrashInfoCollector.extrasFor(appInfo);
      crashContext.cache = cache;
      return crashContext;
   }

   /**
    * Attaches the crash context to the intent as a parcelable extra under one fixed key.
    */
   public static void putContext(Intent intent, RecoveryState.CrashKind kind, ParcelableCache cache, AppInfo appInfo) {
      CrashContext crashContext = buildCrashContext(kind, cache, appInfo);
      intent.putExtra(StringHelper.decodeString(""), crashContext);
      Parcel parcel = Parcel.obtain();
      intent.writeToParcel(parcel, 0);
      parcel.dataSize();
   }

   public static void dispatchTo(CrashHandler handler, ParcelableCache cache, RecoveryState.CrashKind kind) {
      handler.dispatch(cache, kind);
   }

   public static void install(AppInfo appInfo) {
      // only the main thread may install, and only once
      if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
         return;
      }
      if (installed) {
         return;
      }
      installed = true;
      // instance is assigned before installHandlers because the runnable posted there reads
      // instance for native init.
      instance = new CrashHandler(appInfo.getApplication(), appInfo);
      instance.installHandlers();
   }

   /**
    * A null key is replaced by the current session key. An empty key returns false, and any other
    * key returns true only when it equals the decoded constant.
    */
   public static boolean isKeyValid(@Nullable String key) {
      if (key == null) {
         key = RecoveryState.sessionKey();
      }

      return !TextUtils.isEmpty(key) && StringHelper.decodeString("").equals(key);
   }

   public static AppInfo configOf(CrashHandler handler) {
      return handler.config;
   }

   public static void reportFailure(Throwable error) {
      instance.handleInternalError(error);
   }

   /**
    * Installs only when the build type does not match the key isKeyValid checks; a null build type
    * falls back to the session key.
    */
   public static void maybeInstall(AppInfo appInfo) {
      if (!isKeyValid(appInfo.getBuildType())) {
         install(appInfo);
      }

   }

   public static CrashRecoveryManager recoveryOf(CrashHandler handler) {
      return handler.recoveryManager;
   }

   /**
    * Deliberate no-op used to discard errors raised by initNative.
    */
   public static void ignore(Throwable error) {
   }

   @Override
   public void uncaughtException(Thread thread, Throwable error) {
      Log.e(StringHelper.decodeString(""), StringHelper.decodeString(""));
      Log.e(StringHelper.decodeString(""),
            thread != null
            ? StringHelper.decodeString("") + thread.getId()
            : StringHelper.decodeString(""),
            error);
      // Defaults to EXIT so that if processCrash throws, the process is still killed immediately
      // after the optional failure event.
      HandleResult result = HandleResult.EXIT;

      try {
         result = this.processCrash(thread, error);
      } catch (Throwable processingError) {
         // The failure report is itself guarded, so an error while reporting cannot escape the
         // uncaught-exception path.
         if (this.config.isLogEnabled()) {
            try {
               Bundle bundle = new Bundle();
               bundle.putString(StringHelper.decodeString(""), StringHelper.decodeString(""));
               bundle.putString(StringHelper.decodeString(""), RecoveryState.sessionKey());
               bundle.putString(StringHelper.decodeString(""), processingError.getClass().getName());
               EventReporter.send(67247477, bundle);
            } catch (Throwable ignored) {
            }
         }
      }

      Log.e(StringHelper.decodeString(""), StringHelper.decodeString(""));
      // EXIT kills the process right away, CONTINUE after a 3 s pause, anything else leaves it running
      switch(result) {
      case EXIT:
         break;
      case CONTINUE:
         try {
            Thread.sleep(3000L);
         } catch (Throwable ignored) {
         }
         break;
      default:
         return;
      }
      android.os.Process.killProcess(android.os.Process.myPid());
   }

   @VisibleForTesting
   public HandleResult processCrash(Thread thread, Throwable error) {
      long now = System.currentTimeMillis();
      long lastCrashTime = PrefsHelper.getLong(this.context, StringHelper.decodeString(""), 0L);
      PrefsHelper.putLong(this.context, StringHelper.decodeString(""), now);
      long interval = now - lastCrashTime;
      // a crash within 10 s of the previous one counts as a rapid crash
      boolean rapidCrash;
      if (interval <= 10000L) {
         rapidCrash = true;
      } else {
         rapidCrash = false;
      }

      this.recordCrashTime(interval, rapidCrash);
      // handleAll may already kill the process here if any module voted EXIT.
      HandleResult result = this.handleAll(thread, error);
      if (result == HandleResult.SKIP) {
         return HandleResult.SKIP;
      } else {
         ++this.crashCount;
         // A null error or a rapid crash takes a short path: when this is the first counted crash,
         // the method returns EXIT. Otherwise it forwards to the previous default handler and
         // returns SKIP, so uncaughtException does not kill the process itself.
         if (error == null || rapidCrash) {
            if (this.crashCount == 1) {
               return HandleResult.EXIT;
            }

            if (this.defaultHandler != null) {
               Thread.UncaughtExceptionHandler previousHandler = this.defaultHandler;
               // Forwarding is skipped when the previous handler is also a CrashHandler, which
               // avoids handling the same crash twice through this class.
               if (!(previousHandler instanceof CrashHandler)) {
                  previousHandler.uncaughtException(thread, error);
               }
            }

            return HandleResult.SKIP;
         }

         // Normal path: build the cache, dispatch it as CAUGHT, write it to disk, then have
         // modules finish their activities. Returning CONTINUE makes uncaughtException sleep 3 s
         // before killing the process.
         ParcelableCache cache = this.createCache(thread, error);
         this.dispatch(cache, RecoveryState.CrashKind.CAUGHT);
         this.persistReport(cache);
         this.releaseAll();
         result = HandleResult.CONTINUE;

         return result;
      }
   }

   public final void initNative() {
      try {
         // Looks up a class and a static method by name through reflection, then calls it with the
         // context, the cache root path and the session key. Every failure, including a missing
         // class, is swallowed so startup goes on.
         Class<?> nativeClass = Class.forName(StringHelper.decodeString(""));
         Method initMethod = nativeClass.getDeclaredMethod(StringHelper.decodeString(""), Context.class, String.class, String.class);
         initMethod.invoke(nativeClass, this.context, CacheDirs.getRootDir(this.context).getAbsolutePath(), RecoveryState.sessionKey());
      } catch (ClassNotFoundException e) {
      } catch (Throwable e) {
         ignore(e);
      }

   }

   @VisibleForTesting
   public void recordCrashTime(long interval, boolean rapidCrash) {
      String sessionKey = RecoveryState.sessionKey();
      String counterKey = StringHelper.decodeString("") + sessionKey;
      int count = PrefsHelper.getInt(this.context, counterKey, 0);
      if (rapidCrash) {
         count = 1 + count;
      } else {
         count = 0;
      }

      PrefsHelper.putInt(this.context, counterKey, count);
      if (count <= 10) {
         try {
            Bundle bundle = new Bundle();
            bundle.putString(StringHelper.decodeString(""), sessionKey);
            bundle.putLong(StringHelper.decodeString(""), interval);
            EventReporter.send(67301749, bundle);
         } catch (Throwable ignored) {
         }

      }
   }

   public final void handleInternalError(final Throwable error) {
      // Errors whose class name starts with the decoded prefix are dispatched synchronously as
      // OWN_PACKAGE. All other errors are handled only when prefs are enabled, on a background
      // thread with no thread attached, and use the SCHEDULED kind.
      if (error.getClass().getName().startsWith(StringHelper.decodeString(""))) {
         ParcelableCache cache = this.createCache(Thread.currentThread(), error);
         this.dispatch(cache, RecoveryState.CrashKind.OWN_PACKAGE);
      } else {
         if (!PrefsHelper.isEnabled(this.context)) {
            return;
         }

         Task.callInBackground(new Callable() {
            @Override
            public Void call() {
               ParcelableCache cache = CrashHandler.this.createCache((Thread) null, error);
               CrashHandler.dispatchTo(CrashHandler.this, cache, RecoveryState.CrashKind.SCHEDULED);
               // Schedules recovery 20 s later; because the kind is SCHEDULED, dispatch uses the
               // recovery service rather than the upload activity.
               recoveryOf(CrashHandler.this).scheduleDelayed(20000L);
               return null;
            }
         });
      }
   }

   public final void persistReport(ParcelableCache cache) {
      try {
         String dirName = cache.getDirectory().getName();
         // The report directory reuses the cache directory's name under the files dir; if it
         // cannot be created, nothing is written.
         File reportDir = new File(CacheDirs.getFilesDirCreating(this.context, true), dirName);
         if (!reportDir.exists() && !reportDir.mkdir()) {
            return;
         }

         byte[] bytes;
         // Failure to read or write this optional file is caught separately, so the manifest below
         // is still written.
         try {
            bytes = cache.getMemoryStore().getFile(StringHelper.decodeString(""));
            if (bytes != null) {
               RecoveryState.writeBytes(bytes, new File(reportDir, StringHelper.decodeString("")));
            }
         } catch (Throwable ignored) {
         }

         // The cast requires the store to be a MemoryStore; a failed cast or write is caught by
         // the outer catch.
         bytes = ((ParcelableCache.MemoryStore) cache.getMemoryStore()).toManifestBytes();
         RecoveryState.writeBytes(bytes, new File(reportDir, StringHelper.decodeString("")));
      } catch (Throwable ignored) {
      }

   }

   public final void dispatch(ParcelableCache cache, RecoveryState.CrashKind kind) {
      Intent intent;
      // Release builds send non-scheduled crashes to the upload activity, and every other case
      // uses the recovery service. NEW_TASK is required because the context is not necessarily an
      // activity.
      if (this.config.isReleaseBuild() && kind != RecoveryState.CrashKind.SCHEDULED) {
         intent = new Intent(this.context, CrashUploadActivity.class);
         intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
         putContext(intent, kind, cache, this.config);

         try {
            this.context.startActivity(intent);
         } catch (Throwable e) {
            // If the activity or service cannot start, the method returns before the recovery
            // manager is triggered.
            return;
         }
      } else {
         intent = new Intent(this.context, CrashRecoveryService.class);
         putContext(intent, kind, cache, this.config);

         try {
            this.context.startService(intent);
         } catch (Throwable e) {
            return;
         }
      }

      try {
         this.recoveryManager.trigger();
      } catch (Throwable ignored) {
      }

   }

   @VisibleForTesting
   public ParcelableCache createCache(Thread thread, Throwable error) {
      // Each module gets onCrash and then collectCrash in list order. If onCrash throws, that
      // module's collectCrash is skipped, but the remaining modules still run.
      ParcelableCache cache = CrashReportFactory.create(this.context, error);

      for (app.crash2.CrashHandler module : this.handlers) {
         try {
            module.onCrash(cache, thread, error);
            module.collectCrash(cache, thread, error);
         } catch (Throwable ignored) {
         }
      }

      return cache;
   }

   public final void installHandlers() {
      wallSeconds = System.currentTimeMillis() / 1000L;
      uptimeSeconds = SystemClock.uptimeMillis() / 1000L;
      // The previous handler is captured before being replaced, so processCrash can still forward
      // to it.
      this.defaultHandler = Thread.getDefaultUncaughtExceptionHandler();
      // Debug builds register a wrapped form of this handler, and other builds register it
      // directly.
      Thread.setDefaultUncaughtExceptionHandler(this.config.isDebugBuild() ? ExceptionHandlers.wrapIfEnabled(this, this.config) : this);
      this.recoveryManager = new CrashRecoveryManager(this.context, this.config);
      (new Handler(Looper.getMainLooper())).post(new Runnable() {
         @Override
         public void run() {
            int versionCode = configOf(CrashHandler.this).getVersionCode();
            CrashHandler.versionChanged = PrefsHelper.hasVersionChanged(contextOf(CrashHandler.this), configOf(CrashHandler.this).getDescription(), versionCode);
            if (!CrashHandler.versionChanged) {
               // When the version is unchanged, recovery is scheduled 5 s out; on a change, the
               // change time is recorded instead.
               recoveryOf(CrashHandler.this).scheduleDelayed(5000L);
            } else {
               PrefsHelper.putVersionChangeTime(contextOf(CrashHandler.this), System.currentTimeMillis());
            }

            Task.callInBackground(new Callable() {
               @Override
               public Void call() {
                  CrashHandler.runNativeInit(instance);
                  return null;
               }
            });
            // clean up old cache directories 30 s after start
            Task.delay(TimeUnit.SECONDS.toMillis(30L)).continueWith(new Continuation() {
               @Override
               public Void then(Task task) {
                  try {
                     CacheDirs.deleteStaleDirs(contextOf(CrashHandler.this));
                     // After a version change, all caches are cleared in addition to the stale
                     // directories.
                     if (CrashHandler.versionChanged) {
                        CacheDirs.clearAllCaches(contextOf(CrashHandler.this));
                     }
                  } catch (Throwable ignored) {
                  }

                  return null;
               }
            });
         }
      });
   }

   public final HandleResult handleAll(Thread thread, Throwable error) {
      // Every module is consulted even after one votes EXIT, and a module that throws counts as
      // CONTINUE. For example, votes of CONTINUE, SKIP, CONTINUE give SKIP, and any EXIT vote
      // kills the process after the loop.
      boolean exitRequested = false;
      boolean skipRequested = false;

      for (app.crash2.CrashHandler module : this.handlers) {
         HandleResult result = HandleResult.CONTINUE;

         try {
            result = module.handleUncaught(thread, error);
         } catch (Throwable ignored) {
         }

         switch(result) {
         case CONTINUE:
         default:
            break;
         case EXIT:
            exitRequested = true;
            break;
         case SKIP:
            skipRequested = true;
         }
      }

      if (exitRequested) {
         android.os.Process.killProcess(android.os.Process.myPid());
      }

      return skipRequested ? HandleResult.SKIP : HandleResult.CONTINUE;
   }

   public final void releaseAll() {
      // Asks each module to finish its current activity; a module that throws does not stop the
      // others.
      for (app.crash2.CrashHandler module : this.handlers) {
         try {
            module.finishCurrentActivity();
         } catch (Throwable ignored) {
         }
      }

   }

}
