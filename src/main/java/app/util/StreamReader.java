/*
 * File and stream helpers: copying streams and files, quiet closing, deleting directory trees, MD5
 * hex signatures of text, bytes and files, and the installed version code.
 */
package app.util;

import android.content.Context;
import android.content.pm.PackageManager;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/** Stream and file helpers of the crash cache: copying, closing, deleting, content signatures. */
public final class StreamReader {

    /** Copies the stream to the end and closes the input; a read or write error ends the copy. */
    public static void copyStream(InputStream in, OutputStream out) {
        // Only the input is closed here; the caller still owns out and must flush or close it.
        byte[] buffer = new byte[8192];
        try {
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException ignored) {
        } finally {
            closeQuietly(in);
        }
    }

    /**
     * Overwrites the target. The output is closed by try-with-resources and the input in the inner
     * finally, so both close when a read or write throws, and the IOException reaches the caller.
     * If from cannot be opened, the target has already been created empty.
     */
    public static void copyFile(File from, File to) throws IOException {
        try (OutputStream out = new FileOutputStream(to)) {
            InputStream in = new FileInputStream(from);
            byte[] buffer = new byte[8192];
            try {
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                closeQuietly(in);
            }
        }
    }

    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Depth first: children are deleted before their directory, because a non-empty directory
     * cannot be deleted. listFiles gives null for a plain file, which ends the recursion there. A
     * path that no longer exists is skipped without an error.
     */
    public static void deleteRecursively(File file) throws IOException {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                deleteRecursively(child);
            }
        }
        if (file.exists() && !file.delete()) {
            throw new IOException("cannot delete " + file);
        }
    }

    /** Hex MD5 of the text. */
    public static String hash(String text) {
        // The text is encoded as UTF-8 before hashing, so a character such as é contributes two
        // bytes.
        return encode(text.getBytes(StandardCharsets.UTF_8));
    }

    /** Content signature of a file: hex MD5 of its bytes, or null when it cannot be read. */
    public static String readFile(File file) {
        try (InputStream in = new FileInputStream(file)) {
            // The file is hashed in 8 KB chunks, so it is never held in memory whole.
            MessageDigest digest = MessageDigest.getInstance("MD5");
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                digest.update(buffer, 0, count);
            }
            return toHex(digest.digest());
        } catch (IOException | NoSuchAlgorithmException e) {
            return null;
        }
    }

    /** Content signature of bytes: their hex MD5. */
    public static String encode(byte[] bytes) {
        try {
            return toHex(MessageDigest.getInstance("MD5").digest(bytes));
        } catch (NoSuchAlgorithmException e) {
            return null;
        }
    }

    /**
     * Returns -1 when the package manager cannot find the app's own package.
     */
    public static int versionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            return -1;
        }
    }

    private static String toHex(byte[] bytes) {
        StringBuilder hex = new StringBuilder(bytes.length * 2);
        for (byte b : bytes) {
            // Each byte gives two lower-case hex digits, high nibble first. For example, byte -1
            // masks to 15 and 15, giving "ff".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
