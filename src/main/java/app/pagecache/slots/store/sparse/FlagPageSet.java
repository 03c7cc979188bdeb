package app.pagecache.slots.store.sparse;

import java.util.BitSet;

/** A set of non-negative ints, kept as bits. */
public class FlagPageSet extends BitSet {

    public boolean contains(int value) {
        return get(value);
    }
}
