// Stand-in: alias of kotlinx.coroutines.Dispatchers under the renamed name eventloop.b0_2 (its two
// uses both move Room reads off the main thread: b and c = Dispatchers.IO)
package eventloop

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers

object b0_2 {
    @JvmField
    val b: CoroutineDispatcher = Dispatchers.IO

    @JvmField
    val c: CoroutineDispatcher = Dispatchers.IO
}
