/*
 * Holds one literal int constant, layoutId, copied into any class that reads it.
 */
package app.tabs;

public final class R2 {
    public static final int layoutId = 2130903056;
}
