package kotlinx.coroutines.scheduling

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Shared queue that collects the tasks drained from a WorkStealingQueue.
 */
class SharedTaskQueue {
    private val tasks = ConcurrentLinkedQueue<QueuedTask>()

    /** Appends the task. */
    fun addLast(task: QueuedTask): Boolean = tasks.add(task)
}
