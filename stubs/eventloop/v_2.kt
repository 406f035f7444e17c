// Stand-in: alias of kotlinx.coroutines.CoroutineScope under the renamed name eventloop.v_2
package eventloop

typealias v_2 = kotlinx.coroutines.CoroutineScope
