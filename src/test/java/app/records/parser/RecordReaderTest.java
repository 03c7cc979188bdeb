/*
 * Feeds a Lottie shape-layer JSON object to RecordReader.readRecord through Lottie's JsonReader.
 * It then checks the resulting ShapePath's name, index, hidden flag and path keyframe.
 */
package app.records.parser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.content.ShapeData;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import okio.Buffer;

@RunWith(RobolectricTestRunner.class)
public class RecordReaderTest {

    @Test
    public void readsNameIndexShapeAndHiddenAndSkipsUnknownKeys() throws Exception {
        // The unknown key x holds a nested object, so the reader must skip a whole value, not a
        // single token, before it reaches ind.
        JsonReader in = JsonReader.of(new Buffer().writeUtf8("{\"nm\":\"a\",\"x\":{\"y\":1},\"ind\":3,\"hd\":true,"
                + "\"ks\":{\"a\":0,\"k\":{\"c\":true,\"v\":[[0,0],[10,0],[10,10]],\"i\":[[0,0],[0,0],[0,0]],\"o\":[[0,0],[0,0],[0,0]]}}}"));
        // The caller opens and closes the object, so readRecord reads only the fields inside it.
        in.beginObject();
        ShapePath record = RecordReader.readRecord(in, new LottieComposition());
        in.endObject();

        assertEquals("a", record.getName());
        assertTrue(record.toString().contains("index=3"));
        assertTrue(record.isHidden());
        ShapeData shape = (ShapeData) record.getShapePath().getKeyframes().get(0).startValue;
        assertTrue(shape.isClosed());
        // Three vertices in v give three curves, and c set to true closes the path.
        assertEquals(3, shape.getCurves().size());
    }
}
