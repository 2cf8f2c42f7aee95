package kotlinx.coroutines.scheduling

/**
 * A task held by WorkStealingQueue: the nano time it was submitted (submissionTime) and its context (taskContext),
 * whose mode is 1 for a blocking task.
 */
abstract class QueuedTask(@JvmField var submissionTime: Long, @JvmField var taskContext: Context) : Runnable {

    fun interface Context {
        /** The task mode: 1 marks a blocking task, 0 a non-blocking one. */
        fun taskMode(): Int
    }
}
