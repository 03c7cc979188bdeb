/*
 * Exercises the download engine against a raw socket server on 127.0.0.1. The server records each
 * request head and answers 200 with 10000 zero bytes, then closes the connection. Each loader test
 * builds a CacheEntry and a ChunkInfo and runs EntryLoader synchronously on the test thread. The
 * outcome is read from task.result or from a thrown HttpStatusException code. The remaining tests
 * cover StorageManager2's quota check, ChunkJson.mergeChunk and DownloadNotifier.parseDuration
 * without the server.
 */
package app.core.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowStatFs;

import java.io.File;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

import app.device.AppInfo;
import app.download.ChunkJson;
import app.download.HttpStatusException;
import app.download.StorageManager2;
import app.media.download.DownloadNotifier;
import app.net.redirect.ScoredUrl;

@RunWith(RobolectricTestRunner.class)
public class DownloadTest {

    Application app;
    ServerSocket server;
    /**
     * The server thread adds each head before writing its answer, so once the loader has read an
     * answer the head is already in the list.
     */
    final List<String> requests = new ArrayList<>();

    /** A plain HTTP server that answers every request with 10000 bytes and records its head. */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppInfo.init(app, null);
        // Port 0 picks a free port; the backlog is 5, and binding to loopback keeps the server off
        // other interfaces.
        server = new ServerSocket(0, 5, InetAddress.getByName("127.0.0.1"));
        Thread thread = new Thread(() -> {
            // tearDown closes the socket, accept then throws, the catch swallows it and isClosed
            // ends the loop.
            while (!server.isClosed()) {
                try (Socket socket = server.accept()) {
                    BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream()));
                    StringBuilder head = new StringBuilder();
                    // Reads header lines up to the blank line that ends the HTTP head; any request
                    // body is left unread.
                    for (String line = in.readLine(); line != null && !line.isEmpty(); line = in.readLine()) {
                        head.append(line).append('\n');
                    }
                    requests.add(head.toString());
                    OutputStream out = socket.getOutputStream();
                    // A fixed Content-Length plus Connection: close lets the client read exactly
                    // 10000 bytes and then see end of stream.
                    out.write(("HTTP/1.1 200 OK\r\nContent-Type: application/octet-stream\r\nContent-Length: 10000\r\n"
                            + "Connection: close\r\n\r\n").getBytes());
                    out.write(new byte[10000]);
                    out.flush();
                } catch (Exception ignored) {
                }
            }
        });
        // A daemon thread blocked in accept cannot keep the JVM alive after the tests.
        thread.setDaemon(true);
        thread.start();
    }

    @After
    public void tearDown() throws Exception {
        server.close();
    }

    @Test
    public void downloadReachesTheServerAndStopsAtTheHiddenFileMode() {
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/file.bin";
        File target = new File(app.getCacheDir(), "file.bin");
        CacheEntry task = new CacheEntry(app, 7, url, target.getPath());
        task.contentType = "application/octet-stream";
        task.items.add(new ScoredUrl(url, 1f));
        ChunkJson.ChunkInfo state = new ChunkJson.ChunkInfo();
        state.index = 0;

        new EntryLoader(app, new NetworkHelper(app), task, new StorageManager2(app), state).run();

        // the request went out (its header names are hidden, so one header has an empty name);
        // the answer is then written through RandomAccessFile, whose hidden mode "" it refuses
        assertTrue(requests.get(0).startsWith("GET /file.bin"));
        assertEquals(491, task.result);
        assertTrue(task.errorMessage.contains("RandomAccessFile"));
        // The failed write leaves no file at the target path.
        assertFalse(target.exists());
        boolean reported = false;
        // ShadowLog keeps every Log call made during the test, so the event line with the URL
        // logged under AppInfo's tag can be found.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("AppInfo")) {
            reported |= item.msg.startsWith("event 67240821") && item.msg.contains(url);
        }
        assertTrue(reported);
    }

    @Test
    public void aRetryableFailureOnTheSameNetworkRestartsOnlyUpToTheDepth() throws Exception {
        // Binding and then closing reserves a port number with nothing listening, so every
        // connection to it is refused.
        ServerSocket closed = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"));
        closed.close();
        String url = "http://127.0.0.1:" + closed.getLocalPort() + "/file.bin";
        CacheEntry task = new CacheEntry(app, 9, url, new File(app.getCacheDir(), "refused.bin").getPath());
        task.items.add(new ScoredUrl(url, 1f));

        // each attempt is refused (495, retryable) on an unchanged, connected network
        new EntryLoader(app, new NetworkHelper(app), task, new StorageManager2(app), new ChunkJson.ChunkInfo()).run();

        // 194 is the result left once the restarts on the same network are used up.
        assertEquals(194, task.result);
    }

    @Test
    public void aWriteThatKeepsFailingWhileTheTaskIsStoppedEndsWith490() throws Exception {
        File cache = app.getCacheDir();
        // Registers 1 << 20 = 1,048,576 total, free and available blocks for the cache directory,
        // so StatFs reports ample space.
        ShadowStatFs.registerStats(cache, 1 << 20, 1 << 20, 1 << 20);
        File target = new File(cache, "stopped.bin");
        CacheEntry task = new CacheEntry(app, 10, "http://127.0.0.1/stopped.bin", target.getPath());
        // A preset errorCode of 490 marks the task as stopped before any write is tried.
        task.errorCode = 490;
        ChunkJson.ChunkInfo state = new ChunkJson.ChunkInfo();
        EntryLoader loader = new EntryLoader(app, new NetworkHelper(app), task, new StorageManager2(app), state);
        // Creating and then closing the handle leaves the file on disk with a handle whose writes
        // throw IOException.
        RandomAccessFile out = new RandomAccessFile(target, "rw");
        out.close(); // every write fails
        // A one-element array lets the lambda hand the code back to the test thread.
        int[] code = {0};
        // Runs on its own thread with a 10-second join, so a write loop that never ends fails the
        // test with code 0 instead of hanging it.
        Thread writer = new Thread(() -> {
            try {
                loader.writeChunk(out, new EntryLoader.DownloadInfo(task, state), new byte[10], 10);
            } catch (HttpStatusException e) {
                code[0] = e.getCode();
            }
        });
        writer.setDaemon(true);
        writer.start();
        writer.join(10000);
        assertEquals(490, code[0]);
    }

    @Test
    public void aResumeAnsweredWithTheWholeFileCannotResume() {
        String url = "http://127.0.0.1:" + server.getLocalPort() + "/file.bin";
        // no type and no local name: a plain file, which asks for a range (the playlist tests are hidden, "")
        CacheEntry task = new CacheEntry(app, 11, url, "");
        ChunkJson.ChunkInfo state = new ChunkJson.ChunkInfo();
        state.currentByte = 5000; // resumes from byte 5000; the server answers 200 with all 10000

        new EntryLoader(app, new NetworkHelper(app), task, new StorageManager2(app), state).run();

        // The server ignores the resume point and always sends all 10000 bytes with status 200, so
        // the loader cannot continue from byte 5000 and records 489.
        assertEquals(489, task.result);
    }

    @Test
    public void storageRefusesOnceTheCacheQuotaIsUsedUp() throws Exception {
        StorageManager2 storage = new StorageManager2(app);
        File cache = app.getCacheDir();
        ShadowStatFs.registerStats(cache, 1 << 20, 1 << 20, 1 << 20);
        String path = new File(cache, "a.bin").getPath();
        // With the whole quota still free, a request at the threshold passes.
        storage.checkSpace(1, path, StorageManager2.NEED_CHECK_THRESHOLD);
        try (RandomAccessFile full = new RandomAccessFile(new File(cache, "old.bin"), "rw")) {
            // setLength grows the file to exactly the reserved cache size, which uses up the quota
            // without writing data.
            full.setLength(StorageManager2.STORAGE_RESERVED_SIZE_CACHE);
        }
        storage.checkSpace(1, path, 1000); // under the threshold nothing is checked
        try {
            storage.checkSpace(1, path, StorageManager2.NEED_CHECK_THRESHOLD);
            fail();
        } catch (HttpStatusException e) {
            // 198 is the code for a refused space check.
            assertEquals(198, e.getCode());
        }
    }

    @Test
    public void chunksMergeByIndex() {
        List<ChunkJson.ChunkInfo> chunks = new ArrayList<>();
        // Adding index 0 (10), then index 1 (20), then index 0 (50) gives [0:50, 1:20]: a repeated
        // index replaces its entry in place, and a new index is appended.
        ChunkJson.mergeChunk(chunks, chunk(0, 10));
        ChunkJson.mergeChunk(chunks, chunk(1, 20));
        ChunkJson.mergeChunk(chunks, chunk(0, 50));
        assertEquals(2, chunks.size());
        assertEquals(50, chunks.get(0).currentByte);
        assertEquals(20, chunks.get(1).currentByte);
    }

    static ChunkJson.ChunkInfo chunk(int index, long done) {
        ChunkJson.ChunkInfo chunk = new ChunkJson.ChunkInfo();
        chunk.index = index;
        chunk.currentByte = done;
        return chunk;
    }

    @Test
    public void durationsAddUpFromTheLastParts() {
        // the separator is hidden (""), so each character is a part: 1 h, 2 min, 3 s
        assertEquals(3723, DownloadNotifier.parseDuration("123"));
        // An empty string has no parts and sums to 0; by the same sum, "123" is 1 × 3600 + 2 × 60
        // + 3 = 3723.
        assertEquals(0, DownloadNotifier.parseDuration(""));
    }
}
