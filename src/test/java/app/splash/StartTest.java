/*
 * Tests the real start path with the manifest's application. The launcher SplashActivity is built
 * and the main looper idled, then the agreement dialog's buttons are clicked. The test checks the
 * consent in StorageHelper, the next started activity and whether the launcher finishes. A stored
 * consent flag is expected to skip the dialog and go straight to HomeActivity.
 */
package app.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import app.account.store.ViewIds;
import app.activity.stack.ActivityStack;
import app.core.main.storage.StorageHelper;
import app.home.HomeActivity;
import app.init.CrashReporter;
import app.splash.privacy.AgreementDialog;
import com.weldeza.stepcount.project.AppTinkerApplication;

/** The start as the manifest runs it: the Tinker shell's App init, then the launcher. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * setup runs create through resume, and idling the looper lets posted startup work finish
     * before the tests inspect anything.
     */
    private static ActivityController<SplashActivity> launch() {
        ActivityController<SplashActivity> launcher = Robolectric.buildActivity(SplashActivity.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return launcher;
    }

    /**
     * Assumes the latest dialog is the AgreementDialog; the cast throws otherwise.
     */
    private static void answer(int buttonId) {
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        dialog.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void theApplicationRunsAppsWholeInitAndTheStartupChain() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof AppTinkerApplication);
        // App's init opened the store, and the startup chain's lifecycle hook puts activities on the stack.
        StorageHelper.instance.putInt("probe", 1);
        SplashActivity launcher = launch().get();
        assertEquals(launcher, ActivityStack.holder.get().getTopActivity());
    }

    @Test
    public void firstStartShowsTheAgreementAndAgreeStoresConsentAndOpensHome() {
        SplashActivity launcher = launch().get();
        AgreementDialog dialog = (AgreementDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        TextView text = dialog.findViewById(ViewIds.contentText);
        // At least 145 characters are expected, so an empty or cut-short text fails.
        assertTrue(text.getText().length() >= 145);

        answer(ViewIds.agreeButton);

        assertTrue(StorageHelper.instance.getBoolean("", false));
        assertTrue(new SplashChannel().isReady());
        // getNextStartedActivity removes the intent from Robolectric's queue, so each test can
        // read it only once.
        Intent next = shadowOf(launcher).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        // Agreeing both starts HomeActivity and finishes the launcher, so Back does not return to
        // it.
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void declineClosesTheAppWithoutConsent() {
        SplashActivity launcher = launch().get();
        answer(ViewIds.declineButton);

        assertTrue(launcher.isFinishing());
        assertFalse(StorageHelper.instance.getBoolean("", false));
        assertNull(shadowOf(launcher).getNextStartedActivity());
    }

    @Test
    public void aLaterStartSkipsTheAgreement() {
        StorageHelper.instance.putBoolean("", true);
        // Resetting the dialog record stops a dialog shown earlier from being mistaken for one
        // shown at this launch.
        ShadowDialog.reset();
        SplashActivity launcher = launch().get();

        assertNull(ShadowDialog.getLatestDialog());
        assertEquals(HomeActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void noProcessIsOptedOutOfTheStart() {
        assertFalse(CrashReporter.instance.isEnabled(RuntimeEnvironment.getApplication().getPackageName()));
    }
}
