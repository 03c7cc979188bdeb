/*
 * Tests PlainTextCheck's test for text versus binary on okio buffers. It also checks that
 * constructing LoggingInterceptor fails during class initialization, with an
 * IllegalCharsetNameException as the cause.
 */
package app.logging.body;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Test;

import java.nio.charset.IllegalCharsetNameException;

import okio.Buffer;

public class LoggingInterceptorTest {

    @Test
    public void plainTextIsToldFromBinaryAndTheInterceptorStopsAtItsHiddenCharset() {
        assertTrue(PlainTextCheck.checker.isPlainText(new Buffer().writeUtf8("steps 1200\n")));
        // The control bytes 1, 2 and 3 are expected to be rejected as binary.
        assertFalse(PlainTextCheck.checker.isPlainText(new Buffer().write(new byte[] {1, 2, 3})));
        try {
            new LoggingInterceptor();
            fail("the default charset's name is hidden");
        } catch (ExceptionInInitializerError expected) {
            assertTrue(expected.getCause() instanceof IllegalCharsetNameException);
        }
    }
}
