package kotlinx.coroutines.scheduling

/**
 * A task held by Oooo000_2: the nano time it was submitted (OooO0o0) and its context (OooO0o),
 * whose mode is 1 for a blocking task.
 */
abstract class OooOOO0_2(@JvmField var OooO0o0: Long, @JvmField var OooO0o: Context) : Runnable {

    fun interface Context {
        /** The task mode: 1 marks a blocking task, 0 a non-blocking one. */
        fun OooO0o0(): Int
    }
}
