/*
 * Holds a set of view style properties. A Builder collects nullable values in public fields, and
 * build() runs normalize() to drop out-of-range entries. The resulting ConfigCache then reads the
 * values back through the Builder's static getters. Margins is a nested holder whose setters raise
 * a dirty flag; normalize() discards a Margins never touched through a setter, then prunes its
 * fields according to the leftEnabled and topEnabled switches. The cache keeps the same Builder
 * rather than a copy, so later writes to the builder show through.
 */
package app.ui.style;

/**
 * Read-only view over the property values held by a Builder.
 * Margins track whether any of their fields was set.
 */
public class ConfigCache {

    /**
     * Every accessor reads this builder live, so assigning a field on it after build() changes
     * what this cache returns, and replacing this reference swaps every value at once.
     */
    public Builder builder;

    /**
     * Stores the builder without calling normalize(); only build() normalizes, so a cache made
     * directly through this constructor can hold values such as a negative pivotX or a maxLines of
     * 5.
     */
    public ConfigCache(Builder builder) {
        this.builder = builder;
    }

    // --- Accessors read the builder's values through its static getters ---

    public String getContentDescription() {
        // Each accessor below returns the matching builder field as is, so an unset property reads
        // as null; the builder is not checked, so a null builder makes every call throw
        // NullPointerException.
        return Builder.getContentDescription(builder);
    }

    public Float getMinHeight() {
        return Builder.getMinHeight(builder);
    }

    public String getTitle() {
        return Builder.getTitle(builder);
    }

    public Margins getMargins() {
        return Builder.getMargins(builder);
    }

    public Float getElevation() {
        // Builder.getEnabled reads b.elevation, so this returns the elevation value.
        return Builder.getEnabled(builder);
    }

    public Boolean isChecked() {
        return Builder.isChecked(builder);
    }

    public Boolean isBold() {
        return Builder.isBold(builder);
    }

    public String getLabel() {
        return Builder.getLabelText(builder);
    }

    public Float getTranslationX() {
        return Builder.getTranslationX(builder);
    }

    public Float getPivotX() {
        return Builder.getPivotX(builder);
    }

    public Integer getMaxLines() {
        return Builder.getMaxLines(builder);
    }

    public Float getAlpha() {
        return Builder.getAlpha(builder);
    }

    public Float getMinWidth() {
        return Builder.getMinWidth(builder);
    }

    public Float getTranslationY() {
        return Builder.getTranslationY(builder);
    }

    public Float getRotation() {
        // Builder.getClickable reads b.rotation, so this returns the rotation value, not the
        // clickable flag.
        return Builder.getClickable(builder);
    }

    public Float getScaleX() {
        return Builder.getScaleX(builder);
    }

    public Float getScaleY() {
        return Builder.getScaleY(builder);
    }

    public String getHint() {
        return Builder.getHint(builder);
    }

    public String getImageUrl() {
        return Builder.getImageUrl(builder);
    }

    public String getSubtitle() {
        return Builder.getSubtitle(builder);
    }

    public Integer getTextColor() {
        return Builder.getTextColor(builder);
    }

    public Float getWidth() {
        return Builder.getWidth(builder);
    }

    public Boolean isActive() {
        // active is a primitive boolean in the builder, so this result is autoboxed and never
        // null; a builder where it was never set yields false rather than null like the other
        // flags.
        return Builder.isActive(builder);
    }

    public Float getHeight() {
        return Builder.getHeight(builder);
    }

    public Boolean isEnabled() {
        // Builder.getLabel reads b.enabled, so this returns the enabled flag, and null means it
        // was never set.
        return Builder.getLabel(builder);
    }

    public Integer getGravity() {
        return Builder.getGravity(builder);
    }

    public Boolean isClickable() {
        return Builder.isClickable(builder);
    }

    public Boolean isFocusable() {
        return Builder.isFocusable(builder);
    }

    public Boolean isVisible() {
        return Builder.isVisible(builder);
    }

    public Boolean isSelected() {
        return Builder.isSelected(builder);
    }

