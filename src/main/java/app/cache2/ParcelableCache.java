package app.cache2;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.VisibleForTesting;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;
import java.util.zip.ZipOutputStream;

import app.util.StreamReader;
import app.crash2.CrashContext;
import app.crash2.collector.CoinTaskFragment;
import app.crash.activity.CrashLogCollector;
import app.autostart.StringHelper;

/**
 * A class that can store or retrieve files and key-value pairs from internal storage, and is
 * Parcelable.
 */
public class ParcelableCache implements Parcelable, CrashContext {

    public static final Creator<ParcelableCache> CREATOR = new Creator<ParcelableCache>() {
        @Override
        public ParcelableCache createFromParcel(Parcel in) {
            ParcelableCache result = null;
            String describedAt = in.readString();
            ObjectInputStream is = null;

            try {
                is = new ObjectInputStream(new FileInputStream(describedAt));
                result = (ParcelableCache) is.readObject();
            } catch (IOException | ClassNotFoundException e) {
                e.printStackTrace();
            } finally {
                StreamReader.closeQuietly(is);
            }

            return result;
        }

        @Override
        public ParcelableCache[] newArray(int size) {
            return new ParcelableCache[size];
        }
    };
    @Nullable
    public final Throwable crashCause;
    public final MemoryStore memoryStore;
    public final FileStore fileStore;
    @NonNull
    public final File cacheFile;
    public final File directory;

    // the filters for files
    public Map<String, FilterMode> filters = new HashMap<>();

    public Map<String, String> signatures = new HashMap<>();

    /**
     * @param dir The directory all files in the cache are stored under.
     * @param cacheFile The ParcelableCache will be read/written in this file (used as the exchange
     * medium of Parcelable).
     * @param crashCause The cause of the crash. Used to generate the signature for filtering
     * files.
     */
    public ParcelableCache(@NonNull File dir, @NonNull File cacheFile, @Nullable Throwable
            crashCause) {
        this.cacheFile = cacheFile;
        this.memoryStore = new MemoryStore();
        this.fileStore = new FileStore();
        directory = dir;
        if (!dir.exists()) {
            dir.mkdirs();
        }
        this.crashCause = crashCause;
    }

    public File getDirectory() {
        return directory;
    }

    /**
     * Returns a ByteArrayPair with a byte array that is the zipped cache and a byte array that
     * holds the contents of the entry added last.
     */
    public ByteArrayPair createArchive(Context context) throws IOException {
        return createArchive(context, false);
    }

