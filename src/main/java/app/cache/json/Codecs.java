/*
 * Converts playlists between ScoredUrl lists and JSON text, and reads and writes a separate record
 * of a label, an items string, a duration and two ints. Scored URLs become an array of objects,
 * each holding a URL and its score as a string; that array's text is then stored as a string field
 * of a wrapping object, and parseItems reverses this into a Playlist. parseLabel and parseIndex
 * read single values through parseRecord. The class also formats millisecond durations as clock
 * text, matches labels and queries against fixed keywords, and passes saving to PlaylistStore, all
 * through the stateless nested Codec.
 */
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

import kotlin.text.StringsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.StringCompanionObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.TypeCastException;

public final class Codecs {
	
	/**
	 * Shared instance built in the static initializer; Codec keeps no fields, so this one instance
	 * can serve every caller.
	 */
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
		
		/**
		 * The marker argument is ignored; this only delegates to the no-argument constructor.
		 */
		public Codec(DefaultConstructorMarker marker) {
			this();
		}
		
		/**
		 * Null or empty input gives an empty Playlist instead of an exception. Otherwise the array
		 * must be stored as a string inside the outer object, because it is read with getString
		 * and parsed a second time. A missing key throws JSONException, and a score that is not
		 * numeric makes parseFloat throw NumberFormatException; neither is caught here.
		 */
		public final Playlist parseItems(String data) throws JSONException {
			if (TextUtils.isEmpty(data)) {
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
						throw new TypeCastException(StringHelper.decodeString(""));
					}

					JSONObject json = (JSONObject) obj;
					String url = json.getString(StringHelper.decodeString(""));
					String rawScore = json.getString(StringHelper.decodeString(""));
					Intrinsics.checkNotNullExpressionValue(rawScore, StringHelper.decodeString(""));
					float score = Float.parseFloat(rawScore);
					collection.add(new ScoredUrl(url, score));
					++i;
				}
			}
		}

		/**
		 * A null list gives an empty string, which parseItems turns back into an empty Playlist.
		 * Scores are stored as text: 0.5f is written as "0.5" and read back by parseFloat.
		 */
		public final String itemsToJson(List<ScoredUrl> urls) throws JSONException {
			if (urls == null) {
				return "";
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

				// The array is turned into text before it is put, so it nests as a string value,
				// which is the form parseItems expects.
				String urlsStr = jsonArray.toString();
				Intrinsics.checkNotNullExpressionValue(urlsStr, StringHelper.decodeString(""));
				json.put(StringHelper.decodeString(""), urlsStr);
				String result = json.toString();
				Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
				return result;
			}
		}
		
		/**
		 * Null when parseRecord cannot read the data.
		 */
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

		/**
		 * Returns -1 as a sentinel when the data cannot be parsed.
		 */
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

		/**
		 * Duration is written as a long and the two positions as ints, matching the getLong and
		 * getInt reads in parseRecord; a key changed here must also change there.
		 */
		public final String recordToJson(String label, String itemsJson, long duration, int playbackPosition, int currentItemIndex) throws JSONException {
			Intrinsics.checkNotNullParameter(label, StringHelper.decodeString(""));
			Intrinsics.checkNotNullParameter(itemsJson, StringHelper.decodeString(""));
			JSONObject jsonObject = new JSONObject();
			jsonObject.put(StringHelper.decodeString(""), label);
			jsonObject.put(StringHelper.decodeString(""), itemsJson);
			jsonObject.put(StringHelper.decodeString(""), duration);
			jsonObject.put(StringHelper.decodeString(""), playbackPosition);
			jsonObject.put(StringHelper.decodeString(""), currentItemIndex);
			String result = jsonObject.toString();
			Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
			return result;
		}

		// Returns null when the data cannot be parsed.
		public final ActionKeys parseRecord(String data) {
			ActionKeys record;
			// Any exception in parsing or reading a field, such as a missing key or a value of the
			// wrong type, is caught, so one bad field discards the whole record.
			try {
				JSONObject json = new JSONObject(data);
				String label = json.getString(StringHelper.decodeString(""));
				Intrinsics.checkNotNullExpressionValue(label, StringHelper.decodeString(""));
				String itemsJson = json.getString(StringHelper.decodeString(""));
				Intrinsics.checkNotNullExpressionValue(itemsJson, StringHelper.decodeString(""));
				long duration = json.getLong(StringHelper.decodeString(""));
				int playbackPosition = json.getInt(StringHelper.decodeString(""));
				int currentItemIndex = json.getInt(StringHelper.decodeString(""));
				record = new ActionKeys(label, itemsJson, duration, playbackPosition, currentItemIndex);
			} catch (Exception e) {
				record = null;
			}

			return record;
		}

		// Builds seconds and minutes, prefixing hours only when there are any.
		public final String formatDuration(long milliseconds) {
			// Rounds up to whole seconds, so 1500 ms becomes 2 and 1 ms becomes 1.
			long secondsTotal = (long) Math.ceil((double) ((float) milliseconds * 1.0F / (float) 1000));
			StringBuilder sb = new StringBuilder();
			long remain = (long) 60;
			// Example: 3725000 ms gives 3725 seconds, so seconds is 5, tmp is 62, minutes is 2 and
			// hours is 1.
			int seconds = (int) (secondsTotal % remain);
			StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
			String secondsStr = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{seconds}, 1));
			Intrinsics.checkNotNullExpressionValue(secondsStr, StringHelper.decodeString(""));
			sb.append(secondsStr);
			long tmp = secondsTotal / remain;
			int minutes = (int) (tmp % remain);
			String minutesStr;
			if (minutes != 0) {
				StringCompanionObject minutesCompanion = StringCompanionObject.INSTANCE;
				minutesStr = String.format(StringHelper.decodeString(""), Arrays.copyOf(new Object[]{minutes}, 1));
				Intrinsics.checkNotNullExpressionValue(minutesStr, StringHelper.decodeString(""));
			} else {
				// When minutes is zero, the text depends on whether at least an hour has passed
				// (tmp above 59).
				minutesStr = StringHelper.decodeString(tmp > 59 ? "" : "");
			}

			// Each part is inserted at the front, so the text builds right to left: seconds first,
			// then minutes before it, then hours.
			sb.insert(0, minutesStr);
			long hours = tmp / remain;
			if (hours != (long) 0) {
				// Hours appear only when nonzero, and they are not reduced modulo anything, so 100
				// hours prints in full.
				sb.insert(0, hours + ":");
			}

			String result = sb.toString();
			Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
			return result;
		}

		/**
		 * Parses the text, replaces one field with an empty string and serializes it again;
		 * invalid JSON throws JSONException.
		 */
		public final String blankField(String jsonData) throws JSONException {
			Intrinsics.checkNotNullParameter(jsonData, StringHelper.decodeString(""));
			JSONObject json = new JSONObject(jsonData);
			json.put(StringHelper.decodeString(""), "");
			String result = json.toString();
			Intrinsics.checkNotNullExpressionValue(result, StringHelper.decodeString(""));
			return result;
		}
		
		/**
		 * Creates a new PlaylistStore on each call and returns whatever its save reports.
		 */
		public final boolean saveItems(Context context, String name, List<? extends ScoredUrl> items, String startAction, String endAction) {
			Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
			Intrinsics.checkNotNullParameter(name, StringHelper.decodeString(""));
			Intrinsics.checkNotNullParameter(items, StringHelper.decodeString(""));
			return (new PlaylistStore()).save(context, name, (List) items, startAction, endAction);
		}
		
		/**
		 * True if the label contains either of two keywords, or the query ends with a fixed
		 * suffix, ignoring case in both tests. A null or empty label or query simply fails its own
		 * test.
		 */
		public final boolean matchesQuery(String label, String query) {
			boolean inName = false;
			if (!TextUtils.isEmpty(label)) {
				if (label == null) {
					Intrinsics.throwNpe();
					throw null;
				}
				if (label == null) {
					throw new TypeCastException(StringHelper.decodeString(""));
				}
				String nameLower = label.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(nameLower, StringHelper.decodeString(""));
				String firstKey = StringHelper.decodeString("").toLowerCase();
				Intrinsics.checkNotNullExpressionValue(firstKey, StringHelper.decodeString(""));
				// The third argument turns off ignoreCase, so case-insensitive matching comes only
				// from lowercasing both sides first.
				if (!StringsKt.contains(nameLower, firstKey, false)) {
					String labelLower = label.toLowerCase();
					Intrinsics.checkNotNullExpressionValue(labelLower, StringHelper.decodeString(""));
					String secondKey = StringHelper.decodeString("").toLowerCase();
					Intrinsics.checkNotNullExpressionValue(secondKey, StringHelper.decodeString(""));
					if (StringsKt.contains(labelLower, secondKey, false)) {
						inName = true;
					}
				} else {
					inName = true;
				}
			}

			boolean inScore = false;
			if (!TextUtils.isEmpty(query)) {
				if (query == null) {
					Intrinsics.throwNpe();
					throw null;
				}
				if (query == null) {
					throw new TypeCastException(StringHelper.decodeString(""));
				}
				String queryLower = query.toLowerCase();
				Intrinsics.checkNotNullExpressionValue(queryLower, StringHelper.decodeString(""));
				inScore = StringsKt.endsWith(queryLower, StringHelper.decodeString(""), false);
			}

			return inName || inScore;
		}
	}
}
