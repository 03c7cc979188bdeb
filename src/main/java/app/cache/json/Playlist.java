package app.cache.json;

import java.util.List;

import app.autostart.StringHelper;
import app.net.redirect.ScoredUrl;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

public final class Playlist {
	public final List<ScoredUrl> items;
	
	public Playlist(List<ScoredUrl> items) {
		u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(items, StringHelper.decodeString(""));
		this.items = items;
	}
	
	@Override
	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof Playlist) {
				Playlist playlist = (Playlist) other;
				if (u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ(this.items, playlist.items)) {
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
