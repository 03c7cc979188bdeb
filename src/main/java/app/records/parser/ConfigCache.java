/*
 * Calls Lottie's AnimatableValueParser.parseShapeData through reflection, looking the method up
 * and opening its access on every read.
 */
package app.records.parser;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.model.animatable.AnimatableShapeValue;
import com.airbnb.lottie.parser.AnimatableValueParser;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/** Reads a record's shape value with Lottie's own parser, which Lottie keeps package-private. */
final class ConfigCache {

    static AnimatableShapeValue read(JsonReader in, LottieComposition scope) throws IOException {
        try {
            Method parse = AnimatableValueParser.class.getDeclaredMethod("parseShapeData", JsonReader.class, LottieComposition.class);
            parse.setAccessible(true);
            // The method is static, so the receiver is null; its result is cast to
            // AnimatableShapeValue.
            return (AnimatableShapeValue) parse.invoke(null, in, scope);
        } catch (InvocationTargetException e) {
            // An IOException from the parser is rethrown unchanged, so callers see what a direct
            // call would throw; any other cause is wrapped unchecked.
            if (e.getCause() instanceof IOException) {
                throw (IOException) e.getCause();
            }
            throw new IllegalStateException(e.getCause());
        } catch (ReflectiveOperationException e) {
            // Lookup or access failures surface as IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
