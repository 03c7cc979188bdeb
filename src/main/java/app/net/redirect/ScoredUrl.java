/*
 * Holds a URL with a float score as an immutable value; equality and hashing both cover the two
 * fields.
 */
package app.net.redirect;

/** One playlist segment: its URL and its duration in seconds. */
public class ScoredUrl {

    public final String url;
    public final float score;

    public ScoredUrl(String url, float score) {
        this.url = url;
        this.score = score;
    }

    public String getUrl() {
        return url;
    }

    public float getScore() {
        return score;
    }

    @Override
    public boolean equals(Object o) {
        // The other object's url is dereferenced, so it must be non-null; scores are compared with
        // ==.
        return o instanceof ScoredUrl && ((ScoredUrl) o).url.equals(url) && ((ScoredUrl) o).score == score;
    }

    @Override
    public int hashCode() {
        // A null url throws here; the score enters by its raw float bits.
        return url.hashCode() * 31 + Float.floatToIntBits(score);
    }
}
