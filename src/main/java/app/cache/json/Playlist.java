/*
 * Holds a list of ScoredUrl items with value equality: two Playlists are equal when their lists
 * are equal, and hashCode uses the list's hash, so equal playlists hash alike.
 */
package app.cache.json;

import java.util.List;

import app.autostart.StringHelper;
import app.net.redirect.ScoredUrl;

import kotlin.jvm.internal.Intrinsics;

public final class Playlist {
	public final List<ScoredUrl> items;
	
	public Playlist(List<ScoredUrl> items) {
		// A null list is rejected here, so items is non-null after construction.
		Intrinsics.checkNotNullParameter(items, StringHelper.decodeString(""));
		this.items = items;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Playlist) {
				Playlist playlist = (Playlist) other;
				if (Intrinsics.areEqual(this.items, playlist.items)) {
					return true;
				}
			}
			
			return false;
		} else {
			return true;
		}
	}
	
	@Override
	public int hashCode() {
		List<ScoredUrl> list = this.items;
		return list != null ? list.hashCode() : 0;
	}
	
	@Override
	public String toString() {
		return StringHelper.decodeString("") + this.items + StringHelper.decodeString("");
	}
	
	public final List<ScoredUrl> getItems() {
		return this.items;
	}
}
