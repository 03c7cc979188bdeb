package app.cache.json;

import android.content.Context;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.autostart.StringHelper;
import app.net.redirect.PlaylistStore;
import app.net.redirect.ScoredUrl;

import u797u795u799.u78fu791u79du795u7a5.u78fu797u7b1u795_2;
import u797u795u799.u78fu791u79du795u7a5.u791u7a5_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u78au7b1u78fu797u795u78au79du797_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u79fu799u78du78au79du791u7b1;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;
import u797u795u799.u79du79du797u7a5_2;

public final class Codecs {
	
	public static final Codecs.Codec codec;
	
	static {
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		StringHelper.decodeString("");
		codec = new Codecs.Codec(null);
	}
	
	public static final class Codec {
		
		public Codec() {
		}
		
		public Codec(u78au7b1u78fu797u795u78au79du797_2 marker) {
			this();
		}
		
		public final Playlist parseItems(String data) throws JSONException {
			if (TextUtils.isEmpty((CharSequence) data)) {
				return new Playlist((List) (new ArrayList()));
			} else {
				List<ScoredUrl> collection = (List) (new ArrayList());
				JSONObject jsonObject = new JSONObject(data);
				JSONArray jsonArray = new JSONArray(jsonObject.getString(StringHelper.decodeString("")));
				int i = 0;
				int j = jsonArray.length();

				while (true) {
					if (i >= j) {
						return new Playlist(collection);
					}

					Object obj = jsonArray.get(i);
					if (obj == null) {
						throw new u79du79du797u7a5_2(StringHelper.decodeString(""));
					}

					JSONObject json = (JSONObject) obj;
					String url = json.getString(StringHelper.decodeString(""));
					String rawScore = json.getString(StringHelper.decodeString(""));
					u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) rawScore, StringHelper.decodeString(""));
					float score = Float.parseFloat(rawScore);
					collection.add(new ScoredUrl(url, score));
					++i;
				}
			}
		}

		public final String itemsToJson(List<ScoredUrl> urls) throws JSONException {
			if (urls == null) {
				return (String) "";
			} else {
				JSONObject json = new JSONObject();
				JSONArray jsonArray = new JSONArray();
				Iterator<ScoredUrl> scoreUrls = urls.iterator();

				while (scoreUrls.hasNext()) {
					ScoredUrl it = scoreUrls.next();
					String key = it.getUrl();
					float score = it.getScore();
					JSONObject jsonItem = new JSONObject();
					jsonItem.put(StringHelper.decodeString(""), key);
					jsonItem.put(StringHelper.decodeString(""), String.valueOf(score));
					jsonArray.put(jsonItem);
				}

				String urlsStr = jsonArray.toString();
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) urlsStr, StringHelper.decodeString(""));
				json.put(StringHelper.decodeString(""), urlsStr);
				String result = json.toString();
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) result, StringHelper.decodeString(""));
				return result;
			}
		}
		
		public final String parseLabel(String data) {
			ActionKeys record = parseRecord(data);
			String label;
			if (record != null) {
				label = record.getLabel();
			} else {
				label = null;
			}

			return label;
		}

		public final int parseIndex(String data) {
			ActionKeys record = parseRecord(data);
			int index;
			if (record != null) {
				index = record.getIndex();
			} else {
				index = -1;
			}

			return index;
		}

		public final String recordToJson(String label, String itemsJson, long duration, int playbackPosition, int currentItemIndex) throws JSONException {
			u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(label, StringHelper.decodeString(""));
			u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(itemsJson, StringHelper.decodeString(""));
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringHelper.decodeString(""), label);
			jsonObject.put(StringHelper.decodeString(""), itemsJson);
			jsonObject.put(StringHelper.decodeString(""), duration);
			jsonObject.put(StringHelper.decodeString(""), playbackPosition);
			jsonObject.put(StringHelper.decodeString(""), currentItemIndex);
			String result = jsonObject.toString();
			u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) result, StringHelper.decodeString(""));
			return result;
		}

		// Returns null when the data cannot be parsed.
		public final ActionKeys parseRecord(String data) {
			ActionKeys record;
			try {
				JSONObject json = new JSONObject(data);
				String label = json.getString(StringHelper.decodeString(""));
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) label, StringHelper.decodeString(""));
				String itemsJson = json.getString(StringHelper.decodeString(""));
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) itemsJson, StringHelper.decodeString(""));
				long duration = json.getLong(StringHelper.decodeString(""));
				int playbackPosition = json.getInt(StringHelper.decodeString(""));
				int currentItemIndex = json.getInt(StringHelper.decodeString(""));
				record = new ActionKeys(label, itemsJson, duration, playbackPosition, currentItemIndex);
			} catch (Exception e) {
				record = (ActionKeys) null;
			}

			return record;
		}

		// Builds seconds and minutes, prefixing hours only when there are any.
		public final String formatDuration(long milliseconds) {
			long secondsTotal = (long) Math.ceil((double) ((float) milliseconds * 1.0F / (float) 1000));
			StringBuilder sb = new StringBuilder();
			long remain = (long) 60;
			int seconds = (int) (secondsTotal % remain);
			u79fu799u78du78au79du791u7b1 stringCompanion = u79fu799u78du78au79du791u7b1.ޙޱޑލޏޥޏޑ;
			String secondsStr = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{seconds}, 1));
			u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) secondsStr, StringHelper.decodeString(""));
			sb.append(secondsStr);
			long tmp = secondsTotal / remain;
			int minutes = (int) (tmp % remain);
			String minutesStr;
			if (minutes != 0) {
				u79fu799u78du78au79du791u7b1 minutesCompanion = u79fu799u78du78au79du791u7b1.ޙޱޑލޏޥޏޑ;
				minutesStr = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{minutes}, 1));
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) minutesStr, StringHelper.decodeString(""));
			} else {
				minutesStr = StringHelper.decodeString(tmp > 59 ? "" : "");
			}

			sb.insert(0, minutesStr);
			long hours = tmp / remain;
			if (hours != (long) 0) {
				sb.insert(0, hours + ":");
			}

			String result = sb.toString();
			u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) result, StringHelper.decodeString(""));
			return result;
		}

		public final String blankField(String jsonData) throws JSONException {
			u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(jsonData, StringHelper.decodeString(""));
			JSONObject json = new JSONObject(jsonData);
			json.put(StringHelper.decodeString(""), "");
			String result = json.toString();
			u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) result, StringHelper.decodeString(""));
			return result;
		}
		
		public final boolean saveItems(Context context, String name, List<? extends ScoredUrl> items, String startAction, String endAction) {
			u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(context, StringHelper.decodeString(""));
			u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(name, StringHelper.decodeString(""));
			u7b1u79du7a5u797u795u7b1_2.ޙޙޙ(items, StringHelper.decodeString(""));
			return (new PlaylistStore()).save(context, name, (List) items, startAction, endAction);
		}
		
		public final boolean matchesQuery(String label, String query) {
			boolean inName = false;
			if (!TextUtils.isEmpty((CharSequence) label)) {
				if (label == null) {
					u7b1u79du7a5u797u795u7b1_2.ޱޕލ();
					throw null;
				}
				if (label == null) {
					throw new u79du79du797u7a5_2(StringHelper.decodeString(""));
				}
				String nameLower = label.toLowerCase();
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) nameLower, StringHelper.decodeString(""));
				String firstKey = StringHelper.decodeString("").toLowerCase();
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) firstKey, StringHelper.decodeString(""));
				if (!u791u7a5_2.ޙޱޑލޏޥޏޑ((CharSequence) nameLower, (CharSequence) firstKey, false, 2, (Object) null)) {
					String labelLower = label.toLowerCase();
					u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) labelLower, StringHelper.decodeString(""));
					String secondKey = StringHelper.decodeString("").toLowerCase();
					u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) secondKey, StringHelper.decodeString(""));
					if (u791u7a5_2.ޙޱޑލޏޥޏޑ((CharSequence) labelLower, (CharSequence) secondKey, false, 2, (Object) null)) {
						inName = true;
					}
				} else {
					inName = true;
				}
			}

			boolean inScore = false;
			if (!TextUtils.isEmpty((CharSequence) query)) {
				if (query == null) {
					u7b1u79du7a5u797u795u7b1_2.ޱޕލ();
					throw null;
				}
				if (query == null) {
					throw new u79du79du797u7a5_2(StringHelper.decodeString(""));
				}
				String queryLower = query.toLowerCase();
				u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ((Object) queryLower, StringHelper.decodeString(""));
				inScore = u78fu797u7b1u795_2.ޙޱޑލޏޥޏޑ(queryLower, StringHelper.decodeString(""), false, 2, null);
			}

			return inName || inScore;
		}
	}
}
