/*
 * Runs the app's start screen, with a plain FrameLayout as the content that later hosts the splash
 * ad. A stored consent flag skips the agreement dialog. Without it, agreeing stores the flag,
 * initializes Boot and Finisher, then shows the ad, while declining finishes the activity. Each ad
 * listener outcome ends in openHome, which marks SplashChannel as started and replaces this screen
 * with HomeActivity.
 */
package app.splash;

import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import app.autostart.StringHelper;
import app.coin.bridge.TaskBridgeStub;
import app.core.app.ads.splash.SplashAdPresenter;
import app.core.boot.base.Boot;
import app.core.extra.base.Finisher;
import app.core.main.storage.StorageHelper;
import app.home.HomeActivity;
import app.splash.privacy.AgreementDialog;
import kotlin.Unit;

/**
 * The launcher: the privacy agreement until consent is stored (agree stores it and runs the
 * post-consent start, decline closes the app), then the splash ad, then the home screen.
 */
public final class SplashActivity extends AppCompatActivity {
    private FrameLayout adContainer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        adContainer = new FrameLayout(this);
        setContentView(adContainer);
        // With consent already stored, the ad comes next and Boot and Finisher are not initialized
        // from this screen.
        if (StorageHelper.instance.getBoolean(StringHelper.decodeString(""), false)) {
            showSplashAd();
            return;
        }
        new AgreementDialog(this, agreed -> {
            if (agreed) {
                // The flag is stored before the init calls, so the next launch skips the dialog.
                StorageHelper.instance.putBoolean(StringHelper.decodeString(""), true);
                Boot.INSTANCE.init(getApplication());
                Finisher.INSTANCE.init(getApplication());
                showSplashAd();
            } else {
                finish();
            }
            // The callback is a Kotlin function type, so it returns Unit.
            return Unit.INSTANCE;
        }).show();
    }

    private void showSplashAd() {
        SplashAdPresenter presenter = new SplashAdPresenter();
        presenter.setActivity(this).setContainer(adContainer).setRewardName(StringHelper.decodeString(""))
                .setSlotId(StringHelper.decodeString("")).setListener(new TaskBridgeStub() {
                    @Override
                    public void reset() {
                        openHome();
                    }

                    @Override
                    public void flush() {
                        openHome();
                    }

                    @Override
                    public void resetWith(String ecpm, String ritId) {
                        openHome();
                    }
                });
        presenter.showAd();
    }

    private void openHome() {
        // Several listener callbacks lead here; after the first call the activity is finishing, so
        // HomeActivity starts only once.
        if (isFinishing()) {
            return;
        }
        SplashChannel.started = true;
        startActivity(new Intent(this, HomeActivity.class));
        finish();
    }
}
