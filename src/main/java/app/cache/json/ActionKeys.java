/*
 * Immutable record of a playlist download. The constructor sets every field, and the getters only
 * return them.
 */
package app.cache.json;

/** The record of a playlist download: its title, its segments as JSON, and where it stands. */
public final class ActionKeys {

    public final String label;
    /**
     * The segments are kept as one JSON string and are not parsed here.
     */
    public final String itemsJson;
    public final long duration;
    public final int playbackPosition;
    public final int currentItemIndex;

    public ActionKeys(String label, String itemsJson, long duration, int playbackPosition, int currentItemIndex) {
        this.label = label;
        this.itemsJson = itemsJson;
        this.duration = duration;
        this.playbackPosition = playbackPosition;
        this.currentItemIndex = currentItemIndex;
    }

    public String getLabel() {
        return label;
    }

    public String getItemsJson() {
        return itemsJson;
    }

    public long getDuration() {
        return duration;
    }

    public int getPlaybackPosition() {
        return playbackPosition;
    }

    /**
     * Named getIndex, though it returns currentItemIndex.
     */
    public int getIndex() {
        return currentItemIndex;
    }
}
