/*
 * Wraps one process-wide MMKV key-value store behind typed put and get methods on the shared
 * StorageEditor instance. init(Context) must run first: it starts the MMKV library, opens the
 * default store and saves it in the static kv field through setKv. Every put and get method then
 * reads that field through getKv and passes the call straight to MMKV's encode or decode. If kv is
 * still null, the method throws Kotlin's UninitializedPropertyAccessException instead of touching
 * storage.
 */
package app.core.main.storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

// MMKV-backed key-value storage; every accessor fails until init(Context) has run
public final class StorageHelper {
	/**
	 * Shared by every caller in the process; it stays null until init stores the opened instance,
	 * and a later init call replaces it.
	 */
	public static MMKV kv;
	/**
	 * The single editor that callers use; it holds no state of its own and reads the store from kv
	 * on each call.
	 */
	public static final StorageEditor instance = new StorageEditor(null);

	public static final class StorageEditor {
		/**
		 * Kotlin-style synthetic constructor; the marker argument is ignored and construction is
		 * the same as the no-argument constructor.
		 */
		public StorageEditor(DefaultConstructorMarker constructorMarker) {
			this();
		}

		public StorageEditor() {
		}

		/**
		 * Must be called before any other method, and the context must be non-null or
		 * checkNotNullParameter throws NullPointerException.
		 */
		public final void init(Context context) {
			Intrinsics.checkNotNullParameter(context, StringHelper.decodeString(""));
			// MMKV must be initialized with a context before any store can be opened, so this call
			// has to come before defaultMMKV.
			MMKV.initialize(context);
			// Mode 2 is MMKV's multi-process mode, so other processes of the app can share the
			// same store; the second argument is passed as the store's crypt key.
			MMKV kvtmp = MMKV.defaultMMKV(2, StringHelper.decodeString(""));
			Intrinsics.checkNotNullExpressionValue(kvtmp, StringHelper.decodeString(""));
			// Publishing through setKv is what lets the accessors below stop throwing.
			setKv(kvtmp);
		}

		/**
		 * Each put method stores the value at once under key; writing to an existing key
		 * overwrites it, whatever type it held before.
		 */
		public final void putInt(String key, int value) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.encode(key, value);
				return;
			}
			// This call always throws, so the throw null after it is never reached and only ends
			// the method for the compiler.
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		public final void putLong(String key, long value) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.encode(key, value);
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		public final void putFloat(String key, float value) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.encode(key, value);
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		public final void putBoolean(String key, boolean value) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.encode(key, value);
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * Unlike the other put methods, value is checked as well, so a null string cannot be
		 * stored and causes a NullPointerException.
		 */
		public final void putString(String key, String value) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			Intrinsics.checkNotNullParameter(value, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.encode(key, value);
				return;
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * The getters with a default return defaultValue when the key is absent; for example
		 * getInt("k", 5000) on an empty store returns 5000.
		 */
		public final int getInt(String key, int defaultValue) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeInt(key, defaultValue);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		public final long getLong(String key, long defaultValue) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeLong(key, defaultValue);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		public final float getFloat(String key, float defaultValue) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeFloat(key, defaultValue);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		public final boolean getBoolean(String key, boolean defaultValue) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeBool(key, defaultValue);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * defaultValue must be non-null, since it is checked just like key.
		 */
		public final String getString(String key, String defaultValue) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			Intrinsics.checkNotNullParameter(defaultValue, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeString(key, defaultValue);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * With no default given, MMKV returns false for a missing key, so a stored false and an
		 * absent key cannot be told apart here; use contains for that.
		 */
		public final boolean getBoolean(String key) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeBool(key);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * A missing key yields 0, the MMKV default for longs.
		 */
		public final long getLong(String key) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeLong(key);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * Reports whether any value is stored under key, whatever its type.
		 */
		public final boolean contains(String key) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.containsKey(key);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}

		/**
		 * A missing key yields 0.0f.
		 */
		public final float getFloat(String key) {
			Intrinsics.checkNotNullParameter(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.decodeFloat(key);
			}
			Intrinsics.throwUninitializedPropertyAccessException(StringHelper.decodeString(""));
			throw null;
		}
	}

	public static final MMKV getKv() {
		return kv;
	}

	public static final void setKv(MMKV value) {
		kv = value;
	}
}