    public ByteArrayPair createArchive(Context context, boolean isAnr) throws IOException {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        ZipOutputStream zos = new ZipOutputStream(baos);
        ZipEntry headerEntry = new ZipEntry(StringHelper.decodeString(""));
        String crashSig = CacheUtils.stackSignature(crashCause);
        if (crashSig != null) {
            headerEntry.setComment(StringHelper.decodeString("") + crashSig);
            signatures.put(StringHelper.decodeString(""), crashSig);
        }
        zos.putNextEntry(headerEntry);
        File[] files;
        boolean isBlockedCrash = false;
        boolean isCrash = false;
        if (isAnr && (files = directory.listFiles()) != null) {
            for (File file : files) {
                if (file.length() > 0) {
                    String fileName = file.getName();

                    if (CoinTaskFragment.isDefaultValue(fileName)) {
                        isBlockedCrash = true;
                    }

                    if (CrashLogCollector.isCrashLogFile(fileName)) {
                        isCrash = true;
                    }

                    Pair<String, String> value = applyFilters(context, fileName, file, crashSig);
                    if (value != null) {
                        memoryStore.putValue(value.first, value.second);
                    } else {
                        zos.putNextEntry(new ZipEntry(toEntryName(fileName)));
                        StreamReader.copyStream(new FileInputStream(file), zos);
                        zos.closeEntry();
                    }
                }
            }
        }

        String storedValue = memoryStore.getValue(StringHelper.decodeString(""));
        if (storedValue != null) {
            memoryStore.putValue(StringHelper.decodeString(""), isCrash
                    ? StringHelper.decodeString("") : StringHelper.decodeString(""));
            memoryStore.putValue(StringHelper.decodeString(""), isBlockedCrash
                    ? StringHelper.decodeString("") : StringHelper.decodeString(""));
            if (storedValue.contains(StringHelper.decodeString(""))) {
                memoryStore.putValue(StringHelper.decodeString(""),
                        StringHelper.decodeString(""));
            } else {
                memoryStore.putValue(StringHelper.decodeString(""),
                        StringHelper.decodeString(""));
            }
        }
        // stored files are either filtered into values or zipped
        Map<String, byte[]> binaryFiles = memoryStore.getBinaryFiles();
        Set<String> keys = binaryFiles.keySet();
        for (String s : keys) {
            byte[] bytes = binaryFiles.get(s);
            if (bytes == null || bytes.length == 0) {
                continue;
            }
            Pair<String, String> value = applyFilters(context, s, bytes, crashSig);
            if (value != null) {
                memoryStore.putValue(value.first, value.second);
            } else {
                zos.putNextEntry(new ZipEntry(toEntryName(s)));
                zos.write(bytes);
                zos.closeEntry();
            }
        }
        memoryStore.buildSnapshot();
        // add the file stored by the snapshot as last entry
        byte[] bytes = binaryFiles.get(StringHelper.decodeString(""));
        String name = StringHelper.decodeString("");
        zos.putNextEntry(new ZipEntry(toEntryName(name)));
        zos.write(bytes);
        zos.closeEntry();

        zos.flush();
        zos.close();

        byte[] filesArchive = baos.toByteArray();
        return new ByteArrayPair(filesArchive, bytes);
    }

