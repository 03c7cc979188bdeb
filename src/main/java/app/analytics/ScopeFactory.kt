/*
 * Builds named coroutine scopes that report uncaught exceptions from their launched coroutines
 * through a handler.
 */
package app.analytics

import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob

object ScopeFactory {
    fun createScope(name : String , printStackTrace : Boolean = true) : CoroutineScope {
        // SupervisorJob stops one failing child from cancelling the others, and with
        // printStackTrace false uncaught exceptions are dropped silently.
        return CoroutineScope(
            SupervisorJob() +
                    CoroutineName(name) +
                    CoroutineExceptionHandler { _, throwable ->
                        if (printStackTrace)
                            throwable.printStackTrace()
                    }
        )
    }
}
