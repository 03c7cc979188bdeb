/*
 * Holds a key, url, label and position as final fields with getters. The constructor rejects null
 * strings, so hashCode can call hashCode on them directly. equals and hashCode both use all four
 * fields, so slots built from equal values are equal and hash alike.
 */
package app.solar;

import app.autostart.StringHelper;
import kotlin.jvm.internal.Intrinsics;

public final class PromotionSlot {
    public final String key;
    public final String url;
    public final String label;
    public final int position;

    /**
     * key, url and label must be non-null or a NullPointerException is thrown; position accepts
     * any int.
     */
    public PromotionSlot(String key, String url, String label, int position) {
        Intrinsics.checkNotNull(key,StringHelper.decodeString(""));
        Intrinsics.checkNotNull(url,StringHelper.decodeString(""));
        Intrinsics.checkNotNull(label,StringHelper.decodeString(""));
        this.key = key;
        this.url = url;
        this.label = label;
        this.position = position;
    }

    public final String getKey() { return key; }

    public final String getUrl() { return url; }

    public final int getPosition() { return position; }

    public final String getLabel() { return label; }

    @Override
    public boolean equals(Object obj){
        if (this == obj){
            return true;
        } if (!(obj instanceof PromotionSlot)){
            return false;
        }

        PromotionSlot other = (PromotionSlot)obj;
        if (!Intrinsics.areEqual(this.key, other.key)){
            return false;
        } if (!Intrinsics.areEqual(this.url, other.url)){
            return false;
        } if (!Intrinsics.areEqual(this.label, other.label)){
            return false;
        } if (this.position != other.position){
            return false;
        } else{
            return true;
        }
    }

    public int hashCode(){
        // Folds the fields in order with multiplier 31: hashes k, u and l with position 5 give
        // ((k*31+u)*31+l)*31+5, wrapping on int overflow.
        return ((this.key.hashCode() * 31 + this.url.hashCode()) * 31 + this.label.hashCode()) * 31 + this.position;
    }

    public String toString(){
        // Puts a decoded label before each field and ends with ")".
        return StringHelper.decodeString("") + this.key + StringHelper.decodeString("") + this.url + StringHelper.decodeString("") + this.label + StringHelper.decodeString("") + this.position + ")";
    }
}
