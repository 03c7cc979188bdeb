package app.cache.storage2;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.List;

import app.device.AppInfo;

/**
 * A queue of serializable items in a file under the app's files directory: saving adds to what
 * the file holds, loading takes everything out (the file is removed).
 */
public final class ObjectFileStore {

    private static File file(String name) {
        return new File(AppInfo.getContext().getFilesDir(), "objects-" + name);
    }

    public static synchronized boolean saveList(List list, String name) {
        List all = read(file(name));
        synchronized (list) {
            all.addAll(list);
        }
        try (ObjectOutputStream out = new ObjectOutputStream(new FileOutputStream(file(name)))) {
            out.writeObject(all);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static synchronized List loadList(String name) {
        File file = file(name);
        List list = read(file);
        file.delete();
        return list;
    }

    private static ArrayList read(File file) {
        if (!file.exists()) {
            return new ArrayList();
        }
        try (ObjectInputStream in = new ObjectInputStream(new FileInputStream(file))) {
            return (ArrayList) in.readObject();
        } catch (Exception e) {
            return new ArrayList();
        }
    }
}
