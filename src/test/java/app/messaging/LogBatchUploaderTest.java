/*
 * Exercises the log uploader returned by DefaultKeys.create against a local HTTP server, whose
 * base URL is set on ApiClient's shared instance before each test. Tests fill pendingLogs, call
 * collectBatches and poll the uploading flag. They then read the request bodies the server
 * received and the list ObjectFileStore holds under the uploader's cache name. A third test swaps
 * in a CapturingHandler to read the delays that scheduleNextFlush chooses.
 */
package app.messaging;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.cache.storage2.ObjectFileStore;
import app.cache.storage2.PrefFlags;
import app.device.AppInfo;
import app.logging.ApiClient;
import logging.model.entry.LogEntry;
import server.StandInServer;

@RunWith(RobolectricTestRunner.class)
public class LogBatchUploaderTest {
    private StandInServer server;
    private DefaultKeys uploader;

    @Before
    public void setUp() throws Exception {
        AppInfo.init(RuntimeEnvironment.getApplication(), null);
        // Port 0 lets the server pick a free port, so the base URL is read back from it instead of
        // being fixed.
        server = StandInServer.start(0);
        ApiClient.lock.getInstance().setBaseUrl(server.baseUrl());
        uploader = DefaultKeys.create();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /**
     * Polls at most 200 times at 25 ms, about 5 s, and returns early once the uploading flag
     * clears; callers carry on either way.
     */
    private void upload(int logs) throws InterruptedException {
        for (int i = 0; i < logs; i++) {
            uploader.pendingLogs.add(new LogEntry(i, "test", i, new HashMap<String, String>()));
        }
        uploader.collectBatches(new Bundle());
        for (int i = 0; i < 200 && uploader.uploading.get(); i++) {
            Thread.sleep(25);
        }
    }

    @Test
    public void logsAreUploadedInBatchesOfAHundredLastBatchFirst() throws Exception {
        upload(250);
        List<Integer> sizes = new ArrayList<>();
        for (StandInServer.Received r : server.received) {
            sizes.add(com.google.gson.JsonParser.parseString(r.body).getAsJsonObject().getAsJsonArray("logs").size());
        }
        // 250 logs split into 100, 100 and 50, and the server is expected to receive the 50-log
        // remainder first.
        assertEquals("[50, 100, 100]", sizes.toString());
        assertEquals(0, ObjectFileStore.loadList(uploader.getCacheName()).size());
    }

    @Test
    public void failedUploadIsCachedAgainAndPendingLogsGoToTheCacheFile() throws Exception {
        // With the server stopped, every upload request fails.
        server.stop();
        upload(30);
        // the re-cached logs are saved 200 ms later (Robolectric's clock) on the uploader's thread
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // The real sleep gives the uploader's own thread time to write the file after the looper
        // clock has moved on.
        Thread.sleep(300);
        assertEquals(30, ObjectFileStore.loadList(uploader.getCacheName()).size());

        uploader.pendingLogs.add(new LogEntry(1, "test", 1, new HashMap<String, String>()));
        uploader.savePendingLogs();
        assertEquals(0, uploader.pendingLogs.size());
        assertEquals(1, ObjectFileStore.loadList(uploader.getCacheName()).size());
    }

    @Test
    public void foregroundTimeIsReportedEvery15sThen60sThen5min() {
        CapturingHandler handler = new CapturingHandler();
        uploader.handler = handler;
        // Each elapsed foreground time, set through PrefFlags, is expected to pick one delay: 30 s
        // gives 15 s, 120 s gives 60 s and 600 s gives 5 min.
        long[] elapsed = {30_000L, 120_000L, 600_000L};
        for (long e : elapsed) {
            PrefFlags.setLongFlag(e);
            uploader.scheduleNextFlush();
        }
        assertEquals(3, handler.sent.size());
        assertEquals(15_000L, handler.sent.get(0)[1]);
        assertEquals(60_000L, handler.sent.get(1)[1]);
        assertEquals(300_000L, handler.sent.get(2)[1]);
    }
}
