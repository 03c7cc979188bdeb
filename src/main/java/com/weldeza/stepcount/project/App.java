/*
 * Sets up the app's process-wide services in two Application lifecycle phases.
 * onBaseContextAttached prepares device info, the context holder and storage, reads a stored
 * consent flag into isAgreePrivacy, and stops early when that flag is set and the runtime reports
 * foreground. onCreate runs basic setup in every case, repeats that early exit, and adds a
 * per-process exit. Otherwise it registers trackers, builds the startup chain, and initializes the
 * router, network config and logger. The attach callback must run first, because onCreate relies
 * on the isAgreePrivacy value it stored.
 */
package com.weldeza.stepcount.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.weldeza.stepcount.R;
import com.tencent.tinker.entry.ApplicationLike;

import app.autostart.StringHelper;
import app.autostart.AppLauncher;
import app.stats.activity.ActivityTracker;
import app.core.app.autostart.ConfigPrefsWatcher;
import app.ui.labels.LocalizedLabels;
import app.core.app.net.AppSetup;
import app.startup2.Settings2;
import app.core.main.storage.StorageHelper;
import app.init.CrashReporter;
import app.permission.device.DeviceInfoProvider;
import app.cache.prefs.AppRuntime;
import app.logging.ConfigReporter;
import app.startup.chain.StartupChain;
import app.core.boot.base.Boot;
import app.core.extra.base.Finisher;
import app.module.base.base.common.Router;
import app.logging.LoggerConfig;

import ids.provider.DefaultIdProvider;
import ids.provider.ReceiverIdProvider;
import app.permission2.AutoPermissionConfig;
import sdk.device.base.DeviceInfo;
import app.device.AppInfo;
import sdk.patch.base.AppContext;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

import kotlin.jvm.internal.DefaultConstructorMarker;

@Keep
public final class App extends ApplicationLike {

    public static final String TAG = StringHelper.decodeString("");
    public static final Companion Companion = new Companion(null);

    /**
     * Assigned only on onCreate's full path, so it stays null whenever onCreate returns early.
     */
    public StartupChain mModuleAppManager;

    /**
     * Written once in onBaseContextAttached and read again in onCreate to repeat the same early
     * exit.
     */
    public boolean isAgreePrivacy;

    /**
     * Only forwards the Tinker launch parameters to ApplicationLike.
     */
    public App(Application application, int tinkerFlags, boolean tinkerLoadVerifyFlag, long applicationStartElapsedTime, long applicationStartMillisTime, Intent tinkerResultIntent) {
        super(application, tinkerFlags, tinkerLoadVerifyFlag, applicationStartElapsedTime, applicationStartMillisTime, tinkerResultIntent);
    }

    private void initARouter() {
        Router.init(getApplication());
    }

    @Override
    public void onBaseContextAttached(Context base) {
        super.onBaseContextAttached(base);
        DeviceInfo.init(getApplication(), -1, StringHelper.decodeString(""), false, getApplication().getPackageName(), R.string.app_name, 2131558400);
        AppContext.setContext(this);
        // Storage has to be initialized here, before the consent flag is read on the next line.
        StorageHelper.instance.init(getApplication());
        isAgreePrivacy = StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false);
        // With consent stored and a foreground runtime, the root-only install, provider context
        // and crash reporter setup are all skipped.
        if (isAgreePrivacy) {
            AppRuntime.INSTANCE.init(getApplication());
            if (AppRuntime.INSTANCE.isForeground()) {
                return;
            }
        }
        if (AppInfo.isDeviceRooted()) { AppContext.install(this); }
        DeviceInfoProvider.INSTANCE.setContext(base);
        CrashReporter.instance.initAds(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // May be null; the per-process check below runs only when a name is found.
        String processName = app.cache.storage2.DeviceInfo.getProcessName();
        // Runs before any early return, so every process gets these basics.
        initBasic();
        // The isAgreePrivacy test short-circuits, so isForeground is only queried when AppRuntime
        // was initialized in onBaseContextAttached.
        if (isAgreePrivacy && AppRuntime.INSTANCE.isForeground()) return;
        if (processName != null && CrashReporter.instance.isEnabled(processName)) return;
        if (AppInfo.isDeviceRooted()) { AppContext.onAppCreate(); }
        ActivityTracker.register(getApplication());
        ConfigPrefsWatcher.Companion.register(getApplication());
        mModuleAppManager = new StartupChain();
        // Receives the process name, so the chain can initialize per process.
        mModuleAppManager.initAll(getApplication(), processName);
        initARouter();
        initNet();
        initLogger();
        AppLauncher.INSTANCE.init(getApplication(), this);
        // Boot and Finisher start only when this second stored flag is true; a missing key
        // defaults to false and skips them.
        if (StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false)) {
            Boot.INSTANCE.init(getApplication());
            Finisher.INSTANCE.init(getApplication());
        }
    }

    private void initBasic() {
        // Turns off automatic permission requests before the other initializers run.
        AutoPermissionConfig.setAutoRequest(false);
        AppInfo.init(getApplication(), LocalizedLabels.class);
        AppSetup.Companion.initializers(getApplication());
        // The registered provider always reports itself unrestricted and returns decoded constant
        // strings for both ids.
        DefaultIdProvider.collect(new ReceiverIdProvider() {
            @Override
            public boolean isRestricted() {
                return false;
            }

            @Override
            public String getOaid() {
                return StringHelper.decodeString("");
            }

            @Override
            public String getPreloadId() {
                return StringHelper.decodeString("");
            }
        });
    }

    private void initNet() {
        // The fallback URL becomes the name on the default logger config, which is then built and
        // passed to the reporter.
        String apiUrl = Settings2.INSTANCE.getFallbackUrl();
        ConfigReporter.Reporter reporter = ConfigReporter.reporter;
        LoggerConfig.Builder options = LoggerConfig.Builder.defaults;
        options.setName(apiUrl);
        reporter.report(options.build());
    }

    private void initLogger() {
        PrettyFormatStrategy.Builder builder = PrettyFormatStrategy.newBuilder();
        // A method count of 0 leaves call-stack lines out of each pretty-printed entry.
        builder.methodCount(0);
        builder.tag(StringHelper.decodeString(""));
        PrettyFormatStrategy config = builder.build();
        // Adds an adapter rather than replacing any, so running this twice would log each message
        // twice.
        Logger.addLogAdapter(new AndroidLogAdapter(config) {});
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the class holds no state.
         */
        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
