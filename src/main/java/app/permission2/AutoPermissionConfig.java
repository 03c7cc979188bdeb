package app.permission2;

/** Whether screens ask for their permissions by themselves when they open. */
public final class AutoPermissionConfig {
    private static boolean autoRequest = true;

    public static void setAutoRequest(boolean enabled) {
        autoRequest = enabled;
    }
}
