package app.core.promotion.model;

import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u78au7b1u78fu797u795u78au79du797_2;
import u797u795u799.u795u78au78du78au78au79fu791u79d.u799u799u799.u7b1u79du7a5u797u795u7b1_2;

import app.autostart.StringHelper;

public abstract class ActionKeys {

    public ActionKeys() {
    }

    public ActionKeys(u78au7b1u78fu797u795u78au79du797_2 marker) {
        this();
    }

    public static final class ConfigCache<T> extends ActionKeys {

        public final boolean success;

        public final T data;

        public final int code;

        public final boolean cached;

        public ConfigCache(boolean success, T data, int code, boolean cached) {
            super(null);
            this.success = success;
            this.data = data;
            this.code = code;
            this.cached = cached;
        }

        public final T getData() {
            return data;
        }

        public final int getCode() {
            return code;
        }

        public final boolean isCached() {
            return cached;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof ConfigCache)) {
                return false;
            }
            ConfigCache<?> that = (ConfigCache<?>) other;
            if (this.success != that.success) {
                return false;
            }
            if (!u7b1u79du7a5u797u795u7b1_2.ޙޱޑލޏޥޏޑ(this.data, that.data)) {
                return false;
            }
            if (this.code != that.code) {
                return false;
            }
            return this.cached == that.cached;
        }

        @Override
        public int hashCode() {
            int result = this.success ? 1 : 0;
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            result = result * 31 + this.code;
            result = result * 31 + (this.cached ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.success + StringHelper.decodeString("") + this.data + StringHelper.decodeString("") + this.code + StringHelper.decodeString("") + this.cached + ')';
        }
    }

    public static final class Companion extends ActionKeys {

        public final boolean enabled;

        public Companion(boolean enabled) {
            super(null);
            this.enabled = enabled;
        }

        public final boolean isEnabled() {
            return enabled;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof Companion)) {
                return false;
            }
            Companion that = (Companion) other;
            return this.enabled == that.enabled;
        }

        @Override
        public int hashCode() {
            return this.enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.enabled + ')';
        }
    }

    public static final class Loading extends ActionKeys {

        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class BaseSplashAct extends ActionKeys {

        public static final BaseSplashAct INSTANCE = new BaseSplashAct();

        public BaseSplashAct() {
            super(null);
        }
    }
}
