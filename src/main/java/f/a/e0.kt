package f.a

abstract class e0 : u() {
    // Use count: unconfined users are counted in the high 32 bits, the others in the low bits
    @JvmField
    var b = 0L

    @JvmField
    var c: Boolean = false

    @JvmField
    var d: f.a.a.b<a0<*>>? = null

    fun A(unconfined: Boolean) {
        b += s(unconfined)
        if (!unconfined) c = true
    }

    /**
     * True when b is at least 2^32, so at least one unconfined use is counted.
     */
    fun B(): Boolean = b >= s(true)

    fun C(): Boolean {
        val queue = d
        if (queue != null) {
            // Take the head element of the circular queue, if any
            val head = queue.b
            var task: Any? = null
            if (head != queue.c) {
                val elements = queue.a
                task = elements[head]
                elements[head] = null
                // The mask wraps the index, so the array size must stay a power of two.
                queue.b = (head + 1) and (elements.size - 1)
            }
            val dispatched = task as a0<*>?
            if (dispatched != null) {
                dispatched.run()
                return true
            }
        }
        return false
    }

    fun r(unconfined: Boolean) {
        b -= s(unconfined)
        if (b > 0L) {
            return
        }
        // Shuts down only when the count reaches zero and a use other than unconfined was ever
        // added.
        if (c) shutdown()
    }

    fun z(task: a0<*>) {
        var queue = d
        if (queue == null) {
            queue = f.a.a.b()
            d = queue
        }
        val elements = queue.a
        val tail = queue.c
        elements[tail] = task
        val newTail = (tail + 1) and (elements.size - 1)
        queue.c = newTail
        val head = queue.b
        // Queue is full: double the capacity and lay the elements out from index 0
        if (newTail == head) {
            val size = elements.size
            val grown = arrayOfNulls<Any>(size shl 1)
            elements.copyInto(grown, startIndex = head)
            val current = queue.a
            val currentHead = queue.b
            // E.g. size 4, head 2: slots 2-3 go to 0-1 and slots 0-1 to 2-3, so head becomes 0 and
            // tail 4.
            current.copyInto(grown, current.size - currentHead, endIndex = currentHead)
            queue.a = grown
            queue.b = 0
            queue.c = size
        }
    }

    fun s(unconfined: Boolean): Long = if (unconfined) (1L shl 32) else 1L

    open fun shutdown() {}
}
