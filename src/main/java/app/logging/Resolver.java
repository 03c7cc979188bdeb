package app.logging;

import app.logging.callback.Listener;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * A global hook over every API answer (set through LoggerConfig and ConfigReporter into ApiClient).
 * Returns true when it took the answer over, so that BaseApi does not hand it on itself.
 */
public interface Resolver {

    <T> boolean handle(Listener<T> listener, T result, Function3<? super T, ? super Integer, ? super String, Unit> onError);

    <T> boolean handle(Listener<T> listener, int code, String message);
}
