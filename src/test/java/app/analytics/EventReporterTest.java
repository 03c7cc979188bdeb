/*
 * Checks analytics events through what is logged under the AppInfo tag: each of two entry points
 * logs one line, and a blank category logs none. Also checks DimenUtils' dp conversion and number
 * parsing, which fall back to zero.
 */
package app.analytics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.util.List;

import app.core.main.common.util.context.AppContextHolder;

@RunWith(RobolectricTestRunner.class)
public class EventReporterTest {

    @Before
    public void setUp() {
        AppContextHolder.INSTANCE.setContext(RuntimeEnvironment.getApplication());
        // Clears earlier logs so that the counts below see only this test's events.
        ShadowLog.clear();
    }

    private static List<ShadowLog.LogItem> events() {
        return ShadowLog.getLogsForTag("AppInfo");
    }

    @Test
    public void eventsReachAppInfoDispatchEventWithTheirBundles() {
        EventReporter.logEvent("steps", null);
        // Only the number 12 is passed; every other argument is null.
        AnalyticsEventsKt.logEventBasic(null, null, null, 12L, null, null, null, null, null, null);

        assertEquals(2, events().size());
        // Each line begins with "event", the event's code and a space, and carries the bundle's
        // values. The message doubles as assertion text so a failure shows the line.
        assertTrue(events().get(0).msg, events().get(0).msg.startsWith("event 67240565 ") && events().get(0).msg.contains("steps"));
        assertTrue(events().get(1).msg, events().get(1).msg.startsWith("event 84030069 ") && events().get(1).msg.contains("12"));
    }

    @Test
    public void aBlankCategorySendsNothing() {
        // Calls the Kotlin default-arguments bridge directly; a category of one space counts as
        // blank, so nothing is logged.
        EventReporter.logEvent$default(" ", "sub", null, null, null, null, null, null, null, null, null, null,
                null, null, null, null, null, 0, null);
        assertEquals(0, events().size());
    }

    @Test
    public void dimensionsAndNumbersConvertSafely() {
        float density = RuntimeEnvironment.getApplication().getResources().getDisplayMetrics().density;
        // Expects truncation to int: at density 2.625, 10 dp gives 26 px.
        assertEquals((int) (10 * density), DimenUtils.dpToPx(10));
        assertEquals(12, DimenUtils.toInt("12"));
        // Text that does not parse gives 0, and a comma as decimal separator counts as unparsable,
        // so "1,5" gives 0 rather than 1.5.
        assertEquals(0, DimenUtils.toInt("twelve"));
        assertEquals(0f, DimenUtils.toFloat("1,5"), 0f);
    }
}
