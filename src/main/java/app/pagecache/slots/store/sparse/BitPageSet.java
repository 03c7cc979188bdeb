package app.pagecache.slots.store.sparse;

import android.util.SparseIntArray;

/** A sparse int-to-int table; indexOf gives the position of a key, negative when it is absent. */
public class BitPageSet extends SparseIntArray {

    public int indexOf(int key) {
        return indexOfKey(key);
    }
}
