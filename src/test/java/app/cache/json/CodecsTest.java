/*
 * Round-trips records and playlist items through Codecs' JSON codec, and checks what it returns
 * for malformed, empty or null input.
 */
package app.cache.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import app.net.redirect.ScoredUrl;

/** The JSON keys are hidden and equal (""), so only the last value written under them survives. */
@RunWith(RobolectricTestRunner.class)
public class CodecsTest {

    final Codecs.Codec codec = Codecs.codec;

    @Test
    public void recordToJsonAndBack() throws Exception {
        // The last argument, 4, is the value that survives the equal keys, so it reads back as
        // index 4 and as label "4".
        String json = codec.recordToJson("title", "[]", 5000L, 2, 4);
        assertEquals(4, codec.parseIndex(json));
        assertEquals("4", codec.parseLabel(json));
        // Text that is not JSON gives no record, and an object with no such key gives index -1.
        assertNull(codec.parseRecord("not json"));
        assertEquals(-1, codec.parseIndex("{}"));
    }

    @Test
    public void segmentsToJsonAndBack() throws Exception {
        String json = codec.itemsToJson(Arrays.asList(new ScoredUrl("http://h/a.ts", 4.5f)));
        Playlist playlist = codec.parseItems(json);
        assertEquals(1, playlist.getItems().size());
        assertEquals(4.5f, playlist.getItems().get(0).getScore(), 0f);
        // Empty text parses to an empty playlist, and a null list encodes to an empty string.
        assertTrue(codec.parseItems("").getItems().isEmpty());
        assertEquals("", codec.itemsToJson(null));
    }
}
