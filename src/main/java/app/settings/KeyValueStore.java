/*
 * Wraps one private SharedPreferences file and stores each value as Java-serialized bytes in a
 * single-line Base64 string. Reads decode and deserialize; writes serialize, encode and save.
 */
package app.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/** A named local store of serializable values, kept in the app's private preferences. */
public final class KeyValueStore {

    private final SharedPreferences prefs;

    private KeyValueStore(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /**
     * Stores made with the same name read and write the same preferences file.
     */
    public static KeyValueStore of(Context context, String name) {
        return new KeyValueStore(context.getSharedPreferences(name, Context.MODE_PRIVATE));
    }

    /** The stored value, or null when there is none or it can't be read back. */
    public Object get(String key) {
        String stored = prefs.getString(key, null);
        if (stored == null) {
            return null;
        }
        try (ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(stored, Base64.NO_WRAP)))) {
            return in.readObject();
        } catch (IOException | ClassNotFoundException e) {
            // Bytes that no longer deserialize, such as a class that can't be loaded, read back as
            // null instead of throwing.
            return null;
        }
    }

    public void put(String key, Serializable value) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes)) {
            out.writeObject(value);
        } catch (IOException e) {
            // An object graph holding a non-serializable object fails here, before anything is
            // saved.
            throw new IllegalArgumentException(e);
        }
        // apply writes in the background, yet a get right after sees the new value in memory.
        prefs.edit().putString(key, Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP)).apply();
    }
}
