package app.crash2;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.Serializable;

/**
 * The crash report being built: text values and files kept in memory, files stored in the report's
 * directory, and how each file is filtered. It is serialized to hand it to another component.
 */
public interface CrashContext extends Serializable {

    MemoryStore getMemoryStore();

    FileStore getFileStore();

    void setFilterStrategy(String filename, FilterMode mode);

    enum FilterMode {
        BOTH, ANY, STACK, REPORT
    }

    interface MemoryStore extends Serializable {
        void putValue(String key, String value);

        void putFile(String entryName, String fileContents);

        void putFile(String entryName, InputStream fileContents);

        void putFile(String entryName, File file) throws FileNotFoundException;

        byte[] getFile(String fileName);
    }

    interface FileStore extends Serializable {
        File putByFile(String entryName);

        void putByCopy(String entryName, File file) throws IOException;
    }
}
