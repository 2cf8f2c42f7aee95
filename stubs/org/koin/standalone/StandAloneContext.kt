// Stand-in for Koin 1.x (org.koin.standalone, not served): startKoin(modules) makes the modules' definitions the ones
// the viewModel delegate creates from.
package org.koin.standalone

import org.koin.dsl.module.Module
import kotlin.reflect.KClass

object StandAloneContext {
    private val factories = HashMap<KClass<*>, () -> Any>()

    @JvmStatic
    fun startKoin(modules: List<Module>) {
        synchronized(factories) {
            factories.clear()
            modules.forEach { factories.putAll(it.factories) }
        }
    }

    /** A new instance of [type] from its definition; fails when no started module declares it. */
    fun <T : Any> create(type: KClass<T>): T {
        val factory = synchronized(factories) { factories[type] }
            ?: throw IllegalStateException("No definition found for ${type.java.name}: is it in a module given to startKoin?")
        @Suppress("UNCHECKED_CAST")
        return factory() as T
    }
}
