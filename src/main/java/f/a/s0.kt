/*
 * Job node that detaches itself from its job d on dispose: a lone-node state is swapped for u0.g,
 * and otherwise the node is unlinked from the state's list.
 */
package f.a

import app.coroutines2.i_2
import app.coroutines2.n_2

abstract class s0<out J : q0>(
    @JvmField val d: J
) : r(), c0, l0 {
    override fun c(): Boolean = true
    override fun a(): x0? = null
    override fun dispose() {
        val jobSupport = d as t0
        while (true) {
            val state = jobSupport.A()
            // Only a state that carries a non-null list needs unlinking; any other non-node state
            // leaves nothing to detach.
            if (state !is s0<*>) {
                if (state is l0 && state.a() != null) {
                    // Unlink this node from the list it belongs to
                    while (true) {
                        val next = f()
                        // An n_2 successor means this node is already marked removed.
                        if (next is n_2) {
                            return
                        }
                        if (next === this) {
                            return
                        }
                        val nextNode = next as i_2
                        // Reuse the successor's cached n_2 wrapper, or create and publish one.
                        var removed = nextNode._removedRef as n_2?
                        if (removed == null) {
                            removed = n_2(nextNode)
                            i_2.c_3.lazySet(nextNode, removed)
                        }
                        // If next changed concurrently, the CAS fails and the loop rereads it.
                        if (i_2.a_4.compareAndSet(this, next, removed)) {
                            nextNode.d(null)
                            break
                        }
                    }
                }
                return
            }
            if (state !== this) {
                return
            }
            // On CAS failure the state changed, so loop and re-examine it.
            if (t0.a_4.compareAndSet(jobSupport, state, u0.g)) {
                return
            }
        }
    }
}
