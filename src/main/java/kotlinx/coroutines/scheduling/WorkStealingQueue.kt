/*
 * Holds a worker's pending tasks as one newest task plus a 128-slot ring buffer, and lets other
 * queues steal from it. add puts the newest task in lastScheduledTask and moves the one it
 * displaces into the buffer. poll takes that task first, then buffered ones oldest first. Stealers
 * take a victim's oldest buffered task, or its last scheduled task once aged, and add it to their
 * own queue. A count of mode-1 tasks lets blocking-only steals stop early.
 */
package kotlinx.coroutines.scheduling

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import java.util.concurrent.atomic.AtomicReferenceArray
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater

class WorkStealingQueue {

    // Ring buffer of 128 slots, indexed by (index and 0x7f)
    private val buffer = AtomicReferenceArray<QueuedTask?>(128)

    /**
     * Stealers may take this task only after it has waited WORK_STEALING_TIME_RESOLUTION_NS.
     */
    @Volatile
    private var lastScheduledTask: Any? = null

    /**
     * This index only grows and is masked with 0x7f to choose a slot, so Int overflow does no
     * harm.
     */
    @Volatile
    private var producerIndex = 0

    @Volatile
    private var consumerIndex = 0

    /**
     * Counts mode-1 tasks in the buffer. addLast raises it, and both removal paths lower it.
     */
    @Volatile
    private var blockingTasksInBuffer = 0

    /**
     * Returns -1 once the task has moved here, or -2 when there is none or it is not blocking as
     * required. Otherwise it returns the nanoseconds left to wait; for example, a 100000 ns
     * resolution and a staleness of 30000 give 70000.
     */
    private fun tryStealLastScheduled(taskQueue: WorkStealingQueue, stealOnlyBlocking: Boolean): Long {
        // Retry while another thread replaces the last scheduled task
        while (true) {
            val lastScheduled =
                taskQueue.lastScheduledTask as QueuedTask? ?: return -2 // nothing to steal
            // Mode 1 marks a blocking task
            if (stealOnlyBlocking && lastScheduled.taskContext.taskMode() != 1) {
                return -2 // not a blocking task
            }
            val time = System.nanoTime()
            val staleness = time - lastScheduled.submissionTime
            if (staleness < SchedulerSettings.WORK_STEALING_TIME_RESOLUTION_NS) {
                return SchedulerSettings.WORK_STEALING_TIME_RESOLUTION_NS - staleness // Wait until task will become stealable or stale
            }

            // This fails if the owner polled or replaced the task in between, and the loop then
            // reads it again.
            if (lastScheduledTaskUpdater.compareAndSet(taskQueue, lastScheduled, null)) {
                add(lastScheduled, false)
                return -1
            }
        }
    }

    fun tryStealFrom(victim: WorkStealingQueue): Long {
        return victim.pollBuffer()?.let {
            add(it, tail = false)
            -1L
        } ?: tryStealLastScheduled(
            victim, stealOnlyBlocking = false
        )
    }

    /**
     * Returns the task that did not fit in the buffer, or null.
     */
    fun add(e: QueuedTask, tail: Boolean): QueuedTask? {
        val lastScheduled = if (tail) {
            e
        } else {
            lastScheduledTaskUpdater.getAndSet(this, e) as QueuedTask?
        }

        return lastScheduled?.let { addLast(it) }
    }

    private fun addLast(e: QueuedTask): QueuedTask? {
        if (e.taskContext.taskMode() == 1) {
            blockingTasksInBufferUpdater.incrementAndGet(this)
        }
        // Buffer is full: hand the task back to the caller
        if (bufferSize() == 127) {
            return e
        }

        // Choosing the slot and raising producerIndex are separate steps, so adds to one queue
        // must not overlap.
        val nextIndex = producerIndex and 0x7f
        // A consumer that has already advanced consumerIndex may not yet have cleared this slot.
        while (buffer[nextIndex] != null) {
            Thread.yield()
        }
        this.buffer.lazySet(nextIndex, e)
        // The slot is written before the index grows, so a reader that sees the new index finds
        // the task there.
        producerIndexUpdater.incrementAndGet(this)
        return null
    }

    private fun pollBuffer(): QueuedTask? {
        while (true) {
            val consumerIndex = this.consumerIndex
            val currentProducerIndex = producerIndex
            if (currentProducerIndex - consumerIndex == 0) {
                // Buffer is empty
                return null
            }
            val nextIndex = consumerIndex and 0x7f
            if (consumerIndexUpdater.compareAndSet(this, consumerIndex, consumerIndex + 1)) {
                // tryStealBlockingFrom can empty a slot without moving consumerIndex; a null here
                // just moves on to the next index.
                val res = buffer.getAndSet(nextIndex, null)
                if (res != null) {
                    if (res.taskContext.taskMode() == 1) {
                        blockingTasksInBufferUpdater.decrementAndGet(this)
                    }
                    return res
                }
            }
        }
    }

    fun bufferSize(): Int {
        // Stays correct across overflow: producerIndex 130 and consumerIndex 128 give 2, held in
        // slots 0 and 1. Slots emptied by blocking steals still count.
        return producerIndex - consumerIndex
    }

    fun size(): Int {
        // Buffered tasks plus the last scheduled one, if any
        return if (lastScheduledTask != null) bufferSize() + 1 else bufferSize()
    }

    fun poll(): QueuedTask? {
        return (lastScheduledTaskUpdater.getAndSet(this, null) as QueuedTask?) ?: pollBuffer()
    }

    /**
     * Add all tasks in current queue into [collector].
     */
    fun offloadAllWorkTo(collector: SharedTaskQueue) {
        (lastScheduledTaskUpdater.getAndSet(this, null) as QueuedTask?)?.let { collector.addLast(it) }
        while (true) {
            collector.addLast(pollBuffer() ?: break)
        }
    }

    fun tryStealBlockingFrom(victim: WorkStealingQueue): Long {
        // Only the range seen at this point is scanned.
        var start = victim.consumerIndex
        val end = victim.producerIndex
        val buffer = victim.buffer
        while (start != end) {
            val index = start and 0x7f
            // Bail out if there is no blocking work for us
            if (victim.blockingTasksInBuffer == 0) break

            val value = buffer[index]
            if (value != null && value.taskContext.taskMode() == 1 && buffer.compareAndSet(
                    index,
                    value,
                    null
                )
            ) {
                blockingTasksInBufferUpdater.decrementAndGet(victim)
                add(value, false)
                return -1L
            }
            ++start
        }
        return tryStealLastScheduled(victim, stealOnlyBlocking = true)
    }

    companion object {
        private val lastScheduledTaskUpdater: AtomicReferenceFieldUpdater<WorkStealingQueue, Any?> =
            AtomicReferenceFieldUpdater.newUpdater(WorkStealingQueue::class.java, Any::class.java, "lastScheduledTask")
        private val producerIndexUpdater: AtomicIntegerFieldUpdater<WorkStealingQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue::class.java, "producerIndex")
        private val consumerIndexUpdater: AtomicIntegerFieldUpdater<WorkStealingQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue::class.java, "consumerIndex")

        @JvmStatic
        private val blockingTasksInBufferUpdater: AtomicIntegerFieldUpdater<WorkStealingQueue> =
            AtomicIntegerFieldUpdater.newUpdater(WorkStealingQueue::class.java, "blockingTasksInBuffer")
    }
}
