package kotlinx.coroutines.scheduling

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * Shared queue that collects the tasks drained from an Oooo000_2.
 */
class OooO0o_2 {
    private val tasks = ConcurrentLinkedQueue<OooOOO0_2>()

    /** Appends the task. */
    fun OooO00o(task: OooOOO0_2): Boolean = tasks.add(task)
}
