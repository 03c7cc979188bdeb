/*
 * Wraps one lazily created Gson. The static block registers GsonHelper$2 as the lazy initializer.
 * getGson reads that value, toJson serializes through it, and fromJson parses into the given type.
 */
package app.json;

import com.google.gson.Gson;

import java.lang.reflect.Type;

import app.autostart.StringHelper;

import kotlin.Lazy;
import kotlin.LazyKt;

public final class GsonHelper
{
    public static final GsonHelper instance;
    public static final Lazy gson$delegate;

    static {
        StringHelper.decodeString("");
        instance = new GsonHelper();
        Lazy delegate = LazyKt.lazy(GsonHelper$2.INSTANCE);
        gson$delegate = delegate;
    }

    public static final String toJson(final Object any) {
        final String json = GsonHelper.instance.getGson().toJson(any);
        return json;
    }

    public final Gson getGson() {
        final Lazy gson$delegate = GsonHelper.gson$delegate;
        // The first read runs the initializer and builds the Gson, and later reads reuse the same
        // instance.
        final Object value = gson$delegate.getValue();
        return (Gson)value;
    }

    public final <T> T fromJson(final String json, final Type type) {
        try {
            // The result is cast without a check to the caller's T. Any exception while parsing
            // returns null, the same result Gson gives for null input.
            return (T)this.getGson().fromJson(json, type);
        }
        catch (Exception ignored) {
            return null;
        }
    }
}
