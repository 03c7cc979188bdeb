/*
 * Holds int constants for other code to read: twenty-seven numbered dimenId literals and six
 * aliases of R.string ids, paired as a label and a value for each of the activity, location and
 * sensor permissions.
 */
package app.tabs;

public final class DimenIds {
    /**
     * The dimenId fields are compile-time constant literals, so the compiler copies each value
     * into every class that reads it; changing one means recompiling those readers, and the values
     * do not follow changes to R.
     */
    public static final int dimenId1 = 2131755714;
    public static final int dimenId2 = 2131755701;
    public static final int dimenId3 = 2131755703;
    public static final int dimenId4 = 2131755702;
    public static final int dimenId5 = 2131755705;
    public static final int dimenId6 = 2131755728;
    public static final int dimenId7 = 2131755733;
    public static final int dimenId8 = 2131755730;
    public static final int dimenId9 = 2131755731;
    public static final int dimenId10 = 2131755729;
    public static final int dimenId11 = 2131755706;
    public static final int dimenId12 = 2131755699;
    public static final int dimenId13 = 2131755704;
    public static final int dimenId14 = 2131755715;
    public static final int dimenId15 = 2131755708;
    public static final int dimenId16 = 2131755732;
    public static final int dimenId17 = 2131755698;
    public static final int dimenId18 = 2131755723;
    public static final int dimenId19 = 2131755697;
    public static final int dimenId20 = 2131755095;
    public static final int dimenId21 = 2131755722;
    public static final int dimenId22 = 2131755709;
    public static final int dimenId23 = 2131755700;
    public static final int dimenId24 = 2131755710;
    public static final int dimenId25 = 2131755695;
    public static final int dimenId26 = 2131755696;
    public static final int dimenId27 = 2131755707;
    /**
     * Unlike the literals above, these read from R.string, so each stays tied to its generated
     * resource entry.
     */
    public static final int activityLabel = R.string.permission_activity_label;
    public static final int activityValue = R.string.permission_activity_value;
    public static final int locationLabel = R.string.permission_location_label;
    public static final int locationValue = R.string.permission_location_value;
    public static final int sensorLabel = R.string.permission_sensor_label;
    public static final int sensorValue = R.string.permission_sensor_value;
}
