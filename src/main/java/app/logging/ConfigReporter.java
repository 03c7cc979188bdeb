/*
 * Copies a LoggerConfig into the shared ApiClient instance through the nested Reporter. The
 * Reporter sets the base URL, client, interceptor keys and resolver. It then sets the static
 * reported flag, so later report calls skip the copy while that flag stays true.
 */
package app.logging;

import java.util.concurrent.atomic.AtomicBoolean;

import app.autostart.StringHelper;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class ConfigReporter {

    public static final Reporter reporter = new Reporter(null);
    /**
     * Shared by every caller of report. The field is not final, so replacing the object also
     * resets what report checks.
     */
    public static AtomicBoolean reported = new AtomicBoolean(false);

    public static final AtomicBoolean getReported() {
        return reported;
    }

    public static final class Reporter {

        public Reporter() {
        }

        public Reporter(DefaultConstructorMarker marker) {
            this();
        }

        // Applies the configuration to ApiClient only the first time.
        public final void report(LoggerConfig config) {
            Intrinsics.checkNotNullParameter(config, StringHelper.decodeString(""));
            if (!ConfigReporter.getReported().get()) {
                ApiClient apiClient = ApiClient.lock.getInstance();
                apiClient.setBaseUrl(config.getName());
                apiClient.setClient(config.getClient());
                apiClient.setKeys(config.getInterceptors());
                apiClient.setResolver(config.getReporter());
                // Set only after all four setters have returned. If one of them throws, the flag
                // stays false and a later call tries again.
                ConfigReporter.getReported().set(true);
            }
        }
    }
}