    /**
     * Builder for ConfigCache.
     * Static getters let ConfigCache read the builder's values.
     */
    public static class Builder {
        /**
         * All fields are public and, apart from active, nullable wrappers; callers fill them
         * directly, since only margins has a fluent setter, and null marks a property as unset.
         */
        public String contentDescription;
        public Float minHeight;
        public String title;
        public Margins margins;
        public Float elevation;
        public Boolean checked;
        public Boolean bold;
        public String label;
        public Float translationX;
        public Float pivotX;
        public Integer maxLines;
        public Float alpha;
        public Float minWidth;
        public Float translationY;
        public Float rotation;
        public Float scaleX;
        public Float scaleY;
        public String hint;
        public String imageUrl;
        public String subtitle;
        public Integer textColor;
        public Float width;
        public boolean active;
        public Float height;
        public Boolean enabled;
        public Integer gravity;
        public Boolean clickable;
        public Boolean focusable;
        public Boolean visible;
        public Boolean selected;

        /**
         * Normalizes raw field values into valid cached values.
         *
         * Rules applied:
         * - pivotX or minHeight <= 0 → null (invalid dimension)
         * - margins not dirty → null
         * - leftEnabled != true → clear left unit and bottom value
         * - topEnabled != true → clear top unit, top value, and left value
         * - margins.getEndValue() <= 0 → null
         * - maxLines < 0 or > 2 → null
         */
        public final void normalize() {
            // pivotX must be positive; otherwise treat as unset
            if (pivotX != null && pivotX <= 0) {
                // For example pivotX -3.0 or 0.0 becomes null while 0.5 stays; NaN passes, because
                // every comparison with NaN is false.
                pivotX = null;
            }
            // minHeight must be positive; otherwise treat as unset
            if (minHeight != null && minHeight <= 0) {
                // Same rule as pivotX: minHeight 0.0 becomes null, 12.0 is kept.
                minHeight = null;
            }

            // Margins must contain at least one explicit dirty field
            if (margins != null && !Margins.isDirty(margins)) {
                // This check must run before the clearing below: those steps call Margins setters,
                // each of which sets dirty, so doing them first would mark an untouched Margins
                // dirty and keep it. A Margins filled only through its public fields also fails
                // here and is dropped.
                margins = null;
            }

            // When left margin is not enabled, clear both unit and bottom value
            if (this.margins != null) {
                // The switches are read straight from fields that have no setter; null counts as
                // off, so a Margins where leftEnabled was never assigned always loses leftUnit and
                // bottomValue.
                Boolean leftEnabled = margins.isLeftEnabled();
                if (leftEnabled == null || !leftEnabled) {
                    margins.setLeftUnit(null);
                    margins.setBottomValue(null);
                }

                // When top margin is not enabled, clear unit, value, and left value
                Boolean topEnabled = margins.isTopEnabled();
                if (topEnabled == null || !topEnabled) {
                    // Clearing goes through setters, so it sets dirty; for example topEnabled
                    // false with topValue 8.0 and leftValue 4.0 leaves both null, while rightValue
                    // and rightUnit are untouched.
                    margins.setTopUnit(null);
                    margins.setTopValue(null);
                    margins.setLeftValue(null);
                }

                // End value must be positive
                Float endValue = margins.getEndValue();
                // For example endValue 0.0 becomes null and 16.0 stays; neither switch affects
                // endValue.
                if (endValue != null && endValue <= 0) {
                    margins.setEndValue(null);
                }
            }

            // Max lines valid range: 0 to 2
            if (maxLines != null && (maxLines < 0 || maxLines > 2)) {
                // Both ends are inclusive: 0, 1 and 2 survive, while -1 or 3 become null.
                maxLines = null;
            }
        }

