/*
 * Builds a ShapePath from one JSON object read through Lottie's streaming JsonReader. The caller
 * must have entered the object already, and it also closes the object afterwards.
 */
package app.records.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.model.content.ShapePath;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class RecordReader {

    // Indices returned by selectName follow the order of these keys.
    public static JsonReader.Options KEYS = JsonReader.Options.of("nm", "ind", "ks", "hd");

    /**
     * Keys that are absent keep their defaults, so an object holding only "nm" yields index 0, a
     * null payload and hidden false.
     */
    public static ShapePath readRecord(JsonReader in, LottieComposition scope) throws IOException {
        String name = null;
        int index = 0;
        AnimatableShapeValue payload = null;
        boolean hidden = false;
        while (in.hasNext()) {
            switch (in.selectName(KEYS)) {
                case 0:
                    name = in.nextString();
                    break;
                case 1:
                    index = in.nextInt();
                    break;
                case 2:
                    // The nested "ks" value is parsed by ConfigCache.read, with the composition
                    // passed along.
                    payload = ConfigCache.read(in, scope);
                    break;
                case 3:
                    hidden = in.nextBoolean();
                    break;
                default:
                    // Unmatched keys are skipped so the reader stays aligned on the next name.
                    in.skipValue();
                    break;
            }
        }

        return new ShapePath(name, index, payload, hidden);
    }
}
