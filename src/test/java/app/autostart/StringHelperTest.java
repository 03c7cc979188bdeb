package app.autostart;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class StringHelperTest {

    @Test
    public void aHiddenStringDecodesToItself() {
        assertEquals("x", StringHelper.decodeString("x"));
        assertEquals("", StringHelper.decodeString(""));
    }
}