    public void extractArchive(@NonNull Context context, byte[] zipBytes,
            @NonNull String customProcessName) {
        final ByteArrayInputStream bais = new ByteArrayInputStream(zipBytes);
        ZipInputStream zis = new ZipInputStream(bais);
        try {
            String safe = context.getFilesDir().getCanonicalPath();
            String crashSig = signatures.get(StringHelper.decodeString(""));
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = new File(safe, entry.getName());
                String canonical = file.getCanonicalPath();
                if (!canonical.startsWith(safe)) {
                    throw new SecurityException(StringHelper.decodeString("")
                            + entry.getName());
                }

                // Store values in filters as key-value pairs to sharedPreferences
                String fileName = fileNameOf(entry.getName());
                String sig = signatures.get(fileName);
                Set<String> keys = filters.keySet();
                for (String key : keys) {
                    if (fileName.startsWith(key)) {
                        FilterMode mode = filters.get(key);
                        Log.v(StringHelper.decodeString(""),
                                StringHelper.decodeString("") + mode
                                        + StringHelper.decodeString("") + fileName);
                        CacheUtils.storeValue(context, key, crashSig, sig, mode, customProcessName);
                    }
                }
            }
        } catch (IOException | SecurityException e) {
            // read errors and entries outside the files directory end the extraction
        } finally {
            StreamReader.closeQuietly(zis);
            StreamReader.closeQuietly(bais);
        }
    }

    /**
     * Erases all files and values from the cache.
     */
    public void clear() {
        try {
            StreamReader.deleteRecursively(directory);
        } catch (IOException e) {
            // nothing to help here
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * @return The in-memory store of key-values.
     */
    @Override
    public CrashContext.MemoryStore getMemoryStore() {
        return memoryStore;
    }

    /**
     * @return An object that can be used to store files in cache.
     */
    @Override
    public CrashContext.FileStore getFileStore() {
        return fileStore;
    }

    @Override
    public void setFilterStrategy(String filename, FilterMode mode) {
        if (mode == null) {
            filters.remove(filename);
        } else {
            this.filters.put(filename, mode);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        String describedAt = cacheFile.getAbsolutePath();
        dest.writeString(describedAt);
        ObjectOutputStream os = null;
        try {
            File file = new File(describedAt);
            file.getParentFile().mkdirs();
            os = new ObjectOutputStream(new FileOutputStream(file));
            os.writeObject(this);
        } catch (IOException e) {
            Log.e(StringHelper.decodeString(""),
                    StringHelper.decodeString(""), e);
        } finally {
            StreamReader.closeQuietly(os);
        }
    }

    public final Pair<String, String> applyFilters(Context context, String fileName, Object
            fileContent, String crashSig) {
        String latestSig = null;
        String fileKey = null;
        FilterMode mode = null;
        String srcSig = null;
        Set<String> keys = filters.keySet();
        for (String key : keys) {
            if (fileName.startsWith(key)) {
                FilterMode current = filters.get(key);
                if (current != null) {
                    if (current == FilterMode.STACK) {
                        // When the filter only needs signature, do not need file content
                        latestSig = CacheUtils.readValue(context, key, crashSig, null, current);
                    } else {
                        if (srcSig == null) {
                            if (fileContent instanceof File) {
                                srcSig = CacheUtils.readFileAsString((File) fileContent);
                            } else {
                                srcSig = CacheUtils.bytesToString((byte[]) fileContent);
                            }
                        }
                        latestSig = CacheUtils.readValue(context, key, crashSig, srcSig, current);
                    }
                    mode = current;
                }
                fileKey = key;
                // stop at the first matching filter that yields a stored value
                if (latestSig != null) {
                    break;
                }
            }
        }

        if (latestSig != null) { // file will be filtered
            return Pair.create(StringHelper.decodeString("")
                    + fileKey, latestSig);
        } else { // file will not be filtered, remember its content signature
            if (mode != null) {
                if (srcSig != null) {
                    signatures.put(fileName, srcSig);
                }
            }
        }

        return null;
    }

    public final String fileNameOf(String fileFullName) {
        if (fileFullName == null) {
            return null;
        }
        try {
            int lastSlash = fileFullName.lastIndexOf('/') + 1;
            if (lastSlash == fileFullName.length()) {
                return toEntryName("");
            }
            return fileFullName.substring(lastSlash);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public final String toEntryName(String fileName) {
        if (fileName == null) {
            return null;
        }
        return StringHelper.decodeString("") + fileName;
    }

    @VisibleForTesting
    public class MemoryStore implements CrashContext.MemoryStore {

        // text key-values, kept in insertion order
        public Map<String, String> textValues;
        // file contents by entry name
        public Map<String, byte[]> binaryFiles;

        public MemoryStore() {
            binaryFiles = new HashMap<>(); // key: file name , value: file contents
            textValues = new LinkedHashMap<>(); // to keep the values ordered, not just
            // randomly
        }

        @VisibleForTesting(otherwise = VisibleForTesting.PACKAGE_PRIVATE)
        public byte[] toManifestBytes() {
            StringBuilder buffer = new StringBuilder(StringHelper.decodeString(""));
            String firstHeaderValue = textValues.get(StringHelper.decodeString(""));
            if (firstHeaderValue != null) {
                buffer.append(StringHelper.decodeString(""));
                buffer.append(firstHeaderValue);
                buffer.append(StringHelper.decodeString(""));
            }
            String secondHeaderValue = textValues.get(StringHelper.decodeString(""));
            if (secondHeaderValue != null) {
                buffer.append(StringHelper.decodeString(""));
                buffer.append(secondHeaderValue);
                buffer.append(StringHelper.decodeString(""));
            }
            String thirdHeaderValue = textValues.get(StringHelper.decodeString(""));
            if (thirdHeaderValue != null) {
                buffer.append(StringHelper.decodeString(""));
                buffer.append(thirdHeaderValue);
                buffer.append(StringHelper.decodeString(""));
            }

            Set<String> keys = textValues.keySet();
            for (String key : keys) {
                String value = textValues.get(key);
                if (!key.equals(StringHelper.decodeString("")) &&
                        !key.equals(StringHelper.decodeString("")) &&
                        !key.equals(StringHelper.decodeString("")) &&
                        !key.equals(StringHelper.decodeString(""))) {
                    // other values are retrieved as is
                    buffer.append(key);
                    buffer.append('=');
                    buffer.append(value);
                    if (buffer.charAt(buffer.length() - 1) == '\n') {
                        buffer.deleteCharAt(buffer.length() - 1);
                    }
                    buffer.append(value != null && value.length() >= 15
                            ? StringHelper.decodeString("")
                            : StringHelper.decodeString(""));
                }
            }
            // this value always goes at the end
            String trailerValue = textValues.get(StringHelper.decodeString(""));
            if (trailerValue != null) {
                buffer.append(StringHelper.decodeString(""));
                buffer.append(trailerValue);
                buffer.append("\n");
            }
            // remove any trailing commas or newlines ('\n')
            while ((buffer.length() - 1 > 0 && buffer.charAt(buffer.length() - 1) == ',') ||
                    buffer.charAt(buffer.length() - 1) == '\n') {
                buffer.deleteCharAt(buffer.length() - 1);
            }
            buffer.append('}');
            return buffer.toString().getBytes(Charset.forName(StringHelper.decodeString("")));
        }

        // get file content by file full name
        @Override
        public byte[] getFile(String fileName) {
            return binaryFiles.get(fileName);
        }

        // get a stored text value
        public String getValue(String key) {
            return textValues.get(key);
        }

        @Override
        public void putFile(String entryName, File file) throws FileNotFoundException {
            InputStream fileContents = new FileInputStream(file);
            putFile(entryName, fileContents);
        }

        @Override
        public void putFile(String entryName, @NonNull InputStream fileContents) {
            ByteArrayOutputStream encodedFileContents = new ByteArrayOutputStream();
            StreamReader.copyStream(fileContents, encodedFileContents);
            byte[] fileBytes = encodedFileContents.toByteArray();
            putFile(entryName, fileBytes);
        }

        @Override
        public void putFile(String entryName, String fileContents) {
            byte[] fileBytes = fileContents.getBytes(Charset.forName(StringHelper.decodeString("")));
            putFile(entryName, fileBytes);
        }

        public void putFile(String fileName, byte[] fileContents) {
            if (fileContents == null) {
                return; // there is no reason to store an empty cache
            }

            if (fileContents.length > 3072 * 1000) {
                fileContents = StringHelper.decodeString("")
                        .getBytes(Charset.forName(StringHelper.decodeString("")));
            }

            binaryFiles.put(fileName, fileContents);
        }

        @Override
        public void putValue(String key, String value) {
            if (key != null) {
                if (key.contains(StringHelper.decodeString(""))) {
                    key = key.replace(',', ';');
                }
                if (key.contains(StringHelper.decodeString(""))) {
                    key = key.replace('=', '-');
                }
                if (value != null && value.contains(StringHelper.decodeString(""))) {
                    value = value.replace(',', ';');
                }
                if (!StringHelper.decodeString("").equals(key) &&
                        !StringHelper.decodeString("").equals(key)) {
                    // values of other keys are cut to 500 characters
                    if (value != null) {
                        value = value.length() > 500 ? value.substring(0, 500) : value;
                    }
                }
                if (value == null) {
                    value = StringHelper.decodeString("");
                }
                textValues.put(key, value);
            }
        }


        public final Map<String, byte[]> buildSnapshot() {
            synchronized (this) {
                Map<String, byte[]> snapshot = new HashMap<>(binaryFiles);
                // add the built text values to the snapshot
                snapshot.put(StringHelper.decodeString(""),
                        toManifestBytes());
                // also keep them among the stored files
                putFile(StringHelper.decodeString(""), toManifestBytes());
                return snapshot;
            }
        }

        public final Map<String, byte[]> getBinaryFiles() {
            return binaryFiles;
        }
    }

    public class FileStore implements CrashContext.FileStore {

        public FileStore() {
        }

        @Override
        public void putByCopy(@NonNull String entryName, @NonNull File file) throws IOException {
            StreamReader.copyFile(file, new File(directory, entryName));
        }

        @Override
        public File putByFile(@NonNull String entryName) {
            return new File(directory, entryName);
        }

        public FileOutputStream putByStream(@NonNull String entryName) throws FileNotFoundException {
            return new FileOutputStream(new File(directory, entryName));
        }
    }

    @VisibleForTesting
    public static class CacheUtils {
        public static long max = 30L * 24L * 3600L * 1000L;

        public static long parseTimestampMillis(String s) {
            long result = 0;
            if (s != null && s.length() >= 15) {
                try {
                    int endpos = s.lastIndexOf('_');
                    String asString = s.endsWith(StringHelper.decodeString(""))
                            ? s.substring(endpos + 1, s.length() - 4)
                            : s.substring(endpos + 1);
                    result = Long.parseLong(asString) * 1000L;
                } catch (NumberFormatException | IndexOutOfBoundsException ignored) {
                    // something is wrong with the slot timestamp:
                }
            }
            return result;
        }

        public static String describeFrame(StackTraceElement frame) {
            return frame.getClassName()
                    + StringHelper.decodeString("") + frame.getMethodName()
                    + (frame.isNativeMethod()
                    ? StringHelper.decodeString("")
                    : (frame.getFileName() != null
                    ? StringHelper.decodeString("")
                    + frame.getFileName() + StringHelper.decodeString("")
                    : StringHelper.decodeString("")));
        }

        /**
         * Builds a hashed signature from the first, third and fourth stack frames of the
         * exception.
         *
         * @param crashCause The crashCause of the crash.
         * @return The crash signature, or null if there is no stack trace.
         */
        @VisibleForTesting
        public static String stackSignature(@Nullable Throwable crashCause) {
            if (crashCause == null) {
                return null;
            }
            StackTraceElement[] stacks = crashCause.getStackTrace();
            if (stacks.length == 0) {
                return null;
            } else {
                StringBuilder buf = new StringBuilder(describeFrame(stacks[0]));
                if (stacks.length >= 3) {
                    buf.append(describeFrame(stacks[2]));
                }
                if (stacks.length >= 4) {
                    buf.append(describeFrame(stacks[3]));
                }

                return StreamReader.hash(buf.toString());
            }
        }

        public static String readValue(@NonNull Context context, @NonNull String key, @Nullable String
                crashSig, @Nullable String wholeSig,
                @Nullable FilterMode mode) {
            return readUnexpired(context, key, crashSig, wholeSig, mode);
        }

        /**
         * Produces the content signature of a file.
         *
         * @param file The File to produce the signature for.
         * @return A string with the signature.
         */
        @VisibleForTesting
        public static String readFileAsString(File file) {
            return StreamReader.readFile(file);
        }

        /**
         * Produces the content signature of the bytes of a file.
         *
         * @param bytes The bytes of a file.
         * @return The signature part that is derived from the bytes.
         */
        @VisibleForTesting
        public static String bytesToString(byte[] bytes) {
            return StreamReader.encode(bytes);
        }

        /**
         * Stores <code>value</code> in the SharedPreferences named after <code>filterName</code>,
         * under the key or keys that <code>mode</code> derives from <code>crashSig</code> and
         * <code>fileContentSig</code>. The stored records are cleared when the app version code
         * changes.
         *
         * @param context The context of the current running task.
         * @param filterName The name of the filter.
         * @param crashSig Optional signature yielded by exception thrown at crash
         * @param fileContentSig Optional signature yielded by file contents
         * @param mode The filter mode that decides the keys.
         * @param value The string to store.
         */
        @SuppressLint("ApplySharedPref")
        @VisibleForTesting
        public static void storeValue(@NonNull Context context, @NonNull String filterName, @Nullable
                String crashSig, @Nullable String fileContentSig, @Nullable
                FilterMode mode, @NonNull String value) {
            if (mode == null) {
                return;
            }

            String exceptionalKey = null;
            switch (mode) {
                case BOTH:
                    if (TextUtils.isEmpty(fileContentSig) || TextUtils.isEmpty(crashSig)) {
                        crashSig = null;
                    } else {
                        crashSig = crashSig + fileContentSig;
                    }
                    break;
                case ANY:
                    if (TextUtils.isEmpty(fileContentSig)) {
                        fileContentSig = null;
                    }
                    if (TextUtils.isEmpty(crashSig)) {
                        crashSig = null;
                    } else {
                        exceptionalKey = crashSig;
                    }
                    crashSig = fileContentSig;
                    break;
                case STACK:
                    if (TextUtils.isEmpty(crashSig)) {
                        crashSig = null;
                    }
                    break;
                case REPORT:
                    if (TextUtils.isEmpty(fileContentSig)) {
                        crashSig = null;
                    } else {
                        crashSig = fileContentSig;
                    }
                    break;
                default:
                    crashSig = null; // No storage
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences(toPrefsName
                    (filterName), Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();

            int currentVersion = StreamReader.versionCode(context);
            int shared = sharedPreferences.getInt(StringHelper.decodeString(""), -1);
            if (shared != currentVersion) {
                editor.clear();
                editor.putInt(StringHelper.decodeString(""), currentVersion);
            }
            shared = sharedPreferences.getInt(StringHelper.decodeString(""), 1);
            if (shared != 1) {
                editor.clear();
                editor.putInt(StringHelper.decodeString(""), 1);
            }
            if (crashSig != null) {
                editor.putString(crashSig, value);
            }
            if (exceptionalKey != null) {
                editor.putString(exceptionalKey, value);
            }
            editor.commit();
        }

        /**
         * Reads a value from the SharedPreferences named after <code>filterName</code>, under the
         * key or keys that <code>mode</code> derives from <code>crashSig</code> and
         * <code>fileContentSig</code>. A value whose timestamp is not newer than {@link #max} ago
         * is deleted and not returned.
         *
         * @param context The context of the current running task.
         * @param filterName The name of the filter.
         * @param crashSig Optional signature yielded by the exception thrown at crash.
         * @param fileContentSig Optional signature yielded by the contents of the file.
         * @param mode The filter mode that decides the keys.
         * @return The value read, or null.
         */
        @SuppressLint("ApplySharedPref")
        public static String readUnexpired(@NonNull Context context, @NonNull String filterName, @Nullable
                String crashSig, @Nullable String fileContentSig, @Nullable FilterMode mode) {
            if (mode == null) { // no storage
                return null;
            }

            SharedPreferences sharedPreferences = context.getSharedPreferences(toPrefsName
                    (filterName), Context.MODE_PRIVATE);
            long now = System.currentTimeMillis();
            long expirationYardstick = now - max;

            switch (mode) {
                case BOTH:
                    crashSig = crashSig + fileContentSig;
                    fileContentSig = null;
                    break;
                case ANY:
                    break;
                case STACK:
                    fileContentSig = null;
                    break;
                case REPORT:
                    crashSig = fileContentSig;
                    fileContentSig = null;
                    break;
                default:
                    crashSig = null; // No storage
                    fileContentSig = null;
            }

            String[] keys = {crashSig, fileContentSig};
            for (String k : keys) {
                if (k != null) {
                    String value = sharedPreferences.getString(k, null);
                    if (value != null) {
                        long timestama = parseTimestampMillis(value);
                        boolean expired = timestama <= expirationYardstick;
                        if (!expired) {
                            return value;
                        } else {
                            // delete it immediately
                            sharedPreferences.edit().remove(k).commit();
                        }
                    }
                }
            }

            return null;
        }

        public static String toPrefsName(@NonNull String filterName) {
            return StringHelper.decodeString("") + filterName;
        }
    }
}
