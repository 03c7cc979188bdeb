/*
 * Checks that ServiceManager finds a named binder through BinderHostService. A fetcher registered
 * with ServiceManager maps "steps" to a local Binder. The host service's binder is then given to
 * Robolectric's bindService. A second lookup, made after the main looper has run the bind
 * callback, must return that same Binder object.
 */
package app.ipc.service;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.home.BinderHostService;

@RunWith(RobolectricTestRunner.class)
public class ServiceManagerTest {

    @Test
    public void aBinderRegisteredInTheRegistryIsFoundThroughTheHostService() {
        Application app = RuntimeEnvironment.getApplication();
        Binder steps = new Binder();
        // The fetcher answers only the name "steps" and returns null for every other name.
        ServiceManager.registerFetcher((context, name) -> "steps".equals(name) ? steps : null);
        Intent intent = new Intent(app, BinderHostService.class);
        IBinder host = Robolectric.buildService(BinderHostService.class, intent).create().get().onBind(intent);
        // Without this mapping Robolectric has no binder to deliver when BinderHostService is
        // bound, so no connection is ever made.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, BinderHostService.class), host);

        // The first lookup binds the host service (the provider's URI scheme is hidden and fails).
        ServiceManager.getServiceBinder(app, "steps");
        // Delivers the bind callback posted to the main looper, so the second lookup can see the
        // connection.
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(steps, ServiceManager.getServiceBinder(app, "steps"));
    }
}
