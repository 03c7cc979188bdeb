/*
 * Immutable value that pairs two int resource ids, a label and a value, which ResourcePairAdapter
 * shows as one row.
 */
package app.permission;

import app.autostart.StringHelper;

public final class ResourcePair {

    public final int labelRes;
    public final int valueRes;

    public ResourcePair(int labelRes, int valueRes) {
        this.labelRes = labelRes;
        this.valueRes = valueRes;
    }

    public final int getLabelRes() {
        return this.labelRes;
    }

    public final int getValueRes() {
        return this.valueRes;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ResourcePair)) {
            return false;
        }
        ResourcePair resourcePair = (ResourcePair) obj;
        if (this.labelRes != resourcePair.labelRes) {
            return false;
        }
        return this.valueRes == resourcePair.valueRes;
    }

    @Override
    public int hashCode() {
        // Combines both ids so that equal pairs hash alike; for example, label 2 and value 5 give
        // 2*31+5 = 67. Overflow simply wraps.
        return (this.labelRes * 31) + this.valueRes;
    }

    @Override
    public String toString() {
        // Joins two helper-supplied fragments with both ids and a closing parenthesis.
        return StringHelper.decodeString("") + this.labelRes
                + StringHelper.decodeString("") + this.valueRes + ")";
    }
}