        // Static getters used by ConfigCache to read builder fields
        public static String getContentDescription(Builder b) { return b.contentDescription; }
        /**
         * Each getter takes the builder as a parameter and dereferences it without a null check;
         * pair a getter with its field by its body, for example getClickable returns rotation and
         * getLabel returns enabled.
         */
        public static Float getMinHeight(Builder b) { return b.minHeight; }
        public static String getTitle(Builder b) { return b.title; }
        public static Margins getMargins(Builder b) { return b.margins; }
        public static Float getEnabled(Builder b) { return b.elevation; }
        public static Boolean isChecked(Builder b) { return b.checked; }
        public static Boolean isBold(Builder b) { return b.bold; }
        public static String getLabelText(Builder b) { return b.label; }
        public static Float getTranslationX(Builder b) { return b.translationX; }
        public static Float getPivotX(Builder b) { return b.pivotX; }
        public static Integer getMaxLines(Builder b) { return b.maxLines; }
        public static Float getAlpha(Builder b) { return b.alpha; }
        public static Float getMinWidth(Builder b) { return b.minWidth; }
        public static Float getTranslationY(Builder b) { return b.translationY; }
        public static Float getClickable(Builder b) { return b.rotation; }
        public static Float getScaleX(Builder b) { return b.scaleX; }
        public static Float getScaleY(Builder b) { return b.scaleY; }
        public static String getHint(Builder b) { return b.hint; }
        public static String getImageUrl(Builder b) { return b.imageUrl; }
        public static String getSubtitle(Builder b) { return b.subtitle; }
        public static Integer getTextColor(Builder b) { return b.textColor; }
        public static Float getWidth(Builder b) { return b.width; }
        public static boolean isActive(Builder b) { return b.active; }
        public static Float getHeight(Builder b) { return b.height; }
        public static Boolean getLabel(Builder b) { return b.enabled; }
        public static Integer getGravity(Builder b) { return b.gravity; }
        public static Boolean isClickable(Builder b) { return b.clickable; }
        public static Boolean isFocusable(Builder b) { return b.focusable; }
        public static Boolean isVisible(Builder b) { return b.visible; }
        public static Boolean isSelected(Builder b) { return b.selected; }

        /**
         * Stores the given Margins as is, so normalize() later edits that same object; a null
         * argument removes margins.
         */
        public Builder setMargins(Margins margins) {
            this.margins = margins;
            return this;
        }

        /**
         * Normalizes this builder's values and builds a new ConfigCache from it.
         */
        public ConfigCache build() {
            // normalize() mutates this builder in place, so calling build() again re-runs it on
            // already cleaned values, and every cache from this builder sees the same fields.
            normalize();
            return new ConfigCache(this);
        }
    }

    /**
     * Margin configuration holder.
     * Tracks whether any field has been explicitly set to determine dirty state.
     */
    public static class Margins {
        /**
         * Only some fields have setters: leftEnabled, topEnabled and rightValue can only be
         * assigned directly, and that does not set dirty.
         */
        public Float endValue;
        public Float topValue;
        public Boolean leftEnabled;
        public Float rightValue;
        public Integer topUnit;
        public Float bottomValue;
        public Integer leftUnit;
        public Integer rightUnit;
        public Float leftValue;
        public Boolean topEnabled;

        // Dirty flag: set to true when any field is explicitly modified via setters.
        // Enables builder.normalize() to detect meaningful updates.
        public boolean dirty = false;

        public Margins setEndValue(Float endValue) {
            // Sets dirty even when the new value is null, so setLeftUnit(null) called from
            // normalize() still counts as a change.
            this.dirty = true;
            this.endValue = endValue;
            return this;
        }

        public Margins setTopValue(Float topValue) {
            this.dirty = true;
            this.topValue = topValue;
            return this;
        }

        public Margins setTopUnit(Integer topUnit) {
            this.dirty = true;
            this.topUnit = topUnit;
            return this;
        }

        public Margins setLeftValue(Float leftValue) {
            this.dirty = true;
            this.leftValue = leftValue;
            return this;
        }

        public Margins setRightUnit(Integer rightUnit) {
            this.dirty = true;
            this.rightUnit = rightUnit;
            return this;
        }

        public Margins setBottomValue(Float bottomValue) {
            this.dirty = true;
            this.bottomValue = bottomValue;
            return this;
        }

        public Margins setLeftUnit(Integer leftUnit) {
            this.dirty = true;
            this.leftUnit = leftUnit;
            return this;
        }

        /** Returns true if any field has been explicitly set. */
        public static boolean isDirty(Margins margins) {
            // Reads only the flag, not the field values: a Margins whose setters stored nulls is
            // dirty, and one with non-null fields assigned directly is not.
            return margins.dirty;
        }

        public Float getEndValue() {
            return endValue;
        }

        /**
         * Returns the raw Boolean; normalize() treats null the same as false.
         */
        public Boolean isLeftEnabled() {
            return leftEnabled;
        }

        public Boolean isTopEnabled() {
            return topEnabled;
        }

        public Float getBottomValue() {
            return bottomValue;
        }

        public Integer getLeftUnit() {
            return leftUnit;
        }

        public Integer getRightUnit() {
            return rightUnit;
        }

        public Integer getTopUnit() {
            return topUnit;
        }

        public Float getRightValue() {
            return rightValue;
        }

        public Float getTopValue() {
            return topValue;
        }

        public Float getLeftValue() {
            return leftValue;
        }
    }
}
