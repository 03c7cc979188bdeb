package app.core.main.storage;

import android.content.Context;

import com.tencent.mmkv.MMKV;

import app.autostart.StringHelper;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u78au7b1u78fu797u795u78au79du797_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

// MMKV-backed key-value storage; every accessor fails until init(Context) has run
public final class StorageHelper {
	public static MMKV kv;
	public static final StorageEditor instance = new StorageEditor(null);

	public static final class StorageEditor {
		public StorageEditor(u78au7b1u78fu797u795u78au79du797_2 constructorMarker) {
			this();
		}

		public StorageEditor() {
		}

		public final void init(Context context) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(context, StringHelper.decodeString(""));
			MMKV.ޙޱޑލޏޥޏޑ(context);
			MMKV kvtmp = MMKV.ޙޱޑލޏޥޏޑ(2, StringHelper.decodeString(""));
			u7b1u79du7a5u797u795u7b1_2.ޥޟޕޏޱލ(kvtmp, StringHelper.decodeString(""));
			setKv(kvtmp);
		}

		public final void putInt(String key, int value) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.ޥޟޕޏޱލ(key, value);
				return;
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final void putLong(String key, long value) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.ޥޟޕޏޱލ(key, value);
				return;
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final void putFloat(String key, float value) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.ޥޟޕޏޱލ(key, value);
				return;
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final void putBoolean(String key, boolean value) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.ޥޟޕޏޱލ(key, value);
				return;
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final void putString(String key, String value) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(value, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				kv2.ޥޟޕޏޱލ(key, value);
				return;
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final int getInt(String key, int defaultValue) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޙޱޑލޏޥޏޑ(key, defaultValue);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final long getLong(String key, long defaultValue) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޙޱޑލޏޥޏޑ(key, defaultValue);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final float getFloat(String key, float defaultValue) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޙޱޑލޏޥޏޑ(key, defaultValue);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final boolean getBoolean(String key, boolean defaultValue) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޙޱޑލޏޥޏޑ(key, defaultValue);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final String getString(String key, String defaultValue) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(defaultValue, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޙޱޑލޏޥޏޑ(key, defaultValue);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final boolean getBoolean(String key) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޥޟޕޏޱލ(key);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final long getLong(String key) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޙޙޙ(key);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
			throw null;
		}

		public final float getFloat(String key) {
			u7b1u79du7a5u797u795u7b1_2.ޱޕލ(key, StringHelper.decodeString(""));
			MMKV kv2 = StorageHelper.getKv();
			if (kv2 != null) {
				return kv2.ޱޕލ(key);
			}
			u7b1u79du7a5u797u795u7b1_2.ޕޑޱޟ(StringHelper.decodeString(""));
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
