// Stand-in: alias of kotlinx.coroutines.Dispatchers under the renamed name
// eventloop.DispatcherHolder (dispatcher = Dispatchers.IO, for the Room read it wraps)
package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object DispatcherHolder {
    @JvmField
    val dispatcher: CoroutineDispatcher = Dispatchers.IO
}
