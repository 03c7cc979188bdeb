/*
 * Closed set of states for a withdraw status query: Loading, Empty, a boolean Flag, or Success
 * carrying a flag and a payload. Every nested subtype calls the marker constructor. Flag and
 * Success compare by value. Empty is a shared singleton, and Loading has no equals override, so it
 * compares by identity.
 */
package app.withdraw.status;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import app.autostart.StringHelper;


public abstract class Result {

    public Result() {
    }

    /**
     * Each nested subtype calls this with null. The marker is ignored, and the call delegates to
     * the no-argument constructor.
     */
    public Result(DefaultConstructorMarker marker) {
        this();
    }

    public static final class Flag extends Result {
        public final boolean value;

        public Flag(boolean value) {
            super(null);
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result.Flag)) {
                return false;
            }
            return this.value == ((Result.Flag) obj).value;
        }

        /**
         * Yields 1 for true and 0 for false, consistent with equals on value.
         */
        @Override
        public int hashCode() {
            boolean enabled = this.value;
            if (enabled) {
                return 1;
            }
            return enabled ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.value + ")";
        }
    }

    public static final class Empty extends Result {
        /**
         * Empty has no equals override, so two Empty objects are equal only when they are the same
         * object. Reusing INSTANCE keeps such comparisons true.
         */
        public static final Result.Empty INSTANCE = new Result.Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Loading extends Result {
        static {
            new Result.Loading();
        }

        public Loading() {
            super(null);
        }
    }

    /**
     * flag and value both take part in equality. value may be null: Intrinsics.areEqual treats two
     * nulls as equal, and hashCode maps null to 0.
     */
    public static final class Success<T> extends Result {
        public final boolean flag;
        public final T value;

        public Success(boolean flag, T value) {
            super(null);
            this.flag = flag;
            this.value = value;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Result.Success)) {
                return false;
            }
            Result.Success<?> success = (Result.Success<?>) obj;
            return this.flag == success.flag && Intrinsics.areEqual(this.value, success.value);
        }

        @Override
        public int hashCode() {
            // For example, flag true with a null value gives 1*31+0 = 31.
            return (this.flag ? 1 : 0) * 31 + (this.value == null ? 0 : this.value.hashCode());
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.flag + StringHelper.decodeString("") + this.value + ")";
        }

        public final T getValue() {
            return this.value;
        }
    }
}
