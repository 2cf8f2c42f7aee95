/*
 * Starts suspend blocks as coroutines dispatched through their continuation's interceptor, and
 * adds small helpers for nullable arrays and Java class objects. The two starters share one
 * pattern. They create an unintercepted coroutine, wrap it with the context's interceptor, and
 * resume it cancellably with Unit. Any throw during that start is passed to the completion
 * continuation as an exception. The array helpers create, copy and null out slots of Array<Any?>,
 * and getJavaObjectType maps a primitive class to its boxed class.
 */
package app.coroutine

import java.lang.reflect.Field
import kotlin.Result
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.resumeWithException
import kotlin.reflect.KClass
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.resumeCancellableWith

/**
 * Accepts a field without keeping it.
 */
open class CoroutineUtils(@Suppress("UNUSED_PARAMETER") field: Field)

@OptIn(InternalCoroutinesApi::class)
fun <R, T> (suspend R.() -> T).startCoroutineCatching(
    receiver: R,
    completion: Continuation<T>,
    onCancellation: ((Throwable) -> Unit)? = null
) {
    try {
        // intercepted() makes the first step run on the context's dispatcher instead of inline on
        // the calling thread.
        val continuation = createCoroutineUnintercepted(receiver, completion).intercepted()
        continuation.resumeCancellableWith(Result.success(Unit), onCancellation)
    } catch (e: Throwable) {
        // A failure while creating or dispatching resumes the caller's continuation with that
        // exception, so it does not propagate to whoever called this function.
        completion.resumeWithException(e)
    }
}

fun arrayOfNulls(capacity: Int): Array<Any?> {
    // A negative capacity throws IllegalArgumentException, and zero gives an empty array.
    require(capacity >= 0) { "capacity must be non-negative." }
    return kotlin.arrayOfNulls<Any?>(capacity)
}

fun Array<Any?>.copyOfArray(new: Int): Array<Any?> {
    // A smaller size truncates the array, and a larger one pads it with nulls, e.g. a size-2 array
    // copied to 4 ends with two nulls.
    return this.copyOf(new)
}

/**
 * 获取T 的Class,java.lang.Class
 */
fun <T : Any> KClass<T>.getJavaClass(): Class<T> = this.java

@Suppress("UNCHECKED_CAST")
fun <T : Any> KClass<T>.getJavaObjectType(): Class<T> {
   var wrapperClass: Class<T> = this.java
   // Only primitive classes are remapped by their Java name, e.g. Int::class gives int, which
   // becomes java.lang.Integer. Other classes are returned unchanged.
   if (wrapperClass.isPrimitive) {
       wrapperClass = when (wrapperClass.name) {
           "int" -> Int::class.javaObjectType as Class<T>
           "double" -> Double::class.javaObjectType as Class<T>
           "float" -> Float::class.javaObjectType as Class<T>
           "long" -> Long::class.javaObjectType as Class<T>
           "short" -> Short::class.javaObjectType as Class<T>
           "byte" -> Byte::class.javaObjectType as Class<T>
           "boolean" -> Boolean::class.javaObjectType as Class<T>
           "char" -> Char::class.javaObjectType as Class<T>
           "void" -> Void::class.java as Class<T>
           else -> wrapperClass
       }
   }
   return wrapperClass
}

fun Array<Any?>.fillWithNull(startIndex: Int, endIndex: Int) {
    // The end index is exclusive, e.g. (2, 5) clears indices 2, 3 and 4. A start at or past the
    // end clears nothing.
    for (i in startIndex until endIndex) {
        setNull(i)
    }
}

fun Array<Any?>.setNull(index: Int) {
    this[index] = null
}

@OptIn(InternalCoroutinesApi::class)
fun <T> (suspend () -> T).resumeSafely(owner: Continuation<T>) {
    try {
        createCoroutineUnintercepted( owner).intercepted().resumeCancellableWith(Result.success(Unit))
    } catch (e: Throwable) {
        owner.resumeWithException( e)
    }
}
