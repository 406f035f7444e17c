// Stand-in: alias of kotlinx.coroutines.BuildersKt (withContext) under the renamed name o.a_2
package o

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext
import kotlin.coroutines.CoroutineContext

object a_2 {
    suspend fun <T> z(context: CoroutineContext, block: suspend CoroutineScope.() -> T): T =
        withContext(context, block)
}
