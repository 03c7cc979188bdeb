/*
 * Drives the login plugins, the device login and LoginManager's broadcast path, recording each
 * LoginListener callback as a line in events. LoginSdk's signIn maps a credential to a user, so a
 * plugin succeeds for that credential and fails for any other. The asserts read the last event as
 * the outcome and the first two as the prepare-then-login order.
 */
package app.auth.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import app.data.store.core.LoginSdk;
import app.data.store.core.error.LoginException;
import app.data.store.core.model.CacheRecord;
import app.login.receiver.LoginManager;
import app.net.request.client.callback.Callback2;
import app.sdk.auth.core.model.ParcelItem;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    /**
     * Shared by all listener callbacks in order; tests clear it between runs.
     */
    final List<String> events = new ArrayList<>();

    final LoginListener listener = new LoginListener() {
        // A success line holds the user id and the login type, so one assert checks both.
        @Override public void onLoginSuccess(CacheRecord record) { events.add("success " + record.userId + " " + record.loginType); }
        @Override public void onLoginFailed(int code, String errMsg) { events.add("failed " + code); }
        @Override public void onPrePrepare(int requestCode) { events.add("prepare"); }
        @Override public void onPrepareFinish() { events.add("prepared"); }
        @Override public void onPreLogin(int requestCode) { events.add("login"); }
    };

    static Bundle credential(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("", value); // every bundle key is hidden and equal
        return bundle;
    }

    @Test
    public void eachPluginSignsInAKnownUserAndFailsOtherwise() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // From here on the credential "code-ok" signs in user-1.
        LoginSdk.getInstance().signIn("code-ok", "user-1");
        // 9 SMS, 12 voice, 15 token, 7 scoped grant, 14 stored token, 3 token task
        for (int type : new int[]{9, 12, 15, 7, 14, 3}) {
            events.clear();
            // create picks the plugin by type; with the known code the run must go through prepare
            // and login and end in a success naming this type.
            LoginAction.ActionKeys.create(activity, type).login(credential("code-ok"), listener);
            assertEquals(type + " " + events, "success user-1 " + type, events.get(events.size() - 1));
            assertEquals("prepare", events.get(0));
            assertEquals("login", events.get(1));

            events.clear();
            // A fresh plugin given an unknown code must end in a failure, whatever events came
            // before it.
            LoginAction.ActionKeys.create(activity, type).login(credential("wrong"), listener);
            String last = events.get(events.size() - 1);
            assertEquals(type + " " + events, true, last.startsWith("failed"));
        }
        // The last successful sign-in is saved as the current user in the record's preferences.
        assertEquals("user-1", activity.getSharedPreferences(CacheRecord.PREFS, 0).getString("current", null));
    }

    @Test
    public void deviceLoginUsesTheContextHost() throws Exception {
        LoginSdk.getInstance().signIn("", "device-user"); // LoginPrepare asks with a hidden ("") value
        // Type 11 is built from the application context rather than an activity and is given no
        // bundle.
        LoginAction.ActionKeys.create(Robolectric.buildActivity(Activity.class).get().getApplicationContext(), 11)
                .login(null, listener);
        assertEquals("success device-user 11", events.get(events.size() - 1));
    }

    @Test
    public void unsupportedTypeIsRefusedAndMissingArgumentsOnlyPrepare() throws Exception {
        try {
            // Type 5 is refused: create throws a LoginException whose code is that type.
            LoginAction.ActionKeys.create(Robolectric.buildActivity(Activity.class).get(), 5);
            fail();
        } catch (LoginException e) {
            assertEquals(5, e.getCode());
        }
        // With no bundle the SMS plugin prepares, finishes preparing and stops before logging in.
        LoginAction.ActionKeys.create(Robolectric.buildActivity(Activity.class).get(), 9).login(null, listener);
        assertEquals("[prepare, prepared]", events.toString());
    }

    @Test
    public void loginManagerReportsAnEmptyResultAsAFailureAndBindsACode() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoginManager manager = new LoginManager(activity);
        manager.listener = listener;
        final List<String> results = new ArrayList<>();
        manager.login(new Callback2<ParcelItem>() {
            @Override public void onStart() { }
            @Override public void onFinish() { }
            @Override public void onError(int code, String message) { results.add("error " + code); }
            @Override public void onSuccess(ParcelItem result) { results.add("ok " + result.userId); }
        });

        // A broadcast that carries no code fails both the listener and the callback with -100.
        activity.sendBroadcast(new Intent("")); // the action is hidden (""); no code in it
        ShadowLooper.idleMainLooper();
        assertEquals("[failed -100]", events.toString());
        assertEquals("[error -100]", results.toString());

        LoginSdk.getInstance().signIn("wx-code", "wx-user");
        // With a known code in the extra, the callback's second entry names that user.
        activity.sendBroadcast(new Intent("").putExtra("", "wx-code"));
        ShadowLooper.idleMainLooper();
        assertEquals("ok wx-user", results.get(1));
    }
}
