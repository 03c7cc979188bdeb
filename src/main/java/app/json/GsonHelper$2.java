/*
 * Supplies the factory for the lazy Gson field of GsonHelper. Each call to invoke builds a new
 * Gson with date style 0 and time style 0.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GsonHelper$2 extends Lambda<Gson> implements Function0<Gson>
{
    public static final GsonHelper$2 INSTANCE = new GsonHelper$2();
    
    public GsonHelper$2() {
        super(0);
    }
    
    @Override
    public final Gson invoke() {
        return new GsonBuilder().setDateFormat(0, 0).create();
    }
}
