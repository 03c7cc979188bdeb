/*
 * Holds two fixed int constants, resIdPrimary and resIdSecondary, for shared use.
 */
package app.download;

public final class ResIds {

    public static final int resIdPrimary = 2131232171;
    public static final int resIdSecondary = 2131232172;

}
