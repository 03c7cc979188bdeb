package app.cache.flags;

/** One carousel cell: its label and its kind. */
public final class CacheKey {
    public final String name;
    public final int type;

    public CacheKey(String name, int type) {
        this.name = name;
        this.type = type;
    }

    public final String getName() {
        return name;
    }
}
