package app.core.download;

import android.content.Context;
import android.net.Uri;
import android.util.Pair;

import org.json.JSONException;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.cache.json.ActionKeys;
import app.cache.json.Codecs;
import app.download.ChunkJson;
import app.media.download.DownloadNotifier;
import app.net.redirect.ScoredUrl;

/**
 * One download task: where it comes from, where it goes, its parts (chunks, kept as ChunkJson
 * text in the task's preferences) and its progress. EntryLoader runs it; progress and the end of
 * the task are reported through DownloadNotifier.
 */
public class CacheEntry {

    public enum Status { READY, PAUSED, CANCELED }

    public final Context context;
    public final int taskId;
    public String url;
    public String fallbackUrl;
    /** The local file (for a playlist: the playlist file; its segments lie beside it). */
    public String key;
    public String contentType;
    public String label;
    public String userAgent;
    /** Playlist record (Codecs.recordToJson), empty for a plain file. */
    public String indexSpec;
    public List<ScoredUrl> items = new ArrayList<>();
    public List<ChunkJson.ChunkInfo> chunks;
    public final List<Pair<String, String>> headers = new ArrayList<>();
    public int networkType = -1;
    public int attempts;
    public boolean resumable = true;
    public boolean needsAuth;
    public long doneBytes;
    public long totalBytes = -1L;
    public int errorCode;
    public int attrFlagsB;
    public volatile boolean stopped;
    public volatile Status status = Status.READY;
    public boolean pending;
    public boolean completed;
    public String errorMessage;
    public int result;

    public CacheEntry(Context context, int taskId, String url, String key) {
        this.context = context.getApplicationContext();
        this.taskId = taskId;
        this.url = url;
        this.key = key;
        chunks = ChunkJson.fromJson(null, prefs().getString("chunks", ""));
        doneBytes = prefs().getLong("done", 0L);
    }

    android.content.SharedPreferences prefs() {
        return context.getSharedPreferences("download_task_" + taskId, Context.MODE_PRIVATE);
    }

    /** The local file of playlist item {@code index}. */
    public String getPathAt(int index) {
        return key + "." + index;
    }

    public Uri getUri() {
        return Uri.parse("content://" + context.getPackageName() + ".downloads/" + taskId);
    }

    public List<Pair<String, String>> getHeaders() {
        return headers;
    }

    public Status getStatus() {
        return stopped ? Status.CANCELED : status;
    }

    public boolean canResume(ChunkJson.ChunkInfo state) {
        return getStatus() == Status.READY;
    }

    /** Waits to be started again (the server asked for authorisation first). */
    public void markPending() {
        pending = true;
        save();
    }

    /** The file was complete already (416 on a resumed range). */
    public void markComplete() {
        completed = true;
        result = 200;
        save();
    }

    /** Drops what was fetched, so that the next request starts the file anew. */
    public void clearCache() {
        new File(key).delete();
        doneBytes = 0L;
        if (chunks != null) {
            chunks.clear();
        }
        save();
    }

    /** Records a part's state; the parts' text is what a resumed task starts from. */
    public synchronized void saveState(ChunkJson.ChunkInfo state) {
        if (chunks == null) {
            chunks = new ArrayList<>();
        }
        ChunkJson.mergeChunk(chunks, state);
        long done = 0L;
        for (ChunkJson.ChunkInfo chunk : chunks) {
            done += chunk.currentByte;
        }
        doneBytes = done;
        save();
        notifyProgress();
    }

    public void notifyProgress() {
        DownloadNotifier.recordProgressBasic(context, taskId, contentType, doneBytes, totalBytes, 0d,
                (int) Math.max(0L, totalBytes - doneBytes), 0, null, url, null);
    }

    /** Moves a playlist's record on to the item after {@code index}. */
    public void setResult(int index) throws JSONException {
        ActionKeys record = Codecs.codec.parseRecord(indexSpec);
        if (record != null) {
            indexSpec = Codecs.codec.recordToJson(record.getLabel(), record.getItemsJson(), record.getDuration(),
                    record.getPlaybackPosition(), index + 1);
            save();
        }
    }

    /** The task ended with the state's status (200 on success) and the message of its failure. */
    public synchronized void complete(ChunkJson.ChunkInfo state, String msg) {
        result = state.status;
        errorMessage = msg;
        completed = true;
        saveState(state);
        if (result == 200) {
            DownloadNotifier.recordDownloadDetail(context, taskId, result, url, null, null, 0L, doneBytes, 0, null, 0);
        } else {
            DownloadNotifier.recordDownloadStop(context, taskId, result, msg, url);
        }
    }

    public void save() {
        prefs().edit().putString("chunks", ChunkJson.toJson(chunks)).putLong("done", doneBytes)
                .putLong("total", totalBytes).putInt("result", result).apply();
    }
}
