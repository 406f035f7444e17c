// Stand-in: alias of kotlinx.coroutines' CoroutineScope.isActive (CoroutineScopeKt.isActive) under
// the renamed name util.NetworkUtils.isConnected
package util

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive

object NetworkUtils {
    fun isConnected(scope: CoroutineScope): Boolean = scope.isActive
}
