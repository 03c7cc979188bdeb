/*
 * Immutable value for one daily withdraw level: its description, level id, level and whether it
 * has been reached. equals and hashCode cover all four fields, so two entries built from the same
 * data are interchangeable as set members or map keys.
 */
package app.withdraw.status;

import kotlin.jvm.internal.Intrinsics;
import app.autostart.StringHelper;


public final class ProgressEntity {
    public final String desc;
    public final int level;
    public final int level_id;
    public final boolean reached;

    /**
     * Arguments run desc, levelId, level, reached. WithdrawMapper passes level_id before level to
     * match this order.
     */
    public ProgressEntity(String desc, int levelId, int level, boolean reached) {
        Intrinsics.checkNotNull(desc, StringHelper.decodeString(""));
        this.desc = desc;
        this.level_id = levelId;
        this.level = level;
        this.reached = reached;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ProgressEntity)) {
            return false;
        }
        ProgressEntity reason = (ProgressEntity) obj;
        // Compares through the getters, which return the same fields that hashCode uses.
        return Intrinsics.areEqual(this.desc, reason.desc) && this.getLevelId() == reason.getLevelId() && this.getLevel() == reason.getLevel() && this.isReached() == reason.isReached();
    }

    @Override
    public final int hashCode() {
        // The fields are combined with a 31 multiplier, with reached counted as 1 or 0. For
        // example, if desc hashes to 0 with id 2, level 3 and reached true, the result is
        // ((0*31+2)*31+3)*31+1 = 2016.
        return ((this.desc.hashCode() * 31 + this.level_id) * 31 + this.level) * 31 + (this.reached ? 1 : 0);
    }

    @Override
    public final String toString() {
        return StringHelper.decodeString("") + this.desc + StringHelper.decodeString("") + this.level_id + StringHelper.decodeString("") + this.level + StringHelper.decodeString("") + this.reached + ")";
    }

    public final int getLevel() {
        return this.level;
    }

    public final int getLevelId() {
        return this.level_id;
    }

    public final boolean isReached() {
        return this.reached;
    }
}
