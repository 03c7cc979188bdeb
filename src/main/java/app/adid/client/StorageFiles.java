package app.adid.client;

import java.io.File;
import java.io.IOException;

public class StorageFiles {

    /** Deletes a file, or a directory with everything in it. */
    public static void deleteTree(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteTree(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }
}
