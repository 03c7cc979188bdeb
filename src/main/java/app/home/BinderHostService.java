package app.home;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.ipc.service.ServiceRegistry;

/** Binds clients to the process's service store (ServiceRegistry.BinderCache). */
public class BinderHostService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return ServiceRegistry.getInstance(this);
    }
}
