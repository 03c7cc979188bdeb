package app.cache2;

/** A crash cache's archive: the zipped files, and the contents of the entry added last. */
public final class ByteArrayPair {
    public final byte[] archive;
    public final byte[] lastEntry;

    public ByteArrayPair(byte[] archive, byte[] lastEntry) {
        this.archive = archive;
        this.lastEntry = lastEntry;
    }
}
