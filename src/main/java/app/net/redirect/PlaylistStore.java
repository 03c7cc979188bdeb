package app.net.redirect;

import android.content.Context;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.util.List;

/** Writes a downloaded playlist as a local M3U file: one entry per segment, in order. */
public class PlaylistStore {

    /** Writes the playlist to the file {@code name}; the source URL and the title head it. */
    public boolean save(Context context, String name, List<ScoredUrl> items, String sourceUrl, String title) {
        StringBuilder sb = new StringBuilder("#EXTM3U\n");
        if (title != null) {
            sb.append("#PLAYLIST:").append(title).append('\n');
        }
        if (sourceUrl != null) {
            sb.append("#EXT-X-SOURCE:").append(sourceUrl).append('\n');
        }
        for (ScoredUrl item : items) {
            sb.append("#EXTINF:").append(item.getScore()).append(",\n").append(item.getUrl()).append('\n');
        }
        sb.append("#EXT-X-ENDLIST\n");
        File file = new File(name);
        try (FileWriter out = new FileWriter(file)) {
            out.write(sb.toString());
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
