/*
 * Keeps two attribute resource identifiers as plain integer constants.
 */
package app.coin.res;

public final class IdsAttrRes {


    public static final int attrFlagsA = 2130772018;
    public static final int attrFlagsE = 2130772019;


}
