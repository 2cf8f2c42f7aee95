package kotlinx.coroutines.scheduling

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

/**
 * Per-queue task store: one last-scheduled slot plus a 128-slot ring buffer. A new task takes the
 * slot, and the task it displaces moves into the buffer.
 */
class Oooo000_2 {

    // Ring buffer of 128 slots, indexed by (index and 0x7f)
    private val OooO00o = AtomicReferenceArray<OooOOO0_2?>(128)

    @Volatile
    private var lastScheduledTask: Any? = null

    /**
     * Both indices only grow. producerIndex - consumerIndex is the buffer size and stays correct
     * after Int overflow, because the subtraction wraps.
     */
    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    /**
     * Counts buffered mode-1 tasks so that a blocking-only steal can stop scanning early.
     */
    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Returns -1 after a steal and -2 when nothing qualifies. Otherwise it returns the nanoseconds
     * left until the victim's last task becomes stealable.
     */
    private fun OooOO0(taskQueue: Oooo000_2, stealOnlyBlocking: Boolean): Long {
        // Retry while another thread replaces the last scheduled task
        while (true) {
            val lastScheduled =
                taskQueue.lastScheduledTask as OooOOO0_2? ?: return -2 // nothing to steal
            // Mode 1 marks a blocking task
            if (stealOnlyBlocking && lastScheduled.OooO0o.OooO0o0() != 1) {
                return -2 // not a blocking task
            }
            val time = System.nanoTime()
            val staleness = time - lastScheduled.OooO0o0
            if (staleness < OooOo00_2.OooO00o) {
                return OooOo00_2.OooO00o - staleness // Wait until task will become stealable or stale
            }

            // Compares against the exact task read above, so a task put there meanwhile is never
            // taken and the loop re-reads instead.
            if (OooO0O0.compareAndSet(taskQueue, lastScheduled, null)) {
                OooO00o(lastScheduled, false)
                return -1
            }
        }
    }

    /**
     * Steals from the victim's buffer first and falls back to its last-scheduled slot.
     */
    fun OooO(victim: Oooo000_2): Long {
        return victim.OooO0oO()?.let {
            OooO00o(it, tail = false)
            -1L
        } ?: OooOO0(
            victim, stealOnlyBlocking = false
        )
    }

    /**
     * With tail = true the slot is bypassed. Returns the task the buffer could not take, or null
     * once it is stored.
     */
    fun OooO00o(e: OooOOO0_2, tail: Boolean): OooOOO0_2? {
        val lastScheduled = if (tail) {
            e
        } else {
            OooO0O0.getAndSet(this, e) as OooOOO0_2?
        }

        return lastScheduled?.let { OooO0O0(it) }
    }

    /**
     * The blocking count is raised before the capacity check, so a task handed back is still
     * counted.
     */
    private fun OooO0O0(e: OooOOO0_2): OooOOO0_2? {
        if (e.OooO0o.OooO0o0() == 1) {
            OooO0o0.incrementAndGet(this)
        }
        // Buffer is full: hand the task back to the caller
        if (OooO0OO() == 127) {
            return e
        }

        val nextIndex = producerIndex and 0x7f
        // A consumer advances consumerIndex before clearing the slot, so the slot can still be
        // occupied; spin until it is cleared.
        while (OooO00o[nextIndex] != null) {
            Thread.yield()
        }
        // The slot is written before producerIndex is bumped, so a reader that sees the new index
        // finds the task.
        this.OooO00o.lazySet(nextIndex, e)
        OooO0OO.incrementAndGet(this)
        return null
    }

    private fun OooO0oO(): OooOOO0_2? {
        while (true) {
            val consumerIndex = this.consumerIndex
            val currentProducerIndex = producerIndex
            if (currentProducerIndex - consumerIndex == 0) {
                // Buffer is empty
                return null
            }
            val nextIndex = consumerIndex and 0x7f
            // Only the thread that wins this CAS takes the slot; the others retry with fresh
            // indices.
            if (OooO0Oo.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                val res = OooO00o.getAndSet(nextIndex, null)
                // The slot can already be null if a blocking-only steal cleared it; the loop then
                // moves to the next index.
                if (res != null) {
                    if (res.OooO0o.OooO0o0() == 1) {
                        OooO0o0.decrementAndGet(this)
                    }
                    return res
                }
            }
        }
    }

    fun OooO0OO(): Int {
        return producerIndex - consumerIndex
    }

    fun OooO0Oo(): Int {
        // Buffered tasks plus the last scheduled one, if any
        return if (lastScheduledTask != null) OooO0OO() + 1 else OooO0OO()
    }

    /**
     * Checks the last-scheduled slot first, then the buffer.
     */
    fun OooO0o(): OooOOO0_2? {
        return (OooO0O0.getAndSet(this, null) as OooOOO0_2?) ?: OooO0oO()
    }

    /**
     * Add all tasks in current queue into [collector].
     */
    fun OooO0o0(collector: OooO0o_2) {
        (OooO0O0.getAndSet(this, null) as OooOOO0_2?)?.let { collector.OooO00o(it) }
        // Drains until the buffer reports empty.
        while (true) {
            collector.OooO00o(OooO0oO() ?: break)
        }
    }

    /**
     * Scans the victim's buffer between snapshot indices for a mode-1 task. A taken slot is nulled
     * without moving consumerIndex, leaving a hole that consumers skip.
     */
    fun OooO0oo(victim: Oooo000_2): Long {
        var start = victim.consumerIndex
        val end = victim.producerIndex
        val buffer = victim.OooO00o
        while (start != end) {
            val index = start and 0x7f
            // Bail out if there is no blocking work for us
            if (victim.blockingTasksInBuffer == 0) break

            val value = buffer[index]
            if (value != null && value.OooO0o.OooO0o0() == 1 && buffer.compareAndSet(
                    index,
                    value,
                    null
                )
            ) {
                OooO0o0.decrementAndGet(victim)
                OooO00o(value, false)
                return -1L
            }
            ++start
        }
        // Falls back to the last-scheduled slot, and takes it only if it is blocking.
        return OooOO0(victim, stealOnlyBlocking = true)
    }

    companion object {
        private val OooO0O0: AtomicReferenceFieldUpdater<Oooo000_2, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(Oooo000_2::class.java, Any::class.java, "lastScheduledTask")
        private val OooO0OO: AtomicIntegerFieldUpdater<Oooo000_2> =
            AtomicIntegerFieldUpdater.newUpdater(Oooo000_2::class.java, "producerIndex")
        private val OooO0Oo: AtomicIntegerFieldUpdater<Oooo000_2> =
            AtomicIntegerFieldUpdater.newUpdater(Oooo000_2::class.java, "consumerIndex")

        @JvmStatic
        private val OooO0o0: AtomicIntegerFieldUpdater<Oooo000_2> =
            AtomicIntegerFieldUpdater.newUpdater(Oooo000_2::class.java, "blockingTasksInBuffer")
    }
}
