package kotlinx.coroutines.scheduling

import java.util.concurrent.TimeUnit

/** Scheduler settings used by WorkStealingQueue. */
object SchedulerSettings {
    /** A last-scheduled task younger than this (in nanoseconds) is not yet stealable. */
    @JvmField
    val WORK_STEALING_TIME_RESOLUTION_NS: Long = TimeUnit.MICROSECONDS.toNanos(100)
}
