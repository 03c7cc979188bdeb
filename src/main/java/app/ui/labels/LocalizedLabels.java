package app.ui.labels;

/** The build's values (BuildConfig) that App hands to AppInfo. */
public final class LocalizedLabels {
    public static final boolean DEBUG = false;
    public static final String APPLICATION_ID = "com.weldeza.stepcount";
    public static final String BUILD_TYPE = "release";
    public static final String FLAVOR = "";
    public static final int VERSION_CODE = 1;
    public static final String VERSION_NAME = "1.0";
}
