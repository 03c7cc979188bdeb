/*
 * Hosts the main weather screen. onCreate sets the layout, starts location loading on a background
 * thread along with DataManager, attaches one WeatherReportFragment into R.id.content, and
 * registers for broadcasts. Location permission results (request code 3) and activity results
 * (codes 2 and 4) start location loading again when the permission or GPS is now available.
 * onDestroy unregisters, cancels requests, removes fragments and resets the static launchTime and
 * EventTracker fields so the next launch starts fresh. setVisibleToUser keeps the screen awake,
 * and onPause clears that again.
 */
package org.brilaria.leblanc.weather.core.ui.main;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.WindowManager;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.Lifecycle;

import java.util.List;
import java.util.concurrent.Callable;

import org.brilaria.leblanc.weather.R;

import app.weather.sdk.core.impl.ActionKeys;
import org2.common.framework.base.base.data.DataManager;
import app.weather.module.core.core.manager.location.BaseSplashAct;
import app.weather.sdk.content.core.event.BroadcastHelper;
import app.weather.sdk.content.core.event.BroadcastListener;
import app.ui.base.WeatherReportFragment;
import org2.common.framework.base.base.util.EventTracker;
import app.common.HttpRequests;
import app.weather.module.core.base.util.ToastUtil;
import org2.common.framework.base.base.util.ScreenUtil;
import org2.common.framework.base.base.util.system.LocationUtils;
import org2.common.framework.base.base.util.system.PermissionChecker2;

import bolts.Task;

/**
 * Description 主页面
 */

public class WeatherMainActivity extends ActionKeys implements BroadcastListener {
    private static final String TAG = "WeatherMainActivity";
    /**
     * Being false, it means the guarded log calls in onCreate and onStop never run; the log in
     * onRequestPermissionsResult is unconditional.
     */
    public final static Boolean DEBUG = false;

    public FragmentManager fragmentManager;
    public FrameLayout contentLayout;

    /**
     * Static, so it outlives the instance. It is stamped on a background thread in initData and
     * reset to 0 in onDestroy.
     */
    public static long launchTime;// 当前启动的时间

    public WeatherReportFragment weatherFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before initContentLayout and initFragment, which both rely on R.id.content
        // from this layout.
        setContentView(R.layout.leblanc_weather_layout_weather_main_activity);
        if (DEBUG) Log.e(TAG, "onCreate start");
        ScreenUtil.setup(this, 0);

        initContentLayout();

        initData();

        initFragment();

