/*
 * Runs UserTagScheduler against a local HTTP server whose base URL is set on ApiClient, and checks
 * both ways the work can run. With no delay, the request body must carry the app's package. A
 * positive code must then be broadcast locally under ConfigStore.storeName, and it must match what
 * ConfigStore stores. With a 20-minute delay, one AdotoUserTagWorker must instead be enqueued with
 * WorkManager.
 */
package app.usertag.work;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.work.Data;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import app.device.AppInfo;
import org.adoto.xut.core.AdotoUserTagWorker;
import app.logging.ApiClient;
import app.permission.device.ConfigStore;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class UserTagSyncTest {
    private StandInServer server;
    private Application app;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        // Started on port 0; the URL it reports is the one ApiClient is pointed at, and it is
        // stopped in tearDown.
        server = StandInServer.start(0);
        ApiClient.lock.getInstance().setBaseUrl(server.baseUrl());
    }

    @After
    public void tearDown() {
        server.stop();
    }

    @Test
    public void tagSyncPostsItsRequestStoresTheCodeAndBroadcastsIt() throws Exception {
        List<Integer> codes = new ArrayList<>();
        LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A missing extra reads as -1, which fails the later check that the code is
                // positive.
                codes.add(intent.getIntExtra("", -1));
            }
        }, new IntentFilter(ConfigStore.storeName));

        UserTagScheduler.schedule(Data.EMPTY, 0);
        // Polls up to 200 times at 25 ms each, about 5 s. Each round idles the main looper so a
        // broadcast posted there is delivered, and the loop stops as soon as one code arrives.
        for (int i = 0; i < 200 && codes.isEmpty(); i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertTrue(server.received.get(0).body.contains("\"package\":\"com.weldeza.stepcount\""));
        assertTrue(codes.toString(), codes.size() > 0 && codes.get(0) > 0);
        assertEquals((int) codes.get(0), ConfigStore.getStatusCode());
    }

    @Test
    public void aLongDelayEnqueuesTheWorkerWithWorkManager() throws Exception {
        // 20 * 60 * 1000 ms is 20 minutes, long enough that the work goes to WorkManager instead
        // of running now.
        UserTagScheduler.schedule(Data.EMPTY, 20 * 60 * 1000L);
        List<WorkInfo> work = new ArrayList<>();
        // Up to 100 rounds of 20 ms. Each round looks up WorkInfos by the worker's class name used
        // as tag until at least one shows up.
        for (int i = 0; i < 100 && work.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
            work = WorkManager.getInstance(app).getWorkInfosByTag(AdotoUserTagWorker.class.getName()).get();
        }
        assertEquals(1, work.size());
        assertEquals(WorkInfo.State.ENQUEUED, work.get(0).getState());
    }
}
