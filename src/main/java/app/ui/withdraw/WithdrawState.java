/*
 * Models the states of the withdrawal history screen as subclasses of one abstract type. Empty and
 * Loading are shared singletons with no fields. Toggle carries an enabled flag, and Success
 * carries a loaded WithdrawDetailEntity together with a hasMore flag. Toggle and Success define
 * value equality and hashing, so two instances with equal fields compare equal.
 */
package app.ui.withdraw;

import com.weldeza.stepcount.mine.withdraw.entity.WithdrawDetailEntity;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class WithdrawState {

    public static final class Empty extends WithdrawState {
        /**
         * Empty does not override equals, so comparisons are by reference and only this instance
         * equals itself; a separately constructed Empty would not.
         */
        public static final Empty INSTANCE = new Empty();

        public Empty() {
            super(null);
        }
    }

    public static final class Loading extends WithdrawState {
        public static final Loading INSTANCE = new Loading();

        public Loading() {
            super(null);
        }
    }

    public static final class Toggle extends WithdrawState {
        /**
         * equals and hashCode both read this mutable field, so a Toggle changed after being stored
         * as a hash key is no longer found under its old hash.
         */
        public boolean enabled;

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Toggle)) {
                return false;
            }
            return this.enabled == ((Toggle) obj).enabled;
        }

        public final boolean getEnabled() {
            return this.enabled;
        }

        @Override
        public int hashCode() {
            // Gives 1 for true and 0 for false; the final line is reached only when the flag is
            // false.
            boolean z = this.enabled;
            if (z) {
                return 1;
            }
            return z ? 1 : 0;
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.enabled + ")";
        }
    }

    public static final class Success extends WithdrawState {
        public final WithdrawDetailEntity entity;
        public final boolean hasMore;

        public Success(boolean hasMore, WithdrawDetailEntity entity) {
            super(null);
            // A null entity fails here, so equals, hashCode and getEntity can rely on it being
            // set.
            Intrinsics.checkNotNullParameter(entity, StringHelper.decodeString(""));
            this.hasMore = hasMore;
            this.entity = entity;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Success)) {
                return false;
            }
            Success success = (Success) obj;
            return this.hasMore == success.hasMore && Intrinsics.areEqual(this.entity, success.entity);
        }

        public final WithdrawDetailEntity getEntity() {
            return this.entity;
        }

        public final boolean getHasMore() {
            return this.hasMore;
        }

        @Override
        public int hashCode() {
            // Maps the flag to 1 or 0 and combines it as flag * 31 + entity hash; for example,
            // hasMore true with an entity hash of 5 gives 36.
            boolean z = this.hasMore;
            int i = 1;
            if (!z) {
                i = z ? 1 : 0;
            }
            return (i * 31) + this.entity.hashCode();
        }

        @Override
        public String toString() {
            return StringHelper.decodeString("") + this.hasMore + StringHelper.decodeString("") + this.entity + ")";
        }
    }

    public WithdrawState() {
    }

    /**
     * Empty, Loading and Success call this with null; the marker is ignored and the call just
     * delegates to the no-argument constructor.
     */
    public WithdrawState(DefaultConstructorMarker marker) {
        this();
    }
}