        registerEventBus();
    }

    public final void initData() {
        // Runs on a Bolts background thread. The returned null is not used, and onCreate does not
        // wait for it.
        Task.callInBackground(new Callable<Object>() {
            @Override
            public Object call() {
                launchTime = System.currentTimeMillis();
                BaseSplashAct.getInstance().loadLocation();
                return null;
            }
        });

        // Runs on the calling thread right after the background task is queued, so it may start
        // before loadLocation has run.
        DataManager.getInstance().start();
    }

    public final void initFragment() {
        fragmentManager = getSupportFragmentManager();
        // After recreation, the fragment manager restores the earlier fragment. Reusing it avoids
        // adding a second copy. On a rotation, for example, existing is the restored fragment,
        // isAdded is true, and the transaction adds nothing.
        Fragment existing = fragmentManager.findFragmentById(R.id.content);
        weatherFragment = existing instanceof WeatherReportFragment ? (WeatherReportFragment) existing : new WeatherReportFragment();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (!weatherFragment.isAdded()) {
            // Allows the newly added fragment to advance all the way to RESUMED.
            transaction.add(R.id.content, weatherFragment).setMaxLifecycle(weatherFragment, Lifecycle.State.RESUMED);
        }
        // Does not throw if the state was already saved. executePendingTransactions then applies
        // the add immediately, so the fragment is attached when onCreate returns.
        transaction.commitAllowingStateLoss();
        fragmentManager.executePendingTransactions();
    }

    public final void initContentLayout() {
        contentLayout = findViewById(R.id.content);
    }

    public final void registerEventBus() {
        BroadcastHelper.getDefault().register(this);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    public void onStop() {
        super.onStop();
        if (DEBUG) Log.d(TAG, "onStop()：");
    }

    @Override
    public void onPause() {
        super.onPause();
        // Ensures the screen never stays forced on once the activity leaves the foreground,
        // whatever setVisibleToUser last set.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
    }

    /** Keeps the screen on while the weather tab is in view. */
    public void setVisibleToUser(boolean visible) {
        if (visible) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        } else {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
    }

    @Override
    public void onDestroy() {
        // Unregistering first means no broadcast reaches this activity while it is being torn
        // down.
        BroadcastHelper.getDefault().unregister(this);
        if (contentLayout != null) {
            contentLayout.removeAllViews();
            contentLayout = null;
        }
        // Cancels the pending requests associated with this activity.
        HttpRequests.cancelRequests(this);
        List<Fragment> fragmentList = getSupportFragmentManager().getFragments();
        // Each fragment is removed in its own transaction, allowing state loss because the state
        // may already be saved at this point.
        for (Fragment fragment : fragmentList) {
            getSupportFragmentManager().beginTransaction().remove(fragment).commitAllowingStateLoss();
        }
        launchTime = 0;
        // reset the shared session state
        EventTracker.firstHomeShow = true;
        EventTracker.located = false;
        EventTracker.firstRefresh = true;
        EventTracker.firstLocationRequest = true;
        EventTracker.firstAlertShow = true;
        EventTracker.firstNoticeShow = true;
        EventTracker.firstGuideShow = true;
        EventTracker.firstDataLoad = true;
        // The tab index goes back to 0 and the city name to an empty string, matching the other
        // session fields reset above.
        EventTracker.currentTab = 0;
        EventTracker.currentCityName = "";

        // The parent's onDestroy runs last, after all cleanup above.
        super.onDestroy();
    }

    @Override
    public void onMessageEvent(String key, Object bundle) {
        // Every listed key, like any other key, falls through to a break, so no event currently
        // causes any action.
        switch (key) {
            case "MT_GoTab":
                break;
            case "MT_Located":
                break;
            case "MT_System":
                break;
            case "MT_AddCity":
                break;
            case "MT_RemoveCity":
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 3 is handled; other codes reach just the log line below.
        switch (requestCode) {
            case 3:
                // The request came from the weather tab's dialog: its city model gets the result.
                if (weatherFragment != null) {
                    weatherFragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                }
                // If the permission is granted, location starts. Otherwise, a rationale dialog or
                // a settings dialog is shown, and both send the user to the app settings on
                // confirm.
                if (PermissionChecker2.verifyPermissions(grantResults)) {
                    startLocating();
                } else {
                    if (PermissionChecker2.shouldShowRequestPermissionRationale(this, permissions)) {
                        showRationaleDialog();
                    } else {
                        showSettingsDialog();
                    }
                }
                break;
        }
        Log.d(TAG, "permission onRequestPermissionsResult");
    }

    public final void startLocating() {
        // Shows a "locating" toast, then starts the same location load that initData started.
        ToastUtil.show(R.string.leblanc_weather_cw_location_ing_tip);
        BaseSplashAct.getInstance().loadLocation();
    }

    /**
     * 显示权限说明对话框
     */
    public final void showRationaleDialog() {
        // Same message and buttons as showSettingsDialog. Confirming opens the app settings, and
        // cancelling only dismisses the dialog.
        new AlertDialog.Builder(this)
                .setMessage(R.string.leblanc_weather_open_location_permission_description)
                .setPositiveButton(R.string.leblanc_weather_permission_allowed_next_text, (dialog, which) -> onRationaleDialogConfirm(dialog, which))
                .setNegativeButton(R.string.leblanc_weather_cw_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void onRationaleDialogConfirm(DialogInterface dialog, int which) {
        PermissionChecker2.startAppSettings(this);
        dialog.dismiss();
    }

    /**
     * 显示权限设置对话框
     */
    public final void showSettingsDialog() {
        new AlertDialog.Builder(this)
                .setMessage(R.string.leblanc_weather_open_location_permission_description)
                .setPositiveButton(R.string.leblanc_weather_permission_allowed_next_text, (dialog, which) -> onSettingsDialogConfirm(dialog, which))
                .setNegativeButton(R.string.leblanc_weather_cw_cancel, (dialog, which) -> dialog.dismiss())
                .show();
    }

    private void onSettingsDialogConfirm(DialogInterface dialog, int which) {
        PermissionChecker2.startAppSettings(this);
        dialog.dismiss();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For code 2, location starts only if ACCESS_FINE_LOCATION is now granted. If it is still
        // denied, nothing happens.
        if (requestCode == 2) {
            if (PermissionChecker2.hasPermissions(this, new String[]{"android.permission.ACCESS_FINE_LOCATION"})) {
                startLocating();
            }
        }
        if (requestCode == 4) {
            // If GPS wasn't enabled and has been enabled
            if (LocationUtils.isGpsEnabled(this)) {
                // Calls loadLocation directly rather than startLocating, so no toast is shown
                // here.
                BaseSplashAct.getInstance().loadLocation();
            }
        }

    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
    }
}
