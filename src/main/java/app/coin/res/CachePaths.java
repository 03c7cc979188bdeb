/*
 * Holds two fixed integer resource identifiers as constants.
 */
package app.coin.res;

public final class CachePaths {

    public static final int pathA = 2131232044;

    public static final int pathB = 2131232045;
}
