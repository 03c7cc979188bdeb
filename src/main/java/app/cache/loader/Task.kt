package app.cache.loader

import app.logging.callback.Callback2
import app.logging.callback.Listener

/** One API request: its listener (with the built parameters), run and cancel. */
interface Task<T> {
    val data: Listener<T>

    fun execute(callback: Callback2<T>)

    fun cancel()
}
