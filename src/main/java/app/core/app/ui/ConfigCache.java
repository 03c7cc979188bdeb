/*
 * Maps the RoundedImageView styleable array and its riv_ radius attribute indexes to names without
 * the riv_ prefix.
 */
package app.core.app.ui;

/** RoundedImageView's styleable attributes. */
public final class ConfigCache {
    /**
     * The array is what obtainStyledAttributes takes; each index below picks one attribute out of
     * the resulting TypedArray.
     */
    public static final int[] RoundedImageView = R.styleable.RoundedImageView;
    public static final int RoundedImageView_radius = R.styleable.RoundedImageView_riv_radius;
    public static final int RoundedImageView_leftTopRadius = R.styleable.RoundedImageView_riv_leftTopRadius;
    public static final int RoundedImageView_rightTopRadius = R.styleable.RoundedImageView_riv_rightTopRadius;
    public static final int RoundedImageView_leftBottomRadius = R.styleable.RoundedImageView_riv_leftBottomRadius;
    public static final int RoundedImageView_rightBottomRadius = R.styleable.RoundedImageView_riv_rightBottomRadius;
}
