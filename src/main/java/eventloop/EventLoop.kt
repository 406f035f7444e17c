/*
 * Counts uses by adding 1 shl 32 per unconfined use and 1 per confined one, and keeps a lazily
 * created FIFO task queue that processNextTask drains one task per call. Each decrementUseCount
 * should match an earlier incrementUseCount with the same flag. Once a confined use has been
 * recorded, shutdown runs whenever the count drops to zero or below.
 */
package eventloop

import kotlinx.coroutines.internal.ArrayQueue

/**
 * 通过使用计数管理事件循环, 并顺序执行非限域任务队列中的任务
 */
abstract class EventLoop : MigrationSet() {

    private var useCount: Long = 0

    private var shutdownRequested = false

    private var taskQueue: ArrayQueue<Task<*>>? = null


    fun incrementUseCount(unconfined: Boolean = false) {

        useCount += countDelta(unconfined)

        if (!unconfined) shutdownRequested = true   //  受限使用后, 计数归零时需要 shutdown
    }

    // 非限域使用计入高 32 位
    fun countDelta(unconfined: Boolean) = if (unconfined) 1L shl 32 else 1L

    /**
     * Three confined uses give 3, which is below 1 shl 32, so only an unconfined use makes this
     * true.
     */
    fun isActive(): Boolean = useCount >= countDelta(unconfined = true)


    open fun shutdown() {}

    // 取出并执行队首任务, 队列为空时返回 false
    fun processNextTask(): Boolean {
        val queue = taskQueue ?: return false
        return queue.removeFirstOrNull()?.run {
            run()
            true
        } ?: false
    }

    fun decrementUseCount(unconfined: Boolean = false) {

        useCount -= countDelta(unconfined)

        if (useCount > 0) return // 仍在使用中

        //  定义 shutdown 时机 -> run out of confined Task
        if (shutdownRequested) shutdown()
    }

    /**将任务加入非限域任务队列尾部
     */
    fun enqueueTask(task: Task<*>) {
        val queue = taskQueue ?: ArrayQueue<Task<*>>().also { taskQueue = it }
        queue.addLast(task)
    }
}
