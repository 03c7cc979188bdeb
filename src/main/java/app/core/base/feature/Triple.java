/*
 * Layout resource id of the red-packet ad dialog.
 */
package app.core.base.feature;

public final class Triple {
    public static final int dialogLayout = R.layout.ad_red_packet_dialog;
}
