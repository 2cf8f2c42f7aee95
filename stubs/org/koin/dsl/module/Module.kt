// Stand-in for Koin 1.x (org.koin.dsl.module, not served): module { factory { ... } } declares how each type is made.
package org.koin.dsl.module

import kotlin.reflect.KClass

/** The definitions of one module: for each type, the function that makes a new instance of it. */
class Module internal constructor() {
    val factories = LinkedHashMap<KClass<*>, () -> Any>()

    /** A new instance on every request. */
    inline fun <reified T : Any> factory(noinline definition: () -> T) {
        factories[T::class] = definition
    }
}

fun module(definition: Module.() -> Unit): Module = Module().apply(definition)
