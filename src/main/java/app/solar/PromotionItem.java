/*
 * Holds one promotion row as five final fields that the adapter reads through getters. The
 * constructor rejects null strings, which lets hashCode call hashCode on them without a null test.
 * equals and hashCode both cover all five fields, so two items built from equal values compare
 * equal and land in the same hash bucket.
 */
package app.solar;

import app.autostart.StringHelper;
import kotlin.jvm.internal.Intrinsics;

/**
 * A promotion list entry consisting of a title, a count, a description,
 * a button text and an icon drawable resource id.
 */
public final class PromotionItem {
    public final String title;
    public final int count;
    public final String description;
    public final String buttonText;
    public final int iconRes;

    /**
     * title, description and buttonText must be non-null or a NullPointerException is thrown;
     * count and iconRes take any int, and iconRes is used as a drawable resource id.
     */
    public PromotionItem(String title, int count, String description,
                         String buttonText,
                         int iconRes) {
        Intrinsics.checkNotNull(title,StringHelper.decodeString(""));
        Intrinsics.checkNotNull(description,StringHelper.decodeString(""));
        Intrinsics.checkNotNull(buttonText,StringHelper.decodeString(""));
        this.title = title;
        this.count = count;
        this.description = description;
        this.buttonText = buttonText;
        this.iconRes = iconRes;
    }

    public final String getTitle() { return title; }

    public final String getButtonText() { return buttonText; }

    public final int getCount() { return count; }

    public final String getDescription() { return description; }

    public final int getIconRes() { return iconRes; }

    @Override
    public boolean equals(Object obj){
        if (this == obj){
            return true;
        } if (!(obj instanceof PromotionItem)){
            return false;
        }

        PromotionItem other = (PromotionItem)obj;
        // areEqual compares by equals, so two distinct String objects with the same characters
        // match.
        if (!Intrinsics.areEqual(this.title, other.title)){
            return false;
        } if (this.count != other.count){
            return false;
        } if (!Intrinsics.areEqual(this.description, other.description)){
            return false;
        } if (!Intrinsics.areEqual(this.buttonText, other.buttonText)){
            return false;
        } if (this.iconRes != other.iconRes){
            return false;
        } else{
            return true;
        }
    }

    public int hashCode(){
        // Folds the fields in declaration order with multiplier 31: with title hash t, count 2,
        // description hash d, button hash b and iconRes 7 the result is
        // ((((t*31+2)*31+d)*31+b)*31)+7. Products past the int range wrap around, which is
        // harmless for a hash.
        int result = this.title.hashCode();
        int countValue = this.count;
        result = (result * 31 + countValue) * 31;
        return (((result + this.description.hashCode()) * 31 + this.buttonText.hashCode()) * 31) + this.iconRes;
    }

    public String toString(){
        // Joins a decoded label before each field value and ends with a closing parenthesis.
        return StringHelper.decodeString("") + this.title + StringHelper.decodeString("") + this.count + StringHelper.decodeString("") + this.description + StringHelper.decodeString("") + this.buttonText + StringHelper.decodeString("") + this.iconRes + ")";
    }
}
