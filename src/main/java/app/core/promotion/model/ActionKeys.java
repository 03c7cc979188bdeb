/*
 * Models a closed set of states as subclasses of one abstract base. The states are a generic
 * result holding a success flag, a payload, an integer code and a cached flag; a state holding a
 * single enabled flag; and two field-less classes that each expose a shared INSTANCE. The two
 * classes with fields define equals and hashCode over all their fields, so instances with equal
 * contents compare equal. Every subclass enters the base through the marker constructor, passing
 * null.
 */
package app.core.promotion.model;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import app.autostart.StringHelper;

public abstract class ActionKeys {

    public ActionKeys() {
    }

    /**
     * The marker argument is ignored and the constructor only delegates, so subclasses can pass
     * null.
     */
    public ActionKeys(DefaultConstructorMarker marker) {
        this();
    }

    public static final class ConfigCache<T> extends ActionKeys {

        /**
         * Unlike the other fields, this one has no getter and is read directly.
         */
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
            // This is a null-aware comparison: two null payloads are equal, and otherwise the
            // payload's own equals decides.
            if (!Intrinsics.areEqual(this.data, that.data)) {
                return false;
            }
            if (this.code != that.code) {
                return false;
            }
            return this.cached == that.cached;
        }

        @Override
        public int hashCode() {
            // Fields are folded in the same order as equals, with multiplier 31; for success true,
            // null data, code 200 and cached false, the result is ((1*31+0)*31+200)*31+0 = 35991.
            int result = this.success ? 1 : 0;
            result = result * 31 + (this.data == null ? 0 : this.data.hashCode());
            result = result * 31 + this.code;
            result = result * 31 + (this.cached ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            // Each field value is placed after a decoded text fragment, and the string ends with a
            // literal closing parenthesis.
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

        /**
         * Loading keeps Object identity equality, so equals matches only the same object, which
         * makes this shared instance the one to compare against.
         */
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
