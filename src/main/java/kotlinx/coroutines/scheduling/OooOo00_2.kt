package kotlinx.coroutines.scheduling

import java.util.concurrent.TimeUnit

/** Scheduler settings used by Oooo000_2. */
object OooOo00_2 {
    /** A last-scheduled task younger than this (in nanoseconds) is not yet stealable. */
    @JvmField
    val OooO00o: Long = TimeUnit.MICROSECONDS.toNanos(100)
}
