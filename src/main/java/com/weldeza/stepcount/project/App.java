package com.weldeza.stepcount.project;

import android.app.Application;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.Keep;

import com.qq.e.R;
import com.tencent.tinker.entry.ApplicationLike;

import app.autostart.StringHelper;
import app.autostart.AppLauncher;
import app.autostart.ActivityTracker;
import app.core.app.autostart.ConfigPrefsWatcher;
import app.ui.labels.LocalizedLabels;
import app.account.store.ChannelHolder;
import app.core.app.net.AppSetup;
import app.startup2.Settings2;
import app.core.app.prefs.PrefsStore;
import app.core.app.common.Initializer;
import app.device.util.ProcessNames;
import app.permission.device.DeviceInfoProvider;
import app.cache.prefs.AppRuntime;
import app.logging.ConfigReporter;
import app.core.network.module.NetOptions;
import app.startup.chain.StartupChain;
import app.core.boot.base.Boot;
import app.core.extra.base.Finisher;
import app.module.base.base.common.Router;
import app.logging.base.LogManager;
import app.logging.base.LoggerBase;
import app.logging.LoggerConfig;

import ids.provider.DefaultIdProvider;
import ids.provider.ReceiverIdProvider;
import app.permission2.AutoPermissionConfig;
import sdk.device.base.DeviceInfo;
import app.device.AppInfo;
import sdk.patch.base.AppContext;

import runtime.lang.common.ConstructorMarker;

@Keep
public final class App extends ApplicationLike {

    public static final String TAG = StringHelper.decodeString("");
    public static final Companion Companion = new Companion(null);

    public StartupChain mModuleAppManager;

    public boolean isAgreePrivacy;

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
        PrefsStore.Companion.init(getApplication());
        isAgreePrivacy = PrefsStore.Companion.getBoolean(StringHelper.decodeString(""), false);
        if (isAgreePrivacy) {
            AppRuntime.INSTANCE.init(getApplication());
            if (AppRuntime.INSTANCE.isForeground()) {
                return;
            }
        }
        if (ChannelHolder.INSTANCE.isDeviceRooted()) { AppContext.install(this); }
        DeviceInfoProvider.INSTANCE.setContext(base);
        Initializer.Companion.init(getApplication());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        String processName = ProcessNames.INSTANCE.getName();
        initBasic();
        if (isAgreePrivacy && AppRuntime.INSTANCE.isForeground()) return;
        if (processName != null && Initializer.Companion.isOptOutEnabled(processName)) return;
        if (ChannelHolder.INSTANCE.isDeviceRooted()) { AppContext.onAppCreate(); }
        ActivityTracker.Companion.register(getApplication());
        ConfigPrefsWatcher.Companion.register(getApplication());
        mModuleAppManager = new StartupChain();
        mModuleAppManager.initAll(getApplication(), processName);
        initARouter();
        initNet();
        initLogger();
        AppLauncher.INSTANCE.init(getApplication(), this);
        if (PrefsStore.Companion.getBoolean(StringHelper.decodeString(""), false)) {
            Boot.INSTANCE.init(getApplication());
            Finisher.INSTANCE.init(getApplication());
        }
    }

    private void initBasic() {
        AutoPermissionConfig.setAutoRequest(false);
        AppInfo.init(getApplication(), LocalizedLabels.class);
        AppSetup.Companion.initializers(getApplication());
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
        String apiUrl = Settings2.INSTANCE.getFallbackUrl();
        ConfigReporter.Companion reporter = ConfigReporter.Companion;
        NetOptions options = NetOptions.INSTANCE;
        options.setBaseUrl(apiUrl);
        reporter.report(options.build());
    }

    private void initLogger() {
        LoggerConfig.Builder builder = LoggerConfig.defaults();
        builder.setName(0);
        builder.withName(StringHelper.decodeString(""));
        LoggerConfig config = builder.build();
        LogManager.pendingLogs(new LoggerBase(config) {});
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(ConstructorMarker constructorMarker) {
            this();
        }
    }
}
